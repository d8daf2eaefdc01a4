/*
 * Presents one disk array, reached through a SCSI target, as the Array, Events, Logging,
 * firmware-download and performance interfaces. Operations typically build a CBridge data object,
 * pass it to the CArrayCmdExec that wraps the same CBridge, and copy the result into tables cached
 * on this object. The read methods (readStatus, readSettings, readLUNinfo, readEnclosureInfo,
 * readSecurityTable, readFeatures, readHostPortBehavior) must run before their matching getters.
 * Security entries and host-port behaviors are edited locally and reach the device only through
 * writeSecurityTable and writeHostPortTable. Inquiry data is cached until invalidated, events,
 * logs and firmware download are handed to CEvents, CLogging and CArrayFwDownload, and one SCSI
 * sense combination (key 5, ASC 128, ASCQ 3) is treated as an empty result in many places.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CDiskArray;
import com.hp.HpPanDev.SanDevice.CFruIdentifier;
import com.hp.HpPanDev.SanDevice.CTarget;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.DiskPerformance;
import com.hp.HpPanDev.SanDevice.Event;
import com.hp.HpPanDev.SanDevice.Events;
import com.hp.HpPanDev.SanDevice.FruIdentifier;
import com.hp.HpPanDev.SanDevice.LogEntry;
import com.hp.HpPanDev.SanDevice.Logging;
import com.hp.HpPanDev.SanDevice.Performance;
import com.hp.HpPanDev.SanDevice.ScsiException;
import com.hp.PanDevice.LogDB.LogDBServerFactory;
import com.hp.PanDevice.LogDB.Log_DB_IF;
import com.hp.PanUtils.ContactParams.ContactInfo;
import com.hp.PanUtils.GTrace;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;


/**
 * Each read method replaces its cached array or table with a new object instead of editing the old
 * one, so element objects handed out before a reread keep their old contents while the getters see
 * the new data.
 */
