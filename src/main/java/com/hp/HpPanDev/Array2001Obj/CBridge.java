/*
 * Drives a disk array controller over SCSI. Each public command method fills a command descriptor
 * block (Cdb) and hands it to sendCmd, then returns the raw reply or decodes it with one of the
 * inner data classes. sendCmd passes the block to the agent's scsi call on the current handle and
 * turns a non-zero status into an exception through scsiErrorCheck. On the path-failure statuses
 * it instead closes the handle, prunes the failed device path with cleanUpTarget and reopens
 * through open and fetchValidPath before trying again. open must succeed first, because sendCmd
 * refuses to run while handle is -1; openDevicePath caches the buffer limit, product ID,
 * capability level and model flags that later commands and parsers branch on. Many replies are
 * fetched in two steps: a short read that returns a length (or a capture-buffer length and key),
 * then a second read of exactly that size.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CTarget;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.ScsiException;
import com.hp.PanUtils.ConfigParams.PanConfigParams;
import com.hp.PanUtils.GTrace;
import com.hp.PanUtils.JCoreLogon;
import com.hp.sanmgr.hostagent.JibAccess;

import java.rmi.RemoteException;
import java.util.BitSet;
import java.util.Calendar;

/**
 * Bridge to a SCSI target through the host agent: command transport,
 * error mapping, retry handling and hex conversion helpers.
 * <p>
 * This class holds per-bridge state that the parse and command methods share: the subsystem
 * revision, capability level and timeout override. The inner page classes read and write it
 * through CBridge.this, so one instance should serve one bridge at a time.
 * <p>
 * Each inner class decodes one entry of the SCSI discover data page. They are inner classes so
 * that they share this bridge's revision, enclosure types and host port speeds. The order in which
 * entries are parsed therefore matters.
 * <p>
 * Inner classes read the outer capabilityLevel and model flags, so fields present or written
 * depend on the device level when copy or set runs.
 */
public class CBridge {
	// Private variables ===============================================
	private String DeviceFile;
	/**
	 * Host name used to look up the ScsiGateway component; fetchValidPath overwrites it with the
	 * host of each path it tries, so after a path switch it names the host that answered.
	 */
	private String TargetAddress;

	/**
	 * Milliseconds slept between attempts in getProductID, getCapabilityLevel and getSubSysType.
	 */
	private final int RETRY_DELAY = 100;
	/**
	 * Caps retries in two places. In the getters, tries goes 1, 2, 3, 4 and the fourth failure (4
	 * > 3) is rethrown. In sendCmd, a failed path is reopened at most three times before the
	 * status is handed to scsiErrorCheck.
	 */
	private final int MAX_RETRIES = 3;
	/**
	 * Chosen in each constructor from the USE_SERIAL_PORT setting; when true, open() builds a
	 * SerialPandora object instead of looking up the gateway.
	 */
	private boolean serialPortActive = false;
	/**
	 * Lowered only by close() and by sendCmd's reset to zero. close() releases the agent handle
	 * only when the count reaches zero, so each successful open() needs a matching close().
	 */
	private int openCloseCounter = 0; // number of times open() is called.
	/**
	 * Guard against nested sendCmd calls; every return and throw in sendCmd clears it, and the
	 * path-switch code clears it before calling open(), whose openDevicePath may itself issue
	 * commands through sendCmd.
	 */
	private boolean SendCmdEntered = false;
	private final int LengthOffset = 2;
	/**
	 * Revision byte of the last discover reply. discoverSubSys sets it before parsing any entry,
	 * and the entry parsers compare it with 3 and 5 to pick field layouts and minimum lengths.
	 */
	private int discSubsysRev = 0;
	/**
	 * Written by each E3 entry and copied by each later E8 entry, so an E8 entry reports the type
	 * of the E3 entry parsed most recently before it.
	 */
	private int arrayEnclosureType = 0;
	/**
	 * Same hand-off as arrayEnclosureType, from E30 entries to later E32 entries.
	 */
	private int jbodEnclosureType = 0;
	/**
	 * Data-phase codes for sendCmd and doPT; doPT also writes them into byte 1 of its passthrough
	 * block. sendCmd maps them to the agent's own direction values: 1 for data in, 0 for data out,
	 * 2 for no data.
	 */
	private final short NoData = 1;
	private final short DataOut = 2;
	private final short DataIn = 3;
	/**
	 * Largest single transfer, set and clamped by openDevicePath. -1 means no device has been
	 * opened yet and makes getMaxBufSize throw. readCapBuf splits reads by this size and
	 * setLunSecurity splits writes by it.
	 */
	private int maxBufSize = -1;
	/**
	 * -1 until the first openDevicePath, and overwritten by ChkSubSysState.copy on every chkSubSys
	 * call. Command builders and the mode page classes compare it with thresholds from 5 up to 15.
	 */
	private int capabilityLevel = -1;
	/**
	 * Cached by getProductID; once set it is not read from the device again, even after a path
	 * switch.
	 */
	private String productID = null;
	/**
	 * Both flags are set in openDevicePath by comparing productID with fixed product ID strings.
	 * Together with capabilityLevel they gate opcodes and mode page fields.
	 */
	private boolean is_7100_7400 = false;
	private boolean is_7110_7410 = false;

	private static final int _maxCol = 16;

	/**
	 * Parameter data for the plain createLUN overloads: the 64-bit LUN id goes in bytes 0 through
	 * 7 and the size in bytes 8 through 11 of a 12-byte buffer.
	 */
	public class CreLunNS
	{
		/**
		 * Also written into byte 8 of the create command as the parameter list length, so it must
		 * match the size of the array set() returns.
		 */
		final int BufLen = 12;
		public long LUNid; //unsigned
		public int LUNSize; //unsigned

		public byte[] set()
		{
			byte[] buff = new byte[BufLen];
			CBitOps.setLong(LUNid, buff, 0, 7);
			CBitOps.setInt(LUNSize, buff, 8, 7, 11, 0);
			return buff;
		}
	}

	/**
	 * Parameter data for createLUN(CreLunS, boolean): target LUN in bytes 0-7 and snapshot LUN in
	 * bytes 8-15 of 16 bytes.
	 */
	public class CreLunS
	{
		final int BufLen = 16;
		long TargetLun; //from unsigned
		long SnapLun; //from unsigned

		public byte[] set()
		{
			byte[] buff = new byte[BufLen];
			CBitOps.setLong(TargetLun, buff, 0, 7);
			CBitOps.setLong(SnapLun, buff, 8, 15);
			return buff;
		}
	}

	/**
	 * Receives the capture-buffer contents read by accessLog.
	 */
	public class DataLog
	{
		final int HeadLen = 12;
		byte[] AccessLog;

		/**
		 * Copies into a fresh array, so the caller may reuse its buffer afterwards.
		 */
		public void copy(byte[] buff)
		{
			AccessLog = new byte[buff.length];
			System.arraycopy(buff, 0, AccessLog, 0, buff.length);
		}
	}
	
	//---------Variables
	private int subSysType = -1;
	/**
	 * Set by the write-buffer methods just before their transfer and cleared right after it. While
	 * true, sendCmd uses overRideTimeoutValue instead of its default of 100.
	 */
	private boolean overRideTimeout = false;
	private int overRideTimeoutValue = 0;
	/**
	 * Speeds of the first two EC entries seen, stored by DisEC.copy and read by DisE32 for logical
	 * slots 128 and 129. They are not reset between discoverSubSys calls, so later discoveries on
	 * the same bridge keep the first values found.
	 */
	private int fcH1Speed = -1;
	private int fcH2Speed = -1;
	/**
	 * Agent handle for the open device; -1 means closed, and sendCmd, open and close all test for
	 * it.
	 */
	private int handle = -1; // the agent command handle
	/* agent's java interface object reference */
	private JibAccess ja = null;
	/**
	 * Candidate paths when the bridge is built from a CTarget; cleanUpTarget replaces it with a
	 * copy that lacks the failed device file.
	 */
	private CTarget m_target;
	/**
	 * True while a working path still has to be found. The CTarget constructor and sendCmd's
	 * path-failure branch set it; fetchValidPath clears it when a path answers.
	 */
	private boolean m_findValidPath = false;
	/**
	 * Number of paths counted by the last fetchValidPath; cleanUpTarget walks this many entries.
	 */
	private int pathCount;

	//---------Constructor
	public CBridge(String targetAddress, String deviceFile) throws DeviceException, RemoteException
	{
		// Address-based constructor: with no path list, open() goes straight to a gateway lookup
		// on this host and opens deviceFile.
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

		// Exact, case-sensitive match on "true"; any other value, including the default "false"
		// for a missing key, selects the gateway.
		if (PanConfigParams.getKeyValue("USE_SERIAL_PORT", "false").equals("true")) {
			serialPortActive = true;
		} else {
			serialPortActive = false;
		}
		GTrace.trace(this, 64, "serialPortActive = "
						+ ((serialPortActive) ? "true" : "false"));
	}

	/**
	 * Path-list constructor: TargetAddress and DeviceFile stay unset until open() runs
	 * fetchValidPath, which fills them from the first path that passes a test command.
	 */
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
		// Three states are handled. If already open, another user is counted. If the agent exists
		// without a handle, the device is reopened, through the path list while a path is still
		// being sought. If there is no agent at all, one is obtained by serial port, path list or
		// single address.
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
			// With a path list and no valid path yet, every SCSI path is tried again; otherwise
			// the last DeviceFile is reopened on the existing agent.
			if (m_target != null && m_findValidPath) {
				GTrace.trace(this, 64,
					 " Checking for Valid Paths ");
				fetchValidPath();
			} else{
				openDevicePath();
			}
			// openDevicePath increments openCloseCounter itself on success, so this branch only
			// checks the outcome.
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
	
			// Serial branch: the agent object is created here and, when a path list exists, its
			// first hardware address replaces DeviceFile.
			if (serialPortActive == true) 
			{
				ja = new SerialPandora();	
				if (m_target != null && m_target.getCount() > 0) DeviceFile = m_target.getHwAddress(0);
				openDevicePath();
			}
			else if ((m_target != null)) {
				// fetchValidPath looks up an agent for each host itself; if no path answers, ja or
				// handle stays unset and the check below throws.
				GTrace.trace(this, 64, " Checking for Valid Paths ");
				fetchValidPath();
			}
			else {
				// Single-address path: look up the gateway component on TargetAddress.
				ja = (JibAccess) JCoreLogon.getJCoreComponent(TargetAddress, "ScsiGateway");
				if (ja == null) { 
					throw new DeviceException(1, 1, "Failed to open target "  + TargetAddress + ": " + JCoreLogon.getStatusMessage());
				}
				openDevicePath();
			}

