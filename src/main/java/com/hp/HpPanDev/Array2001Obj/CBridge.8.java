/*
 * Turns raw byte buffers from a storage device into public fields read at fixed byte and bit
 * positions, and turns fields back into byte buffers. The inner classes are not static, so each
 * runs inside a CBridge object. They read its capabilityLevel and model flags to decide which
 * fields are read or written, and ModeSe21.copy writes subSysType back into it. The two mode page
 * classes are used as copy then set: copy keeps the raw buffer and decodes it, and set rebuilds a
 * buffer from the saved bytes plus the current field values. The other classes decode LUN
 * descriptors, sense data, scrub and capacity records, or build 16-byte buffers from a serial
 * string or a pair of LUN numbers.
 */
package com.hp.HpPanDev.Array2001Obj;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

public class CBridge {

    /**
     * Compared against thresholds (5, 6, 7, 11, 12, 13, 15) in the mode page classes. At the
     * starting value of -1 every gated field takes its fallback: -1, 0 or false.
     */
    private int capabilityLevel = -1; // capability level of device
    private boolean is_7100_7400 = false; // device is a 7100 or 7400
    private boolean is_7110_7410 = false; // device is a 7110 or 7410
    /**
     * Starts at -1; ModeSe21.copy sets it to the SSTI value it decodes.
     */
    private int subSysType = -1;

    /**
     * Mode page 0x21 codec: an 8-byte header followed by a 34-byte page. set writes each field at
     * HeadLen plus k, which is the byte 8 plus k that copy read it from. For example, Part is read
     * from byte 11 bit 5 and written at HeadLen+3 bit 5.
     */
    public class ModeSe21 {
        //ModeSe21 variables
        public final int BufLen      = 34;
        public final int HeadLen     = 8;
        public int ModePageBuffLen;

        private byte [] ModePageBuff;

        public int PageCode;
        public int PageLen;

        public boolean PageSavable;

