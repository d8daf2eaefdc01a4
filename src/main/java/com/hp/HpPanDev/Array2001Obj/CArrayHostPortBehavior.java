/*
 * A remote object exported by its UnicastRemoteObject superclass that holds a host id and a
 * behavior code fixed at construction. Each getter logs a level-4 trace and returns its field, and
 * the no-argument constructor leaves the id null and the code 0.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class CArrayHostPortBehavior extends UnicastRemoteObject implements
		ArrayHostPortBehavior {
	public CArrayHostPortBehavior() throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "CArrayHostPortBehavior()");
	}

	public CArrayHostPortBehavior(String hostId, int behaviorCode)
			throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "CArrayHostPortBehavior(" + hostId + ", "
				+ behaviorCode + ")");
		this.hostId = hostId;
		this.behaviorCode = behaviorCode;
	}

	public String getHostId() throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "getHostId()");
		return hostId;
	}

	public int getBehaviorCode() throws DeviceException, RemoteException {
		GTrace.trace(this, 4, "getBehaviorCode()");
		return behaviorCode;
	}

	private String hostId;
	private int behaviorCode;
}
