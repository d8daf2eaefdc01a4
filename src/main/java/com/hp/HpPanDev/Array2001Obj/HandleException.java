/*
 * Looks up the message for key in the package's DOresource bundle and always throws a
 * DeviceException with the given category, type and that text, which is formatted with args only
 * when args is non-null.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

public class HandleException {

	public static void throwException(int eCatagory,int eType, Object [] args, String key) 
																	throws DeviceException, RemoteException {
		ResourceBundle rb = ResourceBundle.getBundle("com/hp/HpPanDev/Array2001Obj/DOresource");
		MessageFormat mf = new MessageFormat("");
		if (args != null) {
			mf.applyPattern(rb.getString(key));
			throw new DeviceException (eCatagory,eType,mf.format(args));	
		}
		else
			throw new DeviceException (eCatagory, eType, rb.getString(key));
	}
	
}
