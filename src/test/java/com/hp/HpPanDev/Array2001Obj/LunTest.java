/*
 * Drives CArray on StandIns replaying LunTest.replies and compares each logged command, with its
 * direction and data, against expected hex. At capability level 14, readLUNinfo's four reads fill
 * the LUN list and the per-group remaining capacity; a second device at level 4 takes one read
 * fewer and reports a single group. Each LUN create, snapshot, delete, activation and attach call
 * logs one command in call order. advisoryLock builds its key from the local IPv4 address and the
 * CArray's creation time, and a busy reply makes it return false without retrying.
 */
package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.net.InetAddress;
import java.util.List;

import org.junit.Test;

/**
 * LUNs and capacity, LUN commands and advisory locks through CArray on the stand-ins.
 */
public class LunTest
{
	/** CHECK SUBSYSTEM reply of the second array: as in LunTest.replies, capability level 04. */
	private static final String LEVEL_4 = "\n20 : 00 00  00 00 00 00 00 00 00 00  00 00 00 00 00 00 00 00"
		+ "  00 00 00 00 00 00  00 00 00 00  00 00 00 01  04  01\n";

	private static String replies() throws Exception
	{
		return StandIns.resources( "LunTest.replies" );
	}

	@Test
	public void readsLunsAndRemainingCapacity() throws Exception
	{
		StandIns s = new StandIns( replies() );
		CArray array = s.array( "/dev/array5" );
		array.open();
		int n = s.log().size();
		array.readLUNinfo();
		assertEquals( List.of( "FC1F0001000000000900 dir=in",
			"FB000000000000001234000000007100 dir=in",
			"2400000000000000F000 dir=in",
			"24000000000000001B00 dir=in" ), s.log( n ) );

		assertEquals( 2, array.getLUNinfoCount() );
		ArrayLunInfo lun = array.getArrayLUNinfo( 0 );
		assertEquals( 5, lun.getLunID() );
		// Capacity is a block count times 512 bytes: 0x1000 blocks give 2,097,152 bytes.
		assertEquals( 0x1000L * 512, lun.getCapacity() );
		assertEquals( "6000123456789a050000000000000005", lun.getWWN() );
		assertFalse( lun.getIsSnapshot() );
		assertFalse( lun.getAttached() );
		assertTrue( lun.getActive() );
		assertEquals( 7, lun.getGenerationNumber() );
		assertEquals( 1, lun.getNumberOfSnapshots() );
		// Allocated space adds two block counts before scaling: (100 + 50) × 512 = 76,800 bytes.
		assertEquals( ( 0x64L + 0x32L ) * 512, lun.getAllocatedSpace() );
		assertEquals( 2, lun.getRedundancyGroup() );
		lun = array.getArrayLUNinfo( 1 );
		assertEquals( 6, lun.getLunID() );
		assertEquals( 0x800L * 512, lun.getCapacity() );
		assertEquals( "6000123456789a060000000000000006", lun.getWWN() );
		assertTrue( lun.getIsSnapshot() );
		assertEquals( 5, lun.getParentLunID() );
		assertTrue( lun.getAttached() );
		assertFalse( lun.getActive() );
		assertEquals( 8, lun.getGenerationNumber() );
		assertEquals( 0, lun.getNumberOfSnapshots() );
		assertEquals( 0, lun.getAllocatedSpace() );
		assertEquals( 1, lun.getRedundancyGroup() );

		assertEquals( 2, array.getArrayRGIDCount() );
		ArrayRemainingCapacity rg = array.getArrayRemainingCapacityInfo( 0 );
		assertEquals( 1, rg.getRedundancyGroupID() );
		// Group figures are in 512 KiB units: 0x100 units are 256 × 524,288 = 134,217,728 bytes.
		assertEquals( 0x100L * 524288, rg.getRemainingCapacity() );
		assertEquals( 0x10L * 524288, rg.getHotSpareCapacity() );
		rg = array.getArrayRemainingCapacityInfo( 1 );
		assertEquals( 2, rg.getRedundancyGroupID() );
		assertEquals( 0x200L * 524288, rg.getRemainingCapacity() );
		assertEquals( 0, rg.getHotSpareCapacity() );
		// The argument is the list index, not the group id: index 1 is group 2, whose figure is
		// 0x200 units.
		assertEquals( 0x200L * 524288, array.getVirtualRemainingCapacity( 1 ) );
		// the whole array's: the sum over the groups
		assertEquals( 0x300L * 524288, array.getVirtualRemainingCapacity() );

		// an index past the count
		try
		{
			array.getArrayLUNinfo( 2 );
			fail( "LUN index 2 of 2" );
		}
		catch ( DeviceException d )
		{
			// An out-of-range list access raises DeviceException with type 2 and error code 1.
			assertEquals( 2, d.getType() );
			assertEquals( 1, d.getErrCode() );
			assertEquals( "The list index is out of range.", d.getMessage() );
		}
		array.close();

		// level 4: one group with the virtual remaining capacity and no hot spare figure
		s.replies( replies() + LEVEL_4 );
		CArray level4 = s.array( "/dev/array4" );
		level4.open();
		n = s.log().size();
		// At level 4 readLUNinfo(true) sends three commands; log entry 1 is left unchecked.
		level4.readLUNinfo( true );
		List<String> log = s.log( n );
		assertEquals( "FC1F0005000000000900 dir=in", log.get( 0 ) );
		assertEquals( "24000000000000000000 dir=in", log.get( 2 ) );
		assertEquals( 3, log.size() );
		assertEquals( 2, level4.getLUNinfoCount() );
		assertEquals( 0x300L * 524288, level4.getVirtualRemainingCapacity() );
		assertEquals( 1, level4.getArrayRGIDCount() );
		rg = level4.getArrayRemainingCapacityInfo( 0 );
		assertEquals( 1, rg.getRedundancyGroupID() );
		assertEquals( 0x300L * 524288, rg.getRemainingCapacity() );
		// -1 marks the missing hot-spare figure, and the one group carries the whole 0x300 units.
		assertEquals( -1, rg.getHotSpareCapacity() );
		level4.close();
	}

