package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.ConfigParams.PanConfigParams;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.util.BitSet;
import java.util.Calendar;

/**
 * This class holds per-bridge state that the parse and command methods share: the subsystem
 * revision, capability level and timeout override. The inner page classes read and write it
 * through CBridge.this, so one instance should serve one bridge at a time.
 */
public class CBridge {

    private int discSubsysRev = 0;
    private int arrayEnclosureType = 0;
    private int capabilityLevel = -1;		//class init value
    private boolean is_7110_7410 = false;

    private boolean overRideTimeout = false;
    private int overRideTimeoutValue = 0;

    //--------------------------------------------------------------------
    /**
     * This command is used for downloading microcode to devices within
     * the bridge.
     *
     * @param  BufferID	The buffer used to download the code.
     * @param  Priority	The priority of the download.
     * @param  OnLine	True to perform the download online.
     * @param  Data	The byte[] containing the code file to be written.
     */
    public void universalWriteBuffer(int BufferID, int Priority, boolean OnLine,
                                     byte[] Data) throws DeviceException {
        byte[] Cdb = new byte[10];
        Cdb[0] = (byte)0x3B;
        Cdb[1] = (byte)1;
        Cdb[2] = 0;
        Cdb[3] = 0;
        Cdb[4] = 0;
        // Bytes 5..8 hold the big-endian 32-bit length of the microcode image.
        Cdb[5] = (byte)((Data.length >> 24) & 0xFF);
        Cdb[6] = (byte)((Data.length >> 16) & 0xFF);
        Cdb[7] = (byte)((Data.length >> 8) & 0xFF);
        Cdb[8] = (byte)(Data.length & 0xFF);
        Cdb[9] = 0;

        // Tell sendCmd() that we want a longer timeout
        overRideTimeout = true;
        // The timeout comes from the DOWNLOAD_UNIVERSAL_TIMEOUT key and defaults to "120". A
        // non-numeric value throws NumberFormatException before any command is sent.
        overRideTimeoutValue = Integer.parseInt(
                                   PanConfigParams.getKeyValue("DOWNLOAD_UNIVERSAL_TIMEOUT","120"));
        GTrace.trace(this, 64, "overRideTimeoutValue: " +
                     overRideTimeoutValue);

        // BufferID and Priority are packed into bit fields of byte 2. Bit 0 of the same byte is
        // left for the online flag.
        CBitOps.setByte((byte)BufferID, Cdb, 2, 7, 2, 5);
        CBitOps.setByte((byte)Priority, Cdb, 2, 4, 2, 2);
        if(OnLine) {
            Cdb[2] |= 0x01;
        }
        sendCmd(Cdb, (short)2, Data, Data.length, (short)0);
        overRideTimeout = false;
    }
    //--------------------------------------------------------------------
    /**
     * Writes a max 64K chunk of scratch memory to the Bridge.
     *
     * @param  Data	The byte[] to be written, max length 65535 bytes.
     *
     * throws DeviceException
     */
    public void writeScratch(byte[] Data) throws DeviceException {
        // The length must fit the 16-bit field in bytes 7..8. Data of exactly 65535 bytes is
        // accepted.
        if(Data.length > 65535) {
            throw new DeviceException(2, 1,
                                      "To much data to xfer");
        }

        byte[] Cdb = new byte[10];
        Cdb[0] = (byte)0xFD;
        Cdb[1] = (byte)0x1F;
        Cdb[2] = 0x01;
        Cdb[3] = 0;
        Cdb[4] = 0;
        Cdb[5] = 0;
        Cdb[6] = 0;
        Cdb[7] = (byte)((Data.length >> 8) & 0xFF);
        Cdb[8] = (byte)(Data.length & 0xFF);
        Cdb[9] = 0;

        sendCmd(Cdb, (short)2, Data, Data.length, (short)0);
    }

