/*
 * Declares the remote (RMI) view of an array's overall status. It defines integer subsystem state
 * codes (SSS_*) and warning indices (W_*). It also has getters for tick counters, capability and
 * redundancy levels, controller revision strings and event log positions. Callers test one warning
 * at a time by passing a W_* index to getWarning; ArrayPowerSupplyFailedStatus, for example,
 * compares W_PowerSupplyFail this way across two status snapshots. Every method declares
 * RemoteException, as RMI requires of remote interface methods, and also DeviceException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ArrayStatus extends Remote {
/**
 * Subsystem state codes start at 0 for the ready state and are plain integers, not flags.
 */
public static final int SSS_READY = 0;
public static final int SSS_WARNING = 1;
public static final int SSS_NOT_ENOUGH_DRIVES = 2;
public static final int SSS_NO_QUOROM = 3;
public static final int SSS_NO_MAP = 4;
public static final int SSS_SHUTTING_DOWN = 5;
public static final int SSS_SHUT_DOWN = 6;
public static final int SSS_STARTING_UP = 7;
public static final int SSS_NO_CODE = 8;
/**
 * No state is defined for 9 or 11, so code that maps these states to text or actions must not
 * assume a dense 0..20 range.
 */
public static final int SSS_SHUTDOWN_WARNING = 10;
public static final int SSS_MISMATCHED_CODE = 12;
public static final int SSS_CONTROLLER_MISMATCH = 13;
public static final int SSS_DISK_FORMAT_MISMATCH = 14;
public static final int SSS_MEMORY_CONFIGURATION_MISMATCH = 15;
public static final int SSS_MEMORY_IMAGE_MISMATCH = 16;
public static final int SSS_MIDPLANE_AUTO_REPAIR_FAILURE = 17;
public static final int SSS_IMAGE_REPAIR_NEEDED = 18;
public static final int SSS_NV_IDENTITY_STORAGE_FAILURE = 19;
public static final int SSS_DUAL_CTRLR_COMMUNICATION_FAILURE = 20;

/**
 * Warning constants are indices passed to getWarning, not bit masks to combine. The trailing
 * comment on each line gives the decimal value; for example, getWarning(W_PowerSupplyFail) passes
 * 11.
 */
public static final int W_DataUnavailable =                  0x00;     // 0
public static final int W_RedundancyLoss =                   0x01;     // 1
public static final int W_BatteryDepletion =                 0x02;     // 2
public static final int W_HotSpareUnavailable =              0x03;     // 3
public static final int W_PhyDrvProb =                       0x04;     // 4
public static final int W_CapacityDepletion =                0x05;     // 5
public static final int W_RebuildFailed =                    0x06;     // 6
public static final int W_DIMMProblem =                      0x07;     // 7
public static final int W_CtrlFailure =                      0x08;     // 8
public static final int W_DegradedEnclosureMonitoring =      0x09;     // 9
public static final int W_NonOptimalDrivePosition =          0x0a;     // 10
/**
 * ArrayPowerSupplyFailedStatus reads this index on both the old and the new status snapshots to
 * detect a power supply failure or a recovery.
 */
public static final int W_PowerSupplyFail =                  0x0b;     // 11
public static final int W_ExcessiveMissingDrives =           0x0c;     // 12
public static final int W_MissingDrive =                     0x0d;     // 13
public static final int W_MemoryConfigurationMismatch =      0x0e;     // 14
public static final int W_JBOD_Port_Speed_Mismatch =         0x0f;     // 15
public static final int W_RamUnmirrored =                    0x10;     // 16
public static final int W_StateChanging =                    0x11;     // 17
public static final int W_CodeMismatch =                     0x12;     // 18
public static final int W_ControllerMismatch =               0x13;     // 19
public static final int W_RecoveryFailed =                   0x14;     // 20
public static final int W_BatteryChargerMicrocodeDownloadInterrupted = 0x15;     // 21
public static final int W_SingleController =                 0x16;     // 22
public static final int W_SecureMode =                       0x17;     // 23
public static final int W_BatteryFailure =                   0x18;     // 24
public static final int W_GBICfailure =                      0x19;     // 25
public static final int W_RealTimeClockBatteryFailure =      0x1a;     // 26
public static final int W_IdentityStorageProblem =           0x1b;     // 27
/**
 * Indices 0x1c through 0x1e (28 to 30) have no constant, so the list jumps from 27 to 31 here.
 */
