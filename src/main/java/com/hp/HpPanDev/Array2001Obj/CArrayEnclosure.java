package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.util.BitSet;

/**
This class define a 2001 Enclsure
@see <code>SanDevice</code><br>
@see <code>ArrayFruLocation</code><br>

*/
public class CArrayEnclosure extends CArrayComponent implements ArrayEnclosure
{
	// Member variables
	CArrayController[]	cArrayController; // array of cArrayController objects
	int					controllerCount;  // Contains number of controllers in this enclosure
	CArrayDiskMech[]	cArrayDiskMech;   // array of cArrayDiskMech objects
	int					diskMechCount;    // contains number of disk mechanisms in this enclosure
	CArrayComponent[]	cArrayComponent;  // array of cArrayComponent objects
	int					componentCount;   // contains number of componnets in this enclosure
	public static String enclNodeWWN;

	private int		enclosureType;    // defines the type of enclosure
	private int		enclosureVersion; // defines the version of the enclosure object
	private int		enclosureId;      // defines the enclosure
	// configuration / generation code reported for the enclosure
	private long	generationNumber;
	private String  nodeWWN;                  // contains the node WWN of the enclosure
	// indicates if enclsure is in overtemperature
	private boolean overTemperature;
	private boolean powerSupplyProblem;       // indicates if power supply has problems
	private boolean fanProblem;               // indicates if there is a fan problem
	private boolean mapDiskProblem;           // indicates if there is a problem with the map disk
	private boolean controllerProblem;        // indicates if there is a problem with the controller
	private boolean portProblem;              // indicates if there is a problem with the FC port
	private boolean voltageProblem;           // indicates if there is a problem with Voltage
	private boolean batteryProblem;           // indicates if there is a problem with battery
	private BitSet	fruMap;                   // contains the fru bit map