    //--------------------------------------------------------------------
    /**
     * Sets the volume set revision level
     *
     * @param	revision	1 &lt;= revision &lt;= 2
     *
     * throws DeviceException
     */
    public void setVolumeSetRevision(int revision) throws DeviceException {
        // Only revisions 1 and 2 are accepted, and the value is carried in byte 3.
        if(revision < 1 || revision > 2) {
            throw new DeviceException(2, 1,
                                      "setVolumeSetRevision(" + revision + ") is out of range");
        }

        byte[] Cdb = new byte[10];
        Cdb[0] = (byte)0xFD;
        Cdb[1] = (byte)0x1F;
        Cdb[2] = 0;
        Cdb[3] = (byte)(revision&0xFF);
        Cdb[4] = 0;
        Cdb[5] = 0;
        Cdb[6] = 0;
        Cdb[7] = 0;
        Cdb[8] = 0;
        Cdb[9] = 0;

        sendCmd(Cdb, (short)1, null, 0, (short)0);
    }

    //--------------------------------------------------------------------
    /**
     * Sets the real time clock which is used by the battery backed up NVRAM.
     *
     * @param   rtc	A Calendar object containing the date/time to set the RTC to.
     */
    public void setRealTimeClock(Calendar rtc) throws DeviceException {
        byte[] cdb = new byte[16];
        int xferLen = 8;
        int dayOfWeek = 0;

        dayOfWeek = rtc.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers the days Sunday=1 through Saturday=7, while the bridge uses Monday=1
        // through Sunday=7. Subtracting one maps Monday 2 to 1, and Sunday's 0 wraps to 7.
        if(--dayOfWeek == 0) {
            dayOfWeek = 7;
        }

        cdb[0] = (byte)0xF9;
        cdb[1] = (byte)1;
        cdb[2] = (byte)(rtc.get(Calendar.SECOND) & 0xFF);
        cdb[3] = (byte)(rtc.get(Calendar.MINUTE) & 0xFF);
        cdb[4] = (byte)(rtc.get(Calendar.HOUR_OF_DAY) & 0xFF);
        cdb[5] = (byte)(dayOfWeek & 0xFF);
        cdb[6] = (byte)(rtc.get(Calendar.DAY_OF_MONTH) & 0xFF);
        // The 0-based Calendar month becomes 1..12 for the bridge.
        cdb[7] = (byte)((rtc.get(Calendar.MONTH)&0xFF) + 1);
        // The year is sent big-endian over bytes 8..9.
        cdb[8] = (byte)((rtc.get(Calendar.YEAR) >> 8) & 0xFF);
        cdb[9] = (byte)(rtc.get(Calendar.YEAR)&0xFF);
        cdb[10] = 0;
        cdb[11] = 0;
        cdb[12] = 0;
        cdb[13] = 0;
        cdb[14] = (byte)xferLen;
        cdb[15] = 0;

        sendCmd(cdb, (short)3, null, xferLen, (short)0);
    }
    //--------------------------------------------------------------------
    /**
     * Retrieves the RealTimeClock from the Bridge
     *
     * @return		A Calendar object containing the current Bridge RTC time/date.
     */
    public Calendar getRealTimeClock() throws DeviceException {
        byte[] cdb = new byte[16];
        int xferLen = 8;
        int year = 0;
        int dayOfWeek = 0;
        cdb[0] = (byte)0xF9;
        cdb[1] = (byte)0;
        cdb[2] = (byte)0;
        cdb[3] = (byte)0;
        cdb[4] = (byte)0;
        cdb[5] = (byte)0;
        cdb[6] = (byte)0;
        cdb[7] = (byte)0;
        cdb[8] = (byte)0;
        cdb[9] = (byte)0;
        cdb[10] = 0;
        cdb[11] = 0;
        cdb[12] = 0;
        cdb[13] = 0;
        cdb[14] = (byte)xferLen;
        cdb[15] = 0;

        byte[] buff = sendCmd(cdb, (short)3, null, xferLen, (short)0);

        // Fields not set below, such as milliseconds, keep their values from the local current
        // time.
        Calendar rtc = Calendar.getInstance();

        // The year is a big-endian 16-bit value, so 0x07 0xD0 gives 2000. Masking keeps the sign
        // bit of the byte out of the result.
        year = ((buff[6]<<8)&0xFF00)+(buff[7]&0xFF);
        dayOfWeek = buff[3];
        // This is the reverse of the mapping in setRealTimeClock: the bridge's Monday=1..Sunday=7
        // becomes Calendar's Sunday=1..Saturday=7, with 7+1=8 wrapping to Sunday=1.
        ++dayOfWeek;
        if(dayOfWeek == 8) {
            dayOfWeek = 1;
        }

        // The other fields are sign-extended raw bytes. Values of 128 and above would come out
        // negative.
        rtc.set(Calendar.SECOND, buff[0]);
        rtc.set(Calendar.MINUTE, buff[1]);
        rtc.set(Calendar.HOUR_OF_DAY, buff[2]);
        rtc.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        rtc.set(Calendar.DAY_OF_MONTH, buff[4]);
        // The bridge sends months 1..12 and Calendar.MONTH is 0-based. setRealTimeClock adds the
        // one back.
        rtc.set(Calendar.MONTH, buff[5]-1);
        rtc.set(Calendar.YEAR, year);

        return(rtc);
    }

