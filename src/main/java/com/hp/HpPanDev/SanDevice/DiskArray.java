package com.hp.HpPanDev.SanDevice;

import java.rmi.RemoteException;

/**
 * Interface of a disk array device.
 */
public interface DiskArray extends Device
{
	/** Gets the version of the class that serves the array. */
	String getClassVersion() throws RemoteException;

	/** Gets the array's caption (its subsystem name). */
	String getCaption() throws DeviceException, RemoteException;

	/** Sets the array's caption (its subsystem name). */
	void setCaption(String strCaption) throws DeviceException, RemoteException;

	/** Gets the overall status of the array: 0 unknown, 1 ok, 2-3 warning, 4-5 critical. */
	int getStatus() throws DeviceException, RemoteException;
}
