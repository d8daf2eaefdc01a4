package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CTarget;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.ScsiException;
import com.hp.PanUtils.ConfigParams.PanConfigParams;
import com.hp.PanUtils.GTrace;
import com.hp.PanUtils.JCoreLogon;
import com.hp.sanmgr.hostagent.JibAccess;

import java.rmi.RemoteException;

public class CBridge
{
	private String DeviceFile;
	private String TargetAddress;

	private final int RETRY_DELAY = 100;
	private final int MAX_RETRIES = 3;
	private boolean serialPortActive = false;
	private int openCloseCounter = 0;
	private boolean SendCmdEntered = false;
	private final int LengthOffset = 2;
	private int discSubsysRev = 0;
	private int arrayEnclosureType = 0;
	private int jbodEnclosureType = 0;
	private final short NoData = 1;
	private final short DataOut = 2;
	private final short DataIn = 3;
	private int maxBufSize = -1;
	private int capabilityLevel = -1;
	private String productID = null;
	private boolean is_7100_7400 = false;
	private boolean is_7110_7410 = false;

	private static final int _maxCol = 16;

	public class CreLunNS
	{
		final int BufLen = 12;
		public long LUNid; //unsigned
		public int LUNSize; //unsigned

		/**
		 * Packs LUNid into bytes 0..7 and LUNSize into bytes 8..11 of a 12-byte buffer, matching
		 * BufLen.
		 */
		public byte[] set()
		{
			byte[] buff = new byte[BufLen];
			CBitOps.setLong(LUNid, buff, 0, 7);
			CBitOps.setInt(LUNSize, buff, 8, 7, 11, 0);
			return buff;
		}
	}

	public class CreLunS
	{
		final int BufLen = 16;
		long TargetLun; //from unsigned
		long SnapLun; //from unsigned

		/**
		 * Packs TargetLun into bytes 0..7 and SnapLun into bytes 8..15 of a 16-byte buffer.
		 */
		public byte[] set()
		{
			byte[] buff = new byte[BufLen];
			CBitOps.setLong(TargetLun, buff, 0, 7);
			CBitOps.setLong(SnapLun, buff, 8, 15);
			return buff;
		}
	}

	public class DataLog
	{
		final int HeadLen = 12;
		byte[] AccessLog;

		/**
		 * Keeps its own copy of the reply, so later changes to buff do not affect AccessLog. A
		 * null buff throws.
		 */
		public void copy(byte[] buff)
		{
			AccessLog = new byte[buff.length];
			System.arraycopy(buff, 0, AccessLog, 0, buff.length);
		}
	}
	
	//---------Variables
	private int subSysType = -1;
	private boolean overRideTimeout = false;
	private int overRideTimeoutValue = 0;
	private int fcH1Speed = -1;
	private int fcH2Speed = -1;
	private int handle = -1;
	private JibAccess ja = null;
	private CTarget m_target;
	private boolean m_findValidPath;
	private int pathCount;

	//---------Constructor
	public CBridge(String targetAddress, String deviceFile) throws DeviceException, RemoteException
	{
		TargetAddress = targetAddress;
		DeviceFile = deviceFile;
		ja = null;
		handle = -1;
		m_target = null;
		pathCount = 0;

		GTrace.trace(this, 64,
				"ClearCase Revision: .../usr_JAGae52083/LATEST");
		GTrace.trace(this, 64, "targetAddress = "
				+ targetAddress);
		GTrace.trace(this, 64, "deviceFile = " + deviceFile);

		// Only the exact string "true" turns on serial access; any other value, or a missing key,
		// means the SCSI gateway is used.
		if (PanConfigParams.getKeyValue("USE_SERIAL_PORT", "false").equals("true")) {
			serialPortActive = true;
		} else {
			serialPortActive = false;
		}
		GTrace.trace(this, 64, "serialPortActive = "
						+ ((serialPortActive) ? "true" : "false"));
	}

	public CBridge(CTarget target) throws DeviceException, RemoteException
	{
		GTrace.trace(this, 64,
			"Entering NEW CBridge constructor with a CTarget");
		ja = null;
		handle = -1;
		m_target = target;
		m_findValidPath = true;
		pathCount = 0;

		if (PanConfigParams.getKeyValue("USE_SERIAL_PORT", "false").equals("true")) {
			serialPortActive = true;
		} else {
			serialPortActive = false;
		}
		GTrace.trace(this, 64, "serialPortActive = "
				+ ((serialPortActive) ? "true" : "false"));
	}