        public boolean DPOFUA;
        public int  SubSysState;
        public boolean DSPP;
        public boolean OE;
        public boolean MRRIP;
        public boolean HSD;
        public boolean Part;
        public boolean RIP;
        public boolean AR;
        public boolean AI;
        public boolean BIP;
        public boolean OIP;
        public boolean MWD;
        public boolean LSE;
        public boolean RP;
        public boolean CMDIP;
        public int  SCC;
        public boolean UA;
        public int  C0P0;
        public int  C1P0;
        public boolean EMO;
        public boolean MOD;
        public boolean EOP;
        public boolean EMDIP;
        public int  Lang;
        public int  CapDepTh;
        public int  WWSI;
        public int  SSTI;
        public int  TSPer;
        public int  RProg;
        public int  MPP;
        public int  C0HostPortBehavior;
        public int  C1HostPortBehavior;
        public int  C0HostPortTopology;
        public int  C1HostPortTopology;
        public int  C0HostPortDataSpeed;
        public int  C1HostPortDataSpeed;
        public int  JBODPortDataSpeed;
        public int  BoxLevelRAID;
        public int  HotSpareMode;
        public boolean BD;
        // copies present values into internal buffer
        public void copy(byte[] buff) throws DeviceException {

            // The raw bytes are kept so that set can start from them. Fields set never writes back
            // (SubSysState, SSTI, TSPer, RProg, MPP) then keep their device values. buff must hold
            // at least 42 bytes or the loop throws.
            ModePageBuff = new byte[BufLen+HeadLen];
            for (int i = 0; i < (BufLen+HeadLen); i++) ModePageBuff[i] = buff[i];

            PageSavable = CBitOps.getBol(buff,8,7);
            PageCode = CBitOps.getInt(buff,8,5,8,0);
            PageLen = CBitOps.getInt(buff,9,7,9,0);

            SubSysState  = CBitOps.getInt(buff,10,7,10,0);
            DPOFUA       = CBitOps.getBol(buff,3,4);

            OE        = CBitOps.getBol(buff,11,7);
            DSPP      = CBitOps.getBol(buff,11,7);
            Part      = CBitOps.getBol(buff,11,5);
            RIP      = CBitOps.getBol(buff,11,4);
            AR      = CBitOps.getBol(buff,11,3);
            AI      = CBitOps.getBol(buff,11,2);
            BIP      = CBitOps.getBol(buff,11,1);
            OIP      = CBitOps.getBol(buff,11,0);

            MWD      = CBitOps.getBol(buff,12,7);
            LSE      = CBitOps.getBol(buff,12,6);
            RP      = CBitOps.getBol(buff,12,5);
            CMDIP      = CBitOps.getBol(buff,12,4);
            SCC       = CBitOps.getInt(buff,12,2,12,1);
            UA      = CBitOps.getBol(buff,12,0);

            C0P0     = CBitOps.getInt(buff,13,7,13,0);
            C1P0     = CBitOps.getInt(buff,15,7,15,0);

            EMO      = CBitOps.getBol(buff,17,7);
            MOD      = CBitOps.getBol(buff,17,6);
            EMDIP    = CBitOps.getBol(buff,17,4);
            Lang     = CBitOps.getInt(buff,17,3,17,0);

            CapDepTh  = CBitOps.getInt(buff,18,7,19,0);
            // Below level 5 these fields hold -1, and set does not write them.
            BoxLevelRAID = (capabilityLevel >= 5) ? CBitOps.getInt(buff,20,2,20,0) : -1;

            WWSI  = CBitOps.getInt(buff,21,7,22,0);
            SSTI  = CBitOps.getInt(buff,23,7,23,0);
            TSPer  = CBitOps.getInt(buff,24,7,27,0);
            RProg  = CBitOps.getInt(buff,28,7,28,0);
            HotSpareMode = (capabilityLevel >= 5) ?  CBitOps.getInt(buff,29,7,29,0) : -1;
            MPP  = CBitOps.getInt(buff,30,7,30,0);
            C0HostPortBehavior  = CBitOps.getInt(buff,31,7,31,0);
            C1HostPortBehavior  = CBitOps.getInt(buff,32,7,32,0);
            C0HostPortTopology  = CBitOps.getInt(buff,33,7,33,0);
            C1HostPortTopology  = CBitOps.getInt(buff,34,7,34,0);
            C0HostPortDataSpeed  = CBitOps.getInt(buff,35,7,35,0);
            C1HostPortDataSpeed  = CBitOps.getInt(buff,36,7,36,0);
            JBODPortDataSpeed  = CBitOps.getInt(buff,37,7,37,0);
            BD      = CBitOps.getBol(buff,39,4);

            // Byte 11 bit 6 means MRRIP at level 6 and above and HSD at level 4 and below. At
            // level 5 both stay false and neither is written back.
            MRRIP = false;
            HSD   = false;
            if (CBridge.this.capabilityLevel >= 6)
                MRRIP = CBitOps.getBol(buff,11,6);
            else if (CBridge.this.capabilityLevel <= 4)
                HSD = CBitOps.getBol(buff,11,6);

            EOP = false;
            if (CBridge.this.capabilityLevel >= 7)
                EOP = CBitOps.getBol(buff,17,5);

            // Keeps the decoded subsystem type on the enclosing CBridge so it outlives this page
            // object.
            subSysType = SSTI;
        }

