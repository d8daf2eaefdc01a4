package com.hp.HpPanDev.SanDevice;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of a field-replaceable unit that takes a firmware download.
 */
public interface DownloadableFru extends Remote
{
	/** Starts the download. */
	void doDownload() throws DeviceException, RemoteException;

	/** Gets the status of the download. */
	int getDownloadStatus() throws DeviceException, RemoteException;

	/** Gets the identity of the FRU. */
	FruIdentifier getFruIdentifier() throws DeviceException, RemoteException;

	/** Gets the location of the FRU. */
	FruLocation getFruLocation() throws DeviceException, RemoteException;

	/** Gets a progress message of the download.
		@param index the index of the message.
	*/
	String getProgress(int index) throws DeviceException, RemoteException;

	/** Gets the number of progress messages. */
	int getProgressCount() throws DeviceException, RemoteException;

	/** Stops the download. */
	void stop() throws DeviceException, RemoteException;
}
