package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;

public class CBridge {

	private int capabilityLevel = -1;
	private boolean is_7110_7410 = false;

	public class SubSysName {
		final int HeadLen = 4;
		public String SubSystemName;
		public void copy(byte[]buff) {
			// Name is taken from the bytes after the 4-byte header and trimmed of padding.
			SubSystemName = CBitOps.getString(buff, HeadLen, HeadLen + 23).trim();
		}
	}

	public void inquiry(Inquiry80 Data) throws DeviceException {
		byte[] cdb = new byte[6];
		// 57 fits in a signed byte; a value above 127 would turn negative in this byte variable.
		byte xferLen = 57;
		cdb[0] = (byte)0x12;  // INQUIRY opcode
		cdb[1] = (byte)0x01;  // EVPD
		cdb[2] = (byte)0x80;  // page code of 0x80 (unit serial number)
		cdb[3] = 0; // reserved
		cdb[4] = xferLen;
		cdb[5] = 0; // control field

		byte[] Buff = sendCmd(cdb, (short)3, null, xferLen, (short)0);
		Data.copy(Buff);
	}

	public void inquiry(InquiryC0 Data) throws DeviceException{
		byte[] cdb = new byte[6];
		int xferLen = 255;
		cdb[0] = (byte)0x12;  // INQUIRY opcode
		cdb[1] = (byte)0x01;  // EVPD
		cdb[2] = (byte)0xC0;  // page code of 0xC0
		cdb[3] = (byte)0; // reserved
		// The single-byte allocation field caps the transfer at 255.
		cdb[4] = (byte) (xferLen & 0xFF);
		cdb[5] = (byte)0; // control field

		byte[] Buff = sendCmd(cdb, (short)3, null, xferLen, (short)0);
		Data.copy(Buff);
	}

	public void inquiry(InquiryC1 Data) throws DeviceException{
		byte[] cdb = new byte[6];
		int xferLen = 87;
		cdb[0] = (byte)0x12;  // INQUIRY opcode
		cdb[1] = (byte)0x01;  // EVPD
		cdb[2] = (byte)0xC1;  // page code
		cdb[3] = (byte)0; // reserved
		cdb[4] = (byte) (xferLen & 0xFF);
		cdb[5] = (byte)0; // control field

		byte[] Buff = sendCmd(cdb, (short)3, null, xferLen, (short)0);
		Data.copy(Buff);
	}

	public void inquiry(InquiryE0 Data)throws DeviceException {
		byte[] Cdb = new byte[6];
		byte xferLen = 40;
		Cdb[0] = (byte)0x12;
		Cdb[1] = 0x01;
		Cdb[2] = (byte)0xE0;
		Cdb[3] = 0x00;
		Cdb[4] = (byte)xferLen;
		Cdb[5] = (byte)0x00;

		byte[] Buff = sendCmd(Cdb, (short)3, null, xferLen, (short)0);
		Data.copy(Buff);
	}

	public class InquiryE0{
		public int PerQual;
		public int PerDev;
		public int PageCode;
		public int DataLength;
		public String MfgProdCode;
		public String ExtraFWRev;				//Firmware revision
		public int FirmwareImageSection;
		public void copy(byte[] buff){
			// Byte 0 holds the qualifier in bits 7..5 and the device type in bits 4..0.
			PerQual = CBitOps.getInt(buff, 0, 7, 0, 5);
			PerDev = CBitOps.getInt(buff, 0, 4, 0, 0);
			PageCode = CBitOps.getInt(buff, 5, 7, 5, 0);
			DataLength = CBitOps.getInt(buff, 7, 7, 7, 0);
			MfgProdCode = CBitOps.getString(buff, 8, 17).trim();
			ExtraFWRev = CBitOps.getString(buff, 18, 37).trim();
			FirmwareImageSection = CBitOps.getInt(buff, 38, 7, 38, 0);
		}
	}

