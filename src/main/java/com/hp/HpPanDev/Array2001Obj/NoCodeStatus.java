/*
 * Queues a major-warning event when the subsystem enters or leaves the no-code state. The first
 * controller's FRU location is inserted into the message text. EventOccurred must run before
 * BuildEvent so the new flag decides whether the event reports the problem or its recovery.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

class NoCodeStatus extends CEventStatus 
{
	private boolean oldNoCode;
	private boolean newNoCode;
	private ControllerInfo           galCtrlInfo[]               = null;

	NoCodeStatus(CEvents theEvents) throws DeviceException, RemoteException
	{
		super(theEvents);
	}

	boolean EventOccurred() throws DeviceException, RemoteException
	{
		oldNoCode = (oldArrayStatus.getSubsysState() == ArrayStatus.SSS_NO_CODE);
		newNoCode = (newArrayStatus.getSubsysState() == ArrayStatus.SSS_NO_CODE);
		
		return (newNoCode != oldNoCode);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}

		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		severity = SEVERITY_MAJOR_WARNING;
		positiveEvent = (!newNoCode);
		Object obj[];
		String location;

		// Any failure getting or rendering the first controller's FRU, including an empty
		// controller array, substitutes the localized noFru text, so the event is still built.
		try
		{
			fruLocation = galCtrlInfo[0].getFruLocation();
			location = fruLocation.getString();
		}
		catch (Exception e) 
		{
			location = getLocalString(bundle, "noFru");
		};
		obj = new Object[1];

		obj[0] = location;

		eventCode = EVENT_NO_CODE;
		text        = getLocalString(bundle, "EVENT_NO_CODE");
		// The location string fills the first argument of the localized pattern.
		text 		= MessageFormat.format(text, obj);
		detail      = getLocalString(bundle, "DETAIL_NO_CODE");
		causeAction = getLocalString(bundle, "CA_NO_CODE");
		
		addEvent();
		return;	
	}	
}
