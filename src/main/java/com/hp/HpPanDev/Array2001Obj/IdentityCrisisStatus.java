/*
 * Tracks the identity-crisis warning bit between the previous and current array status and queues
 * a critical event whenever it flips, reporting it at the fixed location "M/MP1".
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class IdentityCrisisStatus extends CEventStatus {
	private boolean oldIdentityCrisis;
	private boolean newIdentityCrisis;
	
	IdentityCrisisStatus (CEvents cEvents) throws DeviceException, RemoteException {
		super(cEvents);
	}

	boolean EventOccurred ()  throws DeviceException, RemoteException {
		oldIdentityCrisis = oldArrayStatus.getWarning(ArrayStatus.W_IdentityCrisis);
		newIdentityCrisis = newArrayStatus.getWarning(ArrayStatus.W_IdentityCrisis);
		return oldIdentityCrisis != newIdentityCrisis;
	}

	void BuildEvent()  throws DeviceException, RemoteException {
		if (!newEnclosureInfo.GetExists())
			return;
		severity = SEVERITY_CRITICAL;
		// A change from set to clear gives a positive event and a change from clear to set gives a
		// negative one, so one class covers both directions.
		positiveEvent = !newIdentityCrisis;
		fruLocation = new CArrayFruLocation("M/MP1");
		eventCode = EVENT_IDENTITY_CRISIS;
		text = getLocalString(bundle, "EVENT_IDENTITY_CRISIS");
		detail = getLocalString(bundle, "DETAIL_IDENTITY_CRISIS");
		causeAction = getLocalString(bundle, "CA_IDENTITY_CRISIS");
		addEvent();
	}
}
