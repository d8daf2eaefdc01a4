package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;

/**
 * Remote get and set interface for array-wide and per-port settings. Each setter takes a code from
 * the matching group of constants below; any call can throw DeviceException or RemoteException.
 */
public interface ArraySettings extends Remote {

//  Scrub States

// Ready to start scrub of CI or DS unit
public static final int SCRUB_STATE_IDLE = 0x00000000;

// Ready to start scrub of LUN (yellow state)
public static final int SCRUB_STATE_WARNING = 0x00000001;

// Cannot start scrub of LUN since hot spares are not available
public static final int SCRUB_STATE_NO_RESOURCE = 0x00000002;

// Scrub of object is currently being performed 
public static final int SCRUB_STATE_RUNNING = 0x00000003;

// Scrub of object has stopped temporarily
public static final int SCRUB_STATE_STOPPED = 0x00000004;

// Scrub of object only performed when subsystem is idle
public static final int SCRUB_STATE_HOST_ACTIVITY = 0x00000005;

// Scrub preempted by host activity
public static final int SCRUB_STATE_PREEMPTED = 0x00000006;

// Scrub preempted by auto format activity
public static final int SCRUB_STATE_PREEMPTED_BY_AUTO_FORMAT = 0x00000007;

// Scrub completed for specified object, but others in unit need to be scrubbed
public static final int SCRUB_STATE_COMPLETED = 0x00000008;


//  Scrub Actions

// Nothing to be done with scrub at this time
public static final int SCRUB_NOP = 0x00000000;

// Start scrubbbing
public static final int SCRUB_START = 0x00000001;

// Pause scrubbbing
public static final int SCRUB_PAUSE = 0x00000002;

// Stop scrubbbing
public static final int SCRUB_STOP = 0x00000003;


//  Host Port Topologies

public static final int HPT_AUTOMATIC = 0x00000000;
/**
 * Topology codes for getPortTopology and setPortTopology.
 */
public static final int HPT_PRIVATE_LOOP = 0x00000001;
public static final int HPT_PUBLIC_LOOP = 0x00000002;
public static final int HPT_POINT_TO_POINT = 0x00000003;
public static final int HPT_POINT_TO_POINT_FABRICATED = 0x00000004;
/**
 * 0xffffffff is -1 as a Java int.
 */
public static final int HPT_RESERVED = 0xffffffff;


//  Data Transfer Rates

// Automatically determine data rate
public static final int DR_AUTOMATIC = 0x00000000;
// Set data rate to 1 Gigabit per second
public static final int DR_ONE_GBIT_SEC = 0x00000001;
// Set data rate to 2 Gigabits per second
public static final int DR_TWO_GBIT_SEC = 0x00000002;
/**
 * 0xffffffff is -1 as a Java int, the same value as HPT_RESERVED.
 */
public static final int DR_RESERVED = 0xffffffff;


//  VFP Baud Rates

public static final int VFP_BAUD_RATE_9600 = 0x00000000;
/**
 * These are codes, not rates: for example, 19200 baud is sent as 1.
 */
public static final int VFP_BAUD_RATE_19200 = 0x00000001;
public static final int VFP_BAUD_RATE_38400 = 0x00000002;
public static final int VFP_BAUD_RATE_57600 = 0x00000003;


//  Hot Spare Modes

// Disable hot spares
public static final int HSM_NONE = 0x00000000;
// Use own or largest disk drive for hot spare
public static final int HSM_LARGEST_DISK = 0x00000001;
// Use own or two largest disk drive for hot spare
public static final int HSM_LARGEST_TWO_DISKS = 0x00000002;
// Let array decide which disks to dedicate as hot spares based on sized of DSet
public static final int HSM_AUTOMATIC = 0x000000ff;

//  Languages

// German language
public static final int LANG_GERMAN = 0x00000000;
// English language
public static final int LANG_ENGLISH = 0x00000001;
// Spanish language
public static final int LANG_SPANISH = 0x00000002;
// French language
public static final int LANG_FRENCH = 0x00000003;
// Italian language
public static final int LANG_ITALIAN = 0x00000004;


//  Performance Goals

// Performance goal not known
public static final int PG_UNKNOWN = 0x00000000;
// Performance goal is high
public static final int PG_HIGH = 0x00000001;
// Performance goal is default
public static final int PG_DEFAULT = 0x00000002;
// Performance goal is to be recoverable
public static final int PG_RECOVERABLE = 0x00000003;
//Performance is to be restricted
public static final int PG_RESTRICTED = 0x00000004;

// Automatically determine RAID level
public static final int AUTORAID = 0x00000000;
// RAID 1/0
public static final int RAID_1_0 = 0x00000001;



/**
 * Counterpart of setAliasName below.
 */
public String getAliasName() throws DeviceException, RemoteException;
// Set the alias name of the array.  May throw an exception.

public void setAliasName(String name) throws DeviceException, RemoteException;

// Get the scrub state of the specified object. May throw an exception.

public int getScrubState() throws DeviceException, RemoteException;

// Get the VFP Baud Rate for the specified serial port
// Must be from one of these VFP_BAUD_RATE_*

public int getVfpBaudRate(ArrayFruLocation port) throws DeviceException, RemoteException;

// Get whether the specified port has it's loop enabled
// Must be one of these PSL_*
public int getPortLoop(ArrayFruLocation port) throws DeviceException, RemoteException;

// Get the behavior enumeration of the specified port (active/inactive...)
// These are PortLoop enumerations PSL_INACTIVE, PSL_PRIMARY, PSL_SECONDARY

public int getPortBehavior(ArrayFruLocation port) throws DeviceException, RemoteException;

// Get the topology type of the specified port
// Must be one of these HPT_*

public int getPortTopology(ArrayFruLocation port) throws DeviceException, RemoteException;

// Get the data rate of the specified port
// Must be one of these DR_*

public int getPortDataRate(ArrayFruLocation port) throws DeviceException, RemoteException;

// Get the world wide name of the specified fibre channel port
public String getPortWWN(ArrayFruLocation port) throws DeviceException, RemoteException;

// Get the queue full threshold for the specified port
public long getQueueFullThreshold(ArrayFruLocation port) throws DeviceException, RemoteException;

// Get VFP behavior (Paging Setting)
// These are PS_* enumerations
public int getVfpPagingValue(ArrayFruLocation port) throws DeviceException, RemoteException;

// Set port behavior enumeration 
// Must be enumeration value PSL_INACTIVE, PSL_PRIMARY or PSL_SECONDARY

public void setPortLoop(ArrayFruLocation port, int value) throws DeviceException, RemoteException;

// Set Port behavior enumeration 
// These are PortLoop enumerations PSL_INACTIVE, PSL_PRIMARY, PSL_SECONDARY

public void setPortBehavior(ArrayFruLocation port, int value) throws DeviceException, RemoteException;

// Set the topology type of the specified port
// Must be one of these HPT_*

public void setPortTopology(ArrayFruLocation port, int value) throws DeviceException, RemoteException;

// Set the data rate of the specified port
// Must be one of these DR_*

public void setPortDataRate(ArrayFruLocation port, int value) throws DeviceException, RemoteException;

// Set the queue full threshold for the specified port
public void setQueueFullThreshold(ArrayFruLocation port, long value) throws DeviceException, RemoteException;


// Set VFP behavior (Paging Setting)
// These are PS_* enumerations
public void setVfpPagingValue(ArrayFruLocation port, int value) throws DeviceException, RemoteException;


// Set the scrub state of the specified object.
// Must be one of the following values: SCRUB_NOP, SCRUB_START, SCRUB_PAUSE,
// SCRUB_STOP; May throw an exception.
public void setScrubState(int value) throws DeviceException, RemoteException;


// Get the date that the next series of scrubs is scheduled to start.
// Note this object uses universal time not local time. This means it may
// need to be compensated for local timezone or Daylight Savings Time.
public Date getScrubNextRunTime() throws DeviceException, RemoteException;


// Set the date that the next series of scrubs is scheduled to start.
// Note this object uses universal time not local time. This means it may
// need to be compensated for local timezone or Daylight Savings Time.
public void setScrubNextRunTime(Date date) throws DeviceException, RemoteException;


// Get the time in hours between each scheduled batch of scrubs.
// Legal values are 0 .. 24.
public int getScrubRestartPeriod() throws DeviceException, RemoteException;


// Set the time between each scheduled batch of scrubbing.
// Legal values are 0 .. 24.
public void setScrubRestartPeriod(int hours) throws DeviceException, RemoteException;


// Get the value of the write cache enable property. 
// Make sure that the array can protect the write cache from
// Loss of power e.g. battery backup before enabling this.
public boolean getWriteCacheEnable() throws DeviceException, RemoteException;

// Set the value of the write cache enable property. 
// This will not change write cache enable immediately, user must restart
// array for change to take effect.
// Make sure that the array can protect the write cache from
// Loss of power e.g. battery backup before enabling this.

public void setWriteCacheEnable(boolean value) throws DeviceException, RemoteException;

// Get the value of the read cache enable property. 
public boolean getReadCacheDisable() throws DeviceException, RemoteException;

// Set the value of the read cache enable property. 
// This will not change read cache enable immediately, user must restart
// array for change to take effect.

public void setReadCacheDisable(boolean value) throws DeviceException, RemoteException;

// Returns the enable/disable state of the sparing policy.
public boolean getHotSpareDesired() throws DeviceException, RemoteException;

// Set  the sparing policy.
// Only "false" will result in a copy and replace operation

public void setHotSpareDesired(boolean value) throws DeviceException, RemoteException;

// Get the  Hot Spare Policy mode
public int getHotSpareMode() throws DeviceException, RemoteException;

// Set the Hot Spare Policy mode
// Must be one of the following values:
//	HSM_NONE = 0x00000000;
//	HSM_LARGEST_DISK = 0x00000001;
//	HSM_LARGEST_TWO_DISKS = 0x00000002;
//	HSM_AUTOMATIC = 0x000000ff;

public void setHotSpareMode(int value) throws DeviceException, RemoteException;

/**
 * Plain boolean read from the array. Like every call here, it can fail with DeviceException or
 * RemoteException.
 */
public boolean getVSpart() throws DeviceException, RemoteException;

// Returns whether a rebuild is in progress.
public boolean getRebuildInProgress() throws DeviceException, RemoteException;
// Returns the enable/disable state of the Auto Rebuild.
public boolean getAutoRebuild() throws DeviceException, RemoteException;

// Set the Auto Rebuild.

public void setAutoRebuild(boolean value) throws DeviceException, RemoteException;

// Returns the enable/disable state of the Background Device Format.
public boolean getBD() throws DeviceException, RemoteException;
// Set the Background Device Format.
public void setBD(boolean value) throws DeviceException, RemoteException;

// Returns the enable/disable state of Auto Include.
public boolean getAutoInclude() throws DeviceException, RemoteException;

// Set the Auto Include.
public void setAutoInclude(boolean value) throws DeviceException, RemoteException;

// Returns whether a balance is in progress.
public boolean getBalanceInProgress() throws DeviceException, RemoteException;

// Returns the enabled status of the Migrating writ Destination.
public boolean getMigratingWriteDest() throws DeviceException, RemoteException;

// Returns whether an optimization is in progress.
public boolean getOptimizationInProgress() throws DeviceException, RemoteException;

// Get/Set the Enable Optimize Policy attribute
public boolean getEnableOptimizePolicy() throws DeviceException, RemoteException;
/**
 * Takes effect through the device, so the call can fail with DeviceException.
 */
public void setEnableOptimizePolicy(boolean value) throws DeviceException, RemoteException;

// Returns the enabled status of the Controller Download in Progress.
public boolean getControllerDownloadInProgress() throws DeviceException, RemoteException;

// Returns the set Rebuild I/O Priority Policy;
// True implies that equal priorities are given to I/O and rebuild/auto format requests.
// False implies that I/O requests receive higher priority than rebuild/auto format requests.
public boolean getRebuildPriority() throws DeviceException, RemoteException;

//Set the Rebuild I/O Priority Policy;
public void setRebuildPriority(boolean value) throws DeviceException, RemoteException;

// Returns the Shutdown Completion status;
public int getShutdownCompletion() throws DeviceException, RemoteException;

// Returns the status of the unit attention (current tix ctr > tix at start of current cond)

public boolean getUnitAttn() throws DeviceException, RemoteException;

// Get/Set the loop id of a fibre channel port 
// Note: these methods will only be valid if the cmdInfo fruType is PortFibreChannelID

public int getPortLoopId(ArrayFruLocation port) throws DeviceException, RemoteException;
/**
 * Valid only for fibre channel port locations, as noted above.
 */
public void setPortLoopId(ArrayFruLocation port, int value) throws DeviceException, RemoteException;


// Set default fibre channel settings 
public void setDefaultFCSettings() throws DeviceException, RemoteException;


// Returns the enabled status of the Manual override policy
public boolean getEnableManualOverride() throws DeviceException, RemoteException;

// Returns the enabled status of the manual override status
public boolean getManualOverrideDest() throws DeviceException, RemoteException;

// Returns the installed language.
public int getLanguage() throws DeviceException, RemoteException;

// Returns the threshold for capacity depletion.  
public int getCapDepleteThresh() throws DeviceException, RemoteException;

// Sets the value of the threshold for capacity depletion. 
public void setCapDepleteThresh(int threshold) throws DeviceException, RemoteException;

// Returns the percent complete of drive rebuild operations.
public int getRebuildProgress() throws DeviceException, RemoteException;

// Returns the percent complete of controller code downloads.
public int getCodeDownloadProgress() throws DeviceException, RemoteException;

// Returns the current Write Work Set Integer.
public int getWriteWorkSetInt() throws DeviceException, RemoteException;

// Returns the subsystem type ID.
public int getSubsysTypeId() throws DeviceException, RemoteException;

// Returns the time stamp period.
public long getTimestampPeriod() throws DeviceException, RemoteException;

// Determines whether or not the hang detector is enabled.
public boolean getEnableHangDetector() throws DeviceException, RemoteException;

// Sets the value enabling or disabling the hang detector.
public void setEnableHangDetector(boolean value) throws DeviceException, RemoteException;

// Describes the maximum queue full threshold.
public long getMaxQueueFullThreshold() throws DeviceException, RemoteException;

// Describes the queue full threshold.
public long getQueueFullThreshold() throws DeviceException, RemoteException;

// Sets the queue full threshold.
public void setQueueFullThreshold(long threshold) throws DeviceException, RemoteException;

// Describes the maximum number of LUNs.
public int getMaximumLunCreationLimit() throws DeviceException, RemoteException;

// Describes the maximum number of LUNs that can be created.
public int getLunCreationLimit() throws DeviceException, RemoteException;

// Sets the LUN creation limit.
public void setLunCreationLimit(int limit) throws DeviceException, RemoteException;

// Describes whether single controller downgraded mode parameters have been set.
public boolean getSingleControllerWarning() throws DeviceException, RemoteException;

// Determines whether or not the lock down write cache enabling parameter is in effect.
public boolean getLockWriteCacheOn() throws DeviceException, RemoteException;

// Determines whether or not write cache enable is false in NVRAM monitoring.
public boolean getDisableNVRAMonWCEfalse() throws DeviceException, RemoteException;

// Determines whether or not secure mode is enabled.
public boolean getEnableSecureMode() throws DeviceException, RemoteException;

// Enables or disables secure mode.
public void setEnableSecureMode(boolean value) throws DeviceException, RemoteException;

// Determines whether or not UPS absence monitoring is disabled.
public boolean getDisableNVRAMonUPSabsent() throws DeviceException, RemoteException;

// Disables monitoring for a UPS that is offline, disconnected or not being powered.
public void setDisableNVRAMonUPSabsent(boolean value) throws DeviceException, RemoteException;

/**
 * Raw integer from the device. No constant group here applies to it.
 */
public int getForceUnitAccessResponse() throws DeviceException, RemoteException;

/**
 * Boolean device flag. It reports a disable state, so true means read hits are off.
 */
public boolean getDisableReadHits() throws DeviceException, RemoteException;

/**
 * Pairs with getRecoveryProgress below.
 */
public boolean getRecoveryInProgress() throws DeviceException, RemoteException;

/**
 * Progress of the recovery flagged by getRecoveryInProgress.
 */
public int getRecoveryProgress() throws DeviceException, RemoteException;

/**
 * Counterpart of setResiliencyThreshold.
 */
public int getResiliencyThreshold() throws DeviceException, RemoteException;

/**
 * The threshold can also be set together with a timer restart through setResiliencyParameters.
 */
public void setResiliencyThreshold(int value) throws DeviceException, RemoteException;

/**
 * Reports whether a scrub is running. The detailed state comes from getScrubState.
 */
public boolean getScrubInProgress() throws DeviceException, RemoteException;

/**
 * Enclosure and drive limits, first for the whole subsystem, then for each loop pair.
 */
public int getMaxEnclosuresSubsystem() throws DeviceException, RemoteException;

/**
 * Drive limit for the whole subsystem.
 */
public int getMaxDrivesSubsystem() throws DeviceException, RemoteException;

/**
 * Enclosure limit for one loop pair.
 */
public int getMaxEnclosuresLoopPair() throws DeviceException, RemoteException;

/**
 * Drive limit for one loop pair.
 */
public int getMaxDrivesLoopPair() throws DeviceException, RemoteException;

/**
 * Raw integer from the device. The PG_* codes above are the goal values defined in this interface.
 */
public int getPerfGoalConfig() throws DeviceException, RemoteException;

/**
 * Sets the resiliency threshold in one call, optionally restarting the resiliency timer as well.
 */
public void setResiliencyParameters(boolean restartResiliencyTimer,
									int resiliencyThreshold)
  throws DeviceException, RemoteException;

/**
 * Read only here; secure mode itself is toggled with setEnableSecureMode.
 */
public boolean getSecurityEnabled() throws DeviceException, RemoteException;

/**
 * Counterpart of setOvercommitEnabled.
 */
public boolean getOvercommitEnabled() throws DeviceException, RemoteException;

/**
 * Each pair below is a boolean getter with a setter that takes effect on the device.
 */
public void setOvercommitEnabled(boolean value) throws DeviceException, RemoteException;

/**
 * Boolean device flag, paired with setDSPP.
 */
public boolean getDSPP() throws DeviceException, RemoteException;

/**
 * Setter for the flag read by getDSPP.
 */
public void setDSPP(boolean value) throws DeviceException, RemoteException;

/**
 * Boolean device flag, paired with setEnablePrefetch.
 */
public boolean getEnablePrefetch() throws DeviceException, RemoteException;

/**
 * Setter for the flag read by getEnablePrefetch.
 */
public void setEnablePrefetch(boolean value) throws DeviceException, RemoteException;

/**
 * Read-only progress flag. There is no setter.
 */
public boolean getProcessorDownloadInProgress() throws DeviceException, RemoteException;

/**
 * Boolean device flag, paired with setAutoFormatDrive.
 */
public boolean getAutoFormatDrive() throws DeviceException, RemoteException;

/**
 * Setter for the flag read by getAutoFormatDrive.
 */
public void setAutoFormatDrive(boolean value) throws DeviceException, RemoteException;


// Fibre Channel Port Configuration Commands.

// Get the behavior enumeration of the specified host port (active/inactive...)
// These are PortLoop enumerations HP_PORT_SETTING_INACTIVE, HP_PORT_SETTING_PRIMARY,
// HP_PORT_SETTING_SECONDARY

public int getHostPortBehavior(int portNumber) throws DeviceException, RemoteException;

// Set Port behavior enumeration 
// These are PortLoop enumerations HP_PORT_SETTING_INACTIVE, HP_PORT_SETTING_PRIMARY,
// HP_PORT_SETTING_SECONDARY

public void setHostPortBehavior(int portNumber, int value) throws DeviceException, RemoteException;


// Get the topology type of the specified port
// Must be one of these DUAL_PORT_TOPOL_*

public int getHostPortTopology(int portNumber) throws DeviceException, RemoteException;

// Set the topology type of the specified port
//  These are DUAL_PORT_TOPOL_* enumerations

public void setHostPortTopology(int portNumber, int value) throws DeviceException, RemoteException;


// Get the data rate of the specified port
// Must be one of these DR_*

public int getHostPortDataRate(int portNumber) throws DeviceException, RemoteException;

// Set the data rate of the specified port
//  These are DR_* enumerations

public void setHostPortDataRate(int portNumber, int value) throws DeviceException, RemoteException;

// Get the data rate of the JBOD ports
// Must be one of these DR_*

public int getJBODportDataRate() throws DeviceException, RemoteException;

// Set the data rate of the JBOD ports
//  These are DR_* enumerations

public void setJBODportDataRate(int value) throws DeviceException, RemoteException;



//Returns Box level RAID.
public int getBoxLevelRAID() throws DeviceException, RemoteException;

//Set the Box level RAID.
public void setBoxLevelRAID(int value) throws DeviceException, RemoteException;

};
