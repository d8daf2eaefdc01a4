package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 * Remote view of one array controller; getControllerType returns one of the CT_ codes below.
 */
public interface ArrayController extends ArrayComponent 
{
	/** The ArrayController interface defines all the common functionality of an array controller
		in a raid array.
	*/
	public static final int     CT_UNIDENTIFIED = 0 ;
	/**
	 * Zero is reserved for a controller type that was not identified.
	 */
	public static final int     CT_ICE = 1 ;
	public static final int     CT_ICICLE = 2 ;
	public static final int     CT_GALILEO = 3 ;
	public static final int     CT_CASSINI = 4 ;
	public static final int     CT_TRANSFORMER = 5 ;
	public static final int     CT_SUNDANCE = 6 ;
	public static final int     CT_CRONUS = 7 ;
	public static final int     CT_SUNLITE = 8 ;
	public static final int     CT_APEX = 9 ;
   
	/**
	 *  Returns if the controller is the current controller for the
	 *  redundancy group
	@exception RemoteException If the operation fiails due to network errors with the array.
	@return true if this controller belongs to the redundancy group
	*/

	boolean getActive() throws DeviceException, RemoteException;

	/** Returns the vendor ID of the controller, from the SCSI inquiry data.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the vendor ID of the controller
	*/
	String	getVendor() throws DeviceException, RemoteException;

	/** Returns the product ID of the controller, from the SCSI inquiry data.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the product ID of the controller
	*/
	String	getProductId() throws DeviceException, RemoteException;

	/** Returns the product revision of the controller, from the SCSI inquiry data.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the product revision of the controller
	*/
	String	getProductRev() throws DeviceException, RemoteException;

	 /**
	 * Returns the external ID of the controller, from the SCSI inquiry data.
	 @exception RemoteException If the operation fiails due to network errors with the array. 
	 * @return the external ID of the controller
	 */
	int		getExternalID() throws DeviceException, RemoteException;

	 /**
	  * Returns the address of the controller, from the SCSI inquiry data,
	  * an ID value (0-15), or an extended ID value (16-125).
	 @exception RemoteException If the operation fiails due to network errors with the array. 
	  * @return the address of the controller
	  */
	int getAddress() throws DeviceException, RemoteException;

	/** Returns the type of the controller, identified at power on by the controller.
	    @return the controller type. The type associated with this
		controller is defined by the interface constants which can be
		compared to the values returned by this method.
	    @exception DeviceException If the operation fails.
	    @exception RemoteException If the operation fiails due to network errors with the array.
	*/ 
	int getControllerType() throws DeviceException, RemoteException;

	/** Returns the version of the controller, identified by the controller
	    @exception RemoteException If the operation fiails due to network errors with the array.
		@return the controller version
	    @exception DeviceException If the operation fails.
	*/
	int getControllerVersion() throws DeviceException, RemoteException;

	/** Returns the configuration code of the controller.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the configuration code of the controller
	*/
	long getConfigurationCode() throws DeviceException, RemoteException;

	/** Returns the number of frond port that this contrller has..
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the fron port count
	*/
	int getFrontPortCount() throws DeviceException, RemoteException;

	/** Returns the ArrayPort that is the front port.
		@return the array port at this index
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param index The index whose range is [0, count-1] referring to a port index.
	*/
	ArrayPort getFrontPort(int index) throws DeviceException, RemoteException;

	/** Returns the number of back end ports on this contrller.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the back end port count
	*/
	int getBackPortCount() throws DeviceException, RemoteException;

	/** Returns the ArrayPort that is the back end port.
		@return the array port that is the backend port
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param index The index whose range is [0, count-1] referring to a port index.
	*/
	ArrayPort getBackPort(int index) throws DeviceException, RemoteException;

	/** Returns the number of other components this controller has.
		@return the number of other components this controller has.
	    @exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	int getOtherComponentCount() throws DeviceException, RemoteException;

	/** Returns the other component at index. 
		@param index The index whose range is [0, count-1] referring to a component index.
		@return the other component stored at index
	    @exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	ArrayComponent getOtherComponent(int index) throws DeviceException, RemoteException;

	/** Returns the drive address basis of this controller.
		@return the drive address basis of this controller.
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	int getDriveAddressBasis() throws DeviceException, RemoteException;

	/** Returns the loop pair of the controller, from the SCSI inquiry data.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the loop pair of the controller, from the SCSI inquiry data
	*/
	int getLoopPair() throws DeviceException, RemoteException;

	/** Returns the hard address of the controller, from the SCSI inquiry data,
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the hard address of the controller
	*/
	int getHardAddress() throws DeviceException, RemoteException;

	/** Returns the enclosure ID of the controller.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the enclosure ID of the controller
	*/
	int getEnclosureID() throws DeviceException, RemoteException;

	/** Returns the enclosure switches on the controller.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the enclosure switches on the controller
	*/
	int getEnclosureSwitchSetting() throws DeviceException, RemoteException;

	/** Returns the battery charger firmware revision of the controller, from the SCSI inquiry data.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the battery charger firmware revision of the controller, from the SCSI inquiry data
	*/
	String getBatteryChargerFWrevision() throws DeviceException, RemoteException;

	/** Returns true if the controller is unsupported.
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return true if the controller is unsupported
	*/
	boolean getUnsupported() throws DeviceException, RemoteException;
}
