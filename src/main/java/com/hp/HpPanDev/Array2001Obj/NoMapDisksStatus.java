/*
 * Raises a critical event when the no-map-disks warning bit differs between the old and new array
 * status. EventOccurred stores both bits. BuildEvent, called after it, makes the event positive if
 * the bit has cleared and ties it to the first controller's FRU location.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class NoMapDisksStatus extends CEventStatus 
{
	private boolean oldNoMapDisks;
	private boolean newNoMapDisks;
	private ControllerInfo           galCtrlInfo[]               = null;

	NoMapDisksStatus(CEvents theEvents) throws DeviceException, RemoteException
	{
		super(theEvents);
	}

	boolean EventOccurred() throws DeviceException, RemoteException
	{
		oldNoMapDisks = oldArrayStatus.getWarning(ArrayStatus.W_NoMapDisks);
		newNoMapDisks = newArrayStatus.getWarning(ArrayStatus.W_NoMapDisks);
		
		// A set-to-clear change reports recovery and a clear-to-set change reports the fault. An
		// unchanged bit produces no event.
		return (newNoMapDisks != oldNoMapDisks);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}

		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		severity = SEVERITY_CRITICAL;
		positiveEvent = (!newNoMapDisks);
		// Expects at least one controller entry. An empty array throws before addEvent.
		fruLocation = galCtrlInfo[0].getFruLocation();

		eventCode = EVENT_NO_MAP_DISKS;
		text        = getLocalString(bundle, "EVENT_NO_MAP_DISKS");
		detail      = getLocalString(bundle, "DETAIL_NO_MAP_DISKS");
		causeAction = getLocalString(bundle, "CA_NO_MAP_DISKS");
		
		addEvent();
		return;	
	}	
}
