package com.hp.HpPanDev.SanDevice;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote location of a field-replaceable unit.
 */
public interface FruLocation extends Remote
{
	/** Gets the type of the component at this location. */
	int getComponentType() throws RemoteException;

	/** Gets the location as text. */
	String getString() throws RemoteException;
}
