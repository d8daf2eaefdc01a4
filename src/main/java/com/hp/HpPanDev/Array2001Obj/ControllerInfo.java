package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 * The ControllerInfo class is a container for controller specific component
 * information.
 */
class ControllerInfo extends DeviceInfo
{
	/** Maximum number of batteries in a controller */
	final static int MAX_BATTS = 2;

	private boolean offline; // controller offline
	private boolean batteryFailed; // a battery in the controller failed
	private boolean batteryDepleted; // controller battery needs replacing
	private boolean DIMMProblem; // cache DIMM failed

	/**
	 * This constructor extracts information from the given controller.
	 */
	public ControllerInfo(ArrayFruLocation fruLoc, int status,
			ArrayController ctrlX, boolean cntrlY) throws RemoteException,
			DeviceException
	{
		// The base constructor derives failed from the status, but it is overwritten just below by
		// the controller-specific query.
		super(fruLoc, status);

		offline = false;

		failed = ctrlFailedQuery(ctrlX, cntrlY);
		batteryFailed = ctrlBatteryQuery(ctrlX);
	}

	/**
	 * This constructor creates an empty placeholder controller.
	 */
	public ControllerInfo()
	{
	}
	
	private boolean ctrlFailedQuery(ArrayController ctrlX, boolean cntrlY) throws RemoteException, DeviceException
	{
		// Status 6 short-circuits to not failed before any component is examined.
		if (ctrlX.getStatus() == 6)
			return false;
		if (ctrlX.getStatus() == 4
				|| ctrlX.getStatus() == 7)
		{
			return true;
		}
		else
		{
			// check other components to see if a component
			// within the controller is failed
			int excompcount = ctrlX.getOtherComponentCount();
			for (int i = 0; i < excompcount; i++)
			{
				ArrayComponent b = ctrlX.getOtherComponent(i);
				// The first failed component of type 5 or 4 ends the scan; a failed type 4 also
				// sets the DIMM flag, so a type 5 found earlier leaves it unset.
				if (b.getType() == 5 && b.getStatus() == 4)
					return true;
				// failed DIMM
				if (b.getType() == 4 && b.getStatus() == 4)
				{
					DIMMProblem = true;
					return true;
				}
			}
			if (cntrlY)
			{
				// This checks the same controller again, so with the flag set it only repeats the
				// status 7 test above.
				ArrayController partner = ctrlX;
				if (partner.getStatus() == 7)
					return true;
				else
					return false;
			}
		}
		return false;
	}
	
	private boolean ctrlBatteryQuery(ArrayController ctrlX) throws RemoteException, DeviceException
	{
		int excompcount;
		
		excompcount = ctrlX.getOtherComponentCount();
		for (int i = 0; i < excompcount; i++)
		{
			ArrayComponent b = ctrlX.getOtherComponent(i);
			// battery component
			if (b.getType() == 10)
			{
				// A depleted battery is recorded but does not count as failed; scanning continues
				// to the next battery.
				if (b.getStatus() == 3)
					batteryDepleted = true;

				if (b.getStatus() == 4)
					return true;
			}
		}
		return false;
	}	

	/**
	 * Accessor method to determine if a controller is offline.
	 * 
	 * @return true if offline
	 */
	public boolean getOffline()
	{
		return offline;
	}

	/**
	 * Accessor method to determine if a controller battery has failed
	 * 
	 * @return true if controller battery has failed
	 * 
	 */
	public boolean getBatteryFailed()
	{
		return batteryFailed;
	}

	/**
	 * Accessor method to determine if a controller battery is depleted
	 * 
	 * @return true if controller battery depleted
	 * 
	 */
	public boolean getBatteryDepleted()
	{
		return batteryDepleted;
	}

	/**
	 * Accessor method to determine if there is a problem with cache DIMM
	 * 
	 * @return true if there is a problem with cache DIMM
	 * 
	 */
	public boolean getDIMMProblem()
	{
		return DIMMProblem;
	}
}
