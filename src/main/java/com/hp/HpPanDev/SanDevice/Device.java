package com.hp.HpPanDev.SanDevice;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Common interface of a managed storage device.
 */
public interface Device extends Remote
{
	/** Gets the vendor name of the device. */
	String getVendorName() throws DeviceException, RemoteException;

	/** Gets the product number of the device. */
	String getProductNumber() throws DeviceException, RemoteException;

	/** Gets the product revision of the device. */
	String getProductRevision() throws DeviceException, RemoteException;

	/** Gets the serial number of the device. */
	String getSerialNumber() throws DeviceException, RemoteException;

	/** Gets the firmware version of the device. */
	String getFirmwareVersion() throws DeviceException, RemoteException;

	/** Gets the product name of the device. */
	String getName() throws DeviceException, RemoteException;

	/** Gets a name that identifies this one device. */
	String getUniqueName() throws DeviceException, RemoteException;

	/** Gets the world wide node name of the device. */
	String getWWNameNode() throws DeviceException, RemoteException;

	/** Gets the SNMP system object ID of the device. */
	String getSysObjID() throws RemoteException, DeviceException;

	/** Gets the vendor name, product number and serial number joined into one name. */
	String getConcatenatedName() throws RemoteException, DeviceException;

	/** Gets the URL of the device's management page. */
	String getManagementURL() throws RemoteException, DeviceException;

	/** Gets the icon of the device's management page. */
	String getManagementURLIcon() throws RemoteException, DeviceException;

	/** Gets the label of the device's management page. */
	String getManagementURLLabel() throws RemoteException, DeviceException;

	/** Gets the hardware version of the device. */
	String getHardwareVersion() throws RemoteException, DeviceException;

	/** Gets the asset number of the device. */
	String getAssetNumber() throws RemoteException, DeviceException;

	/** Gets the contact person for the device. */
	String getContactPerson() throws RemoteException, DeviceException;

	/** Gets the contact phone number for the device. */
	String getContactPhone() throws RemoteException, DeviceException;

	/** Gets the contact e-mail address for the device. */
	String getContactEmail() throws RemoteException, DeviceException;

	/** Gets the contact pager number for the device. */
	String getContactPagerNumber() throws RemoteException, DeviceException;

	/** Gets the location of the device. */
	String getDeviceLocation() throws RemoteException, DeviceException;

	/** Gets the ID of the rack that holds the device. */
	String getRackID() throws RemoteException, DeviceException;

	/** Gets the position of the device in its rack. */
	String getRackPosition() throws RemoteException, DeviceException;
}
