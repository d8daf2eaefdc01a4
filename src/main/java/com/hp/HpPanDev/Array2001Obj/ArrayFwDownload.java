package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ArrayFwDownload extends Remote  {

	/**
	 * The FRU list is read here; getDownloadableFruCount and getDownloadableFru presumably reflect
	 * the most recent read.
	 */
	public void readDownloadableFrus() throws DeviceException, RemoteException;
	
	public int getDownloadableFruCount() throws DeviceException, RemoteException;

	public ArrayDownloadableFru getDownloadableFru(int fruIndex) throws DeviceException, RemoteException;
	
	public void useFirmwareBuffer(int index, int device) throws DeviceException, RemoteException;
}
