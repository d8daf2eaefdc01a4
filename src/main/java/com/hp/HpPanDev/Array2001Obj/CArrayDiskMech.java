package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;

/**
 * A disk mechanism in an enclosure, built from a type 0x40 discovery element.
 * Has a WWN, Vendor, Product Id, Product Rev, Serial Number, Capacity and Block Size,
 * and its place on the loop and in the redundancy groups.
 */
public class CArrayDiskMech extends CArrayComponent implements ArrayDiskMech
{
	private String	WWN;
	private String	volumeSetSerialNumber;
	private int		loopPair;
	private int		enclID;
	private int		logSlot;
	private int		hardAddr;
	private int		loopID;
	private int		initialState;
	private int		state;
	private String	vendorId;
	private String	productId;
	private String	productRev;
	private long	capacity;
	private long	blkLen;
	private boolean	containsUserData;
	private boolean	containsMetaData;
	private boolean	containsUserOrMetaData;
	private int		redundancyGroup;

	/**
	 * Builds the disk from a type 0x40 element, placing it in the parent enclosure's loop and
	 * enclosure at the element's logical slot.
	 * @param	node40	The disk element from discovery
	 * @param	parentEnclosureSlot	The location of the enclosure holding the disk
	 * @throws	DeviceException	If it's not a disk element.
	 * @throws	RemoteException	If not instatiated on the server.
	 */
	public CArrayDiskMech(CBridge.DisE40 node40, ArrayFruLocation parentEnclosureSlot)
		throws DeviceException, RemoteException
	{
		// The implicit super() runs the protected CArrayComponent constructor, so the component
		// fields are set below through the setters.
		GTrace.trace(this, 4, "CArrayDiskMech(" + node40 + ", " + parentEnclosureSlot + ")");

		// A non-disk element is rejected before any field is set.
		if (node40.Type != 0x40)
			throw new DeviceException(2, 5,
									  "Expected Element Type 0x40, Found: " + node40.Type);

		// The three-argument location puts the disk directly under the enclosure at its logical
		// slot. The enclosure's own slot id is not used.
		CArrayFruLocation cgf = new CArrayFruLocation(parentEnclosureSlot.getLoopId(),
									parentEnclosureSlot.getEnclosureId(), node40.LogSlot);
		super.setSlot(cgf);
		super.setId(node40.SerNum);
		// The drive state is the disk's status: 1 good, 4 or 7 failed, 5 previously used.
		super.setStatus(node40.DrivState);
		super.setIdentifyStatus(node40.IdentifyStatus);

		WWN = node40.NodeWWN;
		volumeSetSerialNumber = node40.VolSerNum;
		loopPair = node40.LoopPair;
		enclID = node40.EnclID;
		// The same logical slot also forms the location's slot above.
		logSlot = node40.LogSlot;
		hardAddr = node40.HardAdd;
		loopID = node40.LoopID;
		initialState = node40.DInitState;
		// Same value as the component status, so getState and getStatus return the same number.
		state = node40.DrivState;
		vendorId = node40.VendID;
		productId = node40.ProdID;
		productRev = node40.ProdRev;
		// DriveCap counts blocks, so the capacity in bytes is blocks times block length.
		capacity = node40.DriveCap * node40.BlkLen;
		blkLen = node40.BlkLen;
		containsUserData = node40.US;
		containsMetaData = node40.MS;
		containsUserOrMetaData = node40.MD;
		redundancyGroup = node40.RedundancyGroup;
	}

	public int getLoopPair() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getLoopPair()");
		return loopPair;
	}

	public int getEnclID() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getEnclID()");
		return enclID;
	}

	public int getLogSlot() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getLogSlot()");
		return logSlot;
	}

	public int getHardAddr() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getHardAddr()");
		return hardAddr;
	}

	public int getLoopID() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getLoopID()");
		return loopID;
	}

	public int getAddress() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getAddress()");
		// The address is the loop ID, as for controllers.
		return loopID;
	}

	public String getWWN() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getWWN()");
		return WWN;
	}

	public String getVolumeSetSerialNumber() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getVolumeSetSerialNumber()");
		return volumeSetSerialNumber;
	}

	public String getVendor() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getVendor()");
		return vendorId;
	}

	public String getProductId() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getProductId()");
		return productId;
	}

	public String getProdRev() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getProdRev()");
		return productRev;
	}

	public long getCapacity() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getCapacity()");
		return capacity;
	}

	public long getBlockSize() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getBlockSize()");
		return blkLen;
	}

	public int getState() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getState()");
		return state;
	}

	public int getInitialState() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getInitialState()");
		return initialState;
	}

	public boolean getContainsUserData() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getContainsUserData()");
		return containsUserData;
	}

	public boolean getContainsMetaData() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getContainsMetaData()");
		return containsMetaData;
	}

	public boolean getContainsUserOrMetaData() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getContainsUserOrMetaData()");
		return containsUserOrMetaData;
	}

	public int getRedundancyGroup() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getRedundancyGroup()");
		return redundancyGroup;
	}
}
