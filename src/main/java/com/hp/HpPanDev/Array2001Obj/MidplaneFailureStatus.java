/*
 * Queues a critical event whenever the midplane-failure warning bit differs between the old and
 * new array status. EventOccurred must run first to record the bits, and BuildEvent uses the new
 * one for the event's direction.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class MidplaneFailureStatus extends CEventStatus 
{
	private boolean oldMidplaneFailure;
	private boolean newMidplaneFailure;

	MidplaneFailureStatus(CEvents theEvents) throws DeviceException, RemoteException
	{
		super(theEvents);
	}

	boolean EventOccurred() throws DeviceException, RemoteException
	{
		oldMidplaneFailure = oldArrayStatus.getWarning(ArrayStatus.W_MidplaneFailure);
		newMidplaneFailure = newArrayStatus.getWarning(ArrayStatus.W_MidplaneFailure);
		
		return (oldMidplaneFailure != newMidplaneFailure);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}

		severity = SEVERITY_CRITICAL;
		positiveEvent = (!newMidplaneFailure);
		// A fixed midplane location is used instead of a controller's FRU, so no controller data
		// is needed.
		fruLocation = new CArrayFruLocation("M/MP1");

		eventCode = EVENT_MIDPLANE_FAILURE;
		text        = getLocalString(bundle, "EVENT_MIDPLANE_FAILURE");
		detail      = getLocalString(bundle, "DETAIL_MIDPLANE_FAILURE");
		causeAction = getLocalString(bundle, "CA_MIDPLANE_FAILURE");
		
		addEvent();

		return;	
	}
}
