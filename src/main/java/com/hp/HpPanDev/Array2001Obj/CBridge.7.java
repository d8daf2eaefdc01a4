package com.hp.HpPanDev.Array2001Obj;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

public class CBridge
{
    //=====================================
    //         Class Variables
    //=====================================
    
    //the disc's subsystem rev
    private int discSubsysRev = 0;
    // the capability level of the controller
    private int capabilityLevel = -1;
    
    //=====================================
    //     Structures, Classes, etc
    //=====================================

    public class Base
    {
        public Base PeerLink;
        public int PeerType;
        public Base LevelLink;
        public int LevelType;
        public int Type;
    }

    // drive descriptor structure
    public class DisE40 extends Base
    {
        public String NodeWWN;
        public String VolSerNum;
        public int LoopPair;
        public int EnclID;
        public int LogSlot;
        public int HardAdd;
        public int LoopID;
        public int DInitState;
        public int DrivState;
        public String VendID;
        public String ProdID;
        public String ProdRev;
        public long DriveCap;
        public long BlkLen;
        public String SerNum;
        public boolean MD;
        public boolean US;
        public boolean MS;
        public int IdentifyStatus; // 0-off, 1-on, -1-n/a
        public int RedundancyGroup; // if returned, always 1 or greater
    
        public void copy(byte[] buff, int Offset) throws DeviceException
        {
            int dataLen = 0; 
            
            // Record length depends on the subsystem rev set on the outer object, so discSubsysRev
            // must be set before parsing; rev 3 and later add IdentifyStatus and RedundancyGroup
            // after byte 82.
            if (discSubsysRev >= 3)
            {
                // rev3 data contents: 
            	dataLen = 86;
                //DisE40 = 86 bytes long
            } 
            else
            {
                // rev1 or rev2 data contents:
                dataLen = 83;
                //DisE40 = 83 bytes long
            }

            // verify there is enough input to parse
            if ((buff[Offset+2] + 3) < dataLen)
            {
                // buff[Offset+2] is read as a signed byte, so a length above 127 turns negative
                // and fails this check; adding 3 covers the header bytes before it, e.g. a value
                // of 83 gives 86 bytes, enough for rev 3.
                throw new DeviceException(2, 5, "DisE40:  Not enough data to parse");
            }
            
            // SDescriptor specific data
            Type = 64;
            // Bytes 3 to 10 form the 8-byte node WWN, passed to buildWWN as one long.
            NodeWWN = buildWWN    (CBitOps.getLong(buff, Offset+ 3, Offset+10));
            VolSerNum = CBitOps.getString (buff, Offset+11, Offset+26).trim();
            LoopPair = CBitOps.getInt(buff, Offset+27,7,Offset+27,0);
            EnclID = CBitOps.getInt(buff, Offset+28,7,Offset+28,0);
            LogSlot = CBitOps.getInt(buff, Offset+29,7,Offset+29,0);
            HardAdd = CBitOps.getInt(buff, Offset+30,7,Offset+30,0);
            LoopID = CBitOps.getInt(buff, Offset+31,7,Offset+31,0);
            DInitState = CBitOps.getInt(buff, Offset+32,7,Offset+32,0);
            DrivState = CBitOps.getInt(buff, Offset+33, 7, Offset+33, 0);
    
            // device specific data
            VendID = CBitOps.getString (buff, Offset+34, Offset+41).trim();
            ProdID = CBitOps.getString (buff, Offset+42, Offset+57).trim();
            ProdRev = CBitOps.getString (buff, Offset+58, Offset+61).trim();
            DriveCap = CBitOps.getLong (buff, Offset+62, Offset+65);
            BlkLen = CBitOps.getLong (buff, Offset+66, Offset+69);
            SerNum = CBitOps.getString (buff, Offset+70, Offset+81).trim();
            // Byte 82 holds several flags: bit 1 is US, bit 0 is MS, and bit 2 is MD on rev 5 and
            // later.
            US = CBitOps.getBol(buff, Offset+82, 1);
            
            MS = CBitOps.getBol(buff, Offset+82, 0); 
                      
            if (discSubsysRev >= 3) 
            {
                // rev 3 data contents:
                IdentifyStatus = CBitOps.getInt(buff, Offset+83,0,Offset+83,0);
                // The two-byte group number is shifted up by one so that a raw 0 shows as group 1;
                // a raw 5 is stored as 6.
                RedundancyGroup =  CBitOps.getInt(buff, Offset+84, 7, Offset+85, 0)  + 1;
                // inc by one for display
                    // if returned, always 1 or greater
            }
            else {
            	// Older revs have no identify or group bytes, so fixed values are used: -1 means
            	// not available and 1 keeps the group at least 1.
            	IdentifyStatus = -1;
            	RedundancyGroup = 1; // if returned, always 1 or greater
            	}
            
            // rev 5 data contents
            if (discSubsysRev >= 5) {
                // Bit 2 of byte 82 carries MD only from rev 5; earlier revs always report false.
                MD = CBitOps.getBol(buff, Offset+82, 2);
            }
            else {
                MD = false;
            }
        }
    }

