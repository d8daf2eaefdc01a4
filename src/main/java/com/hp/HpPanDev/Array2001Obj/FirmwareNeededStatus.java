package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 *  Description:
			This event check to see if the firmware is down level
				and needs to be upgraded.
		
		Events Created
			312 - firmware needed		
 */

class FirmwareNeededStatus extends CEventStatus {
	
	private boolean oldFWNeeded;
	private boolean newFWNeeded;
	private ControllerInfo galCtrlInfo[] = null;
	
	/**
	   Initializes info in descendents
	   @param events  CEvents object holding new and old enclosure info
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	FirmwareNeededStatus (CEvents events)  throws DeviceException, RemoteException {
		
		super(events);

	}

	/**
	   EventOccurred - compares old and current conditions to see if a postive event should occur
	   @return boolean stating whether a positive event occurred
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	boolean EventOccurred()  throws DeviceException, RemoteException {

		// True when the subsystem state equals 12 in the old snapshot.
		oldFWNeeded = (oldArrayStatus.getSubsysState() == ArrayStatus.SSS_MISMATCHED_CODE); 
		newFWNeeded = (newArrayStatus.getSubsysState() == ArrayStatus.SSS_MISMATCHED_CODE);

		// An event is raised only when state 12 is entered or left.
		return (newFWNeeded != oldFWNeeded);

	}

	/**
	   BuildEvent - gathers known info about the event and then saves the event
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	void BuildEvent() throws DeviceException, RemoteException {

		if(newEnclosureInfo.GetExists() == false){
		
			return;
	
		}

		galCtrlInfo = newEnclosureInfo.getControllerInfo();
		
		severity = SEVERITY_CRITICAL;
		// Leaving state 12 is positive; entering it is negative.
		positiveEvent = !newFWNeeded;
		// The results of getString and noFru are discarded; only the fruLocation assignment
		// affects the event.
		try{
			fruLocation = galCtrlInfo[0].getFruLocation();
			fruLocation.getString();	 

		}
		catch (Exception e) {
		
			getLocalString(bundle,"noFru");
		
		}		
	  	// Code 312 with severity 5; none of the texts include a location.
	  	eventCode = EVENT_FIRMWARE_NEEDED;
	  	text = getLocalString(bundle,"EVENT_FIRMWARE_NEEDED");                      
	  	detail = getLocalString(bundle,"DETAIL_FIRMWARE_NEEDED");     
		causeAction = getLocalString(bundle,"CA_FIRMWARE_NEEDED");	
		addEvent();
		
	 }
	
}
