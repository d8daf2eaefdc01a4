package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

/**
 Description:
			This event checks the disks blocksize
				to see if any disks differ, meaning one has a 512 and
				the rest have a 520.
		
		Events Created:
			314 - Disk format mismatch
*/

class DiskFormatMismatchStatus extends CEventStatus {

	/**
	 * True when the subsystem state equals 14 in the old snapshot.
	 */
	private boolean oldDiskFormat;
	private boolean newDiskFormat;
	private DiskInfo newDiskInfo[] = null;
	private DiskInfo oldDiskInfo[] = null;
	private boolean pFound = false;
	private boolean nFound = false;
	private String pLocation = "";
	private String nLocation = "";

	/**
	   Initializes info in descendents
	   @param events  CEvents object holding new and old enclosure info
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	DiskFormatMismatchStatus(CEvents events)  throws DeviceException, RemoteException {
		
		super(events);

	}

	/**
	   EventOccurred - compares old and current conditions to see if a postive event should occur
	   @return boolean stating whether a positive event occurred
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	boolean EventOccurred()  throws DeviceException, RemoteException {

		oldDiskFormat = (oldArrayStatus.getSubsysState() == ArrayStatus.SSS_DISK_FORMAT_MISMATCH); 
		newDiskFormat = (newArrayStatus.getSubsysState() == ArrayStatus.SSS_DISK_FORMAT_MISMATCH);

		// An event is raised only when state 14 is entered or left.
		return (oldDiskFormat != newDiskFormat);

	}

	/**
	   BuildEvent - gathers known info about the event and then saves the event
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	void BuildEvent() throws DeviceException, RemoteException {

		// Nothing is reported unless the main enclosure exists in both snapshots, even when JBODs
		// have changes.
		if((newEnclosureInfo.GetExists() == false) || 
			(oldEnclosureInfo.GetExists() == false)){
		
			return;
		
		}
		// Always true here, because the guard above has already returned otherwise.
		if(newEnclosureInfo.GetExists() == true) {
		
			newDiskInfo = newEnclosureInfo.getDiskInfo();
			oldDiskInfo = oldEnclosureInfo.getDiskInfo();
			
			// Bounded by the length of the new disk array; the old array must be at least as long.
			for(int i=0; i < newDiskInfo.length; i++) {
				
				checkIfWrongFormat(newDiskInfo[i], oldDiskInfo[i]);
			
			}
		
		}
		for(int i=0; i < ArrayArrayInfo.MAX_JBODS; i++) {
				
			if((newJbodEnclosureInfo[i].GetExists() == true) && 
				(oldJbodEnclosureInfo[i].GetExists() == true)) {
				
				newDiskInfo = newJbodEnclosureInfo[i].getDiskInfo();
				oldDiskInfo = oldJbodEnclosureInfo[i].getDiskInfo();
				
				// Bounded by getMaxDisks of the new JBOD enclosure.
				for(int j=0; j < newJbodEnclosureInfo[i].getMaxDisks(); j++) {
				
					checkIfWrongFormat(newDiskInfo[j], oldDiskInfo[j]);
					
				}
				
			}
		
		}
	
		if(pFound) {
	
			createWrongFormatEvent (pLocation, true);
			
		}
		if(nFound) {
		
			createWrongFormatEvent (nLocation, false);
		
		}
		if((pFound == false) && (nFound == false)) {
			
			// With no per-disk change, the event follows the subsystem state: positive when state
			// 14 has just cleared.
			createWrongFormatEvent (getLocalString(bundle,"noFru"), !newDiskFormat);
			
		}		
		
	}
	
	/**
	   checkIfWrongFormat - checks if disk has wrong format
	   @param nDI DiskInfo object
	   @param oDI oldDiskInfo object 
	*/
	void checkIfWrongFormat(DiskInfo nDI, DiskInfo oDI) {
	
			
		// Only disks whose block size changed between snapshots are reported.
		if(nDI.getBlockSize() != oDI.getBlockSize()) {
		
			// A change to 520 counts as a positive event; a change to any other size is negative.
			if(nDI.getBlockSize() == 520L) {
				
				try {
		
					pLocation = pLocation + (pFound?", ":"") +
						nDI.getFruLocation().getString();
									
				}
				catch (Exception ex) {
		
					pLocation = pLocation + (pFound?", ":"") +
						getLocalString(bundle,"noFru");

				}
				
				pFound = true;
				
			}	
			else{
			
				try {
			
					nLocation = nLocation + (nFound?", ":"") +
						nDI.getFruLocation().getString();

				}
				catch (Exception ex) {
				
					nLocation = nLocation + (nFound?", ":"") +
						getLocalString(bundle,"noFru");
				
				}				
				
				nFound = true;
			
			}			
  
  		}
	
	}

	/**
	   createWrongFormatEvent - creates the wrong format event
	   @param String location
	   @param boolean positive
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	   	 
   	*/
	void createWrongFormatEvent(String location, boolean positive) throws DeviceException, RemoteException {

	  	positiveEvent = positive;
        // Format mismatch events use severity 2 and code 314, and set no fruLocation here.
        severity = SEVERITY_MINOR_WARNING;
	    eventCode = EVENT_DISK_FORMAT_MISMATCH;
	    text = getLocalString(bundle,"EVENT_DISK_FORMAT_MISMATCH");	    	
	    Object[] arguments = {location};
	    detail = MessageFormat.format(getLocalString(bundle,"DETAIL_DISK_FORMAT_MISMATCH"), arguments);	    	 
	    causeAction = getLocalString(bundle,"CA_DISK_FORMAT_MISMATCH");	
	    addEvent();

	}

}
