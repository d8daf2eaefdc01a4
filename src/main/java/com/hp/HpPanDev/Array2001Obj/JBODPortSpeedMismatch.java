/*
 * Raises a critical event when the JBOD port speed mismatch warning bit changes between the
 * previous and current array status, placing it at the first controller of the current enclosure.
 * EventOccurred stores both bit values, and BuildEvent then uses the new one to set positiveEvent.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class JBODPortSpeedMismatch extends CEventStatus {
	private boolean oldJBODPortSpeedMismatch;
	private boolean newJBODPortSpeedMismatch;
	private ControllerInfo[] galCtrlInfo = null;
	
	JBODPortSpeedMismatch (CEvents cEvents) throws DeviceException, RemoteException {
		super(cEvents);
	}	
	
	boolean EventOccurred ()  throws DeviceException, RemoteException {
		oldJBODPortSpeedMismatch = oldArrayStatus.getWarning(ArrayStatus.W_JBOD_Port_Speed_Mismatch);
		newJBODPortSpeedMismatch = newArrayStatus.getWarning(ArrayStatus.W_JBOD_Port_Speed_Mismatch);
		return oldJBODPortSpeedMismatch != newJBODPortSpeedMismatch;
   	}
	
	void BuildEvent()  throws DeviceException, RemoteException {
		// If the current enclosure does not exist, no event is queued, so a detected change can
		// produce nothing.
		if (!newEnclosureInfo.GetExists())
			return;
		galCtrlInfo = newEnclosureInfo.getControllerInfo();
		severity = SEVERITY_CRITICAL;
		positiveEvent = !newJBODPortSpeedMismatch;
		fruLocation = galCtrlInfo[0].getFruLocation();
		eventCode = EVENT_JBOD_PORT_SPEED_MISMATCH;
		text = getLocalString(bundle, "EVENT_JBOD_PORT_SPEED_MISMATCH");
		detail = getLocalString(bundle, "DETAIL_JBOD_PORT_SPEED_MISMATCH");
		causeAction = getLocalString(bundle, "CA_JBOD_PORT_SPEED_MISMATCH");
		addEvent();
	}
}
