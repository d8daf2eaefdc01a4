package com.hp.HpPanDev.Array2001Obj;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;

public class CBridge {
	private int discSubsysRev=0;
	


	public class Base {
		public Base PeerLink;//Next item on the same level
		public int PeerType;
      public Base LevelLink;//First Item in the lower level
		public int LevelType;
		public int Type;
	}

	public class DisE4 extends Base {
       public int Slot;
		 public int State;
		 public String SerNum;
		 public int IdentifyStatus;
	public void copy(byte [] buff,int Offset) throws DeviceException {
		final int dataLen = 0x11;

		// Byte 2 is the payload length, and 3 header bytes are added to it. The record must cover
		// the 0x11 bytes read below, which end at Offset+16. Byte 2 is signed, so a length of 0x80
		// or more fails this check.
		if (buff[Offset+2] + 3 < dataLen )
			throw new DeviceException(2,5,"DisE4:  Not enough data to parse");
        Type = 4;
		  Slot = CBitOps.getInt(buff, Offset+3, 7, Offset+3, 0);
		  State = CBitOps.getInt(buff, Offset+4, 7, Offset+4, 0);
		  SerNum = CBitOps.getString(buff, Offset+5, Offset+16).trim();
			// -1 means the identify state is not known yet. This parse never sets it any other
			// way.
			IdentifyStatus = -1;
	}

	}

    public class DisEA extends Base{
	    public int Capacity;
		 public int Slot;
       public int State;
		 public int IdentifyStatus;

       public void copy(byte [] buff, int Offset) throws DeviceException {
 		   // Needs 9 bytes in all. The last field read is at Offset+8.
 		   if (buff[Offset + 2] + 3 < 0x9)
			  throw new DeviceException(2, 5, "DisEA:  Not enough data to parse");
		Type = 10;
		   Capacity = CBitOps.getInt(buff, Offset + 3, 7,
								  Offset + 6, 0);
		   Slot = CBitOps.getInt(buff, Offset + 7, 7,
						      Offset + 7, 0);
		   State = CBitOps.getInt(buff, Offset + 8, 7,
							   Offset + 8, 0);
		   // When discSubsysRev is below 3, the capacity is scaled down by 2^20. A raw value of
		   // 0x40000000 becomes 1024.
		   if (discSubsysRev < 0x3)
			   Capacity /= (1024 * 1024);

			IdentifyStatus = -1;
	  }

	}

	public class DisE13 extends Base{
	  public int Slot;
	  public int State;
	  public String SerNum;
	  public int IdentifyStatus;

      public void copy(byte [] buff, int Offset) throws DeviceException {
	  	 final int dataLen = 0x11;

	  	 if (buff[Offset + 2] + 3 < dataLen)
		 	throw new DeviceException(2, 5, "DisE13:  Not enough data to parse");

		Type = 19;
	  	 Slot = CBitOps.getInt(buff, Offset + 3, 7,
					    Offset + 3, 0);
	  	 State = CBitOps.getInt(buff, Offset + 4, 7,
					  	 Offset + 4, 0);
	  	 SerNum = CBitOps.getString(buff, Offset + 5, Offset + 16).trim();
			IdentifyStatus = -1;
	  }
	}

	public class DisE14 extends Base {
      public int Slot;
	  public int State;
	  public int Temperature;
	  public String Location;
	  public int IdentifyStatus;

      public void copy(byte [] buff, int Offset) throws DeviceException {
	  	 // Needs 0x1F bytes in all. Location ends at Offset+30.
	  	 final int dataLen = 0x1f;

	  	 if (buff[Offset + 2] + 3 < dataLen)
		 	throw new DeviceException(2, 5, "DisE14:  Not enough data to parse");

		 Type = 20;
		 Slot = CBitOps.getInt(buff, Offset + 3, 7,
					    		Offset + 3, 0);
		 State = CBitOps.getInt(buff, Offset + 4, 7,
					    		Offset + 4, 0);
		 Temperature = CBitOps.getInt(buff, Offset + 5, 7,
					    		Offset + 6, 0);
		 Location = CBitOps.getString(buff, Offset + 7, Offset + 30).trim();
		IdentifyStatus = -1;
		
	  }
    }


