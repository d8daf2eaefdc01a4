/*
 * RMI remote interface that reports a redundancy group's ID, its remaining capacity and its hot
 * spare capacity. Each method may throw DeviceException or RemoteException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ArrayRemainingCapacity extends Remote {
public int getRedundancyGroupID() throws DeviceException, RemoteException;
public long getRemainingCapacity() throws DeviceException, RemoteException;
public long getHotSpareCapacity() throws DeviceException, RemoteException;
}
