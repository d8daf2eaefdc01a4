/*
 * Detects the identity-storage-failure subsystem state. EventOccurred compares the old and new
 * array status and must run first, because BuildEvent reads the newIdStorageFailure flag it stores
 * to decide whether the event marks a clearing (positive) or a new failure.
 */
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
		// True only when the subsystem state is exactly this one state; any other state counts as
		// no failure.
		oldIdStorageFailure = (oldArrayStatus.getSubsysState() == ArrayStatus.SSS_NV_IDENTITY_STORAGE_FAILURE);
		newIdStorageFailure = (newArrayStatus.getSubsysState() == ArrayStatus.SSS_NV_IDENTITY_STORAGE_FAILURE);
		return oldIdStorageFailure != newIdStorageFailure;
	}
	
	void BuildEvent()  throws DeviceException, RemoteException {
		if (!newEnclosureInfo.GetExists())
			return;
		severity = SEVERITY_CRITICAL;
		positiveEvent = !newIdStorageFailure;
		fruLocation = new CArrayFruLocation("M/MP1");
		eventCode = EVENT_NV_IDENTITY_STORAGE_FAILURE;
		text = getLocalString(bundle, "EVENT_NV_IDENTITY_STORAGE_FAILURE");
		detail = getLocalString(bundle, "DETAIL_NV_IDENTITY_STORAGE_FAILURE");
		causeAction = getLocalString(bundle, "CA_NV_IDENTITY_STORAGE_FAILURE");
		addEvent();
	}

}
