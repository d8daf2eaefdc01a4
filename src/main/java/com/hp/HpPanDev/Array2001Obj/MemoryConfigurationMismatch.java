/*
 * Reports a major warning when the memory-configuration-mismatch warning bit flips between two
 * status snapshots. EventOccurred compares the bits. BuildEvent, called afterwards, marks the
 * event positive when the mismatch has cleared and attaches the first controller's FRU location
 * before adding it.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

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
		oldMemoryMismatch = oldArrayStatus.getWarning(ArrayStatus.W_MemoryConfigurationMismatch);
		newMemoryMismatch = newArrayStatus.getWarning(ArrayStatus.W_MemoryConfigurationMismatch);
		
		// For example, old=false and new=true returns true, and BuildEvent then builds a negative
		// event; old=true and new=true returns false.
		return (newMemoryMismatch != oldMemoryMismatch);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}

		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		severity = SEVERITY_MAJOR_WARNING;
		positiveEvent = (!newMemoryMismatch);
		// Needs a non-empty controller array, otherwise the exception leaves BuildEvent before
		// addEvent is called.
		fruLocation = galCtrlInfo[0].getFruLocation();

		eventCode = EVENT_MEMORY_CONFIG_MISMATCH;
		text        = getLocalString(bundle, "EVENT_MEMORY_CONFIG_MISMATCH");
		detail      = getLocalString(bundle, "DETAIL_MEMORY_CONFIG_MISMATCH");
		causeAction = getLocalString(bundle, "CA_MEMORY_CONFIG_MISMATCH");
		
		addEvent();
		return;	
	}	
}
