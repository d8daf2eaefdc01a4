/*
 * Enclosure info that reports no components: every component getter returns null and every maximum
 * count is zero. The no-argument constructor skips the base constructor that takes an array and an
 * enclosure.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class PhantomEnclosureInfo extends EnclosureInfo {
    
   private int MAX_CONTROLLERS = 0;
   private int MAX_PS = 0;
   private int MAX_GBICS = 0;
   private int MAX_DISKS = 0;

   PhantomEnclosureInfo(Array gal, ArrayEnclosure galEnclosure) throws RemoteException, DeviceException {
      	super(gal, galEnclosure);
		}

   PhantomEnclosureInfo() throws RemoteException, DeviceException {}
	
   /**
    * Callers must check for null before iterating, since no array is ever returned.
    */
   public DiskInfo[] getDiskInfo() {
		return null;
   }
    
   public DeviceInfo[] getPwspInfo() {
		return null;
   }
    
   public DeviceInfo[] getGbicInfo() {
             return null;
   }
    
   public ControllerInfo[] getControllerInfo() {	
             return null;
   }

   /**
    * A zero maximum makes loops bounded by these counts run no times.
    */
   public int getMaxControllers() { return MAX_CONTROLLERS; }
   public int getMaxPS() { return MAX_PS; }
   public int getMaxGBICS() { return MAX_GBICS; }
   public int getMaxDisks() { return MAX_DISKS; }

}
