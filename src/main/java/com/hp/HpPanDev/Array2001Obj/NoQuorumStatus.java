/*
 * Raises a critical event when the subsystem state enters or leaves the no-quorum value.
 * EventOccurred computes a flag for each snapshot. BuildEvent, which depends on those flags, sets
 * the event's direction and location from the first controller.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class NoQuorumStatus extends CEventStatus 
{
	private boolean oldNoQuorum;
	private boolean newNoQuorum;
	private ControllerInfo           galCtrlInfo[]               = null;

	NoQuorumStatus(CEvents theEvents) throws DeviceException, RemoteException
	{
		super(theEvents);
	}

	boolean EventOccurred() throws DeviceException, RemoteException
	{
		oldNoQuorum = (oldArrayStatus.getSubsysState() == ArrayStatus.SSS_NO_QUOROM);
		newNoQuorum = (newArrayStatus.getSubsysState() == ArrayStatus.SSS_NO_QUOROM);
		
		// Both flags are false when neither snapshot is in this state, even if the state changed
		// between other values.
		return (newNoQuorum != oldNoQuorum);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}

		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		severity = SEVERITY_CRITICAL;
		positiveEvent = (!newNoQuorum);
		// Requires a non-empty controller array, otherwise BuildEvent throws before the event is
		// added.
		fruLocation = galCtrlInfo[0].getFruLocation();

		eventCode = EVENT_NO_QUORUM;
		text        = getLocalString(bundle, "EVENT_NO_QUORUM");
		detail      = getLocalString(bundle, "DETAIL_NO_QUORUM");
		causeAction = getLocalString(bundle, "CA_NO_QUORUM");
		
		addEvent();
		return;	
	}
}
