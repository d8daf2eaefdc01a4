package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.DiskArray;
import com.hp.HpPanDev.SanDevice.FruIdentifier;

import java.rmi.RemoteException;
import java.util.Calendar;

/**
 * Remote view of a RAID array; the constants below are the codes its methods take or return.
 */
public interface Array extends DiskArray 
{
	/**
	 *  This interface represents a RAID array.  It provides access
	 *  to array operations common over all RAID arrays.
	 */

	public static final int     RS_PARTIAL_RESET = 1 ;
	/**
	 * These two values are the codes accepted by resetSubsystem(int).
	 */
	public static final int     RS_FULL_RESET = 3 ;
	
	/**
	 * Values for the lockOperation argument of advisoryLock.
	 */
	public static final int     LOP_NONE = 0 ;
	public static final int     LOP_SET = 1 ;
	public static final int     LOP_FREE = 2 ;
	public static final int     LOP_BREAK = 3 ;
	/**
	 * Values for the lockType argument of advisoryLock.
	 */
	public static final int     LTY_NONE = 0 ;
	public static final int     LTY_FW_DOWNLOAD = 1 ;
	public static final int     LTY_CREATE_LUN = 2 ;
	public static final int     LTY_MODE_SELECT = 3 ;
	public static final int     LTY_MODE_SECURITY = 4 ;
	public static final int     LTY_PASS_THRU = 5 ;
	public static final int     LTY_MODE_HOSTPORT = 6 ;
	public static final int     LTY_PORT_PARAMS = 7 ;
	
	public static final int     DT_NO_ALLOWANCE = 0 ;
	public static final int     DT_ALLOW_REDUNDANCY_LOSS = 1 ;
	public static final int     DT_ALLOW_ALL = 2 ;
	
	public static final int     DM_PRESERVE = 0 ;
	public static final int     DM_DESTRUCTIVE = 1 ;
	public static final int     DM_FAIL = 2 ;
	
	/**
	 * Feature IDs, each a distinct value from 0 to 20; they are the feature_id values passed to
	 * the feature query methods.
	 */
	public static final int     HOT_SPARE_MODE = 0 ;
	public static final int     BOX_LEVEL_RAID = 1 ;
	public static final int     IDENTIFY_FRU = 2 ;
	public static final int     RG_PER_LUN = 3 ;
	public static final int     HOST_PORT_BEHAVIOR = 4 ;
	public static final int     HOST_PORT_TOPOLOGY = 5 ;
	public static final int     ENABLE_HANG_DETECTION = 6 ;
	public static final int     QUEUE_FULL_THRESHOLD = 7 ;
	public static final int     ENABLE_OPTIMIZE_POLICY = 8 ;
	public static final int     RESET_SUBSYSTEM = 9 ;
	public static final int     SET_VOLUME_SET_REVISION = 10 ;
	public static final int     SET_LUN_SEC_TYPE_4 = 11 ;
	public static final int     BACKGROUND_LUN_DELETE = 12 ;
	public static final int     CVSDM_1_05 = 13 ;
	public static final int     MD_BIT_VALID = 14 ;
	public static final int     ENABLE_PREFETCH_VALID = 15 ;
	public static final int     ENABLE_DSPP_VALID = 16 ;
	public static final int     LUN_ALLOCATION_VALID = 17 ;
	public static final int     BATTERY_STATISTICS_VALID = 18 ;
	public static final int     LUN_FORMAT_VALID = 19 ;
	public static final int     BACKEND_DIAGNOSTICS_VALID = 20 ;
	
	public static final int     VOLUME_SET_REVISION_LE_HP13 = 1 ;
	public static final int     VOLUME_SET_REVISION_GE_HP14 = 2 ;
	public static final int     STI_CASSINI = 0 ;
	public static final int     STI_CRONUS = 1 ;
	public static final int     IS_BOOLEAN = 0 ;
	public static final int     IS_INTEGER = 1 ;
	
	public static final int     NO_DATA = 1 ;
	public static final int     DATA_OUT = 2 ;
	public static final int     DATA_IN = 3 ;

