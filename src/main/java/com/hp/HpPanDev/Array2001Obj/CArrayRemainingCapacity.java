/*
 * Holds the remaining capacity and hot spare capacity of one redundancy group as a remote object.
 * The constructor copies the three values from an RGCapData record, and each getter logs its value
 * at trace level 4 and returns the copy unchanged.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class CArrayRemainingCapacity extends UnicastRemoteObject implements ArrayRemainingCapacity {
    private int RGID;
    private long RemainingCapacity;
    private long HotSpareCapacity;
    
    /**
     * The fields are primitive copies, so later changes to rgCapData are not seen by the getters.
     * A null rgCapData fails with NullPointerException.
     */
    public CArrayRemainingCapacity(final CBridge.RGCapData rgCapData) throws DeviceException, RemoteException {
        GTrace.trace(this, 4, "CArrayRemainingCapacity()");
        this.RGID = rgCapData.redundancyGroup;
        this.RemainingCapacity = rgCapData.remainingCapacity;
        this.HotSpareCapacity = rgCapData.hotSpareCapacity;
    }
    
    public int getRedundancyGroupID() throws DeviceException, RemoteException {
        GTrace.trace(this, 4, "getRedundancyGroupID(" + this.RGID + ")");
        return this.RGID;
    }
    
    public long getRemainingCapacity() throws DeviceException, RemoteException {
        GTrace.trace(this, 4, "getRemainingCapacity(" + this.RemainingCapacity + ")");
        return this.RemainingCapacity;
    }
    
    public long getHotSpareCapacity() throws DeviceException, RemoteException {
        GTrace.trace(this, 4, "getHotSpareCapacity(" + this.HotSpareCapacity + ")");
        return this.HotSpareCapacity;
    }
}