	/** Creates a new instance of CArrayEnclosure from firmware data  */
	public CArrayEnclosure(CBridge.DiscE0 discE0, CBridge.DisE3 e3) throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "CArrayEnclosure(" + discE0 + ", " + e3 + ")");

		if (discE0.Type != 0)
			throw new DeviceException(2, 5,
									  "Expected Element Type 0x0, Found: " + discE0.Type);

		if (e3.Type != 3)
			throw new DeviceException(2, 5,
									  "Expected Element Type 0x3, Found: " + e3.Type);

		//enclosure is at slot 255 and suffix 0
		CArrayFruLocation cgf = new CArrayFruLocation(CArrayFruLocation.MAIN_ENCLOSURE_LOOP_PAIR, CArrayFruLocation.ENCLOSURE_ID);
		super.setSlot(cgf);

		super.setId(e3.SerNum);

		super.setIdentifyStatus(e3.IdentifyStatus);

		// The discE0 identify status replaces the e3 value set just above, so the discE0 value is
		// the one kept.
		super.setIdentifyStatus(discE0.IdentifyStatus);

		nodeWWN = discE0.NWWN;
		// enclNodeWWN is static, so every enclosure built overwrites it and it holds the WWN of
		// the last one constructed.
		enclNodeWWN = discE0.NWWN;

		// Only EnclType 0 and 1 map to types 4 and 8; any other value gives type 0.
		if (e3.EnclType == 0)
		{
			enclosureType = ETY_CASSINI;
		}
		else if (e3.EnclType == 1)
		{
			enclosureType = ETY_CRONUS;
		}
		else
		{
			enclosureType = ETY_UNIDENTIFIED;
		}

		enclosureId = 0;

		generationNumber = e3.SESGenCode;
		powerSupplyProblem = e3.Power;
		fanProblem = e3.Cooling;
		mapDiskProblem = e3.MapDisk;
		controllerProblem = e3.Controller;
		portProblem = e3.Port;
		overTemperature = e3.Temp;
		batteryProblem = e3.Battery;

		fruMap = e3.FRUMap;

		continueDiscoverSubsys(e3);
		
		// This must run after continueDiscoverSubsys, because getEnclosureState reads the
		// component, disk and controller arrays and counts that it fills.
		super.setStatus(getEnclosureState());
	}

	/** Creates a new instance of CArrayEnclosure from firmware data  */
	public CArrayEnclosure(CBridge.DisE30 e30) throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "CArrayEnclosure(" + e30 + ")");

		if (e30.Type != 48)
			throw new DeviceException(2, 5,
									  "Expected Element Type 0x30, Found: " + e30.Type);


		nodeWWN = e30.NodeWWN;
		enclNodeWWN = e30.NodeWWN;

		generationNumber = e30.ConfigCode;

		GTrace.trace(this, 4, "EnclType: " + e30.EnclType);

		// EnclType 0, 1 and 2 map to types 5, 9 and 10; any other value gives type 0.
		if (e30.EnclType == 0)
		{
			enclosureType = ETY_TRANSFORMER;
		}
		else if (e30.EnclType == 1)
		{
			enclosureType = ETY_SUNLITE;
		}
		else if (e30.EnclType == 2)
		{
			enclosureType = ETY_APEX;
		}
		else
		{
			enclosureType = ETY_UNIDENTIFIED;
		}

		enclosureId = e30.EnclID;

		powerSupplyProblem = e30.Power;
		fanProblem = e30.Cooling;
		mapDiskProblem = e30.Disk;
		controllerProblem = e30.LCC;
		portProblem = e30.Port;
		overTemperature = e30.Temp;
		voltageProblem = e30.Volt;

		fruMap = e30.FRUMap;

		// This record builds its location from slot 0 and the enclosure ID, unlike the e3 form,
		// which uses slot 255 and suffix 0.
		CArrayFruLocation cgf = new CArrayFruLocation(0, e30.EnclID);
		super.setSlot(cgf);

		super.setId(e30.SerNum);

		super.setIdentifyStatus(e30.IdentifyStatus);

		continueDiscoverSubsys(e30);
		super.setStatus(getEnclosureState());
	}

	/** Creates a new instance of CArrayEnclosure from firmware data  */
	public CArrayEnclosure(CBridge.DisE31 e31) throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "CArrayEnclosure(" + e31 + ")");

		if (e31.Type != 49)
			throw new DeviceException(2, 5,
									  "Expected Element Type 0x31, Found: " + e31.Type);

		// This record sets only the type, location and identify status. WWN, configuration code,
		// ID and all problem flags keep their defaults.
		enclosureType = ETY_PHANTOM;
		CArrayFruLocation cgf = new CArrayFruLocation(e31.LoopPair);
		super.setSlot(cgf);
		super.setIdentifyStatus(e31.IdentifyStatus);
		continueDiscoverSubsys(e31);
		super.setStatus(getEnclosureState());
	}

	/**
	Creates a new instance of CArrayEnclosure given a location
	@param location Array Fru Location
	@param slot status of the component
	@param id id of the component
	@param identifyStatus identify status of the component
	@exception DeviceException
	@exception RemoteException
	*/
	public CArrayEnclosure(CArrayFruLocation location, int slot, String id,
	                       int identifyStatus) throws DeviceException, RemoteException
	{
		// No discovery runs here, so the arrays stay null and every count stays 0, and the getters
		// report an empty enclosure.
		super(location, slot, id, identifyStatus);

		GTrace.trace(this, 4, "CArrayEnclosure(" + location + ", " + slot + ", " + id + ")");
	}

	// Utility Methods

	/* determine the overall state of the enclosur, taking all components, devices and the controller
	(if any) into account */

	private int getEnclosureState() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getEnclosureState()");

		// Start at 1, which ranks lowest, then raise the result to the worst state found.
		// Overtemperature alone gives state 2.
		int	enclState = 1;

		if (overTemperature == true)
		{
			enclState = 2;
		}

		// Process disk drives
		for (int i = 0; i < diskMechCount; i++)
		{
			int loopState = cArrayDiskMech[i].getStatus();

			// States are compared by rank, not by raw value, and the raw state of the worse entry
			// is kept. For example, with enclState 2 (rank 2), a disk at 4 (rank 3) raises it to
			// 4, while a disk at 9 (rank 1) leaves it at 2.
			if (normalizeState(loopState) > normalizeState(enclState))
			{
				enclState = loopState;
			}
		}

		// Process components
		for (int i = 0; i < componentCount; i++)
		{
			int loopState = cArrayComponent[i].getStatus();

			if (normalizeState(loopState) > normalizeState(enclState))
			{
				enclState = loopState;
			}
		}

		// Process controllers
		for (int i = 0; i < controllerCount; i++)
		{
			int loopState = cArrayController[i].getStatus();

			if (normalizeState(loopState) > normalizeState(enclState))
			{
				enclState = loopState;
			}
		}

		return enclState;
	}

	/* normalize device states for purposes of accumulating component states */

	private static int normalizeState(int input)
	{
		// Ranks run 0 for states 0 and 1, then 1 for 3 and 6 to 9, then 2 for state 2, then 3 for
		// 4 and 10. Any other value ranks 0, so it can never raise the enclosure state.
		int	value = 0;

		switch (input)
		{
			case 0:
			case 1:
				value = 0;
				break;
			case 2:
				value = 2;
				break;
			case 3:
			case 6:
			case 7:
			case 8:
			case 9:
				value = 1;
				break;
			case 4:
			case 10:
				value = 3;
				break;
		}

		return value;
	}

	/**
	* continue to discover the enclosure subsystem - fans, devices, welbs,e etc.
	* this is used to initialize the arrays for these elements
	* @param node Base Node - child on which the arrays are constructed
	* @throws DeviceException
	*/
	private void continueDiscoverSubsys(CBridge.Base node) throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "continueDiscoverSubsys(" + node + ")");

		// now iterate over all array types
		// count the number of level links


		int		nControllers = 0;
		int		nDrives = 0;
		int		nComponents = 0;
		int		pType;
		CBridge.Base	pLink;

		// count the components; the type of the next node is held by the current one
		for (pLink = node.LevelLink, pType = node.LevelType; pLink != null;
			 pType = pLink.PeerType, pLink = pLink.PeerLink)
		{
			// This counting pass must count exactly what the creation pass below stores. The
			// arrays are sized from these counts, so a type counted here but not created leaves
			// null slots, and the reverse overruns the array.
			switch (pType)
			{
				// A type 4 node takes one component slot for itself plus one for each type 5 child
				// under it. parseFan later fills those child slots, so both counts must stay in
				// step.
				case 4:
					nComponents++;

					// count the fans within the enclosure.
					CBridge.Base	pLink2;
					int				pType2;
					for (pLink2 = pLink.LevelLink, pType2 = pLink.LevelType; pLink2 != null;
						 pType2 = pLink2.PeerType, pLink2 = pLink2.PeerLink)
					{
						switch (pType2)
						{
							case 5:
								nComponents++;
								break;
						}
					}

					break;

				case 19:
					nComponents++;
					break;

				// Types 50 and 8 fall through to the same count. Both become controllers, built
				// from different firmware records below.
				case 50:

				case 8:
					nControllers++;
					break;

				case 64:
					nDrives++;
					break;
			}
		}

		// create and populate the entries
		cArrayComponent = new CArrayComponent[nComponents];
		cArrayController = new CArrayController[nControllers];
		cArrayDiskMech = new CArrayDiskMech[nDrives];
		componentCount = 0;
		controllerCount = 0;
		diskMechCount = 0;

		// create the components
		for (pLink = node.LevelLink, pType = node.LevelType; pLink != null;
			 pType = pLink.PeerType, pLink = pLink.PeerLink)
		{
			switch (pType)
			{
				case 19:
					cArrayComponent[componentCount++] =
					new CArrayComponent(pLink, super.getSlot());
					break;

				case 4:
					cArrayComponent[componentCount++] =
					new CArrayComponent(pLink, super.getSlot());

					// Process the fans of the enclosure
					parseFan(pLink.LevelLink, cArrayComponent[componentCount - 1].getSlot());
					break;

				case 50:
					cArrayController[controllerCount++] =
					new CArrayController((CBridge.DisE32)pLink, super.getSlot(), nodeWWN);
					break;

				case 64:
					cArrayDiskMech[diskMechCount++] =
					new CArrayDiskMech((CBridge.DisE40)pLink, super.getSlot());
					break;

				case 8:
					cArrayController[controllerCount++] = new CArrayController((CBridge.DisE8)pLink);
					break;
			}
		}
	}

	// Private GBIC Components Information

	private void parseGBICs(CBridge.Base node, ArrayFruLocation parent) throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "parseGBICs(" + node + ", " + parent + ")");

		while (node != null)
		{
			switch (node.Type)
			{
				case 16:
				case 17:
					// Entries are stored at componentCount, so the component array must already
					// have been sized with room for these nodes.
					cArrayComponent[componentCount++] = new CArrayComponent(node, parent);
					break;
			}

			node = node.PeerLink;
		}
	}

	// Private ControlPanel Components Information

	private void parseControlPanel(CBridge.Base node, ArrayFruLocation parent)
			throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "parseControlPanel(" + node + ", " + parent + ")");

		while (node != null)
		{
			switch (node.Type)
			{
				case 15:
					cArrayComponent[componentCount++] = new CArrayComponent(node, parent);
					break;
			}

			node = node.PeerLink;
		}
	}

	// Fan Components Information

	private void parseFan(CBridge.Base node, ArrayFruLocation parent) throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "parseFan(" + node + ", " + parent + ")");

		while (node != null)
		{
			switch (node.Type)
			{
				case 5:
					// Each type 5 node takes one of the slots reserved for it while counting under
					// its type 4 parent. Other node types are skipped.
					cArrayComponent[componentCount++] = new CArrayComponent(node, parent);
					break;
			}

			node = node.PeerLink;
		}
	}

	/** Get the Type of enclosure
	@return <code>int</code>
	@exception DeviceException
	*/
	public int getEnclosureType() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getEnclosureType(" + enclosureType + ")");
		return enclosureType;
	}

	/** Get the Version of the enclosure
	@return <code>int</code>
	@exception DeviceException
	*/
	public int getEnclosureVersion() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getEnclosureVersion()");
		return enclosureVersion;
	}

	/** Get the ID of the enclosure
	@return <code>int</code>
	@exception DeviceException
	*/
	public int getEnclosureID() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getEnclosureID()");
		return enclosureId;
	}

	/** Get the Configuration Code of the Enclosure .
	@return <code>long</code>
	@exception DeviceException
	*/
	public long getConfigurationCode() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getConfigurationCode()");
		return generationNumber;
	}

	/** Get the World Wide Name of the enclosure
	@return <code>String</code>
	@exception DeviceException
	*/
	public String getWWN() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getWWN()");
		return nodeWWN;
	}

	/** Get the Temperature status of the enclosure
	@return <code>boolean</code>
	@exception DeviceException
	*/
	public boolean getOvertemperature() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getOverTemperature()");
		return overTemperature;
	}

	/** Get the PowerSupply status of the enclosure
	@return <code>boolean</code>
	@exception DeviceException
	*/
	public boolean getPowerSupplyProblem() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getPowerSupplyProblem()");
		return powerSupplyProblem;
	}

	/** Get the Fan Problem status of the enclosure.
	If any of the fans have problem this wille return true
	@return <code>boolean</code>
	@exception DeviceException
	*/
	public boolean getFanProblem() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getFanProblem()");
		return fanProblem;
	}

	/** Get the MapDiskProblem status of the enclosure
	@return <code>boolean</code>
	@exception DeviceException
	*/
	public boolean getMapDiskProblem() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getMapDiskProblem()");
		return mapDiskProblem;
	}

	/** Get the Controller Problem status of the enclosure
	@return <code>boolean</code>
	@exception DeviceException
	*/
	public boolean getControllerProblem() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getControllerProblem()");
		return controllerProblem;
	}

	/** Get the Port Problem status of the enclosure
	@return <code>boolean</code>
	@exception DeviceException
	*/
	public boolean getPortProblem() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getPortProblem()");
		return portProblem;
	}

	/** Get the Voltage Problem status of the enclosure
	@return <code>boolean</code>
	@exception DeviceException
	*/
	public boolean getVoltageProblem() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getVoltageProblem()");
		return voltageProblem;
	}

	/** Get the Battery Problem status of the enclosure
	@return <code>boolean</code>
	@exception DeviceException
	*/
	public boolean getBatteryProblem() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getBatteryProblem()");
		return batteryProblem;
	}

	/** Get the number controller in Enclosure
	@return <code>int</code>
	@exception DeviceException
	*/
	public int getControllerCount() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getControllerCount()");
		return controllerCount;
	}

	/** Get the <code>ArrayController</code> of the enclosure given a index
	@param i index
	@return <code>ArrayController</code>
	@exception DeviceException
	*/
	public ArrayController getController(int i) throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getController(" + i + ")");

		// Valid indexes are 0 to controllerCount - 1. The error text tells an empty list apart
		// from an index out of range.
		if (i >= 0 && i < controllerCount)
		{
			return cArrayController[i];
		}
		else
		{
			if (controllerCount == 0)
				HandleException.throwException(2, 1, null, "emptyArray");
			else
				HandleException.throwException(2, 1, null,
											   "invalidArrayIndex");
		}

		return null;
	}

	/** Get the number Array Disk Mech in Enclosure
	@return <code>int</code>
	@exception DeviceException
	*/
	public int getDiskMechCount() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getDiskMechCount()");
		return diskMechCount;
	}

	/** Get the <code>ArrayDiskMech</code> of the enclosure given a index
	@param i index
	@return <code>ArrayDiskMech</code>
	@exception DeviceException
	*/
	public ArrayDiskMech getDiskMech(int i) throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getDiskMech(" + i + ")");

		// Valid indexes are 0 to diskMechCount - 1, with the same empty and out-of-range
		// distinction.
		if (i >= 0 && i < diskMechCount)
		{
			return cArrayDiskMech[i];
		}
		else
		{
			if (diskMechCount == 0)
				HandleException.throwException(2, 1, null, "emptyArray");
			else
				HandleException.throwException(2, 1, null,
											   "invalidArrayIndex");
		}

		return null;
	}

	/** Number of components in the list of componets in the enclosure
	@return <code>int</code>
	@exception DeviceException
	*/
	public int getOtherComponentCount() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getOtherComponentCount()");
		return componentCount;
	}

	/** Get the <code>ArrayComponent</code> of the enclosure given a index
	@param i index
	@return <code>ArrayComponent</code>
	@exception DeviceException
	*/
	public ArrayComponent getOtherComponent(int i) throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getOtherComponent(" + i + ")");

		// Valid indexes are 0 to componentCount - 1. This list also includes the fans found under
		// type 4 components.
		if (i >= 0 && i < componentCount)
		{
			return cArrayComponent[i];
		}
		else
		{
			if (componentCount == 0)
				HandleException.throwException(2, 1, null, "emptyArray");
			else
				HandleException.throwException(2, 1, null,
											   "invalidArrayIndex");
		}

		return null;
	}

	/** Is there a componet of certain type installed at a certain slot in the enclosure
	@param cptType Component Type
	@param slot
	@return <code>boolean</code>
	@exception DeviceException
	*/
	public boolean getIsPresent(int cptType, int slot) throws DeviceException, RemoteException
	{
		boolean present = false;

		GTrace.trace(this, 4, "getIsPresent(" + cptType + ", " + slot + ")");

		// Without a FRU map, nothing reads as present, and the slot and type checks below are
		// skipped.
		if (fruMap == null)
			return false;

		// The FRU bit map layout is: bits 0 to 14 for type 22, bits 16 and 17 for type 19, bits 18
		// and 19 for type 1, and bits 20 and 21 for type 21.
		switch (cptType)
		{
			case 22:

				// slot may be reported with an offset of 16
				if (slot >= 16)
					slot -= 16;

				if (slot >= 0 && slot <= 14)
					present = fruMap.get(slot);
				else
					throw new DeviceException(2, 1,
											  "Slot should be 0 - 14, found:" + slot);

				break;

			case 1:

				if (slot >= 0 && slot <= 1)
					present = fruMap.get(18 + slot);
				else
					throw new DeviceException(2, 1,
											  "Slot should be 0 - 1, found:" + slot);

				break;

			case 21:

				if (slot >= 0 && slot <= 1)
					present = fruMap.get(20 + slot);
				else
					throw new DeviceException(2, 1,
											  "Slot should be 0 - 1, found:" + slot);

				break;

			case 19:

				if (slot >= 0 && slot <= 1)
					present = fruMap.get(16 + slot);
				else
					throw new DeviceException(2, 1,
											  "Slot should be 0 - 1, found:" + slot);

				break;

			default:
				throw new DeviceException(2, 1, "Invalid Component type");
		}

		return present;
	}
}