	// read capture bufer
	byte[] readCaptureBuffer(int buffer_op, int lengthType, int length) throws DeviceException, RemoteException;
	/** Gets the maximum buffer size.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	        @return the maximum buffer size
	*/
	int getMaxBufferSize() throws DeviceException, RemoteException;

	/** Opens the descriptor. After an Array object is created, its descriptor
		is closed, and the descriptor needs to be opened by calling this method
		before it can be used. Next time this object is used again, it needs
		to be closed first. This method fails if this descriptor is already opened.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		*/
	void open() throws DeviceException, RemoteException;

	/** Closes the descriptor.
	 After an Array object is created, its descriptor
	is closed, and the descriptor needs to be opened by calling this method
	before it can be used. Next time this object is used again, it needs
	to be closed first. This method does nothing if this descriptor is already closed.
	@exception DeviceException If the operation fails
	@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void close() throws DeviceException, RemoteException;
	
	/** Gets the type of the array.
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the type of the array
	*/
	String getType() throws RemoteException;

	/** Reads the current array status (warnings, etc.) from the array. 
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void readStatus() throws DeviceException, RemoteException;

	/** Returns the status of the array 
		@return the array status
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	ArrayStatus getArrayStatus() throws DeviceException, RemoteException;

	/** Reads the current array settings from the array. 
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void readSettings() throws DeviceException, RemoteException;

	/** Returns the settings of the array
		@return the array settings
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array. 
	*/
	ArraySettings getArraySettings() throws DeviceException, RemoteException;

	/** Reads the logical unit information from the array. 
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void readLUNinfo() throws DeviceException, RemoteException;

	/** Reads the logical unit information from the array. 
	@exception DeviceException If the operation fails
	@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void readLUNinfo(boolean refresh) throws DeviceException, RemoteException;

	/** Returns how many array logical unit informations this array has.
		@return the nubmer of logical unit informations.
	@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	int getLUNinfoCount() throws DeviceException, RemoteException;

	/** Returns the array logical unit inforamtion indicated by the supplied index.
		@return the information of the logicaal unit indicated by the index
		@param index An index in the range [0, count -1] referring to a lun.
	@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	ArrayLunInfo getArrayLUNinfo(int index) throws DeviceException, RemoteException;

	/** Returns the virtual amount of remaining capacity for all the RAID Groups on the entire
	array
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the sum over all the RAIT groups of the virtual remaining capacity in MB.
	*/
	long getVirtualRemainingCapacity() throws DeviceException, RemoteException;

	/** Returns the number of RAID Groups on the entire array that have remaining capacity information.
		@return the number of RAID groups on the array that have remaining capacity information
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	int getArrayRGIDCount() throws DeviceException, RemoteException;

	/** Returns the remaining array capacity block indicated by the index.
		@return the array remaining capactiy block indicated by the index
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param index An index in the range [0, count -1] referring to a array remaining capacity block.
	*/
	ArrayRemainingCapacity getArrayRemainingCapacityInfo(int index) throws DeviceException, RemoteException;

	/** Returns the virtual remaining capacity for the RAID group indicated by the index.
		@param index An index in the range [0, count -1] referrint to a raid group.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the virtual remaining capacity for the RAID group.
	*/
	long getVirtualRemainingCapacity(int index) throws DeviceException, RemoteException;

	/** Reads the array enclosure information from the array. 
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void readEnclosureInfo() throws DeviceException, RemoteException;

	/** Returns the number of enclosures this array has.
		@return the number of enclosures
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	int getArrayEnclosureCount() throws DeviceException, RemoteException;

	/** Returns the enclosure indicated by the index.
		@return the enclosure at index.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param index The index whose range is [0, count - 1] referring to an enclosure.
	*/
	ArrayEnclosure getArrayEnclosure(int index) throws DeviceException, RemoteException;

	/** Returns the number of missing drives the array has detected.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the number of missing drive's the array has detected.
	*/
	int getArrayMissingDriveCount() throws DeviceException, RemoteException;

	/** Returns the missing drive blocks indicated by the index.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the missing drive block indicated by the index.
		@param index The index whose range is [0, count -1] refer to the missing drive block.
	*/
	ArrayMissingDrive getArrayMissingDrive(int index) throws DeviceException, RemoteException;

