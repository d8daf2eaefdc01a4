package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 * The CassiniEnclosureInfo class extends the EnclosureInfo class by adding data
 * just for Cassini arrays.
 */
class CassiniEnclosureInfo extends EnclosureInfo
{
	/** Maximum number of controllers in the Cassini enclosure. */
	private int MAX_CONTROLLERS = 2;
	/** Maximum number of power supplies in the Cassini enclosure. */
	private int MAX_PS = 2;
	/** Maximum number of transceivers in the Cassini enclosure. */
	private int MAX_GBICS = 4;
	/** Maximum number of disks in the Cassini enclosure. */
	private int MAX_DISKS = 15;

	/** Enclosure controller FRU information. */
	private ControllerInfo[] controllerInfo = new ControllerInfo[MAX_CONTROLLERS];
	/** Enclosure power supply FRU information. */
	private DeviceInfo[] pwspInfo = new DeviceInfo[MAX_PS];
	/** Enclosure transceiver FRU information. */
	private DeviceInfo[] gbicInfo = new DeviceInfo[MAX_GBICS];
	/** Enclosure disk drive FRU information. */
	private DiskInfo[] diskInfo = new DiskInfo[MAX_DISKS];

	/**
	 * CassiniEnclosureInfo class constructor
	 * 
	 * @param gal
	 *            The Array that this enclosure is a part of.
	 */
	CassiniEnclosureInfo(Array gal, ArrayEnclosure galEnclosure)
			throws RemoteException, DeviceException
	{
		// The superclass constructor sets the enclosure and array fields used below, so it must
		// run before any controller or component lookup.
		super(gal, galEnclosure);

		// initialize objects
		for (int i = 0; i < MAX_CONTROLLERS; i++)
			controllerInfo[i] = new ControllerInfo();

		// build controller info array
		int count = enclosure.getControllerCount();
		// Slot i takes the i-th controller the enclosure reports; the loop is not capped at
		// MAX_CONTROLLERS, so a count above 2 would overrun the array. Slots past the reported
		// count keep their empty placeholders.
		for (int i = 0; i < count; i++)
		{
			ArrayController c = enclosure.getController(i);
			ArrayFruLocation loc = c.getSlot();
			// The last argument is true only for the second controller (index 1), which
			// ControllerInfo uses for its partner check.
			controllerInfo[i] = new ControllerInfo(loc, c.getStatus(), c,
					i == 1);
		}

		/*
		 * WARNING - controllerInfo must always be set so all array elements are
		 * not null
		 */

		getOtherComponentInfo();
	}

	/**
	 * Parameterless constructor; invokes the default constructor of the
	 * superclass.
	 */
	CassiniEnclosureInfo() throws RemoteException, DeviceException
	{
	}

	/**
	 * Builds the non-controller Component lists
	 */
	private void getOtherComponentInfo() throws RemoteException,
			DeviceException
	{

		// Separate fill indexes because transceivers and power supplies arrive mixed in one
		// component list and each packs into its own array from index 0.
		int pIndex = 0;
		int gbicIndex = 0;
		int diskIndex = 0;

		// Initialize objects
		int i = 0;

		// Every slot gets a placeholder first so callers can index up to the maximum without null
		// checks; placeholders report status 6 and not failed.
		for (i = 0; i < MAX_PS; i++)
			pwspInfo[i] = new DeviceInfo();

		for (i = 0; i < MAX_GBICS; i++)
			gbicInfo[i] = new DeviceInfo();

		for (i = 0; i < MAX_DISKS; i++)
			diskInfo[i] = new DiskInfo();

		// build disk array
		boolean diskRgSupport = array.isSupported(3);
		int count = enclosure.getDiskMechCount();
		// Extra disks beyond the enclosure maximum are silently dropped; with a count of 9, slots
		// 9 to 14 stay placeholders.
		if (count > MAX_DISKS)
			count = MAX_DISKS;

		for (i = 0; i < count; i++)
		{
			// build disk array
			ArrayDiskMech d = enclosure.getDiskMech(i);
			ArrayFruLocation diskLoc = d.getSlot();

			// Redundancy group is read only when the array reports support for it; otherwise the
			// three-argument form is used.
			if (diskRgSupport)
			{
				diskInfo[i] = new DiskInfo(diskLoc, d.getStatus(), d.getBlockSize(), d.getRedundancyGroup());
			}
			else
			{
				diskInfo[i] = new DiskInfo(diskLoc, d.getStatus(), d.getBlockSize());
			}
		}

		// build other component array
		count = enclosure.getOtherComponentCount();
		// Component types other than 15, 16 and 19 are ignored.
		for (i = 0; i < count; i++)
		{
			ArrayComponent c = enclosure.getOtherComponent(i);
			int type = c.getType();

			switch (type)
			{
			// transceivers
			case 15:
			case 16:
				// Components past the array capacity are dropped rather than overflowing; a fifth
				// transceiver is not recorded.
				if (gbicIndex < MAX_GBICS)
				{
					ArrayFruLocation loc = c.getSlot();
					gbicInfo[gbicIndex++] = new DeviceInfo(loc, c.getStatus());
				}
				break;

			// power supplies
			case 19:
				if (pIndex < MAX_PS)
				{
					ArrayFruLocation loc = c.getSlot();
					pwspInfo[pIndex++] = new DeviceInfo(loc, c.getStatus());
				}
				break;

			}// end switch
		}// end for
	}

	/** Return information about the enclosure controllers. */
	public ControllerInfo[] getControllerInfo()
	{
		// Returns the live array, not a copy; callers share it with this object.
		return controllerInfo;
	}

	/** Return information about the enclosure power supplies. */
	public DeviceInfo[] getPwspInfo()
	{
		return pwspInfo;
	}

	/** Return information about the enclosure transceivers. */
	public DeviceInfo[] getGbicInfo()
	{
		return gbicInfo;
	}

	/** Return information about the enclosure disk drives. */
	public DiskInfo[] getDiskInfo()
	{
		return diskInfo;
	}

	/** Return the maximum number of controllers in the enclosure. */
	public int getMaxControllers()
	{
		return MAX_CONTROLLERS;
	}

	/** Return the maximum number of power supplies in the enclosure. */
	public int getMaxPS()
	{
		return MAX_PS;
	}

	/** Return the maximum number of transceivers in the enclosure. */
	public int getMaxGBICS()
	{
		return MAX_GBICS;
	}

	/** Return the maximum number of disk drives in the enclosure. */
	public int getMaxDisks()
	{
		return MAX_DISKS;
	}

}
