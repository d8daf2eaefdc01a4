/*
 * Decodes the 41-byte revision-2 header at offSet. The first byte holds both a priority and the
 * event type, and a time entry supplies both the controller tick and a Date. The constructor then
 * remaps the priority to a severity and builds the log entry for the body that follows.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class CLoggingEventHeaderRev2 extends CLoggingEventHeader {

	private final int HEADER_LENGTH = 41;

	CLoggingEventHeaderRev2() {
	}

	CLoggingEventHeaderRev2(byte galArray[], int offSet) throws DeviceException, RemoteException {

		if (galArray.length < (offSet+HEADER_LENGTH))
			throw new DeviceException(2, 5, "Not enough data in event page buffer to create CLoggingEventHeaderRev2");

  		// The first byte is read twice with different bit arguments, bits 7 to 4 for priority and
  		// bits 3 to 0 for event type.
  		HeaderPriority = CBitOps.getInt(galArray, offSet, 7, offSet, 4);
  		HeaderEventType = CBitOps.getInt(galArray, offSet, 3, offSet, 0);
  		
  		HeaderSequenceNumber = CBitOps.getInt(galArray, offSet+1, offSet+4);
		
  		// The time entry occupies offsets 5 to 16, because the module id starts at 17.
  		CLoggingTimeEntry timeEntry = new CLoggingTimeEntry( galArray, offSet + 5 );
  		HeaderTimeStamp = timeEntry.getTimeCounter();
  		HeaderDate = timeEntry.getDate(); 
  		
  		HeaderModuleIdentifier = CBitOps.getInt(galArray, offSet+17, offSet+18);
  		HeaderControllerSerialNumber = CBitOps.getString(galArray, offSet+19, offSet+34);
  		HeaderProcessID = CBitOps.getInt(galArray, offSet+35, offSet+38);
  		HeaderSlot = CBitOps.getInt(galArray, offSet+39);
  		HeaderEventLength = CBitOps.getInt(galArray, offSet+40);

  		// This must run before createLogEvent, which copies HeaderPriority into the entry as its
  		// severity.
  		HeaderPriority = remapPriorityToSeverity(HeaderPriority);

		eventStartByte = offSet+HEADER_LENGTH;
		eventEndByte = eventStartByte+HeaderEventLength-1;
		thisLogEntry = createLogEvent(HeaderEventType, galArray, eventStartByte, eventEndByte);

	}

	/**
	 * Values 0 to 4 pass through unchanged. Every other value, including 255, becomes 0.
	 */
	private int remapPriorityToSeverity(int Priority)  {
		/* 	Remap priority returned to us in logs to a severity in the range 0 - 4; anything else becomes 0 */
		int Severity = 0;
		switch (Priority) {
			case 0:
				Severity = 0;
				break;
			case 1:
				Severity = 1;
				break;
			case 2:
				Severity = 2;
				break;
			case 3:
				Severity = 3;
				break;
			case 4:
				Severity = 4;
				break;
			case 255:
				Severity = 0;
				break;
			default:
				Severity = 0;
				break;
		}
		return Severity;
	}
}
