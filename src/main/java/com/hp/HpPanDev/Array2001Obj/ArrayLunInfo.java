/*
 * Remote read-only view of one LUN: its id, capacity, WWN, snapshot links (whether it is a
 * snapshot, parent LUN id, generation number, snapshot count), attached and active flags,
 * allocated space and redundancy group; each read may fail with DeviceException or
 * RemoteException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ArrayLunInfo extends Remote { 
	public int getLunID() throws DeviceException, RemoteException;
	public long getCapacity() throws DeviceException, RemoteException;
	public String getWWN() throws DeviceException, RemoteException;
	public boolean getIsSnapshot() throws DeviceException, RemoteException;
	public boolean getAttached() throws DeviceException, RemoteException;
	public boolean getActive() throws DeviceException, RemoteException;
	public int getParentLunID() throws DeviceException, RemoteException;
	public long getGenerationNumber() throws DeviceException, RemoteException;
	public int getNumberOfSnapshots() throws DeviceException, RemoteException;
	public long getAllocatedSpace() throws DeviceException, RemoteException;
	public int getRedundancyGroup() throws DeviceException, RemoteException;
}
