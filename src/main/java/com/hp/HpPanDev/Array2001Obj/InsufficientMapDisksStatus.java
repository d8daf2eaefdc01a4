/*
 * Watches the insufficient-map-disks warning bit. When its value differs between the old and new
 * array status, it queues a major warning whose FRU location comes from the first controller of
 * the current enclosure. BuildEvent depends on the flag that EventOccurred stores, so the two must
 * run in that order.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class InsufficientMapDisksStatus extends CEventStatus {
	private boolean oldInsufficientMapDisks;
	private boolean newInsufficientMapDisks;
	private ControllerInfo[] galCtrlInfo = null;
	
	InsufficientMapDisksStatus (CEvents cEvents) throws DeviceException, RemoteException {
		super(cEvents);
	}	
	
	boolean EventOccurred ()  throws DeviceException, RemoteException {
		oldInsufficientMapDisks = oldArrayStatus.getWarning(ArrayStatus.W_InsufficientMapDisks);
		newInsufficientMapDisks = newArrayStatus.getWarning(ArrayStatus.W_InsufficientMapDisks);
		return newInsufficientMapDisks != oldInsufficientMapDisks;
   	}
	
	void BuildEvent()  throws DeviceException, RemoteException {
		if (!newEnclosureInfo.GetExists())
			return;
		galCtrlInfo = newEnclosureInfo.getControllerInfo();
		severity = SEVERITY_MAJOR_WARNING;
		// When the bit has just cleared, the event is positive and marks recovery.
		positiveEvent = !newInsufficientMapDisks;
		fruLocation = galCtrlInfo[0].getFruLocation();
		eventCode = EVENT_INSUFFICIENT_MAP_DISKS;
		text = getLocalString(bundle, "EVENT_INSUFFICIENT_MAP_DISKS");
		detail = getLocalString(bundle, "DETAIL_INSUFFICIENT_MAP_DISKS");
		causeAction = getLocalString(bundle, "CA_INSUFFICIENT_MAP_DISKS");
		addEvent();
	}
}