        // sets internal buffer into a byte buffer
        public byte [] set () throws DeviceException {
            byte [] buff = new byte[HeadLen+BufLen];
            GTrace.trace(this,1024,"ModePageBuffLen: "+ModePageBuff.length);
            // copy must run first; until then ModePageBuff is null and reading its length throws.
            // A saved buffer of any other length is ignored, leaving zeros.
            if (ModePageBuff.length==(BufLen+HeadLen)) {
                for (int i = 0; i < (BufLen+HeadLen); i++) buff[i] = ModePageBuff[i];
                GTrace.trace(this,1024,"Mode21Buf:",buff);
            }

            // The header is cleared even though the saved bytes filled it. Only the DPOFUA bit is
            // put back.
            for (int i = 0; i < HeadLen; i++) buff[i] = (byte) 0x00;

            CBitOps.setBol(DPOFUA,buff,3,4);
            //Set the mode 21 page code and len

            buff[HeadLen]   = (byte) 0x21;
            // Writing whole bytes 8 and 9 clears the PageSavable bit that copy read from byte 8
            // bit 7. The length value 0x20 is 32, which with the code and length bytes gives
            // BufLen of 34.
            buff[HeadLen+1] = (byte) 0x20;
            CBitOps.setBol(Part,buff,HeadLen+3,5);

            CBitOps.setBol(AR,buff,HeadLen+3,3);
            CBitOps.setBol(AI,buff,HeadLen+3,2);

            CBitOps.setBol(MWD,buff,HeadLen+4,7);
            CBitOps.setBol(LSE,buff,HeadLen+4,6);
            CBitOps.setBol(RP,buff,HeadLen+4,5);
            CBitOps.setInt(SCC,buff,HeadLen+4,2,HeadLen+4,1);
            CBitOps.setBol(UA,buff,HeadLen+4,0);

            CBitOps.setByte((byte) C0P0,buff,HeadLen+5,7,HeadLen+5,0);
            CBitOps.setByte((byte) C1P0,buff,HeadLen+7,7,HeadLen+7,0);

            CBitOps.setBol(EMO,buff,HeadLen+9,7);
            CBitOps.setBol(MOD, buff,HeadLen+9,6);
            CBitOps.setByte((byte) Lang,buff,HeadLen+9,3,HeadLen+9,0);
            CBitOps.setInt(CapDepTh ,buff,HeadLen+10,7,HeadLen+11,0);

            CBitOps.setInt(WWSI ,buff,HeadLen+13,7,HeadLen+14,0);

            CBitOps.setByte((byte) C0HostPortBehavior,buff,HeadLen+23,7,HeadLen+23,0);
            CBitOps.setByte((byte) C1HostPortBehavior,buff,HeadLen+24,7,HeadLen+24,0);
            CBitOps.setByte((byte) C0HostPortTopology,buff,HeadLen+25,7,HeadLen+25,0);
            CBitOps.setByte((byte) C1HostPortTopology,buff,HeadLen+26,7,HeadLen+26,0);
            CBitOps.setByte((byte) C0HostPortDataSpeed,buff,HeadLen+27,7,HeadLen+27,0);
            CBitOps.setByte((byte) C1HostPortDataSpeed,buff,HeadLen+28,7,HeadLen+28,0);
            CBitOps.setByte((byte) JBODPortDataSpeed,buff,HeadLen+29,7,HeadLen+29,0);
            CBitOps.setBol(BD,buff,HeadLen+31,4);

            // Each capability-gated field is written only where copy also read it, so a field
            // decoded as -1 or false is never sent back on a level that lacks it.
            if (CBridge.this.capabilityLevel <= 4)
               CBitOps.setBol(HSD,buff,HeadLen+3,6);

            if (CBridge.this.capabilityLevel >= 5) {
               CBitOps.setInt(BoxLevelRAID,buff,HeadLen+12,2,HeadLen+12,0);
               CBitOps.setInt(HotSpareMode,buff,HeadLen+21,7,HeadLen+21,0);
            }

            if (CBridge.this.capabilityLevel >= 6)
               CBitOps.setBol(MRRIP,buff,HeadLen+3,6);


            if (CBridge.this.capabilityLevel >= 7) {
               CBitOps.setBol(EOP, buff,HeadLen+9,5);
            }

            // Below level 11 the bit at HeadLen+3 bit 7 is forced to zero, whatever the saved
            // buffer held.
            if (CBridge.this.capabilityLevel >= 11)
               CBitOps.setBol(DSPP,buff,HeadLen+3,7);
            else
               CBitOps.setBol(false,buff,HeadLen+3,7);

            return buff;
        }

    }


    /**
     * Mode page 0x22 codec with the same 8-byte header, 34-byte page and copy-then-set order as
     * ModeSe21.
     */
    public class ModeSe22 {
        //ModeSe22 variables
        public final int BufLen      = 34;
        public final int HeadLen     = 8;

        private byte [] ModePageBuff;

        public boolean PageSavable;

        public boolean DPOFUA;
        public long   MaxQueueFullThreshold;
        public long   QueueFullThreshold;
        public boolean EP;
        public boolean LWCO;
        public boolean SCW;
        public boolean EHD;
        public boolean AFD;
        public int  MLCL;
        public int  LCL;
        public boolean SIP;
        public boolean DNW;
        public boolean ESM;
        public boolean DNU;
        public int  FUR;
        public boolean DRW;
        public boolean RCVI;
        public int  RecProg;
        public int  ResThr;
        public int  MaxEncl;
        public int  MaxDriv;
        public int  MaxEnclLP;
        public int  MaxDrivLP;

