package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class IdStorageFailureStatus extends CEventStatus {
	private boolean oldIdStorageFailure;
	private boolean newIdStorageFailure;
	
	IdStorageFailureStatus (CEvents cEvents) throws DeviceException, RemoteException {
		super(cEvents);
	}

	boolean EventOccurred ()  throws DeviceException, RemoteException {
		// Subsystem state 19 marks this failure, and the event fires on either edge of the change.
		oldIdStorageFailure = (oldArrayStatus.getSubsysState() == 19);
		newIdStorageFailure = (newArrayStatus.getSubsysState() == 19);
		return oldIdStorageFailure != newIdStorageFailure;
	}
	
	/**
	 * Nothing is reported when the new enclosure info says the enclosure does not exist.
	 */
	void BuildEvent()  throws DeviceException, RemoteException {
		if (!newEnclosureInfo.GetExists())
			return;
		severity = 5;
		// Clearing the state raises a positive (recovery) event with the same code.
		positiveEvent = !newIdStorageFailure;
		fruLocation = new CArrayFruLocation("M/MP1");
		eventCode = 319;
		text = getLocalString(bundle, "EVENT_NV_IDENTITY_STORAGE_FAILURE");
		detail = getLocalString(bundle, "DETAIL_NV_IDENTITY_STORAGE_FAILURE");
		causeAction = getLocalString(bundle, "CA_NV_IDENTITY_STORAGE_FAILURE");
		addEvent();
	}

}