			// Covers every branch above, including a path list in which no SCSI entry answered.
			if ((handle == -1) || (ja == null)) {

				throw new DeviceException(1, 8, "Failed to open target "  + TargetAddress + "@" + DeviceFile + ":" + JCoreLogon.getStatusMessage());
			}
		}

	}

	/**
	 * Opens DeviceFile on the current agent and, on success, refreshes maxBufSize and the cached
	 * identity, then counts one more open. Any exception from ja.open becomes a DeviceException
	 * naming the device.
	 */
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

		// A non-zero last error undoes the open. The counter is raised and close() lowers it
		// again, so the agent handle is released only when no other opens are outstanding; handle
		// is then forced to -1 either way.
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

		// The agent's limit is clamped: 131072 becomes 65536, and a negative value such as -1
		// becomes 32768.
		maxBufSize = ja.getMaxBufferSize(handle);
		GTrace.trace(this, 64,
			"ja.getMaxBufferSize() = " + maxBufSize);

		if (maxBufSize > 65536) { maxBufSize = 65536; }
		else if (maxBufSize < 0) { maxBufSize = 32768; }

		GTrace.trace(this, 64, "maxBufSize = " + maxBufSize);

		// Each call sends a command through sendCmd on the new handle only while its value is not
		// cached yet. getCapabilityLevel's chkSubSys also writes capabilityLevel itself. The model
		// flags are set afterwards, so that copy still sees the flag values from before this open.
		productID = getProductID();
		capabilityLevel = getCapabilityLevel();

		// The two product ID lists do not overlap, so at most one of the model flags is true.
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

		// Counted only after every step above succeeded; a failure earlier throws without touching
		// the counter.
		openCloseCounter++;
		GTrace.trace(this, 64, "openCloseCounter: "
			+ openCloseCounter);

		GTrace.trace(this, 64, "CBridge.open: success");
	}

	/**
	 * Walks the path list in order and keeps the first SCSI path whose device opens and answers a
	 * test command. It skips paths of other types, paths whose host gives no gateway, and paths
	 * that fail to open or answer. If none works, handle stays -1 and the caller throws.
	 */
	private void fetchValidPath() throws DeviceException,RemoteException{
		byte Cdb[] = new byte[6];
			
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
				// A new gateway lookup happens only when there is no agent or the host changes, so
				// consecutive paths on one host share one agent.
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
				// openDevicePath opens whatever DeviceFile holds, so it is set to this path's
				// hardware address first.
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
		                // An all-zero six-byte block is the SCSI TEST UNIT READY command, the same
		                // block tur() sends.
		                Cdb[0] = 0x00;
		                Cdb[1] = 0x00;
		                Cdb[2] = 0x00;
		                Cdb[3] = 0x00;
		                Cdb[4] = 0x00;
		                Cdb[5] = 0x00;

				// Sent directly on the agent rather than through sendCmd, with timeout 1 and the
				// agent's no-data direction 2. A failed probe therefore moves to the next path
				// instead of starting sendCmd's path switch.
				int err = ja.scsi(handle, Cdb, Cdb.length, 1, null, 0, 2);
				if (err == 0) {
					GTrace.trace(this, 1073741823,  
					"Working Path" + DeviceFile + "\"" );
					TargetAddress = m_target.getHostname(i);
					DeviceFile = m_target.getHwAddress(i);
					// Clearing the flag makes later open() calls on this agent reopen this same
					// path instead of searching again.
					m_findValidPath = false;
					break;
				}
				GTrace.trace(this, 1073741823,  
				"Error: " + err + "  Unable to communicate with device \"" + DeviceFile + "\"" );
				// Drops the open count taken by openDevicePath; when that leaves zero, the handle
				// is released before the next path is tried.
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
		// Counts down one user. The agent handle is released only when the count reaches zero, and
		// handle then becomes -1 so the next open() opens a device again.
		GTrace.trace(this, 64, "ENTERING: CBridge.close");
		GTrace.trace(this, 64, "openCloseCounter: " + openCloseCounter);

		// The counter stops at zero, so an extra close() on a closed bridge leaves it at zero.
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
		// Rebuilds the path list without the entries whose hardware address equals DeviceFile,
		// ignoring case. With paths A, B, C and DeviceFile B, the new list is A, C, and the next
		// fetchValidPath searches only those.
		GTrace.trace(this, 64, "Into Clean Up Target");
		// pathCount comes from the last fetchValidPath, so before any search (count 0), or without
		// a path list, nothing is pruned.
		if (m_target == null || pathCount == 0)
			return;
		CTarget cleanTarget = new CTarget();
		for (int i = 0; i < pathCount; i++){
			if (! m_target.getHwAddress(i).equalsIgnoreCase(DeviceFile)){
				cleanTarget.addAddress(m_target.getType(i), m_target.getHwAddress(i), m_target.getHostname(i)); 
				GTrace.trace(this, 64, "Comparison failed.. Adding");
			} 
		}
		m_target = cleanTarget;
		GTrace.trace(this, 64, "Done with Clean up");
	}

	/**
	 * Two-step read of a log page through the capture buffer: vendor command 0xF2 returns a 9-byte
	 * descriptor, then readCapBuf reads the data that descriptor points to.
	 */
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
			// Part sets bit 0 of byte 1 and places the sequence number in bytes 3 through 6; Clear
			// sets bit 1, and bit 2 is set on every call.
			Cdb[1] = (byte) (Cdb[1] | 0x01);
			CBitOps.setLong(SequenceNumber, Cdb, 3, 6);
		}

		// change the optional base on the the Clear
		if (Clear)
			Cdb[1] = (byte) (Cdb[1] | 0x02); 

		// change the optional base on the the 8 Byte Values
		Cdb[1] = (byte) (Cdb[1] | 0x04); 

		// The descriptor is 9 bytes; its allocation length goes in bytes 7 through 10.
		int xferLen = 9;
		CBitOps.setInt(xferLen, Cdb, 7, 7, 10, 0);

		// Try 5 times to get the captured data 
		for(int i=0; i<5; ++i) {
			Buff = sendCmd(Cdb, DataIn, null, xferLen, (short) 0);

			// Descriptor layout: capture-buffer length in bytes 1-4 and its key in bytes 5-8.
			int capBufLen = CBitOps.getInt(Buff, 1, 7, 4, 0);
			int capBufKey = CBitOps.getInt(Buff, 5, 7, 8, 0);

			// readCapBuf returns null only for the invalid-field error on the key. That case, and
			// no other error, leads to the random wait and a fresh descriptor.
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

	/**
	 * Reads one slice of a capture buffer in a single command: offset in bytes 2-5, key in bytes
	 * 6-9, length in bytes 11-14. Unlike readCapBuf, it neither splits the read by maxBufSize nor
	 * turns the invalid-field error into null.
	 */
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

		return sendCmd(cdb, DataIn, null, capBufLen, (short) 0);
	}

	/**
	 * Reads a whole capture buffer in slices of at most maxBufSize bytes and places each at its
	 * offset in one result array. For capBufLen 100000 and maxBufSize 65536 it reads 65536 bytes
	 * at offset 0, then 34464 at offset 65536.
	 */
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

		// The result array is sized up front; each slice is copied to the running offset.
		byte buff[] = new byte[capBufLen];
		int offset = 0, xferLen;

		if (capBufLen < maxBufSize) {
			xferLen = capBufLen;
		} else {	
			xferLen = maxBufSize;  // read the buffer in chunks of at most maxBufSize
		}
		// Offset and length are rewritten in the same block for every slice, while the key in
		// bytes 6-9 stays as set above.
		while (capBufLen > 0) {
			CBitOps.setInt(offset, cdb, 2, 7, 5, 0);
			CBitOps.setInt(xferLen, cdb, 11, 7, 14, 0);
			try {
				tmpBuf  = sendCmd(cdb, DataIn, null, xferLen, (short) 0);
			}
			catch (ScsiException s) {
				// This sense combination is the signal callers retry on; every other SCSI error
				// propagates unchanged.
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
		// Shrinks the last slice to what is left; once capBufLen reaches 0 the loop ends.
		if (capBufLen < xferLen) {
			xferLen = capBufLen;
		}
    	}

	return buff;
	}

	/**
	 * Vendor command 0xE0 with loop pair, enclosure and slot in bytes 4, 5 and 6 and no data
	 * phase; downPDrive and resetPDrive use the same address bytes.
	 */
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

	/**
	 * Reads 50 bytes of subsystem state (allocation length in byte 8) and decodes them with
	 * ChkSubSysState, whose copy also updates capabilityLevel.
	 */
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
		Cdb[8] = BUFLEN;
		Cdb[9] = (byte) 0x00;

		byte[] Buff = sendCmd(Cdb, DataIn, null, BUFLEN, (short) 0);
		Data.copy(Buff);
	}

	/**
	 * Create command 0xE2 carrying the 12-byte CreLunNS payload, with the payload length in byte
	 * 8.
	 */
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

	/**
	 * Same command, but selecting a redundancy group. Callers pass a one-based group, which is
	 * sent zero-based in bytes 2-3: group 300 becomes 299 = 0x012B, so byte 2 is 0x01 and byte 3
	 * is 0x2B.
	 */
	public void createLUN(CreLunNS Data, int RGID) throws DeviceException
	{
		byte Cdb[] = new byte[10];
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

	/**
	 * Snapshot form of the create command: bit 0 of byte 1 selects it, and Attach adds bit 1,
	 * giving 0x03.
	 */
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

		if (Attach) Cdb[1] = (byte) (Cdb[1] | 0x02);
		sendCmd(Cdb, DataOut, buff, buff.length, (short) 0);
	}

	/**
	 * Delete command 0xE3 with the 64-bit LUN id in bytes 3 through 10 and no data phase.
	 */
	public void deleteLUN(long LUNid) throws DeviceException
	{
		long temp = LUNid;
		byte Cdb[] = new byte[12];

		Cdb[0] = (byte) 0xe3;
		Cdb[1] = (byte) 0x00;
		Cdb[2] = (byte) 0x00;

		// Writes the least significant byte into byte 10 and moves toward byte 3, giving
		// big-endian order. Id 0x0102 yields byte 10 = 0x02, byte 9 = 0x01 and zeros in bytes 3 to
		// 8.
		for (int i = 10; i > 2; i--) 
		{
			Cdb[i] = (byte) (temp & 0xff);
			temp = temp / 256;
		}
		Cdb[11] = (byte) 0x00;

		sendCmd(Cdb, NoData, null, 0, (short) 0);
	}

	/**
	 * Same delete command; background sets bit 0 of byte 1.
	 */
	public void deleteLUN(long LUNid, boolean background) throws DeviceException
	{
		long temp = LUNid;
		byte Cdb[] = new byte[12];

		Cdb[0] = (byte) 0xe3;
		Cdb[1] = (byte) 0x00;
		Cdb[2] = (byte) 0x00;

		if (background) Cdb[1] = (byte) (Cdb[1] | 0x01);

		for (int i = 10; i > 2; i--) 
		{
			Cdb[i] = (byte) (temp & 0xff);
			temp = temp / 256;
		}
		Cdb[11] = (byte) 0x00;

		sendCmd(Cdb, NoData, null, 0, (short) 0);
	}
	


	/**
	 * Node of the tree discoverSubSys builds. PeerLink points to the next entry on the same level
	 * and LevelLink to the first entry one level down; PeerType and LevelType copy the Type of the
	 * node linked to. Each parser sets Type to its element type code in decimal, for example 10
	 * for element type 0xa.
	 */
	public class Base {
		public Base PeerLink;//Next item on the same level
		public int PeerType;
      public Base LevelLink;//First Item in the lower level
		public int LevelType;
		public int Type;
	}

	/**
	 * Element type 0x04. Each parser checks byte 2, the entry's data length, plus the 3 header
	 * bytes against the last byte it reads plus one. Here 0x11 = 17 covers the 12-character serial
	 * number ending at Offset+16.
	 */
	public class DisE4 extends Base {
       public int Slot;
		 public int State;
		 public String SerNum;
		 public int IdentifyStatus;
	public void copy(byte [] buff,int Offset) throws DeviceException {
		final int dataLen = 0x11;

		if (buff[Offset+2] + 3 < dataLen )
			throw new DeviceException(2,5,"DisE4:  Not enough data to parse");
        Type = 4;
		  Slot = CBitOps.getInt(buff, Offset+3, 7, Offset+3, 0);
		  State = CBitOps.getInt(buff, Offset+4, 7, Offset+4, 0);
		  SerNum = CBitOps.getString(buff, Offset+5, Offset+16).trim();
			IdentifyStatus = -1;
	}

	}

    /**
     * Element type 0x0a: capacity in bytes 3-6, slot in 7 and state in 8, so at least 9 bytes are
     * needed.
     */
    public class DisEA extends Base{
	    public int Capacity;
		 public int Slot;
       public int State;
		 public int IdentifyStatus;

       public void copy(byte [] buff, int Offset) throws DeviceException {
 		   if (buff[Offset + 2] + 3 < 0x9)
			  throw new DeviceException(2, 5, "DisEA:  Not enough data to parse");
		Type = 10;
		   Capacity = CBitOps.getInt(buff, Offset + 3, 7,
								  Offset + 6, 0);
		   Slot = CBitOps.getInt(buff, Offset + 7, 7,
						      Offset + 7, 0);
		   State = CBitOps.getInt(buff, Offset + 8, 7,
							   Offset + 8, 0);
		   // Below revision 3 the raw capacity is divided by 1048576, so 1073741824 becomes 1024;
		   // from revision 3 the raw value is kept.
		   if (discSubsysRev < 0x3)
			   Capacity /= (1024 * 1024);

			IdentifyStatus = -1;
	  }

	}

	/**
	 * Element type 0x13, with the same layout and 17-byte minimum as DisE4.
	 */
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

	/**
	 * Element type 0x14: slot, state, a two-byte temperature in bytes 5-6 and a 24-character
	 * location in bytes 7-30, hence the 0x1f = 31 byte minimum.
	 */
	public class DisE14 extends Base {
      public int Slot;
	  public int State;
	  public int Temperature;
	  public String Location;
	  public int IdentifyStatus;

      public void copy(byte [] buff, int Offset) throws DeviceException {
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


	/**
	 * Element type 0x10: slot in byte 3, a 16-character serial number in bytes 4-19, port WWN in
	 * 20-27 and state in 28, hence 29 bytes.
	 */
	public class DisE10 extends Base {
      public int Slot;
      public String SerNum;
	  public String PortWWN;
	  public int State;
	  public int IdentifyStatus;
      public void copy(byte [] buff, int Offset) throws DeviceException {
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

	/**
	 * Element type 0x20: port WWN in bytes 3-10 and node WWN in bytes 11-18, hence 0x13 = 19
	 * bytes.
	 */
	public class DisE20 extends Base{
      public String PortWWN;
	  public String NodeWWN;
	  public int IndentifyStatus;

	   public void copy(byte [] buff, int Offset) throws DeviceException {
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
		// Header of the capture buffer: byte 0 is the revision, and entries start at byte 5.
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
		// Each entry has a 3-byte header: level in byte 0, element type in byte 1 and data length
		// in byte 2.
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
		// Vendor discover command 0xF8 with bit 0 of byte 1 set. Its 9-byte descriptor reply gives
		// the capture-buffer length and key; the allocation length sits in bytes 5 through 8.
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
		CBitOps.setInt(xferLen,Cdb,5,7,8,0);

		// Up to five tries. A zero length ends discovery with an exception, while a null from
		// readCapBuf (invalid key) waits 1000 to 5999 ms and asks for a new descriptor.
		for (i = 0; i < 5; i++) {
			Buff = sendCmd(Cdb, DataIn, null,
			xferLen, (short)0);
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
		// Stored before the loop because the entry parsers read discSubsysRev to choose their
		// layouts.
		discSubsysRev = NewBuff[0];


	    CPos = HeaderLen;
		// CPos walks entry by entry. Each level case advances it by 3 plus the unsigned length
		// byte, so an entry at 5 with length 14 moves CPos to 22.
		while (CPos < capBufLen) {
			elementLevel = NewBuff[CPos];

			elementType = NewBuff[CPos + elementTypeOffset];

			// Each case builds the parser for one element type, which checks the length and reads
			// its fields at CPos; Temp then holds the new node for the level switch below.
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

                    // Pushing CPos a whole buffer length forward, together with the level default
                    // below, ends the loop, so entries after an unknown type are not parsed.
                    CPos += NewBuff.length;


			}
			// L0 to L4 hold the last node placed at each level. A level-n entry becomes the
			// LevelLink child of the level n-1 node when level n is still empty, otherwise the
			// PeerLink of the previous level-n node; deeper trackers are reset. For E0 (level 0),
			// E3 (1), E4 (2), E4 (2), E3 (1), the second E4 hangs off the first, and the second E3
			// off the first E3.
			switch (elementLevel) {
				case 0:
					// The first level-0 entry has no predecessor, so its PeerType is set to its
					// own type.
					if (L0 == null) {
						L0 = Temp;
						L0.PeerType = Temp.Type;
					}
					else {
						L0.PeerLink = Temp;
						L0.PeerType = Temp.Type;
						L0 = Temp;
					}

					// A new top-level node starts a fresh subtree, so later children attach to it
					// rather than to the previous one.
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

		// With one level-0 entry in the reply, this is the root of the whole tree. With several,
		// earlier ones link forward to later ones through PeerLink, and the last one is returned.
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
		// Vendor command 0xE1 addressing a drive bay by loop pair, enclosure and slot in bytes
		// 4-6, with no data phase.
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

		// Type fills bits 1-0 of byte 1 first, and the Fail (0x08) and Destrc (0x04) bits are ORed
		// in afterwards, so they are kept. Type 2 with both flags gives 0x0E.
		CBitOps.setByte((byte)Type, Cdb, 1, 1, 1, 0);

		if (Fail == true)
			Cdb[1] |= 0x08;

		if (Destrc == true)
			Cdb[1] |= 0x04;

		sendCmd(Cdb, NoData, null, 0, (short)0);
	}

	/**
	 * eventLogEntry --- sends an event log entry to the array
	 *
	 * 	@param Data - Event Log as a byte buffer
	 *
	 */

	public void eventLogEntry(byte[] Data) throws DeviceException {
		// Opcode 0xFD with byte 1 = 0x1F and byte 2 = 0x02. writeScratch, setVolumeSetRevision and
		// setPortParameters use the same opcode and byte 1, with other values in byte 2 or byte 3.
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
		Cdb[8] = (byte)Data.length;
		Cdb[9] = 0x00;

		// Byte 8 alone holds the length, so anything over 255 bytes is refused before sending; a
		// 300-byte entry throws here.
		if (Data.length > 255)
			throw new DeviceException(2, 2,
									  "Buffer length too large for Event Log command");

		sendCmd(Cdb, DataOut, Data, Data.length, (short)0);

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
		// Wraps a standard INQUIRY with allocation 255 in doPT, addressed to the given drive.
		byte[] Cdb;
		byte[] Buff;

		Cdb = new byte[6];

		Cdb[0] = (byte)0x12;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = (byte)0xff;
		Cdb[5] = 0x00;

		// A length of -1 reaches doPT's read command as 0xFF in bytes 5 through 8 and is passed to
		// sendCmd as the read length.
		Buff = doPT(Cdb, DataIn, LoopPair, EID, Slot, -1,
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
		// LOG SENSE through passthrough in two rounds: a 4-byte header read gives the page length,
		// then the full page is read.
		byte[] Cdb;
		byte[] Buff;
		int Length;

		Cdb = new byte[10];

		Cdb[0] = (byte)0x4D;
		Cdb[1] = 0x01;
		// Page code in bits 5-0 and 01 in the page-control bits 7-6, so page 0x0D becomes 0x4D.
		Cdb[2] = (byte)((Page & 0x3F) | 0x40);
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = 0x00;
		Cdb[8] = 4;
		Cdb[9] = 0x00;

		Buff = doPT(Cdb, DataIn, LoopPair, EID, Slot, 255,
					null);

		// Page length is bytes 2-3, big-endian; adding the 4 header bytes to 0x00 0x3C gives 64
		// bytes.
		Length = (Buff[3] & 0x00FF);
		Length |= ((Buff[2] << 8) & 0x0000FF00);
		Length += 4;

		// The same block is sent again with the full length in bytes 7-8.
		Cdb[7] = (byte)((Length >> 8) & 0xff);
		Cdb[8] = (byte)(Length & 0xff);

		Buff = doPT(Cdb, DataIn, LoopPair, EID, Slot, Length,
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
		// READ DEFECT DATA (0x37) in the same two rounds as the log page read.
		byte[] Cdb;
		byte[] Buff;
		int Length;

		Cdb = new byte[10];

		Cdb[0] = (byte)0x37;
		Cdb[1] = 0x00;
		// List selection goes into bits 4-3 and format code 101 into bits 2-0, so List 3 gives
		// 0x18 | 0x05 = 0x1D.
		Cdb[2] = (byte)(((List & 0x03) << 3) | 0x05);
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;
		Cdb[6] = 0x00;
		Cdb[7] = 0x00;
		Cdb[8] = 4;
		Cdb[9] = 0x00;

		Buff = doPT(Cdb, DataIn, LoopPair, EID, Slot, 255,
					null);


		// Defect list length in bytes 2-3 plus the 4-byte header gives the size of the second
		// read.
		Length = (Buff[3] & 0x00FF);
		Length |= ((Buff[2] << 8) & 0x0000FF00);
		Length += 4;

		Cdb[7] = (byte)(Length >> 8);
		Cdb[8] = (byte)(Length & 0xff);

		Buff = doPT(Cdb, DataIn, LoopPair, EID, Slot, Length,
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
		// INQUIRY with the EVPD bit for page 0x80, sent to the addressed drive with the same -1
		// read length as the page-0 form.
		byte[] Cdb;
		byte[] Buff;

		Cdb = new byte[6];

		Cdb[0] = (byte)0x12;
		Cdb[1] = 0x01;
		Cdb[2] = (byte)0x80;
		Cdb[3] = 0x00;
		Cdb[4] = (byte)0xff;
		Cdb[5] = 0x00;

		Buff = doPT(Cdb, DataIn, LoopPair, EID, Slot, -1,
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
		// Two commands are sent. First, 0x27 carries the drive's own block as data out; then a
		// second command moves the data. For data out, Length must equal Data.length, or nothing
		// is sent.
		byte[] Cdb1;
		byte[] Buff;
		byte opCode;

		if ((Direction == DataOut) && (Length != Data.length))
			throw new DeviceException(2, 5, "Data lengths do not match");
		Cdb1 = new byte[10];
		// Byte 1 carries the direction code, bytes 2-4 the drive address masked to 8 bits, and
		// byte 8 the length of the inner block.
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
		sendCmd(Cdb1, DataOut, Cdb, Cdb.length, (short)0);

		// Data out uses opcode 0x29. Data in and no data both use 0xF3, with Length written
		// big-endian into bytes 5 through 8.
		if (Direction == DataOut)
			opCode = 0x29;
		else
			opCode = (byte)0xF3;

		Cdb1[0] = opCode;
		Cdb1[1] = 0x00;
		Cdb1[2] = 0x00;
		Cdb1[3] = 0x00;
		Cdb1[4] = 0x00;
		Cdb1[5] = (byte)((Length >> 24) & 0xff);
		Cdb1[6] = (byte)((Length >> 16) & 0xff);
		Cdb1[7] = (byte)((Length >> 8) & 0xff);
		Cdb1[8] = (byte)(Length & 0xff);
		Cdb1[9] = 0x00;

		// Only data in returns bytes; the other directions return null, and a direction outside
		// the three codes sends nothing after the first command.
		if (Direction == DataIn)
			Buff = sendCmd(Cdb1, DataIn, null, Length,
						   (short)0);

		if (Direction == DataOut)
			sendCmd(Cdb1, DataOut, Data, Length, (short)0);

		if (Direction == NoData)
			sendCmd(Cdb1, NoData, null, 0, (short)0);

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
		// Sends a caller-built block directly through sendCmd, without passthrough wrapping;
		// returns the reply for data in and null for the other directions.
		byte [] buff=null;

		if (direction == DataIn)
			buff = sendCmd(cdb, DataIn, null, length, (short)0);

		if (direction == DataOut)
			sendCmd(cdb, DataOut, data, length, (short)0);

		if (direction == NoData)
			sendCmd(cdb, NoData, null, 0, (short)0);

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
		// SCSI FORMAT UNIT (0x04) without parameter data, sent to the device behind the open
		// handle.
		byte[] Cdb;

		Cdb = new byte[6];

		Cdb[0] = (byte)0x04;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = 0x00;
		Cdb[5] = 0x00;

		sendCmd(Cdb, NoData, null, 0, (short)0);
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
		// Vendor command 0xE4; Hard sets bit 0 of byte 8.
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

		if (Hard)
			Cdb[8] |= 0x01;

		sendCmd(Cdb, NoData, null, 0, (short)0);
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
		// 0xFD with byte 1 = 0x01 and the drive address in bytes 2-4; byte 5 holds 1 to start
		// identification and 0 to stop it.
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

		if (identifyOn)
			cdb[5] = (byte) 0x01;
		else
			cdb[5] = (byte) 0x00;

		sendCmd (cdb, NoData, null, 0, (short)0);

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
		// Same passthrough INQUIRY as executePT(Inquiry0), but with read length 255, returning the
		// raw bytes.
		byte[] Cdb;
		byte[] Buff;
	
		Cdb = new byte[6];

		Cdb[0] = (byte)0x12;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = (byte)0xFF;
		Cdb[5] = 0x00;

		Buff = doPT(Cdb, DataIn, LoopPair, EID, Slot, 255,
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
		// Standard INQUIRY for 0x70 = 112 bytes, enough for the vendor, product and revision
		// fields Inquiry0 reads from bytes 8-35.
		byte[] Cdb;
		byte[] Buff;
		byte xferLen = 0x70;

		Cdb = new byte[6];

		Cdb[0] = (byte)0x12;
		Cdb[1] = 0x00;
		Cdb[2] = 0x00;
		Cdb[3] = 0x00;
		Cdb[4] = xferLen;
		Cdb[5] = 0x00;

		Buff = sendCmd(Cdb, DataIn, null, xferLen,
					   (short)0);

		Data.copy(Buff);

	}

	/**
	 * Holds the alias. readSubSysName fills it from the 24 bytes after a 4-byte header, and
	 * nameSubSystem pads and sends it.
	 */
	public class SubSysName {
		final int HeadLen = 4;
		public String SubSystemName;
		public void copy(byte[]buff) {
			SubSystemName = CBitOps.getString(buff, HeadLen, HeadLen + 23).trim();
		}
	}

	/**
	 * 57 bytes reaches byte 56, the last byte of the port WWN that Inquiry80.copy reads.
	 */
	public void inquiry(Inquiry80 Data) throws DeviceException {
		byte[] cdb = new byte[6];
		byte xferLen = 57;
		cdb[0] = (byte)0x12;  // INQUIRY opcode
		cdb[1] = (byte)0x01;  // EVPD
		cdb[2] = (byte)0x80;  // page code of 0x80 (unit serial number)
		cdb[3] = 0; // reserved
		cdb[4] = xferLen;
		cdb[5] = 0; // control field

		byte[] Buff = sendCmd(cdb, DataIn, null, xferLen, (short)0);
		Data.copy(Buff);
	}

	/**
	 * 255 bytes, the most byte 4 can request; InquiryC0.copy reads up to byte 66, depending on the
	 * reported data length.
	 */
	public void inquiry(InquiryC0 Data) throws DeviceException{
		byte[] cdb = new byte[6];
		int xferLen = 255;
		cdb[0] = (byte)0x12;  // INQUIRY opcode
		cdb[1] = (byte)0x01;  // EVPD
		cdb[2] = (byte)0xC0;  // page code of 0xC0
		cdb[3] = (byte)0; // reserved
		cdb[4] = (byte) (xferLen & 0xFF);
		cdb[5] = (byte)0; // control field

		byte[] Buff = sendCmd(cdb, DataIn, null, xferLen, (short)0);
		Data.copy(Buff);
	}

	/**
	 * 87 bytes, more than the 57 bytes InquiryC1.copy reads.
	 */
	public void inquiry(InquiryC1 Data) throws DeviceException{
		byte[] cdb = new byte[6];
		int xferLen = 87;
		cdb[0] = (byte)0x12;  // INQUIRY opcode
		cdb[1] = (byte)0x01;  // EVPD
		cdb[2] = (byte)0xC1;  // page code
		cdb[3] = (byte)0; // reserved
		cdb[4] = (byte) (xferLen & 0xFF);
		cdb[5] = (byte)0; // control field

		byte[] Buff = sendCmd(cdb, DataIn, null, xferLen, (short)0);
		Data.copy(Buff);
	}

	/**
	 * 40 bytes covers InquiryE0.copy, which reads up to byte 38.
	 */
	public void inquiry(InquiryE0 Data)throws DeviceException {
		byte[] Cdb = new byte[6];
		byte xferLen = 40;
		Cdb[0] = (byte)0x12;
		Cdb[1] = 0x01;
		Cdb[2] = (byte)0xE0;
		Cdb[3] = 0x00;
		Cdb[4] = xferLen;
		Cdb[5] = (byte)0x00;

		byte[] Buff = sendCmd(Cdb, DataIn, null, xferLen, (short)0);
		Data.copy(Buff);
	}

	/**
	 * Decodes the 0xE0 page: qualifier and device type from byte 0, page code from byte 5, length
	 * from byte 7, a 10-character code in bytes 8-17, a 20-character revision in 18-37 and an
	 * image section number in byte 38.
	 */
	public class InquiryE0{
		public int PerQual;
		public int PerDev;
		public int PageCode;
		public int DataLength;
		public String MfgProdCode;
		public String ExtraFWRev;				//Firmware revision
		public int FirmwareImageSection;
		public void copy(byte[] buff){
			PerQual = CBitOps.getInt(buff, 0, 7, 0, 5);
			PerDev = CBitOps.getInt(buff, 0, 4, 0, 0);
			PageCode = CBitOps.getInt(buff, 5, 7, 5, 0);
			DataLength = CBitOps.getInt(buff, 7, 7, 7, 0);
			MfgProdCode = CBitOps.getString(buff, 8, 17).trim();
			ExtraFWRev = CBitOps.getString(buff, 18, 37).trim();
			FirmwareImageSection = CBitOps.getInt(buff, 38, 7, 38, 0);
		}
	}

	/**
	 * MODE SENSE(10) through passthrough in two rounds: read the 2-byte mode data length, then the
	 * whole reply. 0x08 in byte 1 is the disable-block-descriptors bit, and byte 2 carries the
	 * page code masked to 6 bits.
	 */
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

		byte[] Buff = doPT(Cdb, DataIn, LoopPair, EID, Slot, HeadLen, null);

		//Result Interpretation
		int Length;
		// The reported length excludes its own 2 bytes, so 0x00 0x1A gives 26 + 2 = 28 bytes for
		// the second read.
		Length = Buff[0] << 8 & 0xFF00 | Buff[1] & 0xFF;
		Length += HeadLen;

		Cdb[7] = (byte)(Length >> 8 & 255);
		Cdb[8] = (byte)(Length & 255);
		return doPT(Cdb, DataIn, LoopPair, EID, Slot, Length, null);
	}

	/**
	 * Page 8 with 20 bytes: the 8-byte mode parameter header plus 12 page bytes, matching
	 * ModeSe8's HeadLen + BufLen.
	 */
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

		byte[] Buff = sendCmd(Cdb, DataIn, null, 12 + 8, (short)0);
		Data.copy(Buff);
	}

	/**
	 * Page 0x21 with 8 + 34 = 42 bytes, the size ModeSe21.copy stores.
	 */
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

		byte[] Buff = sendCmd(Cdb, DataIn, null, 34 + 8, (short)0);
		Data.copy(Buff);
	}

	/**
	 * Page 0x22, with the same 42-byte size as page 0x21.
	 */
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

		byte[] Buff = sendCmd(Cdb, DataIn, null, 34 + 8, (short)0);
		Data.copy(Buff);
	}

	/**
	 * MODE SELECT(10) with the page built by ModeSe8.set. The length in bytes 7-8 comes from that
	 * buffer, and PageSavable sets bit 0 of byte 1, the save-pages bit.
	 */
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

		if(Data.PageSavable)	Cdb[1] |= 1;

		sendCmd(Cdb, DataOut, buff, buff.length, (short)0);
	}

	/**
	 * Same as the page 8 form, using ModeSe21's 42-byte buffer.
	 */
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

		sendCmd(Cdb, DataOut, buff, buff.length, (short)0);
	}

	/**
	 * Sends a caller-supplied mode buffer to a drive through passthrough; bytes 0-1 of the
	 * caller's array are zeroed in place before sending.
	 */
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
		doPT(Cdb, DataOut, LoopPair, EID, Slot, Data.length, Data);
	}

	/**
	 * Page 0x22 form of modeSelect, using ModeSe22's buffer.
	 */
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

		sendCmd(Cdb, DataOut, buff, buff.length, (short)0);
	}

	/**
	 * 0xEB with Action in byte 1 and the LUN id in bytes 3-10, encoded the same way as in
	 * deleteLUN.
	 */
	public void modifyLUN(int Action, long LUNid) throws DeviceException{
		byte[] Cdb = new byte[12];
		Cdb[0] = (byte)0xEB;
		Cdb[1] = (byte)Action;
		Cdb[2] = (byte)0x00;

		// LUN id goes big-endian into bytes 3..10
		long Id = LUNid;
		int Pos = 10;
		while(Pos > 2){
			Cdb[Pos] = (byte)(Id & 0xFF);
			Id /= 0x100;
			--Pos;
		}

		Cdb[11] = 0;

		sendCmd(Cdb, NoData, null, 0, (short)0);
	}

	/**
	 * Reads the alias header to learn the fixed alias length, fits the new name to exactly that
	 * length, checks it, then writes it with 0xFD. Data.SubSystemName is padded in place.
	 */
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
		byte[] buff = sendCmd(cdb, DataIn, null, xferLen, (short)0);

		// Bytes 0-3 of the reply hold the alias length. Longer names are refused and shorter ones
		// padded with spaces, so "Lab1" against a length of 24 becomes "Lab1" followed by 20
		// spaces.
		int nameLen = CBitOps.getInt(buff,0,7,3,0);

		if(Data.SubSystemName.length() > nameLen)
			throw new DeviceException(2,5,"Alias name too long");

		while(Data.SubSystemName.length() < nameLen)
			Data.SubSystemName = Data.SubSystemName + pad;

		// Checks run on the padded name: a leading "-" and any ":" or "|" are refused.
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

		// The transfer length in bytes 7-8 is the padded character count; getBytes encodes with
		// the platform default charset.
		byte []bytsArray = Data.SubSystemName.getBytes();

		sendCmd(cdb, DataOut, bytsArray, Data.SubSystemName.length(), (short)0);
	}

	/**
	 * One missing-drive entry, relative to Offset: WWN in bytes 2-9, 16-character volume serial in
	 * 10-25, 8-character vendor in 26-33, 16-character product in 34-49, 16-character serial in
	 * 50-65 and capacity in 66-69.
	 */
	public class MisDrive{
		public String DriveWWN;
		public String VolSerNum;
		public String VendID;
		public String ProdID;
		public String DrivSerNum;
		public int Capacity;

		public void copy(byte[] buff, int Offset){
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

	/**
	 * Opcode 0x23 read in two rounds: the 2-byte header gives the data length, then header plus
	 * data is read.
	 */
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

		buff = sendCmd(Cdb, DataIn, null, Data.HeadLen, (short)0);
		int Length = ((buff[0] << 8 & 0xFF00) | (buff[1] & 0xFF)) + Data.HeadLen;

		Cdb[7] = (byte)(Length >> 8 & 0xFF);
		Cdb[8] = (byte)(Length & 0xFF);

		buff = sendCmd(Cdb, DataIn, null, Length, (short)0);

		// Entry count is the data length divided by the entry size found in byte 2. 140 data bytes
		// with size 70 give two drives, at offsets 2 and 72. A zero length is handled first, so no
		// entry byte is needed then.
		Length -= Data.HeadLen;

		// byte after the header holds the size of one drive entry
		Data.NumMisDrives = (Length == 0) ? 0 : Length / buff[Data.HeadLen];
		Data.DriveList = new MisDrive[Data.NumMisDrives];
		for(int cnt = 0; cnt < Data.NumMisDrives; ++cnt){
			Data.DriveList[cnt] = new MisDrive();
			Data.DriveList[cnt].copy(buff, cnt * buff[Data.HeadLen] + Data.HeadLen);
		}
	}

	/**
	 * Reads 4 bytes with 0x24 and combines them with byte 0 most significant, then multiplies by
	 * 524288; a count of 2 returns 1048576.
	 */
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
		byte[] buff = sendCmd(Cdb, DataIn, null, DataLen, (short)0);
		capacity = ((long)buff[0] << 24 & ~0xFFFFFFL) + ((long)buff[1] << 16 & 0xFF0000L) +
		((long)buff[2] << 8 & 0xFF00L) + (buff[3] & 0xFFL);
		capacity *= 524288L;

		return capacity;
	}

	/**
	 * Two 32-bit counts from bytes 0-3 and 4-7, each multiplied by 524288 as in readRCap.
	 */
	public class CapacityData {
		public long remainingCapacity;
		public long hotSpareCapacity;

		public void copy(byte[] buff){
			remainingCapacity = CBitOps.getLong(buff,0,3) * 524288L;
			hotSpareCapacity = CBitOps.getLong(buff,4,7) * 524288L;
		}
	}

	/**
	 * Reads the 8-byte remaining and hot-spare counts into CapacityData; only the opcode depends
	 * on model and capability level.
	 */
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

		byte[] buff = sendCmd(Cdb, DataIn, null, DataLen, (short)0);
		data.copy(buff);
	}

	/**
	 * Reads per-group capacity in two rounds. A 240-byte read gives the revision and data length;
	 * then header plus data is read and split into 10-byte descriptors.
	 */
	public void readRCapRG(RGCap data) throws DeviceException {
		byte[] Cdb = new byte[10];
		// Initial read capacity with an allocation length of 240
		int dataLen = 240;

		Cdb[0] = (byte)0x24;    // read capacity opcode
		Cdb[1] = 0;
		Cdb[2] = 0;             // reserved
		Cdb[3] = 0;             // reserved
		Cdb[4] = 0;
		// Allocation length written big-endian across bytes 5 through 8.
		Cdb[5] = (byte)((dataLen >> 24) & 0xff);     // allocation length
		Cdb[6] = (byte)((dataLen >> 16) & 0xff);      // allocation length
		Cdb[7] = (byte)((dataLen >> 8) & 0xff);      // allocation length
		Cdb[8] = (byte)(dataLen & 0xff);      // allocation length
		Cdb[9] = (byte)0;

		byte[] buff = sendCmd(Cdb, DataIn, null, dataLen, (short)0);

		//
		// first read the RGCAP structure and get the revision and the data length
		//
		data.revision = buff[0];

		// The data length in bytes 1-4 excludes the 5-byte header.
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

		buff = sendCmd(Cdb, DataIn, null, dataLen, (short)0);

		// Group count is bytes 5-6, and descriptors follow at offset 7. With 3 groups the reported
		// length is 2 + 30 = 32, the second read is 37 bytes, and descriptors start at 7, 17 and
		// 27.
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
	/**
	 * One 10-byte descriptor: group number in bytes 0-1, then two 32-bit counts scaled by 524288.
	 */
	public class RGCapData {
		public int redundancyGroup;
		public long remainingCapacity;
		public long hotSpareCapacity;

		public void copy(byte[] buff, int offset){
			// this is the redundancy group number ( + 1 )
			redundancyGroup = CBitOps.getInt(buff, offset+0,7,offset+1,0);
			redundancyGroup++;
			remainingCapacity = CBitOps.getLong(buff,offset+2,offset+5) * 524288L;
			hotSpareCapacity = CBitOps.getLong(buff,offset+6,offset+9) * 524288L;
		}
	}
	/**
	 * Result holder; headLen is the 5 bytes before the group count.
	 */
	public class RGCap {
		final int headLen = 5;
		public int revision;
		public int numRedundancyGroups;
		public RGCapData[] RGCapList;
	}

	/**
	 * Reads scratch memory in two rounds, a 2-byte length first, then that length plus 2. A header
	 * of 0x01 0x00 means 258 bytes on the second read.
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

		byte[] buff = sendCmd(Cdb, DataIn, null, HeadLen, (short)0);
		int Length = CBitOps.getInt(buff, 0, 7, 1, 0);
		Length += HeadLen;

		Cdb[7] = (byte)(Length >> 8 & 255);
		Cdb[8] = (byte)(Length & 255);
		buff = sendCmd(Cdb, DataIn, null, Length, (short)0);

		return buff;
	}

	/**
	 * Reads the security table through the capture buffer, then splits it into entries. Returns an
	 * empty array when either the descriptor or the table reports zero length.
	 */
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

		// Up to 8 password bytes go in bytes 2-9; a shorter password leaves the rest zero, and a
		// longer one is cut to 8.
		int PasswordLen = 8;
		if(Password.length < PasswordLen)
			PasswordLen = Password.length;

		for(int i = 0; i < PasswordLen; ++i)
			Cdb[i + 2] = Password[i];	//set

		//Allocation Len
		int xferLen = 9;
		CBitOps.setInt(xferLen, Cdb, 10, 7, 13, 0);

		//Request Info
		for(int RetryCount = 0; RetryCount < 5; ++RetryCount){
			// Same retry scheme as accessLog: up to five descriptors, with a 1000-5999 ms wait
			// after each null from an invalid key.
			buff = sendCmd(Cdb, DataIn, null, xferLen, (short)0);

			int Length = CBitOps.getInt(buff, 1, 7, 4, 0);
			int Start = CBitOps.getInt(buff, 5, 7, 8, 0);

			if(Length == 0) return new LunSecurity[0];				//success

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
		// Table layout: entry count in bytes 4-7, byte length in 8-11, entries from byte 12. Each
		// entry's size is its byte 1 plus 2, so two 20-byte entries sit at 12 and 32.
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

    // Data Types ======================================================
    public class LUNChar {
        /**
         * Descriptors start after a 7-byte header; reportLunCharacteristics fills Revision,
         * NumberOfLuns and LunData.
         */
        final int HeadLen = 7;
        public int Revision;
        public int NumberOfLuns;
        public OneLunChar[] LunData;
    }
    
    /**
     * Host behavior table: revision in byte 0, maximum and current entry counts in bytes 1-2 and
     * 3-4, then 15-byte descriptors from byte 5.
     */
    public class BehaviorData {
      final int headLen = 5;
      final int descriptorLen = 15;

      public int revision;
      public int maxEntries;
      public int numEntries;
      public OneTableEntry[] behaviorDataBuf;

    }
    
    
    /**
     * Host id from bytes 0-7 as 16 hex digits, behavior code from byte 8.
     */
    public class OneTableEntry {
    	public String hostID;
    	public int behaviorCode;

    	public void copy(byte[] buff, int offset) {
    		hostID = buildWWN(CBitOps.getLong(buff,offset+0,offset+7));
    		behaviorCode = CBitOps.getInt(buff,offset+8,7,offset+8,0);
    	}
    }
     
    /**
     * State in byte 7 and three 32-bit values in bytes 8-11, 12-15 and 16-19, which is why
     * scrubPolicy reads 20 bytes.
     */
    public class ScrubData {
        public int PolState;
        public long CTime;
        public long NextTime;
        public long RestartPeriod;

        public void copy(byte[] buff) {
            PolState = CBitOps.getInt(buff,7,7,7,0);
            CTime = CBitOps.getLong(buff,8,11);
            NextTime = CBitOps.getLong(buff,12,15);
            RestartPeriod = CBitOps.getLong(buff,16,19);
        }
    }

    /**
     * Serial number sent by recover, padded to 16 characters.
     */
    public class RecvData{
        final int BufLen = 16;
        public String SerNum;

	public byte[] set() {
	   	byte[] buff = new byte[BufLen];

                // Left-pad the serial number with zeros to 16 characters
                if (SerNum.length() < 16) {
                  // Left-pads SerNum in place, so "1234" becomes twelve zeros followed by 1234. A
                  // longer value is sent as is, because sendCmd transfers the array's own length.
                  int loopCnt = 16  - SerNum.length();
                  for (int i = 0; i < loopCnt; i++) {
                      SerNum = "0".concat(SerNum);
                  }
                }


                // The returned array replaces the zero-filled buffer allocated above.
                buff = SerNum.getBytes();

	    return(buff);
	}
    }
    
    
    
    /**
     * Read the Subsystem name
     */
    public void readSubSysName(SubSysName Data) throws DeviceException{
        // 0xFC with byte 1 = 0 reads HeadLen + 24 = 28 bytes, the header plus the 24-character
        // alias.
        int offset=0;
        final int xferLen = Data.HeadLen+24;
        byte[] Cdb = new byte[10];

        Cdb[offset++] = (byte)0xFC;
        Cdb[offset++] = (byte)((0x0 & 0x1F)<<3);
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)((xferLen>>8)&0xFF);
        Cdb[offset++] = (byte)(xferLen&0xFF);
        Cdb[offset] = (byte)0;

        byte[] buff =
                sendCmd(Cdb, DataIn, null, xferLen, (short)0);
        Data.copy(buff);
    }

    /**
     * Recovery of Parity, and ownership of player
     */
   public void recover(RecvData Data, boolean DPScan) throws DeviceException{


	// 0xFA with the 16-byte serial from RecvData.set; DPScan sets bit 0 of byte 1.
	byte[] buff = 	Data.set();

       int offset = 0;
       byte[] Cdb = new byte[10];
       Cdb[offset++] = (byte)0xFA;
       Cdb[offset++] = (byte)((0x0 & 0x1F)<<3);
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)Data.BufLen;
       Cdb[offset] = (byte)0;
       if(DPScan) Cdb[1] |=0x1;
       sendCmd(Cdb, DataOut, buff, Data.BufLen, (short)0);

    }
    
    /**
     * Start/Stop Rebuild
     */
   public void rebuild(boolean Start) throws DeviceException{
       // 0x26 with no data. Start sets bit 0 of byte 1 after byte 1 is written and before byte 2
       // is, so no later write clears it.
       int offset = 0;
       byte[] Cdb = new byte[10];
       Cdb[offset++] = (byte)0x26;
       Cdb[offset++] = (byte)0;
       if(Start) Cdb[1] |=0x1;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset] = (byte)0;
       sendCmd(Cdb, NoData, null, 0, (short)0);
     }
    
    /**
     * Reset a physical drive 
     */
    public void resetPDrive(boolean LIP, int LpPair, int EnclID, int Slot) throws DeviceException{
        // 0xE6 with the drive address in bytes 4-6 and LIP in bit 0 of byte 3.
        int offset = 0;
        byte[] Cdb = new byte[10];
        Cdb[offset++] = (byte)0xE6;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)LpPair;
        Cdb[offset++] = (byte)EnclID;
        Cdb[offset++] = (byte)Slot;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset] = (byte)0;
        if(LIP) Cdb[3] |=0x1;

        // At capability level 14 or later with is_7110_7410 set, the block is built but not sent,
        // and the method returns normally.
        if((capabilityLevel >= 14) && is_7110_7410) {
           return;
        }else {
           sendCmd(Cdb, NoData, null, 0, (short)0);
        }

    }

    /**
     * 0xF0 with resetType in bits 2-0 of byte 1.
     */
    public void resetSubsystem(int resetType) throws DeviceException {
       int offset = 0;
       byte[] Cdb = new byte[10];
       Cdb[offset++] = (byte)0xF0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset] = (byte)0;
       CBitOps.setInt(resetType, Cdb, 1, 2, 1, 0);
       sendCmd(Cdb, NoData, null, 0, (short)0);
    }
    /**
     * Reset/Restart Subsystem
     * @param Full - Bit to reset subsystem
     * @param Dual - Bit to reset both controllers
     */
    public void resetSubsystem(boolean Full, boolean Dual) throws DeviceException{
            // Same opcode. Full is bit 1 and Dual bit 0, so both true equals resetType 3 in the
            // int form.
            int offset = 0;
    	byte[] Cdb = new byte[10]; 
    	Cdb[offset++] = (byte)0xF0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset] = (byte)0;
    	if(Full) Cdb[1] |=0x2;
    	if(Dual) Cdb[1] |=0x1;
    	sendCmd(Cdb, NoData, null, 0, (short)0);
    	
    }
    
    /**
     *
     * @param LpPair - The Loop Pair device is on
     * @param EnclID - The Enclosure ID of the device
     * @param Slot - The Slot position of the device
     */
    public void resetSubChan(int LpPair, int EnclID, int Slot) throws DeviceException{
            // 0xE7 with enclosure in byte 2, slot in byte 3 and loop pair in byte 4, a different
            // order from addPhysDrive and resetPDrive.
            int offset = 0;
    	byte[] Cdb = new byte[10]; 
    	Cdb[offset++] = (byte)0xE7;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)EnclID;
    	Cdb[offset++] = (byte)Slot;
    	Cdb[offset++] = (byte)LpPair;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset] = (byte)0;
    	sendCmd(Cdb, NoData, null, 0, (short)0);
    	
    }
    
    /**
     * Reads the feature list in two rounds; the first read asks for 16 * 15 = 240 bytes through
     * byte 8 alone.
     */
    public QueryFeaturesData[] queryFeatures() throws DeviceException {

    	int HEADER_LEN = 5;
    	int FEATURE_DESCRIPTOR_LEN = 53;
    	int xferLen = 16*15; 

    	byte[] Cdb = new byte[10];

    	Cdb[0] = (byte)0xFC;
    	Cdb[1] = (byte)0x03;
    	Cdb[2] = (byte)0;
    	Cdb[3] = (byte)0;
    	Cdb[4] = (byte)0;
    	Cdb[5] = (byte)0;
    	Cdb[6] = (byte)0;
    	Cdb[7] = 0x00;
    	Cdb[8] = (byte)(xferLen & 0xFF);
    	Cdb[9] = (byte)0;

      byte[] buff = sendCmd(Cdb, DataIn, null, xferLen, (short)0);

      // Re-issue the command with the full length reported in the header
      xferLen = CBitOps.getInt(buff,1,7,4,0);
      // The length in header bytes 1-4 plus the 5 header bytes gives the size of the second read,
      // written into bytes 7-8.
      xferLen = xferLen + HEADER_LEN;

      Cdb[7] = (byte)((xferLen>>8)&0xFF);
      Cdb[8] = (byte)(xferLen&0xFF);

      buff = sendCmd(Cdb, DataIn, null, xferLen, (short)0);
      
    	int descriptorsDataLen = CBitOps.getInt(buff, 1, 7, 4, 0);
    	if( descriptorsDataLen == 0 )
          return( new QueryFeaturesData[0] );

    	// Each descriptor is 53 bytes, starting at byte 5. A data length of 106 gives two features
    	// at 5 and 58; a trailing partial descriptor is ignored.
    	int numberOfElements = descriptorsDataLen / FEATURE_DESCRIPTOR_LEN;
    	QueryFeaturesData[] data = new QueryFeaturesData[numberOfElements];
    	
    	int index = HEADER_LEN;
    	for(int i=0; i< numberOfElements; i++){
    		data[i] = new QueryFeaturesData();
    		data[i].copy(buff, index);
    		index += FEATURE_DESCRIPTOR_LEN;
    	}
    	return(data);
    }

    /**
     * Writes one 53-byte feature descriptor with 0xFD and byte 1 = 0x02; a null feature sends
     * nothing.
     */
    public void modifyFeatures(QueryFeaturesData feature) throws DeviceException {
    	int XFER_LEN = 53;

        byte[] Cdb = new byte[10];

        if(feature== null) return;

    	Cdb[0] = (byte)0xFD;
    	Cdb[1] = (byte)0x02;
    	Cdb[2] = (byte)0;
    	Cdb[3] = (byte)0;
    	Cdb[4] = (byte)0;
    	Cdb[5] = (byte)0;
    	Cdb[6] = (byte)0;
    	Cdb[7] = (byte)0;
    	Cdb[8] = (byte)XFER_LEN;
    	Cdb[9] = (byte)0;
    	
    	
     	byte[] buff =  feature.set();
     	sendCmd(Cdb, DataOut , buff, buff.length, (short)0);
    }
    
    /**
     * Issue the Report LUN Characteristics command
     * @param Data - generated data from RLC command
     */
    public void reportLunCharacteristics(LUNChar Data, boolean DRA) throws DeviceException, RemoteException{
        // Reads LUN descriptors through the capture buffer with the same five-try scheme as
        // accessLog.
        byte[] Buff=null;
        
        byte[] Cdb = new byte[10];
        Cdb[0] = (byte)0xFC;
        Cdb[1] = (byte)0x1F;
        Cdb[2] = (byte)0x0;
        Cdb[3] = (byte)0x0;
        Cdb[4] = (byte)0x0;
        Cdb[5] = (byte)0x0;
        Cdb[6] = (byte)0x0;
        Cdb[7] = (byte)0x0;
        Cdb[8] = (byte)0x0;
        Cdb[9] = (byte)0x0;

        // Byte 3 carries the request flags: bit 0 is set on every call, and bit 2 when DRA is
        // true.
        if(DRA)Cdb[3] |=1<<2;
        Cdb[3] |=1<<0;
        
        // Define the size of the receive buffer
        int xferLen=9;
        CBitOps.setInt(xferLen,Cdb,5,7,8,0);

        for(int i=0; i<5; i++){
        	// First send a request to prepare the buffer
        	Buff= sendCmd(Cdb, DataIn, null, xferLen, (short)0);
	        // Read the length of the Data Buffer
	        int capBufLen = CBitOps.getInt(Buff,1,7,4,0);
	        // Read the Key
	        int capBufKey = CBitOps.getInt(Buff,5,7,8,0);
	        // Now read the Capabilities Data Buffer
	        Buff = readCapBuf( capBufKey, capBufLen);
	        
	        if (Buff != null )
	        	break;

            int sleepTime = (int)(java.lang.Math.random()*5000) + 1000;
            GTrace.trace(this, 64 , "delay = " + sleepTime);
            try{
            	Thread.sleep(sleepTime);
            } catch(InterruptedException ie){}
         }
        
        Data.Revision = Buff[0];
        // Descriptor length comes from bytes 5-6. A data length of 106 with 53-byte descriptors
        // gives two LUNs, at offsets 7 and 60.
        int dataLen = CBitOps.getInt(Buff, 1, 7, 4, 0);
        int lunDescriptorLen = ((Buff[5]<<8)&0xFF00) + (Buff[6]&0xFF);
        Data.NumberOfLuns = dataLen/lunDescriptorLen;
        Data.LunData = new OneLunChar[Data.NumberOfLuns];
	    for(int j=0; j<Data.NumberOfLuns; j++){
	    	Data.LunData[j]= new OneLunChar();
	    	Data.LunData[j].copy(Buff,Data.HeadLen+j*(lunDescriptorLen));
	    }

    }

   /**
    * Sets the behavior code for a host and reads back the host behavior table.
    */
   public void setHostBehavior(BehaviorData data, String hostID, int behaviorCode) throws DeviceException {
      // 0xEE sets one host's behavior code (byte 12) and returns the whole table in one read of up
      // to 65535 bytes.
      byte[]  cdb = new byte[16];

      final int xferLen = 65535;

      cdb[0] = (byte)0xEE;
      cdb[1] = (byte)0x00; //reserve
      cdb[2] = (byte)0x00;
      cdb[3] = (byte)0x00;
      cdb[4] = (byte)0x00;
      cdb[5] = (byte)0x00;
      cdb[6] = (byte)0x00;
      cdb[7] = (byte)0x00;
      cdb[8] = (byte)0x00;
      cdb[9] = (byte)0x00;
      cdb[10] = (byte)0x00;
      cdb[11] = (byte)0x00;
      cdb[12] = (byte)behaviorCode;
      cdb[13] = (byte)((xferLen>>8)&0xFF);
      cdb[14] = (byte)(xferLen&0xFF);
      cdb[15] = (byte)0x00;

      // The host id hex string becomes 8 bytes in bytes 4-11. "1a2b" is padded to 16 digits and
      // ends as byte 10 = 0x1A and byte 11 = 0x2B; a null id leaves those bytes zero.
      if (hostID != null) {
        byte[] byteHostID = fromHexString(hostID, 8);
        for (int i = 0; i < byteHostID.length; i++) {
          cdb[12-byteHostID.length+i] = byteHostID[i];
        }
      }

      byte[] buff = sendCmd(cdb, DataIn, null, xferLen, (short)0);
      data.revision = buff[0];
      data.maxEntries = ((buff[1]<<8)&0xFF00) + (buff[2]&0xFF);
      data.numEntries = ((buff[3]<<8)&0xFF00) + (buff[4]&0xFF);

      // Descriptors start at byte 5, 15 bytes apart.
      data.behaviorDataBuf = new OneTableEntry[data.numEntries];
      for (int j = 0; j < data.numEntries; j++) {
        data.behaviorDataBuf[j] = new OneTableEntry();
        data.behaviorDataBuf[j].copy(buff, data.headLen+j*(data.descriptorLen) );
      }

    }

    /**
     * SCSI REQUEST SENSE (0x03) for up to 255 bytes, decoded by ReqSenData.
     */
    public void requestSen(ReqSenData Data) throws DeviceException{
        int offset = 0;
        final int xferLen = 255;
        byte[] Cdb = new byte[6];
        Cdb[offset++] = (byte)0x03;
        Cdb[offset++] = (byte)((0)<<5);
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)(xferLen&0xFF);
        Cdb[offset] = (byte)0;
        byte[] Buff =
        sendCmd(Cdb, DataIn,null, xferLen, (short)0);
        Data.copy(Buff);
    }
    
    /**
     * Set Scrub Policy
     * @param Data - when function is GET, this param contains the current poll state of the scrub function.
     * @param FunctCode - Function code defining the action of this function
     * @param FunctValue -  Function value define the value for the corresponding function.
     * <ul>
     * <li>0 - GET</li>
     * <li>1 - START</li>
     * <li>2 - STOP</li>
     * <li>3 - PAUSE</li>
     * <li>4 - RESUME</li>
     * <li>5 - SCRUB PERIOD</li>
     * </ul>
     */
    public void scrubPolicy(ScrubData Data, int FunctCode, long FunctValue) throws DeviceException{
        // 0xFC with byte 1 = 0x01. The function code goes in bits 2-0 of byte 2, FunctValue
        // big-endian in bytes 3-6, and a 20-byte allocation in byte 8.
        int offset = 0;
	final byte xferLen = (byte)20;
        byte[] Cdb = new byte[10]; 
    	Cdb[offset++] = (byte)0xFC;
    	Cdb[offset++] = (byte)0x01;
    	Cdb[offset++] = (byte)(FunctCode&0x7);
    	Cdb[offset++] = (byte)((FunctValue >>24) & 0xFF);
    	Cdb[offset++] = (byte)((FunctValue >>16) & 0xFF);
    	Cdb[offset++] = (byte)((FunctValue >>8 ) & 0xFF);
    	Cdb[offset++] = (byte)(FunctValue & 0xFF);
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = xferLen;
    	Cdb[offset] = (byte)0;
    	// Issue the FC command
    	byte[] Buff =
    	sendCmd(Cdb, DataIn,null, xferLen, (short)0);
    	// Return the scrub policy data to caller
    	Data.copy(Buff);
    }       

    /**
     *  @param buff - security entries of 20 bytes each, or null; sent in chunks that fit maxBufSize.
     */
    public void setLunSecurity(byte[] buff, boolean Clist, byte[] Password) throws DeviceException{
    	// Each command carries a 12-byte header and up to MAX_NUM_ELEMENTS entries of 20 bytes.
    	final int HEADER_LEN = 12;
    	final int ENTRY_LEN = 20;
    	final int SEC_VERSION = 0;

        // With maxBufSize 65536 this is (65536 - 12) / 20 = 3276 entries per command, so 7000
        // entries go out in chunks of 3276, 3276 and 448.
        final int MAX_NUM_ELEMENTS = (maxBufSize - HEADER_LEN)/ENTRY_LEN; 

    	byte[] Cdb= new byte[16];
        for(int i=0;i<16;i++) Cdb[i]=(byte)0;
    	Cdb[0]=(byte)0xED;
    	int numElements, elmsToCopy, bufLen, bufSize, offset, xferLen;

   	    // Up to 8 password bytes in bytes 2-9 of the block.
   	    int Len = 8;
        if(Password.length < Len) Len = Password.length;
        for(int i=0; i<Len; i++){
            Cdb[2+i]=Password[i];
        }
       
    	offset = 0;
    	xferLen = 0;
    	numElements = 0;
    	byte[] tempBuf = new byte[1];
 	    boolean clist = Clist;
 	
    	// Bytes beyond the last whole 20-byte entry are neither counted nor sent.
    	if(buff == null)
    		numElements = 0;
    	else
    		numElements = buff.length/ENTRY_LEN;
    	
    	elmsToCopy=0; bufSize=0;
    	
    	// Clist forces at least one command even with no entries, a header-only buffer. With no
    	// entries and Clist false, nothing is sent.
    	while( numElements > 0 || clist){
    		elmsToCopy = Math.min(MAX_NUM_ELEMENTS,numElements);
    		bufSize = HEADER_LEN + elmsToCopy*ENTRY_LEN;
    		
    		// The buffer is reused while the chunk size repeats; each round rewrites the header
    		// fields and copies a full set of entries.
    		if( tempBuf.length != bufSize)
    			tempBuf = new byte[bufSize];
    		
    		tempBuf[0] = (byte)SEC_VERSION;
	        CBitOps.setInt(elmsToCopy,tempBuf,4,7,7,0);
	        bufLen = elmsToCopy*ENTRY_LEN;
	        CBitOps.setInt(bufLen,tempBuf,8,7,11,0);

	        // The Clist bit (bit 0 of byte 1) goes out only on the first command and is cleared
	        // for the rest.
	        if(clist){
	        	CBitOps.setBol(clist,Cdb,1,0);
	        	clist = false;
	        }else
	        	CBitOps.setBol(clist,Cdb,1,0);

	        xferLen= bufLen + HEADER_LEN;
	        
	        // Transfer length in bytes 10-13 covers header plus entries.
	        CBitOps.setInt(xferLen,Cdb,10,7,13,0);
	        
    		if(buff != null)
    			System.arraycopy(buff,offset,tempBuf,HEADER_LEN,bufLen);
    		
    		sendCmd(Cdb,DataOut,tempBuf,xferLen,(short)0);
    		
    		numElements-=elmsToCopy;
    		offset += bufLen;
    	}

    }
    
    /**
     * Vendor command 0xE8 with no data.
     */
    public void shutDownSubsystem() throws DeviceException{
        int offset = 0;
        byte[] Cdb = new byte[10]; 
        Cdb[offset++] = (byte)0xE8;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset] = (byte)0;
        sendCmd(Cdb, NoData, null,0, (short)0);
    }

    /**
     * SCSI StartStopUnit command for controller type devices.
     * @param LoopPair - The Controllers Loop's ID
     * @param EID - The Controllers Enclosure ID
     * @param Slot - The Slot the controller resides in
     * @param Start - State of command, True start, False stop, user will have to have
     *        knowledge of the hardware if receiving an Exception based on the use of
     *        stop.
     */
    public void startStopUnit(int LoopPair, int EID, int Slot, boolean Start) throws DeviceException{
        // SCSI START STOP UNIT (0x1B) sent to the addressed device through passthrough; bit 0 of
        // byte 4 selects start.
        byte[] Cdb= new byte[6]; 
	Cdb[0]=(byte)0x1B;
	Cdb[1]=(byte)0;
	Cdb[2]=(byte)0;
	Cdb[3]=(byte)0;
	if (Start)
	    Cdb[4]=(byte)0x1;
	else
	    Cdb[4]=(byte)0;
	Cdb[5]=(byte)0;
	doPT(Cdb,NoData,LoopPair,EID,Slot,0,null);
    }
    
    public void turPT(int LoopPair, int EID, int Slot) throws DeviceException{
        // TEST UNIT READY through passthrough, with no data.
        byte[] Cdb= new byte[6];
	Cdb[0]=(byte)0x0;
	Cdb[1]=(byte)0;
	Cdb[2]=(byte)0;
	Cdb[3]=(byte)0;
	Cdb[4]=(byte)0;
	Cdb[5]=(byte)0;
	doPT(Cdb,NoData,LoopPair,EID,Slot,0,null);
    }

    public void tur() throws DeviceException{
        // TEST UNIT READY to the device behind the open handle.
        byte[] Cdb= new byte[6];
	Cdb[0]=(byte)0x0;
	Cdb[1]=(byte)0;
	Cdb[2]=(byte)0;
	Cdb[3]=(byte)0;
	Cdb[4]=(byte)0;
	Cdb[5]=(byte)0;
	sendCmd(Cdb,NoData,null,0,(short)0);
    }

    public byte[] updateLock(long LockKey, int LockBitMap, int RelBitMap, int BreakBitMap) throws DeviceException{
      // Sends the lock update and returns the 128-byte reply.
      int offset;
      byte[] Cdb= new byte[16];
      final int xferLen=128;
      if((capabilityLevel >= 14) && is_7110_7410) {
        // 7110/7410 arrays at capability level 14 or later use the F5 opcode
        Cdb[0]=(byte)0xF5;
      }else {
        Cdb[0]=(byte)0xEA;
      }
      Cdb[1]=(byte)0;
      // The key is divided by 256 before the loop, so bytes 2-8 hold the key without its lowest
      // byte. 0x0102030405060708 gives byte 2 = 0x01 up to byte 8 = 0x07.
      long tempKey = LockKey;
      tempKey = tempKey/256;
      for(offset=8;offset>1;offset--){
        Cdb[offset]=(byte)(tempKey&0xFF);
        tempKey = tempKey/256;
      }
      // Lock, release and break bitmaps take two bytes each, in bytes 9-10, 11-12 and 13-14.
      CBitOps.setInt(LockBitMap,Cdb,9,7,10,0);
      CBitOps.setInt(RelBitMap,Cdb,11,7,12,0);
      CBitOps.setInt(BreakBitMap,Cdb,13,7,14,0);
      Cdb[15]=(byte)0;
      // Issue the Update System Security command
      return sendCmd(Cdb,DataIn,null,xferLen,(short)0);
    }

    /**
     *
     * @param LoopPair - Loop ID
     * @param EID - Enclosure ID
     * @param Slot - Slot ID
     * @param Mode - Mode
     * @param Offset - Offset
     * @param Data - Data
     */
    public void writeBuferPT(int LoopPair, int EID, int Slot, int Mode, int Offset, byte[] Data) throws DeviceException{
        // Clear out the CDB
        byte[] Cdb= new byte[0x0A];
        // WRITE BUFFER (0x3B) to a drive through passthrough, with a 24-bit offset in bytes 3-5
        // and a 24-bit length in bytes 6-8.
        Cdb[0]=(byte)0x3B;
        Cdb[1]=(byte)0;
        Cdb[2]=(byte)0;
        Cdb[3]=(byte)((Offset>>16)&0xFF);
        Cdb[4]=(byte)((Offset>>8)&0xFF);
        Cdb[5]=(byte)(Offset&0xFF);
	Cdb[6]=(byte)((Data.length>>16)&0xFF);
        Cdb[7]=(byte)((Data.length>>8)&0xFF);
        Cdb[8]=(byte)((Data.length)&0xFF);
	Cdb[9]=(byte)0;

	overRideTimeout = true;
	// Timeout comes from DOWNLOAD_PASSTHRU_TIMEOUT, default 300. A non-numeric value makes
	// parseInt throw NumberFormatException before anything is sent.
	overRideTimeoutValue = Integer.parseInt(PanConfigParams.getKeyValue("DOWNLOAD_PASSTHRU_TIMEOUT", "300"));
	GTrace.trace(this, 1088,"overRideTimeoutValue: " + overRideTimeoutValue );

        
        // Set the Mode Code on the CDB
        CBitOps.setByte((byte)Mode,Cdb,1,2,1,0);
        // Initialize the PT
	doPT(Cdb,DataOut, LoopPair, EID, Slot, Data.length, Data);
	overRideTimeout = false;
    }
    
    /**
     * @param Mode - Mode Code
     * @param Priority - Priority
     * @param OnLine - Download type
     * @param Data - Data to be sent, must be bounded by specs
     */
    public void writeBuffer(int Mode, int Priority, boolean OnLine, byte[] Data) throws DeviceException{
        // Clear out the CDB
        byte[] Cdb= new byte[0x0A]; 
	// WRITE BUFFER sent directly: 32-bit length in bytes 5-8, Mode in bits 2-0 of byte 1, Priority
	// in bits 4-2 of byte 2 and OnLine in bit 0 of byte 2. The timeout comes from
	// DOWNLOAD_TIMEOUT, default 120.
	Cdb[0]=(byte)0x3B;
	Cdb[1]=(byte)0;
	Cdb[2]=(byte)0;
	Cdb[3]=(byte)0;
	Cdb[4]=(byte)0;
	Cdb[5]=(byte)((Data.length>>24)&0xFF);
	Cdb[6]=(byte)((Data.length>>16)&0xFF);
        Cdb[7]=(byte)((Data.length>>8)&0xFF);
        Cdb[8]=(byte)((Data.length)&0xFF);
	Cdb[9]=(byte)0;
	// use the configured download timeout
	overRideTimeout = true;
	overRideTimeoutValue = Integer.parseInt(PanConfigParams.getKeyValue("DOWNLOAD_TIMEOUT", "120"));
	GTrace.trace(this, 64,"overRideTimeoutValue: " + overRideTimeoutValue );

        
        // Set the Mode Code on the CDB
        CBitOps.setByte((byte)Mode,Cdb,1,2,1,0);
        // Set the CDB byte
        CBitOps.setByte((byte)Priority,Cdb,2,4,2,2);
        // Set the download mode
        if(OnLine) Cdb[2]|=1;
	// Initialize the PT
	sendCmd(Cdb,DataOut, Data,Data.length, (short)0);
	overRideTimeout = false;
    }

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
        // WRITE BUFFER with byte 1 fixed at 1, and buffer id, priority and online flag packed into
        // byte 2.
        byte[] Cdb = new byte[10];
        Cdb[0] = (byte)0x3B;
        Cdb[1] = (byte)1;
        Cdb[2] = 0;
        Cdb[3] = 0;
        Cdb[4] = 0;
        Cdb[5] = (byte)((Data.length >> 24) & 0xFF);
        Cdb[6] = (byte)((Data.length >> 16) & 0xFF);
        Cdb[7] = (byte)((Data.length >> 8) & 0xFF);
        Cdb[8] = (byte)(Data.length & 0xFF);
        Cdb[9] = 0;

        // Tell sendCmd() that we want a longer timeout
        overRideTimeout = true;
        overRideTimeoutValue = Integer.parseInt(
                                   PanConfigParams.getKeyValue("DOWNLOAD_UNIVERSAL_TIMEOUT","120"));
        GTrace.trace(this, 64, "overRideTimeoutValue: " +
                     overRideTimeoutValue);

        // BufferID fills bits 7-5 and Priority bits 4-2, so id 2 with priority 1 and OnLine gives
        // 0x40 | 0x04 | 0x01 = 0x45.
        CBitOps.setByte((byte)BufferID, Cdb, 2, 7, 2, 5);
        CBitOps.setByte((byte)Priority, Cdb, 2, 4, 2, 2);
        if(OnLine) {
            Cdb[2] |= 0x01;
        }
        sendCmd(Cdb, DataOut, Data, Data.length, (short)0);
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
        // The length travels in bytes 7-8 only, so 65535 is the limit; 70000 bytes throws here.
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

        sendCmd(Cdb, DataOut, Data, Data.length, (short)0);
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
        // Only 1 and 2 are accepted; the revision goes in byte 3 of a no-data 0xFD command.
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

        sendCmd(Cdb, NoData, null, 0, (short)0);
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

        // Calendar counts Sunday as 1 through Saturday as 7. After subtracting one, Monday is 1,
        // and Sunday (0) is moved to 7.
        dayOfWeek = rtc.get(Calendar.DAY_OF_WEEK);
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
        // Calendar months start at 0 and the device's at 1; the year is split big-endian across
        // bytes 8 and 9.
        cdb[7] = (byte)((rtc.get(Calendar.MONTH)&0xFF) + 1);
        cdb[8] = (byte)((rtc.get(Calendar.YEAR) >> 8) & 0xFF);
        cdb[9] = (byte)(rtc.get(Calendar.YEAR)&0xFF);
        cdb[10] = 0;
        cdb[11] = 0;
        cdb[12] = 0;
        cdb[13] = 0;
        cdb[14] = (byte)xferLen;
        cdb[15] = 0;

        // The 8-byte reply requested in byte 14 is read and discarded.
        sendCmd(cdb, DataIn, null, xferLen, (short)0);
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

        byte[] buff = sendCmd(cdb, DataIn, null, xferLen, (short)0);

        Calendar rtc = Calendar.getInstance();

        // Reply layout: second, minute, hour, weekday, day and month in bytes 0-5, and the year in
        // bytes 6-7.
        year = ((buff[6]<<8)&0xFF00)+(buff[7]&0xFF);
        // Inverse of setRealTimeClock's weekday mapping: device 7 becomes 8 and wraps to 1,
        // Calendar's Sunday.
        dayOfWeek = buff[3];
        ++dayOfWeek;
        if(dayOfWeek == 8) {
            dayOfWeek = 1;
        }

        // Fields not set here, such as milliseconds, keep the values getInstance took from the
        // current time.
        rtc.set(Calendar.SECOND, buff[0]);
        rtc.set(Calendar.MINUTE, buff[1]);
        rtc.set(Calendar.HOUR_OF_DAY, buff[2]);
        rtc.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        rtc.set(Calendar.DAY_OF_MONTH, buff[4]);
        rtc.set(Calendar.MONTH, buff[5]-1);
        rtc.set(Calendar.YEAR, year);

        return(rtc);
    }

    //--------------------------------------------------------------------
    /**
     * Retrieves the port parameters for the bridge.
     */
    public ReadPortData[] readPortParameters() throws DeviceException, RemoteException {
        // FC descriptors are 22 bytes and VFP descriptors 8 bytes. Both begin with the six bytes
        // ReadPortData reads as loop pair, enclosure, slot, component, subcomponent and length.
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

        byte[] buff = sendCmd(cdb, DataIn, null, xferLen, (short)0);
        // A 4-byte read gives the data length in bytes 1-2; the second read asks for that plus the
        // 3-byte header.
        xferLen = CBitOps.getInt(buff, 1, 7, 2, 0);
        xferLen += HEADER_LEN;

        cdb[7] = (byte)((xferLen >> 8) & 0xFF);
        cdb[8] = (byte)(xferLen & 0xFF);

        buff = sendCmd(cdb, DataIn, null, xferLen, (short)0);

        dataLen = CBitOps.getInt(buff, 1, 7, 2, 0);
        if(dataLen == 0) {
            return(new ReadPortData[0]);
        } else {
            // Find out how many multi-byte buffers are in the buff array
            numFCPorts = dataLen / FC_DESCRIPTOR_LEN;
            // The count assumes FC descriptors first and VFP descriptors in the remainder, so 52
            // data bytes give two FC ports and one VFP port.
            vfpPortsLen = dataLen % FC_DESCRIPTOR_LEN;
            numVfpPorts = vfpPortsLen / VFP_DESCRIPTOR_LEN;
            numPorts = numFCPorts + numVfpPorts;

            ReadPortData[] data = new ReadPortData[numPorts];
            for(int i=0, index=HEADER_LEN; i<numPorts; i++) {
                data[i] = new ReadPortData();
                data[i].copy(buff, index);
                // Steps by each descriptor's own length byte plus 6: 22 for an FC descriptor and 8
                // for a VFP descriptor.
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
        // Writes one descriptor from ReadPortData.set using 0xFD, byte 1 = 0x1F and byte 2 = 3;
        // the length in bytes 7-8 is 7 or 14.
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
        sendCmd(cdb, DataOut, buff, buff.length, (short)0);
    }

    //--------------------------------------------------------------------
    /**
     * Sets the port options for the bridge.
     *
     * @param ReDef a boolean indicating that the ports should be reset
     * to their defaults
     */
    public void setPortParameters(boolean ReDef) throws DeviceException, RemoteException {
        // Same command with a single pad byte; ReDef sets bit 0 of byte 3.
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
        if(ReDef) {
            cdb[3] |= 0x01;
        }
        buff[0] = 0;	// Pad byte
        sendCmd(cdb, DataOut, buff, buff.length, (short)0);
    }

    //********************************************************************
    /**
     * This object is used to define the format for read / set Port data
     */
    public class ReadPortData {
        /**
         * Written as byte 0 of the buffer set() builds.
         */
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

        /**
         * Reads one descriptor of a readPortParameters reply. Component 0x90 selects the VFP
         * layout (baud rate in byte 6, paging value in byte 7) and zeroes the FC fields; any other
         * component selects the FC layout.
         */
        public void copy(byte[] buff, int offset) {
            loopPair = CBitOps.getInt(buff, offset, 7, offset, 0);
            enclosureID = CBitOps.getInt(buff, offset+1, 7, offset+1, 0);
            slot = CBitOps.getInt(buff, offset+2, 7, offset+2, 0);
            component = CBitOps.getInt(buff, offset+3, 7, offset+3, 0);
            subcomponent = CBitOps.getInt(buff, offset+4, 7, offset+4, 0);
            length = CBitOps.getInt(buff, offset+5, 7, offset+5, 0);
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
                portWWN = CBridge.this.buildWWN(CBitOps.getLong(buff, offset+10,
                                            offset+17));
                queueFullThreshold = CBitOps.getLong(buff, offset+18, offset+21);
                vfpBaudRate = 0;
                vfpPagingValue = 0;
            }
        }

        /**
         * Builds the write buffer: a revision byte, then the five address bytes, so each field
         * sits one byte later than in the reply. Length 2 gives 7 bytes carrying only the paging
         * value. Any other length gives 14 bytes with topology, loop id, data rate, behavior and
         * the queue threshold in bytes 10-13.
         */
        public byte[] set() {
            int xferLen = 0;
            if(length == 2) {
                xferLen = 7;
            } else {
                xferLen = 14;
            }
            byte[] buff = new byte[xferLen];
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

    //========================================================================
    /**
     * Inner class for getting the subsystem state.  This object is filled
     * in with information relating to items such as the current time,
     * the last log entry and warning conditions
     */
    public class ChkSubSysState {
        /**
         * Filled by chkSubSys from its 50-byte reply.
         */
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
            // Layout: state in byte 1, 64 warning bits in bytes 2-9, time in 18-23, last log entry
            // in 24-27, code in 28-31, capability in 32 and redundancy in 33.
            SubSysState = CBitOps.getInt(Buff, 1, 7, 1, 0);
            WarnIndic = CBitOps.getBitSet(Buff, 2, 7, 9, 0);
            CurrentTime = CBitOps.getLong(Buff, 18, 23);
            LastLogEntry = CBitOps.getLong(Buff, 24, 27);
            SubSysCode = CBitOps.getInt(Buff, 28, 7, 31, 0);
            SubSysCap = CBitOps.getInt(Buff, 32, 7, 32, 0);
            RedundancyLevel = CBitOps.getInt(Buff, 33, 7, 33, 0);

            // Updates the bridge's capabilityLevel as a side effect, so every chkSubSys call
            // refreshes the level that other parsers and commands test.
            capabilityLevel = SubSysCap;
            // Bytes 34-49 depend on model and level: either two 4-character controller revisions
            // and two event log positions, or only the over-commit bit in byte 34. The fields not
            // read are set to empty or zero.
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

    //-------------------------------------------------------------
    /**
     * Inner class implementing the E0 page from the Discover Command.  This
     * object is populated with information pertaining to the Bridge overall.
     */
    public class DiscE0 extends Base {
        /**
         * Element type 0x00, the subsystem itself: node WWN in bytes 3-10, state in 11, 64 warning
         * bits in 12-19, 32-bit fields up to 31, and a 24-character name ending at byte 55, hence
         * the 56-byte minimum.
         */
        public String NWWN;
        public int State;
        public BitSet WarnFlag;
        public int RemainCap;
        public int SSGenCode;
        public long LastLog;
        public String SubSysName;
        public int IdentifyStatus;

        public void copy(byte[] buff, int Offset) throws DeviceException  {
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
        /**
         * Element type 0x02. Revision 3 adds a two-byte redundancy group at bytes 75-76, raising
         * the minimum from 75 to 77 bytes; the group is made one-based, and older revisions report
         * 1.
         */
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
        /**
         * Element type 0x03. Reads generation code, enclosure type, serial, a 32-bit FRU map and
         * the status bits of byte 26, and passes EnclType to later E8 entries through
         * arrayEnclosureType.
         */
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

            FRUMap = CBitOps.getBitSet(buff, Offset+21, 7, Offset+24, 0);
            // Reverse the bit order within each byte of the FRU map
            BitSet tmpMap = new BitSet();
            // Index j + i maps to j + (7 - i), because bit counts down from 7 to 0 and restarts
            // for each byte; index 0 becomes 7, and index 9 becomes 14.
            int bit = 7;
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
            // Writes one trace line for each of the 32 map bits.
            for(int i=0; i<32; i++) {
                GTrace.trace(this, 64, "fruMap"+i+": "+FRUMap.get(i));
            }
            // assign the identify status
            if(discSubsysRev >= 3) {
                // Revision 3 adds an identify status in bit 0 of byte 27, raising the minimum
                // length from 27 to 28.
                IdentifyStatus = CBitOps.getInt(buff, Offset+27, 0, Offset+27, 0);
            } else {
                IdentifyStatus = -1;
            }

            // assign the enclosure type
            arrayEnclosureType = EnclType;
        }
    }
  
  public class DisE8 extends Base {
    
    /**
     * Element type 0x08. ArrayEnclType relies on parse order: it comes from the last E3 entry
     * seen, or is 0 if none has been parsed on this bridge.
     */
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
    
    public void copy(byte[] buff, int Offset) throws DeviceException {
      // Verify Data adaquet in length
      int dataLen = 0;
      // Revision 3 adds the identify status in byte 49, so the minimum goes from 49 to 50 bytes.
      if (discSubsysRev >= 3) {
        dataLen = 49 + 1;
      } else {
        dataLen = 48 + 1;
      }
      if (buff[Offset + 2] + 3 < dataLen)
        throw new DeviceException(2, 5, "DisE8:  Not enough data to parse");
      
      Type = 8;
      Slot = CBitOps.getInt(buff, Offset + 3, 7, Offset + 3, 0);
      State = CBitOps.getInt(buff, Offset + 4, 7, Offset + 4, 0);
      Capab = CBitOps.getInt(buff, Offset + 6, 7, Offset + 6, 0);
      VendID = CBitOps.getString(buff, Offset + 7, Offset + 14).trim();
      ProdID = CBitOps.getString(buff, Offset + 15, Offset + 30).trim();
      ProdRev = CBitOps.getString(buff, Offset + 31, Offset + 34).trim();
      SerNum = CBitOps.getString(buff, Offset + 35, Offset + 46).trim();
      batteryChargerRev = CBitOps.getInt(buff, Offset + 47, 7, Offset + 48, 0);
      
      if (discSubsysRev >= 3) {
        IdentifyStatus = CBitOps.getInt(buff, Offset + 49, 0, Offset + 49, 0);
      } else {
        IdentifyStatus = -1;
      }
      
      ArrayEnclType = arrayEnclosureType;
      GTrace.trace(this, 64, "ArrayEnclType: " + ArrayEnclType);
    }
  }
  
  /**
   * Element type 0x09: names, date and serial up to byte 72. Revision 3 adds ten two-byte battery
   * values in bytes 73-92, which are -1 on older revisions.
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
      if (buff[Offset + 2] + 3 < dataLen)
        throw new DeviceException(2, 5, "DisE9:  Not enough data to parse");
      
      Type = 9;
      Slot = CBitOps.getInt(buff, Offset + 3, 7, Offset + 3, 0);
      State = CBitOps.getInt(buff, Offset + 4, 7, Offset + 4, 0);
      ManNam = CBitOps.getString(buff, Offset + 5, Offset + 36).trim();
      DevNam = CBitOps.getString(buff, Offset + 37, Offset + 68).trim();
      ManDate = CBitOps.getInt(buff, Offset + 69, 7, Offset + 70, 0);
      SerNum = CBitOps.getInt(buff, Offset + 71, 7, Offset + 72, 0);
      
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
  
  /**
   * Element type 0x0B: port WWN, instance, addresses, state, link details and revisions in bytes
   * 3-22, then a frame status register of 2 bytes, or 4 bytes from revision 3.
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
      PortWWN = buildWWN(CBitOps.getLong(buff, Offset + 3, Offset + 10));
      PortInst = CBitOps.getInt(buff, Offset + 11, 7, Offset + 11, 0);
      HardAdd = CBitOps.getInt(buff, Offset + 12, 7, Offset + 12, 0);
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
   * Element type 0x0C, laid out like DisEB with a loop id in byte 11. Its phys bit moves from byte
   * 25 to 27 when the frame status register widens at revision 3. The first EC entry fills
   * fcH1Speed and the second fcH2Speed; later ones change neither.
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
   * Element type 0x12: slot, state, processor type, capability level and three identity strings
   * ending at byte 34, hence 35 bytes.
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
   * Element type 0x30. Reads node WWN, configuration code, enclosure type and id, status bits from
   * byte 23 and a serial, and passes EnclType to later E32 entries through jbodEnclosureType.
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
      ConfigCode = CBitOps.getLong(buff, Offset + 11, Offset + 14);
      EnclType = CBitOps.getInt(buff, Offset + 15, 7, Offset + 16, 0);
      EnclID = CBitOps.getInt(buff, Offset + 17, 7, Offset + 17, 0);
      
      Power = CBitOps.getBol(buff, Offset + 23, 7);
      Cooling = CBitOps.getBol(buff, Offset + 23, 6);
      // Disk is bit 5 of byte Offset + 23.
      Disk = CBitOps.getBol(buff, Offset + 23, 5);
      LCC = CBitOps.getBol(buff, Offset + 23, 4);
      Port = CBitOps.getBol(buff, Offset + 23, 3);
      Temp = CBitOps.getBol(buff, Offset + 23, 2);
      Volt = CBitOps.getBol(buff, Offset + 23, 1);
      SerNum = CBitOps.getString(buff, Offset + 24, Offset + 35).trim();
      
      FRUMap = CBitOps.getBitSet(buff, Offset + 18, 7, Offset + 21, 0);
      // Reverse the bit order of the 32-bit FRU map
      BitSet tmpMap = new BitSet();
      // Unlike DisE3, the whole 32-bit map is reversed: index i moves to 31 - i, so bit 0 becomes
      // 31 and bit 8 becomes 23.
      for (int j = 31, i = 0; i < 32; i++, j--) {
        if (FRUMap.get(i)) {
          tmpMap.set(j);
        } else {
          tmpMap.clear(j);
        }
      }
      FRUMap = tmpMap;
      
      if (discSubsysRev >= 3) {
        // Revision 3 adds an identify status in bit 0 of byte 36, so the minimum is 37 instead of
        // 36.
        IdentifyStatus = CBitOps.getInt(buff, Offset + 36, 0, Offset + 36, 0);
      } else {
        IdentifyStatus = -1;
      }
      
      jbodEnclosureType = EnclType;
    }
  }
  
  /**
   * Element type 0x31, carrying only the loop pair in byte 3.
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
   * Element type 0x32. JBODEnclType comes from the last E30 entry parsed. PortSpeed is filled only
   * for logical slots 128 and 129, from the first two EC speeds, and otherwise stays 0.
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
      
      State = CBitOps.getInt(buff, Offset + 62, 7, Offset + 62, 0);
      
      if (discSubsysRev >= 3) {
        IdentifyStatus = CBitOps.getInt(buff, Offset + 63, 0, Offset + 63, 0);
      } else {
        IdentifyStatus = -1;
      }
      
      JBODEnclType = jbodEnclosureType;
      GTrace.trace(this, 64, "JBODEnclType: " + JBODEnclType);
      
      if (LogSlot == 128) {
        PortSpeed = fcH1Speed;
      }
      if (LogSlot == 129) {
        PortSpeed = fcH2Speed;
      }
    }
    
    
  }

    // drive descriptor structure
    public class DisE40 extends Base
    {
        /**
         * Element type 0x40, one drive: address bytes 27-33, identity strings, capacity and block
         * length in 62-69, serial up to 81, and flag bits in byte 82.
         */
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
                throw new DeviceException(2, 5, "DisE40:  Not enough data to parse");
            }
            
            // SDescriptor specific data
            Type = 64;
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
            US = CBitOps.getBol(buff, Offset+82, 1);
            
            MS = CBitOps.getBol(buff, Offset+82, 0); 
                      
            // Revision 3 appends an identify status (bit 0 of byte 83) and a two-byte group at
            // 84-85, made one-based; revision 5 also reads bit 2 of byte 82 as MD.
            if (discSubsysRev >= 3) 
            {
                // rev 3 data contents:
                IdentifyStatus = CBitOps.getInt(buff, Offset+83,0,Offset+83,0);
                RedundancyGroup =  CBitOps.getInt(buff, Offset+84, 7, Offset+85, 0)  + 1;
                // inc by one for display
                    // if returned, always 1 or greater
            }
            else {
            	IdentifyStatus = -1;
            	RedundancyGroup = 1; // if returned, always 1 or greater
            	}
            
            // rev 5 data contents
            if (discSubsysRev >= 5) {
                MD = CBitOps.getBol(buff, Offset+82, 2);
            }
            else {
                MD = false;
            }
        }
    }

    // unit serial number inquiry data
    public class Inquiry80
    {
        /**
         * Decodes the 0x80 page. The product serial is read at every level. The controller fields
         * are read only while capabilityLevel is below 10; from 10 on they are set to empty
         * strings, zeros and an all-zero WWN string.
         */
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
            
            if (capabilityLevel < 10)
            {
                Primary = CBitOps.getBol(buff, 2, 0);	
                // Continue as usual
                ContSer = CBitOps.getString(buff, 16, 27).trim();
                ContPSer = CBitOps.getString(buff, 28, 39).trim();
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
        /**
         * Decodes the 0xC0 page: four WWNs in bytes 8-39 and a LUN id in 40-47, then context
         * fields whose presence depends on the data length in byte 7. A data length other than 40,
         * 56 or 59 leaves the three context fields unchanged.
         */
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
                // The context LUN WWN is two 16-digit hex strings joined, 32 characters in all.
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
        /**
         * Same product data layout as the low-capability branch of Inquiry80, read at every level
         * from the 0xC1 page.
         */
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

    //                      LUN Security Data
    // command get LUN Security data
    public class LunSec2                //lun-id password security entry
    {
        /**
         * Entry type 2: 18 data bytes after the type and length bytes, 20 in all.
         */
        final int ENTRY_TYPE_2 = 2;
        final int ENTRY_LEN = 18;
        public final int TOTAL_ENTRY_LEN = ENTRY_LEN + 2;
    
        public byte[] GetListPassword;  // get lun list password
        public byte[] SetListPassword;  // set lun list password.
    
        /**
         * Clears all 20 bytes, then writes up to 8 bytes of each password: the get-list password
         * in bytes 2-9 and the set-list password in 10-17. Shorter passwords leave zeros.
         */
        public void set(byte[] buff, int Offset)
        {
            int PASSWORD_LEN = 8;
            int LenVerify;
    
            // clear buffer and set security record id and len
            for (int i = 0; i < TOTAL_ENTRY_LEN; i++) {
                buff[Offset + i] = 0;
            }
            buff[Offset] = (byte) ENTRY_TYPE_2;
            buff[Offset + 1] = (byte) ENTRY_LEN;
    
            // add the get lun list password
            LenVerify = PASSWORD_LEN;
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
        /**
         * Entry type 3: the enable flag in bit 0 of byte 2, and bytes 3 through 19 zeroed.
         */
        final int ENTRY_TYPE_3 = 3;
        final int ENTRY_LEN = 18;
        public final int TOTAL_ENTRY_LEN = ENTRY_LEN + 2;
    
        public boolean Enable;          // lun id enable mode.
    
        public void set(byte[] buff, int Offset)
        {
            buff[Offset] = (byte) ENTRY_TYPE_3;
            buff[Offset + 1] = (byte) ENTRY_LEN;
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
    
        /**
         * Entry type 4: node WWN in bytes 2-9, LUN id in 10-17, and bytes 18-19 zero.
         */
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
            // fromHexString pads NodeWWN to 16 hex digits, giving the 8 bytes copied here.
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
        /**
         * One 53-byte feature descriptor, as read by queryFeatures and written by modifyFeatures.
         */
        final int FEATURE_DESCRIPTOR_LEN = 53;
        final int FEATURE_REVISION = 0;

        public String feature;
        public boolean state;
        public String licenseKey;

        /**
         * Zero bytes at positions 1-30 and 33-52 of the caller's buffer are replaced by spaces in
         * place before the strings are taken.
         */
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

        /**
         * Builds the write form: revision 0 in byte 0, feature name in bytes 1-31 and license key
         * in 32-52; state is not written.
         */
        public byte[] set()
        {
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
        /**
         * Entry types 0 and 1 share the 20-byte layout shown above; only type 1 carries a node
         * WWN.
         */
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

        /**
         * Reads one entry at Offset; permissions, the config bit and the protect class all come
         * from byte 19.
         */
        public void copy(byte[] buff, int Offset)
        {
            SecType = CBitOps.getInt (buff, Offset, 7, Offset, 0);
            if (SecType == ENTRY_TYPE_1)
            {
                NodeWWN = buildWWN (CBitOps.getLong (buff, Offset + 2, Offset + 9));
            }
            else   
            {
                NodeWWN = null;
            }
            LunId = CBitOps.getLong (buff, Offset + 10, Offset + 17);
            LunPermissions = CBitOps.getByte (buff, Offset+19, 2, Offset+19, 0);
            Config = CBitOps.getBol (buff, Offset+19, 3);
            PClass = CBitOps.getByte (buff, Offset+19, 7, Offset+19, 4);
        }

        /**
         * Writes type and length first. Type 0 then gets zeroed WWN bytes, and type 1 gets NodeWWN
         * converted from hex; any other type gets only the two header bytes.
         */
        public void set(byte[] buff, int Offset)
        {
            byte[] WWN_buff = new byte[8];

            // set security record id and len
            buff[Offset] = (byte) SecType;
            buff[Offset + 1] = (byte) ENTRY_LEN;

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

    // mode page 8 class
    public class ModeSe8
    {
        /**
         * Page 8 image: an 8-byte mode parameter header followed by 12 page bytes.
         */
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
    
        /**
         * Keeps a raw 20-byte copy, so set() can resend the bytes this class does not decode.
         */
        public void copy(byte[] buff)
        {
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
    
        /**
         * copy() must run first, since set() starts from the raw copy. The header is then zeroed
         * except for the DPO/FUA bit, and page code 8 and length 10 are rewritten, which also
         * drops the page-savable bit of byte 8.
         */
        public byte[] set()
        {
            byte[] Mode8Buf = new byte[BufLen+HeadLen];
    
            GTrace.trace(this, 1024, "ModePageBuffLen: " + ModePageBuff.length);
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
    
            CBitOps.setInt(RdRet, Mode8Buf,(HeadLen+3), 7, (HeadLen+3), 4);// Byte 11, b 4-7
            CBitOps.setInt(WrtRet,Mode8Buf,(HeadLen+3), 3, (HeadLen+3), 0);// Byte 11, b 0-3
            CBitOps.setInt(DisPre,Mode8Buf,(HeadLen+4), 7, (HeadLen+5), 0);// Byte 12-13
            CBitOps.setInt(MinPre,Mode8Buf,HeadLen+6, 7, HeadLen+7, 0);    // Bytes 14, 15
            CBitOps.setInt(MaxPre,Mode8Buf,HeadLen+8, 7, HeadLen+9, 0);    // Bytes 16, 17
            CBitOps.setInt(MaxCel,Mode8Buf,HeadLen+10, 7, HeadLen+11, 0);  // Bytes 18, 19

            return Mode8Buf;
        }
    }

    /**
     * Page 0x21 image with the same 8-byte header. copy() reads absolute offsets and set() writes
     * at HeadLen + n, which is the same byte; for example, Part is bit 5 of byte 11 both ways.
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

            // Fields added at later capability levels are read only from those levels:
            // BoxLevelRAID and HotSpareMode from 5 (else -1), MRRIP from 6 and EOP from 7. HSD
            // shares bit 6 of byte 11 with MRRIP and is read only up to level 4.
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

            MRRIP = false;
            HSD   = false;
            if (CBridge.this.capabilityLevel >= 6)
                MRRIP = CBitOps.getBol(buff,11,6);
            else if (CBridge.this.capabilityLevel <= 4)
                HSD = CBitOps.getBol(buff,11,6);

            EOP = false;
            if (CBridge.this.capabilityLevel >= 7)
                EOP = CBitOps.getBol(buff,17,5);

            // Also refreshes the bridge's cached subSysType.
            subSysType = SSTI;
        }

        // sets internal buffer into a byte buffer
        public byte [] set () throws DeviceException {
            // Requires copy() first. Rewrites page code 0x21 and length 0x20 (32, the 34 page
            // bytes minus the two-byte page header) and puts each writable field back at its
            // copy() position. Level-gated fields are written only where the level allows them,
            // and below level 11 DSPP is written as 0.
            byte [] buff = new byte[HeadLen+BufLen];
            GTrace.trace(this,1024,"ModePageBuffLen: "+ModePageBuff.length);
            if (ModePageBuff.length==(BufLen+HeadLen)) {
                for (int i = 0; i < (BufLen+HeadLen); i++) buff[i] = ModePageBuff[i];
                GTrace.trace(this,1024,"Mode21Buf:",buff);
            }

            for (int i = 0; i < HeadLen; i++) buff[i] = (byte) 0x00;

            CBitOps.setBol(DPOFUA,buff,3,4);
            //Set the mode 21 page code and len

            buff[HeadLen]   = (byte) 0x21;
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

            if (CBridge.this.capabilityLevel >= 11)
               CBitOps.setBol(DSPP,buff,HeadLen+3,7);
            else
               CBitOps.setBol(false,buff,HeadLen+3,7);

            return buff;
        }

    }


    /**
     * Page 0x22 image, an 8-byte header plus 34 bytes, with fields gated by capability level and
     * model.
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

            // Queue thresholds exist from level 5 and EP from level 12. EHD needs level 13 with
            // is_7100_7400 or level 15 with is_7110_7410, and is false otherwise.
            if (CBridge.this.capabilityLevel >= 5) {
                MaxQueueFullThreshold =  CBitOps.getLong(buff,10,13);
                QueueFullThreshold  =  CBitOps.getLong(buff,14,17);
            }
            else {
                MaxQueueFullThreshold =  0;
                QueueFullThreshold  =  0;
            }

            EP = (capabilityLevel  >= 12) ? CBitOps.getBol(buff,18,4) : false;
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
            // Requires copy() first. Only QueueFullThreshold is written back, not the maximum, and
            // gated bits are written as 0 where the level or model does not allow them.
            byte [] buff = new byte[HeadLen+BufLen];

            GTrace.trace(this,1024,"ModePageBuffLen: "+ModePageBuff.length);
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
     * One LUN descriptor at Offset: id, capacity, parent, a 32-character WWN from two 8-byte
     * halves, configuration, snapshot count and two flags in byte 42.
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

            // Defaults kept for any descriptor revision other than 1 and 2.
            raid1Allocation = 0L;
            raid6Allocation = 0L;
            redundancyGroup = 1;


            LUNid = CBitOps.getLong(buff,Offset+0,Offset+7);
            Capacity = CBitOps.getLong(buff,Offset+8,Offset+11);
            ParentLUN = CBitOps.getLong(buff,Offset+12,Offset+19);
            LunWWN = buildWWN(CBitOps.getLong(buff,Offset+20,Offset+27)).concat(
                            buildWWN(CBitOps.getLong(buff, Offset+28,Offset+35)));
            Configuration = CBitOps.getLong(buff, Offset+36,Offset+39);
            SnapCount = CBitOps.getInt(buff, Offset+40,7, Offset+41,0);
            Attached = CBitOps.getBol(buff, Offset+42,1);
            State = CBitOps.getBol(buff, Offset+42,0);
            // Revision 1 adds two 4-byte allocation counts; revision 2 also adds a zero-based
            // group at bytes 51-52, made one-based.
            if (revision == 1) {
                raid1Allocation = CBitOps.getLong(buff, Offset+43,Offset+46);
                raid6Allocation = CBitOps.getLong(buff, Offset+47,Offset+50);
                redundancyGroup = 1;
            } else if (revision == 2)   {
                raid1Allocation = CBitOps.getLong(buff, Offset+43,Offset+46);
                raid6Allocation = CBitOps.getLong(buff, Offset+47,Offset+50);
                redundancyGroup = CBitOps.getInt( buff, Offset+51,7, Offset+52,0)+1;
            }
        }
    }


    /**
     * Decodes sense bytes. Each field is read only when the buffer reaches its last byte, so a
     * short buffer leaves later fields at their previous values.
     */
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

    /**
     * Keeps the reply array itself rather than a copy, as PTDataLog does.
     */
    public class DefectData {

        final int HeadLen     = 4;

        byte [] Defects;

        public void copy(byte[] buff) {
            Defects = buff;
        }

    }


    public class PTDataLog {

        final int HeadLen     = 4;

        byte [] AccessLog;

        public void copy(byte[] buff) {
            AccessLog = buff;
        }

    }

    /**
     * 16-byte payload: initial LUN in bytes 0-7 and final LUN in bytes 8-15.
     */
    public class RenLun {

        //RenLun variables
        final int BufLen      = 16;

        public long InitialLUN;
        public long FinalLUN;

        // sets internal buffer into a byte buffer
        public byte [] set () {

            byte [] buff = new byte[BufLen];

            CBitOps.setLong(InitialLUN,buff, 0,7);
            CBitOps.setLong(FinalLUN,buff,8,15);

            return buff;
        }
    }

    public class Scratch {
        public byte [] Data;
    }

    /**
     * Standard INQUIRY data: qualifier and device type in byte 0, then vendor, product and
     * revision strings in bytes 8-35.
     */
    public class Inquiry0
    {
        public int PerQual;            // 3 bits
        public int PerDev;             // 5 bits
        public String VendorID;        // 8 char string
        public String ProdID;          // 16 char string
        public String ProdRev;         // 4 char string

        public void copy(byte [] buff)
        {
            PerQual = CBitOps.getInt(buff,0,7,0,5);
            PerDev = CBitOps.getInt(buff,0,4,0,0);                  
            VendorID = CBitOps.getString(buff,8,15).trim();
            ProdID = CBitOps.getString(buff,16,31).trim();
            ProdRev = CBitOps.getString(buff,32,35).trim();
        }
    }

 //****************************************************************************
    private byte[] sendCmd(byte[]   Cdb,       // as long as it needs to be
                           short    Direction, // 3=Data In, 2=Data Out, 1=NoData
                           byte[]   CdbData,   // data to write (Data Out)
                           int      BufLen,    // length of the data to read (Data In).
                           short    Lock)
            throws DeviceException, ScsiException
    {
        // A reentrant call is rejected with an error.
        if (SendCmdEntered) {
            SendCmdEntered = false;
            throw new DeviceException(3,
                                      3,
                                      "sendCmd: reentrant error");
       }
       // Marked busy for the whole call. The block length comes from the array, so 6-, 10-, 12-
       // and 16-byte blocks are sent as given.
       SendCmdEntered = true;
       short cdbLen = (short) Cdb.length;
       byte[] NewData = null; // what is read in from the device.
       // 100 is the agent timeout for every command, except while a write-buffer method has set
       // the override.
       int timeout=100; // default timeout for the read/write.
       if (overRideTimeout) timeout = overRideTimeoutValue;
       GTrace.trace(this,64,"Cdb:",Cdb);
       /* check the file open status. */
       if (handle != -1 && ja != null) {
          /* ja - hp com.hp.sanmgr.hostagent.JibAccess - SCSI methods */
          int pathRetries = 0;
          // Each pass sends the command once; the loop repeats only after the path-failure branch
          // has switched paths.
          while (true) {
              GTrace.trace(this, 64, " Entering the DO loop ");
              if (Direction == DataIn) {
                  GTrace.trace(this, 64, "DATA IN");
                  int status = -999;
                  try
                  {
                      // scsi(handle, cdb, cdbLen, timeout, dataBuf, dataLen, direction
                      status = ja.scsi(handle,Cdb,cdbLen,timeout,null,BufLen,1);
                      GTrace.trace(this, 64,
                              "sendCmd - read status: " + status);
                      // Reply bytes are fetched from the agent only on status 0, and the trace
                      // shows at most the first 512 of them.
                      if (status == 0) {
                          NewData = ja.getDataBytes(handle);
                          GTrace.trace(this,64,
                                  " STATUS = 0. Command successfully sent!");

                          byte[] readTraceBuf = new byte[Math.min(NewData.length, 
                                                                 512)];
                          System.arraycopy(NewData, 0, readTraceBuf, 0,
                                  readTraceBuf.length);
                          GTrace.trace(this,1024,"Data:",
                                  readTraceBuf);
                      }
                      else {
                          SendCmdEntered = false;
                          // These four statuses count as a failed path. Up to MAX_RETRIES times,
                          // the counter is reset, the handle released, the device file pruned from
                          // the path list and open() run again; open() goes to fetchValidPath
                          // because m_findValidPath is now true. On the fourth failure
                          // scsiErrorCheck throws instead. Outstanding opens collapse into the
                          // single one the reopen counts.
                          if(status == 512       ||
                             status == 1024      ||
                             status == -1        ||
                             status == -51) {
                              if (++pathRetries > MAX_RETRIES) scsiErrorCheck(status,Cdb);
                              GTrace.trace(this,1073741823,
                                      "Management Path has failed! Searching for alternate paths...");
                              m_findValidPath = true;
                              openCloseCounter = 0;
                              close();
                              cleanUpTarget();
                              GTrace.trace(this,1073741823,
                                      "Closed the failed path");
                              open();
                              GTrace.trace(this,1073741823,"Opened a new path");
                              // The path is closed and reopened at most MAX_RETRIES times; after
                              // that the status is reported through scsiErrorCheck.
                              continue;
                          }
                          // Any other non-zero status is turned into an exception; scsiErrorCheck
                          // does not return normally.
                          scsiErrorCheck(status,Cdb);
                      }
                  }
                  catch (ScsiException s)
                  {
                      // ScsiException is caught first because it is a subclass of DeviceException
                      // (retryLogic casts one to the other); it is rethrown unchanged with its
                      // sense details.
                      SendCmdEntered = false;
                      GTrace.trace(s,this,1073741823,"Status = " +status);
                      GTrace.trace(s,this,1073741823,"exception thrown " +
                                   s.getMessage());
                      throw s;
                  }
                  catch (DeviceException d)
                  {
                      SendCmdEntered = false;
                      GTrace.trace(d,this,1073741823,"Status = " +status);
                      GTrace.trace(d,this,1073741823,"exception thrown " +
                                   d.getMessage());
                      GTrace.trace(d,this,64,"exception thrown");
                      throw d;
                  }
                  catch (RemoteException re)
                  {
                      SendCmdEntered = false;
                      GTrace.trace(re,this,64,"exception thrown");
                      GTrace.trace(re,this,1073741823,"Status = " +status);
                      GTrace.trace(re,this,1073741823,"exception thrown " +
                                   re.getMessage());
                      // RMI failure
                      throw new DeviceException(3,
                                           8,
                                           "sendCmd: failed read command: " + re);
                  }
                  catch (Exception e)
                  {
                      // Any other exception, such as a runtime error from the agent, becomes a
                      // DeviceException of type 3, code 3, which retryLogic treats as retryable.
                      SendCmdEntered = false;
                      GTrace.trace(e,this,64,"exception thrown");
                      GTrace.trace(e,this,1073741823,"Status = " +status);
                      GTrace.trace(e,this,1073741823,"exception thrown " +
                                   e.getMessage());
                      throw new DeviceException(3,
                                           3,
                                           "sendCmd: failed read command: " + e);
                      
                  }
                  SendCmdEntered = false;
                  return NewData;
              }
              else if (Direction == DataOut) {
                  GTrace.trace(this, 64, "DATA OUT");
                  int status = -999;
                  try {
                      // Data out requires CdbData. The agent is given CdbData.length, not BufLen,
                      // and the method returns CdbData itself.
                      byte[] writeTraceBuf = new byte[Math.min(CdbData.length,
                                                              512)];
                      System.arraycopy(CdbData, 0, writeTraceBuf, 0,
                              writeTraceBuf.length);
                      GTrace.trace(this,1024,"Data:",writeTraceBuf);
                      status = ja.scsi(handle,Cdb,cdbLen,timeout,CdbData,
                              CdbData.length,0);
                      GTrace.trace(this, 64,
                              "sendCmd - write status: " + status);
                      if(status == 0) {
                          GTrace.trace(this,64,"" +
                                      " STATUS = 0. Command successfully sent!");
                      }
                      else {
                          SendCmdEntered = false;
                          if(status == 512       ||
                             status == 1024      ||
                             status == -1        ||
                             status == -51) {
                              if (++pathRetries > MAX_RETRIES) scsiErrorCheck(status,Cdb);
                              GTrace.trace(this,1073741823,
                                      "Management Path has failed! Searching for alternate paths...");
                              m_findValidPath = true;
                              openCloseCounter = 0;
                              close();
                              cleanUpTarget();
                              GTrace.trace(this,1073741823,
                                      "Closed the failed path");
                              handle = -1; 
                              open();
                              GTrace.trace(this,1073741823,"Opened a new path");
                              continue;
                          }                            
                          scsiErrorCheck( status,Cdb );
                      }
                  }
                  catch (ScsiException s) {
                      GTrace.trace(s,this,64,"exception thrown");
                      GTrace.trace(s,this,1073741823,"Status = " +status);
                      GTrace.trace(s,this,1073741823,"exception thrown " +
                                   s.getMessage());
                      SendCmdEntered = false;
                      throw s;
                  }
                  catch (DeviceException d) {
                      GTrace.trace(d,this,64,"exception thrown");
                      GTrace.trace(d,this,1073741823,"Status = " +status);
                      GTrace.trace(d,this,1073741823,"exception thrown " +
                                   d.getMessage());
                      SendCmdEntered = false;
                      throw d;
                  }
                  catch (RemoteException re) {
                      GTrace.trace(re,this,1073741823,"Status = " +status);
                      GTrace.trace(re,this,1073741823,"exception thrown " +
                                   re.getMessage());
                      GTrace.trace(re,this,64,"exception thrown");
                      SendCmdEntered = false;
                      // RMI failure
                      throw new DeviceException(3,
                                           8,
                                           "sendCmd: failed write command: " + re);
                  }
                  catch (Exception e) {
                      GTrace.trace(e,this,64,"exception thrown");
                      GTrace.trace(e,this,1073741823,"Status = " +status);
                      GTrace.trace(e,this,1073741823,"exception thrown " +
                                   e.getMessage());
                      SendCmdEntered = false;
                      throw new DeviceException(3,
                                           3,
                                           "sendCmd: failed write command: " + e);
                  }
                  SendCmdEntered = false;
                  return CdbData;
              }
              else if (Direction == NoData) {
                  GTrace.trace(this, 64, "NO DATA");
                  int status = -999;
                  try {
                      /* JibAccess scsi() */
                      status = ja.scsi(handle,Cdb,cdbLen,timeout,null,0,2);
                      GTrace.trace(this, 64,
                              "sendCmd - nodata phase status: " + status);
                      // No-data commands return CdbData, which every caller in this class passes
                      // as null.
                      if(status != 0) {
                          SendCmdEntered = false;
                          if(status == 512       ||
                             status == 1024      ||
                             status == -1        ||
                             status == -51) {
                              if (++pathRetries > MAX_RETRIES) scsiErrorCheck(status,Cdb);
                              GTrace.trace(this,1073741823,
                                      "Management Path has failed! Searching for alternate paths...");
                              m_findValidPath = true;
                              openCloseCounter = 0;
                              close();
                              cleanUpTarget();
                              GTrace.trace(this,1073741823,
                                      "Closed the failed path");
                              handle = -1; 
                              open();
                              GTrace.trace(this,1073741823,"Opened a new path");
                              continue;
                          }                            
                          scsiErrorCheck(status,Cdb);
                      }
                  }
                  catch (ScsiException s) {
                      GTrace.trace(s,this,64,"exception thrown");
                      GTrace.trace(s,this,1073741823,"Status = " +status);
                      GTrace.trace(s,this,1073741823,"exception thrown " +
                                   s.getMessage());
                      SendCmdEntered = false;
                      throw s;
                  }
                  catch (DeviceException d) {
                      GTrace.trace(d,this,64,"exception thrown");
                      GTrace.trace(d,this,1073741823,"Status = " +status);
                      GTrace.trace(d,this,1073741823,"exception thrown " +
                                   d.getMessage());
                      SendCmdEntered = false;
                      throw d;
                  }
                  catch (RemoteException re) {
                      GTrace.trace(re,this,1073741823,"Status = " +status);
                      GTrace.trace(re,this,1073741823,"exception thrown " +
                                   re.getMessage());
                      GTrace.trace(re,this,64,"exception thrown");
                      SendCmdEntered = false;
                      // RMI failure
                      throw new DeviceException(3,
                                           8,
                                           "sendCmd: failed: " + re);
                  }
                  catch (Exception e) {
                      GTrace.trace(e,this,64,"exception thrown");
                      GTrace.trace(e,this,1073741823,"Status = " +status);
                      GTrace.trace(e,this,1073741823,"exception thrown " +
                                   e.getMessage());
                      SendCmdEntered = false;
                      throw new DeviceException(3,
                                           3,
                                           "sendCmd: failed: " + e);
                  }
                  SendCmdEntered = false;
                  return CdbData;
              }
              // Reached only for a direction outside the three codes.
              break;
          }
          SendCmdEntered = false;
          throw new DeviceException(3,
                        1,
                        "sendCmd: failed - unknown data phase");
      }
      // Reached when no handle or agent is open.
      SendCmdEntered = false;
      throw new DeviceException(1,
                                1,
                                "Failed to open target " + TargetAddress +
                                "@" + DeviceFile + ":" +
                                JCoreLogon.getStatusMessage());
   }

   //****************************************************************************
   private void scsiErrorCheck(int status,byte[] cdb)
       throws DeviceException, ScsiException, RemoteException {	
       // Turns a non-zero agent status into an exception, and every path ends in a throw. Type and
       // code decide what retryLogic retries: non-responding (3,7), busy (3,5) and other errors
       // (3,3) are retried, serial port errors (type 6) are not, and check conditions become type
       // 4 ScsiExceptions judged by sense key.
       try {
          String result;        
          int senseDataLen=0;
          String result1;
          String jM;
          switch(status) 
          {
          // "Non Responding Device:" exception
          case -51  : // SCSI Status = Device Removed
          case -1   : // Nothing Returned. This occurs when any HP function fails
          case 512  : // Nothing Returned. This occurs when any HP function fails
          case 1024 : // Nothing Returned. This occurs when any HP function fails
              jM = ja.getLastErrorText(handle);
              throw new DeviceException(3,
                        7,
                        "Non Responding Device: " + DeviceFile+" - "+jM);
          case -3 : // Serial Port Comm Error - 
              throw new DeviceException(6,
                        2,
                        "CDB corrupt on Serial Port.");
          case -2 : // Serial Port Comm Error - 
              throw new DeviceException(6,
                        1,
                        "CRC Error on Serial Port.");
          case   2: // SCSI Status = Check Condition
              // With sense bytes present, ReqSenData decodes them, and the sense key, code,
              // qualifier and information bytes travel in the ScsiException.
              senseDataLen = ja.getSenseBytesLength(handle);
              if ( senseDataLen > 0 ) {
                  byte [] senseData = ja.getSenseBytes(handle);
                  result = "Check Condition on Device " +DeviceFile +
                      " cdb[0] = 0x" + Integer.toHexString(cdb[0]& 0xff);
                  ReqSenData TempData = new ReqSenData();
                  TempData.copy( senseData );
                  throw new ScsiException( 4,
                                           TempData.SenseKey,
                                           result, TempData.SenseKey,
                                           TempData.SenseCode,
                                           TempData.SenseCodeQ,
                                           TempData.InfoBytes);
               }
               // Without sense bytes, the case leaves the switch and ends in the generic
               // DeviceException below.
               result = "Error: SenseDataLen <= 0";
               result1 = ja.getLastErrorText(handle) +
                   ", Return Error code (" + Integer.toString(status) + ")" +
                   ", Error Status (" + Integer.toString(ja.getLastError(handle))+")";
               break;
          case   8: // Device is Busy        
               result = "Device "+  DeviceFile + " - returned busy status" + 
                   " cdb[0] = 0x" + Integer.toHexString(cdb[0]& 0xff);  
               GTrace.trace(this,64,result);
               throw new DeviceException(3,
                        5,
                        "Device: " + DeviceFile + " - returned busy status" );
          default:
              result = "Unknown Error";
              result1 = ja.getLastErrorText(handle) + ", Return Error code (" + Integer.toString(status) + ")" + 
                   ", Error Status (" + Integer.toString(ja.getLastError(handle))+")";
          } 
          GTrace.trace(this,64,
                       result +result1+" - on Device "+ DeviceFile + 
                       ", cdb[0] = 0x" + Integer.toHexString(cdb[0]& 0xff));
          throw new DeviceException(3,
                                3,
                                result+" - on Device "+ DeviceFile);
       }
       catch (ScsiException s) {
           throw s;
       }
       catch (DeviceException de) {
           throw de;
       }
       catch (Exception e) {
           // Failures while asking the agent for error details are wrapped the same way.
           throw new DeviceException(3,
                                3,
                                "Error getting data: " + e);
       }
   }

   //****************************************************************************
   public int getMaxBufSize() throws DeviceException
   {
       // -1 is the value before any successful openDevicePath.
       if (maxBufSize == -1) {            
           throw new DeviceException(3,
                                     1,
                                     "Error: device not open");
       }
       return maxBufSize;
   }

   //****************************************************************************
   public String getProductID() throws DeviceException
   {
       // Returns the cached ID; only the first call reads it by INQUIRY. Retryable errors are
       // retried up to the limit, with RETRY_DELAY between tries, and an interrupted sleep
       // rethrows the device error.
       int tries = 0;
       Inquiry0 data = new Inquiry0();
       if (productID == null) { // do we read HW, or return last read value?
           while (true) {
               try {
                   inquiry(data);
                   productID = data.ProdID;
                   break;
               }
               catch(DeviceException d) {
                   retryLogic(d);
                   tries++;
                   if (tries > MAX_RETRIES) { 
                       throw d; 
                   }
                   else {
                       try {
                           Thread.sleep(RETRY_DELAY);
                       }
                       catch(Exception e) {
                           throw d; 
                       }
                   }
               }
           }
       }
       GTrace.trace(this,64,"productID: " +productID);
       return productID;
   }
   
   //****************************************************************************
   public int getCapabilityLevel() throws DeviceException
   {
       // Same retry scheme. The value is not stored here, but chkSubSys's ChkSubSysState.copy
       // writes capabilityLevel, so later calls return the cached level.
       int tries = 0;
       int capLevel = capabilityLevel;
       ChkSubSysState data = new ChkSubSysState();
       if (capLevel == -1) { // do we read HW, or return last read value?
           while (true) {
               try {
                   chkSubSys(data);
                   capLevel = data.SubSysCap;
                   break;
               }
               catch(DeviceException d) {
                   retryLogic(d);
                   tries++;
                   if (tries > MAX_RETRIES) { 
                       throw d; 
                   }
                   else {
                       try {
                           Thread.sleep(RETRY_DELAY);
                       }
                       catch(Exception e) {
                           throw d;
                       }
                   }
               }
           }
       }
       GTrace.trace(this,64,"capabilityLevel: " +capLevel);
       return capLevel;
   }

   //****************************************************************************
   public int getSubSysType() throws DeviceException
   {
       // Same retry scheme over MODE SENSE page 0x21; both this method and ModeSe21.copy store
       // SSTI in subSysType.
       int tries = 0;
       ModeSe21 data = new ModeSe21();
       if (subSysType == -1) { // do we read HW, or return last read value?
           while (true) {
               try {
                   modeSense(data);
                   subSysType = data.SSTI;
                   break;
               }
               catch(DeviceException d) {
                   retryLogic(d);
                   tries++;
                   if (tries > MAX_RETRIES) { 
                       throw d; 
                   }
                   else {
                       try {
                           Thread.sleep(RETRY_DELAY);
                       }
                       catch(Exception e) {
                           throw d;
                       }
                   }
               }
           }
       }
       GTrace.trace(this,64, "subSysType: " + subSysType);
       return subSysType;
   }

    /**
    * This method decides whether we need to retry the exception that happened
    * previously.
     *
     * @param d DeviceException
     * @throws DeviceException when no retry is required.
    */
    private void retryLogic(DeviceException d) throws DeviceException
    {
        // Returns normally only for errors worth another try: a ScsiException (type 4) whose
        // getSC() is 2, 3, 4 or 6, or type 3 with code 2, 3, 5 or 7. Everything else is rethrown
        // at once, which ends the getters' retry loops.
        GTrace.trace(d,this,64,"retryLogic()");
        int excType = d.getType();
        int excErr  = d.getErrCode();

        if (excType == 4) {// this was a ScsiException
            ScsiException s = (ScsiException) d;
            int sc = s.getSC();
            switch (sc) {
                case 2:     break;
                case 3:     break;
                case 4:     break;
                case 6:     break;
                default:    throw d; // no retry
            }        
        }
        else if (excType == 3) {
            switch (excErr) {
                case 2:     break;
                case 3:     break;
                case 5:     break;
                case 7:     break;
                default:    throw d; // no retry
            }        
        }
        else {
            throw d; // no retry
        }
    }
    
   //****************************************************************************
   private String buildWWN(long  WWN)
   {
      // Lower-case hex padded on the left with zeros to 16 digits, so 0x1F becomes
      // 000000000000001f; negative values already give 16 digits from toHexString.
      String buildStr = "0";
      String wwnStr = Long.toHexString(WWN);
      while (wwnStr.length() < 16 ) {
         wwnStr = buildStr.concat( wwnStr );       
      }
      return wwnStr;
   }
   
    //****************************************************************************
    private byte cvtOneHexDigit(byte input)
    {
        // Accepts 0-9, a-f and A-F; anything else throws NumberFormatException.
        if ( input >= '0' && input <= '9') { return (byte)(input - '0'); }
        switch(input) {
           case 'A':
           case 'a': return (byte)(10 );
           case 'B':
           case 'b': return (byte)(11 );
           case 'C':
           case 'c': return (byte)(12 );
           case 'D':
           case 'd': return (byte)(13 );
           case 'E':
           case 'e': return (byte)(14 );
           case 'F':
           case 'f': return (byte)(15 );
           default:  throw new NumberFormatException("Non hex digit");
        }
        
    }

    //****************************************************************************
    private byte fromHex(byte b0, byte b1) throws NumberFormatException
    {
        byte retval;
        byte temp;
        
        // The high digit is shifted into the upper nibble and the low digit added; byte arithmetic
        // wraps, so "ff" yields 0xF0 + 15 = 0xFF (-1).
        temp = cvtOneHexDigit(b0); // high order digit
        temp = (byte)(temp << 4); // shift it into the upper nibble
        retval = temp;
        temp = cvtOneHexDigit(b1); // low order digit
        retval += temp;
        return retval;
    }

    //****************************************************************************
    public byte[] fromHexString(String strInput, int buffLen) 
                                        throws NumberFormatException
    {
        int i;
        
        // buffLen is the output byte count, and odd counts are refused.
        if (buffLen % 2 == 1) throw new NumberFormatException("Buffer length not even");
        
        /* pad the input on the left so it is buffLen long */
        int residue = buffLen * 2 - strInput.length();
        // Pads to buffLen * 2 digits, so "abc" with buffLen 8 becomes 0000000000000abc and yields
        // 8 bytes ending 0x0A, 0xBC. A longer string is not cut; length / 2 bytes are produced
        // from it.
        for (i=0;i<residue;i++) {
            strInput = "0".concat(strInput);
        }
        int inputLen = strInput.length();
        int outputLen = inputLen / 2;
        byte[] binput = strInput.getBytes();
        byte[] boutput = new byte[outputLen];
        for (i=0;i<outputLen;i++) {
            boutput[i] = fromHex(binput[i*2],binput[i*2+1]);
        }
        return boutput;
    }

    //****************************************************************************
    private String toHex(int b, int ln)
    {
        // A negative ln switches the pad from '0' to a space. The result is cut to the last ln
        // characters, so toHex(-1, 2) gives "ff" from "ffffffff", and toHex(5, -4) gives "   5".
        String pad = "0";
        if(ln < 0) {
            ln = -ln;
            pad = " ";            
        }
        String s = Integer.toHexString(b);
        while(s.length() < ln) {s = pad.concat(s);}
        return s.substring(s.length()-ln);        
    }

    //****************************************************************************
    private void print(byte[] buf, int l)
    {
        // Formats up to l bytes as a hex dump. Each row has 16 bytes, a 4-character offset, a
        // space before every group of 4 bytes, two blanks for positions past the end, and an ASCII
        // column with '.' for control characters; 20 bytes give (20 + 15) / 16 = 2 rows.
        int len;
        if(l < buf.length){len = l;}else{len = buf.length;}
        int off = 0;
        int c;
        int rows = (len+16-1)/16;
        int i,r;
        
        for(r=0;r<rows;r++)
        {
            String s = "";
            for(c=0;c<16;c++)
            {
                i = r*16 + c;
                if (c==0) 
                {
                    String temp = toHex(i,-4);
                    s = s.concat(temp);
                    s = s.concat(":");
                }
                if (c%4 == 0){s = s.concat(" ");}
                if(i>=len)
                {s = s.concat("  ");}
                else
                {
                    s = s.concat(toHex(buf[i],2));
                }
            }
            for(c=0;c<16;c++)
            {
                i = r*16 + c;
                if (c==0) {s = s.concat(" ");}
                if(i>=len) break;
                if (Character.isISOControl((char)buf[i])) {
                    s = s.concat(".");
                }
                else {
                    String us = new String(buf,i,1);
                    s = s.concat(us);
                }
            }
        }
    }
}
