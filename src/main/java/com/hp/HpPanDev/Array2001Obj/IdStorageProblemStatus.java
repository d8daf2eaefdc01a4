package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class IdStorageProblemStatus extends CEventStatus {
	private boolean oldIdStorageProblem;
	private boolean newIdStorageProblem;
	
	IdStorageProblemStatus (CEvents cEvents) throws DeviceException, RemoteException {
		super(cEvents);
	}

	boolean EventOccurred ()  throws DeviceException, RemoteException {
		// Warning 27 is compared across two snapshots, and only a transition produces an event.
		oldIdStorageProblem = oldArrayStatus.getWarning(27);
		newIdStorageProblem = newArrayStatus.getWarning(27);
		return oldIdStorageProblem != newIdStorageProblem;
	}

	void BuildEvent()  throws DeviceException, RemoteException {
		if (!newEnclosureInfo.GetExists())
			return;
		severity = 3;
		// The same event code reports both onset and clearing, distinguished by positiveEvent.
		positiveEvent = !newIdStorageProblem;
		fruLocation = new CArrayFruLocation("M/MP1");
		eventCode = 227;
		text = getLocalString(bundle, "EVENT_IDENTITY_STORAGE_PROBLEM");
		detail = getLocalString(bundle, "DETAIL_IDENTITY_STORAGE_PROBLEM");
		causeAction = getLocalString(bundle, "CA_IDENTITY_STORAGE_PROBLEM");
		addEvent();
	}
}
