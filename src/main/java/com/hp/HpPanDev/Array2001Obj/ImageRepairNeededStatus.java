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
		// Subsystem state 18 marks this condition, and an event fires only when it changes.
		oldImageRepair = (oldArrayStatus.getSubsysState() == 18);
		newImageRepair = (newArrayStatus.getSubsysState() == 18);
		return newImageRepair != oldImageRepair;
   	}
	
	void BuildEvent()  throws DeviceException, RemoteException {
		if (!newEnclosureInfo.GetExists())
			return;
		galCtrlInfo = newEnclosureInfo.getControllerInfo();
		severity = 5;
		positiveEvent = !newImageRepair;
		// This assumes getControllerInfo returns a non-empty array. A null or empty result throws
		// here.
		fruLocation = galCtrlInfo[0].getFruLocation();
		eventCode = 318;
		text = getLocalString(bundle, "EVENT_IMAGE_REPAIR_NEEDED");
		detail = getLocalString(bundle, "DETAIL_IMAGE_REPAIR_NEEDED");
		causeAction = getLocalString(bundle, "CA_IMAGE_REPAIR_NEEDED");
		addEvent();
	}
}
