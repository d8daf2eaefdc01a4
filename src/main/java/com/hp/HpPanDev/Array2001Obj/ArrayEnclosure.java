/*
 * Declares the remote view of one array enclosure: its type code, identity, a set of boolean
 * problem flags, and indexed access to its controllers, disk mechanisms and other components. Each
 * collection is read as a count plus a getter by index, so callers loop from 0 to the count minus
 * one, as ArrayEnclosureInfo does for controllers and other components.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

public interface ArrayEnclosure extends ArrayComponent {

	/**
	 * Type codes, each one more than the last: ETY_UNIDENTIFIED is 0, ETY_ICE 1, up to ETY_APEX at
	 * 10; adding a name in the middle shifts all that follow.
	 */
	public int ETY_UNIDENTIFIED = 0;
	public int ETY_ICE = (ETY_UNIDENTIFIED + 1);
	public int ETY_ICICLE = (ETY_ICE + 1);
	public int ETY_GALILEO = (ETY_ICICLE + 1);
	public int ETY_CASSINI = (ETY_GALILEO + 1);
	public int ETY_TRANSFORMER = (ETY_CASSINI + 1);
	public int ETY_PHANTOM = (ETY_TRANSFORMER + 1);
	public int ETY_SUNDANCE = (ETY_PHANTOM + 1);
	public int ETY_CRONUS = (ETY_SUNDANCE + 1); //G4
	public int ETY_SUNLITE = (ETY_CRONUS + 1); //G4
	public int ETY_APEX = (ETY_SUNLITE + 1); //G4

	public int getEnclosureType() throws DeviceException, RemoteException; 
	
	public int getEnclosureVersion() throws DeviceException, RemoteException;
	
	public int getEnclosureID() throws DeviceException, RemoteException;
	
	public long getConfigurationCode() throws DeviceException, RemoteException;
	
	public String getWWN() throws DeviceException, RemoteException; 
	
	public boolean getOvertemperature() throws DeviceException, RemoteException;
	
	public boolean getPowerSupplyProblem() throws DeviceException, RemoteException;
	
	public boolean getFanProblem() throws DeviceException, RemoteException;
	
	public boolean getMapDiskProblem() throws DeviceException, RemoteException;
	
	public boolean getControllerProblem() throws DeviceException, RemoteException;
	
	public boolean getPortProblem() throws DeviceException, RemoteException;
	
	public boolean getVoltageProblem() throws DeviceException, RemoteException;
	
	public boolean getBatteryProblem() throws DeviceException, RemoteException;
	
	public int getControllerCount() throws DeviceException, RemoteException;
	
	public ArrayController getController(int controllerNum) throws DeviceException, RemoteException;
	
	public int getDiskMechCount() throws DeviceException, RemoteException;
	
	public ArrayDiskMech getDiskMech(int diskNum) throws DeviceException, RemoteException;
	
	public int getOtherComponentCount() throws DeviceException, RemoteException;
	
	/**
	 * Returns a plain ArrayComponent; ArrayEnclosureInfo tells the kinds apart with getType,
	 * treating 15 and 16 as GBICs, 19 as power supplies and 13 as dump disks.
	 */
	public ArrayComponent getOtherComponent(int componentNum) throws DeviceException, RemoteException;
	
	public boolean getIsPresent(int midPlaneSlot, int hostId) throws DeviceException, RemoteException;
	
}
