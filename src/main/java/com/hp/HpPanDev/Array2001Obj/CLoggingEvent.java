/*
 * Base for event body parsers. Subclass constructors decode the body bytes, and conversion turns
 * them into a LogEntry. The shared message lookups and getEventUniqueInformation give every
 * subclass the same way to render the body's free-form tail, either as text or as a hex dump.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.LogEntry;
import com.hp.PanUtils.HexAsciiDisplay;
import com.hp.PanUtils.Message.Message;

import java.rmi.RemoteException;

abstract class CLoggingEvent {

	protected long OurSequenceNumber;
	protected String EHDeviceType;
	protected String EHDeviceName;
	protected String EHDeviceUniqueName;

	protected static Message msg = new Message("com.hp.HpPanDev.Array2001Obj.logging");
	protected static Message msg2 = new Message("com.hp.HpPanDev.Array2001Obj.logging_strings");
	public static final String NEWLINE = System.getProperty("line.separator");

	abstract LogEntry conversion() throws RemoteException, DeviceException;

	/**
	 * start and end are inclusive. If every byte is printable ASCII (0x20 to 0x7e), tab, LF or CR,
	 * the range comes back as text between newlines. Otherwise it comes back as a labelled hex
	 * dump, and an empty range gives the "none" label. Java bytes are signed, so values of 0x80
	 * and above are negative, fail the 0x20 test, and force the hex dump.
	 */
	public String getEventUniqueInformation (byte[] array, int start, int end) {

		// be sure that the entire buffer can be converted to
		// printable values
		String EventUniqueInformation = null;

		if ( start <= end ) {
			
			boolean allPrintable = true;
			int ending = end + 1;
			// The loop stops at the first non-printable byte, since one such byte decides the
			// format.
			for ( int i=start; ((i < ending) && (allPrintable)); i++ ) {
				// nl, tab, and cr are ok too..
				if (((array[i]<0x20) || (array[i] > 0x7e) ) && 
					( (array[i]!=0x09) && (array[i]!=0x0a) && (array[i]!=0x0d) ) ) { 
					allPrintable = false;
				}
			}
			String EventUniqueInfoHeader = null;
			if ( allPrintable )
				EventUniqueInfoHeader = NEWLINE;
			else
				EventUniqueInfoHeader = msg2.getStrWithDefault("event_unique_data_hex", "hex dump") + NEWLINE;
			// if it is printable return it as a string
			if ( allPrintable )
				EventUniqueInformation = EventUniqueInfoHeader + CBitOps.getString(array, start, end) + NEWLINE;
			else {
				// ending - start is end - start + 1. For example, start 7 and end 10 give a 4-byte
				// copy.
				byte[] buf = new byte[ending - start];
				System.arraycopy(array, start, buf, 0, buf.length);
				EventUniqueInformation = EventUniqueInfoHeader + HexAsciiDisplay.printToString(buf, buf.length);
			}
		} else {
			EventUniqueInformation = msg2.getStrWithDefault("event_unique_data_none", "none") + NEWLINE;
		}
		return EventUniqueInformation;
	}

}
