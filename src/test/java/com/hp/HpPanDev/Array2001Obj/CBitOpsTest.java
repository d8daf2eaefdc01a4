/*
 * Runs CBitOps' own main self-check with System.out captured and restored in a finally block, then
 * checks a bit field that spans several bytes.
 */
package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CBitOpsTest
{
	@Test
	public void ownSelfCheckPassesEveryCase()
	{
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut( new PrintStream( out, true ) );
		try { CBitOps.main( new String[ 0 ] ); }
		finally { System.setOut( old ); }
		String s = out.toString();
		assertFalse( s, s.contains( "FAIL" ) );
		// split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// exact number of "Succeeded" lines.
		assertEquals( 31 + 14, s.split( "Succeeded", -1 ).length - 1 );
	}

	@Test
	public void fieldsAcrossBytesAreBigEndian()
	{
		byte[] buf = new byte[ 4 ];
		CBitOps.setInt( 2661, buf, 0, 1, 2, 6 );
		assertEquals( 2661, CBitOps.getInt( buf, 0, 1, 2, 6 ) );
		// The bytes 02 99 40 are 0xA65 (2661) shifted left six bits, with the most significant
		// byte first.
		assertArrayEquals( new byte[] { 0x02, (byte)0x99, 0x40, 0 }, buf );
		buf = new byte[] { (byte)0x80, 0, 0, 1 };
		assertEquals( 0x80000001, CBitOps.getInt( buf, 0, 3 ) );
	}
}
