package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 * Reports a change in warning 14 of the array status; the event is positive when the warning has
 * cleared.
 */
class MemoryConfigurationMismatch extends CEventStatus 
{
	private boolean oldMemoryMismatch;
	private boolean newMemoryMismatch;
	private ControllerInfo           galCtrlInfo[]               = null;

	MemoryConfigurationMismatch(CEvents theEvents) throws DeviceException, RemoteException
	{
		super(theEvents);
	}

	boolean EventOccurred() throws DeviceException, RemoteException
	{
		oldMemoryMismatch = oldArrayStatus.getWarning(14);
		newMemoryMismatch = newArrayStatus.getWarning(14);
		
		// Compares the two snapshots, so an unchanged warning raises nothing.
		return (newMemoryMismatch != oldMemoryMismatch);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}

		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		severity = 3;
		positiveEvent = (!newMemoryMismatch);
		// Location comes from the first controller with no guard against an empty array.
		fruLocation = galCtrlInfo[0].getFruLocation();

		eventCode = 0xd6;
		text        = getLocalString(bundle, "EVENT_MEMORY_CONFIG_MISMATCH");
		detail      = getLocalString(bundle, "DETAIL_MEMORY_CONFIG_MISMATCH");
		causeAction = getLocalString(bundle, "CA_MEMORY_CONFIG_MISMATCH");
		
		addEvent();
		return;	
	}	
}
