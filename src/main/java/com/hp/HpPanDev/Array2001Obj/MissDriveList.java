/*
 * Turns the array's missing-drive records into one display string per drive, in index order.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class MissDriveList 
{

    private Array array;

    MissDriveList(Array array) 
	{
		this.array = array;
    }

    public String[] getMissDriveList() throws DeviceException, RemoteException 
	{
		int numDisks = array.getArrayMissingDriveCount();
		// A count of zero gives an empty array and skips the loop.
		String[] missDriveList = new String[numDisks];

		for (int i = 0; i < numDisks; i++) 
		{
			ArrayMissingDrive array_info = array.getArrayMissingDrive(i);
			// Vendor "V", product "P" and serial "S" give "V P ## S".
			missDriveList[i] = new String(array_info.getVendor() + " "
			+ array_info.getProductId() + " ## "
			+ array_info.getSerialNumber());
		}

		return missDriveList;
    }
}