	public byte[] modeSensePT(int LoopPair, int EID, int Slot, int Page) throws DeviceException{
		final int HeadLen = 2;
		byte[] Cdb = new byte[10];
		Cdb[0] = (byte)0x5A;
		Cdb[1] = 0x08;
		Cdb[2] = (byte)(Page & 63);
		Cdb[3] = 0;
		Cdb[4] = 0;
		Cdb[5] = 0;
		Cdb[6] = 0;
		Cdb[7] = 0;
		Cdb[8] = HeadLen;
		Cdb[9] = 0x00;

		byte[] Buff = doPT(Cdb, (short)3, LoopPair, EID, Slot, HeadLen, null);

		//Result Interpretation
		int Length;
		// Mode data length from bytes 0..1 excludes those 2 bytes, so HeadLen is added back to get
		// the full page size for the second pass-through read.
		Length = Buff[0] << 8 & 0xFF00 | Buff[1] & 0xFF;
		Length += HeadLen;

		Cdb[7] = (byte)(Length >> 8 & 255);
		Cdb[8] = (byte)(Length & 255);
		byte[] Buff1 = doPT(Cdb, (short)3, LoopPair, EID, Slot, Length, null);

		return Buff1;
	}

	public void modeSense(ModeSe8 Data) throws DeviceException{
		byte[] Cdb = new byte[10];
		Cdb[0] = (byte)0x5A;
		Cdb[1] = 0x08;
		Cdb[2] = (byte)0x08;
		Cdb[3] = 0;
		Cdb[4] = 0;
		Cdb[5] = 0;
		Cdb[6] = 0;
		Cdb[7] = 0;
		Cdb[8] = (byte)(12 + 8);
		Cdb[9] = 0;

		byte[] Buff = sendCmd(Cdb, (short)3, null, 12 + 8, (short)0);
		Data.copy(Buff);
	}

	public void modeSense(ModeSe21 Data) throws DeviceException{
		byte[] Cdb = new byte[10];
		Cdb[0] = (byte)0x5A;
		Cdb[1] = 0x08;
		Cdb[2] = 0x21;
		Cdb[3] = 0;
		Cdb[4] = 0;
		Cdb[5] = 0;
		Cdb[6] = 0;
		Cdb[7] = 0;
		Cdb[8] = (byte)(34 + 8);
		Cdb[9] = 0;

		byte[] Buff = sendCmd(Cdb, (short)3, null, 34 + 8, (short)0);
		Data.copy(Buff);
	}

	public void modeSense(ModeSe22 Data) throws DeviceException{
		byte[] Cdb = new byte[10];
		Cdb[0] = (byte)0x5A;
		Cdb[1] = 0x08;
		Cdb[2] = 0x22;
		Cdb[3] = 0;
		Cdb[4] = 0;
		Cdb[5] = 0;
		Cdb[6] = 0;
		Cdb[7] = 0;
		Cdb[8] = (byte)(34 + 8);
		Cdb[9] = 0;

		byte[] Buff = sendCmd(Cdb, (short)3, null, 34 + 8, (short)0);
		Data.copy(Buff);
	}

	public void modeSelect(ModeSe8 Data) throws DeviceException{
		byte[] buff = Data.set();

		byte[] Cdb = new byte[10];
		Cdb[0] = (byte)0x55;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = (byte)(buff.length >> 8 & 0xff);
		Cdb[8] = (byte)(buff.length & 0xff);
		Cdb[9] = (byte)0x00;

		// Sets the save-pages bit in CDB byte 1 only when the page reports itself savable.
		if(Data.PageSavable)	Cdb[1] |= 1;

		sendCmd(Cdb, (short)2, buff, buff.length, (short)0);
	}

	public void modeSelect(ModeSe21 Data) throws DeviceException {
		byte[] buff = Data.set();

		byte[] Cdb = new byte[10];
		Cdb[0] = (byte)0x55;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = (byte)(buff.length >> 8 & 0xff);
		Cdb[8] = (byte)(buff.length & 0xff);
		Cdb[9] = (byte)0x00;

		if(Data.PageSavable)	Cdb[1] |= 1;

		sendCmd(Cdb, (short)2, buff, buff.length, (short)0);
	}