    //--------------------------------------------------------------------
    /**
     * Retrieves the port parameters for the bridge.
     */
    public ReadPortData[] readPortParameters() throws DeviceException, RemoteException {
        int HEADER_LEN = 3;
        int FC_DESCRIPTOR_LEN = 22;
        int VFP_DESCRIPTOR_LEN = 8;

        int dataLen, numFCPorts, vfpPortsLen, numVfpPorts, numPorts;
        int xferLen = 4;
        byte[] cdb = new byte[10];
        cdb[0] = (byte)0xFC;
        cdb[1] = (byte)0x02;
        cdb[2] = (byte)0xFF;
        cdb[3] = (byte)0x00;
        cdb[4] = (byte)0xFF;
        cdb[5] = (byte)0xFF;
        cdb[6] = (byte)0xFF;
        cdb[7] = 0;
        cdb[8] = (byte)(xferLen & 0xFF);
        cdb[9] = 0;

        byte[] buff = sendCmd(cdb, (short)3, null, xferLen, (short)0);
        // The first call asks for only 4 bytes so the reply's data length field can be read. The
        // header length is then added to give the full transfer size for the second call.
        xferLen = CBitOps.getInt(buff, 1, 7, 2, 0);
        xferLen += HEADER_LEN;

        cdb[7] = (byte)((xferLen >> 8) & 0xFF);
        cdb[8] = (byte)(xferLen & 0xFF);

        // The same CDB is sent again with the full length in bytes 7..8. The reply then holds the
        // header followed by every port descriptor.
        buff = sendCmd(cdb, (short)3, null, xferLen, (short)0);

        dataLen = CBitOps.getInt(buff, 1, 7, 2, 0);
        // No descriptors reported gives an empty array, never null.
        if(dataLen == 0) {
            return(new ReadPortData[0]);
        } else {
            // Find out how many multi-byte buffers are in the buff array
            numFCPorts = dataLen / FC_DESCRIPTOR_LEN;
            // Descriptors are split by size alone: whole 22-byte blocks count as FC ports and the
            // remainder counts as 8-byte VFP ports. For example, dataLen 60 gives 2 FC ports (44
            // bytes) and the 16 left over give 2 VFP ports. This holds only if every FC descriptor
            // comes before the VFP ones and the VFP total stays under 22 bytes.
            vfpPortsLen = dataLen % FC_DESCRIPTOR_LEN;
            numVfpPorts = vfpPortsLen / VFP_DESCRIPTOR_LEN;
            numPorts = numFCPorts + numVfpPorts;

            ReadPortData[] data = new ReadPortData[numPorts];
            for(int i=0, index=HEADER_LEN; i<numPorts; i++) {
                data[i] = new ReadPortData();
                data[i].copy(buff, index);
                // Each descriptor's byte 5 holds the length of the bytes after its six-byte fixed
                // part, so the next one starts at index + length + 6. For a 22-byte FC descriptor
                // that byte is 16 (6 + 16 = 22). For an 8-byte VFP descriptor it is 2 (6 + 2 = 8).
                // A length above 127 reads as negative because byte is signed.
                index += buff[index + 5] + 6;
            }
            return(data);
        }
    }
    //--------------------------------------------------------------------
    /**
     * Sets the port options for the bridge.
     *
     * @param data the ReadPortData to set the data from
     */
    public void setPortParameters(ReadPortData data) throws DeviceException, RemoteException {
        // The size of the payload is decided by set(): 7 bytes for a VFP-style entry and 14
        // otherwise. Bytes 7..8 carry that size.
        byte[] buff = data.set();
        byte[] cdb = new byte[10];
        cdb[0] = (byte)0xFD;
        cdb[1] = (byte)0x1F;
        cdb[2] = (byte)3;
        cdb[3] = 0;
        cdb[4] = 0;
        cdb[5] = 0;
        cdb[6] = 0;
        cdb[7] = (byte)((buff.length >> 8) & 0xFF);
        cdb[8] = (byte)(buff.length & 0xFF);
        cdb[9] = 0;
        sendCmd(cdb, (short)2, buff, buff.length, (short)0);
    }