	public class DisE10 extends Base {
      public int Slot;
      public String SerNum;
	  public String PortWWN;
	  public int State;
	  public int IdentifyStatus;
      public void copy(byte [] buff, int Offset) throws DeviceException {
	  	 // Needs 29 bytes in all. State sits at Offset+28.
	  	 final int dataLen = 29;

		if (buff[Offset + 2] + 3 < dataLen)
			throw new DeviceException(2, 5, "DisE10:  Not enough data to parse");
		
		 Type = 16;
		 Slot = CBitOps.getInt(buff, Offset + 3, 7,
					    		Offset + 3, 0);
		 SerNum = CBitOps.getString(buff, Offset + 4, Offset + 19).trim();
	  	 PortWWN = buildWWN(CBitOps.getLong(buff, Offset + 20,
											   Offset + 27));
	  	 State = CBitOps.getInt(buff, Offset + 28, 7,
					  		 Offset + 28, 0);
			IdentifyStatus  = -1;
       }
    }

	public class DisE20 extends Base{
      public String PortWWN;
	  public String NodeWWN;
	  public int IndentifyStatus;

	   public void copy(byte [] buff, int Offset) throws DeviceException {
	   	  // Needs 0x13 bytes in all. NodeWWN ends at Offset+18.
	   	  final int dataLen = 0x13;

		  if (buff[Offset + 2] + 3 < dataLen)
		  	throw new DeviceException(2, 5, "DisE20:  Not enough data to parse");

		   Type = 32;
		   PortWWN = buildWWN(CBitOps.getLong(buff, Offset + 3,
											   Offset + 10));
		   NodeWWN = buildWWN(CBitOps.getLong(buff, Offset + 11,
											   Offset + 18));
			IndentifyStatus  = -1;
       }


	}
	/**
	 * discoverSubsys --- builds the hardware tree for the array.
	 *
	 * 	@return - returns base link of disc sub system
	 * 	@throws - DeviceException - if anything goes wrong.
	 *
	 */

