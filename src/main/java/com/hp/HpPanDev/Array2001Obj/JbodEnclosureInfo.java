/*
 * Takes a snapshot of one JBOD enclosure's components. The constructor sizes the disk table by
 * enclosure type, fills every table slot with a default object, and then overwrites slots from the
 * enclosure's controllers, disk mechs and other components in discovery order. LccFailedStatus and
 * LccFirmwareMismatchStatus compare the LCC tables of two such snapshots index by index.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class JbodEnclosureInfo extends EnclosureInfo 
{
	private int MAX_DISKS = 15;
	private int MAX_PS = 2;
	private int MAX_FANS = 2;
	private int MAX_CONTROLLERS = 2;
	private int MAX_GBICS = 4;
	private int MAX_ALLOWED_DISKS; //need to verify why this needs to be diff from MAX_DISKS
	private DiskInfo[] diskInfo;
	private DeviceInfo[] pwspInfo = new DeviceInfo[MAX_PS];
	private DeviceInfo[] fanInfo = new DeviceInfo[MAX_FANS];
	private DeviceInfo[] lccInfo = new DeviceInfo[MAX_CONTROLLERS];
	private DeviceInfo[] gbicInfo = new DeviceInfo[MAX_GBICS];

	JbodEnclosureInfo (int enclosureType, Array gal, ArrayEnclosure galEnclosure)
	  throws RemoteException, DeviceException  {
	  	super(gal, galEnclosure);
		// Transformer enclosures allow 12 disks and Sundance, Sunlite and Apex allow 15; any other
		// type gets a one-slot disk table.
		switch (enclosureType) {
			case ArrayEnclosure.ETY_TRANSFORMER: 
				MAX_ALLOWED_DISKS = 12; //disks located in the JBOD
				break;
			case ArrayEnclosure.ETY_SUNDANCE:
			case ArrayEnclosure.ETY_SUNLITE:
			case ArrayEnclosure.ETY_APEX:
				MAX_ALLOWED_DISKS = 15;
				break;
			default :
				MAX_ALLOWED_DISKS = 1;
				break;
		}
		// After this constructor, a slot with no discovered unit still holds a default object
		// rather than null.
		diskInfo = new DiskInfo[MAX_ALLOWED_DISKS];
		for (int i=0; i<MAX_ALLOWED_DISKS; i++)
		 diskInfo[i] = new DiskInfo();
		for (int i=0; i<MAX_PS; i++)
		 pwspInfo[i] = new DeviceInfo();
		for (int i=0; i<MAX_FANS; i++)
		 fanInfo[i] = new DeviceInfo();
		for (int i=0; i<MAX_CONTROLLERS; i++)
		 lccInfo[i] = new DeviceInfo();
		for (int i=0; i<MAX_GBICS; i++)
		 gbicInfo[i] = new DeviceInfo();		
	
		int count; //number of discovered units in each category
	
		//get lcc info
		count = enclosure.getControllerCount();
		for (int i=0; i < count; i++) {
			ArrayController controller = enclosure.getController(i);
			// The controller found at position i replaces default slot i. Its product revision is
			// kept for the revision comparison in LccFirmwareMismatchStatus.
			lccInfo[i] = new DeviceInfo(controller.getSlot(), controller.getStatus());
			lccInfo[i].productRev = controller.getProductRev();
		}

		//get disk info
		count = enclosure.getDiskMechCount();
		for (int i=0; i < count; i++) {
			ArrayDiskMech diskMech = enclosure.getDiskMech(i);
			// When array.isSupported(3) is true, the redundancy group is also recorded; otherwise
			// the three-argument DiskInfo constructor is used.
			if (array.isSupported(3)) 
				diskInfo[i] = new DiskInfo(diskMech.getSlot(), diskMech.getStatus(), diskMech.getBlockSize(), diskMech.getRedundancyGroup());
			else
				diskInfo[i] = new DiskInfo(diskMech.getSlot(), diskMech.getStatus(), diskMech.getBlockSize());
		}		
		
		//get powerSupplyInfo & GBIC info
		
		int pwspIndex = 0;
		int fanIndex = 0;
		int lccIndex = 0;
		int gbicIndex = 0;
	
		count = enclosure.getOtherComponentCount();
		// Other components are sorted by type code: 15 and 16 fill gbicInfo and 19 fills pwspInfo.
		// Each is capped at its table size, so extras are dropped, and every other code is
		// ignored.
		for (int i=0; i < count; i++) {
			ArrayComponent component = enclosure.getOtherComponent(i);
			switch (component.getType()) {
				case 15:
				case 16:
					if (gbicIndex < MAX_GBICS) 
						gbicInfo[gbicIndex++] = new DeviceInfo(component.getSlot(), component.getStatus());
					break;
				case 19:
					if (pwspIndex < MAX_PS) 
						pwspInfo[pwspIndex++] = new DeviceInfo(component.getSlot(), component.getStatus());
					break;
				default:
					break;
			}
		
		}
	}

	/**
	 * Builds a placeholder with a one-slot disk table whose entry stays null. The other tables
	 * keep their null entries and no enclosure is read.
	 */
	JbodEnclosureInfo ( )
	  throws RemoteException, DeviceException  {
		MAX_ALLOWED_DISKS = 1;
		diskInfo = new DiskInfo[MAX_ALLOWED_DISKS];
	}	
	
	public DiskInfo[] getDiskInfo() {
		return diskInfo;
	}
		
	public DeviceInfo[] getPwspInfo() {
		return pwspInfo;
	}
		
	public DeviceInfo[] getGbicInfo() {
		return gbicInfo;
	}
		
	public DeviceInfo[] getFanInfo() {
		return fanInfo;
	}
		
	public DeviceInfo[] getLccInfo() {
		return lccInfo;
	}

	public ControllerInfo[] getControllerInfo() {
		return null;
	}

	public int getMaxControllers() {
		return MAX_CONTROLLERS;
	}
		
	public int getMaxPS() {
		return MAX_PS;
	}
		
	public int getMaxGBICS() {
		return MAX_GBICS;
	}
		
	public int getMaxDisks() {
		return MAX_DISKS;
	}
	
		public int getMaxFans() {
		return MAX_FANS;
	}
    
	public int getMaxAllowedDisks() {
		return MAX_ALLOWED_DISKS;
	}
}
