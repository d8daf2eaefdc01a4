package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CPanLogEntry;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.LogEntry;

import java.rmi.RemoteException;

/**
 * A system change event is when a device in the enclosure is added or removed
 * live, like drives or power supply units.
 *
 */

class CLoggingSystemChangeEvent extends CLoggingEvent {


    
    private int EventCode;
    private int LoopPair;
    private int EnclosureId;
    private int Slot;
    private int Component;
    private String EventUniqueInformation;

    
    /**
     * Constructor for CLoggingSystemChangeEvent.
     */
    CLoggingSystemChangeEvent() {
    }

    
    /**
     * Constructor for CLoggingSystemChangeEvent.  This represents a change in the system such as 
     * the addition of a drive to an enclosure.
     *
     * @param  buf    byte array
     * @param  sByte  start byte
     * @param  eByte  end byte
     */
    CLoggingSystemChangeEvent(byte [] buf, int sByte, int eByte) throws DeviceException {

        // Validate parameters             
        if(eByte-sByte+1>=6 && buf.length >= eByte ) {
            // Layout is EventCode in 2 bytes at +0, then one byte each for loop pair, enclosure
            // id, slot and component. Everything from +6 to eByte is unique information, which is
            // why at least 6 bytes are required.
            EventCode               = CBitOps.getInt(buf, sByte+0, sByte+1);
            LoopPair                = CBitOps.getInt(buf, sByte+2);
            EnclosureId             = CBitOps.getInt(buf, sByte+3);
            Slot                    = CBitOps.getInt(buf, sByte+4);
            Component               = CBitOps.getInt(buf, sByte+5);
            EventUniqueInformation  = getEventUniqueInformation(buf, sByte+6, eByte);
        }
        else
            throw new DeviceException(2, 
                    5,              // group
                    "Not enough data in galArray to create CLoggingSystemChangeEvent ");   // msg
    }

    /** 
     * This is a conversion method used to convert this array specific source to a LogEntry.
     * @return LogEntry
     */
    LogEntry conversion() throws RemoteException, DeviceException {

        CPanLogEntry ce;
        String Message1;

        ce =                    new CPanLogEntry();
        ce.setLogCode(EventCode);
        // An event code missing from the message table falls back to text that still shows the
        // code.
        Message1 =              msg.getStrWithDefault("EventCode_" + EventCode, "UNKNOWN EVENT CODE : " + EventCode);
        ce.setEventDescription(Message1);
        String eidHeader      = msg2.getStrWithDefault("loop_eid_slot_comp","loop/enclosureId/slot/component : ");
        // Each field is shown as at least two hex digits. 5 becomes "0x05" and 26 becomes "0x1a";
        // values of 16 and up get no extra zero.
        eidHeader = eidHeader + (LoopPair<16 ? "0x0" : "0x") + Integer.toHexString(LoopPair).trim() + "/"
                    + (EnclosureId<16 ? "0x0" : "0x") + Integer.toHexString(EnclosureId).trim() + "/"
                    + (Slot<16 ? "0x0" : "0x") + Integer.toHexString(Slot).trim() + "/"
                    + (Component<16 ? "0x0" : "0x") + Integer.toHexString(Component).trim();
        ce.setEidInfo(eidHeader);
		ce.setEventUniqueInfo(EventUniqueInformation);
        // The text joins the description, the unique info and the location header, in that order.
        ce.setText(Message1 + NEWLINE + EventUniqueInformation + eidHeader);
        CArrayFruLocation cgfl = null;
		
		try {
                // A slot of 255 gives a location of loop and enclosure only. Otherwise a component
                // of 255 stops the location at the slot.
                if ( Slot == 255 ){
                    cgfl = new CArrayFruLocation( LoopPair, EnclosureId );
                } else if ( Component == 255 ) {
                    cgfl = new CArrayFruLocation( LoopPair, EnclosureId, Slot );
                } else {
                    cgfl = new CArrayFruLocation( LoopPair, EnclosureId, Slot, Component );
                }
            } catch (DeviceException de){
                //ignore the b/c not every fru have location
            }
        
		// The location is null when no constructor accepted the values.
		ce.setFruLocation(cgfl);

        return (ce); // LogEntry 
    }

    /**
     * get event code
     * @return Event Code
     */
    int getEventCode()
    {
        return EventCode;
    }

    /**
     * get the pair fo loops
     * @return Loop Pair
     */
    int getLoopPair()
    {
        return LoopPair;
    }

    /**
     * get enclosure ID
     * @return EnclosureId
     */
    int getEnclosureId()
    {
        return EnclosureId;
    }

    /**
     * get the slot id
     * @return Slot
     */
    int getSlot()
    {
        return Slot;
    }

    /**
     * get component
     * @return Component
     */
    int getComponent()
    {
        return Component;
    }

    /**
     * get event unique information
     * @return EventUniqueInformation
     */
    String getEventUniqueInformation()
    {
        return EventUniqueInformation;
    }

    /**
     * gets a string representation of the CLoggingSystemChangeEvent
     * @return String representation of CLoggingSystemChangeEvent
     */
    public String toString()
    {
        return (NEWLINE + NEWLINE + "CLoggingSystemChangeEvent " + NEWLINE
                + "  System Change Event Class"               + NEWLINE
                + "    EventCode              = " + EventCode               + NEWLINE
                + "    LoopPair               = " + LoopPair                + NEWLINE
                + "    EnclosureId            = " + EnclosureId             + NEWLINE
                + "    Slot                   = " + Slot                    + NEWLINE
                + "    Component              = " + Component               + NEWLINE
                + "    EventUniqueInformation = " + EventUniqueInformation  + NEWLINE);
    }

}   // class CLoggingSystemChangeEvent
