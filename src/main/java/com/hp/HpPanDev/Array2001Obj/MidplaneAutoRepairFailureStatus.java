/*
 * Raises a critical event when the subsystem enters or leaves the midplane-auto-repair-failure
 * state. It compares a state value rather than a warning bit, and it points at a fixed midplane
 * location instead of a controller.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class MidplaneAutoRepairFailureStatus extends CEventStatus 
{
	private boolean oldMidplaneProblem;
	private boolean newMidplaneProblem;

	MidplaneAutoRepairFailureStatus(CEvents theEvents) throws DeviceException, RemoteException
	{
		super(theEvents);
	}

	boolean EventOccurred() throws DeviceException, RemoteException
	{
		// Only entering or leaving this one state counts. A move between two other states leaves
		// both flags false and reports no change.
		oldMidplaneProblem = (oldArrayStatus.getSubsysState() == ArrayStatus.SSS_MIDPLANE_AUTO_REPAIR_FAILURE);
		newMidplaneProblem = (newArrayStatus.getSubsysState() == ArrayStatus.SSS_MIDPLANE_AUTO_REPAIR_FAILURE);
		
		return (oldMidplaneProblem != newMidplaneProblem);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}

		severity = SEVERITY_CRITICAL;
		positiveEvent = (!newMidplaneProblem);
		// A fixed location is used, so no controller information is read and an empty controller
		// array cannot stop this event.
		fruLocation = new CArrayFruLocation("M/MP1");

		eventCode = EVENT_MIDPLANE_AUTO_REPAIR_FAILURE;
		text        = getLocalString(bundle, "EVENT_MIDPLANE_AUTO_REPAIR_FAILURE");
		detail      = getLocalString(bundle, "DETAIL_MIDPLANE_AUTO_REPAIR_FAILURE");
		causeAction = getLocalString(bundle, "CA_MIDPLANE_AUTO_REPAIR_FAILURE");
		
		addEvent();

		return;	
	}	
}