        // copies present values into internal buffer
        public void copy(byte[] buff) throws DeviceException {

            ModePageBuff = new byte[BufLen+HeadLen];
            for (int i = 0; i < (BufLen+HeadLen); i++) ModePageBuff[i] = buff[i];

            DPOFUA = CBitOps.getBol(buff,3,4);
            PageSavable = CBitOps.getBol(buff,8,7);

            // Both thresholds read as 0 below level 5. set writes back only QueueFullThreshold
            // (bytes 14 to 17), so bytes 10 to 13 keep the device value.
            if (CBridge.this.capabilityLevel >= 5) {
                MaxQueueFullThreshold =  CBitOps.getLong(buff,10,13);
                QueueFullThreshold  =  CBitOps.getLong(buff,14,17);
            }
            else {
                MaxQueueFullThreshold =  0;
                QueueFullThreshold  =  0;
            }

            EP = (capabilityLevel  >= 12) ? CBitOps.getBol(buff,18,4) : false;
            // The level needed for EHD depends on the model flag: 13 for is_7100_7400 and 15 for
            // is_7110_7410. For example, level 14 with only is_7110_7410 set gives false.
            if (capabilityLevel  >= 13 && is_7100_7400 == true)
                EHD = CBitOps.getBol(buff,18,1);
            else if (capabilityLevel  >= 15 && is_7110_7410 == true)
                EHD = CBitOps.getBol(buff,18,1);
            else EHD = false;
            AFD = CBitOps.getBol(buff,18,0);

            SCW      = CBitOps.getBol(buff,18,2);
            LWCO      = CBitOps.getBol(buff,18,3);

            MLCL       = CBitOps.getInt(buff,19,7,19,0);
            LCL       = CBitOps.getInt(buff,20,7,20,0);

            SIP      = CBitOps.getBol(buff,21,7);
            DNW      = CBitOps.getBol(buff,21,6);
            ESM      = CBitOps.getBol(buff,21,5);
            DNU      = CBitOps.getBol(buff,21,4);
            FUR      = CBitOps.getInt(buff,21,3,21,2);
            DRW      = CBitOps.getBol(buff,21,1);
            RCVI      = CBitOps.getBol(buff,21,0);

            RecProg  = CBitOps.getInt(buff,22,7,22,0);
            ResThr  = CBitOps.getInt(buff,23,7,23,0);
            MaxEncl  = CBitOps.getInt(buff,24,7,24,0);
            MaxDriv  = CBitOps.getInt(buff,25,7,25,0);
            MaxEnclLP  = CBitOps.getInt(buff,26,7,26,0);
            MaxDrivLP  = CBitOps.getInt(buff,27,7,27,0);

        }

        // sets internal buffer into a byte buffer
        public byte [] set () throws DeviceException {
            byte [] buff = new byte[HeadLen+BufLen];

            GTrace.trace(this,1024,"ModePageBuffLen: "+ModePageBuff.length);
            // As in ModeSe21, copy must have run or ModePageBuff is null. Bytes not written below,
            // such as 10 to 13, come from the saved buffer.
            if (ModePageBuff.length==(BufLen+HeadLen)) {
                for (int i = 0; i < (BufLen+HeadLen); i++) buff[i] = ModePageBuff[i];
                GTrace.trace(this,1024,"Mode22Buf:",buff);
            }

            for (int i = 0; i < HeadLen; i++) buff[i] = (byte) 0x00;
            CBitOps.setBol(DPOFUA,buff,3,4);
            //Set the mode 22 page code and len
            buff[HeadLen] = (byte) 0x22;
            buff[HeadLen+1] = (byte) 0x20;

            if (capabilityLevel  >= 5)
                CBitOps.setLong(QueueFullThreshold,buff,HeadLen+6,HeadLen+9);

            if (capabilityLevel  >= 12)
               CBitOps.setBol(EP,buff,HeadLen+10,4);
            else
               CBitOps.setBol(false,buff,HeadLen+10,4);

            CBitOps.setBol(LWCO,buff,HeadLen+10,3);
            CBitOps.setBol(SCW,buff,HeadLen+10,2);
            // Mirrors the gating in copy; when the level or model does not qualify, the bit is
            // written as 0.
            if (capabilityLevel  >= 13 && is_7100_7400 == true)
                CBitOps.setBol(EHD,buff,10+HeadLen,1);
            else if (capabilityLevel  >= 15 && is_7110_7410 == true)
                CBitOps.setBol(EHD,buff,10+HeadLen,1);
            else CBitOps.setBol(false,buff,10+HeadLen,1);

            CBitOps.setBol(AFD,buff,10+HeadLen,0);

            CBitOps.setByte((byte) MLCL,buff,HeadLen+11,7,HeadLen+11,0);
            CBitOps.setByte((byte) LCL,buff,HeadLen+12,7,HeadLen+12,0);

            CBitOps.setBol(SIP,buff,HeadLen+13,7);
            CBitOps.setBol(DNW,buff,HeadLen+13,6);
            CBitOps.setBol(ESM,buff,HeadLen+13,5);
            CBitOps.setBol(DNU,buff,HeadLen+13,4);
            CBitOps.setByte((byte) FUR,buff,HeadLen+13,3,HeadLen+13,2);
            CBitOps.setBol(DRW,buff,HeadLen+13,1);
            CBitOps.setBol(RCVI,buff,HeadLen+13,0);

            CBitOps.setByte((byte) RecProg,buff,HeadLen+14,7,HeadLen+14,0);
            CBitOps.setByte((byte) ResThr,buff,HeadLen+15,7,HeadLen+15,0);
            CBitOps.setByte((byte) MaxEncl,buff,HeadLen+16,7,HeadLen+16,0);
            CBitOps.setByte((byte) MaxDriv,buff,HeadLen+17,7,HeadLen+17,0);
            CBitOps.setByte((byte) MaxEnclLP,buff,HeadLen+18,7,HeadLen+18,0);
            CBitOps.setByte((byte) MaxDrivLP,buff,HeadLen+19,7,HeadLen+19,0);

            return buff;
        }

    }


