package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Represents a single Drive that is part of an Array
 * Has a WWN, Vendor, Product Id, Product Rev, and Serial Number.
 * Has a Capacity but no Usable Capacity.
 */
public class CArrayMissingDrive extends UnicastRemoteObject implements ArrayMissingDrive{
    /**
     * All fields are copied once from the DisE2 record in the constructor and never change
     * afterwards, so every getter returns that snapshot.
     */
    private	String		WWN;
    private	String		vendorId;
    private	String		productId;
    private	String		productRev;
    private	String		volumeSetSerialNumber;
    private	String		serialNumber;
    private	long		capacity;
    private	long		blkLen;

    /**
     * Creates a new Drive from the info passed from the DisE2.
     * @param	dis	The existing drive info
     * @throws	DeviceException	In it's not a drive.
     * @throws	RemoteException	If not instatiated on the server.
     */
    public CArrayMissingDrive(CBridge.DisE2 dis) throws DeviceException, RemoteException{
	// The object is exported as a UnicastRemoteObject here, and a RemoteException from the export
	// aborts construction.
	super();
	GTrace.trace(this, 4, "CArrayMissingDrive("+dis+")");

	// Only element type 2 is accepted. Any other type fails before a single field is copied.
	if(2 != dis.Type)
	    throw new DeviceException(
				  2,
				  5,
				  "Expected Element Type 0x2, Found: "+dis.Type);
	WWN = dis.WWN;
	vendorId = dis.VendID;
	productId = dis.ProdID;
	productRev = dis.ProdRev;
	volumeSetSerialNumber = dis.VolSerNum;
	serialNumber = dis.SerNum;
	// MaxLBA is the last block address, so the block count is MaxLBA + 1, multiplied by a fixed
	// 512 bytes regardless of blkLen. For example, MaxLBA 999 gives 1000 blocks and 512000 bytes.
	// The long literals keep the product in long arithmetic.
	capacity = (dis.MaxLBA + 1L) * 0x200L; // 0x200 is standard block size
	blkLen = dis.BlkLen;
    }

    /** Gets the World Wide Name for this drive.
     * @throws	DeviceException	If anything goes wrong.
     * @throws	RemoteException	If not running on the server.
     * @return	The World Wide Name.
     */
    public String getWWN() throws DeviceException, RemoteException{
	GTrace.trace(this, 4, "getWWN()");
	return WWN;
    }
    /** Gets the Vendor Id for the Drive
     * @throws	DeviceException	If anything goes wrong.
     * @throws	RemoteException	If not running on the server.
     * @return	The Vendor Id.
     */
    public String getVendor() throws DeviceException, RemoteException{
	GTrace.trace(this, 4, "getVendor()");
	return vendorId;
    }
    /** Gets the Product Id for the Drive
     * @throws	DeviceException	If anything goes wrong.
     * @throws	RemoteException	If not running on the server.
     * @return	The Product Id.
     */
    public String getProductId() throws DeviceException, RemoteException{
	GTrace.trace(this, 4, "getProductId()");
	return productId;
    }
    /** Gets the Product Rev for the Drive
     * @throws	DeviceException	If anything goes wrong.
     * @throws	RemoteException	If not running on the server.
     * @return	The Product Rev.
     */
    public String getProductRev() throws DeviceException, RemoteException{
	GTrace.trace(this, 4, "getProductRev()");
	return productRev;
    }
    /** Gets the Volume Set Serial Number for the Drive
     * @throws	DeviceException	If anything goes wrong.
     * @throws	RemoteException	If not running on the server.
     * @return	The Volume Set Serial Number.
     */
    public String getVolumeSetSerialNumber() throws DeviceException, RemoteException{
	GTrace.trace(this, 4, "getVolumeSetSerialNumber()");
	return volumeSetSerialNumber;
    }
    /** Gets the Serial Number for the Drive
     * @throws	DeviceException	If anything goes wrong.
     * @throws	RemoteException	If not running on the server.
     * @return	The Serial Number.
     */
    public String getSerialNumber() throws DeviceException, RemoteException{
	GTrace.trace(this, 4, "getSerialNumber()");
	return serialNumber;
    }
    /** Gets the Capacity for the Drive
     * @throws	DeviceException	If anything goes wrong.
     * @throws	RemoteException	If not running on the server.
     * @return	The Capacity.
     */
    public long getCapacity() throws DeviceException, RemoteException{
	GTrace.trace(this, 4, "getCapacity()");
	// The value is in bytes, not blocks.
	return capacity;
    }
    /** Gets the Block Size for the Drive
     * @throws	DeviceException	If anything goes wrong.
     * @throws	RemoteException	If not running on the server.
     * @return	The Block Size.
     */
    public long getBlockSize() throws DeviceException, RemoteException{
	GTrace.trace(this, 4, "getBlockSize()");
	return blkLen;
    }

}
