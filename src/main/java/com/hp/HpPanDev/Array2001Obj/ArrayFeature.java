package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * One licensed or enabled feature, identified by its key, together with its on or off state.
 */
public interface ArrayFeature extends Remote { 
	public String getFeatureString() throws DeviceException, RemoteException;
	public String getKey() throws DeviceException, RemoteException;
	public boolean getState() throws DeviceException, RemoteException;
}
