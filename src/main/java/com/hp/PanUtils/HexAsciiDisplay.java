package com.hp.PanUtils;

/**
 * Hex and ASCII dump of a byte buffer.
 */
public class HexAsciiDisplay
{
	/** Formats the first len bytes of buf, 16 to a line: offset, hex bytes, printable ASCII.
		@param buf the bytes.
		@param len the number of bytes to show.
		@return the dump, one line per 16 bytes.
	*/
	public static String printToString(byte[] buf, int len)
	{
		String nl = System.getProperty("line.separator");
		StringBuffer s = new StringBuffer();
		// len must not exceed buf.length, or buf[i] throws. A len of 0 or less gives an empty
		// string.
		for (int off = 0; off < len; off += 16)
		{
			StringBuffer ascii = new StringBuffer();
			s.append(String.format("%04x ", off));
			for (int i = off; i < off + 16; i++)
			{
				if (i < len)
				{
					// Masking turns byte -1 into 255, which prints as ff and appears as a dot in
					// the ASCII column.
					int b = buf[i] & 0xff;
					s.append(String.format(" %02x", b));
					ascii.append(b >= 0x20 && b < 0x7f ? (char)b : '.');
				}
				else
					s.append("   ");
			}
			s.append("  ").append(ascii).append(nl);
		}
		return s.toString();
	}
}
