/*
 * Builds a model of one array or JBOD controller from a discovery element and exposes it through
 * read-only accessors. The E8 and E32 constructors check the element's type code, set location, id
 * and status on the base component, and copy identity fields. Each then calls
 * continueDiscoverSubsys, which walks the chained child elements to build batteries, memory
 * modules, generic components, and front and back ports, all at the controller's own location.
 * While building, a failing child status lowers the controller's status to warning. A third
 * constructor only passes values to the base and creates no children, and the index getters check
 * against the fill counters.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;

//=============================================================================
/**
 *  Class CArrayController - a representation of an array or JBOD controller
 *  together with its ports and other components
 */
//=============================================================================
public class CArrayController extends CArrayComponent implements ArrayController
{
    /**
     * Front ports; frontPortCount is the number of filled entries and is the bound getFrontPort
     * checks, so it must match what was stored.
     */
    CArrayPort[] cFrontPort;
    int          frontPortCount;

    /**
     * Back ports, filled and counted the same way as the front ports.
     */
    CArrayPort[] cBackPort;
    int          backPortCount;

    /**
     * Batteries, memory modules and generic components found under the controller, counted by
     * componentCount.
     */
    CArrayComponent[] cArrayComponent;
    int componentCount;
    
    
    private String  vendorId;
    private String  productId;
    private String  productRev;
    private String  firmwareRev;
    private String  mfgProductCode;
    private int     externalID;
    private int     alPA;
    private int     controllerType;
    private int     controllerVersion;
    private long    generationNumber;
    private int     driveAddressBasis;
    private String  batteryChargerFWrev;
	private boolean unsupported;
    
    /**
     * Loop and addressing values set only by the E32 constructor; for other controllers they keep
     * their defaults of null or 0.
     */
    String  portWWN;
    int     loopPair;
    int     hardAddress;
    int     enclosureID;
    int     enclosureSwitchSetting;

    //-------------------------------------------------------------------------
    /**
     * Constructor for CArrayController
     *
     * @param   node8   E8 element from discovery
     * @exception DeviceException
     */
    //-------------------------------------------------------------------------
    public CArrayController(CBridge.DisE8 node8) throws DeviceException, RemoteException
    {
        GTrace.trace(this, 4, "CArrayController(" + node8 + ")");

        // Check element type
        if (node8.Type != 0x8)
            throw new DeviceException(2, 5,
                                           "Expected Element Type 0x8, Found: " + node8.Type);

        // An E8 controller uses the fixed main-enclosure loop pair and enclosure id with the
        // element's slot; the slot must be set before continueDiscoverSubsys, because every child
        // copies getSlot().
        CArrayFruLocation cgf = new CArrayFruLocation(CArrayFruLocation.MAIN_ENCLOSURE_LOOP_PAIR, CArrayFruLocation.ENCLOSURE_ID, node8.Slot);
        super.setSlot(cgf);
        super.setId(node8.SerNum);
        super.setStatus(node8.State);
        super.setIdentifyStatus(node8.IdentifyStatus);

        externalID          = node8.Slot;

        // Enclosure type 0 or 1 selects a known type, and any other value falls back to
        // unidentified.
        if (node8.ArrayEnclType == 0)
            controllerType = CT_CASSINI;
        else if (node8.ArrayEnclType == 1)
            controllerType = CT_CRONUS;
        else
            controllerType = CT_UNIDENTIFIED;

        vendorId            = node8.VendID;
        productId           = node8.ProdID;
        productRev          = node8.ProdRev;
        // Battery charger revision: high byte is major, low byte is minor
        int bcr1            = node8.batteryChargerRev & 0xff00;
        bcr1                >>=  8 ;
        int bcr2            = node8.batteryChargerRev & 0xff;
        // For a raw value of 0x0102, bcr1 is 0x0100 shifted to 1 and bcr2 is 2, giving "1.2".
        batteryChargerFWrev =  new String  (Integer.toString(bcr1) + "." + Integer.toString(bcr2));


        // Runs after the status is set, so a failing child can lower that status to warning.
        continueDiscoverSubsys(node8);

    }

