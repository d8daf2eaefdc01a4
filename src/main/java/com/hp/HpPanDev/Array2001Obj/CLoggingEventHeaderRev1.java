/*
 * Decodes the 35-byte revision-1 header at offSet and then builds the log entry for the body that
 * follows it. This layout carries no priority and no date, so HeaderPriority stays 0 and
 * HeaderDate stays null.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;

class CLoggingEventHeaderRev1 extends CLoggingEventHeader {

	private final int HEADER_LENGTH = 35;

	CLoggingEventHeaderRev1() {
	}

	CLoggingEventHeaderRev1(byte galArray[], int offSet) throws DeviceException, RemoteException {

		GTrace.trace( this, 2048, "starting CLoggingEventHeaderRev1("+offSet+")");

		// Only the header bytes are checked here. The body range is left to the body parser's
		// constructor; the controller parser, for one, checks its end byte against the array
		// length.
		if ((galArray.length < offSet+HEADER_LENGTH))
		throw new DeviceException(2, 5, "Not enough data in event page buffer to create CLoggingEventHeaderRev1");

  		// The layout is: byte 0 event type, 1 to 4 sequence, 5 to 10 controller tick, 11 to 12
  		// module id, 13 to 28 serial (16 bytes), 29 to 32 process id, 33 slot and 34 body length.
  		HeaderEventType = CBitOps.getInt(galArray, offSet);
  		HeaderSequenceNumber = CBitOps.getInt(galArray, offSet + 1, offSet + 4);
  		HeaderTimeStamp = CBitOps.getLong(galArray, offSet + 5, offSet + 10);
  		//TODO:  figure out how to do this
  		HeaderDate = null;
  		
  		HeaderModuleIdentifier = CBitOps.getInt(galArray, offSet+11, offSet+12);
  		HeaderControllerSerialNumber = CBitOps.getString(galArray, offSet+13, offSet+28);
  		HeaderProcessID = CBitOps.getInt(galArray, offSet+29, offSet+32);
  		HeaderSlot = CBitOps.getInt(galArray, offSet+33);
  		HeaderEventLength = CBitOps.getInt(galArray, offSet+34);

		eventStartByte = offSet+HEADER_LENGTH;
		// For example, offSet 0 with a body length of 20 gives body bytes 35 to 54.
		eventEndByte = eventStartByte+HeaderEventLength-1;
		thisLogEntry = createLogEvent(HeaderEventType, galArray, eventStartByte, eventEndByte);
		GTrace.trace( this, 2048, "done CLoggingEventHeaderRev1()");

	}
}