	public Base discoverSubSys()throws DeviceException, RemoteException
	{
		int HeaderLen = 0x5;
		int CPos;
		int capBufLen=0;
		int capBufKey=0;
		byte[] Cdb;
		byte[] Buff=null;
		byte[] NewBuff=null;
		int xferLen;

		int elementLevel;
		int elementType;
		int elementHeaderLen = 3;
		int elementTypeOffset = 1;
		int pageLenOffset = 2;
		int i;
		int sleepTime;
		Base Temp = new Base();


		Base L0;
		Base L1;
		Base L2;
		Base L3;
		Base L4;
		Cdb = new byte[10];

		L0 = L1 = L2 = L3 = L4 = null;
		Cdb[0] = (byte)0xF8;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = 0x00;
		Cdb[8] = 0x00;
		Cdb[9] = 0x00;

		Cdb[1] |= 0x01;

		xferLen= 0x9;
		// Puts the 9-byte allocation length into CDB bytes 5 to 8.
		CBitOps.setInt(xferLen,Cdb,5,7,8,0);

		// Asks for the capture buffer's length and key, then tries to read it. Tries at most 5
		// times, with a random wait of 1000 to 5999 ms between tries. If all 5 reads return null,
		// NewBuff stays null and the read of NewBuff[0] below throws a NullPointerException.
		for (i = 0; i < 5; i++) {
			Buff = sendCmd(Cdb, (short)3, null,
			xferLen, (short)0);
			// Bytes 1 to 4 of the reply hold the buffer length. That value also bounds the parse
			// loop below.
			capBufLen = CBitOps.getInt(Buff, 0x1, 7,
								       4, 0);

			capBufKey = CBitOps.getInt(Buff, 0x5, 7,
								    8, 0);

			if (capBufLen == 0)
				throw new DeviceException(2, 5, "No data in discover subsystem");

			if ((NewBuff = readCapBuf(capBufKey, capBufLen)) != null)
			{
				break;
			}
			sleepTime = (int) (Math.random() * 5000) + 1000;  //returns a double between 0 and 1
			GTrace.trace(this, 64 ,
						 "delay = "+sleepTime);
			try {
				Thread.sleep(sleepTime);
			} catch(InterruptedException ie) {
			}

		}
		// The revision byte is kept in a field, so DisEA.copy sees it while it parses later
		// records.
		discSubsysRev = NewBuff[0];


	    CPos = HeaderLen;
		// Walks variable-length element records that start after the 5-byte header. Each record is
		// level, type, payload length, then the payload, so it spans 3 + length bytes. The record
		// at 5 with a length byte of 0x0E ends at 22, where the next one begins.
		while (CPos < capBufLen) {
			elementLevel = NewBuff[CPos];

			elementType = NewBuff[CPos + elementTypeOffset];

			switch (elementType) {
				case 0x0:
					DiscE0 TL0E;

					TL0E = new DiscE0();
					TL0E.copy(NewBuff, CPos);
					Temp = TL0E;
					break;
				case 0x2:
					DisE2 T2;
					T2 = new DisE2();
					T2.copy(NewBuff, CPos);
					Temp = T2;
					break;
				case 0x3:
					DisE3 TL1E;
					TL1E = new DisE3();
					TL1E.copy(NewBuff, CPos);
					Temp = TL1E;
					break;
				case 0x4:
					DisE4 TL2E;
					TL2E = new DisE4();
					TL2E.copy(NewBuff, CPos);
					Temp = TL2E;
					break;
				case 0x8:
					DisE8 TL2F;
					TL2F = new DisE8();
					TL2F.copy(NewBuff, CPos);
					Temp = TL2F;
					break;
				case 0x9:
					DisE9 TL3F;
					TL3F = new DisE9();
					TL3F.copy(NewBuff, CPos);
					Temp = TL3F;
					break;
				case 0xa:
					DisEA TL3G;
					TL3G = new DisEA();
					TL3G.copy(NewBuff, CPos);
					Temp = TL3G;
					break;
				case 0xB:
					DisEB TL3H;
					TL3H = new DisEB();
					TL3H.copy(NewBuff, CPos);
					Temp = TL3H;
					break;
				case 0xC:
					DisEC TL3I;
					TL3I = new DisEC();
					TL3I.copy(NewBuff, CPos);
					Temp = TL3I;
					break;
				case 0x10:
					DisE10 TL3J;
					TL3J = new DisE10();
					TL3J.copy(NewBuff,CPos);
					Temp = TL3J;
					break;
				case 0x12:
					DisE12 T3G;
					T3G = new DisE12();
					T3G.copy(NewBuff, CPos);
					Temp = T3G;
					break;
				case 0x13:
					DisE13 TL2D;
					TL2D = new DisE13();
					TL2D.copy(NewBuff, CPos);
					Temp = TL2D;
					break;
				case 0x14:
					DisE14 TL3E;
					TL3E = new DisE14();
					TL3E.copy(NewBuff, CPos);
					Temp = TL3E;
					break;
				case 0x20:
					DisE20 TL4A;
					TL4A = new DisE20();
					TL4A.copy(NewBuff, CPos);
					Temp = TL4A;
					break;
				case 0x30:
					DisE30 TL1A;
					TL1A = new DisE30();
					TL1A.copy(NewBuff, CPos);
					Temp = TL1A;
					break;
				case 0x31:
					DisE31 TL1B;
					TL1B = new DisE31();
					TL1B.copy(NewBuff, CPos);
					Temp = TL1B;
					break;
				case 0x32:
					DisE32 TL2A;
					TL2A = new DisE32();
					TL2A.copy(NewBuff, CPos);
					Temp = TL2A;
					break;
				case 0x40:
					DisE40 TL2C;
					TL2C = new DisE40();
					TL2C.copy(NewBuff, CPos);
					Temp = TL2C;
					break;
				default:
					GTrace.trace(this, 64,
								 "Error level defined without any entry " + elementType);
					// unknown element type: force the level switch to skip the rest
					elementLevel = -1;

                    // Pushes CPos past the end of the buffer so the walk stops. Temp still holds
                    // the previous element and is never relinked, because the level was set to -1.
                    CPos += NewBuff.length;


			}
			// Links each element into a tree five levels deep. L0 to L4 hold the last element seen
			// at each level. The first child of a level hangs off the parent's LevelLink, and
			// later ones chain through PeerLink. The method returns L0, which is the last level-0
			// element and not the first. A level-n record with no level n-1 ancestor before it
			// throws a NullPointerException.
			switch (elementLevel) {
				case 0:
					if (L0 == null) {
						L0 = Temp;
						L0.PeerType = Temp.Type;
					}
					else {
						L0.PeerLink = Temp;
						L0.PeerType = Temp.Type;
						L0 = Temp;
					}

					// A new level-0 element starts a fresh subtree, so the deeper trackers must be
					// cleared. Otherwise the next child would chain onto the old parent's
					// children.
					L1 = L2 = L3 = L4 = null;

					CPos += elementHeaderLen +
							(NewBuff[CPos + pageLenOffset] & 0xff);
					break;

				case 1:
					if (L1 == null) {
						L0.LevelLink = Temp;
						L0.LevelType = Temp.Type;
						L1 = Temp;
					}
					else {
						L1.PeerLink = Temp;
						L1.PeerType = Temp.Type;
						L1 = Temp;
					}
					L2 = L3 = L4 = null;

					CPos += elementHeaderLen +
							(NewBuff[CPos + pageLenOffset] & 0xff);
					break;

				case 2:
					if (L2 == null) {
						L1.LevelLink = Temp;
						L1.LevelType = Temp.Type;
						L2 = Temp;
					}
					else {
						L2.PeerLink = Temp;
						L2.PeerType = Temp.Type;
						L2 = Temp;
					}
					L3 = L4 = null;

					CPos += elementHeaderLen +
							(NewBuff[CPos + pageLenOffset] & 0xff);
					break;

				case 3:
					if (L3 == null) {
						L2.LevelLink = Temp;
						L2.LevelType = Temp.Type;
						L3 = Temp;
					}
					else {
						L3.PeerLink = Temp;
						L3.PeerType = Temp.Type;
						L3 = Temp;
					}
					L4 = null;

					CPos += elementHeaderLen + (NewBuff[CPos + pageLenOffset] & 0xff);
					break;

				case 4:
					if (L4 == null) {
						L3.LevelLink = Temp;
						L3.LevelType = Temp.Type;
						L4 = Temp;
					} else {
						L4.PeerLink = Temp;
						L4.PeerType = Temp.Type;
						L4 = Temp;
					}

					CPos += elementHeaderLen +
							(NewBuff[CPos + pageLenOffset] & 0xff);
					break;

				default:
					GTrace.trace(this, 64, "illegal level number " + elementLevel);
					// unknown level: skip the rest of the buffer instead of failing
					CPos += NewBuff.length;
			}

		}

		return L0;
	}
	/**
	 * downPDrive --- 	uses Set down pdrive command to turn off or power
	 *           		on a drive bay
	 *
	 * 	@param Fail     - Turns the drive bay fault LED on
	 * 	@param Destrc   - Push 'Destructive' button on the drive carrier
	 * 	@param LoopPair - Loop pair (0 or 1) zero based
	 * 	@param EnclID   - Specifies which enclosure or JBOD
	 * 	@param Slot     - Specifies which slot in the enclosures 0 based
	 *
	 */

