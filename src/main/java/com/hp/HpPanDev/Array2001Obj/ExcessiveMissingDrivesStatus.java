package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 *  This event checks to see if there are excessive missing drives.
 *			
		Events Created:
			212 - Excessive Missing Drives
 */

class ExcessiveMissingDrivesStatus extends CEventStatus {
	
	private boolean oldExcessiveMissingDrives;
	private boolean newExcessiveMissingDrives;
	private ControllerInfo galCtrlInfo[] = null;

	/**
	   Initializes info in descendents
	   @param events  CEvents object holding new and old enclosure info
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	ExcessiveMissingDrivesStatus(CEvents events)  throws DeviceException, RemoteException {
		
		super(events);

	}

	/**
	   EventOccurred - compares old and current conditions to see if a postive event should occur
	   @return boolean stating whether a positive event occurred
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	boolean EventOccurred()  throws DeviceException, RemoteException {

		// Warning flag 12 in the old snapshot; an event is raised only when it changes.
		oldExcessiveMissingDrives = oldArrayStatus.getWarning(ArrayStatus.W_ExcessiveMissingDrives);
		newExcessiveMissingDrives = newArrayStatus.getWarning(ArrayStatus.W_ExcessiveMissingDrives);

		return (newExcessiveMissingDrives != oldExcessiveMissingDrives);

	}

	/**
	   BuildEvent - gathers known info about the event and then saves the event
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	void BuildEvent() throws DeviceException, RemoteException {

		// Only the new snapshot's enclosure must exist, because controller 0 gives the location.
		if(newEnclosureInfo.GetExists() == false){
	
			return;
	
		}

		galCtrlInfo = newEnclosureInfo.getControllerInfo();
		
		severity = SEVERITY_CRITICAL;
		// The event is positive when warning 12 has cleared.
		positiveEvent = !newExcessiveMissingDrives;

		// Controller 0 must exist; no fallback is used here if its FRU location is missing.
		fruLocation = galCtrlInfo[0].getFruLocation();
		// Code 212 with severity 5; the detail and cause texts take no location argument.
		eventCode = EVENT_EXCESSIVE_MISSING_DRIVES;
		text = getLocalString(bundle,"EVENT_EXCESSIVE_MISSING_DRIVES");
		detail = getLocalString(bundle,"DETAIL_EXCESSIVE_MISSING_DRIVES");
		causeAction = getLocalString(bundle,"CA_EXCESSIVE_MISSING_DRIVES");
		addEvent();

	}
	
}
