/*
 * Parses discovery records from a byte buffer into typed objects, one inner class per record kind,
 * each filling its public fields through copy(buff, Offset). Every copy checks the length byte at
 * Offset + 2 against a minimum, then reads fixed byte positions with CBitOps and sets Type. The
 * inner classes are non-static, so they share the enclosing CBridge's fields: discSubsysRev picks
 * the layout, DisE30 stores an enclosure type that DisE32 copies, and DisEC records port speeds
 * that DisE32 picks by slot. DisE30 and DisEC records must therefore be copied before the DisE32
 * records that depend on them, through one CBridge.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;
import java.util.BitSet;

/**
 * Records are created through an instance, as bridge.new DisE8(), and every record made from one
 * instance reads and updates that instance's revision and cross-record fields.
 */
public class CBridge {
  
  /**
   * SCSI Discover Data.
   */
  
  public class Base {
    /**
     * PeerLink and LevelLink refer to other records, each paired with a type code; no copy method
     * here sets them, so they stay null and 0 unless set elsewhere.
     */
    public Base PeerLink;
    public int PeerType;
    
    public Base LevelLink;
    public int LevelType;
    
    /**
     * Set by each copy to the record's code, which is the class-name suffix read as hex: DisE13
     * gets 19 (0x13), DisE30 gets 48 (0x30).
     */
    public int Type;
  }
  
  public class DisE8 extends Base {
    
    public int ArrayEnclType;
    public int Slot;
    public int State;
    public int Capab;
    public String VendID;
    public String ProdID;
    public String ProdRev;
    public String SerNum;
    public int batteryChargerRev;
    public int IdentifyStatus;
    
    /**
     * Reads slot, state, capability, four text fields and a two-byte charger revision; rev 3 and
     * above adds IdentifyStatus at byte 49.
     */
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      int dataLen = 0;
      // Rev 3 needs one more byte than older revisions because IdentifyStatus sits at byte 49,
      // just past the last older field.
      if (discSubsysRev >= 3) {
        dataLen = 49 + 1;
      } else {
        dataLen = 48 + 1;
      }
      // buff[Offset + 2] + 3 is taken as the record's total length, counting the three bytes up to
      // and including the length byte. On rev 3 the byte must be at least 47, since 47 + 3 = 50
      // reaches dataLen; a value of 46 throws before any field is written.
      if (buff[Offset + 2] + 3 < dataLen)
        throw new DeviceException(2, 5, "DisE8:  Not enough data to parse");
      
      Type = 8;
      // Single-byte fields pass the same byte as start and end, from bit 7 down to bit 0; wider
      // numbers such as batteryChargerRev span bytes 47 through 48.
      Slot = CBitOps.getInt(buff, Offset + 3, 7, Offset + 3, 0);
      State = CBitOps.getInt(buff, Offset + 4, 7, Offset + 4, 0);
      Capab = CBitOps.getInt(buff, Offset + 6, 7, Offset + 6, 0);
      // Text fields come from fixed byte ranges and are trimmed, so blank padding is dropped;
      // VendID covers bytes 7 through 14, ProdID 15 through 30.
      VendID = CBitOps.getString(buff, Offset + 7, Offset + 14).trim();
      ProdID = CBitOps.getString(buff, Offset + 15, Offset + 30).trim();
      ProdRev = CBitOps.getString(buff, Offset + 31, Offset + 34).trim();
      SerNum = CBitOps.getString(buff, Offset + 35, Offset + 46).trim();
      batteryChargerRev = CBitOps.getInt(buff, Offset + 47, 7, Offset + 48, 0);
      
      // On rev 3 the arguments select just bit 0 of byte 49; older revisions get -1 to mark the
      // value as absent.
      if (discSubsysRev >= 3) {
        IdentifyStatus = CBitOps.getInt(buff, Offset + 49, 0, Offset + 49, 0);
      } else {
        IdentifyStatus = -1;
      }
      
