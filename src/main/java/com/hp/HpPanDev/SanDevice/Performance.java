package com.hp.HpPanDev.SanDevice;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Interface of a device that gives performance data.
 */
public interface Performance extends Remote
{
	/** Reads a raw performance data page of at most maxLength bytes. */
	byte[] readRawPerformanceData(int page, int maxLength) throws DeviceException, RemoteException;
}