	public void modeSelectPT(int LoopPair, int EID, int Slot, byte[] Data) throws DeviceException{

		byte[] Cdb = new byte[10];
		Cdb[0] = (byte)0x55;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = (byte)(Data.length >> 8 & 0xff);
		Cdb[8] = (byte)(Data.length & 0xff);
		Cdb[9] = (byte)0x00;

		//Clear the mode data length, which is reserved for MODE SELECT
		Data[0] = 0;
		Data[1] = 0;
		int BDLen = Data[6] << 8 & 0xFF00 | Data[7] & 0xFF;
		doPT(Cdb, (short)2, LoopPair, EID, Slot, Data.length, Data);
	}

	public void modeSelect(ModeSe22 Data) throws DeviceException{
		byte[] buff = Data.set();

		byte[] Cdb = new byte[10];
		Cdb[0] = (byte)0x55;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = (byte)(buff.length >> 8 & 0xff);
		Cdb[8] = (byte)(buff.length & 0xff);
		Cdb[9] = (byte)0x00;

		if(Data.PageSavable)	Cdb[1] |= 1;

		sendCmd(Cdb, (short)2, buff, buff.length, (short)0);
	}

	public void modifyLUN(int Action, long LUNid) throws DeviceException{
		byte[] Cdb = new byte[12];
		Cdb[0] = (byte)0xEB;
		Cdb[1] = (byte)Action;
		Cdb[2] = (byte)0x00;

		// LUN id goes big-endian into bytes 3..10
		long WWN = LUNid;
		int Pos = 10;
		// Fills bytes 10 down to 3, least significant first, so the 8-byte id ends up big-endian.
		// Division rounds toward zero, so a negative id does not give the same bytes as a right
		// shift would.
		while(Pos > 2){
			Cdb[Pos] = (byte)(WWN & 0xFF);
			WWN /= 0x100;
			--Pos;
		}

		Cdb[11] = 0;

		sendCmd(Cdb, (short)1, null, 0, (short)0);
	}

	public void nameSubSystem(SubSysName Data) throws DeviceException{
		String pad = " ";
		byte[] cdb = new byte[10];
		int xferLen = 28;
		// get the current alias length
		cdb[0] = (byte)0xFC;    // read attributes opcode
		cdb[1] = (byte)0x00;    // request the sub-system alias
		cdb[2] = (byte)0x00;    // reserved
		cdb[3] = (byte)0x00;    // reserved
		cdb[4] = (byte)0x00;    // reserved
		cdb[5] = (byte)0x00;    // allocation length
		cdb[6] = (byte)0x00;    // allocation length
		cdb[7] = (byte)(xferLen >> 8 & 0xff);   // allocation length
		cdb[8] = (byte)(xferLen & 0xff);   // allocation length
		cdb[9] = (byte)0;       // control field
		byte[] buff = sendCmd(cdb, (short)3, null, xferLen, (short)0);

		// The device reports a fixed alias length. A longer name is rejected, and a shorter one is
		// padded with spaces to exactly that length.
		int nameLen = CBitOps.getInt(buff,0,7,3,0);

		if(Data.SubSystemName.length() > nameLen)
			throw new DeviceException(2,5,"Alias name too long");

		while(Data.SubSystemName.length() < nameLen)
			Data.SubSystemName = Data.SubSystemName + pad;

		// Checked after padding, so a name made only of padding can never trip the leading "-"
		// rule.
		int pos = Data.SubSystemName.indexOf("-");
		if (pos == 0)
			throw new DeviceException(2,5,"Alias name cannot begin with a \"-\" character.");
		pos = Data.SubSystemName.indexOf(":");
		if (pos >= 0)
			throw new DeviceException(2,5,"Alias name cannot include a \":\" character.");
		pos = Data.SubSystemName.indexOf("|");
		if (pos >= 0)
			throw new DeviceException(2,5,"Alias name cannot include a \"|\" character.");

		// write the new alias
		cdb[0] = (byte)0xFD;    // write attributes opcode
		cdb[1] = (byte)0x00;    // set the sub-system alias
		cdb[2] = (byte)0x00;    // reserved
		cdb[3] = (byte)0x00;    // reserved
		cdb[4] = (byte)0x00;    // reserved
		cdb[5] = (byte)0x00;    // transfer length
		cdb[6] = (byte)0x00;    // transfer length
		cdb[7] = (byte)(Data.SubSystemName.length() >> 8 & 0xff);           // transfer length
		cdb[8] = (byte)(Data.SubSystemName.length() & 0xff);            // transfer length
		cdb[9] = (byte)0x00;        // control field

		byte []bytsArray = Data.SubSystemName.getBytes();

		// Transfer length uses the character count while the data comes from getBytes() in the
		// default charset, so multibyte characters would make the byte array longer than the
		// length sent.
		sendCmd(cdb, (short)2, bytsArray, Data.SubSystemName.length(), (short)0);
	}