	/** Returns the FRU identifier associated with the loop ID.
		@return the fru identifier asscoicated with the slot.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param slot The loop ID associated with a drive.
	*/
	FruIdentifier getFRUIdentifier(ArrayFruLocation slot) throws DeviceException, RemoteException;

	/** Returns the array component associated with the slot.
		@return the array component associated of this slot. Null is returned if no component found.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param slot The loop ID associated with a drive.
	*/
	ArrayComponent getArrayComponent(ArrayFruLocation slot) throws DeviceException, RemoteException;

	/** Reads the security table from the array. 
		@param usrId User id.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void readSecurityTable(String usrId) throws DeviceException, RemoteException;

	/** Returns the number of entires in the security table associated with this array. 
		@return the number of entries in the security table associated with this array. 
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	int getArraySecurityCount() throws DeviceException, RemoteException;

	/** Returns the security table block at the given index.
		@return the security table block at the given index.
		@param index The index whose range is [0, count -1] referring to a security type block.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	ArraySecurity getArraySecurity(int index) throws DeviceException, RemoteException;

	/** Returns security table block from the internal list only */
	ArraySecurity getArraySecurity() throws DeviceException, RemoteException;

	/** Empties the internal host port security table. */
	void emptyArraySecurity() throws DeviceException, RemoteException;

	/** Deletes the security table block at index. */
	void delArraySecurity(int index) throws DeviceException, RemoteException;

	/** Deletes the given security table block. */
	void delArraySecurity(ArraySecurity s) throws DeviceException, RemoteException;

	/** Sets the security table block associated with index. */
	void setArraySecurity(int index, ArraySecurity s) throws DeviceException, RemoteException;

	/** Sets the security table block. */
	void setArraySecurity(ArraySecurity s) throws DeviceException, RemoteException;

	/** Formats the subsystem.
		@param force Forces the format if true.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void formatSubsystem(boolean force) throws DeviceException, RemoteException;

	/** Formats the control LUN (AX_CNTL0 or AX_CNTL1).
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void formatLUN() throws DeviceException, RemoteException;
	/** Orders the subsystem to shutdown.  This is a safe way to shutdown
		by push the cache card into stable storage.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void shutdownSubsystem() throws DeviceException, RemoteException;
	/** Orders the subsystem to restart.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void restartSubsystem() throws DeviceException, RemoteException;
	/* resets controller */
	void resetSubsystem(boolean partial, boolean full) throws DeviceException, RemoteException;

	/** Orders the subsystem to reset. The code is RS_PARTIAL_RESET = 1, 
		RS_FULL_RESET = 3
		@param code The code of types of reset.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void resetSubsystem(int code) throws DeviceException, RemoteException;
	
	/**
	 * Resets the controller channel at the given location.
	 * @param fruLocation location of the controller to reset
	 */
	void resetSubsystemChannel(ArrayFruLocation fruLocation) throws DeviceException, RemoteException;

	/** Recovers volume set mapping information.

		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param backupFile The map recovery file.
		@param indicator Recovers maps if true or unsafe recovery if false.
	*/
	void recoverMaps(String backupFile, boolean indicator) throws DeviceException, RemoteException;

	/** Recovers volume set mapping information.

		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param backupFile The map recovery file.
		@param recover Recovers maps if true or unsafe recovery if false.
		@param analyze Analyze meta data if true.
	*/
	void recoverMaps(String backupFile, boolean recover, boolean analyze) throws DeviceException, RemoteException;
	
	/** Advisory locks operation
	 * @param lockOperation LOP_SET, or LOP_FREE, LOP_BREAK 
	 * @param lockType LTY_NONE, LTY_FW_DOWNLOAD, LTY_CREATE_LUN, LTY_MODE_SELECT, LTY_MODE_SECURITY, LTY_PASS_THRU, LTY_MODE_HOSTPORT,LTY_PORT_PARAMS
	 */
	boolean advisoryLock(int lockOperation, int lockType) throws DeviceException, RemoteException;
	
	/** Begins a rebuild operation on a failed/downed drive..
	        @exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	 */
	void startRebuildOperation() throws DeviceException, RemoteException;
	
	/** Stops an ongoing rebuild operation on a failed/downed drive..
	        @exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	 */
	void stopRebuildOperation() throws DeviceException, RemoteException;
	
