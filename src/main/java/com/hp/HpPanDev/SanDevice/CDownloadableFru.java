package com.hp.HpPanDev.SanDevice;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Base of a downloadable FRU's remote object; holds the FRU's identity and location.
 */
public abstract class CDownloadableFru extends UnicastRemoteObject implements DownloadableFru
{
	/**
	 * Both stay null until a subclass calls the setter. The getters return whatever was last set,
	 * null included.
	 */
	private FruIdentifier fruIdentifier;
	private FruLocation fruLocation;

	protected CDownloadableFru() throws RemoteException
	{
		super();
	}

	protected void setFruIdentifier(FruIdentifier id)
	{
		fruIdentifier = id;
	}

	protected void setFruLocation(FruLocation loc)
	{
		fruLocation = loc;
	}

	/** Gets the identity of the FRU, or null if none was set. */
	public FruIdentifier getFruIdentifier()
	{
		return fruIdentifier;
	}

	/** Gets the location of the FRU, or null if none was set. */
	public FruLocation getFruLocation()
	{
		return fruLocation;
	}
}