    // standard inquiry data
    public class Inquiry0
    {
        public int PerQual;
        public int PerDev;
        public String VendorID;
        public String ProdID;
        public String ProdRev;
    
        public void copy(byte[] buff)
        {
            // Byte 0 splits into a 3-bit qualifier (bits 5 to 7) and a 5-bit device type (bits 0
            // to 4).
            PerQual = CBitOps.getInt(buff, 0, 7,0,5);
            PerDev = CBitOps.getInt(buff, 0, 4,0,0);
            VendorID = CBitOps.getString(buff, 8, 15).trim();
            ProdID = CBitOps.getString(buff, 16, 31).trim();
            ProdRev = CBitOps.getString(buff, 32, 35).trim();
        }
    }

    // unit serial number inquiry data
    public class Inquiry80
    {
        public int PerQual;
        public int PerDev;
        public boolean Primary;     // this controller is primary
        // following ___Ser are from the product data element
        public String ProdSer;      // product serial number  
        public String ContSer;      // controller serial number 
        public String ContPSer;     // controller programmable serial number  
        public int PortInst;        // instance number of subordinate port dev
        public int ContSlot;        // 1=A or Top, 2=B or Bottom
        public String NodeWWN;      // controller's node WWN
        public String PortWWN;      // owning port's WWN

        public void copy(byte[] buff) throws DeviceException
        {
            PerQual = CBitOps.getInt(buff, 0, 7,0,5);
            PerDev = CBitOps.getInt(buff, 0, 4,0,0);
            // following ___Ser are from the product data element
            ProdSer = CBitOps.getString (buff, 4, 15).trim();
            
            // From capability level 10 on, the controller fields past the product serial are not
            // parsed; empty strings, zeros and a WWN built from 0 are stored so callers never see
            // null.
            if (capabilityLevel < 10)
            {
                Primary = CBitOps.getBol(buff, 2, 0);	
                // Continue as usual
                ContSer = CBitOps.getString(buff, 16, 27).trim();
                ContPSer = CBitOps.getString(buff, 28, 39).trim();
                // Byte 40 splits into two halves: the port instance in the high four bits and the
                // controller slot in the low four bits.
                PortInst = CBitOps.getInt(buff, 40,7,40,4);
                ContSlot = CBitOps.getInt(buff, 40,3,40,0);
                NodeWWN = buildWWN(CBitOps.getLong(buff, 41, 48));
                PortWWN = buildWWN(CBitOps.getLong(buff, 49, 56));
            }
            else
            {
            	Primary = false;
            	// Do not return the following data
                ContSer = ""; // controller serial number 
                ContPSer = ""; // controller programmable serial number  
                PortInst = 0; // instance number of subordinate port dev (hardcoded)
                ContSlot = 0; // controller slot (hardcoded)
                NodeWWN = buildWWN(0L); // node WWN (hardcoded)
                PortWWN = buildWWN(0L); // port WWN (hardcoded)
            }

        }
    }

    // unit descriptor data (C0) for command set 2
    public class InquiryC0
    {
        public int PerQual;
        public int PerDev;
        public int PageCode;
        public int DataLength;
        public String OriginatorNodeWWN;
        public String OriginatorPortWWN;
        public String ResponderNodeWWN;
        public String ResponderPortWWN;
        public long ContextPageLunID;
        public String ContextPageLunWWN;
        public int ContextPageRedundancyGroup; //-1 if no redundancy group
        public int OptimalAccessController; //-1 if no redundancy group

