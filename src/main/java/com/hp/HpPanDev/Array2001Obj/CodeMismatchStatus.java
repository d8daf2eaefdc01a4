package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 * This class stores and generates controller code mismatch events. These events
 * indicate that the code on the partnered or cluster controllers are different.
 */
class CodeMismatchStatus extends CEventStatus
{
	private boolean oldCodeMismatch;
	private boolean newCodeMismatch;
	private ControllerInfo[] galCtrlInfo = null;

	/** Creates an instance of the controller code mismatch status object. */
	CodeMismatchStatus(CEvents oEvents) throws DeviceException,
			RemoteException
	{
		super(oEvents);
	}

	/**
	 * Compares the old and new status of controller code mismatch. Returns true
	 * if controller code mismatch flag has changed state.
	 */
	boolean EventOccurred() throws DeviceException, RemoteException
	{
		// Get old member status
		oldCodeMismatch = oldArrayStatus.getWarning(ArrayStatus.W_CodeMismatch);

		// Get current member status
		newCodeMismatch = newArrayStatus.getWarning(ArrayStatus.W_CodeMismatch);

		// Fires on both set and clear, so one transition yields one event either way.
		if (newCodeMismatch != oldCodeMismatch)
			return true;
		else
			return false;
	}

	/**
	 * Builds detailed information and adds the event.
	 */
	void BuildEvent() throws DeviceException, RemoteException
	{
		// No event is built when the current enclosure info is absent, even if the warning
		// changed.
		if (!newEnclosureInfo.GetExists())
			return;

		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		// build text and detail for clear or set event
		severity = SEVERITY_CRITICAL;
		// A cleared mismatch is reported as a positive event.
		positiveEvent = !(newCodeMismatch);
		// The event is always pinned to the first controller slot, which may be a placeholder with
		// no fru location.
		fruLocation = galCtrlInfo[0].getFruLocation();

		eventCode = EVENT_CODE_MISMATCH;
		text = getLocalString(bundle, "EVENT_CODE_MISMATCH");
		detail = getLocalString(bundle, "DETAIL_CODE_MISMATCH");
		causeAction = getLocalString(bundle, "CA_CODE_MISMATCH");

		addEvent();
	}
}
