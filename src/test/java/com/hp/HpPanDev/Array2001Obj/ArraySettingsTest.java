package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.ScsiException;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Array settings: readSettings, getArraySettings and the ArraySettings getters and setters,
 * through CArray on the stand-in array (an A6189B at capability level 14, see the replies file).
 */
public class ArraySettingsTest
{
	/**
	 * All three tests read this same text. The last test appends reply lines to it for its error
	 * cases.
	 */
	private static String replies() throws Exception
	{
		return StandIns.resources( "ArraySettingsTest.replies" );
	}

	/** A logged update-lock command without its key (CDB bytes 2-8 come from the address and clock). */
	private static String unkeyed( String line )
	{
		// Characters 4-17 are the hex of bytes 2-8, which vary from run to run. They become "--"
		// so that the opcode and the tail can be compared.
		return line.substring( 0, 4 ) + "--" + line.substring( 18 );
	}

	@Test
	public void readSettingsGivesTheValuesOfTheModePagesScrubAndPorts() throws Exception
	{
		// Each test builds its own s from the replies text, so command logs and array state do not
		// carry over between tests.
		StandIns s = new StandIns( replies() );
		CArray array = s.array( "/dev/array1" );
		array.open();
		// mark is the log size before the call, so s.log(mark) holds only the commands
		// readSettings sends.
		int mark = s.log().size();
		array.readSettings();
		ArraySettings a = array.getArraySettings();

		assertTrue( a.getWriteCacheEnable() );
		assertFalse( a.getReadCacheDisable() );
		assertEquals( 2, a.getHotSpareMode() );
		assertEquals( 5, a.getBoxLevelRAID() );
		assertTrue( a.getAutoRebuild() );
		assertFalse( a.getAutoInclude() );
		assertTrue( a.getRebuildPriority() );
		assertEquals( 90, a.getCapDepleteThresh() );
		assertEquals( 128, a.getLunCreationLimit() );
		assertEquals( 1024, a.getMaximumLunCreationLimit() );
		assertTrue( a.getEnableSecureMode() );
		assertEquals( ArraySettings.PG_DEFAULT, a.getPerfGoalConfig() );

		// host ports per controller, from page 21 (behaviour codes 1/3 read as client codes 5/7)
		ArrayFruLocation c1h1 = new CArrayFruLocation( "M/C1.H1" );
		ArrayFruLocation c2h1 = new CArrayFruLocation( "M/C2.H1" );
		assertEquals( 0x6E, a.getPortLoopId( c1h1 ) );
		assertEquals( 0x6C, a.getPortLoopId( c2h1 ) );
		// The host port getters take a port index, while the per-port getters further down take a
		// location.
		assertEquals( 5, a.getHostPortBehavior( 0 ) );
		assertEquals( 7, a.getHostPortBehavior( 1 ) );
		assertEquals( 2, a.getHostPortTopology( 0 ) );
		assertEquals( 4, a.getHostPortTopology( 1 ) );
		assertEquals( 1, a.getHostPortDataRate( 0 ) );
		assertEquals( 2, a.getHostPortDataRate( 1 ) );

		// per-port parameters (FC 02)
		ArrayFruLocation vfp = new CArrayFruLocation( "M/C1.VFP" );
		// getPortLoop comes from the FC 02 descriptors, not page 21, so it differs from
		// getPortLoopId for the same port.
		assertEquals( 0x21, a.getPortLoop( c1h1 ) );
		assertEquals( 0x22, a.getPortLoop( c2h1 ) );
		assertEquals( 7, a.getPortBehavior( c1h1 ) );
		assertEquals( 5, a.getPortBehavior( c2h1 ) );
		assertEquals( 2, a.getPortTopology( c1h1 ) );
		assertEquals( 4, a.getPortTopology( c2h1 ) );
		assertEquals( 2, a.getPortDataRate( c1h1 ) );
		assertEquals( 1, a.getPortDataRate( c2h1 ) );
		assertEquals( 0x40, a.getQueueFullThreshold( c1h1 ) );
		assertEquals( "5000aaaabbbb1002", a.getPortWWN( c2h1 ) );
		assertEquals( 2, a.getVfpBaudRate( vfp ) );
		assertEquals( 1, a.getVfpPagingValue( vfp ) );

		// scrub: next run 0x2000 ticks ahead, one tick = 100 * 65536 * 100 ns = 0.65536 s
		assertEquals( ArraySettings.SCRUB_STATE_COMPLETED, a.getScrubState() );
		long before = System.currentTimeMillis();
		Date next = a.getScrubNextRunTime();
		long after = System.currentTimeMillis();
		// 0x2000 ticks × 0.65536 s is 5368.709 s, or 5368709 ms. The time counts from the clock at
		// the call, so it is bounded by the readings before and after.
		assertTrue( next.toString(), next.getTime() >= before + 5368709 && next.getTime() <= after + 5368709 );
		assertEquals( 60, a.getScrubRestartPeriod() );

		List<String> log = s.log( mark );
		assertTrue( log.toString(), log.contains( "FC010000000000001400 dir=in" ) );
		assertTrue( log.toString(), log.contains( "5A080800000000001400 dir=in" ) );
		assertTrue( log.toString(), log.contains( "5A082200000000002A00 dir=in" ) );
		assertTrue( log.toString(), log.contains( "FC02FF00FFFFFF003700 dir=in" ) );
		// readSettings only reads, so no command may send data to the array.
		for ( String line : log )
			assertFalse( line, line.contains( "dir=out" ) );
	}