	public class MisDrive{
		public String DriveWWN;
		public String VolSerNum;
		public String VendID;
		public String ProdID;
		public String DrivSerNum;
		public int Capacity;

		public void copy(byte[] buff, int Offset){
			// Offsets are relative to the start of the entry; the first 2 bytes of each entry are
			// skipped.
			DriveWWN = buildWWN(CBitOps.getLong(buff, Offset + 2, Offset + 9));
			VolSerNum = CBitOps.getString(buff, Offset + 10, Offset + 25).trim();
			VendID = CBitOps.getString(buff, Offset + 26, Offset + 33).trim();
			ProdID = CBitOps.getString(buff, Offset + 34, Offset + 49).trim();
			DrivSerNum = CBitOps.getString(buff, Offset + 50, Offset + 65).trim();
			Capacity = CBitOps.getInt(buff, Offset + 66, 7, Offset + 69, 0);
		}
	}

	public class MissDrive{
		final int HeadLen = 2;
		public int NumMisDrives;

		public MisDrive[] DriveList;
	}

	public void readMisDrive(MissDrive Data) throws DeviceException {
		byte[] Cdb = new byte[10];
		Cdb[0] = (byte)0x23;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = 0x00;
		Cdb[8] = (byte)(Data.HeadLen);
		Cdb[9] = 0x00;

		byte[] buff;

		buff = sendCmd(Cdb, (short)3, null, Data.HeadLen, (short)0);
		// Two-pass read: the first 2-byte read gives the list length, which excludes the header,
		// so the header is added back for the full read.
		int Length = ((buff[0] << 8 & 0xFF00) | (buff[1] & 0xFF)) + Data.HeadLen;

		Cdb[7] = (byte)(Length >> 8 & 0xFF);
		Cdb[8] = (byte)(Length & 0xFF);

		buff = sendCmd(Cdb, (short)3, null, Length, (short)0);

		Length -= Data.HeadLen;

		// byte after the header holds the size of one drive entry
		Data.NumMisDrives = Length / buff[Data.HeadLen];
		Data.DriveList = new MisDrive[Data.NumMisDrives];
		for(int cnt = 0; cnt < Data.NumMisDrives; ++cnt){
			Data.DriveList[cnt] = new MisDrive();
			// Entries are fixed size and start right after the 2-byte header. For example, with a
			// size of 70, entry 1 starts at offset 72.
			Data.DriveList[cnt].copy(buff, cnt * buff[Data.HeadLen] + Data.HeadLen);
		}
	}

	public long readRCap() throws DeviceException {
		final int DataLen = 4;
		long capacity = 0;
		byte[] Cdb = new byte[10];
		Cdb[0] = (byte)0x24;
		Cdb[1] = 0;
		Cdb[2] = 0;
		Cdb[3] = 0;
		Cdb[4] = 0;
		Cdb[5] = 0;
		Cdb[6] = 0;
		Cdb[7] = 0;
		Cdb[8] = 0;
		Cdb[9] = 0;
		byte[] buff = sendCmd(Cdb, (short)3, null, DataLen, (short)0);
		// Builds an unsigned 32-bit big-endian count. The mask on byte 0 keeps the sign from its
		// shift, so a top byte of 0x80 or more makes the value negative.
		capacity = ((long)buff[0] << 24 & ~0xFFFFFFL) + ((long)buff[1] << 16 & 0xFF0000L) +
		((long)buff[2] << 8 & 0xFF00L) + (buff[3] & 0xFFL);
		// Capacity is reported in units of 524288 bytes; for example, a count of 4 gives 2097152
		// bytes.
		capacity *= 524288L;

		return capacity;
	}

