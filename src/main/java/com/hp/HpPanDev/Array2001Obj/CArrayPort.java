/*
 * Holds a snapshot of one port's properties, filled once by one of four constructors: through the
 * superclass, from a type 0x0B element, from explicit WWN values, or from a type 0x0C element.
 * Each public getter writes a level-4 trace and returns a stored field; nothing is fetched again
 * from the device. Only the type 0x0C constructor sizes the accessible-component array, by
 * counting type 32 entries on the element's peer chain. addAccessibleComponent then fills that
 * array in order, and the count getter reports how many have been added so far.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;

/**
 * CArrayPort - Basic Primitive Class for FC-AL Ports in the Array.
 *
 */

public class CArrayPort extends CArrayComponent
    implements ArrayPort
{
    /**
     * Number of entries stored so far, which is also the next free index in accessibleComponent.
     */
    private int componentCount;
    /**
     * Only the type 0x0C constructor allocates this array. With the other constructors it stays
     * null, so the component accessor and addAccessibleComponent must not be used on those ports.
     */
    private CArrayComponent[] accessibleComponent;
    private int address;
    private String nodeWWN;
    private String portWWN;
    private int hardAddress;
    private int topology;
    private int deviceRev;
    private int PCIrev;
    private int frameStatusRegister;
    private int portID;
    private int dataSpeed;
    private int linkState;
    private int pairID;
    private boolean phys;

    /**
     * Set only by the type 0x0C constructor, to the head of that element's peer chain.
     */
    CBridge.Base lcrLink;	/* LCR in which this Port is inserted */

    /**
     * Only the superclass is initialized here; all port fields keep their Java defaults of 0, null
     * or false.
     */
    public CArrayPort(CArrayFruLocation cLoc, int status, String hwWrev, int sequenceNumber)
	throws DeviceException, RemoteException
    {

	super(cLoc, status, hwWrev, sequenceNumber);
	GTrace.trace(this, 4, ("CArrayPort(" +
			       cLoc + ", " + status + ", " +
                               hwWrev + ")"));
    }

    public CArrayPort(CBridge.DisEB nodeB, ArrayFruLocation location)
	throws DeviceException, RemoteException
    {

	GTrace.trace(this, 4, ("CArrayPort(" + nodeB + ", " +
			       location + ")"));

	// Refuses any element whose Type is not 0x0B before copying any of its fields.
	if(nodeB.Type != 0x0B) {
	    throw new DeviceException(
		      2, 5,
			"Expected Element Type 0xB, Found: " + nodeB.Type);
	}

	// The node WWN comes from a static field of CArrayEnclosure shared by all ports, so that field
	// must be set before ports are built.
	nodeWWN = CArrayEnclosure.enclNodeWWN;
	portWWN = nodeB.PortWWN;
	address = nodeB.PortInst;
	hardAddress = nodeB.HardAdd;
	topology = nodeB.topology;
	deviceRev = nodeB.deviceRev;
	PCIrev = nodeB.pciRev;
	portID = nodeB.PortID;
	frameStatusRegister = nodeB.frameStatusRegister;
	dataSpeed = nodeB.portSpeed;
	linkState = nodeB.linkState;
	// The slot number is 112 plus the port instance; for example, PortInst 2 gives slot 114.
	CArrayFruLocation cgf = new CArrayFruLocation(location.getLoopId(), 
					 location.getEnclosureId(), location.getSlotId(), 
					 112 + nodeB.PortInst);
        super.setSlot(cgf);
        super.setStatus(nodeB.State);
        super.setIdentifyStatus(nodeB.IdentifyStatus);
    }

    /**
     * address, pairID and phys are not assigned here and stay 0, 0 and false; the slot is fixed at
     * 112 regardless of the port.
     */
    public CArrayPort(String portWWN, String nodeWWN, ArrayFruLocation location,
                      int lccState, int PortSpeed)
	throws DeviceException, RemoteException
    {

	GTrace.trace(this, 4, ("CArrayPort(" + portWWN + ", " +
			       nodeWWN + ", " + location + ")"));

	CArrayFruLocation cgf = new CArrayFruLocation(location.getLoopId(), 
					 location.getEnclosureId(), location.getSlotId(), 
					 112);
        this.portWWN = portWWN;
        this.nodeWWN = nodeWWN;
	hardAddress = 0;
	topology = 0x01;
	dataSpeed = PortSpeed;
	deviceRev = 0;
	PCIrev = 0;
	portID = 0;
	frameStatusRegister = 0;
	linkState = 0x4;
        super.setSlot(cgf);
        super.setStatus(lccState);
        // This port cannot be identified, unlike the element-based constructors, which copy
        // IdentifyStatus from the element.
        super.setIdentifyStatus(IDENTIFY_NOT_SUPPORTED);
    }

    public CArrayPort(CBridge.DisEC nodeC, ArrayFruLocation location)
	throws DeviceException, RemoteException
    {

	GTrace.trace(this, 4, ("CArrayPort(" + nodeC + ", " +
			       location + ")"));

	if(nodeC.Type != 0x0C){
	    throw new DeviceException(
		      2, 5,
			"Expected Element Type 0xC, Found: " + nodeC.Type);
	}

	// LoopID feeds address, pairID and the slot offset below.
	address = nodeC.LoopID;
	nodeWWN = CArrayEnclosure.enclNodeWWN;
        portWWN = nodeC.PortWWN;

	hardAddress = nodeC.HardAdd;
	topology = nodeC.topology;
	deviceRev = nodeC.deviceRev;
	PCIrev = nodeC.pciRev;
	frameStatusRegister = nodeC.frameStatusRegister;
	portID = nodeC.PortID;
	dataSpeed = nodeC.portSpeed;
	phys = nodeC.phys;
	linkState = nodeC.linkState;
	pairID = nodeC.LoopID;

	// The slot number is 128 plus the LoopID; for example, LoopID 5 gives slot 133.
	CArrayFruLocation cgf = new CArrayFruLocation(location.getLoopId(), 
					 location.getEnclosureId(), location.getSlotId(), 
					 128 + nodeC.LoopID);
        super.setSlot(cgf);
        super.setStatus(nodeC.State);
        super.setIdentifyStatus(nodeC.IdentifyStatus);

	// Walks the whole PeerLink chain but counts only entries of Type 32; an empty chain yields a
	// zero-length array. For example, a chain of types 32, 7, 32 gives 2 slots.
	CBridge.Base lcr = nodeC.LevelLink;
	int nLcrs = 0;
	while(lcr != null){
	    if(lcr.Type == 32) {
		/* We have a valid Level Card Reader. */
		nLcrs++;
	    }
	    lcr = lcr.PeerLink;
	}

	accessibleComponent = new CArrayComponent[nLcrs];
	// The stored head still includes any entries of other types that the count skipped.
	lcrLink = nodeC.LevelLink;	/* Save for reference by the device. */
	
    }

    public boolean getPhys()
        throws DeviceException, RemoteException
    {

	GTrace.trace(this, 4, "getPhys()");
	return phys;
    }

    public int getAddress()
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getAddress()");
	return address;
    }

    public String getPortWWN()
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getPortWWN()");
	return portWWN;
    }

    public String getNodeWWN()
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getNodeWWN()");
	return nodeWWN;
    }

    public int getHardAddress()
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getHardAddress()");
	return hardAddress;
    }

    public int getLinkState()
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getLoopState()");
	return linkState;
    }

    public int getTopology()
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getTopology()");
	return topology;
    }

    public int getDeviceRevision()
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getDeviceRevision()");
	return deviceRev;
    }

    public int getPCIrevision()
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getPCIrevision()");
	return PCIrev;
    }

    public int getFrameStatusRegister()
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getFrameStatusRegister()");
	return frameStatusRegister;
    }

    public int getPairID()
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getPairID()");
	return pairID;
    }

    public int getPortID()
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getPortID()");
	return portID;
    }

    public int getDataSpeed()
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getDataSpeed()");
	return dataSpeed;
    }	

    /**
     * Returns how many components have been added, which can be less than the array length.
     */
    public int getAccessableComponentCount()
        throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getAccessableComponentCount()");
	return componentCount;
    }

    public ArrayComponent getAccessableComponent(int i)
        throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getAccessableComponent(" + i + ")");
	// Indexes between componentCount and the array length return null; an index at or past the
	// length throws ArrayIndexOutOfBoundsException.
	return accessibleComponent[i];
    }


//  internal accessors

    void addAccessibleComponent(CArrayComponent c)
	throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "addAccessibleComponent(" + c + ")");
	// At most as many components as counted Type 32 entries fit; adding one more throws
	// ArrayIndexOutOfBoundsException.
	accessibleComponent[componentCount++] = c;
    }

}
