package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 Description:
				This class holds common enclosure info like:
					controllerInfo[], pwsp[], gbic[], and disk[].
					It is an abstract class.

*/
abstract class EnclosureInfo {

	/**
	 * Subclasses set the maxima below; the shown defaults are 2 controllers, 2 power supplies, 8
	 * GBICs and 15 disks.
	 */
	protected Array array;
	protected ArrayEnclosure enclosure;
	protected int MAX_CONTROLLERS = 2;
	protected int MAX_PS = 2;
	protected int MAX_GBICS = 8;
	protected int MAX_DISKS = 15;
	
	protected boolean exists;

	/**
	 	Initalize Enclosure
	 @param array object
	 @param enclosure enclosure object
   	 @exception DeviceException  error in sanDevice wrapper code
	 @exception RemoteException error on communication layer
	 */
	EnclosureInfo(Array array, ArrayEnclosure enclosure) throws RemoteException, DeviceException {

		// An enclosure built with an array and enclosure always counts as existing.
		this.array = array;
		this.enclosure = enclosure;
		exists = true;
	
	}
	
	/**
	 		creates an enclosure that does not exist
	 */
	EnclosureInfo()  throws RemoteException, DeviceException {
	
		// Placeholder for an absent enclosure. array and enclosure stay null, so callers check
		// GetExists first.
		exists = false;
	
	}

	/**
	 	returns whether controller/enclosure exists
	 @return boolean whether controller/enclosure exists
	 */
	public boolean GetExists() {
			  
	  	return exists;
	  
	}
	
	/**
	 	returns Array object
	 @return Array object
	 */
	public Array getArray() {
	
		return array;
	
	}
	
	/**
	 	returns enclosure object
	 @return ArrayEnclosure enclosure
	 */
	public ArrayEnclosure getEnclosure() {
	
		return enclosure;
	
	}

	/**
	 * Subclasses give the per-device info arrays; status checks index these up to the matching
	 * getMax limits.
	 */
	abstract ControllerInfo[] getControllerInfo();
	abstract DeviceInfo[] getPwspInfo();
	abstract DeviceInfo[] getGbicInfo();
	abstract DiskInfo[] getDiskInfo();
	abstract int getMaxControllers();
	abstract int getMaxPS();
	abstract int getMaxGBICS();
	abstract int getMaxDisks();
	
}
