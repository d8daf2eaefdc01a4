package com.hp.HpPanDev.SanDevice;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Base of a disk array's remote object; holds the access paths to the array.
 */
public abstract class CDiskArray extends UnicastRemoteObject
{
	/**
	 * The access paths to the array.
	 */
	protected CTarget m_target;

	/** Exports the object and keeps the access paths.
		@param t the access paths to the array.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the object cannot be exported.
	*/
	public CDiskArray(CTarget t) throws DeviceException, RemoteException
	{
		// UnicastRemoteObject's constructor exports the object for remote calls before m_target is
		// assigned.
		super();
		m_target = t;
	}
}