public class CArray extends CDiskArray implements Array, Events,
						  Logging, ArrayFwDownload,
						  Performance, DiskPerformance {

	/**
	 * Shared with cArrayCmdExec and with helper objects; package code reaches it through
	 * getCBridge, and inner data classes are created from it with cBridge.new.
	 */
	public CBridge cBridge;

	private CArrayCmdExec cArrayCmdExec;
        private CEvents cEvents;
        private CLogging cLogging;
        private CArrayFwDownload cArrayFwDownload;
	private CArrayStatus cArrayStatus;
	private CArraySettings cArraySettings;
	private CArrayEnclosure[] cArrayEnclosure;
	/**
	 * Number of filled slots in cArrayEnclosure; after a full readEnclosureInfo it equals the
	 * array length, because the array is sized by a counting pass first.
	 */
	private int enclosureCount;
	/**
	 * Maps the string form of a FRU location to its component; null means it must be rebuilt,
	 * which getFRUIdentifier and getArrayComponent do lazily, and readEnclosureInfo sets it back
	 * to null whenever it rebuilds the enclosures.
	 */
	private Hashtable compMap;
	private CArrayMissingDrive[] cArrayMissingDrive;
	private int missingDriveCount;
	private CArrayLunInfo[] cArrayLunInfo;
	private int lunInfoCount;
	/**
	 * Total remaining capacity: the sum over all redundancy groups at capability above 5, or the
	 * single figure the device reports at lower levels.
	 */
	private long virtualRemainingCap;
	private CArrayRemainingCapacity[] cArrayRemainingCapacity;
	private int remainingCapacityRGcount;
	/**
	 * Configuration code seen by the last full readEnclosureInfo; it is set to -1 whenever the
	 * enclosure cache must be thrown away.
	 */
	private long sesGeneration;
	final int LockLength = 8;
	//
	private final long HalfMegBlock = 512L << 10;
	/**
	 * Built once in the constructor and sent with each lock update from internaladvLock, so every
	 * lock taken or freed by this object carries the same key.
	 */
	private long LockKey;
	/**
	 * True once all inquiry pages were read without the tolerated sense error; readArrayInfo
	 * returns at once while it is set, and readEnclosureInfo and getCaption clear it to force a
	 * reread.
	 */
	boolean InqValid = false;
	/**
	 * Set by handleSubsysState when an inquiry hits the tolerated sense error; while it is true
	 * readArrayInfo never marks the data valid, and nothing in this class clears it, so later
	 * calls repeat all inquiries.
	 */
	boolean sysStateError = false;
	//
	//Inquiry(Data)
	CBridge.Inquiry0 Inq0;
	/**
	 * Inquiry pages and subsystem name filled by readArrayInfo and read by the identity getters;
	 * they stay null until one of those getters has run.
	 */
	CBridge.Inquiry80 Inq80;
	CBridge.InquiryC0 InqC0;
	CBridge.InquiryC1 InqC1;
	CBridge.InquiryE0 InqE0;
	CBridge.SubSysName Alias;
	//
	private ArraySecurityNew cArraySecurityTableDefaultConfig;
	/**
	 * Security entries are split four ways: default-principal entries with and without the config
	 * right, and two TreeSets of per-node-WWN entries ordered by CArraySecurityComparator, one
	 * with and one without config.
	 */
	private ArraySecurityNew cArraySecurityTableDefaultNoConfig;
	private TreeSet cArraySecurityTableNodeWWNConfig;
	private TreeSet cArraySecurityTableNodeWWNNoConfig;
	/**
	 * Cursors used by getArraySecurity; a TreeSet iterator becomes unusable once its set is
	 * modified, so they are recreated after readSecurityTable fills the trees and in
	 * getArraySecurityCount.
	 */
	private Iterator cArraySecurityTableNodeWWNConfigIterator;
	private Iterator cArraySecurityTableNodeWWNNoConfigIterator;
	private int currentSecurityPosition = 1; //1==default config, 2==config Tree, 3==no config tree, 4==no config Default
	private ArraySecurityNew currentConfigTreeEntry = null;
	private ArraySecurityNew currentNoConfigTreeEntry = null;
	//
	private Vector cArrayFeatureTable;
	/**
	 * Pending host-port behaviors keyed by host id; the temp table is used only by
	 * clearHostPortTable, and the delete table collects host ids that writeHostPortTable removes
	 * from the device before writing the rest.
	 */
	private Hashtable cArrayHostPortBehaviorTable;
	private Hashtable cArrayHostPortBehaviorTempTable;
	private Hashtable cArrayHostPortBehaviorDeleteTable;
	//
	private int totalFruCount;
	/**
	 * Built on first use by getConcatenatedName from vendor, product number and serial number,
	 * then reused as the suffix for per-array contact keys.
	 */
	String concatenatedName = null;
	ContactInfo contactInfo;
	
	// variable for first call to readLogEntries
	private boolean firstTimeLogCollection = true;
	

	// Constructor
        public CArray(CTarget t) throws DeviceException, RemoteException {

                // The superclass stores the target as m_target, which the CBridge below is built
                // from.
                super(t);
		GTrace.trace(this, 4, "CArray("+t+")");

		
		cBridge = new CBridge(m_target);
		GTrace.trace(this, 4, " Invoked the new CBridge Cons ");
		
                // The command executor wraps the bridge, so it must be created after cBridge.
                cArrayCmdExec  = new CArrayCmdExec(cBridge);
		byte[] Buff = null;
		try{
			// Raw address bytes of the local host feed the upper half of the lock key.
			Buff = InetAddress.getLocalHost().getAddress();
		}catch(UnknownHostException e){
			HandleException.throwException(1, 1, null, "ipAddressError");
		}
		// The value CBitOps.getLong takes from the address bytes is moved into bits 32 to 63.
		LockKey = CBitOps.getLong(Buff, 0, 3);
		LockKey <<= 32;
		// The mask is 0xFFFFFF shifted to 0xFFFFFF00, plus 0xFF, giving 0xFFFFFFFF, so the lower
		// 32 bits of the key are the lower 32 bits of the current time in milliseconds and two
		// objects on one host differ by creation time.
		long mask = 0xFFFFFFL;
		mask <<= 8;
		mask += 0xFFL;
		LockKey |= (System.currentTimeMillis() & mask);
		//
		cLogging = new CLogging(this);
                cEvents  = new CEvents(this);
		cArrayFwDownload = new CArrayFwDownload(this);
		//
		cArrayFeatureTable = new Vector();
		cArrayHostPortBehaviorTable = new Hashtable(256);
		cArrayHostPortBehaviorTempTable = new Hashtable(256);
		cArrayHostPortBehaviorDeleteTable = new Hashtable(256);
		//
		cArraySecurityTableDefaultConfig = new CArraySecurityNew(null, true);
		cArraySecurityTableDefaultNoConfig = new CArraySecurityNew(null, false);
		cArraySecurityTableNodeWWNConfig = new TreeSet(new CArraySecurityComparator());
		cArraySecurityTableNodeWWNNoConfig = new TreeSet(new CArraySecurityComparator());
		// Iterators over the still-empty trees, so getArraySecurity can run before any security
		// table is read.
		cArraySecurityTableNodeWWNConfigIterator = cArraySecurityTableNodeWWNConfig.iterator();
		cArraySecurityTableNodeWWNNoConfigIterator = cArraySecurityTableNodeWWNNoConfig.iterator();

		contactInfo = new com.hp.PanUtils.ContactParams.ContactInfo();
		// Starts at the reset marker so the first readEnclosureInfo compares a real configuration
		// code against -1.
		sesGeneration = - 1;
		compMap = null;
		totalFruCount = 0;
        }

	public byte[] readCaptureBuffer(int capBufKey, int capBufOffset, int capBufLen)
        throws DeviceException, RemoteException{

		GTrace.trace(this, 4,
				"readCaptureBuffer("+capBufKey+", "+capBufOffset+", "+capBufLen+")");

		return cArrayCmdExec.readCaptureBuffer(capBufKey, capBufOffset, capBufLen);
	}

	public int getMaxBufferSize() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getMaxBufferSize()");
		return cArrayCmdExec.getMaxBufferSize();
	}

	public String getType() throws RemoteException {

		GTrace.trace(this, 4, "getType()");
		return "DiskArray";
	}

	public void open() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "open()");
		cBridge.open();
	}

	public void close() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "close()");
		cBridge.close();
	}

	// inherited method from Array
	public void readStatus() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "readStatus()");
		// A fresh status object is made on every call, so a failed update never leaves the
		// previous status behind.
		cArrayStatus = new CArrayStatus(cArrayCmdExec);

                try {
	                cArrayStatus.updateStatus();
		}
		catch (DeviceException d) {
			// Type 4 exceptions are ScsiExceptions; only sense key 5 with ASC 128 and ASCQ 3 is
			// swallowed, leaving cArrayStatus set to the object whose update failed so
			// getArrayStatus returns it instead of throwing.
			if (d.getType() == 4) {
				ScsiException s = (ScsiException) d;
				if (!(s.getSC() == 5
				&& s.getASC() == 128 && s.getASCQ() == 3))
					throw d;
			}
			else {
				throw d;
			}
		}
	}

	// inherited method from Array
	public ArrayStatus getArrayStatus() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getArrayStatus()");
		// Null only until the first readStatus, even a failed one, since readStatus assigns the
		// field before updating.
		if (cArrayStatus == null) {
			throw new DeviceException(2,
		        	2,
		        	"readStatus() not performed");
		}
		return cArrayStatus;
	}

	// inherited method from Array
	public void readSettings() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "readSettings()");

		// The settings object gets this array as well as the executor, unlike the status object.
		cArraySettings = new CArraySettings(this, cArrayCmdExec);

                try {
	                cArraySettings.updateSettings();
		}
		catch (DeviceException d) {
			// Same tolerance as readStatus: the one sense combination keeps the partly filled
			// settings object, anything else propagates.
			if (d.getType() == 4) {
				ScsiException s = (ScsiException) d;
				if (!(s.getSC() == 5
				&& s.getASC() == 128 && s.getASCQ() == 3))
					throw d;
			}
			else {
				throw d;
			}
                }
	}

	// inherited method from Array
	public ArraySettings getArraySettings() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getArraySettings()");
		if (cArraySettings == null) {
			throw new DeviceException(2,
		        	2,
		        	"readSettings() not performed");
		}
		return cArraySettings;
	}

	// inherited method from Array
	public void readLUNinfo() throws DeviceException, RemoteException {

		// The no-argument form reads without the DRA option.
		readLunInfo(false);
	}

	// inherited method from Array but has different signature dependent on implementation
	public void readLUNinfo(boolean DRA) throws DeviceException, RemoteException {

		readLunInfo(DRA);
	}

	// private utility method
	private void readLunInfo(boolean DRA) throws DeviceException, RemoteException {

		// Reads LUN characteristics first, then remaining capacity with a command chosen by
		// capability level: above 5 per redundancy group, 4 or below a single virtual figure,
		// exactly 5 a capacity record with hot-spare size. The two lower branches wrap their
		// single value as redundancy group 1, so getArrayRGIDCount and
		// getArrayRemainingCapacityInfo behave alike at every level.
		int capabilityLevel = 0;
		GTrace.trace(this, 4, "readLUNinfo()");

		CBridge.LUNChar LunInfo = cBridge.new LUNChar();

                try {
                        cArrayCmdExec.reportLunCharacteristics(LunInfo, DRA);
                }
		catch (DeviceException d) {
			if (d.getType() == 4) {
				ScsiException s = (ScsiException) d;
				if (s.getSC() == 5
				&& s.getASC() == 128 && s.getASCQ() == 3) {
					// On the tolerated sense code the LUN table becomes empty and the method
					// returns before the capacity step, so the capacity fields keep whatever the
					// previous read left.
					cArrayLunInfo = new CArrayLunInfo[0];
					lunInfoCount = 0;
					return;
				}
				else
					throw d;
			}
			else {
				throw d;
			}
		}

		// The array is sized exactly to NumberOfLuns, and lunInfoCount mirrors its length.
		lunInfoCount = LunInfo.NumberOfLuns;
		cArrayLunInfo = new CArrayLunInfo[LunInfo.NumberOfLuns];
		for (int i = 0; i < LunInfo.NumberOfLuns; i++)
			cArrayLunInfo[i] = new CArrayLunInfo(LunInfo.LunData[i]);

		capabilityLevel = cArrayCmdExec.getCapabilityLevel();
		if (capabilityLevel > 5) {
			//Read Remaining Capacity by Redundancy Group
			CBridge.RGCap CapacityInfo = cBridge.new RGCap();
			try {
				cArrayCmdExec.readRCapRG(CapacityInfo);
			}
			catch (DeviceException d) {
				if (d.getType() == 4) {
					ScsiException s = (ScsiException) d;
					if (s.getSC() == 5
					&& s.getASC() == 128 && s.getASCQ() == 3) {
						cArrayRemainingCapacity = new CArrayRemainingCapacity[0];
						remainingCapacityRGcount = 0;
						virtualRemainingCap = 0;
						// Returning here leaves the LUN table already filled while the capacity
						// tables are emptied.
						return;
					}
					else
						throw d;
				}
				else {
					throw d;
				}
			}

			remainingCapacityRGcount = CapacityInfo.numRedundancyGroups;
			cArrayRemainingCapacity = new CArrayRemainingCapacity[CapacityInfo.numRedundancyGroups];
			// The virtual total is summed from the groups; for groups holding 100 and 250 it ends
			// as 350.
			virtualRemainingCap = 0;
			for (int i = 0; i < CapacityInfo.numRedundancyGroups; i++) {
				cArrayRemainingCapacity[i] = new CArrayRemainingCapacity(CapacityInfo.RGCapList[i]);
				virtualRemainingCap += CapacityInfo.RGCapList[i].remainingCapacity;
			}
		}
		else if (capabilityLevel <= 4) {
			//Read Remaining Capacity (virtual)
			try {
				virtualRemainingCap = cArrayCmdExec.readRCap();
			}
			catch (DeviceException d) {
				if (d.getType() == 4) {
					ScsiException s = (ScsiException) d;
					if (s.getSC() == 5
					&& s.getASC() == 128 && s.getASCQ() == 3) {
						cArrayRemainingCapacity = new CArrayRemainingCapacity[0];
						remainingCapacityRGcount = 0;
						virtualRemainingCap = 0;
						return;
					}
					else
						throw d;
				}
				else {
					throw d;
				}
			}
			//
			CBridge.RGCapData data = cBridge.new RGCapData();
			data.redundancyGroup = 1;
			data.remainingCapacity = virtualRemainingCap;
			// The virtual command gives no hot-spare figure, so -1 marks it as absent in the
			// wrapped entry.
			data.hotSpareCapacity = -1;
			remainingCapacityRGcount = 1;
			cArrayRemainingCapacity = new CArrayRemainingCapacity[1];
			cArrayRemainingCapacity[0] = new CArrayRemainingCapacity(data);
		}
		else if (capabilityLevel == 5) {
			CBridge.CapacityData RemainingCapacityInfo = cBridge.new CapacityData();
			try {
				cArrayCmdExec.readRemainingCapacity(RemainingCapacityInfo);
			}
			catch (DeviceException d) {
				if (d.getType() == 4) {
					ScsiException s = (ScsiException) d;
					if (s.getSC() == 5
					&& s.getASC() == 128 && s.getASCQ() == 3) {
						cArrayRemainingCapacity = new CArrayRemainingCapacity[0];
						remainingCapacityRGcount = 0;
						virtualRemainingCap = 0;
						return;
					}
					else
						throw d;
				}
				else {
					throw d;
				}
			}
			//
			CBridge.RGCapData data = cBridge.new RGCapData();
			data.redundancyGroup = 1;
			// Level 5 reports one record, which sets both the virtual total and the single wrapped
			// group.
			virtualRemainingCap = RemainingCapacityInfo.remainingCapacity;
			data.remainingCapacity = RemainingCapacityInfo.remainingCapacity;
			data.hotSpareCapacity = RemainingCapacityInfo.hotSpareCapacity;
			remainingCapacityRGcount = 1;
			cArrayRemainingCapacity = new CArrayRemainingCapacity[1];
			cArrayRemainingCapacity[0] = new CArrayRemainingCapacity(data);
		}
		else {
			throw new DeviceException(2,
				11, "CapabilityLevel "
				+ capabilityLevel + " not supported");
		}
	}

	// inherited method from Array
	public int getLUNinfoCount() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getLUNinfoCount()");
		// The null check tells "never read" apart from an empty result, which is an array of
		// length 0.
		if (cArrayLunInfo == null) {
			throw new DeviceException(2,
				2,
				"readLUNInfo() not performed");
		}
		return lunInfoCount;
	}

	// inherited method from Array
	public ArrayLunInfo getArrayLUNinfo(int i) throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getArrayLUNinfo("+i+")");
		// Indexes 0 to length-1 are returned; an empty table is reported as emptyArray and any
		// other index as invalidArrayIndex through HandleException.
		int count = cArrayLunInfo.length;
		if (i >= 0 && i < count) {
			return cArrayLunInfo[i];
		}
		else if (count == 0)
			HandleException.throwException(2,
				1, null, "emptyArray");
		else
			HandleException.throwException(2,
				1, null, "invalidArrayIndex");
		return null;
	}

	// inherited method from Array
	public long getVirtualRemainingCapacity() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getVirtualRemainingCapacity()");
		// Valid only after readLUNinfo; it is 0 when the capacity command hit the tolerated sense
		// code.
		return virtualRemainingCap;
	}

        // inherited method from Array
        public int getArrayRGIDCount() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getArrayRGIDcount()");
		// The remaining-capacity array is filled by readLUNinfo, hence the message naming that
		// method.
		if (cArrayRemainingCapacity == null) {
			throw new DeviceException(2,
		               	2,
				"readLUNInfo() not performed");
		}
		return remainingCapacityRGcount;
	}

	// inherited method from Array
	public ArrayRemainingCapacity getArrayRemainingCapacityInfo(int i)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getArrayRemainingCapacityInfo("+i+")");

                // Same index rules as getArrayLUNinfo, applied to the redundancy-group capacity
                // table.
                int count = cArrayRemainingCapacity.length;
                if ((i >= 0) && (i < count)) {
                        return cArrayRemainingCapacity[i];
                }
                else if (count == 0)
                        HandleException.throwException(2,
				1, null, "emptyArray");
                else
			HandleException.throwException(2,
				1, null, "invalidArrayIndex");
		return null;
	}

	// inherited method from Array
	public long getVirtualRemainingCapacity(int i)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getVirtualRemainingCapacity("+i+")");
		// The index is not range checked here, so a value outside the table raises
		// ArrayIndexOutOfBoundsException.
		return cArrayRemainingCapacity[i].getRemainingCapacity();
	}

	// CArray invented method
	public void resetGenerationNum() {
		// The next readEnclosureInfo then rebuilds everything unless the device reports -1 as its
		// configuration code.
		sesGeneration = -1;
	}

	// inherited method from Array
	public void readEnclosureInfo() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "readEnclosureInfo()");

		// Enclosures are rediscovered only when the configuration code from a fresh status read
		// differs from sesGeneration; when they match the method returns and keeps the existing
		// tables and component map.
		long newGeneration = 0;
		CBridge.Base d0 = cBridge.new Base();
		CArrayStatus stat = new CArrayStatus(cArrayCmdExec);

                try {
			stat.updateStatus();
			newGeneration = stat.getConfigurationCode();
			GTrace.trace(this, 4, "sesGeneration = "
				+ sesGeneration + ", newGeneration = " + newGeneration);
			if (sesGeneration == newGeneration) {
				return;
			}
			d0 = cArrayCmdExec.discoverSubSys();
                }
		catch (DeviceException d) {
			if (d.getType() == 4) {
				ScsiException s = (ScsiException) d;
				if (s.getSC() == 5
				&& s.getASC() == 128 && s.getASCQ() == 3) {
					// On the tolerated sense code both tables become empty and the generation is
					// reset, so the next call tries discovery again.
					cArrayEnclosure = new CArrayEnclosure[0];
					cArrayMissingDrive = new CArrayMissingDrive[0];
					missingDriveCount = 0;
					enclosureCount = 0;
					sesGeneration = -1;
					return;
				}
				else
					throw d;
			}
			else {
				throw d;
			}
		}

		// A new configuration also clears InqValid, so identity data is re-queried on the next
		// getter.
		sesGeneration = newGeneration;
		InqValid = false;
		int mainArrayIndex = 0;
		int nEncls = 0;
		int nMDrives = 0;
		// Discovery returns a linked list: d0.LevelLink is the first node and d0.LevelType its
		// type; each node carries the next node's type in PeerType and the next node in PeerLink,
		// so the type variable always runs one step ahead of the node.
		CBridge.Base pLink = d0.LevelLink;
		int pType = d0.LevelType;
		// The first pass only counts, so the arrays can be sized exactly; a chain of types 3, 48,
		// 2 gives two enclosures and one missing drive, and other types are skipped in both
		// passes.
		while (pLink != null) {
			switch (pType) {
			case 2:
				nMDrives++;
				break;
			case 3:		//E0
				//no break
			case 48:	//E30
			case 49:	//E31
				nEncls++;
				break;
			default:
				// do nothing
			}
			pType = pLink.PeerType;
			pLink = pLink.PeerLink;
		}

		GTrace.trace(this, 4, "nEncls: " + nEncls);

		cArrayEnclosure = new CArrayEnclosure[nEncls];
		cArrayMissingDrive = new CArrayMissingDrive[nMDrives];
		enclosureCount = 0;
		missingDriveCount = 0;
		// Slot locations may have changed, so the component map is dropped and rebuilt on next
		// lookup.
		compMap = null;

		pLink = d0.LevelLink;
		pType = d0.LevelType;
		while (pLink != null) {

			GTrace.trace(this, 4, "pType: " + pType);

			switch (pType) {
			case 2:
				cArrayMissingDrive[missingDriveCount++] = new CArrayMissingDrive((CBridge.DisE2)pLink);
				break;
			case 3:		//E0
				// The type 3 entry is the main enclosure and is built from the discovery root plus
				// its node; its index is remembered for the loop scan below, and if several appear
				// the last one wins.
				mainArrayIndex = enclosureCount;
				cArrayEnclosure[enclosureCount++] = new CArrayEnclosure((CBridge.DiscE0)d0, (CBridge.DisE3)pLink);
				break;
			case 48:	//E30
				cArrayEnclosure[enclosureCount++] = new CArrayEnclosure((CBridge.DisE30)pLink);
				break;
			case 49:	//E31
				cArrayEnclosure[enclosureCount++] = new CArrayEnclosure((CBridge.DisE31)pLink);
				break;
			default:
				// do nothing
			}
			pType = pLink.PeerType;
			pLink = pLink.PeerLink;
		}

		//isolate and call parseLCR
		int nControllers = cArrayEnclosure[mainArrayIndex].controllerCount;
		for (int i = 0; i < nControllers; i++) {

			CArrayController controller =
					cArrayEnclosure[mainArrayIndex].cArrayController[i];
			int nPorts = controller.backPortCount;
			for (int j = 0; j < nPorts; j++) {

				CArrayPort port = controller.cBackPort[j];
				parseLCR(port, port.lcrLink, port.getPairID());
			}
		}
	}

	// utility method
        private void parseLCR(CArrayPort p, CBridge.Base node, int loopPair)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, 
			"parseLCR(" + p + ", " + node + ", " + loopPair + ")");

		// Each node in the chain must be type 32 (0x20), or the whole parse fails; nodes matching
		// no known component are skipped.
		while (node != null) {
			if (node.Type != 32)
				throw new DeviceException(2,
				 	5, "Expected element type 0x20, Found:node.Type");
			CArrayComponent c = findLoopReference((CBridge.DisE20)node, loopPair);
			if (c != null)
				p.addAccessibleComponent(c);
			node = node.PeerLink;
		}
	}

	private CArrayComponent findLoopReference(CBridge.DisE20 lcr, int loopPair)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
				"findLoopReference(" + lcr + ", " + loopPair + ")");

		// Within each enclosure disks are tried by node WWN before controllers by port WWN, and
		// the first match ends the search.
		int nEnclosures = getArrayEnclosureCount();
		for (int i = 0; i < nEnclosures; i++) {

			int nDisks = cArrayEnclosure[i].getDiskMechCount();
			for (int j = 0; j < nDisks; j++) {

				ArrayDiskMech disk = cArrayEnclosure[i].getDiskMech(j);
				if (lcr.NodeWWN.equals(disk.getWWN())) {
					return (CArrayComponent)disk;
				}
			}

			int nControllers = cArrayEnclosure[i].controllerCount;
			for (int j = 0; j < nControllers; j++) {

				CArrayController controller = cArrayEnclosure[i].cArrayController[j];

				if (lcr.PortWWN.equals(controller.portWWN)) {
					// A controller reached through a port whose loop pair differs from its
					// enclosure's loop id moves the whole enclosure to that loop pair before being
					// returned.
					if (cArrayEnclosure[i].getSlot().getLoopId() != loopPair)
						reviseLoopId(cArrayEnclosure[i], loopPair);
					return controller;
				}
			}
		}
		return null;
	}

        private void reviseLoopId(CArrayEnclosure e, int loopPair)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"reviseLoopId(" + e + ", " + loopPair + ")");

		// Every location in the enclosure is rebuilt with the new loop pair while keeping
		// enclosure, slot and component ids; a component whose id is UNUSED_FIELD gets the
		// three-part form so the id stays unset.
		int enclosureId = e.getSlot().getEnclosureId();

		//the enclosure
		CArrayFruLocation cgf = new CArrayFruLocation(loopPair, enclosureId);
		e.setSlot(cgf);

		int nControllers = e.getControllerCount();
		for (int i = 0; i < nControllers; i++) {
			CArrayController c = e.cArrayController[i];
			int slotId = c.getSlot().getSlotId();
			cgf = new CArrayFruLocation(loopPair, enclosureId, slotId);
			c.setSlot(cgf);

			int nFrontPorts = c.getFrontPortCount();
			for (int j = 0; j < nFrontPorts; j++) {
				CArrayPort p = c.cFrontPort[j];
				slotId = p.getSlot().getSlotId();
				int compId = p.getSlot().getComponentId();
				cgf = new CArrayFruLocation(loopPair, enclosureId, slotId, compId);
				p.setSlot(cgf);
			}

			int nBackPorts = c.getBackPortCount();
			for (int j = 0; j < nBackPorts; j++) {
				CArrayPort p = c.cBackPort[j];
				slotId = p.getSlot().getSlotId();
				int compId = p.getSlot().getComponentId();
				cgf = new CArrayFruLocation(loopPair, enclosureId, slotId, compId);
				p.setSlot(cgf);
			}

			int nComponents = c.getOtherComponentCount();
			for (int j = 0; j < nComponents; j++) {
				CArrayComponent comp = c.cArrayComponent[j];
				slotId = comp.getSlot().getSlotId();
				int compId = comp.getSlot().getComponentId();
				if (compId != CArrayFruLocation.UNUSED_FIELD)
					cgf = new CArrayFruLocation(loopPair, enclosureId, slotId, compId);
				else
					cgf = new CArrayFruLocation(loopPair, enclosureId, slotId);
				comp.setSlot(cgf);
			}
		}

		// disks
		int nDisks = e.getDiskMechCount();
		// Disks carry only loop, enclosure and slot, so they always get the three-part location.
		for (int i = 0; i < nDisks; i++) {
			CArrayDiskMech d = e.cArrayDiskMech[i];
			int slotId = d.getSlot().getSlotId();
			cgf = new CArrayFruLocation(loopPair, enclosureId, slotId);
			d.setSlot(cgf);
		}
		//
		int nComponents = e.getOtherComponentCount();
		for (int i = 0; i < nComponents; i++) {
			CArrayComponent comp = e.cArrayComponent[i];
			int slotId = comp.getSlot().getSlotId();
			int compId = comp.getSlot().getComponentId();
			if (compId != CArrayFruLocation.UNUSED_FIELD)
				cgf = new CArrayFruLocation(loopPair, enclosureId, slotId, compId);
			else
				cgf = new CArrayFruLocation(loopPair, enclosureId, slotId);
			comp.setSlot(cgf);
		}
	}

        // inherited method from Array
	public int getArrayEnclosureCount() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getArrayEnclosureCount()");
		// Throws until readEnclosureInfo has assigned the table, including an empty one after the
		// tolerated sense error.
		if (cArrayEnclosure == null) {
			throw new DeviceException(2,
			        2,
			        "readEnclosureInfo() not performed");
		}
		return enclosureCount;
	}

        // inherited method from Array
	public ArrayEnclosure getArrayEnclosure(int i)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getArrayEnclosure("+i+")");
		// Bounded by enclosureCount, the number of filled slots, with the same empty and
		// invalid-index reports as the other table getters.
		if (i >= 0 && i < enclosureCount)
			return cArrayEnclosure[i];
		else if (enclosureCount == 0)
			HandleException.throwException(2,
				1, null, "emptyArray");
		else
			HandleException.throwException(2,
				1, null, "invalidArrayIndex");
		return null;
	}

	// inheritewd method from Array
	public int getArrayMissingDriveCount()
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getArrayMissingDriveCount()");
		// Filled together with the enclosure table, so both report the same "not performed" state.
		if (cArrayMissingDrive == null) {
			throw new DeviceException(2,
		        	2,
		        	"readEnclosureInfo() not performed");
		}
		return missingDriveCount;
	}

	// inherited method from Array
	public ArrayMissingDrive getArrayMissingDrive(int i)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"getArrayMissingDrive(" + i + ")");

		if (i >= 0 && i < missingDriveCount)
			return cArrayMissingDrive[i];
		else if (missingDriveCount == 0)
			HandleException.throwException(2,
				1, null, "emptyArray");
		else
			HandleException.throwException(2,
				1, null, "invalidArrayIndex");
		return null;
	}

	public FruIdentifier getFRUIdentifier(ArrayFruLocation slot)
	    	throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
						"getFRUIdentifier(" + slot + ")");
		
		// Lookup needs enclosure data; the component map is built lazily from it on first use
		// after each rediscovery.
		if (cArrayEnclosure == null) {
			throw new DeviceException(2,
		        	2, "readEnclosureInfo() not performed");
		}
		if(compMap == null)
			populateComponentHashTable();
		
		String fruName = slot.getString();
		
		// The key is the string form of the location, so a location naming no component returns
		// null rather than throwing.
		ArrayComponent comp= (ArrayComponent)compMap.get(fruName);
		if(comp == null)
			return null;
		
		int cType = comp.getType();
		// The found component must be of the type the location claims, otherwise the request is
		// rejected.
		if(cType != slot.getComponentType()) {
			throw new DeviceException(2, 
				5, 
				"getFRUIdentifier(): mis-match component Type");
		}
		
		FruIdentifier newFru = null;
		ArrayController controller = null;
		if (comp instanceof ArrayController) {
			
			controller = (ArrayController)comp;
			// A controller identifier uses the array's firmware version, which may issue inquiry
			// commands through readArrayInfo.
			newFru = new CFruIdentifier(controller.getVendor(),
							controller.getProductId(), controller.getProductRev(),
							controller.getIdentification(), getFirmwareVersion());
			return newFru;
		}
		ArrayPort port = null;
		if (comp instanceof ArrayPort) {
			
			port = (ArrayPort)comp;
			// Ports carry only an identification string; the other identifier fields stay null.
			newFru = new CFruIdentifier(null, null,
										null, port.getIdentification(), null);
			return newFru;
		}
		ArrayDiskMech disk = null;
		if (comp instanceof ArrayDiskMech) {
			
			disk = (ArrayDiskMech)comp;
			// For a disk the product revision goes into the last argument, the position the
			// controller form uses for firmware version.
			newFru = new CFruIdentifier(disk.getVendor(),
							disk.getProductId(), null, disk.getIdentification(),
							disk.getProdRev());
			return newFru;
		}
		
		//look for all other component from Enclosures
		newFru = new CFruIdentifier(null, null, null, comp.getIdentification(), null);
		return newFru;
		
	}
	
	private void populateComponentHashTable() 
		throws DeviceException, RemoteException {
	
		// Keys are location strings, so two components with the same location string leave only
		// the one added last.
		int numEncls = enclosureCount;
		
		ArrayEnclosure en = null;
		String ename = null;
		ArrayFruLocation loc = null;
		
		GTrace.trace(this, 4, "populateComponentHashTable()");
		
		compMap = new Hashtable(300);
		
		for(int i = 0; i < numEncls; i++) {
			
			en = cArrayEnclosure[i];
			loc = en.getSlot();
			ename = loc.getString();
			compMap.put(ename, en);
			populateEnclosureComponents(en);
		}

	}
	
	private void populateEnclosureComponents(ArrayEnclosure enclosure) 
		throws DeviceException, RemoteException {
		
		ArrayController ctrl = null;
		ArrayComponent c = null;
		ArrayFruLocation loc = null;
		int numComps = 0;
		String cname = null;
		
		//first the controllers
		numComps = enclosure.getControllerCount();
		
		// Controllers are added with their front ports, back ports and other components, then the
		// enclosure's disks and other components.
		for(int i = 0; i < numComps; i++) {
			
			ctrl = enclosure.getController(i);
			c = ctrl;
			loc = c.getSlot();
			cname = loc.getString();
			compMap.put(cname, ctrl);
			//now the ports
			int numPorts = ctrl.getFrontPortCount();
			for(int j = 0; j < numPorts; j++) {
				c = ctrl.getFrontPort(j);
				loc = c.getSlot();
				cname = loc.getString();
				compMap.put(cname, c);
			}
			numPorts = ctrl.getBackPortCount();
			for(int j = 0; j < numPorts; j++) {
				c = ctrl.getBackPort(j);
				loc = c.getSlot();
				cname = loc.getString();
				compMap.put(cname, c);
			}
			numPorts = ctrl.getOtherComponentCount();
			for(int j = 0; j < numPorts; j++) {
				c = ctrl.getOtherComponent(j);
				loc = c.getSlot();
				cname = loc.getString();
				compMap.put(cname, c);
			}
		}
		
		//now the disk mechs
		numComps = enclosure.getDiskMechCount();
		for(int i = 0; i < numComps; i++) {
			c = enclosure.getDiskMech(i);
			loc = c.getSlot();
			cname = loc.getString();
			compMap.put(cname, c);
		}
		
		numComps = enclosure.getOtherComponentCount();
		for(int i = 0; i < numComps; i++) {
			c = enclosure.getOtherComponent(i);
			loc = c.getSlot();
			cname = loc.getString();
			compMap.put(cname, c);
		}
	}

        public void readSecurityTable(String password)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"readSecurityTable(********)");

		// The password is converted with the platform default charset.
		byte pword [] = password.getBytes();

		// Tables are emptied first, so a failed read or the tolerated sense code leaves them empty
		// rather than stale.
		emptyArraySecurity();
		CBridge.LunSecurity[] lSecData;
		try {
			lSecData = cArrayCmdExec.readLunSecurity(pword);
		}
		catch (DeviceException d) {
			if (d.getType() == 4) {
				ScsiException s = (ScsiException) d;
				if (s.getSC() == 5
				&& s.getASC() == 128 && s.getASCQ() == 3) {
					emptyArraySecurity();
					return;
				}
				else
					throw d;
			}
			else {
				throw d;
			}
		}

		int tableSize =	lSecData.length;
		for (int i = 0; i < tableSize; i++) {

			CBridge.LunSecurity lsy = lSecData[i];
			// The device numbers principal types one lower than ArraySecurity does;
			// convertToLunSecurity subtracts the 1 again when writing.
			int pTy = lsy.SecType + 1;
			// The LUN number sits in bits 48 up; for LunId 0x4005000000000000, shifting by 48
			// gives 0x4005 and the 0x3fff mask drops the 0x4000 flag, leaving LUN 5.
			int lid = (int)(lsy.LunId >> 48);
			lid &= 0x3fff;
			ArraySecurity temp = new CArraySecurity(pTy, lsy.NodeWWN, lid,
				lsy.PClass, lsy.Config, lsy.LunPermissions);
			if (pTy == ArraySecurity.PRNC_DEFAULT) {
				addArraySecurityDefault(temp);
			} else {
				addArraySecurityNodeWWNTree(temp);
			}
		}
		// Iterators taken before the trees were filled would fail on next use, so fresh ones are
		// made after loading.
		cArraySecurityTableNodeWWNConfigIterator = cArraySecurityTableNodeWWNConfig.iterator();
		cArraySecurityTableNodeWWNNoConfigIterator = cArraySecurityTableNodeWWNNoConfig.iterator();
	}

	// inherited method from Array
	public int getArraySecurityCount()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getArraySecurityCount()");
		// Counts used LUN entries in all four groups and, as a side effect, rewinds every cursor
		// to the start; writeSecurityTable depends on this before it walks the table with
		// getArraySecurity.
		int count = 0;
		count = cArraySecurityTableDefaultConfig.getHowManyUsed();
		count += cArraySecurityTableDefaultNoConfig.getHowManyUsed();
		if (!cArraySecurityTableNodeWWNConfig.isEmpty()) {
			ArraySecurityNew asn;
			Iterator i = cArraySecurityTableNodeWWNConfig.iterator();
			while (i.hasNext()) {
				asn = (ArraySecurityNew)i.next();
				count += asn.getHowManyUsed();
				asn.resetIterator();
			}
		}
		if (!cArraySecurityTableNodeWWNNoConfig.isEmpty()) {
			ArraySecurityNew asn;
			Iterator i = cArraySecurityTableNodeWWNNoConfig.iterator();
			while (i.hasNext()) {
				asn = (ArraySecurityNew)i.next();
				count += asn.getHowManyUsed();
				asn.resetIterator();
			}
		}
		// Cursor state goes back to the first group so the next getArraySecurity starts from the
		// beginning.
		currentSecurityPosition = 1;
		currentConfigTreeEntry = null;
		currentNoConfigTreeEntry = null;
		cArraySecurityTableDefaultConfig.resetIterator();
		cArraySecurityTableDefaultNoConfig.resetIterator();
		cArraySecurityTableNodeWWNConfigIterator = cArraySecurityTableNodeWWNConfig.iterator();
		cArraySecurityTableNodeWWNNoConfigIterator = cArraySecurityTableNodeWWNNoConfig.iterator();
		GTrace.trace(this, 4, 
			"getArraySecurityCount() = " + count);
		return count;
	}

	// inherited method from Array - currently unsupported
	public ArraySecurity getArraySecurity(int i)
		throws DeviceException, RemoteException {

		return null;
	}

	// inherited method from Array
        public ArraySecurity getArraySecurity()
		throws DeviceException, RemoteException {

		ArraySecurity temp = null;
		GTrace.trace(this, 4, "getArraySecurity()");
		// Each call returns the next used entry in group order 1 to 4; in the tree groups the
		// current per-WWN entry is drained before the next one is taken from the tree iterator,
		// and an exhausted group moves the position on.
		while (currentSecurityPosition <= 4) {
		    if (temp != null) break;
		    switch (currentSecurityPosition) {
		    case 1:
			temp = cArraySecurityTableDefaultConfig.getNextArraySecurity();
			if (temp == null)
				currentSecurityPosition++;
			break;
		    case 2:
			if (currentConfigTreeEntry != null) {
				temp = currentConfigTreeEntry.getNextArraySecurity();
				if (temp == null)
					currentConfigTreeEntry = null;
			} else if (cArraySecurityTableNodeWWNConfigIterator.hasNext()) {
				currentConfigTreeEntry =
					(ArraySecurityNew)cArraySecurityTableNodeWWNConfigIterator.next();
				temp = currentConfigTreeEntry.getNextArraySecurity();
				if (temp == null)
					currentConfigTreeEntry = null;
			} else
				currentSecurityPosition++;
			break;
		    case 3:
			if (currentNoConfigTreeEntry != null) {
				temp = currentNoConfigTreeEntry.getNextArraySecurity();
				if (temp == null)
					currentNoConfigTreeEntry = null;
			} else if (cArraySecurityTableNodeWWNNoConfigIterator.hasNext()) {
				currentNoConfigTreeEntry =
					(ArraySecurityNew)cArraySecurityTableNodeWWNNoConfigIterator.next();
				temp = currentNoConfigTreeEntry.getNextArraySecurity();
				if (temp == null)
					currentNoConfigTreeEntry = null;
			} else
				currentSecurityPosition++;
			break;
		    case 4:
			temp = cArraySecurityTableDefaultNoConfig.getNextArraySecurity();
			if (temp == null)
				currentSecurityPosition++;
		    }
		}
		// When all groups are exhausted getArraySecurityCount runs, which also rewinds the cursor,
		// and the result picks emptyTable or invalidTableIndex.
		if (temp == null) {
			if (getArraySecurityCount() == 0) 
				HandleException.throwException(2,
		        		1, null, "emptyTable");
			else
				HandleException.throwException(2,
			        	1, null, "invalidTableIndex");
		}
		return temp;
	}

	// inherited method from Array
	public void emptyArraySecurity()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "emptyArraySecurity()");

		// Trees are replaced only when non-empty; the tree iterators are not recreated here, which
		// readSecurityTable and getArraySecurityCount do.
		cArraySecurityTableDefaultConfig.clearAll();
		cArraySecurityTableDefaultNoConfig.clearAll();
		if (!cArraySecurityTableNodeWWNConfig.isEmpty()) {
			cArraySecurityTableNodeWWNConfig = new TreeSet(new CArraySecurityComparator());
		}
		if (!cArraySecurityTableNodeWWNNoConfig.isEmpty()) {
			cArraySecurityTableNodeWWNNoConfig = new TreeSet(new CArraySecurityComparator());
		}
		currentSecurityPosition = 1;
		currentConfigTreeEntry = null;
		currentNoConfigTreeEntry = null;
	}

	// inherited method from Array - currently unsupported
	public void delArraySecurity(int i)
        throws DeviceException, RemoteException {}

	// inherited method from Array
        public void delArraySecurity(ArraySecurity s)
		throws DeviceException, RemoteException {


		GTrace.trace(this, 4, "delArraySecurity(" + s + ")");
		// A null entry is ignored; default principals are cleared from a default table and all
		// others from a node-WWN tree.
		if (s == null) return;
		if (s.getPrincipalType() == ArraySecurity.PRNC_DEFAULT) {
			clrArraySecurityDefault(s);
		} else {
			clrArraySecurityNodeWWNTree(s);
		}
	}

	// util for delArraySecurity(ArraySecurity s)
	private boolean clrArraySecurityDefault(ArraySecurity s)
		throws DeviceException, RemoteException {

		if (s == null) return false;
		// The entry's config right picks the table it is cleared from.
		if (s.getRight(ArraySecurity.SRT_CONFIG)) {
			return clrArraySecurityDefault(s, cArraySecurityTableDefaultConfig);
		} else {
			return clrArraySecurityDefault(s, cArraySecurityTableDefaultNoConfig);
		}
	}

	// if the parameter has mask param turned on, then it must be valid to turn mask param off
	private boolean clrArraySecurityDefault(ArraySecurity s, ArraySecurityNew t)
		throws DeviceException, RemoteException {

		// Clears only the used mark for that LUN and reports whether one was set.
		if (t.isUsed(s.getLunID())) {
			t.setNotUsed(s.getLunID());
			return true;
		} 
		return false;
	}

	// util for delArraySecurity(ArraySecurity s)
	private boolean clrArraySecurityNodeWWNTree(ArraySecurity s)
		throws DeviceException, RemoteException {

		if (s == null) return false;
		if (s.getRight(ArraySecurity.SRT_CONFIG)) {
			return clrArraySecurityNodeWWNTree(s, cArraySecurityTableNodeWWNConfig);
		} else {
			return clrArraySecurityNodeWWNTree(s, cArraySecurityTableNodeWWNNoConfig);
		}
	}

	// if the parameter has mask param turned on, then it must be valid to turn mask param off
	private boolean clrArraySecurityNodeWWNTree(ArraySecurity s, TreeSet t)
		throws DeviceException, RemoteException {

		ArraySecurityNew myasn;
		// The first entry with the same node WWN decides the result; if its LUN is not marked used
		// nothing changes and false is returned.
		Iterator ti = t.iterator();
		while (ti.hasNext()) {
			myasn = (ArraySecurityNew)ti.next();
			if (myasn.getWWN().equals(s.getNodeWWN())) {
				if (myasn.isUsed(s.getLunID())) {
					myasn.setNotUsed(s.getLunID());
					return true;
				}
				return false;
			}
		}
		return false;
	}

	// add a nodeWWN to cArraySecurityTableNoConfig, which adds a No Access Key nodeWWN mask to a LUN
	private boolean delArraySecurityNodeWWNTree(ArraySecurity s)
		throws DeviceException, RemoteException {

		if (s == null) return false;
		// Delete marks always go into the tree without the config right.
		return delArraySecurityNodeWWNTree(s, cArraySecurityTableNodeWWNNoConfig);
	}

	// util 
	private boolean delArraySecurityNodeWWNTree(ArraySecurity s, TreeSet t)
		throws DeviceException, RemoteException {

		ArraySecurityNew myasn;
		ArraySecurityNew asn = new CArraySecurityNew(s.getNodeWWN());
		int lunID = s.getLunID();
		// The probe made from the node WWN finds a match through the tree comparator; an existing
		// entry gets the used and delete marks, otherwise the probe itself is marked and inserted.
		if (t.contains(asn)) {
			Iterator ti = t.iterator();
			while (ti.hasNext()) {
				myasn = (ArraySecurityNew)ti.next();
				if (myasn.getWWN().equals(s.getNodeWWN())) {
					myasn.setUsed(lunID);
					myasn.setDelete(lunID);
					return true;
				}
			}
			return false;
		} else {
			asn.setUsed(lunID);
			asn.setDelete(lunID);
			t.add(asn);
			return true;
		}
	}

	// inherited method from Array - currently unsupported
	public void setArraySecurity(int i, ArraySecurity s)
		throws DeviceException, RemoteException {}


	// inherited method from Array
  	public void setArraySecurity(ArraySecurity s)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "setArraySecurity(" + s + ")");
	        // Before adding, the LUN is cleared from both the config and no-config table of the
	        // same kind, so moving an entry between with and without config right leaves no second
	        // copy; unknown principal types are only traced.
	        if (s != null) {
			if (s.getPrincipalType() == ArraySecurity.PRNC_DEFAULT) {
				clrArraySecurityDefault(s, cArraySecurityTableDefaultNoConfig);
				clrArraySecurityDefault(s, cArraySecurityTableDefaultConfig);
				addArraySecurityDefault(s);
			} else if (s.getPrincipalType() == ArraySecurity.PRNC_NWWN) {
				clrArraySecurityNodeWWNTree(s, cArraySecurityTableNodeWWNNoConfig);
				clrArraySecurityNodeWWNTree(s, cArraySecurityTableNodeWWNConfig);
				addArraySecurityNodeWWNTree(s);
			} else if (s.getPrincipalType() == ArraySecurity.PRNC_DELETE) {
				clrArraySecurityNodeWWNTree(s, cArraySecurityTableNodeWWNNoConfig);
				clrArraySecurityNodeWWNTree(s, cArraySecurityTableNodeWWNConfig);
				delArraySecurityNodeWWNTree(s);
			} else {
				GTrace.trace(this, 4, "parameter is not a valid principal type");
			}
		} else {
			GTrace.trace(this, 4, "setArraySecurity, parameter is null");
		}
	}

	// used within setArraySecurity(ArraySecurity s) 
	private void addArraySecurityDefault(ArraySecurity s)
		throws DeviceException, RemoteException {

		if (s == null) return;
		// The config right picks the table; the write right adds a write mark for the LUN.
		int lunID = s.getLunID();
		if (s.getRight(ArraySecurity.SRT_CONFIG)) {
			cArraySecurityTableDefaultConfig.setUsed(lunID);
			if (s.getRight(ArraySecurity.SRT_WRITE)) {
				cArraySecurityTableDefaultConfig.setWrite(lunID);
			}
		} else {
			cArraySecurityTableDefaultNoConfig.setUsed(lunID);
			if (s.getRight(ArraySecurity.SRT_WRITE)) {
				cArraySecurityTableDefaultNoConfig.setWrite(lunID);
			}
		}
	}

	// used within setArraySecurity(ArraySecurity s) - but not for enabling No Access Key
	private void addArraySecurityNodeWWNTree(ArraySecurity s)
		throws DeviceException, RemoteException {

		if (s == null) return;
		int lunID = s.getLunID();
		// A probe with the node WWN tests membership; when present every tree entry with that WWN
		// gets the LUN, otherwise the probe becomes a new entry, marked as config for the config
		// tree. Adding to a tree invalidates its cursor, which getArraySecurityCount recreates.
		ArraySecurityNew asn = new CArraySecurityNew(s.getNodeWWN());
		if (s.getRight(ArraySecurity.SRT_CONFIG)) {
			if (cArraySecurityTableNodeWWNConfig.contains(asn)) {
				ArraySecurityNew myasn;
				Iterator cTreeI = cArraySecurityTableNodeWWNConfig.iterator();
				while (cTreeI.hasNext()) {
					myasn = (ArraySecurityNew)cTreeI.next();
					if (myasn.getWWN().equals(s.getNodeWWN())) {
						myasn.setUsed(lunID);
						if (s.getRight(ArraySecurity.SRT_WRITE)) {
							myasn.setWrite(lunID);
						}
					}
				}
			} else {
				asn.setUsed(lunID);
				if (s.getRight(ArraySecurity.SRT_WRITE)) {
					asn.setWrite(lunID);
				}
				asn.setConfig();
				cArraySecurityTableNodeWWNConfig.add(asn);
			}
		} else {
			if (cArraySecurityTableNodeWWNNoConfig.contains(asn)) {
				ArraySecurityNew myasn;
				Iterator cTreeI = cArraySecurityTableNodeWWNNoConfig.iterator();
				while (cTreeI.hasNext()) {
					myasn = (ArraySecurityNew)cTreeI.next();
					if (myasn.getWWN().equals(s.getNodeWWN())) {
						myasn.setUsed(lunID);
						if (s.getRight(ArraySecurity.SRT_WRITE)) {
							myasn.setWrite(lunID);
						}
					}
				}
			} else {
				asn.setUsed(lunID);
				if (s.getRight(ArraySecurity.SRT_WRITE)) {
					asn.setWrite(lunID);
				}
				cArraySecurityTableNodeWWNNoConfig.add(asn);
			}
		}
	}

	// inherited method from Array
        public void formatSubsystem(boolean hardformat)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"formatSubsystem("+hardformat+")");

		cArrayCmdExec.formatSub(hardformat);
	}

        // inherited method from Array
	public void formatLUN()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "formatLUN()");
                cArrayCmdExec.formatLUN();
	}

        // inherited method from Array
        public void shutdownSubsystem()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "shutdownSubsystem()");
                cArrayCmdExec.shutDownSubsystem();
	}

        // inherited method from Array
        public void restartSubsystem()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "restartSubsystem()");
                // A restart is a full reset with the dual flag set.
                resetSubsystem(true, true);
	}

        // inherited method from Array
	public void resetSubsystem(boolean full, boolean dual)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"resetSubsystem("+full+", "+dual+")");

                cArrayCmdExec.resetSubsystem(full, dual);
	}

	// inherited method from Array - see other form of resetSubsystem()
	public void resetSubsystem(int resetType) 
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"resetSubsystem("+resetType+")");

                cArrayCmdExec.resetSubsystem(resetType);
	}

        // inherited method from Array
	public void resetSubsystemChannel(ArrayFruLocation loop)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"resetSubsystemChannel(" + loop + ")");

		// refresh enclosure data before looking up the port
		readEnclosureInfo();
		// The location must name a port after the refresh; a null result is reported as
		// badDeviceState, and a component of another kind fails the cast.
		ArrayPort ap = (ArrayPort)getArrayComponent(loop);
		if (ap == null)
			HandleException.throwException(2,
				10, null, "badDeviceState");
                else
			cArrayCmdExec.resetSubChan(ap.getPairID(), loop.getEnclosureId(), loop.getSlotId());
	}

        // inherited method from Array
	public void recoverMaps(String volSetSerialNumber, boolean defaultVolSet)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"recoverMaps("+volSetSerialNumber+", "+defaultVolSet+")");

		// This form never requests the DP scan.
		boolean DPScan = false;
                CBridge.RecvData Data = cBridge.new RecvData();
                Data.SerNum = volSetSerialNumber;
                cArrayCmdExec.recover(Data, DPScan);
	}

        // new inherited method from Array
	public void recoverMaps(String volSetSerialNumber, boolean defaultVolSet, boolean DPScan)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"recoverMaps("+volSetSerialNumber+", "+defaultVolSet+", "+DPScan+")");

                CBridge.RecvData Data = cBridge.new RecvData();
                Data.SerNum = volSetSerialNumber;
                cArrayCmdExec.recover(Data, DPScan);
	}

        // inherited method from Array
	public boolean advisoryLock(int operation, int which)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "advisoryLock(" + operation + ", " + which + ")");

		//Permit this call to fail immediately if the lock is not available
                try {
			// No retry is requested, so a held lock shows up at once as the exception below.
			internaladvLock(operation, which, false);
		}
                catch (DeviceException d) {
			if(d.getType() == 4) {
				ScsiException s = (ScsiException)d;
				// Sense key 5 with ASC 38 and ASCQ 0 means the lock could not be taken, reported
				// as false; other errors propagate.
				if(s.getSC() == 5 && s.getASC() == 38
				 && s.getASCQ() == 0)
					return false;
				else
					throw d;
			}
			else
				throw d;
		}
		return true;
	}

	public void internaladvLock(int operation, int which, boolean retry) throws DeviceException, RemoteException {
		
		GTrace.trace(this, 4, "internaladvLock(" + operation + ", " + which + ", " + retry + ")");
			
		// Lock numbers 1 to 15 are accepted; anything else is reported as invalidLock.
		if(which <= 0 || which > 15){
			HandleException.throwException(2, 1, null, "invalidLock");
		}
			
		//which operation and which locks
		int WhichBits = (int)Math.pow(2, which-1);	//Calculate the correct bit
		int ALockMap = 0, RLockMap = 0, BLockMap = 0;
		long LocLockKey = LockKey;
		// The operation decides which of the three maps carries the bit; the other two stay 0, and
		// an unknown operation is reported as invalidLockOp.
		switch(operation){
			case LOP_SET:
				ALockMap = WhichBits;
				break;
			case LOP_FREE:
				RLockMap = WhichBits;
				break;
			case LOP_BREAK:
				BLockMap = WhichBits;
				break;
			default:
				HandleException.throwException(2, 1, null, "invalidLockOp");
		}
		// The key built in the constructor goes with every request so the device can match frees
		// to sets.
		cArrayCmdExec.updateLock(LocLockKey, ALockMap, RLockMap, BLockMap, retry);
	}

        // inherited method from Array
	public void startRebuildOperation()
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "startRebuildOperation()");
		cArrayCmdExec.rebuild(true);
	}

	public void stopRebuildOperation()
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "stopRebuildOperation()");
		cArrayCmdExec.rebuild(false);
	}

	// inherited method from Array
        public void createLUN(int LUN_no, long size)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "createLUN("+LUN_no+", "+size+")");
		CBridge.CreLunNS CreLun = cBridge.new CreLunNS();
		CreLun.LUNid = buildLunNo(LUN_no);
		// Sizes are rounded up to whole 524288-byte units; 1000000 bytes gives 1 with a remainder,
		// so 2 units are sent.
		CreLun.LUNSize = (int)(size / HalfMegBlock);
		if (size % HalfMegBlock != 0)
			CreLun.LUNSize++;

		cArrayCmdExec.createLUN(CreLun);
	}

	// inherited method from Array but has different signature dependent on implementation
	public void createLUN(int RG, int LUN_no, long size)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "createLUN("+LUN_no+", "+size+", "+RG+")");
		CBridge.CreLunNS CreLun = cBridge.new CreLunNS();
		CreLun.LUNid = buildLunNo(LUN_no);
		CreLun.LUNSize = (int)(size / HalfMegBlock);
		// Same rounding as the two-argument form, with the redundancy group passed to the device.
		if (size % HalfMegBlock != 0)
			CreLun.LUNSize++;

                cArrayCmdExec.createLUN(CreLun, RG);
	}

	private long buildLunNo(int LUN_no)
				throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "buildLunNo("+LUN_no+")");

		// LUN numbers 0 to 0x3FFF are accepted; the 0x4000 flag is set and the result moved into
		// bits 48 up, so LUN 5 becomes 0x4005000000000000.
		if (LUN_no >= 0 && LUN_no <= 0x3FFF) {
			int Result = LUN_no & 0x3FFF;
			Result |= 0x4000;
			// 8 + 24 + 16 = 48, the same shift readSecurityTable and getContextPageLunID undo.
			return (long)Result << (8 + 24 + 16);
		}
		HandleException.throwException(2,
			1, null, "invalidLun");
		return -1L;
    }

        // inherited method from Array but has different signature dependent on implementation
        public void createSnapShot(int LUN_no, int LUN_source, boolean attach)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, 
			"createSnapShot("+LUN_no+", "+LUN_source+", "+attach+")");
                CBridge.CreLunS CreLun = cBridge.new CreLunS();
                CreLun.TargetLun = buildLunNo(LUN_no);
		// Both target and source go through buildLunNo, so either out of range is rejected before
		// any command is sent.
		CreLun.SnapLun = buildLunNo(LUN_source);
		cArrayCmdExec.createLUN(CreLun, attach);
	}

        // inherited method from Array
        public void deleteLUN(int LUN_no)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "deleteLUN("+LUN_no+")");

                cArrayCmdExec.deleteLUN(buildLunNo(LUN_no));
	}

	// inherited method from Array but has different signature dependent on implementation
        public void deleteLUN(int LUN_no, boolean background)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, 
			"deleteLUN("+LUN_no+", "+background+")");
                cArrayCmdExec.deleteLUN(buildLunNo(LUN_no), background);
	}

        // inherited method from Array
	public void setLUNactivation(int LUN_no, boolean active)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "setLUNactivation("+LUN_no+", "+active+")");
		int Action = 0;
		// Activation sends action 0 and deactivation action 1 through the same modify command.
		if (active == false) {
			Action = 1;	//Stop Lun
                }
		cArrayCmdExec.modifyLUN(Action, buildLunNo(LUN_no));
	}

        // inherited method from Array
	public void snapshotAttach(int LUN_no, boolean attached)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"snapshotAttach("+LUN_no+", "+attached+")");

		int Action = 0;
                if (attached == true) {
                        Action = 2;	//Attach
                }
                else {
                        Action = 3;	//Detach the target LUN
                }
                cArrayCmdExec.modifyLUN(Action, buildLunNo(LUN_no));
	}

        // inherited method from Array
	public void reverseAttach(int LUN_no)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "reverseAttach("+LUN_no+")");

		int Action = 4; 		//reverse
                cArrayCmdExec.modifyLUN(Action, buildLunNo(LUN_no));
	}

        // inherited method from Array
        public void addPhysicalDevice(ArrayFruLocation slot)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "addPhysicalDevice("+slot+")");

		// Only loop, enclosure and slot are sent; a component id in the location is ignored.
		cArrayCmdExec.addPhysDrive(slot.getLoopId(), slot.getEnclosureId(), slot.getSlotId());
	}

        // inherited method from Array
	public void downPhysicalDevice(ArrayFruLocation slot, int type, int mode)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, 
			"downPhysicalDevice("+slot+", "+type+", "+mode+")");

                boolean fail = false;
                boolean destructive = false;
		int loopPair = slot.getLoopId();
		int enclId = slot.getEnclosureId();
		int slotId = slot.getSlotId();
                // The type is only validated here and is passed on unchanged.
                switch (type) {
                case DT_NO_ALLOWANCE:
                case DT_ALLOW_REDUNDANCY_LOSS:
                case DT_ALLOW_ALL:
                        break;
                default:
			HandleException.throwException(2,
				1, null, "invalidDeviceDownType");
		}

                // Preserve sends both flags false, destructive sets only destructive, fail sets
                // only fail.
                switch (mode) {
                case DM_PRESERVE:
                        break;
                case DM_DESTRUCTIVE:
                        destructive = true;
                        break;
                case DM_FAIL:
                        fail = true;
                        break;
                default:
			HandleException.throwException(2,
				1, null, "invalidDeviceDownMode");
                }
                cArrayCmdExec.downPDrive(fail, destructive, type, loopPair, enclId, slotId);
        }

        // inherited method from Array
	public void resetPhysicalDevice(ArrayFruLocation slot, boolean lip)
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"resetPhysicalDevice("+slot+", "+lip+")");

                // The lip flag goes first, followed by the location parts.
                cArrayCmdExec.resetPDrive(lip, slot.getLoopId(), slot.getEnclosureId(), slot.getSlotId());
	}

	// inherited method from Array
	public byte[] readControllerLog(int page, int maxLength)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"readControllerLog("+page+", "+maxLength+")");

		// This form accepts pages 1 to 5 at any capability level and always reads without a
		// sequence number.
		if (page <1 || page > 5) {
			HandleException.throwException(2,
				1, null, "invalidLogPage");
		}
		CBridge.DataLog dl = cBridge.new DataLog();
		cArrayCmdExec.accessLog(page, false, 0L, false, dl);
		return dl.AccessLog;
	}

	// inherited method from Array
	public byte[] readRawPerformanceData(int page, int maxLength)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"readRawPerformanceData(" + page + ", " + maxLength + ")");

		// Performance data is the controller log page itself.
		return readControllerLog(page, maxLength);
	}

	// inherited method from Array
	public void setVolumeSetRevision(int rev)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"setVolumeSetRevision(" + rev + ")");

		cArrayCmdExec.setVolumeSetRevision(rev);
	}

	public void writeCtrlrLog(byte[] message) throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "writeCtrlrLog(" + message + ")");
		// The message is sent as a controller event log entry.
		cArrayCmdExec.eventLogEntry(message);
		readSecurityPassword();
		GTrace.trace(this, 128, "readSecurityPassword test: done");
	}

	// inherited method from Array
	public byte[] recordDiagInfo(ArrayFruLocation slot, int page, int maxLength)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"recordDiagInfo(" + slot + ", " + page + ", " + maxLength + ")");

		// Location parts are cast to byte, so values above 127 wrap to negatives; 200 becomes -56.
		byte looppair = (byte)slot.getLoopId();
		byte enclID = (byte)slot.getEnclosureId();
		byte slotID = (byte)slot.getSlotId();
		CBridge.PTDataLog Data = cBridge.new PTDataLog();
		try {
			cArrayCmdExec.executePT(0, looppair, enclID, slotID, page, Data);
		}
		catch (DeviceException d) {
			throw d;
		}
		return Data.AccessLog;
	}

	// inherited method from Array
	public byte[] readDefectData(ArrayFruLocation slot, int maxLength)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"readDefectData(" + slot + ", " + maxLength + ")");

		byte looppair = (byte)slot.getLoopId();
		byte enclID = (byte)slot.getEnclosureId();
		byte slotID = (byte)slot.getSlotId();
		CBridge.DefectData Data = cBridge.new DefectData();
		// The pass-through lock is held around the defect read, with retry so it waits for another
		// holder instead of failing.
		internaladvLock(LOP_SET, LTY_PASS_THRU, true);
		try {
			cArrayCmdExec.executePT(0, looppair, enclID, slotID, 1, Data);
		}
		catch (DeviceException d) {
			// On failure releaseLock frees the lock and rethrows the original exception.
			releaseLock(d);
		}
		internaladvLock(LOP_FREE, LTY_PASS_THRU, true);
		return Data.Defects;
	}

        // inherited method from Array
	public void writeSecurityTable(String password)
		throws DeviceException, RemoteException {

		writeSecurityTable(password, false);
	}

        // inherited method from Array
        public void writeSecurityTable(String password, boolean clear)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "writeSecurityTable(********)");

		byte [] pword = password.getBytes();
 		// The count also rewinds the security cursor, so the loop below starts at the first entry.
 		int size = getArraySecurityCount();
		if (size == 0) {
			HandleException.throwException(2,
				4, null, "tableWriteError");
		}
 		CBridge.LunSecurity lSecData = cBridge.new LunSecurity();
		CBridge.LunSec4 delSecData = cBridge.new LunSec4();
		ArraySecurity as = null;
		// Each record takes 20 bytes; three entries need 60 bytes at offsets 0, 20 and 40.
		byte[] buff = new byte[size * 20];
		int offset = 0;
		for (int i = 0; i < size; i++) {
			as = getArraySecurity();
			// Delete entries use the shorter LunSec4 record with its own type; others use the full
			// LunSecurity record.
			if (as.getPrincipalType() == ArraySecurity.PRNC_DELETE) {
				convertToLunSecurity(as, delSecData);
				delSecData.set(buff, offset);
			} else {
				convertToLunSecurity(as, lSecData);
				lSecData.set(buff, offset);
			}
			offset += 20;
		}
		// The whole table goes in one command; clear is passed through to the device.
		cArrayCmdExec.setLunSecurity(buff, clear, pword);
	}

        // inherited method from Array
	public void clearSecurityTable(String password)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "clearSecurityTable(********)");

		byte [] pword = password.getBytes();
		// A null buffer with clear set empties the device table.
		cArrayCmdExec.setLunSecurity(null, true, pword);
	}

        // inherited method from Array
	public void enableSecurity(String password, boolean on)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "enableSecurity(********, " + on + ")");

		byte [] pword = password.getBytes();
		// The enable flag travels as a single 20-byte record without clearing.
		CBridge.LunSec3 lSec3 = cBridge.new LunSec3();
		lSec3.Enable = on;
		byte[] buff = new byte[20];
		lSec3.set(buff, 0);
		cArrayCmdExec.setLunSecurity(buff, false, pword);
	}

	// inherited method from Array
	public String[] readFruIds() throws DeviceException, RemoteException {

		String[] fruIds = null;

		GTrace.trace(this, 4, "readFruIds()");
                try {

			// Collects the location strings of every disk in every enclosure, so readEnclosureInfo
			// must have run first.
			Vector allFruIds = new Vector();
			for (int i = 0; i < getArrayEnclosureCount(); i++) {
				ArrayEnclosure enclosure = getArrayEnclosure(i);
				int fruCount = enclosure.getDiskMechCount();
				for (int j = 0; j < fruCount; j++) {
					ArrayDiskMech disk = enclosure.getDiskMech(j);
					ArrayFruLocation fruLoc = disk.getSlot();
					GTrace.trace(this, 8, "readFruIds: readFruIds() " + fruLoc.getString());
					allFruIds.add(fruLoc.getString());
				}
			}
			allFruIds.trimToSize();
			// After trimToSize the capacity equals the number of disks collected.
			totalFruCount = allFruIds.capacity();
			fruIds = (String[])allFruIds.toArray(new String[0]);
                }
                catch (DeviceException d) {
			// On the tolerated sense code the method returns fruIds as it stands at that moment.
			if (d.getType() == 4) {
				ScsiException s = (ScsiException)d;
				if (s.getSC() == 5
				&& s.getASC() == 128 && s.getASCQ() == 3)
					return fruIds;
				else
					throw d;
                        }
                        else {
                        	throw d;
                        }
                }
		return fruIds;
	}

        // inherited method from Array
        public byte[] readDiskLogData(String fruId, int page, int maxLength)
		throws DeviceException, RemoteException {

                byte[] buff = null;
                try {
			// The FRU id string is parsed into a location, and recordDiagInfo reads the requested
			// page for it.
			CArrayFruLocation cFruLoc = new CArrayFruLocation(fruId);
			buff = recordDiagInfo(cFruLoc,page,1024);
		}
		catch (DeviceException d) {
			if (d.getType() == 4) {
				ScsiException s = (ScsiException)d;
				if (s.getSC() == 5
				&& s.getASC() == 128 && s.getASCQ() == 3)
					return buff;
				else
					throw d;
			}
			else {
				throw d;
			}
		}
		return buff;
	}

	// inherited method from Array
        public void setSecurityPassword( String oldPassword, String newReadPassword,
					  String newWritePassword)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"setSecurityPassword(********, ********, ********)");

		// Both new passwords must be non-null and 1 to 8 characters long.
		if ((newReadPassword ==null) || (newWritePassword == null)) {
			HandleException.throwException(2,
				1, null, "nullPassword");
		}
		int rpwordlen = newReadPassword.length();
		int wpwordlen = newWritePassword.length();
		if (rpwordlen < 1 || rpwordlen > 8 ||
		    wpwordlen < 1 || wpwordlen > 8) {
			HandleException.throwException(2,
				1, null, "invalidPassword");
		}
                byte[] oldpword = oldPassword.getBytes();
                byte[] newrpword = newReadPassword.getBytes();
                byte[] newwpword = newWritePassword.getBytes();
		CBridge.LunSec2 lSec2 = cBridge.new LunSec2();
		byte[] buff = new byte[20];
       		lSec2.GetListPassword = newrpword;
       		lSec2.SetListPassword = newwpword;
		lSec2.set(buff, 0);
		// The old password authorizes the change on the device.
		cArrayCmdExec.setLunSecurity(buff, false, oldpword);
		// The new read password is stored in the array's scratchpad under key lsp, where
		// readSecurityPassword finds it.
		writeKeyValue("lsp", new String(newrpword));
	}

	private void writeKeyValue(String key, String value)
		throws DeviceException, RemoteException {

		// Entries are stored as key:value lines, each ending in a newline.
		String keyValue = new String(key
			+ ":"
			+ value + "\n");
		byte [] scratch = cBridge.readScratch();
		// The first two bytes are a header, so text starts at offset 2.
		String current = new String(scratch, 2, scratch.length - 2);
		String newString = null;
		int scratchLength = 0;
		int startIndex = 0;
		int endIndex = 0;

		GTrace.trace(this, 4, "CArray:writeKeyValue - Top of");
		GTrace.trace(this, 4,
					"CArray:writeKeyValue - key: "
						+ key);

		// The used length of the text comes from the header bytes through CBitOps.getInt.
		scratchLength = CBitOps.getInt(scratch, 0, 7, 1, 0);
		if(scratchLength > 0) {
			startIndex = current.indexOf(key);
			// If the key exists, its line is replaced: for text "abc:1\nlsp:old\nxyz:2\n" and key
			// lsp, the prefix "abc:1\n", the new line and the remainder "xyz:2\n" are joined.
			if(startIndex != -1) {
				endIndex = current.indexOf("\n", startIndex);
				// A key with no newline after it means the stored text cannot be split into lines,
				// so the write is refused.
				if(endIndex <= startIndex) {
					GTrace.trace(this, 805306372,
								"Problem with reading the scratch pad.\n"
								+ "startIndex: "
								+ startIndex + "\n"
								+ "endIndex: "
								+ endIndex);
					throw new DeviceException(
								2,
								5,
								"writeKeyValue() scratchpad corrupted");
				}
				newString = current.substring(0, startIndex);
				newString = newString.concat(keyValue);
				// The remainder ends at the used length or string end, whichever is smaller;
				// Math.max keeps the range from going negative when that end lies before the
				// newline.
				newString = newString.concat(current.substring(endIndex + 1,
						Math.max(endIndex + 1, Math.min(scratchLength, current.length()))));
			} else {
				// A new key is appended after the used part of the text, dropping anything stored
				// beyond the used length.
				newString = current.substring(0, scratchLength);
				newString = newString.concat(keyValue);
			}
		}else{
			// An empty scratchpad gets just the new line.
			newString = keyValue;
		}

		GTrace.trace(this, 4,
					"newString length: "
						+ newString.length());

		cBridge.writeScratch(newString.getBytes());
	}

	private String readKeyValue(String key) throws DeviceException, RemoteException {

		byte [] scratch = cBridge.readScratch();
		// Reads the same key:value text that writeKeyValue stores, starting after the two header
		// bytes.
		String current = new String(scratch, 2, scratch.length - 2);
		String value = null;
		int scratchLength = 0;
		int startIndex = 0;
		int endIndex = 0;

		GTrace.trace(this, 4, "CArray:readKeyValue - Top of");
		GTrace.trace(this, 4,
					"CArray:readKeyValue - key: "
						+ key);

		scratchLength = CBitOps.getInt(scratch, 0, 7, 1, 0);
		if(scratchLength > 0) {
			// The value runs from just after the first colon following the key up to the next
			// newline; "lsp:abc\n" gives "abc", and a missing key, colon or newline gives null.
			if((startIndex = current.indexOf(key)) != -1) {
				startIndex = current.indexOf(":", startIndex);
				if(startIndex != -1) {
					if((endIndex = current.indexOf("\n", startIndex)) > startIndex) {
						value = current.substring(startIndex + 1, endIndex);
					} else {
						GTrace.trace(this, 805306372,
									"Problem reading the scratch pad.\n"
									+ "startIndex: "
									+ startIndex + "\n"
									+ "endIndex: "
									+ endIndex);
						return(value);
					}
				} else {
					GTrace.trace(this, 805306372,
								"key can't be found, this might be expected.\n"
								+ "startIndex: "
								+ startIndex + "\n"
								+ "endIndex: "
								+ endIndex);
					return(value);
				}
			}
		}

		GTrace.trace(this, 4,
					"value found: "
						+ (value != null));

		return(value);
	}

	public String readSecurityPassword() throws DeviceException, RemoteException {

		// When the scratchpad holds no lsp entry a fixed default password is returned.
		String pw = readKeyValue("lsp");

		GTrace.trace(this, 4, "CArray:readSecurityPassword - Top of");
		if (pw == null)
			pw = new String("AUTORAID");
		return pw;
	}

	private boolean readArrayInfo()
		throws DeviceException, RemoteException {

		// Cached data is reused while valid, so the identity getters issue no commands after the
		// first successful read.
		if(InqValid)
			return true;
		// vendor & proiduct IDs and Product Revision
		Inq0 = cBridge.new Inquiry0();
		// Placeholders are set first so any page whose inquiry fails with the tolerated code still
		// returns readable text.
		Inq0.VendorID	= new String("????");
		Inq0.ProdID	= new String("????");
		Inq0.ProdRev	= new String("????");
		Inq80 = cBridge.new Inquiry80();
		Inq80.ProdSer = new String("????");
		InqC1 = cBridge.new InquiryC1();
		// The node WWN comes from page C1 at capability 10 and above, from page 80 below; only
		// that one field gets a placeholder.
		if (cArrayCmdExec.getCapabilityLevel() >= 10)	{
			InqC1.NodeWWN = new String("????");
		} else {
			Inq80.NodeWWN = new String("????");
		}
		InqC0 = cBridge.new InquiryC0();
		InqC0.OriginatorNodeWWN = new String("????");			// server's nodeWWN
		InqC0.OriginatorPortWWN = new String("????");			// server's portWWN
		InqC0.ResponderNodeWWN = new String("????");
		InqC0.ResponderPortWWN = new String("????");
		// -1 marks numeric fields whose page was not read.
		InqC0.ContextPageLunID=-1;							// unique identifier of the LUN
		InqC0.ContextPageLunWWN = new String("????");		// unique WWN of the LUN
		InqC0.ContextPageRedundancyGroup = -1;				// LUN belongs to the RG owned by this controller
		InqC0.OptimalAccessController = -1;					// optimal controller for issuing the I/O

		InqE0 = cBridge.new InquiryE0();
		InqE0.ExtraFWRev	= new String("????");
		InqE0.MfgProdCode	= new String("????");
		Alias = cBridge.new SubSysName();
		Alias.SubSystemName	= new String("????");
		// Each inquiry has its own try, so one tolerated failure does not skip the remaining
		// pages; any other error propagates out of readArrayInfo.
		try {
			cArrayCmdExec.inquiry(Inq0);	// vendor & proiduct IDs and Product Revision
		} catch(DeviceException d) { handleSubsysState(d); }
		try {
			cArrayCmdExec.inquiry(Inq80);	//serial number
		} catch(DeviceException d) { handleSubsysState(d); }
		try {
			cArrayCmdExec.inquiry(InqC0);
		} catch(DeviceException d) { handleSubsysState(d); }
		if (cArrayCmdExec.getCapabilityLevel() >= 10) {
			try {
				cArrayCmdExec.inquiry(InqC1);	//node WWN
			} catch(DeviceException d) { handleSubsysState(d); }
		}
		try {
			cArrayCmdExec.inquiry(InqE0);	//FW Rev
		} catch(DeviceException d) { handleSubsysState(d); }
		try {
			cArrayCmdExec.readSubSysName(Alias); // sub system name
		} catch(DeviceException d) { handleSubsysState(d); }
		// Data is marked valid only when no tolerated failure has been seen.
		if(!sysStateError)
			InqValid = true;
		return true;
	}

        // inherited method from Array
        public String getVendorName()
        throws DeviceException, RemoteException {

		// Each identity getter first makes sure inquiry data is loaded.
		readArrayInfo();
		String vendorName = Inq0.VendorID;
		GTrace.trace(this, 4, "getVendorName("+vendorName+")");
		return vendorName;
	}

        public String getProductNumber()
        throws DeviceException, RemoteException {

		readArrayInfo();
		String productNumber = Inq0.ProdID.substring(0, Math.min(6, Inq0.ProdID.length())); // first six characters of the product ID ("????" when the inquiry failed)
		GTrace.trace(this, 4, "getProductNumber("+productNumber+")");
		return productNumber;
	}

        // inherited method from Array
        public String getProductRevision()
        throws DeviceException, RemoteException {

		readArrayInfo();
		String productRevision = Inq0.ProdRev;
		GTrace.trace(this, 4, "getProductRevision("+productRevision+")");
		return productRevision;
	}

	// inherited method from CDiskArray.java via Array
        public String getName()
        throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getName()");
		String name = new String();
		readArrayInfo();
		try {
			// The display name is looked up in a resource bundle keyed by the product number; a
			// product number of "????" from a failed inquiry is returned as is.
			ResourceBundle rb = ResourceBundle.getBundle("com.hp.HpPanDev.Array2001Obj.productnames");
			if(getProductNumber().equalsIgnoreCase("????")) { // Inquiry failed
				name = getProductNumber();
			} else { // otherwise continue
				name = rb.getString(getProductNumber());
			}
		} catch(MissingResourceException m) {
			// An empty key in the exception comes from the bundle itself missing; any other key
			// means the product number has no entry.
			if(m.getKey().equals("")) {
				HandleException.throwException(2,
					8, null, "missingResource");
			} else {
				HandleException.throwException(2,
					9, null, "invalidProdId");
			}
		}
        	return name;
	}

	// inherited method from Array
	public String getFirmwareVersion()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getFirmwareVersion()");
		readArrayInfo();
		// The firmware version is the extra revision field of page E0.
		return InqE0.ExtraFWRev;
	}

	public String getSerialNumber()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getSerialNumber()");
		readArrayInfo();
		return Inq80.ProdSer;
	}

        // inherited method from Array
	public String getUniqueName()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getUniqueName()");
		readArrayInfo();
		// Uses the same capability split as readArrayInfo so it returns the field that was
		// actually queried.
		if (cArrayCmdExec.getCapabilityLevel() >= 10)	{
			return InqC1.NodeWWN;
		} else {
			return Inq80.NodeWWN;
		}
	}

	// inherited method from Array
	public String getOriginatorNodeWWN()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getOriginatorNodeWWN()");
		readArrayInfo();
		return InqC0.OriginatorNodeWWN;
	}

	// inherited method from Array
	public String getOriginatorPortWWN()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getOriginatorPortWWN()");
		readArrayInfo();
		return InqC0.OriginatorPortWWN;
	}

	// inherited method from Array
	public String getResponderNodeWWN()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getResponderNodeWWN()");
		readArrayInfo();
		return InqC0.ResponderNodeWWN;
	}

	// inherited method from Array
	public String getResponderPortWWN()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getResponderPortWWN()");
		readArrayInfo();
		return InqC0.ResponderPortWWN;
	}


	// inherited method from Array
	public int getContextPageLunID()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getContextPageLunID()");
		readArrayInfo();
		// Same decoding as in readSecurityTable: bits 48 up, masked to 14 bits; 0x4005000000000000
		// gives 5, and the placeholder -1 gives 0x3fff.
		int result = (int)(InqC0.ContextPageLunID >> 48);
		result &= 0x3fff;
		return result;
	}

	// inherited method from Array
	public String getContextPageLunWWN()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getContextPageLunWWN()");
		readArrayInfo();
		return InqC0.ContextPageLunWWN;
	}

	// inherited method from Array
	public int getContextPageRedundancyGroup()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getContextPageRedundancyGroup()");
		readArrayInfo();
		return InqC0.ContextPageRedundancyGroup;
	}

	// inherited method from Array
	public int getOptimalAccessController()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getOptimalAccessController()");
		readArrayInfo();
		return InqC0.OptimalAccessController;
	}

	// inherited method from Array
	public String getWWNameNode()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getWWNameNode()");
		// The node WWN name is the unique name.
		return getUniqueName();
	}

	// inherited method from CDiskArray
	public String getCaption()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getCaption()");
		InqValid = false;						// force reread of SubSystemName
		readArrayInfo();
		return Alias.SubSystemName;
	}

	// inherited method from CDiskArray
	public void setCaption(String strCaption)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "setCaption(" + strCaption + ")");
		CBridge.SubSysName Name = cBridge.new SubSysName();
		Name.SubSystemName=strCaption;
		// The cache is not touched here; getCaption always rereads the name.
		cArrayCmdExec.nameSubSystem(Name);
	}

	// inherited method from Array
	public String getClassVersion()
		throws RemoteException {

		GTrace.trace(this, 4, "getClassVersion()");
		return "01.00";
	}

	public int getStatus()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getStatus()");
		// A fresh status read; on the tolerated sense code the state is still taken from the
		// partly updated object.
		CArrayStatus cgs = new CArrayStatus(cArrayCmdExec);
		try {
			cgs.updateStatus();
		}
		catch (DeviceException d) {
			if (d.getType() != 4)
				throw d;

			ScsiException s = (ScsiException)d;
			if (!(s.getSC() == 5
			&& s.getASC() == 128 && s.getASCQ() == 3))
				throw d;
		}
		int subSysState = cgs.getSubsysState();
		int sState;
		// Subsystem states collapse to 1 for ready, 3 for warnings, 2 for shutdown and start-up
		// states, 5 and 4 for the listed error groups, and 0 for anything else.
		switch (subSysState) {
		case ArrayStatus.SSS_READY:
			sState = 1;
			break;
		case ArrayStatus.SSS_WARNING:
		case ArrayStatus.SSS_SHUTDOWN_WARNING:
			sState = 3;
			break;
		case ArrayStatus.SSS_NOT_ENOUGH_DRIVES:
		case ArrayStatus.SSS_SHUTTING_DOWN:
		case ArrayStatus.SSS_SHUT_DOWN:
		case ArrayStatus.SSS_STARTING_UP:
			sState = 2;
			break;
		case ArrayStatus.SSS_NO_QUOROM:
		case ArrayStatus.SSS_NO_MAP:
		case ArrayStatus.SSS_NO_CODE:
		case ArrayStatus.SSS_MISMATCHED_CODE:
		case ArrayStatus.SSS_CONTROLLER_MISMATCH:
		case ArrayStatus.SSS_MEMORY_IMAGE_MISMATCH:
		case ArrayStatus.SSS_MIDPLANE_AUTO_REPAIR_FAILURE:
		case ArrayStatus.SSS_IMAGE_REPAIR_NEEDED:
		case ArrayStatus.SSS_NV_IDENTITY_STORAGE_FAILURE:
		case ArrayStatus.SSS_DUAL_CTRLR_COMMUNICATION_FAILURE:
			sState = 5;
			break;
		case ArrayStatus.SSS_DISK_FORMAT_MISMATCH:
		case ArrayStatus.SSS_MEMORY_CONFIGURATION_MISMATCH:
			sState= 4;
			break;
		default:
			sState = 0;
		}
		return sState;
	}

	public void readEvents() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "readEvents()");
		// Events are read and kept by CEvents; the next two methods read from what it holds.
		cEvents.readEvents();
	}


	public int getEventCount() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getEventCount()");
		return cEvents.getEventCount();
	}

	public Event getEvent(int eventIndex)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getEvent("+eventIndex+")");
		return cEvents.getEvent(eventIndex);
	}

        CLogging getCLogging() {
		GTrace.trace(this, 4, "getCLogging()");
		return cLogging;
	}

	// inherited method from Logging
	public void readLogEntries(Date date)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "readLogEntries(" + date + ")");

		cLogging.readLogEntries(date);
	}

	// inherited methods from Logging
	public void readLogEntries(Date date, int page)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "readLogEntries(" + date + ", "+ page+")");
		cLogging.readLogEntries(date, page);
	}

	public void readLogEntries(int seqNum, long timeStamp)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"readLogEntries(" + seqNum + ", " + timeStamp + ")");

        /**
         * If the readLogEntries is the first call by the agent, then the log
         * entries are to be collected from the last timeStamp and the sequence
         * number found in LogDB for this array
         */

		if(firstTimeLogCollection){
			// The caller's values are replaced with the last timestamp and sequence number the log
			// database holds for this array's unique name.
			timeStamp = findLastTimeStamp();
			seqNum  = findLastSequenceNumber();

			GTrace.trace(this, 4,
			"First time collection : readLogEntries(" + seqNum + ", " + timeStamp + ")");

		}
		cLogging.readLogEntries(seqNum, timeStamp);
		// The flag is cleared only after the read returns, so if it throws the next call uses the
		// database values again.
		firstTimeLogCollection = false;
	}


	private long findLastTimeStamp(){

		// -1 is returned when the server is unreachable or the lookup fails.
		long rv = -1;

		String hostName = null;

		try{
			InetAddress localhost = InetAddress.getLocalHost();
			hostName = localhost.getHostName();
		}catch(Exception e){
			// If the local host name cannot be found, "localhost" is used to locate the log
			// server.
			hostName = "localhost";
		}

		Log_DB_IF server = (Log_DB_IF) LogDBServerFactory.getLogDBServer(hostName);


		if ( server == null ) {
			GTrace.trace(this, 536872960,
					"Can't gain access to LogDBServer interface (server=null)");
			return rv;
		}
		try{
			// The unique name may issue inquiry commands through readArrayInfo.
			rv = server.findLastTimeStamp(getUniqueName());
		}catch(DeviceException de) {
			GTrace.trace(this, 536872960,
					"Device Exception : "+de);
			return rv;
		}catch(RemoteException re) {
			GTrace.trace(this, 536872960,
					"Remote Exception : "+re);
			return rv;
		}

		return rv;
	}

	private int findLastSequenceNumber(){

		// 0 is returned when the server is unreachable or the lookup fails.
		int rv = 0;

		String hostName = null;

		try{
			InetAddress localhost = InetAddress.getLocalHost();
			hostName = localhost.getHostName();
		}catch(Exception e){
			hostName = "localhost";
		}

		Log_DB_IF server = (Log_DB_IF) LogDBServerFactory.getLogDBServer(hostName);

		if ( server == null ) {
			GTrace.trace(this, 536872960,
					"Can't gain access to LogDBServer interface (server=null)");
			return rv;
		}
		try{
			rv = server.findLastSequenceNumber(getUniqueName());
		}catch(DeviceException de) {
			GTrace.trace(this, 536872960,
					"Device Exception : "+de);
			return rv;
		}catch(RemoteException re) {
			GTrace.trace(this, 536872960,
					"Remote Exception : "+re);
			return rv;
		}

		return rv;
	}


	// inherited method from Logging
	public int getLogEntryCount() throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getLogEntryCount()");
		// Entry counts and entries come from whatever CLogging holds from the last read.
		return cLogging.getLogEntryCount();
	}

        CEvents getCEvents() {
		GTrace.trace(this, 4, "getCEvents()");
		return cEvents;
	}
	
	// inherited method from Logging
	public LogEntry getLogEntry(int logIndex)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getLogEntry(" + logIndex + ")");

		return cLogging.getLogEntry(logIndex);
	}

	// inherited method from ArrayFwDownload
	public void readDownloadableFrus()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "readDownloadableFrus()");
		// Downloadable FRUs are read and held by CArrayFwDownload; the getters below read from it.
		cArrayFwDownload.readDownloadableFrus();
	}

	// inherited method from ArrayFwDownload
	public int getDownloadableFruCount()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getDownloadableFruCount()");
		return cArrayFwDownload.getDownloadableFruCount();
	}

	// inherited method from ArrayFwDownload
 	public void useFirmwareBuffer(int srcFRUIndex, int destFRUIndex)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "useFirmwareBuffer()");
		cArrayFwDownload.useFirmwareBuffer(srcFRUIndex, destFRUIndex);
	}

	// new inherited method from Array
	public ArrayComponent getArrayComponent( ArrayFruLocation slot)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getArrayComponent("+slot+")");
		if (cArrayEnclosure == null) {
			throw new DeviceException(2,
		        	2, "readEnclosureInfo() not performed");
		}
		// Same lazy map build as getFRUIdentifier, without the type check.
		if(compMap == null)
			populateComponentHashTable();
		
		String fruName = slot.getString();
		
		// Null when no component has that location string.
		return (ArrayComponent)compMap.get(fruName);
		
	}

	// new inherited method from Array
	public ArrayDownloadableFru getDownloadableFru(int FRUIndex)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getDownloadableFru("+FRUIndex+")");
		return cArrayFwDownload.getDownloadableFru(FRUIndex);
	}

        CBridge getCBridge() {
		GTrace.trace(this, 4, "getCBridge()");
		return cBridge;
	}

	CArrayCmdExec getCArrayCmdExec() {
		GTrace.trace(this, 4, "getCArrayCmdExec()");
                return cArrayCmdExec;
	}

	private void releaseLock(DeviceException d)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "releaseLock(" + d + ")");

		// Freeing the lock is attempted; the throw inside the try is caught together with any
		// error from the free, and the original exception is thrown once the free attempt is done.
		try {
			internaladvLock(LOP_FREE, LTY_PASS_THRU, true);
			throw d;
		}
		catch (DeviceException d1) { }
		throw d;
	}

	// new inherited method from Array
	public byte[] readControllerLog(int page, int maxLength, long lastSeqRead)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4,
			"readControllerLog(" + page + ", " + maxLength + ", " + lastSeqRead + ")");

		// At capability 14 pages 1 to 5 are allowed, at other levels 1 to 3.
		if (cArrayCmdExec.getCapabilityLevel() == 14) {
			if (page < 1 || page > 5) {
				HandleException.throwException(2,
					1, null, "invalidLogPage");
			}
		}
		else {					//all others
			if (page <1 || page > 3) {
				HandleException.throwException(2,
					1, null, "invalidLogPage");
			}
		}
		CBridge.DataLog dl = cBridge.new DataLog();
		// Unlike the two-argument form this one passes true and the last sequence number read, so
		// the device returns only newer entries.
		cArrayCmdExec.accessLog(page, true, lastSeqRead, false, dl);
		return dl.AccessLog;
	}

	// new inherited method from Array
	public ArrayFruLocation getArrayFruLocation(String fruName)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getArrayFruLocation(" + fruName + ")");
		// The location is parsed from its string form without checking the enclosure data.
		return new CArrayFruLocation(fruName);
	}

	// new inherited method from Array
	public void readFeatures()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "readFeatures()");
		CBridge.QueryFeaturesData[] qFeaturesData;
		try {
			// The whole feature table is rebuilt from the query; the tolerated sense code leaves
			// it empty.
			qFeaturesData = cArrayCmdExec.queryFeatures();
		}
		catch (DeviceException d) {
			if (d.getType() == 4) {
				ScsiException s = (ScsiException) d;
				if (s.getSC() == 5
				&& s.getASC() == 128 && s.getASCQ() == 3) {
					cArrayFeatureTable = new Vector();
					return;
				}
				else
					throw d;
			}
			else {
				throw d;
			}
		}

		int tableSize =	qFeaturesData.length;
		// One CArrayFeature per returned record, kept in device order.
		cArrayFeatureTable = new Vector(tableSize);
		for (int i = 0; i < tableSize; i++) {

			CBridge.QueryFeaturesData qfd = qFeaturesData[i];
			CArrayFeature temp = new CArrayFeature(qfd.feature,
				qfd.licenseKey, qfd.state);
			cArrayFeatureTable.addElement(temp);
		}
	}

	// new inherited method from Array
	public int getFeatureCount()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getFeatureCount()");
		// Works before readFeatures too, since the constructor starts with an empty table.
		return cArrayFeatureTable.size();
	}

	// new inherited method from Array
	public ArrayFeature getFeature(int i)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getFeature(" + i + ")");
		ArrayFeature temp = null;
		int count = cArrayFeatureTable.size();
		// Same index rules as the other tables, reported as emptyTable or invalidTableIndex.
		if (i >= 0 && i < count) {
			temp = (ArrayFeature)cArrayFeatureTable.elementAt(i);
		}
		else if (count == 0)
			HandleException.throwException(2,
				1, null, "emptyTable");
		else
			HandleException.throwException(2,
				1, null, "invalidTableIndex");
		return temp;
	}

	// new inherited method from Array
	public void setFeature(ArrayFeature f)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "setFeature(" + f + ")");
		CBridge.QueryFeaturesData feature = cBridge.new QueryFeaturesData();

		// Only the feature string and key are sent; the feature's state is not.
		feature.feature	= f.getFeatureString();
		feature.licenseKey	= f.getKey();
		cArrayCmdExec.modifyFeatures(feature);
	}

	// new inherited method from Array
	public void readHostPortBehavior()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "readHostPortBehavior()");
		CBridge.BehaviorData hpbData = cBridge.new BehaviorData();
		int tableSize;
		try {
			// Code 254 with a null host fills hpbData with the device's whole behavior table.
			cArrayCmdExec.setHostBehavior(hpbData, null, 254);
		}
		catch (DeviceException d) {
			if (d.getType() == 4) {
				ScsiException s = (ScsiException) d;
				if (s.getSC() == 5
				&& s.getASC() == 128 && s.getASCQ() == 3) {
					cArrayHostPortBehaviorTable = new Hashtable(256);
					return;
				}
				else
					throw d;
			}
			else {
				throw d;
			}
		}

		tableSize = hpbData.behaviorDataBuf.length;
		// The table is replaced, so local edits not yet written are lost.
		cArrayHostPortBehaviorTable = new Hashtable(256);
		for (int i = 0; i < tableSize; i++) {

			CBridge.OneTableEntry hpb= hpbData.behaviorDataBuf[i];
			// Device codes are converted to client codes for the current capability level; at
			// level 9 or above device code 0 becomes client code 16.
			hpb.behaviorCode = convertHpbFromCBridgeToClient(hpb.behaviorCode);
			CArrayHostPortBehavior temp = new CArrayHostPortBehavior(
				hpb.hostID, hpb.behaviorCode);
			cArrayHostPortBehaviorTable.put(temp.getHostId(), temp);
		}
	}

	// new inherited method from Array
	public void clearHostPortTable()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "clearHostPortTable()");
		CBridge.BehaviorData hpbData = cBridge.new BehaviorData();
		int tableSize;
		CBridge.OneTableEntry hpb;
		ArrayHostPortBehavior temp;
		try {
			// Reads the device table into the temp table, then removes every listed host id on the
			// device; the main local table is left as it was.
			cArrayCmdExec.setHostBehavior(hpbData, null, 254);
		}
		catch (DeviceException d) {
			if (d.getType() == 4) {
				ScsiException s = (ScsiException) d;
				if (s.getSC() == 5
				&& s.getASC() == 128 && s.getASCQ() == 3) {
					cArrayHostPortBehaviorTempTable = new Hashtable(256);
					return;
				}
				else
					throw d;
			}
			else {
				throw d;
			}
		}

		tableSize = hpbData.behaviorDataBuf.length;
		cArrayHostPortBehaviorTempTable	= new Hashtable(256);
		for (int i = 0; i < tableSize; i++) {

			hpb= hpbData.behaviorDataBuf[i];
			hpb.behaviorCode = convertHpbFromCBridgeToClient(hpb.behaviorCode);
			temp = new CArrayHostPortBehavior(hpb.hostID, hpb.behaviorCode);
			cArrayHostPortBehaviorTempTable.put(temp.getHostId(), temp);
		}
		temp= null;
		// Each host id read back gets its own delete command.
		Iterator hpbtti = cArrayHostPortBehaviorTempTable.values().iterator();
		while(hpbtti.hasNext()){
			temp = (ArrayHostPortBehavior)hpbtti.next();
			deleteHostPortId(temp.getHostId());
		}
	}

	// new inherited method from Array
	public void emptyHostPortTable()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "emptyHostPortTable()");
		// Only local state is cleared: pending behaviors and pending deletes are both dropped, and
		// the device is not contacted.
		cArrayHostPortBehaviorTable.clear();
		cArrayHostPortBehaviorDeleteTable.clear();
	}

	// new inherited method from Array
	public boolean deleteHostPortBehavior(ArrayHostPortBehavior b)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "deleteHostPortBehavior()");
		// The host id is queued for deletion even if it was not in the main table; the result
		// tells whether it was.
		cArrayHostPortBehaviorDeleteTable.put(b.getHostId(), b);
		return (cArrayHostPortBehaviorTable.remove(b.getHostId()) != null);
	}

	// new inherited method from Array
	public int getHostPortBehaviorCount()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getHostPortBehaviorCount()");
		return cArrayHostPortBehaviorTable.size();
	}

	// new inherited method from Array
	public ArrayHostPortBehavior getHostPortBehavior(int i)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getHostPortBehavior(" + i + ")");

		ArrayHostPortBehavior temp = null;
		// Entries have no index of their own, so the i-th one is found by walking the values
		// iterator.
		int count = cArrayHostPortBehaviorTable.size();
		if (i >= 0 && i < count) {
			Iterator hpbti = cArrayHostPortBehaviorTable.values().iterator();
			int j = -1;
			// i = 2 takes three next() calls; the order is the Hashtable's iteration order and
			// stays stable only while the table is unchanged.
			while (j < i) {
				temp = (ArrayHostPortBehavior)hpbti.next();
				j++;
			}
		}
		else if (count == 0)
			HandleException.throwException(2,
				1, null, "emptyTable");
		else
			HandleException.throwException(2,
				1, null, "invalidTableIndex");
		return temp;
	}

	// new inherited method from Array
	public void setHostPortBehavior(ArrayHostPortBehavior b)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "setHostPortBehavior(" + b + ")");
		// An entry with the same host id is replaced.
		cArrayHostPortBehaviorTable.put(b.getHostId(), b);
	}


	// new inherited method from Array
	public void writeHostPortTable()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "writeHostPortTable()");
		ArrayHostPortBehavior temp = null;
		// Deletes are sent before the remaining entries, so a host deleted and then set again ends
		// up set on the device.
		Iterator hpbdti = cArrayHostPortBehaviorDeleteTable.values().iterator();
		while(hpbdti.hasNext()){
			temp = (ArrayHostPortBehavior)hpbdti.next();
			deleteHostPortId(temp.getHostId());
		}

		// The delete queue is emptied before the set commands, even if a later set fails.
		cArrayHostPortBehaviorDeleteTable.clear();
		int hpbCode = 0;
		CBridge.BehaviorData hpbData = cBridge.new BehaviorData();
		Iterator hpbti = cArrayHostPortBehaviorTable.values().iterator();
		while(hpbti.hasNext()){
			temp = (ArrayHostPortBehavior)hpbti.next();
			hpbCode = temp.getBehaviorCode();
			// Client codes are turned back into device codes for the current capability level
			// before sending.
			hpbCode = convertHpbFromClientToCBridge(hpbCode);
			cArrayCmdExec.setHostBehavior(hpbData, temp.getHostId(), hpbCode);
		}
	}

	// new inherited method from Array
	public void deleteHostPortId(String nodeWWN)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "deleteHostPortId(" + nodeWWN + ")");
		CBridge.BehaviorData hpbData = cBridge.new BehaviorData();
		// Code 255 for the given node WWN removes that host's entry on the device.
		cArrayCmdExec.setHostBehavior(hpbData, nodeWWN, 255);
	}

	// new inherited method from Array
	public String getMfgProductCode()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getMfgProductCode()");
		readArrayInfo();
		return InqE0.MfgProdCode;
	}

	// new inherited method from Array
	public void setRealTimeClock(Calendar rtc)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "setRealTimeClock()");
		cArrayCmdExec.setRealTimeClock(rtc);
	}

	// new inherited method from Array
	public Calendar getRealTimeClock()
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getRealTimeClock()");
		return cArrayCmdExec.getRealTimeClock();
	}

	// new inherited method from Array
	public byte[] diagPassThru(ArrayFruLocation fru, byte[] cdb, short direction, int length, byte[] data)
		throws DeviceException, RemoteException {

		int loopPair = 0;
		int enclosureId = 0;
		int slot = 0;

		byte[] buff = null;
		loopPair = fru.getLoopId();
		enclosureId = fru.getEnclosureId();
		slot = fru.getSlotId();
		// the local node is addressed directly instead of through CBridge.doPT()
		if(loopPair == CArrayFruLocation.MAIN_ENCLOSURE_LOOP_PAIR && enclosureId == CArrayFruLocation.ENCLOSURE_ID &&
			(slot == 0x00 || slot == 0x01)) {
			// Slots 0 and 1 of the main enclosure on the main loop pair are addressed directly
			// with sendDiagCmd.
			buff = cArrayCmdExec.sendDiagCmd(cdb, direction, length, data);
			return buff;
		}

		// Every other location goes through the bridge pass-through with its loop, enclosure and
		// slot.
		buff = cBridge.doPT(cdb, direction, loopPair, enclosureId, slot, length, data);
		return buff;
	}

	private void convertToLunSecurity(ArraySecurity s, CBridge.LunSecurity lunSec)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "convertToLunSecurity(" + s + ", " + lunSec + ")");
		// Principal type is stored one lower, undoing the +1 in readSecurityTable.
		lunSec.SecType = s.getPrincipalType() - 1;
		lunSec.NodeWWN = s.getNodeWWN();
		lunSec.LunId = buildLunNo(s.getLunID());
		if (s.getRight(ArraySecurity.SRT_CONFIG)) {
			lunSec.Config = true;
		} else {
			lunSec.Config = false;
		}
		// Rights are checked in this order, so write wins over none, read and visible; if none is
		// set, LunPermissions keeps the value already in the object, which writeSecurityTable
		// reuses for each record.
		if (s.getRight(ArraySecurity.SRT_WRITE)) {
			lunSec.LunPermissions = 3;
		} else if (s.getRight(ArraySecurity.SRT_NONE)) {
			lunSec.LunPermissions = 0;
		} else if (s.getRight(ArraySecurity.SRT_READ)) {
			lunSec.LunPermissions = 2;
		} else if (s.getRight(ArraySecurity.SRT_VISIBLE)) {
			lunSec.LunPermissions = 1;
		}
		// PClass is always sent as 0.
		lunSec.PClass = 0;
	}

	private void convertToLunSecurity(ArraySecurity s, CBridge.LunSec4 lunSec)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "convertToLunSecurity(" + s + ", " + lunSec + ")");
		// Delete records carry only type 4, node WWN and LUN.
		lunSec.SecType = 4;
		lunSec.NodeWWN = s.getNodeWWN();
		lunSec.LunId = buildLunNo(s.getLunID());
	}


	private void handleSubsysState(DeviceException d)
		throws DeviceException, RemoteException {
	
		// The tolerated sense code flags the subsystem state and marks inquiry data invalid; any
		// other exception propagates.
		if (d.getType() == 4) {
			ScsiException s = (ScsiException) d;
			if (s.getSC() == 5
			&& s.getASC() == 128 && s.getASCQ() == 3) {
				sysStateError = true;
				InqValid = false;
				return;
			}
			else
				throw d;
		}
		else {
			throw d;
		}
	}


	// new inherited method from Array
	public boolean isSupported(int feature)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "isSupported() feature: " +
				feature);
		boolean returnValue = false;

		boolean isCassini = false;
		boolean isCronus = false;

		boolean is_7100_7400 = false;
		boolean is_7110_7410 = false;

		String productID = null;

		int capabilityLevel = 0;
		int subSysType = 0;

		// The product number and capability level drive the answers; the product number may run
		// inquiries first.
		productID = getProductNumber();
		capabilityLevel = cArrayCmdExec.getCapabilityLevel();

		// Product numbers fall into two groups used by features 6, 10, 13, 14, 19 and 20.
		if(productID.equals("A6188A") || productID.equals("A6189A")) {
			is_7100_7400 = true;
		}else {
			is_7100_7400 = false;
		}

		if(productID.equals("A6189B") || productID.equals("A7293A") ||
				productID.equals("A6218A")) {
			is_7110_7410 = true;
		}else {
			is_7110_7410 = false;
		}

		GTrace.trace(this, 4, "is_7100_7400: " +
			is_7100_7400);
		GTrace.trace(this, 4, "is_7110_7410: " +
			is_7110_7410);

		// An unknown subsystem type throws before any feature is checked.
		subSysType = cArrayCmdExec.getSubSysType();
		if(subSysType == STI_CASSINI) {
				isCassini = true;
		} else if(subSysType == STI_CRONUS) {
				isCronus = true;
		} else {
			throw new DeviceException(2,
		        11, "Unknown Enclosure " +
				 	    "Type");
		}

		// Each feature needs a minimum capability level, some also a product group; for feature 6
		// at level 14 a first-group product passes while a second-group product needs 15.
		switch(feature) {
			case 0:
			case 18:
				if(capabilityLevel >= 5) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 1:
				if(capabilityLevel >= 5) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 2:
				if(capabilityLevel >= 5) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 3:
				if(capabilityLevel >= 6) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 4:
			case 5:
				returnValue = true;
				break;

			case 6:
				//7100 or 7400
				if(capabilityLevel >= 13 && is_7100_7400) {
					returnValue = true;

				//7110 or 7410
				}else if(capabilityLevel >= 15 && is_7110_7410) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 7:
				if(capabilityLevel >= 5) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 8:
				if(capabilityLevel >= 7) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 9:
				if(capabilityLevel >= 5) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 10:
				//7100 or 7400
				if(capabilityLevel >= 12 && is_7100_7400) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 11:
				if(capabilityLevel >= 11) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 12:
				// Level 99 is the threshold for feature 12.
				if(capabilityLevel >= 99) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 13:
				//7110 or 7410
				if(capabilityLevel >= 14 && is_7110_7410) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 14:
				//7110 or 7410
				if(capabilityLevel >= 13 && is_7110_7410) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 15:
				if(capabilityLevel >= 12) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 16:
				if(capabilityLevel >= 11) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			case 17:
				if(capabilityLevel >= 12) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			// Features 19 and 20 need level 16 for the second group or 14 for the first.
			case 19:
			case 20:
				//7110 or 7410
				if(capabilityLevel >= 16 && is_7110_7410) {
					returnValue = true;

				//7100 or 7400
				}else if(capabilityLevel >= 14 && is_7100_7400) {
					returnValue = true;
				}else {
					returnValue = false;
				}
				break;

			// Any feature number not listed returns false.
			default:
				break;
		}
		return returnValue;
	}

	// new inherited method from Array
	public int getFeatureType(int feature)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getFeatureType() feature: " +
				feature);
		// Every feature is reported as type 1.
		int type = 1;
		return type;
	}

	// new inherited method from Array
	public int[] getFeatureList(int feature)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "getFeatureList(" + feature + ")");
		int[] list = null;

		boolean isCassini = false;
		boolean isCronus = false;

		int capabilityLevel = 0;
		int subSysType = 0;

		// Lists depend on the capability level; an unknown subsystem type throws as in
		// isSupported.
		capabilityLevel = cArrayCmdExec.getCapabilityLevel();

		subSysType = cArrayCmdExec.getSubSysType();
		if(subSysType == STI_CASSINI) {
				isCassini = true;
		} else if(subSysType == STI_CRONUS) {
				isCronus = true;
		} else {
			throw new DeviceException(2,
		        11, "Unknown Enclosure " +
				 	    "Type");
		}

		switch(feature) {
			case 0:
				// Feature 0 lists 0 and 255 at level 4 or below, with 1 and 2 added above.
				if(capabilityLevel <= 4) {
					list = new int[2];
					list[0] = 0;
					list[1] = 255;
				}else {
					list = new int[4];
					list[0] = 0;
					list[1] = 1;
					list[2] = 2;
					list[3] = 255;
				}

				break;

			case 1:
				list = new int[2];
				list[0] = 0;
				list[1] = 1;
				break;

			// Feature 4 grows with level: 1 and 2 up to 4, 5 to 9 up to 7, 5 to 12 at 8, and 16
			// followed by 5 to 15 from 9.
			case 4:
				if(capabilityLevel <= 4) {
					list = new int[2];
					list[0] = 1;
					list[1] = 2;
				}else if(capabilityLevel > 4 && capabilityLevel < 8) {
					list = new int[5];
					list[0] = 5;
					list[1] = 6;
					list[2] = 7;
					list[3] = 8;
					list[4] = 9;
				}else if(capabilityLevel == 8) {
					list = new int[8];
					list[0] = 5;
					list[1] = 6;
					list[2] = 7;
					list[3] = 8;
					list[4] = 9;
					list[5] = 10;
					list[6] = 11;
					list[7] = 12;
				}else if(capabilityLevel >= 9) {
					list = new int[12];
					list[0] = 16;
					list[1] = 5;
					list[2] = 6;
					list[3] = 7;
					list[4] = 8;
					list[5] = 9;
					list[6] = 10;
					list[7] = 11;
					list[8] = 12;
					list[9] = 13;
					list[10] = 14;
					list[11] = 15;
				}
				break;

			// Feature 5 drops value 0 from level 6 on.
			case 5:
				if(capabilityLevel >= 6) {
					list = new int[3];
					list[0] = 1;
					list[1] = 2;
					list[2] = 4;
				}else {
					list = new int[4];
					list[0] = 0;
					list[1] = 1;
					list[2] = 2;
					list[3] = 4;
				}
				break;

		// Below level 12 feature 10 has no list and null is returned.
		case 10:
			if(capabilityLevel >= 12) {
				list = new int[2];
				list[0] = 1;
				list[1] = 2;
			}
			break;

		// Features without a case return null.
		default:
			list = null;
			break;
		}
		return list;
	}

	// new inherited method from Array
        public void sendIdentifyCmd(ArrayFruLocation fru, boolean blink)
		throws DeviceException, RemoteException {

		GTrace.trace(this, 4, "sendIdentifyCmd()");
		// Blink control needs capability level 5 or above.
		if(cArrayCmdExec.getCapabilityLevel() < 5) {
			throw new DeviceException(2,
		        11,
				 	    "Identify Command not supported.");
		}
                cArrayCmdExec.identify(fru.getLoopId(), fru.getEnclosureId(),
			fru.getSlotId(), blink);
	}

	// new inherited method from Array
	public int convertHpbFromClientToCBridge(int behaviorCode)
		throws DeviceException, RemoteException {

		// Maps client behavior codes to device codes by capability level; codes not listed for
		// that level become 0.
		int newCode = 0;
		int capabilityLevel = cArrayCmdExec.getCapabilityLevel();
		// Up to level 4, client 1 stays 1 and both 2 and 3 become 2.
		if(capabilityLevel <= 4) {
			switch (behaviorCode) {
			case 1:
				newCode = 1;
				break;
			case 2:
				//Fall through
			case 3:
				newCode = 2;
				break;
			default:
				newCode = 0;
				break;
			}

		}else if(capabilityLevel > 4 && capabilityLevel < 9) {
			// Levels 5 to 8 map client 5 to 12 onto device 1 to 8; at level 7, client 5 becomes 1.
			switch (behaviorCode) {
			case 5:
				newCode = 1;
				break;
			case 6:
				newCode = 2;
				break;
			case 7:
				newCode = 3;
				break;
			case 8:
				newCode = 4;
				break;
			case 9:
				newCode = 5;
				break;
			case 10:
				newCode = 6;
				break;
			case 11:
				newCode = 7;
				break;
			case 12:
				newCode = 8;
				break;
			default:
				newCode = 0;
				break;
			}

		}else if(capabilityLevel >= 9) {
			// From level 9 client 13 to 15 are added as 9 to 11, and client 16 becomes 0.
			switch (behaviorCode) {
			case 5:
				newCode = 1;
				break;
			case 6:
				newCode = 2;
				break;
			case 7:
				newCode = 3;
				break;
			case 8:
				newCode = 4;
				break;
			case 9:
				newCode = 5;
				break;
			case 10:
				newCode = 6;
				break;
			case 11:
				newCode = 7;
				break;
			case 12:
				newCode = 8;
				break;
			case 13:
				newCode = 9;
				break;
			case 14:
				newCode = 10;
				break;
			case 15:
				newCode = 11;
				break;
			case 16:
				newCode = 0;
				break;
			default:
				newCode = 0;
				break;
			}
		}

		return newCode;
	}

	// new inherited method from Array
	public int convertHpbFromCBridgeToClient(int behaviorCode)
		throws DeviceException, RemoteException {

		// Reverse of the client-to-device map; device codes not listed for the level become -1.
		int newCode = 0;
		int capabilityLevel = cArrayCmdExec.getCapabilityLevel();
		if(capabilityLevel <= 4) {
			switch (behaviorCode) {
			case 1:
				newCode = 1;
				break;
			case 2:
				newCode = 2;
				break;
			default:
				newCode = -1;
				break;
			}

		}else if(capabilityLevel > 4 && capabilityLevel < 9) {
			switch (behaviorCode) {
			case 1:
				newCode = 5;
				break;
			case 2:
				newCode = 6;
				break;
			case 3:
				newCode = 7;
				break;
			case 4:
				newCode = 8;
				break;
			case 5:
				newCode = 9;
				break;
			case 6:
				newCode = 10;
				break;
			case 7:
				newCode = 11;
				break;
			case 8:
				newCode = 12;
				break;
			default:
				newCode = -1;
				break;
			}

		}else if(capabilityLevel >= 9) {
			// From level 9 device 0 maps to client 16, so a round trip of 16 gives 16 again.
			switch (behaviorCode) {
			case 0:
				newCode = 16;
				break;
			case 1:
				newCode = 5;
				break;
			case 2:
				newCode = 6;
				break;
			case 3:
				newCode = 7;
				break;
			case 4:
				newCode = 8;
				break;
			case 5:
				newCode = 9;
				break;
			case 6:
				newCode = 10;
				break;
			case 7:
				newCode = 11;
				break;
			case 8:
				newCode = 12;
				break;
			case 9:
				newCode = 13;
				break;
			case 10:
				newCode = 14;
				break;
			case 11:
				newCode = 15;
				break;
			default:
				newCode = -1;
				break;
			}
		}
		return newCode;
	}

	public String getConcatenatedName() throws RemoteException, DeviceException {

		// Built once; later changes in inquiry data do not update it.
		if(concatenatedName == null) {
		concatenatedName = getVendorName()
			+ getProductNumber()
			+ getSerialNumber();
		}

		return concatenatedName;
	}

 	public String getSysObjID() throws RemoteException, DeviceException {

		// re-read the contact info
		contactInfo.reReadFile();

		// The contact file is reread on each call; the listed product numbers get fixed
		// identifiers, others the configured VASysObjID or its default.
		if (getProductNumber().startsWith("A6188A")){
			return "1.3.6.1.4.1.11.10.2.1.13.1";
		}
		if (getProductNumber().startsWith("A6189A")){
			return "1.3.6.1.4.1.11.10.2.1.13.2";
		}
		if (getProductNumber().startsWith("A6218A")){
			return "1.3.6.1.4.1.11.10.2.1.13.5";
		}
		if (getProductNumber().startsWith("A7293A") || getProductNumber().startsWith("A6189B")){
			return "1.3.6.1.4.1.11.10.2.1.13.6";
		}

		return contactInfo.getKeyValue("VASysObjID","1.3.6.1.4.1.11.10.2.1.13");
	}

	public String getManagementURLIcon() throws RemoteException, DeviceException {
		return contactInfo.getKeyValue("VAManagementURLIcon","");
	}

	public String getManagementURL() throws RemoteException, DeviceException {
		// A key suffixed with this array's concatenated name takes precedence; the generic key is
		// used when that is empty.
		String rslt = contactInfo.getKeyValue("VAManagementURL_"+ getConcatenatedName(),"");
		if(rslt.equals("")) {
			rslt = contactInfo.getKeyValue("VAManagementURL","");
		}

		return rslt;
	}


	public String getManagementURLLabel() throws RemoteException, DeviceException {
		return contactInfo.getKeyValue("VAManagementURLLabel","");
	}


	public String getHardwareVersion() throws RemoteException, DeviceException {
		return getProductRevision();
	}


	public String getAssetNumber() throws RemoteException, DeviceException {
		// Same per-array then generic lookup as the management URL.
		String rslt = contactInfo.getKeyValue("VAAssetNumber_"+ getConcatenatedName(),"");
		if(rslt.equals("")) {
			rslt = contactInfo.getKeyValue("VAAssetNumber","");
		}

		return rslt;
	}


	public String getContactPerson() throws RemoteException, DeviceException {
		return contactInfo.getKeyValue("VAContactPerson","");
	}


	public String getContactPhone() throws RemoteException, DeviceException {
		return contactInfo.getKeyValue("VAContactPhone","");
	}


	public String getContactEmail() throws RemoteException, DeviceException {
		return contactInfo.getKeyValue("VAContactEmail","");
	}


	public String getContactPagerNumber() throws RemoteException, DeviceException {
		return contactInfo.getKeyValue("VAContactPagerNumber","");
	}


	public String getDeviceLocation() throws RemoteException, DeviceException {
		// Per-array location first, generic location second.
		String rslt = contactInfo.getKeyValue("VADeviceLocation_"+ getConcatenatedName(),"");
		if(rslt.equals("")) {
			rslt = contactInfo.getKeyValue("VADeviceLocation","");
		}

		return rslt;
	}


	public String getRackID() throws RemoteException, DeviceException {
		// Per-array rack id first, generic rack id second.
		String rslt = contactInfo.getKeyValue("VARackID_"+ getConcatenatedName(),"");
		if(rslt.equals("")) {
			rslt = contactInfo.getKeyValue("VARackID","");
		}

		return rslt;
	}


	public String getRackPosition() throws RemoteException, DeviceException {
		// Per-array rack position first, generic rack position second.
		String rslt = contactInfo.getKeyValue("VARackPosition_"+ getConcatenatedName(),"");
		if(rslt.equals("")) {
			rslt = contactInfo.getKeyValue("VARackPosition","");
		}

		return rslt;
	}


	public static void main(String args[])
	{
		String strHost = null;
		String strPath = null;
		// Expects the last argument as host:path; with no arguments it prints usage and exits.
		if( args.length  == 0 )
		{
			System.out.println("\n Usage: <script> Host:DevicePath");
			System.exit(0);
		}

		String  devId = args[args.length - 1];
		// Tokens are taken in pairs, so with more than one pair the last wins, and an odd token
		// count fails in nextToken and lands in the catch below.
		StringTokenizer st = new StringTokenizer(devId, ":");
		while (st.hasMoreTokens())
		{
			strHost = st.nextToken();
			strPath = st.nextToken();
		}

		try
		{
			// 1. Create a CTarget object
			CTarget target = new CTarget("SCSI", strPath, strHost);

			// 2. Create Array's RMI Object
			CArray dev = new CArray(target);

			// 3. Display CTarget details
			System.out.println( "Hostname:           " + target.getHostname(0));
			// Shows the host and path stored in the new target.
			System.out.println( "Device path:        " + target.getHwAddress(0));

			//4. Invoke some methods on the Array Device Object
			dev.open();
			// Each getter below issues device commands or contact-file lookups as needed.
			System.out.println( "Product Name:       " + dev.getName());
			System.out.println( "VendorID:           " + dev.getVendorName());
			System.out.println( "ProductID:          " + dev.getProductNumber());
			System.out.println( "Firmware version:   " + dev.getFirmwareVersion());
			System.out.println( "Product revision:   " + dev.getProductRevision());
			System.out.println( "Serial number:      " + dev.getSerialNumber());
			System.out.println( "Node WWN:           " + dev.getWWNameNode());
			System.out.println( "Unique Name:        " + dev.getUniqueName());
			System.out.println( "Alias:              " + dev.getCaption());
			System.out.println( "Overall Status:     " + dev.getStatus());

			System.out.println( "ConcatenatedName:   " + dev.getConcatenatedName());
			System.out.println( "SystemObjID:        " + dev.getSysObjID());
			System.out.println( "ManagementURLIcon:  " + dev.getManagementURLIcon());
			System.out.println( "ManagementURL:      " + dev.getManagementURL());
			System.out.println( "ManagementURLLabel: " + dev.getManagementURLLabel());
			System.out.println( "HardwareVersion:    " + dev.getHardwareVersion());
			System.out.println( "AssetNumber:        " + dev.getAssetNumber());
			System.out.println( "ContactPerson:      " + dev.getContactPerson());
			System.out.println( "ContactPhone:       " + dev.getContactPhone());
			System.out.println( "ContactEmail:       " + dev.getContactEmail());
			System.out.println( "ContactPagerNumber: " + dev.getContactPagerNumber());
			System.out.println( "DeviceLocation:     " + dev.getDeviceLocation());
			System.out.println( "RackID:             " + dev.getRackID());
			System.out.println( "RackPosition:       " + dev.getRackPosition());

			// The device is closed only after every query succeeded; an exception skips straight
			// to the catch.
			dev.close();
			System.out.println("Exit Array RMI reference to ServerObj");
		}
		catch(Exception e)
		{
			System.out.println("Array Manager Main: Failed to Start");
			e.printStackTrace();
		}
		// The process always ends with status 0, even after a failure.
		System.exit(0);	
	}
}
