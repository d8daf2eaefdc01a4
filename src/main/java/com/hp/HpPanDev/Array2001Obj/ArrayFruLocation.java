package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.FruLocation;

import java.rmi.RemoteException;

/**
 * Location of a field-replaceable unit, given as loop, enclosure, slot, component and subcomponent
 * ids.
 */
public interface ArrayFruLocation extends FruLocation {

	public int getLoopId() throws RemoteException;
	public int getEnclosureId() throws RemoteException;
	public int getSlotId() throws RemoteException;
	public int getComponentId() throws RemoteException;
	public int getSubComponentId() throws RemoteException;
}
