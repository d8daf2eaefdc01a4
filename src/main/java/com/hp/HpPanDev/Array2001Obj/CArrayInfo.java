package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 * This class implements basic behaviour when querying array information.
 **/
class CArrayInfo {

	/***** CONSTRUCTION *****/

	/**
	 * Stores the array to query and reads its enclosure information.
	 **/
	CArrayInfo(Array gal) throws RemoteException, DeviceException {
		// Reading the enclosure info here means a failure aborts construction.
		this.array = gal;
		array.readEnclosureInfo();
	}

	/***** INSTANCE VARIABLES *****/

	/**
	 * The array we are querying.
	 **/
	protected Array array;

}
