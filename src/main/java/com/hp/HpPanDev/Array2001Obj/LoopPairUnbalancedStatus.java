/*
 * Raises a minor-warning event whenever the loop-pair-unbalanced warning bit differs between the
 * old and new array status. EventOccurred stores both bits. BuildEvent, which must follow it,
 * turns the new bit into the event's direction and attaches the first controller's FRU location.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class LoopPairUnbalancedStatus extends CEventStatus 
{
	private boolean oldLoopPairUnbalanced;
	private boolean newLoopPairUnbalanced;
	private ControllerInfo           galCtrlInfo[]               = null;

	LoopPairUnbalancedStatus(CEvents theEvents) throws DeviceException, RemoteException
	{
		super(theEvents);
	}

	boolean EventOccurred() throws DeviceException, RemoteException
	{
		oldLoopPairUnbalanced = oldArrayStatus.getWarning(ArrayStatus.W_LoopPairUnbalanced);
		newLoopPairUnbalanced = newArrayStatus.getWarning(ArrayStatus.W_LoopPairUnbalanced);
		
		return (newLoopPairUnbalanced != oldLoopPairUnbalanced);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}
		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		severity = SEVERITY_MINOR_WARNING;
		// A bit that goes from true to false gives a positive, recovery event, and a newly set bit
		// gives a negative one.
		positiveEvent = (!newLoopPairUnbalanced);
		// Expects at least one controller entry. An empty array throws here, before addEvent, so
		// no event is queued.
		fruLocation = galCtrlInfo[0].getFruLocation();

		eventCode = EVENT_LOOP_PAIR_UNBALANCED;
		text        = getLocalString(bundle, "EVENT_LOOP_PAIR_UNBALANCED");
		detail      = getLocalString(bundle, "DETAIL_LOOP_PAIR_UNBALANCED");
		causeAction = getLocalString(bundle, "CA_LOOP_PAIR_UNBALANCED");
		
		addEvent();
		return;	
	}
}