	public class CapacityData {
		public long remainingCapacity;
		public long hotSpareCapacity;

		public void copy(byte[] buff){
			// Both fields are 4-byte counts in the same 524288-byte units as readRCap.
			remainingCapacity = CBitOps.getLong(buff,0,3) * 524288L;
			hotSpareCapacity = CBitOps.getLong(buff,4,7) * 524288L;
		}
	}

	public void readRemainingCapacity(CapacityData data) throws DeviceException {
		byte[] Cdb = new byte[10];
		final int DataLen = 8;
		// Capability level 14 and up on the 7110/7410 uses opcode 0xE5
		if ((14 <= capabilityLevel) && is_7110_7410)
			Cdb[0] = (byte)0xE5;
		else
			Cdb[0] = (byte)0x24;
		Cdb[1] = 0;
		Cdb[2] = 0;
		Cdb[3] = 0;
		Cdb[4] = 0;
		Cdb[5] = 0;
		Cdb[6] = 0;
		Cdb[7] = 0;
		Cdb[8] = 0;
		Cdb[9] = 0;

		byte[] buff = sendCmd(Cdb, (short)3, null, DataLen, (short)0);
		data.copy(buff);
	}

	public void readRCapRG(RGCap data) throws DeviceException {
		byte[] Cdb = new byte[10];
		// Initial read capacity with an allocation length of 240
		int dataLen = 240;

		Cdb[0] = (byte)0x24;    // read capacity opcode
		Cdb[1] = 0;
		Cdb[2] = 0;             // reserved
		Cdb[3] = 0;             // reserved
		Cdb[4] = 0;
		Cdb[5] = (byte)((dataLen >> 24) & 0xff);     // allocation length
		Cdb[6] = (byte)((dataLen >> 16) & 0xff);      // allocation length
		Cdb[7] = (byte)((dataLen >> 8) & 0xff);      // allocation length
		Cdb[8] = (byte)(dataLen & 0xff);      // allocation length
		Cdb[9] = (byte)0;

		byte[] buff = sendCmd(Cdb, (short)3, null, dataLen, (short)0);

		//
		// first read the RGCAP structure and get the revision and the data length
		//
		data.revision = buff[0];

		// The length in bytes 1..4 excludes the 5-byte header, so headLen is added before the
		// second read asks for the whole structure.
		dataLen = CBitOps.getInt(buff, 1,7,4,0);

		// add the header to what the length indicates
		dataLen += data.headLen;

		Cdb[0] = (byte)0x24;    // read capacity opcode
		Cdb[1] = 0;
		Cdb[2] = 0;             // reserved
		Cdb[3] = 0;             // reserved
		Cdb[4] = 0;
		Cdb[5] = (byte)((dataLen >> 24) & 0xff);  // allocation length
		Cdb[6] = (byte)((dataLen >> 16) & 0xff);   // allocation length
		Cdb[7] = (byte)((dataLen >> 8) & 0xff);   // allocation length
		Cdb[8] = (byte)(dataLen & 0xff);   // allocation length
		Cdb[9] = (byte)0;		

		buff = sendCmd(Cdb, (short)3, null, dataLen, (short)0);

		data.numRedundancyGroups = CBitOps.getInt(buff, 5,7,6,0);

		// now re-intialize for each RG found
		data.RGCapList = new RGCapData[data.numRedundancyGroups];
		int descriptorLen = 10;
		for (int cntr = 0; cntr < data.numRedundancyGroups; cntr++) {
			data.RGCapList[cntr] = new RGCapData();
			// descriptors follow the header and the 2-byte group count
			data.RGCapList[cntr].copy(buff, cntr * descriptorLen + data.headLen + 2);
		}
	}
	public class RGCapData {
		public int redundancyGroup;
		public long remainingCapacity;
		public long hotSpareCapacity;