    //--------------------------------------------------------------------
    /**
     * Sets the port options for the bridge.
     *
     * @param ReDef a boolean indicating that the ports should be reset
     * to their defaults
     */
    public void setPortParameters(boolean ReDef) throws DeviceException, RemoteException {
        byte[] buff = new byte[1];
        byte[] cdb = new byte[10];
        cdb[0] = (byte)0xFD;
        cdb[1] = (byte)0x1F;
        cdb[2] = (byte)3;
        cdb[3] = 0;
        cdb[4] = 0;
        cdb[5] = 0;
        cdb[6] = 0;
        cdb[7] = (byte)((buff.length >> 8) & 0xFF);
        cdb[8] = (byte)(buff.length & 0xFF);
        cdb[9] = 0;
        // Bit 0 of byte 3 asks for the ports to be reset to their defaults. The one-byte payload
        // is padding only.
        if(ReDef) {
            cdb[3] |= 0x01;
        }
        buff[0] = 0;	// Pad byte
        sendCmd(cdb, (short)2, buff, buff.length, (short)0);
    }

    //********************************************************************
    /**
     * This object is used to define the format for read / set Port data
     */
    public class ReadPortData {
        final int PORT_REVISION = 0;
        public int loopPair;
        public int enclosureID;
        public int slot;
        public int component;
        public int subcomponent;
        public int length;
        public int linkTopology;
        public int loopID;
        public int dataRate;
        public int portBehavior;
        public String portWWN;
        public long queueFullThreshold;
        public int vfpBaudRate;
        public int vfpPagingValue;

