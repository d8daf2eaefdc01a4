/*
 * Queues a critical event whenever the JBOD port addressing conflict warning bit differs between
 * the old and new array status, using the FRU location of the first controller in the current
 * enclosure. EventOccurred must run first, since BuildEvent reads the new bit it saves.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class JbodPortAddressConflictStatus extends CEventStatus {
	private boolean oldJbodPortAdrConflict;
	private boolean newJbodPortAdrConflict;
	private ControllerInfo[] galCtrlInfo = null;
	
	JbodPortAddressConflictStatus (CEvents cEvents) throws DeviceException, RemoteException {
		super(cEvents);
	}	
	
	boolean EventOccurred ()  throws DeviceException, RemoteException {
		oldJbodPortAdrConflict = oldArrayStatus.getWarning(ArrayStatus.W_JBODportAddressingConflict);
		newJbodPortAdrConflict = newArrayStatus.getWarning(ArrayStatus.W_JBODportAddressingConflict);
		return newJbodPortAdrConflict != oldJbodPortAdrConflict;
   	}
	
	void BuildEvent()  throws DeviceException, RemoteException {
		if (!newEnclosureInfo.GetExists())
			return;
		galCtrlInfo = newEnclosureInfo.getControllerInfo();
		severity = SEVERITY_CRITICAL;
		// A bit that has just cleared makes the event positive, and a bit that has just been set
		// makes it negative.
		positiveEvent = !newJbodPortAdrConflict;
		fruLocation = galCtrlInfo[0].getFruLocation();
		eventCode = EVENT_JBOD_PORT_ADR_CONFLICT;
		text = getLocalString(bundle, "EVENT_JBOD_PORT_ADR_CONFLICT");
		detail = getLocalString(bundle, "DETAIL_JBOD_PORT_ADR_CONFLICT");
		causeAction = getLocalString(bundle, "CA_JBOD_PORT_ADR_CONFLICT");
		addEvent();
	}
}
