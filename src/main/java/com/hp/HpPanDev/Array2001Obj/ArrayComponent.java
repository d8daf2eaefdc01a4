package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Base interface for all array hardware; getStatus returns one of the HW_COMPONENT_ codes below.
 */
public interface ArrayComponent extends Remote 
{
	/**
	 * The ArrayComponent interface defines all the common functionality that
	 * all hardware components in a disk array must posses. All hardware components 
	 * of a disk array should extend from the ArrayComponent interface.
	*/
    public static final int     HW_COMPONENT_NOT_IMPL = 0 ;
    public static final int     HW_COMPONENT_GOOD = 1 ;
    public static final int     HW_COMPONENT_CRITICAL = 2 ;
    public static final int     HW_COMPONENT_WARNING = 3 ;
    public static final int     HW_COMPONENT_FAILED = 4 ;
    /**
     * The state codes skip 5.
     */
    public static final int     HW_COMPONENT_UNKNOWN_EXIST = 6 ;
    public static final int     HW_COMPONENT_UNKNOWN_STATE = 7 ;
    public static final int     HW_COMPONENT_DOWNED = 8 ;
    public static final int     HW_COMPONENT_UNSUPPORTED = 9 ;
    public static final int     HW_COMPONENT_INIT_FAILED = 10 ;
    /**
     * One more than the largest state code, so it can size a table indexed by state.
     */
    public static final int     HW_COMPONENT_NUM_STATES = 11 ;

    /**
     * A negative code marks that identify is not supported at all, as distinct from merely
     * inactive.
     */
    public static final int	IDENTIFY_NOT_SUPPORTED = -1 ;
    public static final int	IDENTIFY_NOT_ACTIVE = 0 ;
    public static final int	IDENTIFY_ACTIVE = 1 ;  

    /** Gets the type of the array component. The type 
	 * is defined from the subclassed array component interface.
	@exception DeviceException If the operation fails.
	@exception RemoteException If the operation fiails due to network errors with the array.
	@return the type of the array component from the sub class of 
	the array component interface.
	*/
	int getType() throws DeviceException, RemoteException;
    
	/** Gets the slot information object associated with the hardware component. 
		@exception DeviceException If the operation fails.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the slot information object associated with the hardware component.
	*/
	ArrayFruLocation	getSlot() throws DeviceException, RemoteException;

	/** Gets the status of the array component.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the status of the array component.
	*/
	int getStatus() throws DeviceException, RemoteException;

	/** Gets the string identification/name of the array component.
		@exception DeviceException If the operation fails,
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the string identification/name of the array component.
	*/
	String	getIdentification() throws DeviceException, RemoteException;

	/** Determines if the identify operation is active. Is supported to be inherited by the specific 
		support the identify component
		@exception DeviceException If the operation fails,
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return true if the identify operation is active, return false otherwise
	*/
	boolean isIdentifyActive() throws DeviceException, RemoteException;

	/** Determines if the identify operation is support. Is supported to be inherited by the specific 
		support the identify component
		@exception DeviceException If the operation fails,
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return true if the identify operation is supported, return false otherwise
	*/
	boolean isIdentifySupported() throws DeviceException, RemoteException;

}