	public void downPDrive(boolean Fail, boolean Destrc,
						   int Type, int LoopPair, int EnclID, int Slot) throws
			DeviceException {
		byte[] Cdb;

		Cdb = new byte[10];

		Cdb[0] = (byte)0xE1;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = (byte)LoopPair;
		Cdb[5] = (byte)EnclID;
		Cdb[6] = (byte)Slot;
		Cdb[7] = 0x00;
		Cdb[8] = 0x00;
		Cdb[9] = 0x00;

		// Type goes into bit 1 of CDB byte 1. The Fail and Destrc flags are ORed in after it as
		// bits 3 and 2, so they are not overwritten.
		CBitOps.setByte((byte)Type, Cdb, 1, 1, 1, 0);

		if (Fail == true)
			Cdb[1] |= 0x08;

		if (Destrc == true)
			Cdb[1] |= 0x04;

		sendCmd(Cdb, (short)1, null, 0, (short)0);
	}

	/**
	 * eventLogEntry --- sends an event log entry to the array
	 *
	 * 	@param Data - Event Log as a byte buffer
	 *
	 */

	public void eventLogEntry(byte[] Data) throws DeviceException {
		byte[] Cdb;

		Cdb = new byte[10];

		Cdb[0] = (byte)0xFD;
		Cdb[1] = 0x1F;
		Cdb[2] = 0x02;
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = 0x00;
		// Byte 8 holds the length, which is at most 255. The check below throws before anything is
		// sent, so a truncated length never reaches the device.
		Cdb[8] = (byte)Data.length;
		Cdb[9] = 0x00;

		if (Data.length > 255)
			throw new DeviceException(2, 2,
									  "Buffer length too large for Event Log command");

		sendCmd(Cdb, (short)2, Data, Data.length, (short)0);

	}