        public void copy(byte[] buff)
        {
            PerQual =  CBitOps.getInt(buff, 0,7,0,5);
            PerDev = CBitOps.getInt(buff, 0,4,0,0);
            PageCode = CBitOps.getInt(buff, 5,7,5,0);
            DataLength = CBitOps.getInt(buff, 7,7,7,0);
            OriginatorNodeWWN = buildWWN(CBitOps.getLong(buff, 8, 15));
            OriginatorPortWWN = buildWWN(CBitOps.getLong(buff, 16, 23));
            ResponderNodeWWN = buildWWN(CBitOps.getLong(buff, 24, 31));
            ResponderPortWWN = buildWWN(CBitOps.getLong(buff, 32, 39));
            ContextPageLunID = CBitOps.getLong(buff, 40, 47);

            //if = 40, then Context Page is returned, but no Existential Data
            //if = 56, then Context Page is returned and Context's Node WWN
        	//if = 59, then Context Page is returned and node WWN and Red Group 
            if (DataLength == 40)
            {
                ContextPageLunWWN = null;
                ContextPageRedundancyGroup = -1;
                OptimalAccessController = -1;
            }
            else if (DataLength == 56)
            {
                // The LUN WWN is two 8-byte WWN strings joined, node WWN then port WWN, from bytes
                // 48 to 63.
                ContextPageLunWWN = buildWWN(CBitOps.getLong(buff, 48, 55)).
                concat(buildWWN(CBitOps.getLong(buff, 56, 63)));	
                    //NodeWWN + PortWWN = Context Page's LUN WWN
                ContextPageRedundancyGroup = -1;
                OptimalAccessController = -1;
            }
            else if (DataLength == 59)
            {
                ContextPageLunWWN = buildWWN(CBitOps.getLong(buff, 48, 55)).
                concat(buildWWN(CBitOps.getLong(buff, 56, 63)));	
                 //NodeWWN + PortWWN = Context Page's LUN WWN
                ContextPageRedundancyGroup =  CBitOps.getInt(buff, 64, 7, 65, 0)  + 1;
                //inc by one for display
                OptimalAccessController = CBitOps.getInt(buff, 66, 7, 66, 0);
            }
        }
    }

    // operational code (product) descriptor data (C1) for command set 2
    public class InquiryC1
    {
        public int PerQual;
        public int PerDev;
        public boolean Primary;     // this controller is primary
        // following ___Ser are from the product data element
        public String ProdSer;      // product serial number  
        public String ContSer;      // controller serial number 
        public String ContPSer;     // controller programmable serial number  
        public int PortInst;        // instance number of subordinate port dev
        public int ContSlot;        // 1=A or Top, 2=B or Bottom
        public String NodeWWN;      // controller's node WWN
        public String PortWWN;      // owning port's WWN
    
        public void copy(byte[] buff)
        {
            PerQual = CBitOps.getInt(buff, 0, 7,0,5);
            PerDev = CBitOps.getInt(buff, 0, 4,0,0);
            Primary = CBitOps.getBol(buff, 2, 0);
    
            // following ___Ser are from the product data element
            ProdSer = CBitOps.getString (buff, 4, 15).trim();
            ContSer = CBitOps.getString (buff, 16, 27).trim();
            ContPSer = CBitOps.getString (buff, 28, 39).trim();
            PortInst = CBitOps.getInt(buff, 40,7,40,4);
            ContSlot = CBitOps.getInt(buff, 40,3,40,0);
            NodeWWN = buildWWN (CBitOps.getLong(buff, 41, 48));
            PortWWN = buildWWN (CBitOps.getLong(buff, 49, 56));
        }
    }

    // device/fw grouping descriptor data (E0) for command set 2/ D5plus
    public class InquiryE0
    {
        public int PerQual;
        public int PerDev;
        public int PageCode;
        public int DataLength;
        public String MfgProdCode;
        public String ExtraFWRev;
        public int FirmwareImageSection;

        public void copy(byte[] buff)
        {
            PerQual = CBitOps.getInt(buff, 0, 7,0,5);
            PerDev = CBitOps.getInt(buff, 0, 4,0,0);
            PageCode  = CBitOps.getInt(buff, 5,7,5,0);
            DataLength = CBitOps.getInt(buff, 7,7,7,0);
            MfgProdCode = CBitOps.getString (buff, 8, 17).trim();
            ExtraFWRev = CBitOps.getString (buff, 18, 37).trim();
            FirmwareImageSection = CBitOps.getInt(buff, 38,7,38,0);
        }
    }

