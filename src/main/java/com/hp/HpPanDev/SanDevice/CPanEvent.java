/*
 * Holds one device event as a mutable value object: it is built with the empty constructor and
 * then filled through setters, and since Event is Serializable it can be handed over by value.
 * Only severity, text, the positive flag and the event code can be read back through this class.
 */
package com.hp.HpPanDev.SanDevice;

import java.util.Date;

/**
 * An event of a device: when, which device, severity (0-5), event code, text, detail, cause and action, and the FRU concerned.
 */
public class CPanEvent implements Event
{
	private Date dateTime;
	private int sequence;
	private int deviceSequence;
	private String deviceType;
	private String deviceName;
	private String deviceUniqueName;
	private int severity;
	private String text;
	private String detail;
	private String causeAction;
	private FruLocation fruLocation;
	private FruIdentifier fruIdentifier;
	private boolean positiveEvent;
	private int eventCode;

	/**
	 * Sets nothing, so each reference field stays null, each int 0 and positiveEvent false until
	 * its setter runs.
	 */
	public CPanEvent()
	{
	}

	/**
	 * Keeps the caller's Date object itself, not a copy, so changing that Date later also changes
	 * this event's time.
	 */
	public void setDateTime(Date dateTime)
	{
		this.dateTime = dateTime;
	}

	public void setSequence(int sequence)
	{
		this.sequence = sequence;
	}

	public void setDeviceSequence(int deviceSequence)
	{
		this.deviceSequence = deviceSequence;
	}

	public void setDeviceType(String deviceType)
	{
		this.deviceType = deviceType;
	}

	public void setDeviceName(String deviceName)
	{
		this.deviceName = deviceName;
	}

	public void setDeviceUniqueName(String deviceUniqueName)
	{
		this.deviceUniqueName = deviceUniqueName;
	}

	/**
	 * Stores the value as given; nothing here holds it to the 0-5 range.
	 */
	public void setSeverity(int severity)
	{
		this.severity = severity;
	}

	public int getSeverity()
	{
		return severity;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setDetail(String detail)
	{
		this.detail = detail;
	}

	public void setCauseAction(String causeAction)
	{
		this.causeAction = causeAction;
	}

	public void setFruLocation(FruLocation fruLocation)
	{
		this.fruLocation = fruLocation;
	}

	public void setFruIdentifier(FruIdentifier fruIdentifier)
	{
		this.fruIdentifier = fruIdentifier;
	}

	public void setPositiveEvent(boolean positiveEvent)
	{
		this.positiveEvent = positiveEvent;
	}

	public boolean getPositiveEvent()
	{
		return positiveEvent;
	}

	public void setEventCode(int eventCode)
	{
		this.eventCode = eventCode;
	}

	public int getEventCode()
	{
		return eventCode;
	}
}