	/**
	 * executePT --- 0x12 will build a cdb for the passthru command and
	 *  		 parse returned data into inquiry0 struct
	 *
	 * 	@param BC      - Bus Controller Value ignored for now
	 * 	@param LoopPair- 0 is left loop pair, 1 is right loop pair
	 * 	@param EID     - Enclosure ID 0 based
	 * 	@param Slot    - Slot in the enclosure 0 base
	 * 	@param Data    - Passthru structure passed in
	 * 	@throws        - DeviceException if anything goes wrong
	 */

	public void executePT(int BC, int LoopPair, int EID, int Slot,
						  Inquiry0 Data) throws DeviceException {
		byte[] Cdb;
		byte[] Buff;

		Cdb = new byte[6];

		Cdb[0] = (byte)0x12;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = (byte)0xff;
		Cdb[5] = 0x00;

		Buff = doPT(Cdb, (short)3, LoopPair, EID, Slot, -1,
					null);

		Data.copy(Buff);

	}

	/**
	 * executePT --- 0x4D will build a cdb for the passthru command and
	 *  		 parse returned data into PTDataLog struct
	 *
	 * 	@param BC      - Bus Controller Value ignored for now
	 * 	@param LoopPair- 0 is left loop pair, 1 is right loop pair
	 * 	@param EID     - Enclosure ID 0 based
	 * 	@param Slot    - Slot in the enclosure 0 base
	 * 	@param Page    - Page code
	 * 	@param Data    - Passthru structure passed in
	 * 	@throws        - DeviceException if anything goes wrong
	 */