	/***
	 * Open device available at the target address
	 * @throws DeviceException
	 * @throws RemoteException
	 */
	public void open() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 64, "ENTERING: CBridge.open");
		GTrace.trace(this, 64, "openCloseCounter: "
			+ openCloseCounter);

		// Each open increments openCloseCounter; the handle is only closed when the counter reaches zero.
		if (ja != null && handle != -1)
		{
			GTrace.trace(this, 64,
			"CBridge.open: Already open, return");
			openCloseCounter++;
			GTrace.trace(this, 64, "openCloseCounter: "
				+ openCloseCounter);
			return;
		}
		else if (ja != null && handle == -1) {
			GTrace.trace(this, 64, "JA already open, No Handle ");
			if (m_target != null && m_findValidPath) {
				GTrace.trace(this, 64,
					 " Checking for Valid Paths ");
				fetchValidPath();
			} else{
				openDevicePath();
			}
			if (handle == -1) {
				throw new DeviceException(1, 8,
				"Failed to open target "  + TargetAddress + "@" + DeviceFile + ":" + JCoreLogon.getStatusMessage());
			} else {
				GTrace.trace(this, 64, "openCloseCounter: "
						+ openCloseCounter);
				return;
			}
		}
		else if (ja == null)
		{
			GTrace.trace(this, 64, "JA is NULL");
	
			// Serial mode creates the access object but no handle, so it still fails the handle
			// check below.
			if (serialPortActive == true) 
			{
				ja = new SerialPandora();	
			}
			else if ((m_target != null)) {
				GTrace.trace(this, 64, " Checking for Valid Paths ");
				fetchValidPath();
			}
			else {
				ja = (JibAccess) JCoreLogon.getJCoreComponent(TargetAddress, "ScsiGateway");
				if (ja == null) { 
					throw new DeviceException(1, 1, "Failed to open target "  + TargetAddress + ": " + JCoreLogon.getStatusMessage());
				}
				openDevicePath();
			}

			// fetchValidPath returns quietly when no path works, so failure is detected here by an
			// unset handle or gateway.
			if ((handle == -1) || (ja == null)) {

				throw new DeviceException(1, 8, "Failed to open target "  + TargetAddress + "@" + DeviceFile + ":" + JCoreLogon.getStatusMessage());
			}
		}

	}

	private void openDevicePath() throws DeviceException, RemoteException {
		if (handle == -1) {
			GTrace.trace(this, 64, "HANDLE is -1 in openDevicePath()");
		}

		try {
			handle = ja.open(DeviceFile);
			GTrace.trace(this, 64, "HANDLE opened successfully in openDevicePath()");
		} catch (Exception e) {
			GTrace.trace(this, 1073741823, "openDevicePath: Excption in OPEN");
			GTrace.trace(e, this, 64, "failed to open device: " + DeviceFile);
			throw new DeviceException(1, 1,
				"Failed to open device: " + DeviceFile);
		}	
		if (handle == -1) {
			GTrace.trace(this, 1073741823,  "Handle is -1 in openDevicePath()");
			throw new DeviceException(1, 1, "Memory allocation error: " + DeviceFile);
		}

		// On a device-level error the counter is bumped first so that close() brings it back to
		// zero and really releases the handle. handle is then forced to -1 so open() sees no
		// handle.
		if (ja.getLastError(handle) != 0) {
			String errorText = ja.getLastErrorText(handle);
			GTrace.trace(this, 1073741823, " Last error handle is not 0");
			openCloseCounter++;
			GTrace.trace(this, 64, "openCloseCounter: "
				+ openCloseCounter);
			close();	
			handle = -1;
			throw new DeviceException(
				1, 1, "Error on open of: "
				+ DeviceFile + " - " + errorText);	
		}

		maxBufSize = ja.getMaxBufferSize(handle);
		GTrace.trace(this, 64,
			"ja.getMaxBufferSize() = " + maxBufSize);

		// Clamp the gateway's reported limit: anything above 64 KiB becomes 65536, and a negative
		// value falls back to 32768.
		if (maxBufSize > 65536) { maxBufSize = 65536; }
		else if (maxBufSize < 0) { maxBufSize = 32768; }

		GTrace.trace(this, 64, "maxBufSize = " + maxBufSize);

		productID = getProductID();
		capabilityLevel = getCapabilityLevel();

		// The product ID decides which device family flags are set; an ID outside both lists
		// leaves both false.
		if ( productID.equals("A6188A") || productID.equals("A6189A") )
		{
			is_7100_7400 = true;
		}
		else
		{
			is_7100_7400 = false;
		}

		if ( productID.equals("A6189B") || productID.equals("A7293A") || productID.equals("A6218A") )
		{
			is_7110_7410 = true;
		}
		else
		{
			is_7110_7410 = false;
		}

		// Only a fully successful open counts toward openCloseCounter; every failure path above
		// throws before reaching here.
		openCloseCounter++;
		GTrace.trace(this, 64, "openCloseCounter: "
			+ openCloseCounter);

		GTrace.trace(this, 64, "CBridge.open: success");
	}

	private void fetchValidPath() throws DeviceException,RemoteException{
		byte Cdb[] = new byte[6];
			
		// m_target is dereferenced here before the null check below, so callers reach this only
		// with a non-null target.
		GTrace.trace(this, 64,
			" Into fetchValidPath(): All paths before validation : " + m_target.getCount());
		if (m_target == null)
			return;

		try {
			pathCount = m_target.getCount();
		} catch (Exception e) {
			GTrace.trace(null, 1073741823, "Unable to work with CTarget :" + e.getMessage());
			return;
		}
		for (int i = 0; i < pathCount; i++){
			try {
				if (!m_target.getType(i).equals("SCSI"))
					continue;
			} catch (Exception e) {
				continue;
			}
			try {
				// Reconnect to the gateway only when this path is on a different host than the
				// current one; paths on the same host reuse ja.
				if (ja == null || !m_target.getHostname(i).equalsIgnoreCase(TargetAddress)){
					GTrace.trace(this, 64, 
						" JibAccess is null");
					ja = null;
					TargetAddress = m_target.getHostname(i);
					ja = (JibAccess) JCoreLogon.getJCoreComponent(TargetAddress,"ScsiGateway");
					if (ja == null) {
					GTrace.trace(this, 1073741823,  
					" Unable to connect to SCSI Gateway.");
						continue;
					} 
				} 
				GTrace.trace(this, 64,  
					" Connected to SCSI Gateway.");
				DeviceFile = m_target.getHwAddress(i);
				GTrace.trace(this, 64,
					   "Opening DeviePath : " + DeviceFile);

				try{
					openDevicePath();
				}catch (Exception e){
				GTrace.trace(this, 1073741823, 
					" Cannot open Handle to path :" + DeviceFile + ". Exception : " + e.getMessage());
					continue;
				}

				
  				GTrace.trace(this, 64,  "DeviePath opened!" );
				GTrace.trace(this, 64,  "Testing the path with a TUR" );
		                // An all-zero 6-byte CDB is TEST UNIT READY, which checks that the opened
		                // path really reaches the device.
		                Cdb[0] = 0x00;
		                Cdb[1] = 0x00;
		                Cdb[2] = 0x00;
		                Cdb[3] = 0x00;
		                Cdb[4] = 0x00;
		                Cdb[5] = 0x00;

				int err = ja.scsi(handle, Cdb, Cdb.length, NoData, null, 0, 2);
				if (err == 0) {
					GTrace.trace(this, 1073741823,  
					"Working Path" + DeviceFile + "\"" );
					TargetAddress = m_target.getHostname(i);
					DeviceFile = m_target.getHwAddress(i);
					// The first responsive path wins. Clearing m_findValidPath makes later reopens
					// use DeviceFile directly instead of searching again.
					m_findValidPath = false;
					break;
				}
				GTrace.trace(this, 1073741823,  
				"Error: " + err + "  Unable to communicate with device \"" + DeviceFile + "\"" );
				// A path that failed the test is closed so the next candidate starts with handle
				// -1.
				close();
			
			}catch (Exception e)
			{
				GTrace.trace(this, 1073741823, 
						"ReachableTarget: Exception on this path "
						+ e.getMessage());
				e.printStackTrace();
			}

		}
	}

	/***
 	* Close open device
 	* @throws DeviceException 
 	*/
	public void close() throws DeviceException
	{
		GTrace.trace(this, 64, "ENTERING: CBridge.close");
		GTrace.trace(this, 64, "openCloseCounter: " + openCloseCounter);

		// close() is reference counted: the counter drops on every call, and the handle is
		// released only when it reaches zero. Extra calls at zero are harmless because the counter
		// never goes negative.
		if (openCloseCounter > 0) 
		{
			GTrace.trace(this, 64,
				"Many handles open. OpenCloseCounter = "
				+ openCloseCounter);
			openCloseCounter--;     
		}

		if (ja == null)
		{
			GTrace.trace(this, 64, "JibAccess is null in CLOSE");
			return;
		}
		if (handle == -1 ) 
		{
			GTrace.trace(this, 64, "Handle is -1 in CLOSE");
			return;
		}

		if (openCloseCounter == 0)
		{
			try
			{
				GTrace.trace(this, 64, "Closing JibAccess Handle");
				ja.close(handle);
			}
			catch (Exception e)
			{
				GTrace.trace(this, 1073741823,
					"Exception while closing jibAccess");
			}
		
			// Reset the handle even if ja.close threw, so the next open() starts a fresh path.
			handle = -1;
		}
	}
	/***
	* Removes the current device path from the target's list of paths.
	* @throws RemoteException
	* @throws DeviceException
	*/

	public void cleanUpTarget() throws DeviceException,RemoteException
	{
		GTrace.trace(this, 64, "Into Clean Up Target");
		if (m_target == null || pathCount == 0)
			return;
		CTarget cleanTarget = new CTarget();
		for (int i = 0; i < pathCount; i++){
			// Keep every path except the current DeviceFile. The loop uses pathCount from the last
			// search, not the new target's size.
			if (! m_target.getHwAddress(i).equalsIgnoreCase(DeviceFile)){
				cleanTarget.addAddress(m_target.getType(i), m_target.getHwAddress(i), m_target.getHostname(i)); 
				GTrace.trace(this, 64, "Comparison failed.. Adding");
			} 
		}
		m_target = cleanTarget;
		GTrace.trace(this, 64, "Done with Clean up");
	}

	public void accessLog(int LogPg, boolean Part, long SequenceNumber, boolean Clear, DataLog Data) throws DeviceException, RemoteException {
		byte[] Buff=null;

		byte Cdb[] = new byte[12];
		Cdb[0] = (byte) 0xf2;
		Cdb[1] = (byte) 0x00;
		Cdb[2] = (byte) LogPg;
		Cdb[3] = (byte) 0x00;
		Cdb[4] = (byte) 0x00;
		Cdb[5] = (byte) 0x00;
		Cdb[6] = (byte) 0x00;
		Cdb[7] = (byte) 0x00;
		Cdb[8] = (byte) 0x00;
		Cdb[9] = (byte) 0x00;
		Cdb[10] = (byte) 0x00;
		Cdb[11] = (byte) 0x00;

		// change the optional base on the the Part
		if (Part) {
			Cdb[1] = (byte) (Cdb[1] | 0x01);
			// With Part, the sequence number goes into CDB bytes 3..6.
			CBitOps.setLong(SequenceNumber, Cdb, 3, 6);
		}

		// change the optional base on the the Clear
		if (Clear)
			Cdb[1] = (byte) (Cdb[1] | 0x02); 

		// change the optional base on the the 8 Byte Values
		Cdb[1] = (byte) (Cdb[1] | 0x04); 

		// The first command returns only the 9-byte descriptor, and the transfer length is written
		// into CDB bytes 7..10.
		int xferLen = (int) 9L;
		CBitOps.setInt(xferLen, Cdb, 7, 7, 10, 0);

		// Try 5 times to get the captured data 
		for(int i=0; i<5; ++i) {
			Buff = sendCmd(Cdb, DataIn, null, xferLen, (short) 0);

			// The 9-byte reply carries the capture buffer length in bytes 1..4 and its key in
			// bytes 5..8; both are needed to read the buffer back.
			int capBufLen = CBitOps.getInt(Buff, 1, 7, 4, 0);
			int capBufKey = CBitOps.getInt(Buff, 5, 7, 8, 0);

			Buff = readCapBuf(capBufKey, capBufLen);
			// if data is good then exit loop 
			if(Buff != null)
				break;
			else {
				// delay between 1 to 6 seconds
				int delay = (int)(Math.random() * 5000.0) + 1000;
				GTrace.trace(this, 64,
					"delay = " + delay);
				try { Thread.sleep(delay); } catch (InterruptedException ie) {}	
			}
		}	

		Data.copy(Buff);
	}

	public byte[] readCaptureBuffer(int capBufKey, int capBufOffset, int capBufLen) throws DeviceException
	{
		byte cdb[] = new byte[16];

		cdb[0] = (byte) 0xfb;
		cdb[1] = (byte) 0x00;
		cdb[2] = (byte) 0x00;
		cdb[3] = (byte) 0x00;
		cdb[4] = (byte) 0x00;
		cdb[5] = (byte) 0x00;
		cdb[6] = (byte) 0x00;
		cdb[7] = (byte) 0x00;
		cdb[8] = (byte) 0x00;
		cdb[9] = (byte) 0x00;
		cdb[10] = (byte) 0x00;
		cdb[11] = (byte) 0x00;
		cdb[12] = (byte) 0x00;
		cdb[13] = (byte) 0x00;
		cdb[14] = (byte) 0x00;
		cdb[15] = (byte) 0x00;

		CBitOps.setInt(capBufKey, cdb, 6, 7, 9, 0);
		CBitOps.setInt(capBufOffset, cdb, 2, 7, 5, 0);
		CBitOps.setInt(capBufLen, cdb, 11, 7, 14, 0);

		byte buff[] = sendCmd(cdb, DataIn, null, capBufLen, (short) 0);

		return buff;
	}

	public byte[] readCapBuf(int capBufKey, int capBufLen) throws DeviceException
	{
		byte[] tmpBuf = null;
		byte cdb[] = new byte[16];

		cdb[0] = (byte) 0xfb;
		cdb[1] = (byte) 0x00;
		cdb[2] = (byte) 0x00;
		cdb[3] = (byte) 0x00;
		cdb[4] = (byte) 0x00;
		cdb[5] = (byte) 0x00;
		cdb[6] = (byte) 0x00;
		cdb[7] = (byte) 0x00;
		cdb[8] = (byte) 0x00;
		cdb[9] = (byte) 0x00;
		cdb[10] = (byte) 0x00;
		cdb[11] = (byte) 0x00;
		cdb[12] = (byte) 0x00;
		cdb[13] = (byte) 0x00;
		cdb[14] = (byte) 0x00;
		cdb[15] = (byte) 0x00;

		CBitOps.setInt(capBufKey, cdb, 6, 7, 9, 0);

		byte buff[] = new byte[capBufLen];
		int offset = 0, xferLen;

		// Reads larger than maxBufSize are split into chunks. This relies on open() having set
		// maxBufSize; while it is still -1, xferLen would be -1.
		if (capBufLen < maxBufSize) {
			xferLen = capBufLen;
		} else {	
			xferLen = maxBufSize;  // read the buffer in chunks of at most maxBufSize
		}
		while (capBufLen > 0) {
			CBitOps.setInt(offset, cdb, 2, 7, 5, 0);
			CBitOps.setInt(xferLen, cdb, 11, 7, 14, 0);
			try {
				tmpBuf  = sendCmd(cdb, DataIn, null, xferLen, (short) 0);
			}
			catch (ScsiException s) {
				// Sense key 5 with ASC 0x24 and ASCQ 0 makes the whole read return null instead of
				// throwing; accessLog treats null as "try again".
				if (s.getSC() == 0x5 && s.getASC() == 0x24 && s.getASCQ() == 0x0)
				{
					buff = null;				// illegal request, invalid field in CDB: report no data
					return null;
				}
				throw s;
			}

		System.arraycopy(tmpBuf, 0, buff, offset, xferLen);
		offset +=  xferLen;
		capBufLen -= xferLen;
		// Shrink the last chunk to what remains. With capBufLen 100000 and maxBufSize 65536, the
		// reads are 65536 then 34464 bytes.
		if (capBufLen < xferLen) {
			xferLen = capBufLen;
		}
    	}

	return buff;
	}

	public void addPhysDrive(int LoopPair, int EnclID, int Slot) throws DeviceException
	{

		byte Cdb[] = new byte[10];

		Cdb[0] = (byte) 0xe0;
		Cdb[1] = (byte) 0x00;
		Cdb[2] = (byte) 0x00;
		Cdb[3] = (byte) 0x00;
		Cdb[4] = (byte) LoopPair;
		Cdb[5] = (byte) EnclID;
		Cdb[6] = (byte) Slot;
		Cdb[7] = (byte) 0x00;
		Cdb[8] = (byte) 0x00;
		Cdb[9] = (byte) 0x00;
		sendCmd(Cdb, NoData, null, 0, (short) 0);
	}

	public void chkSubSys(ChkSubSysState Data) throws DeviceException
	{
		final byte BUFLEN = 50;

		byte Cdb[] = new byte[10];   
		Cdb[0] = (byte) 0x20;
		Cdb[1] = (byte) 0x00;
		Cdb[2] = (byte) 0x00;
		Cdb[3] = (byte) 0x00;
		Cdb[4] = (byte) 0x00;
		Cdb[5] = (byte) 0x00;
		Cdb[6] = (byte) 0x00;
		Cdb[7] = (byte) 0x00;
		Cdb[8] = (byte) BUFLEN;
		Cdb[9] = (byte) 0x00;

		byte[] Buff = sendCmd(Cdb, DataIn, null, BUFLEN, (short) 0);
		Data.copy(Buff);
	}

	public void createLUN(CreLunNS Data) throws DeviceException
	{

		byte Cdb[] = new byte[10];

		Cdb[0] = (byte) 0xe2;
		Cdb[1] = (byte) 0x00;
		Cdb[2] = (byte) 0x00;
		Cdb[3] = (byte) 0x00;
		Cdb[4] = (byte) 0x00;
		Cdb[5] = (byte) 0x00;
		Cdb[6] = (byte) 0x00;
		Cdb[7] = (byte) 0x00;
		Cdb[8] = (byte) Data.BufLen;
		Cdb[9] = (byte) 0x00;

		byte[] buff = Data.set();
		sendCmd(Cdb, DataOut, buff, buff.length, (short) 0);
	}

	public void createLUN(CreLunNS Data, int RGID) throws DeviceException
	{
		byte Cdb[] = new byte[10];
		// The caller's RGID is 1-based; the CDB carries it 0-based and big-endian in bytes 2..3.
		// For example, RGID 1 is sent as 0x0000.
		RGID = RGID - 1;

		Cdb[0] = (byte) 0xe2;
		Cdb[1] = (byte) 0x00;
		Cdb[2] = (byte) ((RGID >> 8) & 0xff);
		Cdb[3] = (byte) (RGID & 0xff);
		Cdb[4] = (byte) 0x00;
		Cdb[5] = (byte) 0x00;
		Cdb[6] = (byte) 0x00;
		Cdb[7] = (byte) 0x00;
		Cdb[8] = (byte) Data.BufLen;
		Cdb[9] = (byte) 0x00;

		byte[] buff = Data.set();
		sendCmd(Cdb, DataOut, buff, buff.length, (short) 0);
	}

	public void createLUN(CreLunS Data, boolean Attach) throws DeviceException
	{
		byte Cdb[] = new byte[10];
		byte[] buff = Data.set();

		Cdb[0] = (byte) 0xe2;
		Cdb[1] = (byte) 0x01;
		Cdb[2] = (byte) 0x00;
		Cdb[3] = (byte) 0x00;
		Cdb[4] = (byte) 0x00;
		Cdb[5] = (byte) 0x00;
		Cdb[6] = (byte) 0x00;
		Cdb[7] = (byte) 0x00;
		Cdb[8] = (byte) Data.BufLen;
		Cdb[9] = (byte) 0x00;

		// Attach sets bit 1 on top of bit 0, which marks this as the snapshot form of the create.
		if (Attach) Cdb[1] = (byte) (Cdb[1] | 0x02);
		sendCmd(Cdb, DataOut, buff, buff.length, (short) 0);
	}

	public void deleteLUN(long LUNid) throws DeviceException
	{
		long temp = LUNid;
		byte Cdb[] = new byte[12];

		Cdb[0] = (byte) 0xe3;
		Cdb[1] = (byte) 0x00;
		Cdb[2] = (byte) 0x00;

		// The LUN id is written big-endian into bytes 3..10, least significant byte at index 10.
		// Division keeps a negative id's sign in the higher bytes.
		for (int i = 10; i > 2; i--) 
		{
			Cdb[i] = (byte) (temp & 0xff);
			temp = temp / 256;
		}
		Cdb[11] = (byte) 0x00;

		byte[] buff = null;
		sendCmd(Cdb, NoData, buff, 0, (short) 0);
	}

	public void deleteLUN(long LUNid, boolean background) throws DeviceException
	{
		long temp = LUNid;
		byte Cdb[] = new byte[12];

		Cdb[0] = (byte) 0xe3;
		Cdb[1] = (byte) 0x00;
		Cdb[2] = (byte) 0x00;

		// Bit 0 of byte 1 requests the background delete.
		if (background) Cdb[1] = (byte) (Cdb[1] | 0x01);

		for (int i = 10; i > 2; i--) 
		{
			Cdb[i] = (byte) (temp & 0xff);
			temp = temp / 256;
		}
		Cdb[11] = (byte) 0x00;

		byte[] buff = null;
		sendCmd(Cdb, NoData, buff, 0, (short) 0);
	}
}
