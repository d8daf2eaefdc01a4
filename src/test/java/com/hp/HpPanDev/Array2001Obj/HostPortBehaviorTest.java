package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The host-port behaviour table: read it, change it locally, write it back (deletes, then
 * sets), delete one host and clear the array's table.
 */
public class HostPortBehaviorTest
{
	private static String replies() throws Exception
	{
		return StandIns.resources( "HostPortBehaviorTest.replies" );
	}

	@Test
	public void hostPortTableIsReadChangedAndWritten() throws Exception
	{
		StandIns s = new StandIns( replies() );
		CArray array = s.array( "/dev/array12" );
		array.open();

		int mark = s.log().size();
		array.readHostPortBehavior();
		assertEquals( Arrays.asList( "EE0000000000000000000000FEFFFF00 dir=in" ), s.log( mark ) );
		assertEquals( 2, array.getHostPortBehaviorCount() );
		// codes as the client sees them at capability level 14: array code n is client code n + 4
		Map<String, ArrayHostPortBehavior> got = new HashMap<String, ArrayHostPortBehavior>();
		for ( int i = 0; i < 2; i++ )
		{
			ArrayHostPortBehavior b = array.getHostPortBehavior( i );
			got.put( b.getHostId(), b );
		}
		// The table holds array codes 1 and 3, read back as client codes 5 and 7.
		assertEquals( 5, got.get( "1000000000000001" ).getBehaviorCode() );
		assertEquals( 7, got.get( "1000000000000002" ).getBehaviorCode() );
		try
		{
			array.getHostPortBehavior( 2 );
			fail( "index past the table" );
		}
		catch ( DeviceException d )
		{
			assertEquals( "The table index is out of range.", d.getMessage() );
		}

		// client code 16 is array code 0
		array.setHostPortBehavior( new CArrayHostPortBehavior( "1000000000000003", 16 ) );
		assertTrue( array.deleteHostPortBehavior( got.get( "1000000000000001" ) ) );
		mark = s.log().size();
		array.writeHostPortTable();
		List<String> written = s.log( mark );
		assertEquals( 3, written.size() );
		assertEquals( "EE0000001000000000000001FFFFFF00 dir=in", written.get( 0 ) );
		// Deletes come before sets, but the sets have no fixed order, so they are compared as a
		// set.
		assertEquals( new HashSet<String>( Arrays.asList( "EE000000100000000000000203FFFF00 dir=in",
				"EE000000100000000000000300FFFF00 dir=in" ) ),
				new HashSet<String>( written.subList( 1, 3 ) ) );

		mark = s.log().size();
		array.deleteHostPortId( "1000000000000002" );
		// Emptying the local table keeps the pending delete of host 2, which is the only command
		// the next write sends.
		array.emptyHostPortTable();
		assertEquals( 0, array.getHostPortBehaviorCount() );
		array.writeHostPortTable();
		assertEquals( Arrays.asList( "EE0000001000000000000002FFFFFF00 dir=in" ), s.log( mark ) );

		// clearing reads the array's table and deletes every host in it
		mark = s.log().size();
		// The hosts are deleted in no fixed order, hence the comparison as a set.
		array.clearHostPortTable();
		List<String> cleared = s.log( mark );
		assertEquals( 3, cleared.size() );
		assertEquals( "EE0000000000000000000000FEFFFF00 dir=in", cleared.get( 0 ) );
		assertEquals( new HashSet<String>( Arrays.asList( "EE0000001000000000000001FFFFFF00 dir=in",
				"EE0000001000000000000002FFFFFF00 dir=in" ) ),
				new HashSet<String>( cleared.subList( 1, 3 ) ) );

		// a host the array no longer holds leaves the table on the next read
		array.readHostPortBehavior();
		// This EE reply lists only host 1000000000000002.
		s.replies( replies() + "EE : 00  00 40  00 01  10 00 00 00 00 00 00 02  03  00 00 00 00 00 00\n" );
		array.readHostPortBehavior();
		assertEquals( 1, array.getHostPortBehaviorCount() );
		assertEquals( "1000000000000002", array.getHostPortBehavior( 0 ).getHostId() );
		array.close();
	}
}
