/*
 * Holds one device log entry as a mutable value object, filled through setters after the empty
 * constructor. getDateTime, getFruIdentifier and getDeviceSequence meet the PanLogEntry and
 * LogEntry contracts, while several fields, such as the event description, module id and process
 * id, have setters only. Unset references stay null and unset numbers stay 0.
 */
package com.hp.HpPanDev.SanDevice;

import java.util.Date;

/**
 * An entry of a device log: the log code and text, the header values of the entry (date, type, sequence, controller time stamp, severity, controller), the host-side sequence and the device it came from.
 */
public class CPanLogEntry implements PanLogEntry
{
	private int logCode;
	private String text;
	private String eventDescription;
	private String eventUniqueInfo;
	private String eidInfo;
	private int count;
	private FruLocation fruLocation;
	/**
	 * Stored as the caller's own Date object, not a copy, so later changes to that Date show up in
	 * this entry.
	 */
	private Date dateTime;
	private int type;
	private int deviceSequence;
	/**
	 * A long, unlike the int fields, matching the long time stamp that Logging.readLogEntries(int,
	 * long) takes, so a stored value passes there without narrowing.
	 */
	private long controllerTimeStamp;
	private int severity;
	/**
	 * A second FruLocation kept apart from fruLocation; setting one never changes the other.
	 */
	private FruLocation responsibleController;
	private String controllerSerialNumber;
	private int moduleId;
	private int processId;
	/**
	 * Independent of deviceSequence: each has its own setter and getter, and only
	 * getDeviceSequence is required by LogEntry.
	 */
	private int sequence;
	private String deviceType;
	private String deviceName;
	private String deviceUniqueName;
	private FruIdentifier fruIdentifier;

	public CPanLogEntry()
	{
	}

	public void setLogCode(int logCode)
	{
		this.logCode = logCode;
	}

	public int getLogCode()
	{
		return logCode;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setEventDescription(String eventDescription)
	{
		this.eventDescription = eventDescription;
	}

	public void setEventUniqueInfo(String eventUniqueInfo)
	{
		this.eventUniqueInfo = eventUniqueInfo;
	}

	public void setEidInfo(String eidInfo)
	{
		this.eidInfo = eidInfo;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void setFruLocation(FruLocation fruLocation)
	{
		this.fruLocation = fruLocation;
	}

	/**
	 * Not part of the shown interfaces, so callers need the CPanLogEntry type to reach it.
	 */
	public FruLocation getFruLocation()
	{
		return fruLocation;
	}

	public void setDateTime(Date dateTime)
	{
		this.dateTime = dateTime;
	}

	/**
	 * Satisfies PanLogEntry; returns null until setDateTime runs.
	 */
	public Date getDateTime()
	{
		return dateTime;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setDeviceSequence(int deviceSequence)
	{
		this.deviceSequence = deviceSequence;
	}

	public int getDeviceSequence()
	{
		return deviceSequence;
	}

	public void setControllerTimeStamp(long controllerTimeStamp)
	{
		this.controllerTimeStamp = controllerTimeStamp;
	}

	public long getControllerTimeStamp()
	{
		return controllerTimeStamp;
	}

	public void setSeverity(int severity)
	{
		this.severity = severity;
	}

	public int getSeverity()
	{
		return severity;
	}

	public void setResponsibleController(FruLocation responsibleController)
	{
		this.responsibleController = responsibleController;
	}

	public void setControllerSerialNumber(String controllerSerialNumber)
	{
		this.controllerSerialNumber = controllerSerialNumber;
	}

	public void setModuleId(int moduleId)
	{
		this.moduleId = moduleId;
	}

	public void setProcessId(int processId)
	{
		this.processId = processId;
	}

	public void setSequence(int sequence)
	{
		this.sequence = sequence;
	}

	public int getSequence()
	{
		return sequence;
	}

	public void setDeviceType(String deviceType)
	{
		this.deviceType = deviceType;
	}

	public String getDeviceType()
	{
		return deviceType;
	}

	public void setDeviceName(String deviceName)
	{
		this.deviceName = deviceName;
	}

	public String getDeviceName()
	{
		return deviceName;
	}

	public void setDeviceUniqueName(String deviceUniqueName)
	{
		this.deviceUniqueName = deviceUniqueName;
	}

	public String getDeviceUniqueName()
	{
		return deviceUniqueName;
	}

	public void setFruIdentifier(FruIdentifier fruIdentifier)
	{
		this.fruIdentifier = fruIdentifier;
	}

	/**
	 * Satisfies LogEntry; null until setFruIdentifier runs.
	 */
	public FruIdentifier getFruIdentifier()
	{
		return fruIdentifier;
	}
}
