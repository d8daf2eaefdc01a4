/*
 * Array component that also reports a capacity as a long.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

public interface ArrayMemModule extends ArrayComponent {

	public long getCapacity() throws DeviceException, RemoteException;
}
