package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Battery of an array component; units are mAh, mV, mA, percent and degrees Celsius, as listed on
 * each getter.
 */
public interface ArrayBattery extends ArrayComponent 
{
	/** Gets the manufacturer name of the battery.
	@exception DeviceException If the operation fails
	@exception RemoteException If the operation fiails due to network errors with the array.
	@return the manufacturer name of the battery.
*/
	String getManufacturerName() throws DeviceException, RemoteException;

	/** Gets the device name of the battery.
		@return the device name of the battery.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	String getDeviceName() throws DeviceException, RemoteException;

	/** Gets the manufacturer date of the battery.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the manufacturer date of this battery
	*/
	Date getManufactureDate()	throws DeviceException, RemoteException;

	/** Gets the serial number of the battery.
		@return the serial number of the battery.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	String getSerialNumber() throws DeviceException, RemoteException;

	/** Gets the design capacity of this battery in mAh.
		@return the design capacity of this battery in mAh.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	int	getDesignCapacity() throws DeviceException, RemoteException;

	/** Gets the remaining capacity of this battery in mAh.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the remaining capacity of this battery in mAh.
	*/	
	int	getRemainingCapacity() throws DeviceException, RemoteException;

	/** Gets the absolute state of this battery as percentage of full charge.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the absolute state of this battery as percentage of full charge.
	*/	
	int	getAbsoluteStateOfCharge() throws DeviceException, RemoteException;

	/** Gets the terminal voltage of this battery in mV.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the terminal voltage of this battery in mV.
	*/	
	int	getTerminalVoltage() throws DeviceException, RemoteException;

	/** Gets the terminal current of the battery in mA.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the terminal current of this battery in mA.
	*/	
	int	getTerminalCurrent() throws DeviceException, RemoteException;

	/** Gets the number of cycles this battery has gone through.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the number of cycles this battery has gone throuth.
	*/	
	int	getCycleCount() throws DeviceException, RemoteException;

	/** Gets the temperature of this battery in degree Celcius.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the temperature of this battery in degree Celcius.
	*/	
	int	getTemperature() throws DeviceException, RemoteException;

	/** Gets the maximum error of this battery.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the maximum error of this battery.
	*/	
	int	getMaxError() throws DeviceException, RemoteException;
}
