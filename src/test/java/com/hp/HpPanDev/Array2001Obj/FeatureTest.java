/*
 * Checks CArray's feature handling against StandIns replaying FeatureTest.replies, whose log
 * records each command with its direction and data. One test reads the two-entry feature table and
 * checks the padding and the out-of-range index error, then writes a feature and checks the exact
 * bytes sent. The other opens the same device twice, switching the reply script between opens.
 * That shows isSupported, getFeatureType and getFeatureList answering from the product id and
 * capability level read at open.
 */
package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Features: the array's feature table, setting a feature, and the local capability checks
 * for a product id and capability level that allow a feature and for one that doesn't.
 */
public class FeatureTest
{
	private static String replies() throws Exception
	{
		return StandIns.resources( "FeatureTest.replies" );
	}

	@Test
	public void featureTableIsReadAndSet() throws Exception
	{
		StandIns s = new StandIns( replies() );
		CArray array = s.array( "/dev/array12" );
		array.open();
		// Marking the log after open keeps open's own commands out of the comparison below.
		int mark = s.log().size();
		array.readFeatures();
		assertEquals( Arrays.asList( "FC03000000000000F000 dir=in", "FC030000000000006F00 dir=in" ),
				s.log( mark ) );
		assertEquals( 2, array.getFeatureCount() );
		// NULs in the name and key come back as spaces
		ArrayFeature f = array.getFeature( 0 );
		// Width 31 turns "SNAPSHOT" into the name followed by 23 spaces.
		assertEquals( String.format( "%-31s", "SNAPSHOT" ), f.getFeatureString() );
		assertEquals( "KEY-0123456789ABCDEFG", f.getKey() );
		assertTrue( f.getState() );
		f = array.getFeature( 1 );
		assertEquals( String.format( "%-31s", "BUSINESS COPY" ), f.getFeatureString() );
		assertEquals( String.format( "%-21s", "K2" ), f.getKey() );
		assertFalse( f.getState() );
		try
		{
			array.getFeature( 2 );
			fail( "index past the table" );
		}
		catch ( DeviceException d )
		{
			assertEquals( "The table index is out of range.", d.getMessage() );
		}

		// The data length in the sent command is 53 bytes: one revision byte, 31 name bytes and 21
		// key bytes.
		array.setFeature( new CArrayFeature( "SNAPSHOT", "KEY-0123456789ABCDEFG" ) );
		List<String> log = s.log();
		// 0 revision; 1-31 name, 32-52 key, both NUL-padded
		assertEquals( "FD020000000000003500 dir=out data=00"
				+ "534E415053484F540000000000000000000000000000000000000000000000"
				+ "4B45592D3031323334353637383941424344454647", log.get( log.size() - 1 ) );
		array.close();
	}

	@Test
	public void capabilityChecksFollowProductAndLevel() throws Exception
	{
		StandIns s = new StandIns( replies() );
		// A6189B at capability level 14
		CArray array = s.array( "/dev/array12" );
		array.open();
		assertTrue( array.isSupported( 13 ) );
		assertFalse( array.isSupported( 10 ) );
		assertEquals( 1, array.getFeatureType( 13 ) );
		assertArrayEquals( new int[] { 1, 2 }, array.getFeatureList( 10 ) );
		assertTrue( s.log().contains( "5A082100000000002A00 dir=in" ) );
		array.close();

		// A6188A at capability level 11
		s.replies( replies()
			+ "\n12 00 00 00 70 00 : 00 00 03 02 6B 00 00 00  53 54 41 4E 44 49 4E 20  41 36 31 38 38 41 20 20 20 20 20 20 20 20 20 20  48 50 31 34"
			+ "\n20 00 00 00 00 00 00 00 32 00 : 00 00  00 00 00 00 00 00 00 00  00 00 00 00 00 00 00 00  00 00 00 01 00 00  00 00 00 10  00 00 00 01  0B  01\n" );
		// A new CArray is made and opened so that its capability state comes from the appended
		// replies.
		array = s.array( "/dev/array12" );
		array.open();
		assertFalse( array.isSupported( 13 ) );
		assertFalse( array.isSupported( 10 ) );
		assertTrue( array.isSupported( 11 ) );
		// An unsupported feature yields null rather than an empty list.
		assertNull( array.getFeatureList( 10 ) );
		array.close();
	}
}
