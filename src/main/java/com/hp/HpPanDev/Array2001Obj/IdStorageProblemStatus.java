/*
 * Reports changes in the identity-storage-problem warning bit. EventOccurred records the old and
 * new bit values and returns true on any flip; BuildEvent relies on those recorded values and
 * raises a major warning at a fixed FRU location.
 */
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
		oldIdStorageProblem = oldArrayStatus.getWarning(ArrayStatus.W_IdentityStorageProblem);
		newIdStorageProblem = newArrayStatus.getWarning(ArrayStatus.W_IdentityStorageProblem);
		return oldIdStorageProblem != newIdStorageProblem;
	}

	void BuildEvent()  throws DeviceException, RemoteException {
		// With no current enclosure present, no event is queued even though EventOccurred reported
		// a change.
		if (!newEnclosureInfo.GetExists())
			return;
		severity = SEVERITY_MAJOR_WARNING;
		positiveEvent = !newIdStorageProblem;
		fruLocation = new CArrayFruLocation("M/MP1");
		eventCode = EVENT_IDENTITY_STORAGE_PROBLEM;
		text = getLocalString(bundle, "EVENT_IDENTITY_STORAGE_PROBLEM");
		detail = getLocalString(bundle, "DETAIL_IDENTITY_STORAGE_PROBLEM");
		causeAction = getLocalString(bundle, "CA_IDENTITY_STORAGE_PROBLEM");
		addEvent();
	}
}
