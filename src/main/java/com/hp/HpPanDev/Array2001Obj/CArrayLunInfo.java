/*
 * A remote, read-only copy of one LUN's characteristics taken from a CBridge.OneLunChar record
 * when the object is built. Block counts are turned into bytes at construction by multiplying by
 * BlockLength (512), and the getters then return the stored fields, each after a level-4 trace.
 * The LUN id and parent id are taken from bits 48 to 61 of the stored 64-bit values.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class CArrayLunInfo extends UnicastRemoteObject implements ArrayLunInfo {
	CBridge cBridge;

	public CArrayLunInfo(CBridge.OneLunChar TempLun) throws DeviceException,
			RemoteException {
		GTrace.trace(this, 4, "CArrayLunInfo(" + TempLun + ")");
		LUNid = TempLun.LUNid;
		// Converts the block count to bytes; for example, 2048 blocks become 1048576 bytes.
		Capacity = TempLun.Capacity * BlockLength;
		ParentLUN = TempLun.ParentLUN;
		LunWWN = TempLun.LunWWN;
		Configuration = TempLun.Configuration;
		SnapCount = TempLun.SnapCount;
		Attached = TempLun.Attached;
		State = TempLun.State;
		// Sums both allocation counts before scaling, so 100 plus 50 blocks give 76800 bytes.
		allocSpace = BlockLength
				* (TempLun.raid1Allocation + TempLun.raid6Allocation);
		redundancyGroup = TempLun.redundancyGroup;
	}

	/**
	 * Extracts the LUN ID from the position: 0x0<b><i>xyz</i></b>-XXXXXXXXXXXX
	 * 
	 * @see ArrayLunInfo#getLunID()
	 **/
	public int getLunID() throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "getLunID()");
		// For example, 0x0123456789ABCDEF shifted right by 48 gives 0x0123, and the mask keeps 14
		// bits, returning 291.
		int Result = (int) (LUNid >> 48);
		Result &= 0x3FFF;
		return Result;
	}

	public long getCapacity() throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "getCapacity()");
		return Capacity;
	}

	public String getWWN() throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "getWWN()");
		return LunWWN;
	}

	public boolean getAttached() throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "getAttached()");
		return Attached;
	}

	public boolean getActive() throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "getActive()");
		return State;
	}

	/**
	 * If this LUN is a snapshot, extracts the LUN ID from the position:
	 * 0x0<b><i>xyz</i></b>-XXXXXXXXXXXX of the parent.
	 * 
	 * @see ArrayLunInfo#getParentLunID()
	 **/
	public int getParentLunID() throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "getParentLunID()");
		// The shift keeps the sign, so a ParentLUN of -1 gives -1 here and 0x3FFF, that is 16383,
		// after the mask, which is what a non-snapshot LUN returns.
		int Result = (int) (ParentLUN >> 48);
		Result &= 0x3FFF;
		return Result;
	}

	public long getGenerationNumber() {
		GTrace.trace(this, 4, "getGenerationNumber()");
		return Configuration;
	}

	public int getNumberOfSnapshots() throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "getNumberOfSnapshots()");
		return SnapCount;
	}

	public boolean getIsSnapshot() {
		GTrace.trace(this, 4, "getIsSnapshot()");
		// A ParentLUN of -1 marks a LUN with no parent; any other value counts as a snapshot.
		if (ParentLUN == -1)
			return false;
		else
			return true;
	}

	/**
	 * this actually notes allocated space on physical devices (includes raid 6
	 * parity)
	 */
	public long getAllocatedSpace() throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "getAllocatedSpace()");
		return allocSpace;
	}

	/**
	 * Returns the redundancy group this LUN is in
	 * 
	 * @see ArrayLunInfo#getRedundancyGroup()
	 **/
	public int getRedundancyGroup() throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "getRedundancyGroup(" + redundancyGroup + ")");
		return redundancyGroup;
	}

	/*
	 * size of a block in bytes
	 */
	private static final int BlockLength = 0x200;
	/*
	 * common area
	 */
	private long LUNid, Capacity;
	/**
	 * Holds the parent LUN's full 64-bit id, or -1 when there is no parent.
	 */
	private long ParentLUN;
	private String LunWWN;
	private long Configuration;
	private int SnapCount;
	private boolean Attached;
	private boolean State;
	private long allocSpace;
	private int redundancyGroup;
}
