/*
 * Decodes a controller event body from a byte buffer and turns it into a CPanLogEntry. The
 * constructor reads a two-byte event code and five one-byte fields, then renders any trailing
 * bytes as unique information. The header's createLogEvent builds this object for the controller
 * event type and calls conversion at once. conversion looks up a description for the code, formats
 * the location as hex, and picks a FRU location whose depth depends on which location field is
 * first 0xff.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CPanLogEntry;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.LogEntry;

import java.rmi.RemoteException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CLoggingControllerEvent extends CLoggingEvent {

	private int EventCode;
	private int Count;
	private int EnclosureId;
	private int Slot;
	private int Component;
	private int SubComponent;
	private String EventUniqueInformation;

	CLoggingControllerEvent() {
	}

	CLoggingControllerEvent(byte galArray[], int sByte, int eByte) throws DeviceException {


		// At least 7 bytes are required, two for the event code and one for each of the five
		// single-byte fields, and eByte must lie inside the array.
		if (((eByte - sByte) + 1 < 7) || (galArray.length <= eByte))
		throw new DeviceException(2, 5, "Not enough data in galArray to create CLoggingControllerEvent ");

		EventCode = CBitOps.getInt(galArray, sByte+0, sByte+1);
		Count = CBitOps.getInt(galArray, sByte+2);
		EnclosureId = CBitOps.getInt(galArray, sByte+3);
		Slot = CBitOps.getInt(galArray, sByte+4);
		Component = CBitOps.getInt(galArray, sByte+5);
		SubComponent = CBitOps.getInt(galArray, sByte+6);
		// Bytes after offset 7 become unique information. For a body of exactly 7 bytes, start is
		// greater than eByte, so this yields the "none" label.
		EventUniqueInformation =  getEventUniqueInformation(galArray, sByte + 7, eByte);

	}

	LogEntry conversion() throws RemoteException, DeviceException {
		
		CPanLogEntry ce = new CPanLogEntry();

		ce.setLogCode(EventCode);
		// For code 12 the key is "EventCode_12". If that key is missing, the description becomes
		// "UNKNOWN EVENT CODE : 12".
		String key = "EventCode_" + Integer.toString(EventCode);
		String Message1 = msg.getStrWithDefault(key, "UNKNOWN EVENT CODE : " + Integer.toString(EventCode));
		ce.setEventDescription(Message1);
		
		String eidHeader = msg2.getStrWithDefault("eid_slot_comp_sub", "enclosureId/slot/component/subcomponent : ");
		// Values below 16 get an extra zero so they show as two hex digits. For example, 5 prints
		// as "0x05" and 0x1a prints as "0x1a".
		eidHeader += ((EnclosureId<16) ? "0x0":"0x")+Integer.toHexString(EnclosureId).trim()+"/"
					+((Slot<16) ? "0x0":"0x")+Integer.toHexString(Slot).trim()+"/"
					+((Component<16) ? "0x0":"0x")+Integer.toHexString(Component).trim()+"/"
					+((SubComponent<16) ? "0x0":"0x")+Integer.toHexString(SubComponent).trim();

		ce.setEidInfo(eidHeader);
		ce.setEventUniqueInfo( EventUniqueInformation );
		// The unique information already starts with its own newline or header. The header's
		// createLogEvent appends the controller tick and serial text to this text later.
		ce.setText( Message1 + NEWLINE + EventUniqueInformation + eidHeader);
		ce.setCount(Count);

		CArrayFruLocation cgfl = null;
		try {
			// 0xff marks a level as unspecified, and the first such field cuts the location short.
			// For example, Slot 3 with Component 0xff gives a location of enclosure and slot only.
			if ( Slot == 0xff ) {
				cgfl = new CArrayFruLocation(0xff, EnclosureId );
			} else if ( Component == 0xff ) {
				cgfl = new CArrayFruLocation(0xff, EnclosureId, Slot );
			} else if ( SubComponent == 0xff ) {
				cgfl = new CArrayFruLocation(0xff, EnclosureId, Slot, Component );
			} else {
				cgfl = new CArrayFruLocation(0xff, EnclosureId, Slot, Component, SubComponent);
			}
		}
		// if no valid fru location can be created, no location is returned
		catch (DeviceException de) {
			// A location that cannot be built leaves the entry without a FRU location instead of
			// failing the whole conversion.
			cgfl = null;
		}

		ce.setFruLocation ( cgfl );
			
		return ce;

	}


	int getEventCode() {
		return EventCode;
	}

	int getCount() {
		return Count;
	}

	int getEnclosureId() {
		return EnclosureId;
	}

	int getSlot() {
		return Slot;
	}

	int getComponent() {
		return Component;
	}

	int getSubComponent() {
		return SubComponent;
	}

	String getEventUniqueInformation() {
		return EventUniqueInformation;
	}

	public String toString() {
		return (NEWLINE + NEWLINE +
			    "CLoggingControllerEvent "+ NEWLINE +
				"  Controller Event Class "+ NEWLINE +
				"    EventCode              = "+EventCode+ NEWLINE +
				"    Count                  = "+Count+ NEWLINE +
				"    EnclosureId            = " + EnclosureId + NEWLINE +
				"    Slot                   = " + Slot + NEWLINE +
				"    Component              = " + Component + NEWLINE +
				"    SubComponent           = " + SubComponent + NEWLINE +
				"    EventUniqueInformation = "+EventUniqueInformation + NEWLINE);
	}

	/**
	 * Prints the messages for keys EventCode_0 to EventCode_2. The catch sits outside the loop, so
	 * the first missing key ends the loop and prints the exception message.
	 */
	public static void main(java.lang.String[] args) {
		// test of getting the constants
        try {
            ResourceBundle b = ResourceBundle.getBundle("com.hp.HpPanDev.Array2001Obj.logging");
			for ( int i=0; i < 3; i++ ) {
				// make properties key
				String key = "EventCode_" + Integer.toString(i);

				// get message
				String Message = b.getString(key);

	        	System.out.println(Message);
            }
        } catch (MissingResourceException m) {
            System.out.println(m.getMessage());
        }
	}
}