	public void executePT(int BC, int LoopPair, int EID, int Slot, int Page,
						  PTDataLog Data) throws DeviceException {
		byte[] Cdb;
		byte[] Buff;
		int Length;

		Cdb = new byte[10];

		Cdb[0] = (byte)0x4D;
		Cdb[1] = 0x01;
		// Bit 6 is set, and the page code is masked to 6 bits, 0..63.
		Cdb[2] = (byte)((Page & 0x3F) | 0x40);
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = 0x00;
		Cdb[8] = 4;
		Cdb[9] = 0x00;

		Buff = doPT(Cdb, (short)3, LoopPair, EID, Slot, 255,
					null);

		// Bytes 2 and 3 of the 4-byte first reply hold a big-endian length that leaves out the
		// 4-byte header. Adding 4 gives the full size, so a reply of 00 00 01 FC asks for 0x200 on
		// the second pass.
		Length = (int)(Buff[3] & 0x00FF);
		Length |= ((Buff[2] << 8) & 0x0000FF00);
		Length += 4;

		// The first pass asked for only 4 bytes, so the command is sent again with the exact
		// length in CDB bytes 7 and 8. Those bytes hold at most 0xFFFF.
		Cdb[7] = (byte)((Length >> 8) & 0xff);
		Cdb[8] = (byte)(Length & 0xff);

		Buff = doPT(Cdb, (short)3, LoopPair, EID, Slot, Length,
					null);

		Data.copy(Buff);

	}

	/**
	 * executePT --- 0x37 will build a cdb for the passthru command and
	 *  		 parse returned data into DefectData struct
	 *
	 * 	@param BC      - Bus Controller Value ignored for now
	 * 	@param LoopPair- 0 is left loop pair, 1 is right loop pair
	 * 	@param EID     - Enclosure ID 0 based
	 * 	@param Slot    - Slot in the enclosure 0 base
	 * 	@param List    - Which defect list to return
	 * 	@param Data    - Passthru structure passed in
	 * 	@throws        - DeviceException if anything goes wrong
	 */

	public void executePT(int BC, int LoopPair, int EID, int Slot, int List,
						  DefectData Data) throws DeviceException {
		byte[] Cdb;
		byte[] Buff;
		int Length;

		Cdb = new byte[10];

		Cdb[0] = (byte)0x37;
		Cdb[1] = 0x00;
		// Bits 3 and 4 select the defect list. List is masked to 0..3, and the low bits are always
		// 0x05.
		Cdb[2] = (byte)(((List & 0x03) << 3) | 0x05);
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = 0x00;
		Cdb[8] = 4;
		Cdb[9] = 0x00;

		Buff = doPT(Cdb, (short)3, LoopPair, EID, Slot, 255,
					null);


		// Uses the same two-pass size probe as the log page. The header's length field plus 4
		// gives the full defect list to ask for.
		Length = (int)(Buff[3] & 0x00FF);
		Length |= ((Buff[2] << 8) & 0x0000FF00);
		Length += 4;

		Cdb[7] = (byte)(Length >> 8);
		Cdb[8] = (byte)(Length & 0xff);

		Buff = doPT(Cdb, (short)3, LoopPair, EID, Slot, Length,
					null);

		Data.copy(Buff);
	}

	/**
	 * executePT --- 0x12 will build a cdb for the passthru command and
	 *  		 parse returned data into Inquiry80 struct
	 *
	 * 	@param BC      - Bus Controller Value ignored for now
	 * 	@param LoopPair- 0 is left loop pair, 1 is right loop pair
	 * 	@param EID     - Enclosure ID 0 based
	 * 	@param Slot    - Slot in the enclosure 0 base
	 * 	@param Data    - Passthru structure passed in
	 * 	@throws        - DeviceException if anything goes wrong
	 */
	public void executePT(int BC, int LoopPair, int EID, int Slot,
						  Inquiry80 Data) throws DeviceException {
		byte[] Cdb;
		byte[] Buff;

		Cdb = new byte[6];

		Cdb[0] = (byte)0x12;
		Cdb[1] = 0x01;
		Cdb[2] = (byte)0x80;
		Cdb[3] = 0x00;
		Cdb[4] = (byte)0xff;
		Cdb[5] = 0x00;

		Buff = doPT(Cdb, (short)3, LoopPair, EID, Slot, -1,
					null);

		Data.copy(Buff);

	}