    // LUN characteristic structure
    public class LUNChar
    {
        /**
         * The header is 7 bytes and comes before the per-LUN entries.
         */
        final int HeadLen = 7;      // header length
    
        public int Revision;        // revision number
        public int NumberOfLuns;    // the total number of LUNs in group
        public OneLunChar[] LunData;    // lun data
    }

    // change behavior structure
    public class BehaviorData
    {
        /**
         * A 5-byte header comes first, followed by entries of 15 bytes each.
         */
        final int headLen = 5;
        final int descriptorLen = 15;

        public int revision;
        public int maxEntries;
        public int numEntries;
        public OneTableEntry[] behaviorDataBuf;

    }

    public class OneTableEntry
    {
        public String hostID;
        public int behaviorCode;

       public void copy(byte[] buff, int offset)
       {
            hostID = buildWWN (CBitOps.getLong(buff, offset+0, offset+7));
            // Each entry is an 8-byte host WWN followed by a one-byte behavior code at offset 8.
            behaviorCode = CBitOps.getInt(buff, (offset+8), 7,(offset+8), 0);
        }
    }

    // missing drives structure
    public class MissDrive
    {
        /**
         * A 2-byte header comes before the list of missing drive entries.
         */
        final int HeadLen = 2;   // header length
    
        public int NumMisDrives;            // Number of missing drives.
        public MisDrive[] DriveList;        // Missing drive list data.
    }

    //                      LUN Security Data
    // command get LUN Security data
    public class LunSec2                //lun-id password security entry
    {
        final int ENTRY_TYPE_2 = 2;
        final int ENTRY_LEN = 18;
        public final int TOTAL_ENTRY_LEN = ENTRY_LEN + 2;
    
        public byte[] GetListPassword;  // get lun list password
        public byte[] SetListPassword;  // set lun list password.
    
        public void set(byte[] buff, int Offset)
        {
            int PASSWORD_LEN = 8;
            int LenVerify;
    
            // clear buffer and set security record id and len
            for (int i = 0; i < TOTAL_ENTRY_LEN; i++) {
                buff[Offset + i] = 0;
            }
            // Entry layout: type byte, length byte 18, then 8 bytes for the get password at offset
            // 2 and 8 bytes for the set password at offset 10.
            buff[Offset] = (byte) ENTRY_TYPE_2;
            buff[Offset + 1] = (byte) ENTRY_LEN;
    
            // add the get lun list password
            LenVerify = PASSWORD_LEN;
            // Passwords longer than 8 bytes are cut to 8; shorter ones leave the zeros from the
            // cleared buffer as padding.
            if (GetListPassword.length < LenVerify) {
                LenVerify = GetListPassword.length;
            }
            for (int i = 0; i < LenVerify; i++) {
                buff[Offset + 2 + i] = GetListPassword[i];
            }
    
            // add the set lun list password
            LenVerify = PASSWORD_LEN;
            if (SetListPassword.length < LenVerify) {
                LenVerify = SetListPassword.length;
            }
            for (int i = 0; i < LenVerify; i++) {
                buff[Offset + 10 + i] = SetListPassword[i];
            }
        }
    }
    
    // command get LUN Security data
    public class LunSec3            // lun-id security entry.
    {
        final int ENTRY_TYPE_3 = 3;
        final int ENTRY_LEN = 18;
        public final int TOTAL_ENTRY_LEN = ENTRY_LEN + 2;
    
        public boolean Enable;          // lun id enable mode.
    
        public void set(byte[] buff, int Offset)
        {
            buff[Offset] = (byte) ENTRY_TYPE_3;
            buff[Offset + 1] = (byte) ENTRY_LEN;
            // Byte 2 is zeroed before setting bit 0 so no other bits stay set; the loop then
            // clears bytes 3 to 19.
            buff[Offset + 2] = 0;
            // configuration byte
            CBitOps.setBol(Enable, buff, Offset + 2, 0);
    
            for (int i = 0; i < ENTRY_LEN - 1; i++) {
                buff[Offset + 3 + i] = 0;
            }
        }
    }

