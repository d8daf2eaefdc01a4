/*
 * Takes a snapshot of one enclosure into fixed-size arrays of controller, battery, power-supply,
 * fan, I/O-module, GBIC and dump-disk info, which event checks such as ArrayGbicFailedStatus read
 * slot by slot. The main constructor first puts a default object in each slot, then overwrites
 * slots with data read from the enclosure. The getters return the internal arrays themselves, so
 * any change a caller makes is seen by every later reader.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class ArrayEnclosureInfo extends EnclosureInfo  {
	static final int MAX_CONTROLLERS = 2;
	static final int MAX_BBU = 2;
	static final int MAX_FANS = 2;
	static final int MAX_PS = 2;
	static final int MAX_IO_MODULES = 2;
	static final int MAX_GBICS = 8;
	static final int MAX_DUMP_DISKS = 2; //G4
	private ControllerInfo[] controllerInfo = new ControllerInfo[MAX_CONTROLLERS];
	private BbuInfo[] bbuInfo = new BbuInfo[MAX_BBU];
	private DeviceInfo[] pwspInfo = new DeviceInfo[MAX_PS];
	private DeviceInfo[] fanInfo = new DeviceInfo[MAX_FANS];
	private DeviceInfo[] ioModuleInfo = new DeviceInfo[MAX_IO_MODULES];
	private DeviceInfo[] gbicInfo = new DeviceInfo[MAX_GBICS];
	private DeviceInfo[] dumpDiskInfo = new DeviceInfo[MAX_DUMP_DISKS];
	private DeviceInfo ctrlPanelInfo;
	private DeviceInfo racInfo;
	private DeviceInfo idModuleInfo;
	
	ArrayEnclosureInfo(Array gal, ArrayEnclosure galEnclosure) throws RemoteException, DeviceException {		
		super(gal, galEnclosure);
		
		for(int i=0; i < MAX_CONTROLLERS; ++i)
			controllerInfo[i] = new ControllerInfo();  
		// Slots are filled by controller index, so this expects at most MAX_CONTROLLERS (2)
		// controllers; with fewer, the remaining slots keep their defaults.
		int nController = enclosure.getControllerCount();
		for (int i=0; i < nController; ++i  ) {

			ArrayController ctr = enclosure.getController(i);
			ArrayFruLocation fruLocation = ctr.getSlot();
			
			// The last argument is true only at index 1; in a two-controller enclosure slot 0 gets
			// false and slot 1 gets true.
			controllerInfo[i] = new ControllerInfo(fruLocation, ctr.getStatus(), ctr, i == 1);
		}
		getOtherComponentInfo();
	}
	
	/**
	 * Leaves every array slot null and the three single-valued fields unset, so the getters return
	 * arrays holding only nulls and null single values.
	 */
	ArrayEnclosureInfo() throws RemoteException, DeviceException {}
	/**
	 * Called only from the main constructor, after the controllers are read. Defaults go in first
	 * so every slot holds an object even for parts the enclosure does not report. Battery, fan,
	 * I/O-module, control-panel, RAC and ID-module info are never filled from the enclosure here
	 * and stay at these defaults.
	 */
	private void getOtherComponentInfo() throws RemoteException, DeviceException {

		for ( int i=0; i<MAX_BBU; ++i ) 
			bbuInfo[i] = new BbuInfo();
		
		for(int i=0; i<MAX_PS; ++i)
			pwspInfo[i] = new DeviceInfo();
		for(int i=0; i<MAX_FANS; ++i)
			fanInfo[i] = new DeviceInfo();
		for(int i=0; i<MAX_IO_MODULES; ++i)
			ioModuleInfo[i] = new DeviceInfo();
		for(int i=0; i<MAX_GBICS; ++i)
			gbicInfo[i] = new DeviceInfo();
		for(int i=0; i<MAX_DUMP_DISKS; ++i)
			dumpDiskInfo[i] = new DeviceInfo(); //G4

		ctrlPanelInfo = new DeviceInfo();
		racInfo = new DeviceInfo();
		idModuleInfo = new DeviceInfo();

		// nGbic, nPs and nDumpDisk each point at the next free slot for their kind; components
		// beyond an array's capacity are dropped, so a ninth GBIC leaves gbicInfo unchanged.
		int nFans = 0, nPs = 0, nGbic = 0, nUps = 0, nIOModules = 0, nDumpDisk = 0;
		int componentCount = enclosure.getOtherComponentCount();
		for (int i=0; i < componentCount; ++i ) {
			ArrayComponent component = enclosure.getOtherComponent(i);
			// component type codes: 15/16 GBIC, 19 power supply, 13 dump disk
			switch ( component.getType() ) {
										
				case 15 :
				case 16 :
					if ( nGbic < MAX_GBICS )	
						gbicInfo[nGbic++] = new DeviceInfo( component.getSlot(), component.getStatus() ) ;
					break;
				case 19 :
					if ( nPs < MAX_PS )
						pwspInfo[nPs++] = new DeviceInfo( component.getSlot(), component.getStatus() ) ;
					break;
				case 13 : //G4
					if ( nDumpDisk < MAX_DUMP_DISKS )	
						dumpDiskInfo[nDumpDisk++] = new DeviceInfo( component.getSlot(), component.getStatus() ) ;
					break;
				default :
					break;
			}
		}
	}

	/**
	 * Hands out the internal array, not a copy.
	 */
	public ControllerInfo[] getControllerInfo() {
		return controllerInfo;
	}
	public BbuInfo[] getBbuInfo() {
		return bbuInfo;
	}
	public DeviceInfo getCtrlPanelInfo() {
		return ctrlPanelInfo;
	}
	
	public DeviceInfo getRacInfo() {
		return racInfo;
	}

	public DeviceInfo[] getFanInfo() {
		return fanInfo;
	}

	public DeviceInfo[] getIoModuleInfo() {
		return ioModuleInfo;
	}

	public DeviceInfo[] getPwspInfo() {
		return pwspInfo;
	}
	
	public DeviceInfo[] getGbicInfo() {
		return gbicInfo;
	}
	
	public DeviceInfo getIdModuleInfo() {
		return idModuleInfo;
	}
	
	public DeviceInfo[] getDumpDiskInfo() {
		return dumpDiskInfo;
	}
	
	/**
	* Disk info is not provided for this enclosure.
	* @return always null
	*/
	public DiskInfo[] getDiskInfo() {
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

	/**
	 * MAX_DISKS is not declared in this class; its value comes from elsewhere.
	 */
	public int getMaxDisks() {
		return MAX_DISKS;
	}
}