	@Test
	public void sendsLunCommands() throws Exception
	{
		StandIns s = new StandIns( replies() );
		CArray array = s.array( "/dev/array5" );
		array.open();
		int n = s.log().size();
		// 1,572,865 bytes is one byte over 3 units of 524,288, so the request needs a fourth unit.
		array.createLUN( 5, 3L * 524288 + 1 );		// rounded up to 4 units of 512 KiB
		array.createLUN( 2, 0x3FFF, 1048576 );
		array.createSnapShot( 7, 5, true );
		array.deleteLUN( 7 );
		array.deleteLUN( 6, true );
		array.setLUNactivation( 5, false );
		array.setLUNactivation( 5, true );
		array.snapshotAttach( 7, true );
		array.snapshotAttach( 7, false );
		array.reverseAttach( 7 );
		// Each call logs exactly one command and the list is compared in order, so reordering the
		// calls changes the expected sequence.
		assertEquals( List.of(
			"E2000000000000000C00 dir=out data=400500000000000000000004",
			"E2000001000000000C00 dir=out data=7FFF00000000000000000002",
			"E2030000000000001000 dir=out data=40070000000000004005000000000000",
			"E30000400700000000000000 dir=none",
			"E30100400600000000000000 dir=none",
			"EB0100400500000000000000 dir=none",
			"EB0000400500000000000000 dir=none",
			"EB0200400700000000000000 dir=none",
			"EB0300400700000000000000 dir=none",
			"EB0400400700000000000000 dir=none" ), s.log( n ) );
		array.close();
	}

	@Test
	public void setsFreesAndBreaksLocks() throws Exception
	{
		StandIns s = new StandIns( replies() );
		// Reading the clock on both sides of construction bounds the time part of the lock key
		// checked below.
		long before = System.currentTimeMillis();
		CArray array = s.array( "/dev/array5" );
		long after = System.currentTimeMillis();
		array.open();
		int n = s.log().size();
		assertTrue( array.advisoryLock( 1, 2 ) );
		assertTrue( array.advisoryLock( 2, 2 ) );
		assertTrue( array.advisoryLock( 3, 7 ) );
		List<String> log = s.log( n );
		assertEquals( 3, log.size() );
		// F5 (a 7110 at level 14); bytes 2-8 the lock key without its low byte: the local IPv4
		// address, then bits 31-8 of the time the CArray was made
		byte[] ip = InetAddress.getLocalHost().getAddress();
		// The four address bytes a.b.c.d become the unsigned value a<<24 | b<<16 | c<<8 | d, moved
		// into the high 32 bits.
		long ipKey = ( ( ip[0] & 0xFFL ) << 24 | ( ip[1] & 0xFF ) << 16 | ( ip[2] & 0xFF ) << 8 | ( ip[3] & 0xFF ) ) << 32;
		// Characters 4 to 17 are 14 hex digits, the seven key bytes sent as CDB bytes 2 to 8.
		String key = log.get( 0 ).substring( 4, 18 );
		long k = Long.parseLong( key, 16 );
		// (updateLock divides the key by 256 toward zero: the key's own bytes only while it is
		// positive, that is for an address below 128.0.0.0)
		if ( ip[0] >= 0 )
			assertTrue( key, k >= ( ipKey | ( before & 0xFFFFFFFFL ) ) >> 8 && k <= ( ipKey | ( after & 0xFFFFFFFFL ) ) >> 8 );
		// The three locks differ only in CDB bytes 9 to 14: lock 1 uses the first byte pair, lock
		// 2 the second and lock 3 the third, while levels 2 and 7 show as 02 and 40.
		assertEquals( "F500" + key + "000200000000" + "00 dir=in", log.get( 0 ) );
		assertEquals( "F500" + key + "000000020000" + "00 dir=in", log.get( 1 ) );
		assertEquals( "F500" + key + "000000000040" + "00 dir=in", log.get( 2 ) );

		// lock busy: false at once, no retry
		s.replies( replies() + "\nF5 : check 05 26 00\n" );
		n = s.log().size();
		assertFalse( array.advisoryLock( 1, 3 ) );
		// Level 3 shows as 04 in the first pair, where level 2 gave 02.
		assertEquals( List.of( "F500" + key + "000400000000" + "00 dir=in" ), s.log( n ) );
		array.close();
	}
}
