/*
 * Remote callback carrying no data, registered through
 * ArrayDownloadableFru.addDownloadMessageListener.
 */
package com.hp.HpPanDev.Array2001Obj;

import java.rmi.Remote;

public interface ArrayDownloadMessageListener extends Remote {
	public void fireDloadEvent() throws java.rmi.RemoteException;
}