        public void copy(byte[] buff, int offset) {
            loopPair = CBitOps.getInt(buff, offset, 7, offset, 0);
            enclosureID = CBitOps.getInt(buff, offset+1, 7, offset+1, 0);
            slot = CBitOps.getInt(buff, offset+2, 7, offset+2, 0);
            component = CBitOps.getInt(buff, offset+3, 7, offset+3, 0);
            subcomponent = CBitOps.getInt(buff, offset+4, 7, offset+4, 0);
            length = CBitOps.getInt(buff, offset+5, 7, offset+5, 0);
            // Component 0x90 marks a VFP port with an 8-byte descriptor. Only the baud rate and
            // paging value are read for it, and the FC-only fields are zeroed so stale values are
            // not kept.
            if(component == 0x90) {
                linkTopology = 0;
                loopID = 0;
                dataRate = 0;
                portBehavior = 0;
                portWWN = "";
                queueFullThreshold = 0L;
                vfpBaudRate = CBitOps.getInt(buff, offset+6, 7, offset+6, 0);
                vfpPagingValue = CBitOps.getInt(buff, offset+7, 7, offset+7, 0);
            } else {
                linkTopology = CBitOps.getInt(buff, offset+6, 7, offset+6, 0);
                loopID = CBitOps.getInt(buff, offset+7, 7, offset+7, 0);
                dataRate = CBitOps.getInt(buff, offset+8, 7, offset+8, 0);
                portBehavior = CBitOps.getInt(buff, offset+9, 7, offset+9, 0);
                // The FC descriptor holds the 8-byte WWN in bytes 10..17 and a 4-byte queue-full
                // threshold in bytes 18..21, which together fill the 22-byte descriptor.
                portWWN = CBridge.this.buildWWN(CBitOps.getLong(buff, offset+10,
                                            offset+17));
                queueFullThreshold = CBitOps.getLong(buff, offset+18, offset+21);
                vfpBaudRate = 0;
                vfpPagingValue = 0;
            }
        }

        public byte[] set() {
            int xferLen = 0;
            // A length of 2 means a VFP descriptor as read by copy(). Only the paging value is
            // written, giving a 7-byte buffer. Any other length gives the 14-byte FC form.
            if(length == 2) {
                xferLen = 7;
            } else {
                xferLen = 14;
            }
            byte[] buff = new byte[xferLen];
            // The outgoing layout is shifted by one from the read layout because byte 0 is the
            // revision. The WWN and the baud rate are not sent back.
            buff[0] = (byte)PORT_REVISION;
            CBitOps.setInt(loopPair, buff, 1, 7, 1, 0);
            CBitOps.setInt(enclosureID, buff, 2, 7, 2, 0);
            CBitOps.setInt(slot, buff, 3, 7, 3, 0);
            CBitOps.setInt(component, buff, 4, 7, 4, 0);
            CBitOps.setInt(subcomponent, buff, 5, 7, 5, 0);

            if(length == 2) {
                CBitOps.setInt(vfpPagingValue, buff, 6, 7, 6, 0);
            } else {
                CBitOps.setInt(linkTopology, buff, 6, 7, 6, 0);
                CBitOps.setInt(loopID, buff, 7, 7, 7, 0);
                CBitOps.setInt(dataRate, buff, 8, 7, 8, 0);
                CBitOps.setInt(portBehavior, buff, 9, 7, 9, 0);
                CBitOps.setLong(queueFullThreshold, buff, 10, 13);
            }

            return(buff);
        }
    }

    //*******************************************************************
    public class DataLog {
        final int HeadLen = 12; //Size of header in bytes
        byte[] AccessLog;

        //-------------------------------------------------------
        public void copy(byte[] buff) {

            AccessLog = new byte[buff.length];
            System.arraycopy(buff, 0, AccessLog, 0, buff.length);
        }
    }

    //========================================================================
    /**
     * Inner class for getting the subsystem state.  This object is filled
     * in with information relating to items such as the current time,
     * the last log entry and warning conditions
     */
    public class ChkSubSysState {
        public int SubSysState;
        public BitSet WarnIndic;
        public long CurrentTime;
        public long LastLogEntry;
        public int SubSysCode;
        public int SubSysCap;
        public int RedundancyLevel;
        public String LocalCntrlProductRev;
        public String RemoteCntrlProductRev;
        public long LastEventLogEntryPage2;
        public long LastEventLogEntryPage5;
        public boolean OverCommit;