    //-------------------------------------------------------------------------
    /**
     * Constructor for CArrayController
     *
     * @param   node32      E32 element from discovery
     * @param   parent      SAN fru location of parent (ALIP)
     * @param   NodeWWN     Node WWN of parent (required for port)
     * @exception DeviceException
     */
    //-------------------------------------------------------------------------
    public CArrayController(CBridge.DisE32 node32, ArrayFruLocation parent, String NodeWWN) throws DeviceException, RemoteException
    {
        GTrace.trace(this, 4, "CArrayController(" + node32 + ", " + parent + ", " + NodeWWN + ")");

        // Check element type
        if (node32.Type != 0x32)
            throw new DeviceException(2, 5,
                                           "Expected Element Type 0x32, Found: " + node32.Type);

        // The location takes the loop id and enclosure id from the parent and the slot from this
        // element's logical slot.
        CArrayFruLocation cgf = new CArrayFruLocation(parent.getLoopId(), parent.getEnclosureId(), node32.LogSlot);
        super.setSlot(cgf);
        super.setId(node32.SerNum);
        super.setIdentifyStatus(node32.IdentifyStatus);
        
        // Low nibble of State is the LCC state, high nibble the firmware state
        int lccState = node32.State & 0x0F;
        super.setStatus(lccState);
        
	    // For State 0x31, the LCC state above is 1 and fwState is 3, so the controller is flagged
	    // unsupported; any other firmware nibble clears the flag.
	    int fwState = node32.State>>4;
		fwState &= 0x0F;
		if(fwState ==0x3)
			unsupported =true;
		else
			unsupported =false;
        
        externalID          = node32.LogSlot;

        if (node32.JBODEnclType == 0 )
            controllerType = CT_TRANSFORMER;
        else if (node32.JBODEnclType == 1 )
            controllerType = CT_SUNLITE;
        else if (node32.JBODEnclType == 2 )
            controllerType = CT_APEX;
        else
            controllerType = CT_UNIDENTIFIED;

        vendorId                = node32.VendID;
        productId               = node32.ProdID;
        productRev              = node32.ProdRev;
        // Returned by getAddress; the E8 constructor never sets it, so it stays 0 there.
        alPA                    = node32.LoopID;
        // Reported by getConfigurationCode.
        generationNumber        = node32.SESGenCode;
        portWWN                 = node32.PortWWN;
        driveAddressBasis       = node32.DriveAddressBasis;
        loopPair                = node32.LoopPair;
        hardAddress             = node32.HardAdd;
        enclosureID             = node32.EnclID;
        enclosureSwitchSetting  = node32.EnclosureSwitchSetting;


        // Discovery fills cFrontPort and frontPortCount from child elements before the
        // controller's own port is appended below.
        continueDiscoverSubsys(node32);

        // Grows the front-port array by one and copies the discovered entries. For example, with 2
        // discovered ports the count becomes 3, 2 entries are copied, and the new port lands at
        // index 2.
        frontPortCount++;
        CArrayPort[] oldFrontPort = cFrontPort;
        cFrontPort     =  new CArrayPort[frontPortCount];
        System.arraycopy(oldFrontPort, 0, cFrontPort, 0, frontPortCount-1);

        // The appended port uses this element's port WWN and speed, the parent's node WWN, the
        // controller's location and the LCC state.
        cFrontPort[frontPortCount-1] = new CArrayPort(node32.PortWWN, NodeWWN, cgf, lccState, node32.PortSpeed);
}
                