	/** Creates a logical unit of the given size on the given redundancy group.
	        @exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param rgId is th eredundancy group ID.
		@param capacity the capacity of the logical unit in MB.
	 */

	void createLUN(int rgId, long capacity) throws DeviceException, RemoteException;

	/** Creates a logical unit of the given size on the given redundancy group
	 * at the given index.
	 * 
	 *  @exception DeviceException If the operation fails
	 @exception RemoteException If the operation fiails due to network errors with the array.
	 * @param rgId
	 * @param index
	 * @param capacity
	 */
	 
	
	void createLUN(int rgId, int index, long capacity) throws DeviceException, RemoteException;
	
	/** 
	 * 
	 * Creates a snapshot.
     * @param sourceId the virtual disk ID of the source
     * @param snapId the virtual disk ID of the snapshot to create.
     * @param readOnlySnapShot true for a read-only snapshot
	 */
	void createSnapShot(int sourceId, int snapId, boolean readOnlySnapShot)
	throws DeviceException, RemoteException;
	
	/**
	 * Deletes a a logical unit.
	 * @exception DeviceException If the operation fails
	 @exception RemoteException If the operation fiails due to network errors with the array.
	 * @param index
	 */
	void deleteLUN(int index) throws DeviceException, RemoteException;

	/**
	 * deletes the logical unit at the given index.  If passed true the logical unit
	 * will be deleted regardless of if its ready or not by breaking the mirror link even 
	 * if there are pending IO's.
	 * 
	 *  @exception DeviceException If the operation fails
	 @exception RemoteException If the operation fiails due to network errors with the array.
	 */
	
	void deleteLUN(int index, boolean forceDelete) throws DeviceException, RemoteException;
	
	/** Active or deactivate a LUN
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param virtual_disk_id The lun index
		@param active A boolean indicates if the lun 
		       can do active or deactive.
	 */
	
	void setLUNactivation(int virtual_disk_id, boolean active) throws DeviceException, RemoteException;
	
	/**
	 * Attach or detach a snapshot to the given snapshot.
	 * 
	 * @param snapID the virtual disk ID of the snapshot in question.
     * @param attachOperation a boolean indicating whether we want to attach (if true) or detach(if false) the ID.
	 */
	void snapshotAttach(int snapID, boolean attachOperation) 
	throws DeviceException, RemoteException;
	
	/**
	 * Reverse Attach to the real context.
	 * @param snapID the virtual disk ID of the snapshot to be attached.
	 */
	void reverseAttach(int snapID) 
	throws DeviceException, RemoteException;
	
	/**
	 * Adds the physical drive in the slotID
	 * @exception DeviceException If the operation fails
	 @exception RemoteException If the operation fiails due to network errors with the array.
	 * @param slotId
	 */
	void addPhysicalDevice(ArrayFruLocation slotId) throws DeviceException, RemoteException;

	/**
	 * Downs a physical device in the slotID
	 * @exception DeviceException If the operation fails
	 @exception RemoteException If the operation fiails due to network errors with the array.
	 * @param slotId
	 * @param downCode
	 * @param durationTime
	 */
	void downPhysicalDevice(ArrayFruLocation slotId, int downCode, int durationTime) throws DeviceException, RemoteException;

	/**
	 * Resets a physical device in the slotID
	 * @exception DeviceException If the operation fails
	 @exception RemoteException If the operation fiails due to network errors with the array.
	 * @param slotId
	 * @param deleteIndicator
	 */
	void resetPhysicalDevice(ArrayFruLocation slotId, boolean deleteIndicator) throws DeviceException, RemoteException;
	
	/** Reads the controller log.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param controller Controller identification.
		@param section The log section address.
	*/
	byte[] readControllerLog(int controller, int section) throws DeviceException, RemoteException;

	/** Writes the controller log data.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param log Controller log data.
	*/
	void writeCtrlrLog(byte[] log) throws DeviceException, RemoteException;

	/** Sets volume set revision.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param revision The volume set revision.
	*/
	void setVolumeSetRevision(int revision) throws DeviceException, RemoteException;

