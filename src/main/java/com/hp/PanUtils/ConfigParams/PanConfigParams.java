package com.hp.PanUtils.ConfigParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Settings from KEY=value lines in the file named by the system property PanConfigParams, or
 * PanConfigParams.txt in the working directory. The file is read again when it changes.
 */
public class PanConfigParams
{
	private static File loadedFile;
	private static long loadedTime, loadedLength;
	private static Properties loaded = new Properties();

	/** Gets a setting.
		@param key the key.
		@param def the value to return when the file or the key is absent.
		@return the value of the key, or def.
	*/
	public static synchronized String getKeyValue(String key, String def)
	{
		// The property is read on every call, so changing it at run time switches to another file
		// on the next lookup.
		File f = new File(System.getProperty("PanConfigParams", "PanConfigParams.txt"));
		// read again only when another file is named or the file has changed
		if (!f.equals(loadedFile) || f.lastModified() != loadedTime || f.length() != loadedLength)
		{
			loadedFile = f;
			// A missing file gives 0 for both values, so it is not reopened on each call until it
			// appears or changes.
			loadedTime = f.lastModified();
			loadedLength = f.length();
			// A fresh Properties drops keys removed from the file. If the file cannot be read,
			// every key falls back to its default.
			loaded = new Properties();
			try (FileInputStream in = new FileInputStream(f))
			{
				loaded.load(in);
			}
			catch (IOException e)
			{
			}
		}
		return loaded.getProperty(key, def);
	}
}
