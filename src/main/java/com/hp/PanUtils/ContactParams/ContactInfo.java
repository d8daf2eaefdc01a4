package com.hp.PanUtils.ContactParams;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Contact and asset settings from KEY=value lines in the file named by the system property
 * ContactInfo, or ContactInfo.txt in the working directory.
 */
public class ContactInfo
{
	private Properties values = new Properties();

	/** Reads the file. */
	public ContactInfo()
	{
		reReadFile();
	}

	/** Reads the file again, so that changes take effect. */
	public void reReadFile()
	{
		// The file loads into a new Properties that replaces values only at the end. A missing or
		// unreadable file leaves no keys, so defaults apply.
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(System.getProperty("ContactInfo", "ContactInfo.txt")))
		{
			p.load(in);
		}
		catch (IOException e)
		{
		}
		values = p;
	}

	/** Gets a setting.
		@param key the key.
		@param def the value to return when the key is absent.
		@return the value of the key, or def.
	*/
	public String getKeyValue(String key, String def)
	{
		return values.getProperty(key, def);
	}
}
