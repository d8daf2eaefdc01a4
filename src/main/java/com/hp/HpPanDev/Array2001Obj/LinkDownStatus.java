/*
 * Detects a change in the link-down warning bit between the previous and current array status, and
 * when the enclosure exists it queues one major-warning event. EventOccurred stores both bits.
 * BuildEvent must run after it, because it reads the new bit to decide whether the event reports
 * the link going down or coming back.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

class LinkDownStatus extends CEventStatus 
{
	/**
	 * Set only by EventOccurred. If BuildEvent ran first, newLinkDown would still be false and the
	 * event would be built as a positive, recovered one.
	 */
	private boolean oldLinkDown;
	private boolean newLinkDown;
	private ControllerInfo           galCtrlInfo[]               = null;

	LinkDownStatus(CEvents theEvents) throws DeviceException, RemoteException
	{
		super(theEvents);
	}

	boolean EventOccurred() throws DeviceException, RemoteException
	{
		oldLinkDown = oldArrayStatus.getWarning(ArrayStatus.W_LinkDown);
		newLinkDown = newArrayStatus.getWarning(ArrayStatus.W_LinkDown);
		
		return (newLinkDown != oldLinkDown);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}
		String location;
		
		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		severity = SEVERITY_MAJOR_WARNING;
		positiveEvent = (!newLinkDown);

		// Any failure while reading the first controller's FRU, including an empty controller
		// array, falls back to the localized noFru text so the event is still added. In that case
		// fruLocation keeps whatever value it held before.
		try
		{
			fruLocation = galCtrlInfo[0].getFruLocation();
			location = fruLocation.getString();
		}
		catch (Exception e) 
		{
			location = getLocalString(bundle, "noFru");
		};
		eventCode = EVENT_LINK_DOWN;
		Object[] obj = {location};
		text        = getLocalString(bundle, "EVENT_LINK_DOWN");
		// The location string is passed as the first argument of the localized pattern.
		text        = MessageFormat.format(text, obj);
		detail      = getLocalString(bundle, "DETAIL_LINK_DOWN");
		causeAction = getLocalString(bundle, "CA_LINK_DOWN");
		
		addEvent();
		return;	
	}	
}