    //-------------------------------------------------------------------------
    /**
     *  Private method to discover subsystem associated with existing enclosure
     *
     * @param   node   parent E8 or E32 level
     * @exception DeviceException
     */
    //-------------------------------------------------------------------------
    private void continueDiscoverSubsys(CBridge.Base node) throws DeviceException, RemoteException
    {
        GTrace.trace(this, 4, "continueDiscoverSubsys(" + node + ")");

        int    nFPorts;         // Number of front end ports
        int    nBPorts;         // Number of back end ports
        int    nComponents;     // Number of array components
        int    compStatus = -1; // status to handle array status update

        nFPorts   = 0;    // Number of front end ports
        nBPorts   = 0;    // Number of back end ports
        nComponents   = 0;    // Number of array components

        // Each link's element type comes from the previous element's PeerType, and the first
        // link's type from node.LevelType, which is why pType is advanced only at the end of each
        // pass.
        CBridge.Base    pLink = node.LevelLink;
        int             pType = node.LevelType;

        // Determine counts for ports & components
        for (; pLink != null; pLink = pLink.PeerLink)  // get the peers in a loop
        {
            // The first pass only counts, so the arrays below can be sized exactly before any
            // child is built.
            switch(pType)
            {
                case 0x09:
                case 0x0A:
                case 0x10:
                case 0x12:
                    nComponents ++;
                    break;

                case 0x0B:
                    nFPorts ++;
                    break;

                case 0x0C:
                    nBPorts++;
                    break;

                // These types, and any type reaching default, are skipped in both passes, so the
                // counts match the entries created in the second pass.
                case 0x08:
                case 0x0D:
                case 0x11:
                case 0x0E:
                    break;

                default:
            }
            pType = pLink.PeerType;  //derive last peer type
        }

        // Reallocating here discards any earlier arrays. The fill counters are fields and are not
        // reset, so they start at 0 only because each constructor calls this once.
        cArrayComponent = new CArrayComponent[nComponents];
        cFrontPort = new CArrayPort[nFPorts];
        cBackPort  = new CArrayPort[nBPorts];

        pLink = node.LevelLink;
        pType = node.LevelType;
        for (; pLink != null; pLink = pLink.PeerLink)  // get the peers in a loop
        {
            switch(pType)
            {
                case 0x09:
                    // Children receive the controller's own location, not one of their own.
                    cArrayComponent[componentCount++] = new CArrayBattery ((CBridge.DisE9) pLink, super.getSlot());
                    // compStatus holds the status of the latest child built. For a skipped type it
                    // keeps the previous value, and its initial -1 matches no failing case, so it
                    // triggers nothing.
                    compStatus = cArrayComponent[componentCount-1].getStatus();
                    break;

                case 0x0A:
                    cArrayComponent[componentCount++] = new CArrayMemModule ((CBridge.DisEA) pLink, super.getSlot());
                    compStatus = cArrayComponent[componentCount-1].getStatus();
                    break;

                case 0x0B:
                    cFrontPort[frontPortCount++] = new CArrayPort((CBridge.DisEB) pLink, super.getSlot());
                    compStatus = cFrontPort[frontPortCount-1].getStatus();
                    break;

                case 0x0C:
                    cBackPort[backPortCount++] = new CArrayPort((CBridge.DisEC) pLink, super.getSlot());
                    compStatus = cBackPort[backPortCount-1].getStatus();
                    break;

                case 0x10:
                    // Types 0x10 and 0x12 become generic components built straight from the base
                    // link.
                    cArrayComponent[componentCount++] = new CArrayComponent (pLink, super.getSlot());
                    compStatus = cArrayComponent[componentCount-1].getStatus();
                    break;

               case 0x12:
                   cArrayComponent[componentCount++] = new CArrayComponent (pLink, super.getSlot());
                   compStatus = cArrayComponent[componentCount-1].getStatus();
                   break;

                case 0x08:
                case 0x0D:
                case 0x11:
                case 0x0E:
                    break;


                default:
            }
            // Degrade this controller's status if a sub component reports a failing status
            if ( (getStatus()==HW_COMPONENT_GOOD)  ||
                 (getStatus()==HW_COMPONENT_UNKNOWN_EXIST)  ||
                 (getStatus()==HW_COMPONENT_UNKNOWN_STATE)  ||
                 (getStatus()==HW_COMPONENT_UNSUPPORTED)  ||
                 (getStatus()==HW_COMPONENT_NOT_IMPL)  ||
                 (getStatus()==11) )
            {
           		// This runs only while the controller is in one of the non-failing states listed
           		// above. Once it is set to warning it leaves that set, so later children do not
           		// change it, and a controller already marked critical or failed keeps its own
           		// status.
           		switch(compStatus)	{
           			case HW_COMPONENT_CRITICAL:
           			case HW_COMPONENT_WARNING:
           			case HW_COMPONENT_FAILED:
           			case HW_COMPONENT_INIT_FAILED:
           				super.setStatus(HW_COMPONENT_WARNING);
           				break;

					default:
						break;
           		}
            }
            // The peer type read here applies to the next link in the chain.
            pType = pLink.PeerType;  //derive last peer type
        }
    }



