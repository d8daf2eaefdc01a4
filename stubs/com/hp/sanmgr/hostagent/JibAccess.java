/*
 * STAND-IN: this file stands in for the host agent's SCSI access interface
 * (com.hp.sanmgr.hostagent.JibAccess), which is not part of this tree. Its 19 methods are the ones
 * SerialPandora_Stub lists; the parameter names of scsi follow the order the callers use
 * (CBridge.sendCmd), not the stub's names.
 */
package com.hp.sanmgr.hostagent;

import com.hp.jcore.framework.StatusContainer;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * SCSI access to the devices of one host: open a device file, send commands on the handle, read
 * back the data-in or sense bytes of the last command.
 */
public interface JibAccess extends Remote {

	public int close(int handle) throws RemoteException;

	public int getBusId(int handle) throws RemoteException;

	public StatusContainer getComponentStatus(boolean refresh) throws RemoteException;

	public byte[] getDataBytes(int handle) throws RemoteException;

	public int getDataBytesLength(int handle) throws RemoteException;

	public String getFilename(int handle) throws RemoteException;

	public String getHostType() throws RemoteException;

	public int getLastError(int handle) throws RemoteException;

	public String getLastErrorText(int handle) throws RemoteException;

	public int getLunId(int handle) throws RemoteException;

	public int getMaxBufferSize(int handle) throws RemoteException;

	public byte[] getSenseBytes(int handle) throws RemoteException;

	public int getSenseBytesLength(int handle) throws RemoteException;

	public long getSuggestedTimeout() throws RemoteException;

	public int getTargetId(int handle) throws RemoteException;

	public String getVersion() throws RemoteException;

	public int open(String filename) throws RemoteException;

	public String ping() throws RemoteException;

	/**
	 * Sends one command. direction: 1 data in (dataLength bytes expected), 0 data out (data holds
	 * dataLength bytes), 2 no data. Returns 0 good, 2 check condition (sense available).
	 */
	public int scsi(int handle, byte[] cdb, int cdbLength, int timeout, byte[] data, int dataLength, int direction) throws RemoteException;
}
