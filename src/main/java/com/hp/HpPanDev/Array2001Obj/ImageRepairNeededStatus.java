/*
 * Detects entry into or exit from the image-repair-needed subsystem state and queues a critical
 * event located at the first controller of the current enclosure. EventOccurred must run before
 * BuildEvent, which uses the newImageRepair flag it stores.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class ImageRepairNeededStatus extends CEventStatus {
	private boolean oldImageRepair;
	private boolean newImageRepair;
	private ControllerInfo[] galCtrlInfo = null;
	
	ImageRepairNeededStatus (CEvents cEvents) throws DeviceException, RemoteException {
		super(cEvents);
	}	
	
	boolean EventOccurred ()  throws DeviceException, RemoteException {
		oldImageRepair = (oldArrayStatus.getSubsysState() == ArrayStatus.SSS_IMAGE_REPAIR_NEEDED);
		newImageRepair = (newArrayStatus.getSubsysState() == ArrayStatus.SSS_IMAGE_REPAIR_NEEDED);
		return newImageRepair != oldImageRepair;
   	}
	
	void BuildEvent()  throws DeviceException, RemoteException {
		if (!newEnclosureInfo.GetExists())
			return;
		galCtrlInfo = newEnclosureInfo.getControllerInfo();
		severity = SEVERITY_CRITICAL;
		positiveEvent = !newImageRepair;
		// Only the controller at index 0 is used, so the array returned by getControllerInfo must
		// hold at least one element.
		fruLocation = galCtrlInfo[0].getFruLocation();
		eventCode = EVENT_IMAGE_REPAIR_NEEDED;
		text = getLocalString(bundle, "EVENT_IMAGE_REPAIR_NEEDED");
		detail = getLocalString(bundle, "DETAIL_IMAGE_REPAIR_NEEDED");
		causeAction = getLocalString(bundle, "CA_IMAGE_REPAIR_NEEDED");
		addEvent();
	}
}
