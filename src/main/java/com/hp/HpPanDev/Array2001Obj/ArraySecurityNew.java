package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote iterator over the array's access element list. Most calls act on the current element, so
 * the order of resetIterator and getNextArraySecurity decides which element is changed.
 */
public interface ArraySecurityNew extends Remote {

// Set config property for current access element

public void setConfig() throws DeviceException, RemoteException;

// Set write property for current access element

public void setWrite(int protocol) throws DeviceException, RemoteException;

// Clear "active" status for current access element

public void setNotUsed(int protocol) throws DeviceException, RemoteException;

// Set "active" status for current access element

public void setUsed(int protocol) throws DeviceException, RemoteException;

// Clear access rights for current access element and remove it from the
// the list of "active" access elements

public void setDelete(int protocol) throws DeviceException, RemoteException;

// Get N node WorldWide Name for the current access element. Will be
// eight colon-separated hex bytes (e.g. 12:34:56:78:9A:BC:DE:F0)

public String getWWN() throws DeviceException, RemoteException;

// Test if the current access element is "active"

public boolean isUsed(int protocol) throws DeviceException, RemoteException;

// Test if the current access element has "config" property

public boolean getConfig() throws DeviceException, RemoteException;

// Test if the current access element has "write" property

public boolean getWrite(int protocol) throws DeviceException, RemoteException;

// Clear all the access elements in list making them "not used"

public void clearAll() throws DeviceException, RemoteException;    

// Reset iterator to beginning of access list.

public void resetIterator() throws DeviceException, RemoteException;    

// Return the number of "active" access elements in the list. 

public int getHowManyUsed() throws DeviceException, RemoteException; 

// Return reference to next active access element in the list.
// Will return null if at end of list or if no active access
// elements.

public ArraySecurity getNextArraySecurity() throws DeviceException, RemoteException; 

};
