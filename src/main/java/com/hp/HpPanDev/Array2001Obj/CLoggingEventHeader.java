/*
 * Holds the decoded fields of one event-log header and turns the event body that follows it into a
 * LogEntry. Subclass constructors decode the header bytes, set eventStartByte and eventEndByte,
 * and then call createLogEvent. createLogEvent picks a body parser by event type, converts the
 * body, stamps the header values onto the result, and the subclass stores that result in
 * thisLogEntry for getLogEntry. The sequence number and device fields are filled only through
 * their setters.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CPanLogEntry;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.LogEntry;
import com.hp.PanUtils.GTrace;
import com.hp.PanUtils.Message.Message;

import java.rmi.RemoteException;
import java.util.Date;

public class CLoggingEventHeader {

    /**
     * Copied into the entry as its severity. The revision-2 header stores its remapped 0 to 4
     * value here, and the revision-1 header leaves it at 0 unless setHeaderPriority is called.
     */
    protected int HeaderPriority;
    protected int HeaderEventType;
	protected int HeaderSequenceNumber;
	protected long HeaderTimeStamp;
	protected Date HeaderDate;
	protected int HeaderModuleIdentifier;
	protected String HeaderControllerSerialNumber;
	protected int HeaderProcessID;
	protected int HeaderSlot;
	/**
	 * Count of body bytes after the header, used to derive eventEndByte.
	 */
	protected int HeaderEventLength;
	// log entry to be returned 
	protected LogEntry thisLogEntry;

	// byte range of the event body following the header
	protected int eventStartByte;
	/**
	 * Inclusive end, equal to eventStartByte + HeaderEventLength - 1. A length of 0 makes the
	 * range empty.
	 */
	protected int eventEndByte;

	protected long OurSequenceNumber;
	protected String EHDeviceType;
	protected String EHDeviceName;
	protected String EHDeviceUniqueName;

	protected static final String NEWLINE = System.getProperty("line.separator");

	/**
	 * Event type codes dispatched by createLogEvent. Any other value throws a DeviceException.
	 */
	protected static final int TARGET_DEVICE = 0;
	protected static final int CONTROLLER = 1;
	protected static final int CHANGE = 2;
	protected static final int ABTERM = 3;
	protected static final int HOST = 4;


	protected static Message msg2 = new Message("com.hp.HpPanDev.Array2001Obj.logging_strings");


	public void setHeaderDate( Date d ) {
		HeaderDate = d;
	}

	public Date getHeaderDate( ) {
		return HeaderDate;
	}

	public void setOurSequenceNumber(long num) {
		OurSequenceNumber = num;
	}
	public long getOurSequenceNumber() {
		return OurSequenceNumber;
	}
	public void setEHDeviceType(String str) {
		EHDeviceType = str;
	}
	public String getEHDeviceType() {
		return EHDeviceType;
	}
	public void setEHDeviceName(String str) {
		EHDeviceName = str;
	}
	public String getEHDeviceName() {
		return EHDeviceName;
	}
	public void setEHDeviceUniqueName(String str) {
		EHDeviceUniqueName = str;
	}
	public String getEHDeviceUniqueName() {
		return EHDeviceUniqueName;
	}

	public int getHeaderEventLength() {
		return HeaderEventLength;
	}

	public int getHeaderPriority() {
		return HeaderPriority;
	}
	public void setHeaderPriority(int i) {
		HeaderPriority = i;
	}

	public int getHeaderEventType() {
		return HeaderEventType;
	}

	public int getHeaderSequenceNumber() {
		return HeaderSequenceNumber;
	}

	public long getHeaderTimeStamp() {
		return HeaderTimeStamp;
	}

	public int getHeaderModuleIdentifier() {
		return HeaderModuleIdentifier;
	}

	public String getHeaderControllerSerialNumber() {
		return HeaderControllerSerialNumber;
	}

	public int getHeaderProcessID() {
		return HeaderProcessID;
	}

	public int getHeaderSlot() {
		return HeaderSlot;
	}

	public LogEntry getLogEntry() {
		return thisLogEntry;
	}

	/**
	 * Module and process ids are printed in hex without padding, so module 0x12 and process 255
	 * give ".../0x12/0xff".
	 */
	public String getHeaderInfo() {

		String headerInfo = NEWLINE+
								msg2.getStrWithDefault("ctrlr_tix", "controller tick              : ")+ HeaderTimeStamp+NEWLINE+
								msg2.getStrWithDefault("sernum_modid_procid", "serialNum/moduleId/processId : ")+
									HeaderControllerSerialNumber.trim() + "/"+ "0x" + Integer.toHexString(HeaderModuleIdentifier).trim() + "/" + "0x" + Integer.toHexString(HeaderProcessID).trim()+
									NEWLINE;

		return headerInfo;
	}

	// builds the log entry for the event body according to its event type
	public LogEntry createLogEvent(int logType, byte galArray[], int sByte, int eByte) 
		throws DeviceException, RemoteException {

		// Each case builds a body parser over the inclusive byte range sByte..eByte and converts
		// it straight away. After the switch, the entry gets the header date, type, sequence,
		// tick, priority as severity, serial, module and process ids, and a responsible controller
		// location of (0xff, 0, slot). The header info is appended to the body text. The casts
		// assume every conversion returns a CPanLogEntry.
		GTrace.trace( this, 2048, "createLogEvent("+logType+","+sByte+","+eByte+")");
		LogEntry le = null;

		switch (logType) {
			case TARGET_DEVICE:
				CLoggingTargetDeviceEvent tde = new CLoggingTargetDeviceEvent(galArray, sByte, eByte);
				le = tde.conversion();
				break;
			case CONTROLLER:
				GTrace.trace( this, 2048, "trying to create a CLoggingControllerEvent");
				CLoggingControllerEvent ce = new CLoggingControllerEvent(galArray, sByte, eByte);
				le = ce.conversion();
				break;
			case CHANGE:
				CLoggingSystemChangeEvent sce = new CLoggingSystemChangeEvent(galArray, sByte, eByte);
				le = sce.conversion();
				break;
			case ABTERM:
				CLoggingAbtermEvent ae = new CLoggingAbtermEvent(galArray, sByte, eByte);
				le = ae.conversion();
				break;
			case HOST:
				CLoggingSoftwareEvent se = new CLoggingSoftwareEvent(galArray, sByte, eByte);
				le = se.conversion();
				break;
			default:
				// Any type outside 0 to 4 ends here, so no entry is produced.
				throw new
					DeviceException(2, 5, "Invalid Log Type, must be 0-5, log type = "+logType);
		}


		// set header values

		((CPanLogEntry)le).setDateTime( getHeaderDate() );
		((CPanLogEntry)le).setType( getHeaderEventType() );
		((CPanLogEntry)le).setText( ((CPanLogEntry)le).getText() + getHeaderInfo() );
		((CPanLogEntry)le).setDeviceSequence( getHeaderSequenceNumber() );
		((CPanLogEntry)le).setControllerTimeStamp( getHeaderTimeStamp() );
		((CPanLogEntry)le).setSeverity( getHeaderPriority() );
		((CPanLogEntry)le).setResponsibleController( new CArrayFruLocation( 0xff, 0, getHeaderSlot())  );

		((CPanLogEntry)le).setControllerSerialNumber( HeaderControllerSerialNumber );
		((CPanLogEntry)le).setModuleId( HeaderModuleIdentifier );
		((CPanLogEntry)le).setProcessId( HeaderProcessID );

		return le;
	}

	public String toString() {

		return (	NEWLINE + 
					"  CLoggingEventHeader Class "+ NEWLINE +
					"    HeaderEventType              = " + HeaderEventType + NEWLINE +
					"    HeaderSequenceNumber         = " + HeaderSequenceNumber + NEWLINE +
					"    HeaderTimeStamp              = " + HeaderTimeStamp + NEWLINE +
					"    Headerdate                   = " + HeaderDate + NEWLINE +
					"    HeaderModuleIdentifier       = " + HeaderModuleIdentifier + NEWLINE +
					"    HeaderControllerSerialNumber = " + HeaderControllerSerialNumber + NEWLINE +
					"    HeaderProcessID              = " + HeaderProcessID + NEWLINE +
					"    HeaderSlot                   = " + HeaderSlot + NEWLINE +
					"    HeaderEventLength            = " + HeaderEventLength + NEWLINE);
	}
}