    // command get LUN Security data
    public class LunSec4            // lun-id reservation entry.
    {
    
        final int ENTRY_TYPE_4 = 4;
        final int ENTRY_LEN = 18;
        public final int TOTAL_ENTRY_LEN = ENTRY_LEN + 2;
    
        public int SecType;             // security data type.
        public String NodeWWN;          // node wwn.
        public long LunId;              // lun id.
    
        public void copy(byte[] buff, int Offset)
        {
            SecType = CBitOps.getInt (buff, Offset, 7, Offset, 0);
    
            // node wwn
            NodeWWN = buildWWN (CBitOps.getLong (buff, Offset + 2, Offset + 9));
    
            // LUN ID
            LunId = CBitOps.getLong (buff, Offset + 10, Offset + 17);
        }
    
        public void set(byte[] buff, int Offset)
        {
            byte[] WWN_buff = new byte[8];

            // set security record id and len
            buff[Offset] = (byte) ENTRY_TYPE_4;
            buff[Offset + 1] = (byte) ENTRY_LEN;
    
    
            // add node wwn
            WWN_buff = fromHexString (NodeWWN, 8);
            for (int i = 0; i < 8; i++) {
                buff[Offset + 2 + i] = WWN_buff[i];
            }
    
            // add the lun id
            CBitOps.setLong (LunId, buff,  Offset + 10, Offset + 17);
            buff[Offset + 18] = 0;
            buff[Offset + 19] = 0;
    
        }
    }

    // D5plus Feature
    public class QueryFeaturesData
    {
        final int FEATURE_DESCRIPTOR_LEN = 53;
        final int FEATURE_REVISION = 0;

        public String feature;
        public boolean state;
        public String licenseKey;

        public void copy(byte[] buff, int offset)
        {
            // need to replace zero bytes with space characters
            for(int j=30; j>0; --j)
            {
            	if((buff[offset+j])==0)
            	{
            		buff[offset+j]=0x20;
            	}
            }
                
            for(int j=52; j>32; --j)
            {
            	if((buff[offset+j])==0)
            	{
            		buff[offset+j]=0x20;
            	}
            }
            
            // copy into memory
            feature = CBitOps.getString (buff, offset, offset+30);
            state = CBitOps.getBol (buff, offset+31, 0);
            licenseKey = CBitOps.getString (buff, offset+32, offset+52);
        }

        public byte[] set()
        {
            // The descriptor is 53 bytes: a revision byte at 0, feature name in bytes 1 to 31 and
            // license key in bytes 32 to 52; state is not written.
            byte[] buff = new byte[FEATURE_DESCRIPTOR_LEN];

            buff[0] = FEATURE_REVISION;
            CBitOps.setString (feature, buff, 1, 31);
            CBitOps.setString (licenseKey, buff, 32, 52);
            return buff;
        }
    }

    /*
    D5plus Single LUN Security descriptor

    Bit Byte		7	6	5	4	3	2	1	0
    0			ENTRY TYPE
    1			ENTRY LENGTH
    2 - 9			NODE WWN (8 bytes) [Only for entry Type 1]
    10 - 17			LUN ID (8 bytes)
    18			OTHER BYTE
    19			PROTECT CLASS (bits 7-4)	CONFIG (bit 3)	LUN PERMISSIONS (bits 2-0)
    */
    public class LunSecurity    // lun-id security entry.
    {
        final int ENTRY_TYPE_0 = 0;
        final int ENTRY_TYPE_1 = 1;
        final int ENTRY_LEN = 18;
        public final int TOTAL_ENTRY_LEN = ENTRY_LEN + 2;

        public int SecType;         // security data type.
        public String NodeWWN;      // node wwn.
        public long LunId;          // lun id.
        public byte PClass;         // protect class
        public boolean Config;      // settings only honored if true
        public byte LunPermissions; // lun permission bits

