package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Common part of every hardware component of the array: its location, status, identification
 * and identify status. It is also the generic leaf built for discovery elements that have no
 * class of their own (types 0x04, 0x10, 0x12 and 0x13).
 */
public class CArrayComponent extends UnicastRemoteObject implements ArrayComponent
{
	private CArrayFruLocation slot;   // location of the component
	private int status;               // one of the HW_COMPONENT_ codes
	private String id;                // identification / name of the component
	private int identifyStatus;       // -1 not supported, 0 not active, 1 active

	/**
	 * Leaves every field unset; subclasses fill them in through the setters.
	 */
	protected CArrayComponent() throws DeviceException, RemoteException
	{
		super();
		GTrace.trace(this, 4, "CArrayComponent()");
	}

	/**
	 * Creates a component from its location, status, identification and identify status.
	 */
	public CArrayComponent(CArrayFruLocation location, int status, String id, int identifyStatus)
		throws DeviceException, RemoteException
	{
		super();
		GTrace.trace(this, 4, "CArrayComponent(" + location + ", " + status + ", " + id + ")");
		slot = location;
		this.status = status;
		this.id = id;
		this.identifyStatus = identifyStatus;
	}

	/**
	 * Builds a generic component from a discovery element. Loop and enclosure come from the
	 * parent; the element's slot is the slot under an enclosure, or the component under a
	 * controller (a parent with a slot).
	 */
	public CArrayComponent(CBridge.Base node, ArrayFruLocation parent) throws DeviceException, RemoteException
	{
		super();
		GTrace.trace(this, 4, "CArrayComponent(" + node + ", " + parent + ")");

		int nodeSlot;

		// Each case casts to the class of its type, so a node whose Type does not match its class
		// throws ClassCastException. Every case sets nodeSlot and all four fields.
		switch (node.Type)
		{
			case 0x04:
				CBridge.DisE4 node4 = (CBridge.DisE4) node;
				nodeSlot = node4.Slot;
				status = node4.State;
				id = node4.SerNum;
				identifyStatus = node4.IdentifyStatus;
				break;

			case 0x10:
				CBridge.DisE10 node10 = (CBridge.DisE10) node;
				nodeSlot = node10.Slot;
				status = node10.State;
				id = node10.SerNum;
				identifyStatus = node10.IdentifyStatus;
				break;

			case 0x12:
				// The processor element has no serial number; its vendor, product and revision
				// name it instead.
				CBridge.DisE12 node12 = (CBridge.DisE12) node;
				nodeSlot = node12.Slot;
				status = node12.State;
				id = node12.VendID + ":" + node12.ProdID + ":" + node12.ProdRev;
				identifyStatus = node12.IdentifyStatus;
				break;

			case 0x13:
				CBridge.DisE13 node13 = (CBridge.DisE13) node;
				nodeSlot = node13.Slot;
				status = node13.State;
				id = node13.SerNum;
				identifyStatus = node13.IdentifyStatus;
				break;

			// Unknown types throw before slot is set.
			default:
				throw new DeviceException(2, 5,
					"Expected Element Type 0x4, 0x10, 0x12 or 0x13, Found: " + node.Type);
		}

		// A parent without a slot is an enclosure, so the element's slot becomes the location's
		// slot. Otherwise the parent's slot is kept and the element's slot goes one level below
		// it, as the component.
		if (parent.getSlotId() == CArrayFruLocation.UNUSED_FIELD)
			slot = new CArrayFruLocation(parent.getLoopId(), parent.getEnclosureId(), nodeSlot);
		else
			slot = new CArrayFruLocation(parent.getLoopId(), parent.getEnclosureId(),
			                             parent.getSlotId(), nodeSlot);
	}

	/** Gets the type of the component, which is the component type of its location.
	@return the component type
	@exception DeviceException
	*/
	public int getType() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getType()");
		// Reads the location, so it needs slot set first; after the protected constructor that
		// happens only through setSlot.
		return slot.getComponentType();
	}

	/** Gets the location of the component.
	@return <code>ArrayFruLocation</code>
	@exception DeviceException
	*/
	public ArrayFruLocation getSlot() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getSlot()");
		return slot;
	}

	/** Gets the status of the component.
	@return one of the HW_COMPONENT_ codes
	@exception DeviceException
	*/
	public int getStatus() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getStatus()");
		return status;
	}

	/** Gets the identification of the component.
	@return <code>String</code>
	@exception DeviceException
	*/
	public String getIdentification() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getIdentification()");
		return id;
	}

	/** Determines if the identify operation is active.
	@return <code>boolean</code>
	@exception DeviceException
	*/
	public boolean isIdentifyActive() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "isIdentifyActive()");
		return identifyStatus == IDENTIFY_ACTIVE;
	}

	/** Determines if the identify operation is supported.
	@return <code>boolean</code>
	@exception DeviceException
	*/
	public boolean isIdentifySupported() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "isIdentifySupported()");
		// Any value other than not supported counts, so an active identify is also supported.
		return identifyStatus != IDENTIFY_NOT_SUPPORTED;
	}

	/**
	 * Package-private: only classes in this package change a component after construction.
	 */
	void setSlot(CArrayFruLocation location)
	{
		GTrace.trace(this, 4, "setSlot(" + location + ")");
		slot = location;
	}

	void setStatus(int status)
	{
		GTrace.trace(this, 4, "setStatus(" + status + ")");
		this.status = status;
	}

	void setId(String id)
	{
		GTrace.trace(this, 4, "setId(" + id + ")");
		this.id = id;
	}

	void setIdentifyStatus(int identifyStatus)
	{
		GTrace.trace(this, 4, "setIdentifyStatus(" + identifyStatus + ")");
		this.identifyStatus = identifyStatus;
	}
}