	/** Records diagnostic information
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param info Device information.
		@param command Diagnostic command.
		@param capacity The capacity of the recording.
	*/
	byte[] recordDiagInfo(ArrayFruLocation info, int command, int capacity) throws DeviceException, RemoteException;

	/** Reads the disk drive defect data
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param info Device information.
		@param header The defect list format.
	*/
	byte[] readDefectData(ArrayFruLocation info, int header) throws DeviceException, RemoteException;

	/** Writes the security table to a file
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param usrId User id.
	*/
	void writeSecurityTable(String usrId) throws DeviceException, RemoteException;

	/** Writes the security table to a file
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param usrId User id.
		@param indicator Wrtite policy, overwrite if true.
	*/
	void writeSecurityTable(String usrId, boolean indicator) throws DeviceException, RemoteException;

	/** Clears the security table. 
		@exception DeviceException If the operation fails
		@param usrId User id.
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void clearSecurityTable(String usrId) throws DeviceException, RemoteException;

	/** Enables or disables the security bit.
		@param usrId User id.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param indicator Security bit on if true, off if false.
	*/
	void enableSecurity(String usrId, boolean indicator) throws DeviceException, RemoteException;

	/** Sets the security password. 
		@param oldPwd Old password.
		@param newPwd New password.
		@param usrId User id.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void setSecurityPassword(String oldPwd, String newPwd, String usrId) throws DeviceException, RemoteException;

	/** Gets the last modified security password. 
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return Gets the Security password used
	*/
	String readSecurityPassword() throws DeviceException, RemoteException;

	/** Reads the controller log map.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param security_code Security Code needed to access
		@param controller Controller identification.
		@param section The log section address.
	*/
	byte[] readControllerLog(int security_code, int controller, long section) throws DeviceException, RemoteException;

	/** gets a fruLocation based on a string description
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	ArrayFruLocation getArrayFruLocation(String fruLocationString) throws DeviceException, RemoteException;

	/** Reads the NV feature list. 
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.	
	*/
	void readFeatures() throws DeviceException, RemoteException;
	
	/** Returns the number of features in the feature list.
		@return the number of features.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	int getFeatureCount() throws DeviceException, RemoteException;
	
	/** Returns the feature indicated by the index param.
		@return the feature indicated by the index param.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param index The index whose range is [0, count -1] referring to a feature.
	*/
	ArrayFeature getFeature(int index) throws DeviceException, RemoteException;

	/** Sets the feature provided by the parameter.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void setFeature(ArrayFeature feature) throws DeviceException, RemoteException;

	/** Reads the host port behaviro table from the array. 
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void readHostPortBehavior() throws DeviceException, RemoteException;

	/** Empties the internal host port security table. */
	void emptyHostPortTable() throws DeviceException, RemoteException;


	/** Clears the host port table. */
	void clearHostPortTable() throws DeviceException, RemoteException;
	
	/** Deletes the behavior associated with port. */
	boolean deleteHostPortBehavior(ArrayHostPortBehavior port) throws DeviceException, RemoteException;

	/** Returns the number of entires in the host port table associated with this array. 
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return Returns the number of entires in the host port table associated with this array. 
	*/
	int getHostPortBehaviorCount() throws DeviceException, RemoteException;

	/** Returns the host port behavior block at the given index.
		@return the host port behavior block at the given index.
		@param index The index whose range is [0, count -1] referring to a host port behavior block.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	ArrayHostPortBehavior getHostPortBehavior(int index) throws DeviceException, RemoteException;

	/** Sets the given host port behavior.
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
	*/
	void setHostPortBehavior(ArrayHostPortBehavior behavior) throws DeviceException, RemoteException;

	/** Writes the host port table to array */
	void writeHostPortTable() throws DeviceException, RemoteException;

	/** Clears specified Host Port ID */
	void deleteHostPortId(String hostPortId) throws DeviceException, RemoteException;

	/** returns the Device Manufacturers Product Code */
	String getMfgProductCode() throws DeviceException, RemoteException;

	/** Sets the buffer descriptor 
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param bufferNumber The buffer number.
		@param timeout The lock to release automatically after the timeout is reached.
	*/
	void useFirmwareBuffer(int bufferNumber, int timeout) throws DeviceException, RemoteException;
	