      // Copies whatever the outer arrayEnclosureType holds at the moment copy runs.
      ArrayEnclType = arrayEnclosureType;
      GTrace.trace(this, 64, "ArrayEnclType: " + ArrayEnclType);
    }
  }
  
  /**
   * Battery record: slot, state, two 32-byte names, and two-byte date and serial number; rev 3
   * adds ten two-byte battery values at bytes 73 through 92.
   */
  public class DisE9 extends Base {
    public int Slot;
    public int State;
    public String ManNam;
    public String DevNam;
    public int ManDate;
    public int SerNum;
    
    public int DesignCapacity;
    public int RemainingCapacity;
    public int AbsoluteStateOfCharge;
    public int TerminalVoltage;
    public int TerminalCurrent;
    public int BatteryStatus;
    public int BatteryMode;
    public int CycleCount;
    public int Temperature;
    public int MaxError;
    public int IdentifyStatus;
    public int DiscoverSubsystemRevision;
    
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      int dataLen = 0;
      if (discSubsysRev >= 3) {
        // Rev 3 adds the battery information block
        dataLen = 92 + 1;
      } else {
        dataLen = 72 + 1;
      }
      // The rev 3 minimum of 93 needs a length byte of at least 90; the older minimum of 73 needs
      // at least 70.
      if (buff[Offset + 2] + 3 < dataLen)
        throw new DeviceException(2, 5, "DisE9:  Not enough data to parse");
      
      Type = 9;
      Slot = CBitOps.getInt(buff, Offset + 3, 7, Offset + 3, 0);
      State = CBitOps.getInt(buff, Offset + 4, 7, Offset + 4, 0);
      ManNam = CBitOps.getString(buff, Offset + 5, Offset + 36).trim();
      DevNam = CBitOps.getString(buff, Offset + 37, Offset + 68).trim();
      // Unlike the other records, the serial number here is a two-byte number rather than text.
      ManDate = CBitOps.getInt(buff, Offset + 69, 7, Offset + 70, 0);
      SerNum = CBitOps.getInt(buff, Offset + 71, 7, Offset + 72, 0);
      
      // IdentifyStatus is -1 at every revision for this record; DiscoverSubsystemRevision keeps
      // the revision so readers can tell whether the battery values were filled.
      IdentifyStatus = -1;
      DiscoverSubsystemRevision = discSubsysRev;
      
      if (discSubsysRev >= 3) {
        DesignCapacity = CBitOps.getInt(buff, Offset + 73, 7, Offset + 74, 0);
        RemainingCapacity = CBitOps.getInt(buff, Offset + 75, 7, Offset + 76, 0);
        AbsoluteStateOfCharge = CBitOps.getInt(buff, Offset + 77, 7, Offset + 78, 0);
        TerminalVoltage = CBitOps.getInt(buff, Offset + 79, 7, Offset + 80, 0);
        TerminalCurrent = CBitOps.getInt(buff, Offset + 81, 7, Offset + 82, 0);
        BatteryStatus = CBitOps.getInt(buff, Offset + 83, 7, Offset + 84, 0);
        BatteryMode = CBitOps.getInt(buff, Offset + 85, 7, Offset + 86, 0);
        CycleCount = CBitOps.getInt(buff, Offset + 87, 7, Offset + 88, 0);
        Temperature = CBitOps.getInt(buff, Offset + 89, 7, Offset + 90, 0);
        MaxError = CBitOps.getInt(buff, Offset + 91, 7, Offset + 92, 0);
      } else {
        // Below rev 3, -1 marks each battery value as not reported.
        DesignCapacity = -1;
        RemainingCapacity = -1;
        AbsoluteStateOfCharge = -1;
        TerminalVoltage = -1;
        TerminalCurrent = -1;
        BatteryStatus = -1;
        BatteryMode = -1;
        CycleCount = -1;
        Temperature = -1;
        MaxError = -1;
      }
    }
  }
  
  public class DisEA extends Base {
    public int Capacity;
    public int Slot;
    public int State;
    
    public int IdentifyStatus;
    
    /**
     * Needs a total length of 9, so a length byte of at least 6, covering the four-byte capacity
     * at bytes 3 through 6, then slot and state.
     */
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      if (buff[Offset + 2] + 3 < 9)
        throw new DeviceException(2, 5, "DisEA:  Not enough data to parse");
      
      Type = 10;
      Capacity = CBitOps.getInt(buff, Offset + 3, 7, Offset + 6, 0);
      Slot = CBitOps.getInt(buff, Offset + 7, 7, Offset + 7, 0);
      State = CBitOps.getInt(buff, Offset + 8, 7, Offset + 8, 0);
      
      // Below rev 3 the raw value is divided by 1024 twice with integer division: 1073741824
      // becomes 1024, and 1572864 becomes 1, dropping the half.
      if (discSubsysRev < 3)
        Capacity = Capacity / 1024 / 1024;
      
      IdentifyStatus = -1;
    }
  }
  
  /**
   * Port record; on rev 3 the frame status register grows from two bytes (23 to 24) to four (23 to
   * 26), raising the minimum length from 25 to 27.
   */
  public class DisEB extends Base {
    public String PortWWN;
    public int PortInst;
    public int HardAdd;
    public int PortID;
    public int State;
    public int linkState;
    public int topology;
    public int portSpeed;
    public int deviceRev;
    public int pciRev;
    public int frameStatusRegister;
    public int IdentifyStatus;
    
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      int dataLen = 0;
      if (discSubsysRev >= 3) {
        // Rev 3 widens the Frame Status Register field
        dataLen = 26 + 1;
      } else {
        dataLen = 24 + 1;
      }
      if (buff[Offset + 2] + 3 < dataLen)
        throw new DeviceException(2, 5, "DisEB:  Not enough data to parse");
      
      Type = 11;
      // The eight bytes 3 through 10 are read as one long and passed to buildWWN to form the text
      // form of the name.
      PortWWN = buildWWN(CBitOps.getLong(buff, Offset + 3, Offset + 10));
      PortInst = CBitOps.getInt(buff, Offset + 11, 7, Offset + 11, 0);
      HardAdd = CBitOps.getInt(buff, Offset + 12, 7, Offset + 12, 0);
      // PortID spans three bytes, 13 through 15.
      PortID = CBitOps.getInt(buff, Offset + 13, 7, Offset + 15, 0);
      State = CBitOps.getInt(buff, Offset + 16, 7, Offset + 16, 0);
      linkState = CBitOps.getInt(buff, Offset + 17, 7, Offset + 17, 0);
      topology = CBitOps.getInt(buff, Offset + 18, 7, Offset + 18, 0);
      portSpeed = CBitOps.getInt(buff, Offset + 19, 7, Offset + 19, 0);
      deviceRev = CBitOps.getInt(buff, Offset + 20, 7, Offset + 21, 0);
      pciRev = CBitOps.getInt(buff, Offset + 22, 7, Offset + 22, 0);
      if (discSubsysRev >= 3) {
        // New with Rev 3, extended Frame Status Register
        frameStatusRegister = CBitOps.getInt(buff, Offset + 23, 7, Offset + 26, 0);
      } else {
        frameStatusRegister = CBitOps.getInt(buff, Offset + 23, 7, Offset + 24, 0);
      }
      
      IdentifyStatus = -1;
    }
  }
  
  /**
   * Same layout as DisEB up to the frame status register, with LoopID at byte 11 where DisEB has
   * PortInst, plus a phys flag after the register.
   */
  public class DisEC extends Base {
    public String PortWWN;
    public int LoopID;
    public int HardAdd;
    public int PortID;
    public int State;
    public int linkState;
    public int topology;
    public int portSpeed;
    public int deviceRev;
    public int pciRev;
    public int frameStatusRegister;
    public boolean phys;
    public int IdentifyStatus;
    
    /**
     * Besides parsing, copies portSpeed into the outer fcH1Speed for the first DisEC copied
     * through this CBridge and into fcH2Speed for the second; from the third on, neither changes.
     */
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      int dataLen = 0;
      if (discSubsysRev >= 3) {
        // Rev 3 widens the Frame Status Register field
        dataLen = 27 + 1;
      } else {
        dataLen = 25 + 1;
      }
      if (buff[Offset + 2] + 3 < dataLen)
        throw new DeviceException(2, 5, "DisEC:  Not enough data to parse");
      
      Type = 12;
      PortWWN = buildWWN(CBitOps.getLong(buff, Offset + 3, Offset + 10));
      LoopID = CBitOps.getInt(buff, Offset + 11, 7, Offset + 11, 0);
      HardAdd = CBitOps.getInt(buff, Offset + 12, 7, Offset + 12, 0);
      PortID = CBitOps.getInt(buff, Offset + 13, 7, Offset + 15, 0);
      State = CBitOps.getInt(buff, Offset + 16, 7, Offset + 16, 0);
      linkState = CBitOps.getInt(buff, Offset + 17, 7, Offset + 17, 0);
      topology = CBitOps.getInt(buff, Offset + 18, 7, Offset + 18, 0);
      portSpeed = CBitOps.getInt(buff, Offset + 19, 7, Offset + 19, 0);
      deviceRev = CBitOps.getInt(buff, Offset + 20, 7, Offset + 21, 0);
      pciRev = CBitOps.getInt(buff, Offset + 22, 7, Offset + 22, 0);
      
      if (discSubsysRev >= 3) {
        // New to Rev 3 is extended Frame Status Register
        frameStatusRegister = CBitOps.getInt(buff, Offset + 23, 7, Offset + 26, 0);
        // phys is bit 0 of the byte right after the frame status register, so its byte moves with
        // the revision: 27 on rev 3, 25 before.
        phys = CBitOps.getBol(buff, Offset + 27, 0);
      } else {
        frameStatusRegister = CBitOps.getInt(buff, Offset + 23, 7, Offset + 24, 0);
        phys = CBitOps.getBol(buff, Offset + 25, 0);
      }
      IdentifyStatus = -1;

      // Remember the speeds of the first two host ports seen
      if (fcH1Speed == -1)
      	fcH1Speed = portSpeed;
      else if (fcH2Speed == -1)
      	fcH2Speed = portSpeed;
      
    }
  }
  
  /**
   * The minimum of 17 covers slot, state and a 12-byte serial number at bytes 5 through 16.
   */
  public class DisE13 extends Base {
    public int Slot;
    public int State;
    public String SerNum;
    
    public int IdentifyStatus;
    
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      if (buff[Offset + 2] + 3 < 17)
        throw new DeviceException(2, 5, "DisE13:  Not enough data to parse");
      
      Type = 19;
      Slot = CBitOps.getInt(buff, Offset + 3, 7, Offset + 3, 0);
      State = CBitOps.getInt(buff, Offset + 4, 7, Offset + 4, 0);
      SerNum = CBitOps.getString(buff, Offset + 5, Offset + 16).trim();
      
      IdentifyStatus = -1;
    }
  }
  
  /**
   * Temperature is two bytes (5 to 6) and Location 24 bytes (7 to 30), giving the minimum of 31.
   */
  public class DisE14 extends Base {
    public int Slot;
    public int State;
    public int Temperature;
    public String Location;
    
    public int IdentifyStatus;
    
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      if (buff[Offset + 2] + 3 < 31)
        throw new DeviceException(2, 5, "DisE14:  Not enough data to parse");
      
      Type = 20;
      Slot = CBitOps.getInt(buff, Offset + 3, 7, Offset + 3, 0);
      State = CBitOps.getInt(buff, Offset + 4, 7, Offset + 4, 0);
      Temperature = CBitOps.getInt(buff, Offset + 5, 7, Offset + 6, 0);
      Location = CBitOps.getString(buff, Offset + 7, Offset + 30).trim();
      
      IdentifyStatus = -1;
    }
  }
  
  /**
   * Serial number comes before the name here: 16 bytes at 4 through 19, then eight bytes of WWN at
   * 20 through 27 and state at 28.
   */
  public class DisE10 extends Base {
    public int Slot;
    public String SerNum;
    public String PortWWN;
    public int State;
    public int IdentifyStatus;
    
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      if (buff[Offset + 2] + 3 < 29)
        throw new DeviceException(2, 5, "DisE10:  Not enough data to parse");
      
      Type = 16;
      Slot = CBitOps.getInt(buff, Offset + 3, 7, Offset + 3, 0);
      SerNum = CBitOps.getString(buff, Offset + 4, Offset + 19).trim();
      PortWWN = buildWWN(CBitOps.getLong(buff, Offset + 20, Offset + 27));
      State = CBitOps.getInt(buff, Offset + 28, 7, Offset + 28, 0);
      
      IdentifyStatus = -1;
    }
  }
  
  /**
   * Same slot, state, vendor, product and revision positions as DisE8, with a processor type and
   * capability level in bytes 5 and 6.
   */
  public class DisE12 extends Base {
    public int Slot;
    public int State;
    public int ProcType;
    public int CapLevel;
    public String VendID;
    public String ProdID;
    public String ProdRev;
    public int IdentifyStatus;
    
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      if (buff[Offset + 2] + 3 < 35)
        throw new DeviceException(2, 5, "DisE12:  Not enough data to parse");
      
      Type = 18;
      Slot = CBitOps.getInt(buff, Offset + 3, 7, Offset + 3, 0);
      State = CBitOps.getInt(buff, Offset + 4, 7, Offset + 4, 0);
      ProcType = CBitOps.getInt(buff, Offset + 5, 7, Offset + 5, 0);
      CapLevel = CBitOps.getInt(buff, Offset + 6, 7, Offset + 6, 0);
      VendID = CBitOps.getString(buff, Offset + 7, Offset + 14).trim();
      ProdID = CBitOps.getString(buff, Offset + 15, Offset + 30).trim();
      ProdRev = CBitOps.getString(buff, Offset + 31, Offset + 34).trim();
      
      IdentifyStatus = -1;
    }
  }
  
  /**
   * Two eight-byte names back to back: port at bytes 3 through 10, node at 11 through 18.
   */
  public class DisE20 extends Base {
    public String PortWWN;
    public String NodeWWN;
    public int IndentifyStatus;
    
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      if (buff[Offset + 2] + 3 < 19)
        throw new DeviceException(2, 5, "DisE20:  Not enough data to parse");
      
      Type = 32;
      PortWWN = buildWWN(CBitOps.getLong(buff, Offset + 3, Offset + 10));
      NodeWWN = buildWWN(CBitOps.getLong(buff, Offset + 11, Offset + 18));
      
      IndentifyStatus = -1;
    }
  }
  
  /**
   * Enclosure record: node name, configuration code, enclosure type and ID, a 32-bit FRU map,
   * seven status flags and a serial number, plus IdentifyStatus on rev 3.
   */
  public class DisE30 extends Base {
    public String NodeWWN;
    public long ConfigCode;
    public int EnclType;
    public int EnclID;
    public BitSet FRUMap;
    
    public boolean Power;
    public boolean Cooling;
    public boolean Disk;
    public boolean LCC;
    public boolean Port;
    public boolean Temp;
    public boolean Volt;
    
    public String SerNum;
    public int IdentifyStatus;
    
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      int dataLen = 0;
      if (discSubsysRev >= 3) {
        dataLen = 36 + 1;
      } else {
        dataLen = 35 + 1;
      }
      if (buff[Offset + 2] + 3 < dataLen)
        throw new DeviceException(2, 5, "DisE30:  Not enough data to parse");
      
      Type = 48;
      NodeWWN = buildWWN(CBitOps.getLong(buff, Offset + 3, Offset + 10));
      // The four bytes 11 through 14 are read as a long, not an int.
      ConfigCode = CBitOps.getLong(buff, Offset + 11, Offset + 14);
      EnclType = CBitOps.getInt(buff, Offset + 15, 7, Offset + 16, 0);
      EnclID = CBitOps.getInt(buff, Offset + 17, 7, Offset + 17, 0);
      
      // One flag per bit of byte 23, from bit 7 (Power) down to bit 1 (Volt); bit 0 and byte 22
      // are not read.
      Power = CBitOps.getBol(buff, Offset + 23, 7);
      Cooling = CBitOps.getBol(buff, Offset + 23, 6);
      // Disk is bit 5 of byte Offset + 23.
      Disk = CBitOps.getBol(buff, Offset + 23, 5);
      LCC = CBitOps.getBol(buff, Offset + 23, 4);
      Port = CBitOps.getBol(buff, Offset + 23, 3);
      Temp = CBitOps.getBol(buff, Offset + 23, 2);
      Volt = CBitOps.getBol(buff, Offset + 23, 1);
      SerNum = CBitOps.getString(buff, Offset + 24, Offset + 35).trim();
      
      // The FRU map is built from the four bytes 18 through 21, 32 bits in all.
      FRUMap = CBitOps.getBitSet(buff, Offset + 18, 7, Offset + 21, 0);
      // Reverse the bit order of the 32-bit FRU map
      BitSet tmpMap = new BitSet();
      // Maps bit i to bit 31 - i, so bit 0 of the map from getBitSet becomes bit 31 and bit 31
      // becomes bit 0.
      for (int j = 31, i = 0; i < 32; i++, j--) {
        if (FRUMap.get(i)) {
          tmpMap.set(j);
        } else {
          tmpMap.clear(j);
        }
      }
      FRUMap = tmpMap;
      
      if (discSubsysRev >= 3) {
        IdentifyStatus = CBitOps.getInt(buff, Offset + 36, 0, Offset + 36, 0);
      } else {
        IdentifyStatus = -1;
      }
      
      // Each DisE30 copy overwrites the shared value, so a DisE32 takes the type from the most
      // recent DisE30 copied before it.
      jbodEnclosureType = EnclType;
    }
  }
  
  /**
   * Holds one byte, the loop pair at byte 3, so the minimum total length is 4.
   */
  public class DisE31 extends Base {
    public int LoopPair;
    
    public int IdentifyStatus;
    
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      if (buff[Offset + 2] + 3 < 4)
        throw new DeviceException(2, 5, "DisE31:  Not enough data to parse");
      
      Type = 49;
      LoopPair = CBitOps.getInt(buff, Offset + 3, 7, Offset + 3, 0);
      
      IdentifyStatus = -1;
    }
  }
  
  /**
   * Device record; needs 64 bytes on rev 3 and 63 before, the extra byte holding IdentifyStatus at
   * byte 63.
   */
  public class DisE32 extends Base {
    public int JBODEnclType;
    public int PortSpeed;
    public long SESGenCode;
    public String PortWWN;
    public int LoopPair;
    public int EnclID;
    public int LogSlot;
    public int HardAdd;
    public int LoopID;
    public int EnclosureSwitchSetting;
    public int DriveAddressBasis;
    public String VendID;
    public String ProdID;
    public String ProdRev;
    public String SerNum;
    public int State;
    
    public int IdentifyStatus;
    
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      int dataLen = 0;
      if (discSubsysRev >= 3) {
        dataLen = 63 + 1;
      } else {
        dataLen = 62 + 1;
      }
      if (buff[Offset + 2] + 3 < dataLen)
        throw new DeviceException(2, 5, "DisE32:  Not enough data to parse");
      
      Type = 50;
      // Bytes 3 through 6 are read as a long.
      SESGenCode = CBitOps.getLong(buff, Offset + 3, Offset + 6);
      PortWWN = buildWWN(CBitOps.getLong(buff, Offset + 7, Offset + 14));
      LoopPair = CBitOps.getInt(buff, Offset + 15, 7, Offset + 15, 0);
      EnclID = CBitOps.getInt(buff, Offset + 16, 7, Offset + 16, 0);
      LogSlot = CBitOps.getInt(buff, Offset + 17, 7, Offset + 17, 0);
      HardAdd = CBitOps.getInt(buff, Offset + 18, 7, Offset + 18, 0);
      LoopID = CBitOps.getInt(buff, Offset + 19, 7, Offset + 19, 0);
      EnclosureSwitchSetting = CBitOps.getInt(buff, Offset + 20, 7, Offset + 20, 0);
      DriveAddressBasis = CBitOps.getInt(buff, Offset + 21, 7, Offset + 21, 0);
      VendID = CBitOps.getString(buff, Offset + 22, Offset + 29).trim();
      ProdID = CBitOps.getString(buff, Offset + 30, Offset + 45).trim();
      ProdRev = CBitOps.getString(buff, Offset + 46, Offset + 49).trim();
      SerNum = CBitOps.getString(buff, Offset + 50, Offset + 61).trim();
      
      // State sits at byte 62, just past the 12-byte serial number at bytes 50 through 61.
      State = CBitOps.getInt(buff, Offset + 62, 7, Offset + 62, 0);
      
      if (discSubsysRev >= 3) {
        IdentifyStatus = CBitOps.getInt(buff, Offset + 63, 0, Offset + 63, 0);
      } else {
        IdentifyStatus = -1;
      }
      
      // 0 if no DisE30 has been copied through this CBridge yet.
      JBODEnclType = jbodEnclosureType;
      GTrace.trace(this, 64, "JBODEnclType: " + JBODEnclType);
      
      // Slots 128 and 129 take the first and second DisEC speeds; any other slot leaves PortSpeed
      // unchanged, 0 on a new object, and a slot whose DisEC was not yet copied gets -1.
      if (LogSlot == 128) {
        PortSpeed = fcH1Speed;
      }
      if (LogSlot == 129) {
        PortSpeed = fcH2Speed;
      }
    }
    
    
  }

	/**
	 * Every copy compares this with 3 to pick its layout; at its starting value of 0 all records
	 * use the older layouts.
	 */
	private int discSubsysRev = 0;

  /**
   * Read by DisE8 copy into ArrayEnclType.
   */
  private int 	arrayEnclosureType  = 0;
  /**
   * Written by DisE30 copy and read by DisE32 copy; 0 until a DisE30 is copied.
   */
  private int 	jbodEnclosureType = 0;
  /**
   * -1 means no DisEC speed recorded yet; DisEC fills fcH1Speed first, then fcH2Speed.
   */
  private int fcH1Speed = -1;
  private int fcH2Speed = -1;
}
