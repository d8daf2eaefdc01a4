/*
 * Models a memory-module component that stores its capacity. It is built either from explicit
 * values or from a bridge element whose type must be 0xA, and getCapacity returns the stored
 * capacity.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;

public class CArrayMemModule extends CArrayComponent implements ArrayMemModule
{
	/**
	 * capacity - capacity of the memory module
	 */
	private long capacity;

	public CArrayMemModule(CArrayFruLocation location, int status, String id, int identifyStatus) throws DeviceException,
	RemoteException
	{
		// The explicit-values constructor never sets capacity, so it stays 0.
		super(location,status,id,identifyStatus);
		GTrace.trace(this,4,"CArrayMemModule("+location+", "+status+", "+id+")");
	}
	public CArrayMemModule (CBridge.DisEA tpdEA, ArrayFruLocation parentLocation) throws DeviceException, RemoteException
	{
		GTrace.trace(this,4,"CArrayMemModule("+tpdEA+", "+parentLocation+")");
		//		Check EA Type
		if (!((tpdEA.Type==0xA)))
			throw new DeviceException(2, 5,
			"Expected Element Type 0xA"+", Found: "+tpdEA.Type);
		// Keeps the parent's loop, enclosure and slot, and adds the element's own slot as the
		// fourth coordinate.
		CArrayFruLocation loc = new CArrayFruLocation(parentLocation.getLoopId(), parentLocation.getEnclosureId(),
		parentLocation.getSlotId(), tpdEA.Slot);
		super.setSlot(loc);
		super.setStatus(tpdEA.State);
		super.setIdentifyStatus(tpdEA.IdentifyStatus);
		Long temp = new Long(tpdEA.Capacity);
		// The id is the capacity written in decimal; for example, a Capacity of 512 gives "512".
		super.setId(temp.toString());
		capacity = tpdEA.Capacity;
	}
	public long getCapacity() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getCapacity()");
		return capacity;
	}
}
