package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CPanLogEntry;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.LogEntry;

import java.rmi.RemoteException;

/** 
 * <p>A Target Device Event is an event the originates from the device on the other end of 
 * the fibre channel cable.</p>
 *
 */
class CLoggingTargetDeviceEvent extends CLoggingEvent {

    private int EventCode;
    private int Count;
    private int LoopPair;
    private int EnclosureId;
    private int Slot;
    private String TargetPortWWN;
    private String TargetProductRevision;
    private int TargetSenseKey;
    private int TargetASC;
    private int TargetASCQ;
    private int TargetPhysicalLBA;

    /**
     * Constructor for CLoggingTargetDeviceEvent.
     */
    CLoggingTargetDeviceEvent() {
    }

    /**
     * <p>Constructor for CLoggingTargetDeviceEvent.  This represents 
     * an error reported by the device on the other end of the fibre channel cable.</p>
     *
     * @param  buf    byte array
     * @param  sByte  start byte
     * @param  eByte  end byte
     */
    CLoggingTargetDeviceEvent(byte [] buf, int sByte, int eByte) throws DeviceException {
        //
        // Validate parameters
        //
        //         EventCode(+0):2  
        //         Count(+2):1  
        //         LoopPair(+3):1  
        //         EnclosureId(+4):1 
        //         Slot(+5):1  
        //         TargetPortWWN(+6):8  
        //         TargetProductRevision(+14):4  
        //         TargetSenseKey(+18):1  
        //         TargetASC(+19):1  
        //         TargetASCQ(+20):1  
        //         TargetPhysicalLBA(+21):4
        //

        if (eByte-sByte+1>=25 && buf.length >= eByte) {
            // Needs the full 25-byte layout listed above. The physical LBA is the last field, at
            // +21..+24.
            EventCode = CBitOps.getInt(buf, sByte+0, sByte+1);
            Count = CBitOps.getInt(buf, sByte+2);
            LoopPair = CBitOps.getInt(buf, sByte+3);
            EnclosureId = CBitOps.getInt(buf, sByte+4);
            Slot = CBitOps.getInt(buf, sByte+5);
            // The 8 WWN bytes become 16 uppercase hex characters.
            TargetPortWWN = convertTargetPortWWN(buf, sByte+6, sByte+13);
            TargetProductRevision = CBitOps.getString(buf, sByte+14, sByte+17);
            TargetSenseKey = CBitOps.getInt(buf, sByte+18);
            TargetASC = CBitOps.getInt(buf, sByte+19);
            TargetASCQ = CBitOps.getInt(buf, sByte+20);
            TargetPhysicalLBA = CBitOps.getInt(buf, sByte+21, sByte+24);
        }
        else
            throw new DeviceException(2,
                    5,              // group
                    "Not enough data in event page buffer to create CLoggingTargetDeviceEvent");// msg
    }

    /**
     * This is a conversion method used to convert this array specific source to a LogEntry.
     *
     * @return LogEntry 
     */
    public LogEntry conversion() throws RemoteException, DeviceException {

        CPanLogEntry ce;
        String Message1;

        ce = new CPanLogEntry();
        ce.setLogCode(EventCode);
          
        // Values below 16 get a leading zero, so a sense key of 5 shows as "0x05". Larger values,
        // including most LBAs, are printed unpadded.
        String eventInfo = " Target Sense Key = 0x" + (TargetSenseKey<16 ? "0" : "") + Integer.toHexString(TargetSenseKey) + " -- "+
                "Target ASC = 0x" + (TargetASC<16 ? "0" : "") + Integer.toHexString(TargetASC) + " -- "+
                "Target ASCQ = 0x" + (TargetASCQ<16 ? "0" : "") + Integer.toHexString(TargetASCQ) + " -- "+
                "Target Physical LBA = 0x" + (TargetPhysicalLBA<16 ? "0" : "") + Integer.toHexString(TargetPhysicalLBA) + " -- ";
          
        ce.setEventUniqueInfo(eventInfo);
                    
        Message1 = msg.getStrWithDefault("EventCode_" + EventCode, "UNKNOWN EVENT CODE : " + EventCode);
        ce.setEventDescription(Message1);
        String eidHeader = msg2.getStrWithDefault("loop_eid_slot","loop/enclosureId/slot : ");
        eidHeader = eidHeader + (LoopPair<16 ? "0x0" : "0x") + Integer.toHexString(LoopPair).trim() + "/"
                    + (EnclosureId<16 ? "0x0" : "0x") + Integer.toHexString(EnclosureId).trim() + "/"
                    + (Slot<16 ? "0x0" : "0x") + Integer.toHexString(Slot).trim();
        ce.setEidInfo(eidHeader);
        
        // The text starts with the sense data, then the description, then the location header.
        ce.setText(eventInfo + Message1 + eidHeader);
        // Count is the single byte at +2 of the event.
        ce.setCount(Count);
          CArrayFruLocation cgfl = null;
          try {
               // A slot of 0xFF is passed as -1. When the constructor rejects the values, the
               // location stays null.
               cgfl = new CArrayFruLocation( LoopPair, EnclosureId, Slot == 0xFF ? CArrayFruLocation.UNUSED_FIELD : Slot);
          } catch (DeviceException frulocde){
            //ignore if the device do not have location information
          }
          ce.setFruLocation(cgfl);

        return (ce); // LogEntry 
    }

