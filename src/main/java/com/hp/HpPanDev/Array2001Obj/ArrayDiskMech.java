/*
 * Declares the remote view of one disk mechanism in the array: two sets of integer status codes
 * and getters for its loop position, addresses, identity strings, capacity, block size, state and
 * data contents. Interface fields are implicitly public static final, so the codes are
 * compile-time constants. Every getter can throw DeviceException or RemoteException, so each read
 * must handle both.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/* Disk Mech Specific Information */

public interface ArrayDiskMech extends ArrayComponent{

    /* DSK_STATUS */
    public int DS_INCLUDED = 0;
    /**
     * Each code is the previous one plus one, so DS_NODRIVE is 1 and the chain ends at
     * DS_UNFORMATTED with 16; inserting a name in the middle renumbers every later code.
     */
    public int DS_NODRIVE = DS_INCLUDED+1;
    public int DS_NOTINCLUDED = DS_NODRIVE+1;
    public int DS_DOWNED = DS_NOTINCLUDED+1;
    public int DS_FAILED = DS_DOWNED+1;
    public int DS_PREVUSED = DS_FAILED+1;
    public int DS_UNSUPPORTED = DS_PREVUSED+1;
    public int DS_INITIALIZATION_FAILED = DS_UNSUPPORTED+1;
    public int DS_DRAIN_IN_PROGRESS = DS_INITIALIZATION_FAILED+1;
    public int DS_DRAINED = DS_DRAIN_IN_PROGRESS+1;
    public int DS_DRAIN_HOLD = DS_DRAINED+1;
    public int DS_CURRENT_LOG = DS_DRAIN_HOLD+1;
    public int DS_UNUSED_LOG = DS_CURRENT_LOG+1;
    public int DS_FAILED_LOG = DS_UNUSED_LOG+1;
    public int DS_FULL_LOG = DS_FAILED_LOG+1;
    public int DS_FORMATTING = DS_FULL_LOG+1;
    public int DS_UNFORMATTED = DS_FORMATTING+1;
    /**
     * Fixed at 20 rather than chained, so 17 to 19 are unused by the DS_ codes here and the three
     * map-disk codes are 20, 21 and 22, whatever happens to the chain above.
     */
    public int DS_MAP_DISK = 20;
    public int DS_FAILED_MAP_DISK = DS_MAP_DISK+1;
    public int DS_PREV_USED_MAP_DISK = DS_FAILED_MAP_DISK+1;

    /* DISK_STATUS */
    public int DIS_READY = 0;
    /**
     * Chained the same way, from DIS_NOT_READY at 1 to DIS_SELFTEST_FAILED at 6; these numbers
     * overlap the DS_ codes, so an int alone does not show which set it belongs to.
     */
    public int DIS_NOT_READY = DIS_READY+1;
    public int DIS_FAILING = DIS_NOT_READY+1;
    public int DIS_UNUSABLE = DIS_FAILING+1;
    public int DIS_WRITE_CACHE_ENABLED = DIS_UNUSABLE+1;
    public int DIS_HUNG = DIS_WRITE_CACHE_ENABLED+1;
    public int DIS_SELFTEST_FAILED = DIS_HUNG+1;

	//	Function definitions
    public int getLoopPair()throws DeviceException, RemoteException;

    public int getEnclID()throws DeviceException, RemoteException;

    public int getLogSlot()throws DeviceException, RemoteException;

    public int getHardAddr()throws DeviceException, RemoteException;

    public int getLoopID() throws DeviceException, RemoteException;

    public int getAddress() throws DeviceException, RemoteException;

    public String getWWN() throws DeviceException, RemoteException;

    public String getVolumeSetSerialNumber() throws DeviceException, RemoteException;

    public String getVendor() throws DeviceException, RemoteException;

    public String getProductId() throws DeviceException, RemoteException;

    public String getProdRev() throws DeviceException, RemoteException;

    public long getCapacity() throws DeviceException, RemoteException;

    public long getBlockSize() throws DeviceException, RemoteException;

    public int getState() throws DeviceException, RemoteException;

    public int getInitialState() throws DeviceException, RemoteException;

    public boolean getContainsUserData() throws DeviceException, RemoteException;

    public boolean getContainsMetaData() throws DeviceException, RemoteException;

    public boolean getContainsUserOrMetaData() throws DeviceException, RemoteException;

    public int getRedundancyGroup() throws DeviceException, RemoteException;
}
