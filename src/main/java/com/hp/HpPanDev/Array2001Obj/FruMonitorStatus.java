package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 *  This object checks the controllers and sees if the FRU monitoring
     hardware has failed (fru cards)
     
		Events Created:
			241	FRU monitor failure
 */

class FruMonitorStatus extends CEventStatus {

		private boolean oldFruMonitorFail;
		private boolean newFruMonitorFail;
		private ControllerInfo galCtrlInfo[] = null;

	/**
	   Initializes info in descendents
	   @param events  CEvents object holding new and old enclosure info
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	FruMonitorStatus(CEvents events)  throws DeviceException, RemoteException {
		
		super(events);

	}

	/**
	   EventOccurred - compares old and current conditions to see if a postive event should occur
	   @return boolean stating whether a positive event occurred
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	boolean EventOccurred()  throws DeviceException, RemoteException {

		// Warning flag 41 in the old snapshot; an event is raised only when it changes.
		oldFruMonitorFail = oldArrayStatus.getWarning(ArrayStatus.W_FRUmonitorFailure);
		newFruMonitorFail = newArrayStatus.getWarning(ArrayStatus.W_FRUmonitorFailure);

		return (newFruMonitorFail != oldFruMonitorFail);

	}

	/**
	   BuildEvent - gathers known info about the event and then saves the event
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	void BuildEvent() throws DeviceException, RemoteException {

		// Only the new snapshot's enclosure is needed, since the event uses controller 0.
		if(newEnclosureInfo.GetExists() == false) {
		
			return;
	
		}
		
		galCtrlInfo = newEnclosureInfo.getControllerInfo();		
		
		severity = SEVERITY_CRITICAL;
		// The event is positive when warning 41 has cleared.
		positiveEvent = !newFruMonitorFail;

		// Controller 0 must exist; no noFru fallback is used here.
		fruLocation = galCtrlInfo[0].getFruLocation();
		// Code 241 with severity 5; the texts take no arguments.
		eventCode = EVENT_FRU_MONITOR_FAILURE;
		text = getLocalString(bundle,"EVENT_FRU_MONITOR_FAILURE");
		detail = getLocalString(bundle,"DETAIL_FRU_MONITOR_FAILURE");
		causeAction = getLocalString(bundle,"CA_FRU_MONITOR_FAILURE");
		addEvent();

	}
	
}