        public void copy(byte[] buff, int Offset)
        {
            SecType = CBitOps.getInt (buff, Offset, 7, Offset, 0);
            // Only type 1 entries carry a node WWN; for every other type NodeWWN is null.
            if (SecType == ENTRY_TYPE_1)
            {
                NodeWWN = buildWWN (CBitOps.getLong (buff, Offset + 2, Offset + 9));
            }
            else   
            {
                NodeWWN = null;
            }
            LunId = CBitOps.getLong (buff, Offset + 10, Offset + 17);
            // Byte 19 packs three fields: permissions in bits 0 to 2, Config in bit 3 and protect
            // class in bits 4 to 7.
            LunPermissions = CBitOps.getByte (buff, Offset+19, 2, Offset+19, 0);
            Config = CBitOps.getBol (buff, Offset+19, 3);
            PClass = CBitOps.getByte (buff, Offset+19, 7, Offset+19, 4);
        }

        public void set(byte[] buff, int Offset)
        {
            byte[] WWN_buff = new byte[8];

            // set security record id and len
            buff[Offset] = (byte) SecType;
            buff[Offset + 1] = (byte) ENTRY_LEN;

            // Types 0 and 1 differ only in the WWN bytes: type 0 zeroes them, type 1 fills them
            // from NodeWWN; any other type writes only the type and length bytes.
            if (SecType == ENTRY_TYPE_0)
            {
                // clear node wwn
                for (int i = 0; i < 8; i++)
                {
                    buff[Offset + 2 + i] = 0;
                }

                // add the lun id
                CBitOps.setLong (LunId, buff,  Offset + 10, Offset + 17);
                buff[Offset + 18] = 0;  //other (Reserved)
                CBitOps.setByte (LunPermissions, buff, Offset+19, 2, Offset+19, 0);
                    //permissions
                CBitOps.setBol (Config, buff, Offset+19, 3);  
                CBitOps.setByte (PClass, buff, Offset+19, 7, Offset+19, 4);  

            }
            else if (SecType == ENTRY_TYPE_1)
            {
                // add node wwn
                WWN_buff = fromHexString (NodeWWN, 8);
                for (int i = 0; i < 8; i++)
                {
                    buff[Offset + 2 + i] = WWN_buff[i];
                }

                // add the lun id
                CBitOps.setLong (LunId, buff,  Offset + 10, Offset + 17);
                buff[Offset + 18] = 0;  //other (Reserved)
                CBitOps.setByte (LunPermissions, buff, Offset+19, 2, Offset+19, 0);
                    //permissions
                CBitOps.setBol (Config, buff, Offset+19, 3);  
                CBitOps.setByte (PClass, buff, Offset+19, 7, Offset+19, 4);  
            }
        }
    }

    // missing device descriptor data
    public class MisDrive
    {
        public String DriveWWN; // Missing drive's (device's) node WWN.
        public String VolSerNum;// Missing drive's volume serial number.
        public String VendID;   // Missing drive's vendor ID.
        public String ProdID;   // Missing drive's product ID.
    	public String DrivSerNum; // Missing drive's serial number.
        public int Capacity;    // Missing drive's capacity.
        
        public void copy(byte[] buff, int Offset)
        {
            // Bytes 0 and 1 of the entry are skipped; the drive WWN starts at byte 2 and the entry
            // runs to byte 69.
            DriveWWN =  buildWWN (CBitOps.getLong (buff, Offset + 2, Offset + 9));
            VolSerNum = CBitOps.getString (buff, Offset + 10, Offset + 25).trim();
            VendID = CBitOps.getString (buff, Offset + 26, Offset + 33).trim();
            ProdID = CBitOps.getString (buff, Offset + 34, Offset + 49).trim();
    		DrivSerNum = CBitOps.getString (buff, Offset + 50, Offset + 65).trim();
            // Capacity is four bytes, 66 to 69, read into an int.
            Capacity = CBitOps.getInt (buff, Offset + 66, 7,Offset + 69,0);
        }
    }

    // mode page 8 class
    public class ModeSe8
    {
        public final int BufLen = 12;
        public final int HeadLen = 8;
    
        private int ModeDataLen;
        private int PageCode;
        private int PageLen;
        private byte[] ModePageBuff;                    // raw 20-byte mode page copied in copy()
        public boolean PageSavable;                     // byte 8, bit 7
        public boolean DPOFUA;                          // byte 3, bit 4
        public boolean WCE;                             // byte 10, bit 2
        public boolean MF;                              // byte 10, bit 1
        public boolean RCD;                             // byte 10, bit 0
        public int RdRet;                               // Read Retntn priorty
        public int WrtRet;                              // Wrt Retn Priority
        public int DisPre;                              // Disable Prefetch
        public int MinPre;                              // Minimum Prefetch
        public int MaxPre;                              // Maximum Prefetch
        public int MaxCel;                              // Maximum Pref Cieling
    