        //-------------------------------------------------------------
        /**
         * This method is used to copy the data from the Bridge into this
         * object.  This method should never need to be called directly by user
         * code.
         *
         * @param   Buff	The byte[] coming from the Bridge.
         */
        public boolean copy(byte[] Buff) {
            SubSysState = CBitOps.getInt(Buff, 1, 7, 1, 0);
            WarnIndic = CBitOps.getBitSet(Buff, 2, 7, 9, 0);
            CurrentTime = CBitOps.getLong(Buff, 18, 23);
            LastLogEntry = CBitOps.getLong(Buff, 24, 27);
            SubSysCode = CBitOps.getInt(Buff, 28, 7, 31, 0);
            SubSysCap = CBitOps.getInt(Buff, 32, 7, 32, 0);
            RedundancyLevel = CBitOps.getInt(Buff, 33, 7, 33, 0);

            // This stores the capability level on the enclosing bridge, so later checks that use
            // capabilityLevel see the value from the most recent state read.
            capabilityLevel = SubSysCap;
            // Controller revisions and page 2/5 log pointers are parsed only at capability 14 or
            // higher on a bridge flagged is_7110_7410. Otherwise byte 34 is read as the
            // over-commit flag, and the string and log fields are reset.
            if(capabilityLevel >= 14 && is_7110_7410) {
                OverCommit = false;
                LocalCntrlProductRev = CBitOps.getString(Buff, 34, 37).trim();
                RemoteCntrlProductRev = CBitOps.getString(Buff, 38, 41).trim();
                LastEventLogEntryPage2 = CBitOps.getLong(Buff, 42, 45);
                LastEventLogEntryPage5 = CBitOps.getLong(Buff, 46, 49);
            } else {
                OverCommit = CBitOps.getBol(Buff, 34, 0);
                LocalCntrlProductRev = "";
                RemoteCntrlProductRev = "";
                LastEventLogEntryPage2 = 0L;
                LastEventLogEntryPage5 = 0L;
            }
            return true;
        }
    }

    //*******************************************************************
    /**
     * This object is used to define the format for creating a LUN on
     * a non-SSPDM Bridge.
     */
    public class CreLunNS {
        final int BufLen = 12;
        public long LUNid;
        public int LUNSize;

        //--------------------------------------------------------------------
        /**
         * This method prepares the object by converting it data into
         * a byte array.  Call this method just before setting the object.
         *
         * @return	The byte[] describing the object.
         */
        public byte[] set() {
            byte[] buff = new byte[BufLen];
            CBitOps.setLong(LUNid, buff, 0, 7);
            CBitOps.setInt(LUNSize, buff, 8, 7, 11, 0);
            return(buff);
        }
    }

    //*******************************************************************
    /**
     * This object is used to define the format for creating a LUN on
     * an SSPDM Bridge.
     */
    public class CreLunS {
        final int BufLen = 16;
        long TargetLun;
        long SnapLun;

        //--------------------------------------------------------------------
        /**
         * This method prepares the object by converting it data into
         * a byte array.  Call this method just before setting the object.
         *
         * @return	The byte[] describing the object.
         */
        public byte[] set() {
            byte[] buff = new byte[BufLen];
            CBitOps.setLong(TargetLun, buff, 0, 7);
            CBitOps.setLong(SnapLun, buff, 8, 15);
            return(buff);
        }
    }

    //********************************************************************
    public class Base {
        public Base PeerLink;
        public int PeerType;
        public Base LevelLink;
        public int LevelType;
        public int Type;
    }

    //-------------------------------------------------------------
    /**
     * Inner class implementing the E0 page from the Discover Command.  This
     * object is populated with information pertaining to the Bridge overall.
     */
    public class DiscE0 extends Base {
        public String NWWN;
        public int State;
        public BitSet WarnFlag;
        public int RemainCap;
        public int SSGenCode;
        public long LastLog;
        public String SubSysName;
        public int IdentifyStatus;

