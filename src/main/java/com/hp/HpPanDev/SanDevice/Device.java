package com.hp.HpPanDev.SanDevice;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Common interface of a managed storage device.
 */
public interface Device extends Remote
{
	/** Gets the vendor name of the device. */
	String getVendorName() throws DeviceException, RemoteException;

	/** Gets the product number of the device. */
	String getProductNumber() throws DeviceException, RemoteException;

	/** Gets the product revision of the device. */
	String getProductRevision() throws DeviceException, RemoteException;

	/** Gets the serial number of the device. */
	String getSerialNumber() throws DeviceException, RemoteException;

	/** Gets the firmware version of the device. */
	String getFirmwareVersion() throws DeviceException, RemoteException;

	/** Gets the product name of the device. */
	String getName() throws DeviceException, RemoteException;

	/** Gets a name that identifies this one device. */
	String getUniqueName() throws DeviceException, RemoteException;

	/** Gets the world wide node name of the device. */
	String getWWNameNode() throws DeviceException, RemoteException;
}
