/*
 * Raises a critical event when the subsystem enters or leaves the no-map state. EventOccurred
 * compares each snapshot's subsystem state with that one value. BuildEvent then uses the new flag
 * for the event's direction and the first controller's FRU location.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class NoAddressTableStatus extends CEventStatus 
{
	private boolean oldNoMaps;
	private boolean newNoMaps;
	private ControllerInfo           galCtrlInfo[]               = null;

	NoAddressTableStatus(CEvents theEvents) throws DeviceException, RemoteException
	{
		super(theEvents);
	}

	boolean EventOccurred() throws DeviceException, RemoteException
	{
		// Fires only on entering or leaving this state. Moving between two other states does not
		// count.
		oldNoMaps = (oldArrayStatus.getSubsysState() == ArrayStatus.SSS_NO_MAP);
		newNoMaps = (newArrayStatus.getSubsysState() == ArrayStatus.SSS_NO_MAP);
		
		return (newNoMaps != oldNoMaps);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}

		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		severity = SEVERITY_CRITICAL;
		positiveEvent = (!newNoMaps);
		// An empty controller array throws here and no event is added.
		fruLocation = galCtrlInfo[0].getFruLocation();

		eventCode = EVENT_NO_ADDRESS_TABLE;
		text        = getLocalString(bundle, "EVENT_NO_ADDRESS_TABLE");
		detail      = getLocalString(bundle, "DETAIL_NO_ADDRESS_TABLE");
		causeAction = getLocalString(bundle, "CA_NO_ADDRESS_TABLE");
		
		addEvent();
		return;	
	}	
}