    //-------------------------------------------------------------------------
    /**
     *  Constructor of CArrayController required by CJBOD to get the contructor
     *  for CArrayController for the Embedded Controllers.
     *
     * @param   cgf     SAN fru location
     * @param   status  Component health status
     * @param   id      Component identification string
     * @param   identifyStatus  Component identify status
     * @exception DeviceException
     */
    //-------------------------------------------------------------------------
    public CArrayController(CArrayFruLocation cgf, int status, String id, int identifyStatus)
        throws DeviceException, RemoteException
    {
      // Builds no children: the port and component arrays stay null and the counts stay 0, so
      // every index getter takes its emptyArray branch.
      super(cgf, status, id, identifyStatus);
      GTrace.trace(this, 4, "CArrayController(" + cgf + ", " + status + ", " + id + ")");
    }
    
    
    // Always reported as active
    public boolean getActive()      throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getActive()");
        // Returns true without consulting the component status.
        return true;
    }

    public String getVendor () throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getVendor()");
        return vendorId;
    }

    
    public String  getProductId  ()   throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getProductId()");
        return productId;
    }

    public String  getProductRev ()      throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getProductRev()");
        return productRev;
    }


    public int     getExternalID()        throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getExternalID()");
        return externalID;
    }

    public int     getAddress()         throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getAddress()");
        // Holds the loop ID from an E32 element; otherwise 0.
        return alPA;
    }
    
    public int     getControllerType()  throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getControllerType()");
        return controllerType;
    }

    public int    getControllerVersion()        throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getControllerVersion()");
        // Nothing in this class assigns controllerVersion, so its value here is the int default of
        // 0.
        return controllerVersion;
    }

    public long    getConfigurationCode()        throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getConfigurationCode()");
        // Returns the SES generation code copied by the E32 constructor.
        return generationNumber;
    }

    public int    getDriveAddressBasis()        throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getDriveAddressBasis()");
        return driveAddressBasis;
    }

    public int     getLoopPair()        throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getLoopPair() = " + loopPair);
        return loopPair;
    }

    public int     getHardAddress()        throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getHardAddress() = " + hardAddress);
        return hardAddress;
    }

    public int     getEnclosureID()        throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getEnclosureID() = " + enclosureID);
        return enclosureID;
    }

    public int     getEnclosureSwitchSetting()        throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getEnclosureSwitchSetting() = " + enclosureSwitchSetting);
        return enclosureSwitchSetting;
    }

    public String  getBatteryChargerFWrevision()      throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getBatteryChargerFWrevision()");
        // Only the E8 constructor sets this; other controllers return null.
        return batteryChargerFWrev;
    }


    //-------------------------------------------------------------------------
    /**
     * Gets the number of front ports in this controller
     *
     * @return     int Number of front ports in this controller
     * @exception DeviceException
     */
    //-------------------------------------------------------------------------
    public int getFrontPortCount() throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getFrontPortCount()");
        // Counts discovered ports plus, for E32 controllers, the appended port of their own.
        return frontPortCount;
    }

    //-------------------------------------------------------------------------
    /**
     * Gets the front port at the entry
     *
     * @return     ArrayPort Port object
     * @exception DeviceException
     */
    //-------------------------------------------------------------------------
    public ArrayPort getFrontPort(int i) throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getFrontPort(" + i + ")");
        // The outer else pairs with the outer if, so only an in-range index reaches the array. Out
        // of range, an empty list reports emptyArray and a non-empty one reports
        // invalidArrayIndex, so a negative index on an empty list is also reported as emptyArray.
        if (i<0  || i >= frontPortCount)
            if (frontPortCount == 0)
                HandleException.throwException(2, 1, null, "emptyArray");
            else    
                HandleException.throwException(2, 1, null, "invalidArrayIndex");              
        else
            return (cFrontPort[i]);
            // Reached only after the out-of-range branch calls HandleException.
            return null;
    }

    //-------------------------------------------------------------------------
    /**
     * Gets the number of back ports in this controller
     *
     * @return     int Number of back ports in this controller
     * @exception DeviceException
     */
    //-------------------------------------------------------------------------
    public int getBackPortCount() throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getBackPortCount()");
        return backPortCount;
    }

    //-------------------------------------------------------------------------
    /**
     * Gets the back port at the entry
     *
     * @return     ArrayPort Port object
     * @exception DeviceException
     */
    //-------------------------------------------------------------------------
    public ArrayPort getBackPort(int i) throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getBackPort(" + i + ")");
        // Same bounds rule as getFrontPort, checked against backPortCount.
        if (i<0  || i >= backPortCount)
            if (backPortCount == 0)
                HandleException.throwException(2, 1, null, "emptyArray");
            else    
                HandleException.throwException(2, 1, null, "invalidArrayIndex");              
        else
            return (cBackPort[i]);
            return null;
    }

    //-------------------------------------------------------------------------
    /**
     * Gets the number of other components in the controller
     *
     * @return     int Number of components in this controller
     * @exception DeviceException
     */
    //-------------------------------------------------------------------------
    public int getOtherComponentCount() throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getOtherComponentCount()");
        return componentCount;
    }

    //-------------------------------------------------------------------------
    /**
     * Gets the component at index
     *
     * @return      ArrayComponent component object
     * @exception DeviceException
     */
    //-------------------------------------------------------------------------
    public ArrayComponent getOtherComponent(int i) throws DeviceException, RemoteException
    {
        GTrace.trace (this, 4,"getOtherComponent(" + i + ")");
        // Same bounds rule, checked against componentCount, which covers batteries, memory modules
        // and generic components together.
        if (i<0  || i >= componentCount)
            if (componentCount == 0)
                HandleException.throwException(2, 1, null, "emptyArray");
            else    
                HandleException.throwException(2, 1, null, "invalidArrayIndex");              
        else
            return (cArrayComponent[i]);
            return null;
    }
    
    //
    //Unsupported
    //
    public boolean getUnsupported() throws DeviceException, RemoteException {
      GTrace.trace(this, 4, "getUnsupported()");

	  // Can be true only for E32 controllers whose firmware nibble is 3; all other paths leave it
	  // false.
	  return unsupported;
	}
}
