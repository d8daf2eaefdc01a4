package com.hp.HpPanDev.SanDevice;

import java.io.Serializable;
import java.util.Vector;

/**
 * Ordered list of access paths to a device; each path is a type (such as "SCSI"), the device
 * file on the host, and the host name.
 */
public class CTarget implements Serializable
{
	/**
	 * Each element is a String[3] of type, device file and host name. The three getters depend on
	 * this order.
	 */
	private Vector paths = new Vector();

	/** Creates an empty list. */
	public CTarget()
	{
	}

	/** Creates a list holding one path.
		@param type the path type.
		@param hwAddress the device file on the host.
		@param hostname the host name.
	*/
	public CTarget(String type, String hwAddress, String hostname)
	{
		addAddress(type, hwAddress, hostname);
	}

	/** Appends a path to the list.
		@param type the path type.
		@param hwAddress the device file on the host.
		@param hostname the host name.
	*/
	public void addAddress(String type, String hwAddress, String hostname)
	{
		paths.addElement(new String[] { type, hwAddress, hostname });
	}

	/** Gets the number of paths.
		@return the number of paths.
	*/
	public int getCount()
	{
		return paths.size();
	}

	/** Gets the type of a path.
		@param i the index of the path.
		@return the path type.
	*/
	public String getType(int i)
	{
		// An index outside 0..getCount()-1 makes Vector.elementAt throw
		// ArrayIndexOutOfBoundsException.
		return ((String[])paths.elementAt(i))[0];
	}

	/** Gets the device file of a path.
		@param i the index of the path.
		@return the device file on the host.
	*/
	public String getHwAddress(int i)
	{
		return ((String[])paths.elementAt(i))[1];
	}

	/** Gets the host name of a path.
		@param i the index of the path.
		@return the host name.
	*/
	public String getHostname(int i)
	{
		return ((String[])paths.elementAt(i))[2];
	}

	public String toString()
	{
		StringBuffer s = new StringBuffer("CTarget[");
		for (int i = 0; i < paths.size(); i++)
		{
			if (i > 0)
				s.append(", ");
			// A path prints as type host:file, for example "SCSI h1:/dev/array1". An empty list
			// gives "CTarget[]".
			s.append(getType(i) + " " + getHostname(i) + ":" + getHwAddress(i));
		}
		return s.append("]").toString();
	}
}
