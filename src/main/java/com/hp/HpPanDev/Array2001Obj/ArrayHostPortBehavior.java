/*
 * Remote view pairing a host id string with an integer behavior code from the BC_ constants below.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ArrayHostPortBehavior extends Remote { 
	/**
	 * BC_DEFAULT is -1, the first host codes run 1 to 4 and the CRONUS codes 5 to 16, so 0 and 17
	 * to 253 are not assigned here.
	 */
	public final int BC_DEFAULT = -1;
	public final int BC_HP_UX_legacyFCdriver = 1;
	public final int BC_WinNT_OSdriver = 2;
	public final int BC_Win2000_OSdriver = 3;
	public final int BC_Agilent_TachliteHBA = 4;

	public final int BC_CRONUS_HPUX = 5; //G4
	public final int BC_CRONUS_WINNT = 6; //G4
	public final int BC_CRONUS_WIN2000 = 7; //G4
	public final int BC_CRONUS_LINUX = 8; //G4
	public final int BC_CRONUS_SOLARIS = 9; //G4
	public final int BC_CRONUS_AIX = 10; //G4
	public final int BC_CRONUS_NETWARE = 11; //G4
	public final int BC_CRONUS_MPE = 12; //G4
	public final int BC_CRONUS_TRU64 = 13; //G4
	public final int BC_CRONUS_OPENVMS = 14; //G4
	public final int BC_CRONUS_SUN_CLUSTER = 15; //G4
	public final int BC_CRONUS_GENERIC = 16; //G4

	//special behavior codes
	public final int BC_NoChange = 254;
	/**
	 * 254 and 255 sit at the top of the unsigned byte range, clear of the ordinary codes 1 to 16.
	 */
	public final int BC_RemoveHostId = 255;

	public String getHostId() throws DeviceException, RemoteException;
	public int getBehaviorCode() throws DeviceException, RemoteException;
}
