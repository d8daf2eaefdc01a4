package com.hp.PanUtils.ConfigParams;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Settings from KEY=value lines in the file named by the system property PanConfigParams, or
 * PanConfigParams.txt in the working directory. The file is read on each call.
 */
public class PanConfigParams
{
	/** Gets a setting.
		@param key the key.
		@param def the value to return when the file or the key is absent.
		@return the value of the key, or def.
	*/
	public static String getKeyValue(String key, String def)
	{
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(System.getProperty("PanConfigParams", "PanConfigParams.txt")))
		{
			p.load(in);
		}
		catch (IOException e)
		{
			return def;
		}
		return p.getProperty(key, def);
	}
}
