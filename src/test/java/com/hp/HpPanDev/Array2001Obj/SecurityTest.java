package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The LUN security table: read it with a password, walk and change it, write it back, clear
 * and enable it, and set the passwords (the read password kept in the scratch pad).
 */
public class SecurityTest
{
	private static String replies() throws Exception
	{
		return StandIns.resources( "SecurityTest.replies" );
	}

	@Test
	public void securityTableIsReadChangedAndWritten() throws Exception
	{
		StandIns s = new StandIns( replies() );
		CArray array = s.array( "/dev/array12" );
		array.open();

		// Mark taken so that only readSecurityTable's commands are compared.
		int mark = s.log().size();
		array.readSecurityTable( "SECRET1" );
		assertEquals( Arrays.asList( "EC015345435245543100000000090000 dir=in",
				"FB000000000000001234000000005C00 dir=in" ), s.log( mark ) );
		assertEquals( 4, array.getArraySecurityCount() );
		// order: default with config, WWN with config, WWN without config, default without config;
		// the table keeps write or not, so the read-only entry comes back as off
		ArraySecurity[] got = new ArraySecurity[4];
		List<String> text = new ArrayList<String>();
		for ( int i = 0; i < 4; i++ )
		{
			// Each call hands out the next entry, in the order the comment above gives.
			got[i] = array.getArraySecurity();
			text.add( got[i].toString() );
		}
		assertEquals( Arrays.asList( "DEFAULT null 1 WC", "NODEWWN 2000000000000002 3 WC",
				"NODEWWN 2000000000000001 2 0", "DEFAULT null 4 0" ), text );

		array.delArraySecurity( got[3] );
		// The table becomes 4 - 1 + 2 = 5 entries; the header below shows 5 and 5 × 20 = 100
		// (0x64) bytes.
		array.setArraySecurity( new CArraySecurity( 2, "2000000000000003", 5, 0, false, 3 ) );
		array.setArraySecurity( new CArraySecurity( 5, "2000000000000004", 6, 0, false, 0 ) );
		// WRITE taken back from WWN 2000000000000002 on LUN 3: config alone goes out
		array.setArraySecurity( new CArraySecurity( 2, "2000000000000002", 3, 0, true, 0 ) );
		mark = s.log().size();
		array.writeSecurityTable( "SECRET1" );
		array.clearSecurityTable( "SECRET1" );
		array.enableSecurity( "SECRET1", true );
		assertEquals( Arrays.asList(
				// header: 5 entries, 100 bytes; 20-byte entries of type, length, WWN, LUN id, 0, rights
				"ED005345435245543100000000700000 dir=out data=000000000000000500000064"
					+ "001200000000000000004001000000000000000B"
					+ "0112200000000000000240030000000000000008"
					+ "0112200000000000000140020000000000000000"
					+ "0112200000000000000340050000000000000003"
					+ "0412200000000000000440060000000000000000",
				"ED0153454352455431000000000C0000 dir=out data=000000000000000000000000",
				"ED005345435245543100000000200000 dir=out data=000000000000000100000014"
					+ "0312010000000000000000000000000000000000" ),
				s.log( mark ) );

		assertEquals( "OLD", array.readSecurityPassword() );
		mark = s.log().size();
		// Writes the password entry, reads the scratch-pad length (2 bytes), then its 22 (0x16)
		// bytes, and writes back 23 (0x17) because the new value changes the length by one.
		array.setSecurityPassword( "SECRET1", "READPW", "WRITEPW" );
		assertEquals( Arrays.asList(
				"ED005345435245543100000000200000 dir=out data=000000000000000100000014"
					+ "0212524541445057000057524954455057000000",
				"FC1F0100000000000200 dir=in",
				"FC1F0100000000001600 dir=in",
				// the scratch text with the lsp key's value replaced
				"FD1F0100000000001700 dir=out data=6162633A310A6C73703A5245414450570A78797A3A320A" ),
				s.log( mark ) );

		array.emptyArraySecurity();
		// Once emptied, getArraySecurity throws instead of returning nothing.
		assertEquals( 0, array.getArraySecurityCount() );
		try
		{
			array.getArraySecurity();
			fail( "entry of an empty table" );
		}
		catch ( DeviceException d )
		{
			assertEquals( "The table is empty.", d.getMessage() );
		}
		array.close();
	}

	@Test
	public void passwordsAreCheckedBeforeAnythingIsSent() throws Exception
	{
		// a scratch pad without the lsp key
		StandIns s = new StandIns( replies() + "\nFC 1F 01 : 00 06  61 62 63 3A 31 0A\n" );
		CArray array = s.array( "/dev/array12" );
		array.open();
		int mark = s.log().size();
		// Nine characters is rejected; six and seven pass in the test above.
		String[][] bad = { { "READPASS9", "WRITEPW", "Invalid password length." },
				{ null, "WRITEPW", "A password is missing." } };
		for ( String[] b : bad )
		{
			try
			{
				array.setSecurityPassword( "SECRET1", b[0], b[1] );
				fail( "password " + b[0] );
			}
			catch ( DeviceException d )
			{
				assertEquals( 2, d.getType() );
				assertEquals( 1, d.getErrCode() );
				assertEquals( b[2], d.getMessage() );
			}
		}
		// Neither bad call sends anything, not even the table write.
		assertEquals( mark, s.log().size() );
		// Without the lsp key in the scratch pad this value is returned.
		assertEquals( "AUTORAID", array.readSecurityPassword() );
		array.close();
	}
}
