package com.hp.PanUtils.Message;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts from a resource bundle. The bundle is loaded when the object is made; a missing bundle
 * throws MissingResourceException.
 */
public class Message
{
	private ResourceBundle bundle;

	/** Loads the bundle.
		@param baseName the bundle's base name, dotted or with slashes.
	*/
	public Message(String baseName)
	{
		// Slashes become dots, so com/hp/Msgs and com.hp.Msgs name the same bundle.
		bundle = ResourceBundle.getBundle(baseName.replace('/', '.'));
	}

	/** Gets a text.
		@param key the key.
		@return the text, or the key itself if the bundle has no such key.
	*/
	public String getStr(String key)
	{
		return getStrWithDefault(key, key);
	}

	/** Gets a text with {0} replaced by an argument.
		@param key the key.
		@param arg0 the argument.
		@return the formatted text.
	*/
	public String getStr(String key, String arg0)
	{
		// MessageFormat takes a single quote as a quoting character, so an apostrophe in the text
		// must be doubled. A missing key formats the key itself.
		return MessageFormat.format(getStr(key), new Object[] { arg0 });
	}

	/** Gets a text.
		@param key the key.
		@param def the text to return if the bundle has no such key.
		@return the text, or def.
	*/
	public String getStrWithDefault(String key, String def)
	{
		try
		{
			return bundle.getString(key);
		}
		catch (MissingResourceException e)
		{
			return def;
		}
	}
}
