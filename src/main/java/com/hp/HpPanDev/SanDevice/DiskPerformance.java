package com.hp.HpPanDev.SanDevice;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Interface of a device that gives disk performance data.
 */
public interface DiskPerformance extends Remote
{
	/** Reads the FRU IDs of the disks. */
	String[] readFruIds() throws DeviceException, RemoteException;

	/** Reads a log page of at most maxLength bytes from the disk with this FRU ID. */
	byte[] readDiskLogData(String fruId, int page, int maxLength) throws DeviceException, RemoteException;
}
