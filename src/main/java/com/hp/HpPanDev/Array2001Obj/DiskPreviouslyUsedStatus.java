package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

/**
 Description:
			This object checks the disks for a change in their
				previously used state.
					
		Events Created:
			265 - Disk previously used	
	
*/

class DiskPreviouslyUsedStatus extends CEventStatus {

	/**
	 * Warning flag 4 is used here too, but the event is raised only when it changes.
	 */
	private boolean oldPhyDrvPblm;
	private boolean newPhyDrvPblm;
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
	DiskPreviouslyUsedStatus(CEvents events)  throws DeviceException, RemoteException {
		
		super(events);

	}

	/**
	   EventOccurred - compares old and current conditions to see if a postive event should occur
	   @return boolean stating whether a positive event occurred
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	boolean EventOccurred()  throws DeviceException, RemoteException {

		//whenever the physical drive problem warning changes,
		//  then this condition is true.
		oldPhyDrvPblm = oldArrayStatus.getWarning(ArrayStatus.W_PhyDrvProb);
		newPhyDrvPblm = newArrayStatus.getWarning(ArrayStatus.W_PhyDrvProb);

		return (newPhyDrvPblm != oldPhyDrvPblm);

	}

	/**
	   BuildEvent - gathers known info about the event and then saves the event
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	void BuildEvent() throws DeviceException, RemoteException {

		if((newEnclosureInfo.GetExists() == true) && 
			(oldEnclosureInfo.GetExists() == true)) {
		
			
	
			newDiskInfo = newEnclosureInfo.getDiskInfo();
			oldDiskInfo = oldEnclosureInfo.getDiskInfo();

			// Bounded by the length of the new disk array; the old array must be at least as long.
			for(int i=0; i < newDiskInfo.length; i++) {
				
				checkIfPrevUsed(newDiskInfo[i], oldDiskInfo[i]);
				
			}
		
		}
		for(int i=0; i < ArrayArrayInfo.MAX_JBODS; i++) {
				
			if((newJbodEnclosureInfo[i].GetExists() == true) && 
			 (oldJbodEnclosureInfo[i].GetExists() == true)) {
				
				oldDiskInfo = oldJbodEnclosureInfo[i].getDiskInfo();
				newDiskInfo = newJbodEnclosureInfo[i].getDiskInfo();
				
				// Bounded by getMaxAllowedDisks of the old JBOD enclosure.
				for(int j=0; j < oldJbodEnclosureInfo[i].getMaxAllowedDisks(); j++) {
				
					checkIfPrevUsed(newDiskInfo[j],oldDiskInfo[j]);
				
				}
				
			}
		
		}
		if(pFound) {
			
			createPrevUsedEvent (pLocation, true);
		
		}
		if(nFound) {
		
			createPrevUsedEvent (nLocation, false);
			
		}
		if((pFound == false) && (nFound == false)) {
			
			// With no per-disk change, the event follows the warning: positive when flag 4 has
			// just cleared.
			createPrevUsedEvent (getLocalString(bundle,"noFru"), !newPhyDrvPblm);
			
		}
	
	}

	/**
	   checkIfPrevUsed - checks if disks are previously used and collects their locations.
	   @param nDI new diskInfo object
	   @param oDI old diskInfo object
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	void checkIfPrevUsed(DiskInfo nDI, DiskInfo oDI) throws DeviceException, RemoteException {

		// This local hides the inherited positiveEvent field, so the event flag is not changed
		// here.
		boolean positiveEvent = false;

		if (nDI.getPrevUsed()!=oDI.getPrevUsed()) {
			
			// A disk that stops being previously used is positive; one that becomes previously
			// used is negative.
			positiveEvent = !nDI.getPrevUsed();

			if (positiveEvent == true ) {
			
				try {

					// Writes the inherited fruLocation field; createPrevUsedEvent overwrites it
					// later.
					fruLocation = nDI.getFruLocation();

					pLocation = pLocation + (pFound?", ":"") +
						fruLocation.getString();
										
					pFound = true;
				}
				catch (Exception e) {
				
					pLocation = pLocation + (pFound?", ":"") +
						getLocalString(bundle,"noFru");
					
					pFound = true;
				}

			}
			else{

				try {

					fruLocation = nDI.getFruLocation();

					nLocation = nLocation + (nFound?", ":"") +
						fruLocation.getString();
				
					nFound = true;

				}
				catch (Exception e) {
				
					nLocation = nLocation + (nFound?", ":"") +
						getLocalString(bundle,"noFru");

					nFound = true;
				}

			}
			
		}	

	}

	/**
	   createPrevUsedEvent - send an event notification
	   @param String location
	   @param boolean positiveEvent
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	 */	   
	void createPrevUsedEvent(String location, boolean positiveEvent) throws DeviceException, RemoteException {

	  	this.positiveEvent = positiveEvent;
        severity = SEVERITY_MINOR_WARNING;
	    eventCode = EVENT_DISK_PREVIOUSLY_USED;	    	 
	    text = getLocalString(bundle,"EVENT_DISK_PREVIOUSLY_USED");	    	
	    Object[] arguments = {location};
	    detail = MessageFormat.format(getLocalString(bundle,"DETAIL_DISK_PREVIOUSLY_USED"), arguments);	    	 
	    causeAction = getLocalString(bundle,"CA_DISK_PREVIOUSLY_USED");	
		
		// The event location comes from the joined text, not from the per-disk fruLocation set
		// above.
		fruLocation = events.getArray().getArrayFruLocation(location);
      
		addEvent();

	}

}