		public void copy(byte[] buff, int offset){
			// this is the redundancy group number ( + 1 )
			redundancyGroup = CBitOps.getInt(buff, offset+0,7,offset+1,0);
			// The device reports the group number zero-based, and the stored value is one higher.
			redundancyGroup++;
			remainingCapacity = CBitOps.getLong(buff,offset+2,offset+5) * 524288L;
			hotSpareCapacity = CBitOps.getLong(buff,offset+6,offset+9) * 524288L;
		}
	}
	public class RGCap {
		final int headLen = 5;
		public int revision;
		public int numRedundancyGroups;
		public RGCapData[] RGCapList;
	}

	/**
	 * Reads twice: first the 2-byte header for the length, then header plus data.
	 */
	public byte[] readScratch()throws DeviceException{
		final int HeadLen = 2;
		byte[] Cdb = new byte[10];
		Cdb[0] = (byte)0xFC;
		Cdb[1] = 0x1F;
		Cdb[2] = 0x01;
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0;
		Cdb[6] = 0;
		Cdb[7] = 0;
		Cdb[8] = (byte)HeadLen;
		Cdb[9] = 0x00;

		byte[] buff = sendCmd(Cdb, (short)3, null, HeadLen, (short)0);
		int Length = CBitOps.getInt(buff, 0, 7, 1, 0);
		Length += HeadLen;

		Cdb[7] = (byte)(Length >> 8 & 255);
		Cdb[8] = (byte)(Length & 255);
		buff = sendCmd(Cdb, (short)3, null, Length, (short)0);

		return buff;
	}

	public LunSecurity[] readLunSecurity(byte[] Password)throws DeviceException, RemoteException{
		final int HeadLen = 12;
		final int ElementHeadLen = 2;
		byte[] buff = null;

		byte[] Cdb = new byte[16];
		Cdb[0] = (byte)0xEC;	//SCSI Command
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = 0x00;
		Cdb[8] = 0x00;
		Cdb[9] = 0x00;
		Cdb[10] = 0x00;
		Cdb[11] = 0x00;
		Cdb[12] = 0x00;
		Cdb[13] = 0x00;
		Cdb[14] = 0x00;
		Cdb[15] = 0x00;
		Cdb[1] |= 0x01;

		int PasswordLen = 8;
		// At most 8 password bytes go into CDB bytes 2..9; a shorter password leaves the rest
		// zero.
		if(Password.length < PasswordLen)
			PasswordLen = Password.length;

		for(int i = 0; i < PasswordLen; ++i)
			Cdb[i + 2] = Password[i];	//set

		//Allocation Len
		int xferLen = 9;
		// Allocation length 9 goes big-endian into CDB bytes 10..13, enough to cover reply bytes
		// 1..8 (length and start).
		CBitOps.setInt(xferLen, Cdb, 10, 7, 13, 0);

		//Request Info
		for(int RetryCount = 0; RetryCount < 5; ++RetryCount){
			buff = sendCmd(Cdb, (short)3, null, xferLen, (short)0);

			int Length = CBitOps.getInt(buff, 1, 7, 4, 0);
			int Start = CBitOps.getInt(buff, 5, 7, 8, 0);

			// A zero length in the reply means there are no entries, so the method returns an
			// empty array without reading the buffer.
			if(Length == 0) return new LunSecurity[0];				//success

			// Loops up to 5 times; a null read waits a random 1000 to 6000 ms before asking again.
			// If all 5 reads return null, buff is null when the loop ends.
			buff = readCapBuf(Start, Length);
			if(buff != null) break;									//success

			//delay
			int delay = (int)((Math.random() * 5000D) + 1000D);
			GTrace.trace(this, 0x40, "delay = " + delay);
			try {
				Thread.sleep(delay);
			} catch (InterruptedException interruptedexception1) {
			}
		}

		//check length
		int lunSecCapBufLen = CBitOps.getInt(buff, 8, 7, 11, 0);
		if(lunSecCapBufLen == 0) return new LunSecurity[0];				//success

		//Construct Data Array
		int Entries = CBitOps.getInt(buff, 4, 7, 7, 0);
		LunSecurity[] Data = new LunSecurity[Entries];
		int Size = HeadLen;

		//For each entry
		for(int i = 0; i < Entries; ++i){
			Data[i] = new LunSecurity();
			Data[i].copy(buff, Size);
			Size += buff[Size+1] + ElementHeadLen;
		}
		return Data;
	}
}
