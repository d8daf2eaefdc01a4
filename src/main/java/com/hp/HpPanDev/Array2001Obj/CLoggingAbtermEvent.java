package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CPanLogEntry;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.LogEntry;

import java.rmi.RemoteException;

// CLoggingAbtermEvent
class CLoggingAbtermEvent extends CLoggingEvent 
{

  // Private members
  private int infoA;                   // Info A  in the first 4 bytes of the event data
  private int infoB;                   // Info B  in the next 4 bytes of the event data
  private String EventUniqueInformation;  // Event unique information in the remaining bytes

  // CLoggingAbtermEvent
  CLoggingAbtermEvent()
  {
  }

  // CLoggingAbtermEvent (byte[] buf,int sByte,int eByte)
  //
  // Constructs a CLoggingAbtermEvent object from input buf.
  //
  // INPUTS:
  //   byte[] buf -  event page buffer
  //   int sByte  -  first byte of the event data
  //   int eByte  -  last byte of the event data
  CLoggingAbtermEvent(byte[] buf,
                      int sByte,
                      int eByte) throws DeviceException
  {
    // Requires at least 8 bytes, for the two 4-byte info words; eByte is inclusive, so sByte 0 and
    // eByte 7 gives exactly 8.
    if((eByte - sByte + 1) < 8)
      {
        throw new DeviceException(2,
                                  5,
                                  "Not enough data in event page buffer to create CLoggingAbtermEvent");
      }
    else if(buf.length < eByte)
      {
        throw new DeviceException(2,
                                  5,
                                  "Not enough data in event page buffer to create CLoggingAbtermEvent");
      }
    else
      {
        // Bytes sByte..sByte+3 give infoA and sByte+4..sByte+7 give infoB; everything from sByte+8
        // to eByte is the unique information.
        infoA = CBitOps.getInt(buf,sByte + 0,sByte + 3);
        infoB = CBitOps.getInt(buf,sByte + 4,sByte + 7);
        EventUniqueInformation =
	  getEventUniqueInformation(buf,sByte + 8, eByte);
      }
  }

  // conversion
  LogEntry conversion() throws RemoteException, DeviceException
  {
    // Create a log entry object
    CPanLogEntry ce = new CPanLogEntry();
   
    ce.setLogCode(0);
    
    // A leading zero pads only single hex digits, so 5 prints as "0x05" and 0x1a as "0x1a";
    // negative values print as eight hex digits.
    String eventInfo = " Info A = 0x" + (infoA < 16 ? "0" : "") +
      Integer.toHexString(infoA)+" -- Info B = 0x" + (infoB < 16 ? "0" : "") +
      Integer.toHexString(infoB);
 
    ce.setEventDescription(eventInfo);
    ce.setEventUniqueInfo(EventUniqueInformation);

    ce.setText(eventInfo + NEWLINE +
               EventUniqueInformation);

    // A null FRU location means the entry is not tied to a specific FRU.
    ce.setFruLocation(null);
    return ce;
  }

  // getinfoA
  int getinfoA() {return(infoA);}

  // getinfoB
  int getinfoB() {return(infoB);}

  // getEventUniqueInformation
  String getEventUniqueInformation() {return(EventUniqueInformation);}

  // toString
  public String toString()
  {
    // Here infoA is labelled ModuleId and infoB AbtermId, printed in decimal rather than the hex
    // used by conversion.
    return(NEWLINE+NEWLINE+"CLoggingAbtermEvent "+ NEWLINE +
           "  AbTerm Event Class"+NEWLINE+
           "    ModuleId               = "+infoA+NEWLINE +
           "    AbtermId               = "+infoB+NEWLINE +
           "    EventUniqueInformation = "+EventUniqueInformation+NEWLINE);
  } 
}