	/**
	 * doPT -- 10 Run passthru command.  If getting a Diag page the cdb
	 *         should be passed in and it will be assumed the user is going to
	 *         extract his/her own data.
	 *
	 * 	@param Cdb  -Command Data Block
	 * 	@param Direction- - IN=3,NO Data=1,OUT= 2
	 * 	@param LoopPair- - 0 left, 1 right
	 * 	@param EID       - Enclosure ID 0 based
	 * 	@param Slot      - Slot needs to be in hex format
	 * 	@param Length    - Length in bytes
	 * 	@param Data      - Data in need of being sent in byte array
	 * 	@return          - Response data that was requested
	 * 	@throws          - DeviceException if anything goes wrong
	 *
	 */

	public byte[] doPT(byte[] Cdb, short Direction, int LoopPair,
					   int EID, int Slot, int Length, byte[] Data) throws
			DeviceException {
		byte[] Cdb1;
		byte[] Buff;
		byte opCode;

		// For output, the caller's buffer must match Length exactly. A null Data with Direction 2
		// throws a NullPointerException here.
		if ((Direction == 2) && (Length != Data.length))
			throw new DeviceException(2, 5, "Data lengths do not match");
		Cdb1 = new byte[10];
		Cdb1[0] = (byte)0x27;
		Cdb1[1] = (byte)Direction;
		Cdb1[2] = (byte)(LoopPair & 0xFF);
		Cdb1[3] = (byte)(EID & 0xFF);
		Cdb1[4] = (byte)(Slot & 0xFF);
		Cdb1[5] = 0x00;
		Cdb1[6] = 0x00;
		Cdb1[7] = (byte)0xfe;
		Cdb1[8] = (byte)Cdb.length;
		Cdb1[9] = 0x00;
		Buff = null;
		//Send given cdb to drive
		sendCmd(Cdb1, (short)2, Cdb, Cdb.length, (short)0);

		if (Direction == 2)
			opCode = 0x29;
		else
			opCode = (byte)0xF3;

		Cdb1[0] = opCode;
		Cdb1[1] = 0x00;
		Cdb1[2] = 0x00;
		Cdb1[3] = 0x00;
		Cdb1[4] = 0x00;
		// Length is big-endian in bytes 5 to 8. Callers that pass -1 get 0xFFFFFFFF.
		Cdb1[5] = (byte)((Length >> 24) & 0xff);
		Cdb1[6] = (byte)((Length >> 16) & 0xff);
		Cdb1[7] = (byte)((Length >> 8) & 0xff);
		Cdb1[8] = (byte)(Length & 0xff);
		Cdb1[9] = 0x00;

		if (Direction == 3)
			Buff = sendCmd(Cdb1, (short)3, null, Length,
						   (short)0);

		if (Direction == 2)
			sendCmd(Cdb1, (short)2, Data, Length, (short)0);

		if (Direction == 1)
			sendCmd(Cdb1, (short)1, null, 0, (short)0);

		// Stays null unless Direction is 3.
		return Buff;

	}

	/**
	 * sendDiagCmd -- 10 Run passthru command.  CDB should be passed in.
	 *
	 * 	@param cdb  -Command Data Block
	 * 	@param direction- - IN=3,NO Data=1,OUT= 2
	 * 	@throws          - DeviceException if anything goes wrong
	 *
	 */
	public byte[] sendDiagCmd( byte[] cdb, short direction, int length, byte[] data) throws
			DeviceException {
		byte [] buff=null;

		if (direction == 3)
			buff = sendCmd(cdb, (short)3, null, length, (short)0);

		if (direction == 2)
			sendCmd(cdb, (short)2, data, length, (short)0);

		if (direction == 1)
			sendCmd(cdb, (short)1, null, 0, (short)0);

		// Only direction 3 returns data. Any other value returns null, and a value outside 1 to 3
		// sends nothing.
		return buff;
	}

