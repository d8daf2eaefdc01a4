/*
 * STAND-IN: this file stands in for the log database's remote interface
 * (com.hp.PanDevice.LogDB.Log_DB_IF), which is not part of this tree. Only the members the tree
 * calls are declared.
 */
package com.hp.PanDevice.LogDB;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The log database, which keeps the controller log entries collected from each array.
 */
public interface Log_DB_IF extends Remote {

	/**
	 * Returns the controller timestamp of the last entry stored for the array, -1 when none.
	 */
	public long findLastTimeStamp(String uniqueName) throws RemoteException;

	/**
	 * Returns the sequence number of the last entry stored for the array, 0 when none.
	 */
	public int findLastSequenceNumber(String uniqueName) throws RemoteException;
}