        public void copy(byte[] buff, int Offset) throws DeviceException  {
            // Byte 2 of each page is its length not counting the 3 header bytes, so a full E0 page
            // needs at least 56 bytes (through Offset+55).
            if((buff[Offset+2]+3) < 56) {
                throw(new DeviceException(2, 5,
                                          "DiscE0:  Not enough data"));
            }

            Type = 0;
            NWWN = CBridge.this.buildWWN(CBitOps.getLong(buff, Offset+3, Offset+10));
            State = CBitOps.getInt(buff, Offset+11, 7, Offset+11, 0);
            WarnFlag = CBitOps.getBitSet(buff, Offset+12, 7, Offset+19, 0);
            RemainCap = CBitOps.getInt(buff, Offset+20, 7, Offset+23, 0);
            SSGenCode = CBitOps.getInt(buff, Offset+24, 7, Offset+27, 0);
            LastLog = CBitOps.getLong(buff, Offset+28, Offset+31);
            SubSysName = CBitOps.getString(buff, Offset+32, Offset+55).trim();
            IdentifyStatus = -1;
        }
    }


    //-------------------------------------------------------------
    /**
     * Inner class implementing the E2 page from the Discover Command.
     * This object is populated with information pertaining to the Disk Array
     */
    public class DisE2 extends Base {
        public String WWN;
        public String VolSerNum;
        public String VendID;
        public String ProdID;
        public String ProdRev;
        public long MaxLBA;
        public long BlkLen;
        public String SerNum;
        public int RedundancyGroup;

        //-------------------------------------------------------------
        /**
         * This method is used to copy the data from the bridge into this
         * object.  This method should never need to be called directly by user
         * code.
         *
         * @param   buff	The byte[] from the bridge.
         * @param   Offset	The offset into the buff[] to start copying from.
         */
        public void copy(byte[] buff, int Offset) throws DeviceException {
            int dataLen = 0;

            // Subsystem revision 3 and above adds a 2-byte redundancy group at 75..76, which
            // raises the minimum page size from 75 to 77.
            if(discSubsysRev >= 3) {
                dataLen = 77;
            } else {
                dataLen = 75;
            }
            if((buff[Offset+2]+3) < dataLen) {
                throw(new DeviceException(2, 5,
                                          "DisE2:  Not enough data to parse"));
            }

            Type = 2;
            WWN = CBridge.this.buildWWN(CBitOps.getLong(buff, Offset+3, Offset+10));
            VolSerNum = CBitOps.getString(buff, Offset+11, Offset+26).trim();
            VendID = CBitOps.getString(buff, Offset+27, Offset+34).trim();
            ProdID = CBitOps.getString(buff, Offset+35, Offset+50).trim();
            ProdRev = CBitOps.getString(buff, Offset+51, Offset+54).trim();
            MaxLBA = CBitOps.getLong(buff, Offset+55, Offset+58);
            BlkLen = CBitOps.getLong(buff, Offset+59, Offset+62);
            SerNum = CBitOps.getString(buff, Offset+63, Offset+74).trim();
            if(discSubsysRev >= 3) {
                // The device field is 0-based and is stored 1-based here. Older revisions always
                // report group 1.
                RedundancyGroup = CBitOps.getInt(buff, Offset+75, 7, Offset+76, 0) + 1;
            } else {
                RedundancyGroup = 1;
            }
        }
    }

    //-------------------------------------------------------------
    /**
     * Inner class implementing the E3 page from the Discover Command.
     * This is populated with information pertaining to the Shelf.
     */
    public class DisE3 extends Base {
        public long SESGenCode;
        public int EnclType;
        public String SerNum;
        public BitSet FRUMap;
        public boolean Power;
        public boolean Cooling;
        public boolean MapDisk;
        public boolean Controller;
        public boolean Port;
        public boolean Temp;
        public boolean Battery;
        public int IdentifyStatus;