	@Test
	public void settersWriteOnlyTheChangedField() throws Exception
	{
		StandIns s = new StandIns( replies() );
		CArray array = s.array( "/dev/array1" );
		array.open();
		array.readSettings();
		ArraySettings a = array.getArraySettings();

		// mode page: lock 3, sense page 21, select it with bytes 18-19 = 200, release lock 3
		int mark = s.log().size();
		a.setCapDepleteThresh( 200 );
		List<String> log = s.log( mark );
		// There are exactly four commands (lock, sense, select, release) and nothing for the
		// fields that did not change.
		assertEquals( 4, log.size() );
		assertEquals( "F500--00040000000000 dir=in", unkeyed( log.get( 0 ) ) );
		assertEquals( "5A082100000000002A00 dir=in", log.get( 1 ) );
		assertEquals( "55010000000000002A00 dir=out data="
			+ "000000100000000021200048216E006C002300C805000700000000640002000103020401020200100000",
			log.get( 2 ) );
		assertEquals( "F500--00000004000000 dir=in", unkeyed( log.get( 3 ) ) );

		// overcommit: page 21 byte 11 bit 7 goes out set
		mark = s.log().size();
		a.setOvercommitEnabled( true );
		// Index mark + 2 is the select command, which comes after the lock and the sense.
		assertEquals( "55010000000000002A00 dir=out data="
			+ "0000001000000000212000C8216E006C0023005A05000700000000640002000103020401020200100000",
			s.log().get( mark + 2 ) );

		// port parameters: lock 7, read FC 02, write the port's descriptor with the new loop id
		mark = s.log().size();
		a.setPortLoop( new CArrayFruLocation( "M/C2.H1" ), 0x33 );
		log = s.log( mark );
		// There are five commands: the lock, two FC 02 reads with different lengths, the
		// descriptor write and the release.
		assertEquals( 5, log.size() );
		assertEquals( "F500--00400000000000 dir=in", unkeyed( log.get( 0 ) ) );
		assertEquals( "FC02FF00FFFFFF000400 dir=in", log.get( 1 ) );
		assertEquals( "FC02FF00FFFFFF003700 dir=in", log.get( 2 ) );
		assertEquals( "FD1F0300000000000E00 dir=out data=00FF000170000433010100000020", log.get( 3 ) );
		assertEquals( "F500--00000040000000 dir=in", unkeyed( log.get( 4 ) ) );

		// scrub restart period: function 2, 90 minutes sent as 5400 seconds
		mark = s.log().size();
		a.setScrubRestartPeriod( 90 );
		// 90 × 60 = 5400 = 0x1518, which appears in the command. This setting takes a single
		// command with no lock around it.
		assertEquals( List.of( "FC010200001518001400 dir=in" ), s.log( mark ) );

		// defaults with feature 13: FD 1F 03 with the reset bit and one pad byte, no lock
		mark = s.log().size();
		a.setDefaultFCSettings();
		assertEquals( List.of( "FD1F0301000000000100 dir=out data=00" ), s.log( mark ) );
	}

	@Test
	public void refusedSettingsAndUnavailableArray() throws Exception
	{
		String text = replies();
		StandIns s = new StandIns( text );
		CArray array = s.array( "/dev/array1" );
		array.open();
		try
		{
			array.getArraySettings();
			// getArraySettings before any readSettings throws DeviceException with type 2 and code
			// 2.
			fail( "settings before readSettings" );
		}
		catch ( DeviceException d )
		{
			assertEquals( 2, d.getType() );
			assertEquals( 2, d.getErrCode() );
		}

		// write cache off while page 22 locks it on (LWCO): refused before any command
		array.readSettings();
		int mark = s.log().size();
		try
		{
			array.getArraySettings().setWriteCacheEnable( false );
			fail( "write cache off under LWCO" );
		}
		catch ( DeviceException d )
		{
			assertEquals( "Invalid setting.", d.getMessage() );
		}
		// The log size is unchanged, so the setting was refused from the values already read,
		// before any command was sent.
		assertEquals( mark, s.log().size() );

		// 05/80/03 (retried, then taken as "nothing now"): readSettings returns, the values are empty
		s.replies( text + "\nFC 01 00 : check 05 80 03\n" );
		mark = s.log().size();
		array.readSettings();
		ArraySettings a = array.getArraySettings();
		assertFalse( a.getWriteCacheEnable() );
		assertEquals( 0, a.getCapDepleteThresh() );
		assertEquals( 0, a.getScrubState() );
		// Four identical FC 01 commands are sent: the first try and three retries. After that the
		// settings stay at zero and false.
		assertEquals( List.of( "FC010000000000001400 dir=in", "FC010000000000001400 dir=in",
			"FC010000000000001400 dir=in", "FC010000000000001400 dir=in" ), s.log( mark ) );

		// any other sense goes to the caller
		s.replies( text + "\n5A 08 08 : check 05 24 00\n" );
		try
		{
			array.readSettings();
			fail( "05/24/00 on page 8" );
		}
		catch ( ScsiException e )
		{
			// The ScsiException reaches the caller as thrown, so its ASC 0x24 can still be read.
			assertEquals( 0x24, e.getASC() );
		}
	}
}
