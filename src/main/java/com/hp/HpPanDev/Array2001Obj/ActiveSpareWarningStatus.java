/*
 * Detects a change in the hot-spare-unavailable warning between the old and new array status and,
 * when the enclosure exists, records a major-warning event for it. EventOccurred stores both flags
 * in fields that BuildEvent then reads, so it must run first.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class ActiveSpareWarningStatus extends CEventStatus
{
	private boolean oldHotSpareUnavailable, newHotSpareUnavailable;
	private ControllerInfo[] galCtrlInfo = null;
	
	ActiveSpareWarningStatus(CEvents events) throws DeviceException, RemoteException
	{
		super(events);
	}
	
	boolean EventOccurred() throws DeviceException, RemoteException
	{
		// warning 3: hot spare unavailable
		oldHotSpareUnavailable = oldArrayStatus.getWarning(ArrayStatus.W_HotSpareUnavailable);
		newHotSpareUnavailable = newArrayStatus.getWarning(ArrayStatus.W_HotSpareUnavailable);
		return (newHotSpareUnavailable != oldHotSpareUnavailable);
	}
	
	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
			return;
		galCtrlInfo = newEnclosureInfo.getControllerInfo();
		severity = SEVERITY_MAJOR_WARNING;
		// The event is positive when the warning has just cleared, that is, when the new status no
		// longer reports it.
		positiveEvent = !newHotSpareUnavailable;

		fruLocation = galCtrlInfo[0].getFruLocation();

		eventCode = EVENT_ACTIVE_SPARE_WARNING;
		text = getLocalString(bundle, "EVENT_ACTIVE_SPARE_WARNING");
		detail = getLocalString(bundle, "DETAIL_ACTIVE_SPARE_WARNING");
		causeAction = getLocalString(bundle, "CA_ACTIVE_SPARE_WARNING");
				
		addEvent();
	}	
}
