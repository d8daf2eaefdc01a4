/*
 * Models one array battery as a remote object. It is built either from a location and state alone,
 * or from a type-9 element node whose fields are copied into private fields, after which the slot,
 * status, identify status and a composite id are set on the base class. Every getter writes a
 * trace line and returns the stored value; getManufactureDate decodes the packed date word on each
 * call.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;

/**
 * Part of the Pan Agent. This class represents a battery on the 2001 bridge array. 
 * Knows how to get its description, state, and statistics from an elt 
 * array, transform it into our format. 
 *
 */
public class CArrayBattery extends CArrayComponent implements ArrayBattery
{
	/**
	 * Copied from the type-9 node; the location-and-state constructor leaves them at their
	 * defaults.
	 */
	private String manuName;
	private String deviceName;
	private String serialNumber;
	/**
	 * Packed date word that getManufactureDate decodes on each call.
	 */
	private int manuDate;
	private int designCapacity;
	private int remainingCapacity;
	private int absoluteStateOfCharge;
	private int terminalVoltage;
	private int terminalCurrent;
	private int batteryStatus;
	private int batteryMode;
	private int cycleCount;
	private int temperature;
	private int maxError;

	/**
	 * Construct from fruLoc of battery, and current state, and fill in the
	 * other model parts.
	 */
	public CArrayBattery(CArrayFruLocation fruLoc, int state, String batName, int idStatus)
		   throws DeviceException, RemoteException
	{
	 	
		// Only the base class is initialised here, so the detail fields stay zero or null; with
		// manuDate 0 the lenient Calendar rolls back to a late-1979 date.
		super(fruLoc, state, batName, idStatus); 
		GTrace.trace(this, 4, "CArrayBattery(" + fruLoc + ", " + state + ", " + batName + ")");
	}

	public CArrayBattery(CBridge.DisE9 node9, ArrayFruLocation parent)
                 throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "CArrayBattery(" + node9 + ", " + parent +")");

		// Rejects any other element type before a field is assigned.
		if (node9.Type != 9)
			throw new DeviceException(2, 5, "Expected element type 0x09, Found:" + node9.Type);

		// Keeps the parent's loop, enclosure and slot ids and adds the node's own Slot number.
		CArrayFruLocation cgf = new CArrayFruLocation(parent.getLoopId(), parent.getEnclosureId(),
                                                parent.getSlotId(),node9.Slot);

		manuName		     =  node9.ManNam;
		deviceName	         =  node9.DevNam;            
		manuDate			 =  node9.ManDate ;       
		// The numeric serial is stored as its decimal string.
		serialNumber      	 =  Integer.toString(node9.SerNum);    
		designCapacity    	 =  node9.DesignCapacity;
		remainingCapacity 	 =  node9.RemainingCapacity;
		absoluteStateOfCharge=  node9.AbsoluteStateOfCharge;
		terminalVoltage		 =  node9.TerminalVoltage;
		terminalCurrent		 =  node9.TerminalCurrent;
		batteryStatus		 =  node9.BatteryStatus;
		batteryMode			 =  node9.BatteryMode;
		cycleCount			 =  node9.CycleCount;
		temperature			 =  node9.Temperature;
		maxError			 =  node9.MaxError;

		super.setSlot(cgf);
		super.setStatus(node9.State);
		super.setIdentifyStatus(node9.IdentifyStatus);
		// This must follow the manuDate assignment because getManufactureDate reads that field.
		// The id has the form serial:manufacturer:device:year/month/day with a one-based month;
		// for example serial 123 with date 0x2C65 ends in 2002/3/5.
		Integer idn = new Integer(node9.SerNum);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(getManufactureDate());
		String id = idn.toString() + ":" + node9.ManNam + ":" + node9.DevNam + ":" +
					calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH)+1) + "/" +
					calendar.get(Calendar.DATE);
		super.setId(id); 
	}


	/**
	 * Each getter only traces and returns the cached value; the device is not queried again.
	 */
	public String getManufacturerName() throws DeviceException, RemoteException
    {
		GTrace.trace(this, 4, "getManufacturerName()");
		return manuName;
	}

	public String getDeviceName() throws DeviceException, RemoteException
    {
		GTrace.trace(this, 4, "getDeviceName()");
		return deviceName;
	}

	public Date getManufactureDate() throws DeviceException, RemoteException
    {
		GTrace.trace(this, 4, "getManufactureDate()");

		int day;
		int month;
		int year;
		// set below replaces only year, month and day, so the time of day stays at the moment of
		// the call.
		Calendar calendar = Calendar.getInstance();

		// packed date: bits 0-4 day, bits 5-8 month, bits 9-15 years since 1980
		day = manuDate; 
		day = day & 0x001f;
		month = manuDate; 
		month = month & 0x01e0;
		month = month >> 5;
		year = manuDate;
		year = year & 0xfe00;
		year = year >> 9;
		try 
		{
			// The packed month is one-based but Calendar months start at zero, hence month-1. For
			// example 0x2C65 gives day 5, month 3 and year 22, which is 5 March 2002.
			calendar.set(1980+year, month-1, day);
			Date dt = calendar.getTime();
			return dt;
		}
		catch(Exception e)
		{
			// Any exception from building the date is reported as a DeviceException.
			throw new DeviceException(2, 5, "Invalid Manufacture Date");
		}
	}

	public String getSerialNumber() throws DeviceException, RemoteException
    {
		GTrace.trace(this, 4, "getSerialNumber()");
		return serialNumber;
	}

	public int getDesignCapacity() throws DeviceException, RemoteException
    {
		GTrace.trace(this, 4, "getDesignCapacity()");
		return designCapacity;
	}

	public int getRemainingCapacity() throws DeviceException, RemoteException
    {
		GTrace.trace(this, 4, "getRemainingCapacity()");
		return remainingCapacity;
	}

	public int getAbsoluteStateOfCharge() throws DeviceException, RemoteException
    {
		GTrace.trace(this, 4, "getAbsoluteStateOfCharge()");
		return absoluteStateOfCharge;
	}

	public int getTerminalVoltage() throws DeviceException, RemoteException
    {
		GTrace.trace(this, 4, "getTerminalVoltage()");
		return terminalVoltage;
	}

	public int getTerminalCurrent() throws DeviceException, RemoteException
    {
		GTrace.trace(this, 4, "getTerminalCurrent()");
		return terminalCurrent;
	}

	public int getCycleCount() throws DeviceException, RemoteException
    {
		GTrace.trace(this, 4, "getCycleCount()");
		return cycleCount;
	}

	public int getTemperature() throws DeviceException, RemoteException
    {
		GTrace.trace(this, 4, "getTemperature()");
		return temperature;
	}

	public int getMaxError() throws DeviceException, RemoteException
    {
		GTrace.trace(this, 4, "getMaxError()");
		return maxError;
	}

}