    //+--------------------------------------------------------------------------+
    //| Target Device Event Getters                                              |
    //+--------------------------------------------------------------------------+
    /**
     * get event code
     * @return EventCode
     */
    int getEventCode()
    {
        return EventCode;
    }

    /**
     * get count
     * @return Count
     */
    int getCount()
    {
        return Count;
    }

    /**
     * get loop pair
     * @return LoopPair
     */
    int getLoopPair()
    {
        return LoopPair;
    }

    /**
     * get enclosure id
     * @return EnclosureId
     */
    int getEnclosureId()
    {
        return EnclosureId;
    }

    /**
     * get slot id
     * @return Slot
     */
    int getSlot()
    {
        return Slot;
    }

    /**
     * get target port wwn
     * @return TargetPortWWN
     */
    String getTargetPortWWN() 
    {
        return TargetPortWWN;
    }

    /**
     * This method converts the given bytes into an uppercase hex string.
     */
    String convertTargetPortWWN( byte[] array, int startbyte, int endbyte ) {

        // Two characters per byte, so 16 fits the 8-byte WWN without growing.
        StringBuffer portWWN = new StringBuffer( 16 );

        for( int i = startbyte; i <= endbyte; i++ ) {
            // Masking after the shift drops sign extension from negative bytes, so byte 0xA5
            // yields "A5" rather than a negative value.
            portWWN.append( Integer.toHexString( ( array[i] >> 4 ) & 0xF ).toUpperCase() );
            portWWN.append( Integer.toHexString( array[i] & 0xF ).toUpperCase() );
        }

        return portWWN.toString();
    }

    /**
     * get target product revision number
     * @return TargetProductRevision
     */
    String getTargetProductRevision() {
        return TargetProductRevision;
    }

    /**
     * get target sensekey
     * @return TargetSenseKey
     */
    int getTargetSenseKey() {
        return TargetSenseKey;
    }

    /**
     * get target ASC
     * @return TargetASC
     */
    int getTargetASC() {
        return TargetASC;
    }

    /**
     * get target ASCQ
     * @return TargetASCQ
     */
    int getTargetASCQ() {
        return TargetASCQ;
    }

    /**
     * get target physical LBA
     * @return TargetPhysicalLBA
     */
    long getTargetPhysicalLBA() {
        // Widens the stored int. The 4-byte LBA read into an int can come back negative when its
        // top bit is set.
        return TargetPhysicalLBA;
    }

    /**
     * gets a string representation of the CLoggingTargetDeviceEvent
     * @return String representation of CLoggingTargetDeviceEvent
     */
    public String toString() {

        return (NEWLINE + NEWLINE + "CLoggingTargetDeviceEvent " + NEWLINE
                + "  Target Device Event Class"               + NEWLINE
                + "    EventCode             = " + EventCode              + NEWLINE
                + "    Count                 = " + Count                  + NEWLINE
                + "    LoopPair              = " + LoopPair               + NEWLINE
                + "    EnclosureId           = " + EnclosureId            + NEWLINE
                + "    Slot                  = " + Slot                   + NEWLINE
                + "    TargetPortWWN         = " + TargetPortWWN          + NEWLINE
                + "    TargetProductRevision = " + TargetProductRevision  + NEWLINE
                + "    TargetSenseKey        = " + TargetSenseKey         + NEWLINE
                + "    TargetASC             = " + TargetASC              + NEWLINE
                + "    TargetASCQ            = " + TargetASCQ             + NEWLINE
                + "    TargetPhysicalLBA     = " + TargetPhysicalLBA      + NEWLINE);
    }

}   // end class CLoggingTargetDeviceEvent
