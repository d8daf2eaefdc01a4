/*
 * Declares a remote firmware-download target. Image bytes are passed in chunks through
 * transferBuffer, and doDownload starts the download. The setters pick the revision, the copy
 * target and the source. Listeners can be added, and their messages are read back by index below
 * getListenerMessageCount.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.DownloadableFru;

import java.rmi.RemoteException;

public interface ArrayDownloadableFru extends DownloadableFru {

	/**
	 * Progress and result codes: -1 before the start, 0 while running, 1 when done, and 9 and
	 * above for a stop or a kind of error; 2 to 8 are not used here.
	 */
	public static final int NOT_STARTED = -1;
	public static final int IN_PROGRESS = 0;
	public static final int COMPLETED = 1;
	public static final int STOPPED = 9;
	public static final int REMOTE_ERROR = 10;
	public static final int DEVICE_ERROR = 11;
	public static final int EXEC_ERROR = 12;
	public static final int OTHER_ERROR = 13;
	
	public void transferBuffer(int offset, boolean lastBuffer, byte[] data) throws DeviceException, RemoteException;
	
	public void doDownload() throws DeviceException, RemoteException;
	
	public void setNewFwRev(String fwRev) throws RemoteException;
	
	public void setCopyFw(boolean copySettable) throws RemoteException;

	public void setCopyFw(byte targetBuffer, byte ioModuleNumber)
		throws RemoteException;

	public void setDownloadMode(boolean fromCd, byte cdLocation) 
		throws RemoteException;	
		
	public void addDownloadMessageListener(ArrayDownloadMessageListener listener) throws RemoteException;
	
	public int getListenerMessageCount() throws RemoteException;
	
	public String getListenerMessage(int index) throws RemoteException;
	
	public int getFwBufferIndex() throws RemoteException;
	
	public byte[] getFwBuffer() throws RemoteException;
}
