package com.hp.PanUtils;

import java.rmi.Naming;

/**
 * Finds a named remote component on a host through the RMI registry there.
 */
public class JCoreLogon
{
	/**
	 * This is shared by all callers and written only on failure, so after a success it still holds
	 * the last failure's text.
	 */
	private static String statusMessage = "";

	/** Looks up //host/name in the RMI registry.
		@param host the host of the registry.
		@param name the name the component is bound under.
		@return the component, or null if it cannot be found; getStatusMessage then tells why.
	*/
	public static Object getJCoreComponent(String host, String name)
	{
		try
		{
			return Naming.lookup("//" + host + "/" + name);
		}
		catch (Exception e)
		{
			statusMessage = "Lookup of //" + host + "/" + name + " failed: " + e;
			return null;
		}
	}

	/** Gets the text of the last failed lookup.
		@return the text of the last failure.
	*/
	public static String getStatusMessage()
	{
		return statusMessage;
	}
}