    /**
     * Decodes one LUN descriptor that starts at Offset in a buffer holding several.
     */
    public class OneLunChar {
        public long LUNid;
        public long Capacity;
        public long ParentLUN;
        public String LunWWN;
        public long Configuration;
        public int SnapCount;
        public boolean Attached;
        public boolean State;
        public long raid1Allocation;
        public long raid6Allocation;
        public int redundancyGroup;
        // copies one bunch of lun info from a byte array
        public void copy(byte[] buff,int Offset) {

            // the descriptor revision level selects which descriptor format is read
            int revision = buff[0];
            GTrace.trace(this,64,"reportLUN rev: "+revision);

            // Defaults apply when the revision is neither 1 nor 2; only the first 43 descriptor
            // bytes are read then.
            raid1Allocation = 0L;
            raid6Allocation = 0L;
            redundancyGroup = 1;


            LUNid = CBitOps.getLong(buff,Offset+0,Offset+7);
            Capacity = CBitOps.getLong(buff,Offset+8,Offset+11);
            ParentLUN = CBitOps.getLong(buff,Offset+12,Offset+19);
            // Built from the two 8-byte values at Offset+20 and Offset+28, joined in that order.
            LunWWN = buildWWN(CBitOps.getLong(buff,Offset+20,Offset+27)).concat(
                            buildWWN(CBitOps.getLong(buff, Offset+28,Offset+35)));
            Configuration = CBitOps.getLong(buff, Offset+36,Offset+39);
            SnapCount = CBitOps.getInt(buff, Offset+40,7, Offset+41,0);
            Attached = CBitOps.getBol(buff, Offset+42,1);
            State = CBitOps.getBol(buff, Offset+42,0);
            if (revision == 1) {
                raid1Allocation = CBitOps.getLong(buff, Offset+43,Offset+46);
                raid6Allocation = CBitOps.getLong(buff, Offset+47,Offset+50);
                redundancyGroup = 1;
            } else if (revision == 2)   {
                raid1Allocation = CBitOps.getLong(buff, Offset+43,Offset+46);
                raid6Allocation = CBitOps.getLong(buff, Offset+47,Offset+50);
                // The raw group number is stored plus one, so a raw 0 gives group 1. That matches
                // the fixed 1 used for other revisions.
                redundancyGroup = CBitOps.getInt( buff, Offset+51,7, Offset+52,0)+1;
            }
        }
    }


    public class ReqSenData {
        public int SenseKey;
        public int InfoBytes;
        public int SenseCode;
        public int SenseCodeQ;
        public int CmdSpec;
        public int FRU;
        public int SenSpic;
        public int IntErCodes;
        public long DriveSense;
        // copies values from a byte array into internal vars
        public void copy(byte[] buff) {

            // Each field is read only when the buffer holds its last byte; otherwise it keeps its
            // previous value. A 14-byte buffer fills SenseKey through SenseCodeQ and CmdSpec, but
            // it skips FRU, which needs index 14, and everything after it.
            if (buff.length>2) SenseKey = CBitOps.getInt(buff,2,7,2,0);
            if (buff.length>6) InfoBytes = CBitOps.getInt(buff,3,7,6,0);
            if (buff.length>12) SenseCode = CBitOps.getInt(buff,12,7,12,0);
            if (buff.length>13) SenseCodeQ = CBitOps.getInt(buff,13,7,13,0);
            if (buff.length>11) CmdSpec = CBitOps.getInt(buff,8,7,11,0);
            if (buff.length>14) FRU = CBitOps.getInt(buff,14,7,14,0);
            if (buff.length>17) SenSpic = CBitOps.getInt(buff,15,7,17,0);
            if (buff.length>21) IntErCodes = CBitOps.getInt(buff,18,7,21,0);
            if (buff.length>27) DriveSense = CBitOps.getLong(buff,22,27);
        }
    }

