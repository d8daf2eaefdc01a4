/*
 * Raises a critical event when the memory-image-mismatch warning bit changes between the old and
 * new array status. EventOccurred records both bits. BuildEvent relies on that recorded new bit to
 * decide whether the mismatch appeared or cleared, then fills the event fields from localized
 * strings.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class MemoryImageMismatchStatus extends CEventStatus 
{
	private boolean oldMemoryImageMismatch;
	private boolean newMemoryImageMismatch;
	private ControllerInfo           galCtrlInfo[]               = null;

	MemoryImageMismatchStatus(CEvents theEvents) throws DeviceException, RemoteException
	{
		super(theEvents);
	}

	boolean EventOccurred() throws DeviceException, RemoteException
	{
		oldMemoryImageMismatch = oldArrayStatus.getWarning(ArrayStatus.W_MemoryImageMismatch);
		newMemoryImageMismatch = newArrayStatus.getWarning(ArrayStatus.W_MemoryImageMismatch);
		
		return (newMemoryImageMismatch != oldMemoryImageMismatch);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}

		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		// Critical is used for both directions, so a cleared mismatch is also queued at this
		// severity, flagged only by positiveEvent.
		severity = SEVERITY_CRITICAL;
		positiveEvent = (!newMemoryImageMismatch);
		// Reads only the first controller entry, so the array must hold at least one.
		fruLocation = galCtrlInfo[0].getFruLocation();

		eventCode = EVENT_MEMORY_IMAGE_MISMATCH;
		text        = getLocalString(bundle, "EVENT_MEMORY_IMAGE_MISMATCH");
		detail      = getLocalString(bundle, "DETAIL_MEMORY_IMAGE_MISMATCH");
		causeAction = getLocalString(bundle, "CA_MEMORY_IMAGE_MISMATCH");
		
		addEvent();
		return;	
	}
}