public static final int W_LCCfailure =                       0x1f;     // 31
public static final int W_LinkDown =                         0x20;     // 32
public static final int W_TooManyDrives =                    0x21;     // 33
public static final int W_TooManyDrivesLoop =                0x22;     // 34
public static final int W_TooManyJBODencl =                  0x23;     // 35
public static final int W_TooManyJBODloop =                  0x24;     // 36
public static final int W_LoopPairUnbalanced =               0x25;     // 37
public static final int W_NonRedundantAccess =               0x26;     // 38
public static final int W_AddressingConflict =               0x27;     // 39
public static final int W_Overtemperature =                  0x28;     // 40
public static final int W_FRUmonitorFailure =                0x29;     // 41
public static final int W_LCCfirmwareMismatch =              0x2a;     // 42
public static final int W_HostPortAddressingConflict =       0x2b;     // 43
public static final int W_JBODportAddressingConflict =       0x2c;     // 44
public static final int W_OfflineHostFCport =                0x2d;     // 45
/**
 * Indices 0x2e through 0x30 (46 to 48) have no constant, so the list jumps from 45 to 49 here.
 */
public static final int W_MapDiskRedundancyLoss =           0x31;     // 49
public static final int W_NonRedundantMapDiskAccess =       0x32;     // 50
public static final int W_UnsupportedEnclosureID =          0x32;     // 50
public static final int W_InsufficientMapDisks =            0x33;     // 51
public static final int W_NoMapDisks =                      0x34;     // 52
public static final int W_EnclosureIDswitchMismatch =       0x35;     // 53
public static final int W_OverCommitFailure =               0x36;     // 54
public static final int W_MemoryImageMismatch =             0x37;     // 55
public static final int W_IdentityCrisis =                  0x38;     // 56
public static final int W_PowerSwitchSenseFailure =         0x39;        // 57
/**
 * The highest warning index declared is 0x3a (58).
 */
public static final int W_MidplaneFailure =                 0x3a;        // 58
  
  


public int getSubsysState() throws DeviceException, RemoteException;

// Proprietary User Array Configuration structure, managed in the 
// NVSRAM by the controller

public long getConfigurationCode() throws DeviceException, RemoteException; 

/**
 * Declared as int, whereas the page 2 and page 5 variants below are declared as long.
 */
public int getLastEventLogEntry() throws DeviceException, RemoteException; 

// Current Controller Ticks Count. Changes with each command;
// updated at begin and end of data transfer; can be used
// as a handshaking mechanism between controllers

public long getCurrCtrlrTix() throws DeviceException, RemoteException; 

// Capability level of data Transfer:
// 0 - Normal data transfer not available (component fail, etc)
// 1 - Total subsystem failure.  No data transfer, no config.
// 2 - local reconfig avail.
// 3 - Remote reconfig avail.
// 4 - Controllers synchronized; all RAID level off-line reconfig available

public int getCapabilityLevel() throws DeviceException, RemoteException; 

// Are virtual storage services Over Committed?
// True or false

public boolean getOverCommitted() throws DeviceException, RemoteException; 

// Redundancy Level:
// 0 - No Redundancy in RAID disks
// 1 - Partial Redundancy in RAID disks
// 2 - Full Redundancy in RAID disks

public int getRedundancyLevel() throws DeviceException, RemoteException; 

// Tests whether the given warning (one of the W_* values) is set for the array

public boolean getWarning(int warning) throws DeviceException, RemoteException; 

/**
 * Controller revisions for the local and remote controller come back as strings, so comparing them
 * is a text comparison, not a numeric one.
 */
public String getLocalCntrlProductRev() throws DeviceException, RemoteException;

public String getRemoteCntrlProductRev() throws DeviceException, RemoteException;

/**
 * The page 2 and page 5 variants are separate calls from getLastEventLogEntry, each returning its
 * own long value.
 */
public long getLastEventLogEntryPage2() throws DeviceException, RemoteException; 

public long getLastEventLogEntryPage5() throws DeviceException, RemoteException; 


}