        //-------------------------------------------------------------
        /**
         * This method is used to copy the data from the array buffer
         * into this object.  This method should never be called by user
         * code.
         *
         * @param   buff		The byte[] containing the data.
         * @param   Offset		The offset into the buffer to start at.
         */
        public void copy(byte[] buff, int Offset) throws DeviceException {
            int dataLen = 0;
            // Revision 3 and above adds the identify status byte at offset 27, which raises the
            // minimum page size from 27 to 28.
            if(discSubsysRev >= 3) {
                dataLen = 28;
            } else {
                dataLen = 27;
            }

            if((buff[Offset+2]+3) < dataLen) {
                throw(new DeviceException(2, 5,
                                          "DisE3:  Not enough data to parse"));
            }

            Type = 3;
            SESGenCode = CBitOps.getLong(buff, Offset+3, Offset+6);
            EnclType = CBitOps.getInt(buff, Offset+7, 7, Offset+8, 0);
            SerNum = CBitOps.getString(buff, Offset+9, Offset+20).trim();
            FRUMap = CBitOps.getBitSet(buff, Offset+21, 7, Offset+24, 0);

            Power = CBitOps.getBol(buff, Offset+26, 7);
            Cooling = CBitOps.getBol(buff, Offset+26, 6);
            MapDisk = CBitOps.getBol(buff, Offset+26, 5);
            Controller = CBitOps.getBol(buff, Offset+26, 4);
            Port = CBitOps.getBol(buff, Offset+26, 3);
            Temp = CBitOps.getBol(buff, Offset+26, 2);
            Battery = CBitOps.getBol(buff, Offset+26, 0);

            // The FRU map is read a second time, which overwrites the copy read earlier in this
            // method.
            FRUMap = CBitOps.getBitSet(buff, Offset+21, 7, Offset+24, 0);
            // Reverse the bit order within each byte of the FRU map
            BitSet tmpMap = new BitSet();
            int bit = 7;
            // Within each of the four bytes, bit i is moved to bit 7-i, so bit 0 of the first byte
            // becomes bit 7 and bit 8 becomes bit 15. The inner loop runs exactly 8 times, so bit
            // wraps back to 7 at the start of each byte.
            for(int j=0; j<32; j+= 8) {
                for(int i=0; i<8; i++) {
                    if(FRUMap.get(j + i)) {
                        tmpMap.set(j + bit);
                    } else {
                        tmpMap.clear(j + bit);
                    }
                    if(--bit == -1) {
                        bit = 7;
                    }
                }
            }
            FRUMap = tmpMap;
            for(int i=0; i<32; i++) {
                GTrace.trace(this, 64, "fruMap"+i+": "+FRUMap.get(i));
            }
            // assign the identify status
            if(discSubsysRev >= 3) {
                IdentifyStatus = CBitOps.getInt(buff, Offset+27, 0, Offset+27, 0);
            } else {
                IdentifyStatus = -1;
            }

            // assign the enclosure type
            arrayEnclosureType = EnclType;
        }
    }

    //-------------------------------------------------------------
    /**
     * Inner class implementing the E4 page from the Discover command.
     * This object is filled in with information pertaining to the disk.
     */
    public class DisE4 extends Base {
        public int Slot;
        public int State;
        public String SerNum;
        public int IdentifyStatus;

        public void copy(byte[] buff, int Offset) throws DeviceException {
            int dataLen = 17;

            // A disk page must reach the 12-byte serial number ending at Offset+16.
            if((buff[Offset+2]+3) < dataLen) {
                throw(new DeviceException(2, 5,
                                          "DisE4:  Not enough data to parse"));
            }

            Type = 4;
            Slot = CBitOps.getInt(buff, Offset+3, 7, Offset+3, 0);
            State = CBitOps.getInt(buff, Offset+4, 7, Offset+4, 0);
            SerNum = CBitOps.getString(buff, Offset+5, Offset+16).trim();
            IdentifyStatus = -1;
        }
    }

}