	/**
	 * formatUnit --- Clears a single drive and puts it back to an
	 *                unalloccated state.
	 *
	 * 	@throws - DeviceException if anything goes wrong
	 *
	 */

	public void formatUnit() throws DeviceException {
		byte[] Cdb;

		Cdb = new byte[6];

		Cdb[0] = (byte)0x04;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;

		sendCmd(Cdb, (short)1, null, 0, (short)0);
	}

	/**
	 * formatSub --- formats entire subsystem with logical disks for
	 *               next line of code
	 *
	 * 	@param Hard = if set then zero all disks
	 * 	@throws - DeviceException if anything goes wrong
	 *
	 */

	public void formatSub(boolean Hard) throws DeviceException {
		byte[] Cdb;

		Cdb = new byte[10];

		Cdb[0] = (byte)0xE4;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = 0x00;
		Cdb[8] = 0x00;
		Cdb[9] = 0x00;

		// Bit 0 of byte 8 asks for the disks to be zeroed. Without it the format is the
		// non-zeroing one.
		if (Hard)
			Cdb[8] |= 0x01;

		sendCmd(Cdb, (short)1, null, 0, (short)0);
	}

	/**
	 * identify -- Cause LED of the specified drive to flash
	 *
	 * @param  loopPair - 0 left, 1 right
	 * @param  enclosureID - Enclosure ID 0 based
	 * @param  slot - Slot in the enclosure 0 base
	 * @param  identifyOn - Identify On or Off
	 *
	 */

	public void identify(int loopPair, int enclosureID, int slot, boolean identifyOn)  throws
			DeviceException {
		byte cdb[] = new byte [10];

		cdb[0] = (byte)0xFD;
		cdb[1] = (byte)0x01;
		cdb[2] = (byte) (loopPair & 0xFF);
		cdb[3] = (byte) (enclosureID & 0xff);
		cdb[4] = (byte) (slot & 0xff);
		cdb[5] = 0x00;
		cdb[6] = 0x00;
		cdb[7] = 0x00;
		cdb[8] = 0x00;
		cdb[9] = 0x00;

		// Byte 5 turns the LED flashing on with 1 and off with 0.
		if (identifyOn)
			cdb[5] = (byte) 0x01;
		else
			cdb[5] = (byte) 0x00;

		sendCmd (cdb, (short)1, null, 0, (short)0);

	}

	/**
	 *  Passthru Inquiry Page 0
	 *
	 * 	@param LoopPair- 0 is left loop pair, 1 is right loop pair
	 * 	@param EID     - Enclosure ID 0 based
	 * 	@param Slot    - Slot in the enclosure 0 base
	 * 	@throws        - DeviceException if anything goes wrong
	 *
	 */

	public byte[] inquiryPT(int LoopPair, int EID, int Slot) throws
		DeviceException {
		byte[] Cdb;
		byte[] Buff;
	
		Cdb = new byte[6];

		Cdb[0] = (byte)0x12;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = (byte)0xFF;
		Cdb[5] = 0x00;

		Buff = doPT(Cdb, (short)3, LoopPair, EID, Slot, 255,
					null);
		return Buff;
	}

	/**
	 * inquiry -- 0x12  SCSI Inquiry command that extracts data into
	 *             and Inquiry struct
	 *
	 * @param  Data - Inquiry Rspnse Data output goes here
	 * @throws      - DeviceException if anything goes wrong
	 *
	 */

	public void inquiry(Inquiry0 Data) throws DeviceException {
		byte[] Cdb;
		byte[] Buff;
		// 0x70 is the allocation length, and also the number of bytes read back.
		byte xferLen = 0x70;

		Cdb = new byte[6];

		Cdb[0] = (byte)0x12;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		// The 6-byte form has one length byte, so xferLen must stay at or below 255.
		Cdb[4] = (byte)xferLen;
		Cdb[5] = 0x00;

		Buff = sendCmd(Cdb, (short)3, null, xferLen,
					   (short)0);

		Data.copy(Buff);

	}

}