    public class DefectData {

        final int HeadLen     = 4;

        byte [] Defects;

        /**
         * Keeps the caller's array itself, so later changes to that array show here.
         */
        public void copy(byte[] buff) {
            Defects = buff;
        }

    }


    public class PTDataLog {

        final int HeadLen     = 4;

        byte [] AccessLog;

        /**
         * Stores the caller's array by reference, as DefectData does.
         */
        public void copy(byte[] buff) {
            AccessLog = buff;
        }

    }

    public class RecvData {

        //RecvData variables
        final int BufLen      = 16;

        public String SerNum;

        // copies present values into a byte buffer
        public byte [] set () {

            byte [] buff = new byte[BufLen];

            // The string is padded on the left with '0' up to 16 characters. For example, "ABC"
            // becomes thirteen zeros then "ABC". The padding is stored back into SerNum, so it
            // persists.
            if (SerNum.length() < BufLen) {
               int loopCnt = BufLen - SerNum.length();
               for (int i = 0; i < loopCnt; i++)
                   SerNum = "0".concat(SerNum);
            }

            // The result is the bytes of SerNum in the platform default charset. A serial of 16 or
            // more characters is used as it is, and a null SerNum throws.
            buff = SerNum.getBytes();

            return buff;
        }
    }

    public class RenLun {

        //RenLun variables
        final int BufLen      = 16;

        public long InitialLUN;
        public long FinalLUN;

        // sets internal buffer into a byte buffer
        public byte [] set () {

            byte [] buff = new byte[BufLen];

            // Two 8-byte values: the initial LUN in bytes 0 to 7 and the final LUN in bytes 8 to
            // 15.
            CBitOps.setLong(InitialLUN,buff, 0,7);
            CBitOps.setLong(FinalLUN,buff,8,15);

            return buff;
        }
    }

    public class Scratch {
        public byte [] Data;
    }

    public class ScrubData {

        public int PolState;
        public long CTime;
        public long NextTime;
        public long RestartPeriod;

        public void copy(byte[] buff) {
            // Reads byte 7 and three 4-byte values from bytes 8 to 19, so the buffer needs at
            // least 20 bytes.
            PolState = CBitOps.getInt(buff,7,7,7,0);
            CTime = CBitOps.getLong(buff,8,11);
            NextTime = CBitOps.getLong(buff,12,15);
            RestartPeriod = CBitOps.getLong(buff,16,19);
        }


    }

    public class SubSysName {
       final int HeadLen = 4;

       public String SubSystemName;

       // copies values from a buffer into internal vars
       public void copy(byte[] buff) {
           // Skips the 4-byte header and takes bytes 4 through 27. trim removes padding spaces.
           SubSystemName = CBitOps.getString(buff,4,27).trim();
       }


    }

    /**
     * Holds a redundancy group capacity report: its revision, a group count, and one RGCapData per
     * group.
     */
    public class RGCap {
        final int headLen = 5;
        public int  revision;
        public int  numRedundancyGroups;
        public CBridge.RGCapData [] RGCapList;
    }

    public class RGCapData {
        public int  redundancyGroup;
        public long remainingCapacity;
        public long hotSpareCapacity;
        public void copy(byte[] buff, int offset) {
            // Each record is 10 bytes from offset. A raw group of 0 is stored as 1, and a raw
            // capacity of 2 becomes 2 * 524288 = 1048576.
            redundancyGroup    = CBitOps.getInt(buff,offset+0,7, offset+1,0)+1;
            remainingCapacity =   CBitOps.getLong(buff,offset+2, offset+5) * 524288L;
            hotSpareCapacity =  CBitOps.getLong(buff,offset+6, offset+9) * 524288L;
        }

    }

    public class CapacityData {
        public long remainingCapacity;
        public long hotSpareCapacity;
        public void copy(byte[] buff) {
            // Same scaling as RGCapData, applied to two 4-byte values at bytes 0 and 4 of an
            // 8-byte buffer.
            remainingCapacity =   CBitOps.getLong(buff,0, 3) * 524288L;
            hotSpareCapacity =  CBitOps.getLong(buff,4, 7) * 524288L;
         }
    }
}
