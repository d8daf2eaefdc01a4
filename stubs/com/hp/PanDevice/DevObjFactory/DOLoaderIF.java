/*
 * STAND-IN: this file stands in for the device-object loader's remote interface
 * (com.hp.PanDevice.DevObjFactory.DOLoaderIF), which is not part of this tree. Only the member the
 * tree calls is declared.
 */
package com.hp.PanDevice.DevObjFactory;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The device-object loader server, bound as "DOLoaderServer".
 */
public interface DOLoaderIF extends Remote {

	/**
	 * Returns the server's setting for key, or def when it has none.
	 */
	public String getServerConfig(String key, String def) throws RemoteException;
}
