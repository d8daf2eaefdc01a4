/*
 * Remote read-only record of a drive through its identity strings (WWN, vendor, product id and
 * revision, volume-set and serial numbers) plus capacity and block size as longs; unlike
 * ArrayDiskMech it carries no loop or enclosure position.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ArrayMissingDrive extends Remote { 
	public String getWWN() throws DeviceException, RemoteException;
	public String getVendor() throws DeviceException, RemoteException;
	public String getProductId() throws DeviceException, RemoteException;
	public String getProductRev() throws DeviceException, RemoteException;
	public String getVolumeSetSerialNumber() throws DeviceException, RemoteException;
	public String getSerialNumber() throws DeviceException, RemoteException;
	public long getCapacity() throws DeviceException, RemoteException;
	public long getBlockSize() throws DeviceException, RemoteException;
}
