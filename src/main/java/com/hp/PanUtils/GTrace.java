package com.hp.PanUtils;

import com.hp.PanUtils.ConfigParams.PanConfigParams;

/**
 * Trace output. Each call carries a mask; the line goes to System.err when the mask shares a bit
 * with TRACE_MASK from PanConfigParams (decimal or 0x-hex, default 0, which traces nothing).
 */
public final class GTrace
{
	private GTrace()
	{
	}

	/** Traces a message.
		@param caller the object that traces, or null.
		@param mask the trace class of the message.
		@param msg the message.
	*/
	public static void trace(Object caller, int mask, String msg)
	{
		if (isOn(mask))
			System.err.println(line(caller, mask, msg));
	}

	/** Traces a message and a throwable.
		@param t the throwable.
		@param caller the object that traces, or null.
		@param mask the trace class of the message.
		@param msg the message.
	*/
	public static void trace(Throwable t, Object caller, int mask, String msg)
	{
		if (isOn(mask))
			System.err.println(line(caller, mask, msg) + ": " + t);
	}

	/** Traces a message and a hex dump of a byte array.
		@param caller the object that traces, or null.
		@param mask the trace class of the message.
		@param msg the message.
		@param data the bytes to dump.
	*/
	public static void trace(Object caller, int mask, String msg, byte[] data)
	{
		if (isOn(mask))
			System.err.println(line(caller, mask, msg) + System.getProperty("line.separator")
				+ (data == null ? "null" : HexAsciiDisplay.printToString(data, data.length)));
	}

	private static boolean isOn(int mask)
	{
		long configured;
		try
		{
			// The setting is read on every call, so a new TRACE_MASK applies at once. 0x1F, #1F
			// and 31 are equal; a leading 0 means octal, so 017 is 15.
			configured = Long.decode(PanConfigParams.getKeyValue("TRACE_MASK", "0").trim()).longValue();
		}
		catch (NumberFormatException e)
		{
			// An unparsable value turns tracing off instead of failing the caller.
			configured = 0;
		}
		// The int mask widens with its sign, so a mask of 0x80000000 also matches bits 32-63 of
		// the setting.
		return (configured & mask) != 0;
	}

	private static String line(Object caller, int mask, String msg)
	{
		// Mask 0x10 with a null caller gives "[0x10] msg". A negative mask prints eight hex
		// digits.
		return "[0x" + Integer.toHexString(mask) + "] "
			+ (caller == null ? "" : caller.getClass().getName() + ": ") + msg;
	}
}