	/** Determines if the feature exists within the controller
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param feature_id The feature ID that we would like to query.
		@return true/false as to whether it exists in the system.
	*/
	boolean isSupported(int feature_id) throws DeviceException, RemoteException;
	
	/** Determines the type of the feature exists within the controller
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param feature_id The feature ID that we would like to query.
		@return The type of the feature
	*/
	int getFeatureType(int feature_id) throws DeviceException, RemoteException;
	
	
	/** Determines the list of the feature exists within the controller
		@exception DeviceException If the operation fails
		@exception RemoteException If the operation fiails due to network errors with the array.
		@param feature_id The feature ID that we would like to query.
		@return The list of data presented
	*/
	int[] getFeatureList(int feature_id) throws DeviceException, RemoteException;
	
	
	/** Gets the orginator NodeName WWN
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the originator node WWN 
	 */
	String getOriginatorNodeWWN() throws DeviceException, RemoteException;
	
	/** Gets the orginator PortName WWN
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the originator port WWN 
	 */
	String getOriginatorPortWWN() throws DeviceException, RemoteException;
	
	/** Gets the Responder NodeName WWN
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the responder node WWN 
	 */
	String getResponderNodeWWN() throws DeviceException, RemoteException;
	
	/** Gets the Responder PortName WWN
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the responder port WWN 
	 */
	String getResponderPortWWN() throws DeviceException, RemoteException;
	
	/** Gets the Context Page LUN ID
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the lun ID 
	 */
	int getContextPageLunID() throws DeviceException, RemoteException;
	
	/** Gets the Context Page LUN WWN
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the lun WWN 
	 */
	String getContextPageLunWWN() throws DeviceException, RemoteException;
	
	/** Gets the Context Page Redundancy Group
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return the RG index 
	 */
	int getContextPageRedundancyGroup() throws DeviceException, RemoteException;
	
	/** Return the controller that owns the LUN that the I/O touched
		@exception RemoteException If the operation fiails due to network errors with the array.
		@return 1 if the controller is the current controller, 0 for the alternative one 
	 */
	int getOptimalAccessController() throws DeviceException, RemoteException;
	/** Sends a Send-Identify CDB to a particular drive.
	 * @exception DeviceException If the operation fails
	 * @exception RemoteException If the operation fiails due to network errors with the array.
	 */
	
	void sendIdentifyCmd(ArrayFruLocation fruLocation, boolean identify) throws DeviceException, RemoteException;

	
	/** Sets the Real Time Clock 
	 * @param clock
	 * @exception DeviceException If the operation fails
	 * @exception RemoteException If the operation fiails due to network errors with the array.
	 */
	void setRealTimeClock(Calendar clock) throws DeviceException, RemoteException;
	
	/** Gets the Real Time Clock from the array.
	 * @exception DeviceException If the operation fails
	 * @exception RemoteException If the operation fiails due to network errors with the array.
	 */
	Calendar getRealTimeClock() throws DeviceException, RemoteException;
	
	/**
	 * Used for diag pass through
	 * @param location
	 * @param fcp_command
	 * @param timeout
	 * @param transferLength
	 * @param dataToWrite
	 * @return the data returned by the device
	 */
	byte[] diagPassThru(ArrayFruLocation location, byte[] fcp_command,
			short timeout, int transferLength, byte[] dataToWrite)
			throws DeviceException, RemoteException;

	/* Downloadable FRU section */

	/** Reads the downloadable FRU list from the array.
	 * @exception DeviceException If the operation fails
	 * @exception RemoteException If the operation fiails due to network errors with the array.
	 */
	void readDownloadableFrus() throws DeviceException, RemoteException;
	
	/** returns the count of downloadable FRUs
	 * @exception DeviceException If the operation fails
	 * @exception RemoteException If the operation fiails due to network errors with the array.
	 */
	int getDownloadableFruCount() throws DeviceException, RemoteException;
	
	/** Returns a downloadable FRU
	 * @exception DeviceException If the operation fails
	 * @exception RemoteException If the operation fiails due to network errors with the array.
	 */
	ArrayDownloadableFru getDownloadableFru(int index) throws DeviceException, RemoteException;
}
