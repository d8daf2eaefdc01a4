package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 * Description:
			This event checks the status of both controllers and
				reports a change.
				
		Events Created:
			320 - Dual controller communciation failure
 */

class DualCtrlrCommFailureStatus extends CEventStatus {

	private boolean oldDualCtrlrComm;
	private boolean newDualCtrlrComm;
	private ControllerInfo galCtrlInfo[] = null;

	/**
	   Initializes info in descendents
	   @param events  CEvents object holding new and old enclosure info
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	DualCtrlrCommFailureStatus(CEvents events)  throws DeviceException, RemoteException {
		
		super(events);

	}

	/**
	   EventOccurred - compares old and current conditions to see if a postive event should occur
	   @return boolean stating whether a positive event occurred
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	boolean EventOccurred()  throws DeviceException, RemoteException {

		// True when the subsystem state equals 20 in the old snapshot.
		oldDualCtrlrComm = (oldArrayStatus.getSubsysState() == ArrayStatus.SSS_DUAL_CTRLR_COMMUNICATION_FAILURE);
		newDualCtrlrComm = (newArrayStatus.getSubsysState() == ArrayStatus.SSS_DUAL_CTRLR_COMMUNICATION_FAILURE);

		return (newDualCtrlrComm != oldDualCtrlrComm);

	}

	/**
	   BuildEvent - gathers known info about the event and then saves the event
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	void BuildEvent() throws DeviceException, RemoteException {

		// Only the new snapshot's enclosure is needed, because controller 0 gives the location.
		if(newEnclosureInfo.GetExists() == false){
		
			return;
	
		}

		galCtrlInfo = newEnclosureInfo.getControllerInfo();
		
		severity = SEVERITY_CRITICAL;
		// Leaving state 20 is positive; entering it is negative.
		positiveEvent = !newDualCtrlrComm;

		// The event is placed at the first controller, so getControllerInfo must return at least
		// one entry.
		fruLocation = galCtrlInfo[0].getFruLocation();
		// Code 320 with severity 5; the detail text takes no arguments.
		eventCode = EVENT_DUAL_CTRLR_COMMUNICATION_FAILURE;
		text = getLocalString(bundle,"EVENT_DUAL_CTRLR_COMMUNICATION_FAILURE");
		detail = getLocalString(bundle,"DETAIL_DUAL_CTRLR_COMMUNICATION_FAILURE");
		causeAction = getLocalString(bundle,"CA_DUAL_CTRLR_COMMUNICATION_FAILURE");
		addEvent();
		
	 }
	
}
