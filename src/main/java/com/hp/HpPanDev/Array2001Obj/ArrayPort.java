/*
 * Remote view of one port as an array component: addressing, port and node WWNs, link state,
 * topology, revisions and data speed. It also gives indexed access to the components reachable
 * through it, as a count plus a getter by index.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

public interface ArrayPort extends ArrayComponent {

	/**
	 * Link-state codes numbered 0 to 4 explicitly rather than chained, so each keeps its value if
	 * another is removed.
	 */
	public int FCLS_OFFLINE = 0;
	public int FCLS_DOWN = 1;
	public int FCLS_UP = 2;
	public int FCLS_BYPASSED = 3;
	public int FCLS_UNKNOWN = 4;

	public boolean getPhys() throws DeviceException, RemoteException;
	public int getAddress() throws DeviceException, RemoteException;
	public String getPortWWN() throws DeviceException, RemoteException;
	public String getNodeWWN() throws DeviceException, RemoteException;
	public int getHardAddress() throws DeviceException, RemoteException;
	public int getLinkState() throws DeviceException, RemoteException;
	public int getTopology() throws DeviceException, RemoteException;
	public int getDeviceRevision() throws DeviceException, RemoteException;
	public int getPCIrevision() throws DeviceException, RemoteException;
	public int getFrameStatusRegister() throws DeviceException, RemoteException;
	public int getPairID() throws DeviceException, RemoteException;
	public int getPortID() throws DeviceException, RemoteException;
	public int getDataSpeed() throws DeviceException, RemoteException;
	public int getAccessableComponentCount() throws DeviceException, RemoteException; 
	public ArrayComponent getAccessableComponent(int idx) throws DeviceException, RemoteException; 
}