        public void copy(byte[] buff)
        {
            // The first 20 bytes of the reply, an 8-byte header and a 12-byte page, are kept so
            // set() can send back the fields it does not parse.
            ModePageBuff = new byte[BufLen+HeadLen];
            for (int i = 0; i < (BufLen+HeadLen); i++)
            {
                ModePageBuff[i] = buff[i];
            }
    
            DPOFUA = CBitOps.getBol (buff, 3,4);            // Parse out byte 3, bit 4
                                                        // ("DPO/FUA" field)
            PageSavable = CBitOps.getBol (buff, 8, 7);      // parse out Byte 8 bit 7
            WCE = CBitOps.getBol (buff,10,2);               // parse out byte 10, bit 2
            MF = CBitOps.getBol (buff,10,1);                // parse out byte 10, bit 1
            RCD = CBitOps.getBol (buff,10,0);               // parse out byte 10, bit 0
    
            RdRet =  CBitOps.getInt (buff, 11, 7, 11, 4);   // Byte 11 bits 4-7
            WrtRet = CBitOps.getInt (buff, 11, 3, 11, 0);   // Byte 11 bits 0-3
            DisPre = CBitOps.getInt (buff, 12, 7, 13 ,0);   // Bytes 12-13
            MinPre = CBitOps.getInt (buff, 14, 7, 15 , 0);  // bytes 14-15
            MaxPre = CBitOps.getInt (buff, 16, 7, 17 , 0);  // bytes 16-17
            MaxCel = CBitOps.getInt (buff, 18, 7, 19 , 0);  // bytes 18-19
        }
    
        public byte[] set()
        {
            byte[] Mode8Buf = new byte[BufLen+HeadLen];
    
            GTrace.trace(this, 1024, "ModePageBuffLen: " + ModePageBuff.length);
            // The saved page is copied only if copy() has run; if it has not, ModePageBuff is null
            // and this line throws.
            if (ModePageBuff.length == Mode8Buf.length)
            {
                for (int i = 0; i < Mode8Buf.length; i++) {
                    Mode8Buf[i] = ModePageBuff[i];
                }
    
                GTrace.trace(this, 1024, "Mode8Buf:", Mode8Buf);
            }
    
            // clear the header
            for (int i = 0; i < HeadLen; i++)
            {
                Mode8Buf[i] = 0;
            }
    
            CBitOps.setBol (DPOFUA, Mode8Buf,3,4); // "DPO/FUA" field
    
            // page code and page length
            Mode8Buf[HeadLen] = 8;
            Mode8Buf[HeadLen+1] = 10;
    
            CBitOps.setBol (WCE,Mode8Buf,HeadLen+2,2);                  // Byte 10, bit 2
            CBitOps.setBol (MF, Mode8Buf,HeadLen+2,1);                  // Byte 10, bit 1
            CBitOps.setBol (RCD,Mode8Buf,HeadLen+2,0);                  // Byte 10, bit 0
    
            // Bytes 11 to 19 are rewritten from the public fields, so changes made to them after
            // copy() reach the controller.
            CBitOps.setInt(RdRet, Mode8Buf,(HeadLen+3), 7, (HeadLen+3), 4);// Byte 11, b 4-7
            CBitOps.setInt(WrtRet,Mode8Buf,(HeadLen+3), 3, (HeadLen+3), 0);// Byte 11, b 0-3
            CBitOps.setInt(DisPre,Mode8Buf,(HeadLen+4), 7, (HeadLen+5), 0);// Byte 12-13
            CBitOps.setInt(MinPre,Mode8Buf,HeadLen+6, 7, HeadLen+7, 0);    // Bytes 14, 15
            CBitOps.setInt(MaxPre,Mode8Buf,HeadLen+8, 7, HeadLen+9, 0);    // Bytes 16, 17
            CBitOps.setInt(MaxCel,Mode8Buf,HeadLen+10, 7, HeadLen+11, 0);  // Bytes 18, 19

            return Mode8Buf;
        }
    }

// end of class
}
