package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

/**
 Description:
			This status object checks the disk for any state change like:
				failed
			
		    Events created:
		    	204 -	Disk Failed
*/

class DiskFailedStatus extends CEventStatus {
	
	/**
	 * Warning flag 4 as read from the previous status snapshot; EventOccurred fills it and the new
	 * flag below.
	 */
	private boolean oldPhyDrvPblm;
	private boolean newPhyDrvPblm;
	private DiskInfo newDiskInfo[] = null;
	private DiskInfo oldDiskInfo[] = null; 
	private String pLocation = "";
	private String nLocation = "";
	private boolean pFound = false;
	private boolean nFound = false;
	
	/**
	   Initializes info in descendents
	   @param events  CEvents object holding new and old enclosure info
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	DiskFailedStatus(CEvents events)  throws DeviceException, RemoteException {
		
		super(events);

	}

	/**
	   EventOccurred - compares old and current conditions to see if a postive event should occur
	   @return boolean stating whether a positive event occurred
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	boolean EventOccurred()  throws DeviceException, RemoteException {

		//whenever the physical drive problem warning is set now
		//  or was set before, then this condition is true.
		oldPhyDrvPblm = oldArrayStatus.getWarning(ArrayStatus.W_PhyDrvProb);
		newPhyDrvPblm = newArrayStatus.getWarning(ArrayStatus.W_PhyDrvProb);

		// True when the flag is set in either snapshot, not only when it changes, so BuildEvent
		// runs on every poll while the warning stays on.
		return (newPhyDrvPblm || oldPhyDrvPblm);

	}

	/**
	   BuildEvent - gathers known info about the event and then saves the event
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	void BuildEvent() throws DeviceException, RemoteException {

		// Disks are compared slot by slot, so both snapshots of the main enclosure must exist
		// before their disk arrays are read.
		if((newEnclosureInfo.GetExists() == true) &&
			(oldEnclosureInfo.GetExists() == true)){
				
			oldDiskInfo = oldEnclosureInfo.getDiskInfo();
			newDiskInfo = newEnclosureInfo.getDiskInfo();

			// Bounded by getMaxDisks of the new enclosure; both disk arrays must hold at least
			// that many entries.
			for(int i=0; i < newEnclosureInfo.getMaxDisks(); i++) {
					
				checkIfFailedDrive(newDiskInfo[i], oldDiskInfo[i]);
					
			}
			
		}
		// Six JBOD enclosures are always walked; each must be present in both snapshots to be
		// compared.
		for(int i=0; i < ArrayArrayInfo.MAX_JBODS; i++) {
							
			if((newJbodEnclosureInfo[i].GetExists() == true) && 
				(oldJbodEnclosureInfo[i].GetExists() == true)) {
				
				oldDiskInfo = oldJbodEnclosureInfo[i].getDiskInfo();
				newDiskInfo = newJbodEnclosureInfo[i].getDiskInfo();
				
				// Bounded by getMaxAllowedDisks of the old JBOD enclosure, not by the array
				// lengths.
				for(int j=0; j < oldJbodEnclosureInfo[i].getMaxAllowedDisks(); j++) {
						
					checkIfFailedDrive(newDiskInfo[j], oldDiskInfo[j]);
					
				}
				
			}		
			
		}
		
		// A disk that stopped being failed gives one positive event, with all such locations
		// joined by ", ".
		if(pFound) {
		
			createDiskFailedEvent (pLocation, true);
		
		}
		// A newly failed disk gives one negative event for all such locations.
		if(nFound) {
		
			createDiskFailedEvent (nLocation, false);
		
		}
		// If no disk changed, one event is still raised with the noFru location; it is positive
		// when the warning has cleared.
		if((pFound == false) && (nFound == false)) {
		
			createDiskFailedEvent (getLocalString(bundle,"noFru"), !newPhyDrvPblm);
		}		
	
	}

	/**
	    checkIfFailedDrive -to check if drive have any state difference
					   
		@param nDI new disk info object
		@param oDI old disk info object
	*/
	void checkIfFailedDrive(DiskInfo nDI, DiskInfo oDI) {

		// Only a change in the failed flag counts; a disk failed in both snapshots adds nothing.
		if (nDI.getFailed()!=oDI.getFailed()) {
	 
	 		if (nDI.getFailed() == true) {
					
				// A missing or unreadable FRU location is logged as noFru, so one bad disk cannot
				// abort the scan.
				try {
					
					// The separator is added only after the first entry, e.g. "A" then "A, B".
					nLocation = nLocation + (nFound?", ":"") +
						nDI.getFruLocation().getString();
										
				}
				catch (Exception e) {
					
					nLocation = nLocation + (nFound?", ":"") +
						getLocalString(bundle,"noFru");
			
				}

				nFound = true;
		
			}
			else {
					
				try { 
					
					pLocation = pLocation + (pFound?", ":"") +
						nDI.getFruLocation().getString();
										
				}
				catch (Exception e) {
					
					pLocation = pLocation + (pFound?", ":"") +
						getLocalString(bundle,"noFru");
				
				}

				pFound = true;

			}

		}
			
	}

	/**
	   createDiskFailedEvent - creates the disk failed event
	   @param String location
	   @param boolean positive = true, positive = false
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	void createDiskFailedEvent (String location, boolean positive) throws DeviceException, RemoteException {

        // Every disk failed event, positive or negative, uses severity 3 and code 204.
        severity = SEVERITY_MAJOR_WARNING;
        positiveEvent = positive;
	    eventCode = EVENT_DISK_FAILED;	    	 
      	text = getLocalString(bundle,"EVENT_DISK_FAILED");	    	
      	 
      	
      	Object[] arguments = {location};
      	detail = MessageFormat.format(getLocalString(bundle,"DETAIL_DISK_FAILED"), arguments);
      	    	 
      	causeAction = getLocalString(bundle,"CA_DISK_FAILED");		
		
		// The joined location text is mapped back to an array FRU location for the event.
		fruLocation = events.getArray().getArrayFruLocation(location);					      
		addEvent();

	}

}
