package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote handle to one access element: a principal identified by node WWN, optionally tied to a
 * LUN, with a set of rights.
 */
public interface ArraySecurity extends Remote {
/**
 * Principal type codes for getPrincipalType and setPrincipalType.
 */
public static final int PRNC_DEFAULT = 1;
public static final int PRNC_NWWN = 2;
public static final int PRNC_DELETE = 5;

// Security Right Types
public static final int SRT_NONE = 0x00;
/**
 * 0xff sets every bit in the rights byte.
 */
public static final int SRT_ALL = 0xff;
public static final int SRT_VISIBLE = 0x01;
public static final int SRT_READ = 0x02;
/**
 * The right values below are passed one at a time to getRight, setRight and clrRight.
 */
public static final int SRT_WRITE = 0x03;
public static final int SRT_CONFIG = 0x08;

/**
 * Returns one of the PRNC_* codes.
 */
public int getPrincipalType() throws DeviceException, RemoteException;
public void setPrincipalType(int type) throws DeviceException, RemoteException;
/**
 * Returned in the same colon-separated hex form that setNodeWWN accepts.
 */
public String getNodeWWN() throws DeviceException, RemoteException;
// Set Node WorldWide Name as eight colon-separated hex bytes
// (e.g. 12:34:56:78:9A:BC:DE:F0).  May throw an exception.

public void setNodeWWN(String NodeWWN) throws DeviceException, RemoteException;

// Returns LUN ID of the associated logical unit, if any.
// Returns -1 if not associated.
public int getLunID() throws DeviceException, RemoteException;

// Set LUN ID of the associated logical unit. May throw an exception.
public void setLunID(int id) throws DeviceException, RemoteException;

// Test the specified right for the specified access element.
// rights are: SRT_NONE, SRT_ALL, SRT_VISIBLE, SRT_READ,
//              SRT_WRITE or SRT_CONFIG.
// returns true if right is set, false otherwise.

public boolean getRight(int right) throws DeviceException, RemoteException;

// Set access rights specified by right for the specified access element.
// rights are: SRT_NONE, SRT_ALL, SRT_VISIBLE, SRT_READ,
//              SRT_WRITE or SRT_CONFIG.
// May throw an exception.

public void setRight(int right) throws DeviceException, RemoteException;

// Clear access rights specified by right for the specified access element.
// rights are: SRT_NONE, SRT_ALL, SRT_VISIBLE, SRT_READ,
//              SRT_WRITE or SRT_CONFIG.
// May throw an exception.

public void clrRight(int right) throws DeviceException, RemoteException;
}
