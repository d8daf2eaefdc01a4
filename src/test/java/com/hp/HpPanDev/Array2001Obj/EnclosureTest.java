/*
 * These tests check how readEnclosureInfo turns the discover buffer of discovery.replies into a
 * tree of enclosures, controllers, batteries, memory modules, ports and disks, and how FRU
 * location strings find those parts again. The first case walks the tree, the loop maps of the
 * back-end ports, the missing-drive list and the FRU look-ups. It then shows that a repeat call
 * with an unchanged configuration code sends only CHECK SUBSYSTEM and keeps the same objects,
 * while a new code rebuilds them. Further cases patch the buffer to add a JBOD disk problem and an
 * extra host port on the LCC, and parse valid and malformed FRU strings.
 */
package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Enclosures, their parts and FRU locations: the discover buffer of discovery.replies (an
 * array enclosure with two controllers, a JBOD with an LCC and two disks, a missing drive) read
 * through readEnclosureInfo.
 */
public class EnclosureTest
{
	/**
	 * When this command is in the log, a full discovery ran; the repeat call with an unchanged
	 * configuration code must not send it.
	 */
	private static final String F8 = "F8010000000000000900 dir=in";

	private static String replies() throws Exception
	{
		return StandIns.resources( "discovery.replies" );
	}

	@Test
	public void readEnclosureInfoBuildsTheEnclosuresAndTheirParts() throws Exception
	{
		StandIns s = new StandIns( replies() );
		CArray array = s.array( "/dev/array7" );
		array.open();
		array.readEnclosureInfo();
		List<String> log = s.log();
		assertTrue( log.toString(), log.contains( F8 ) );
		// capture read: offset 0, key 0000D15C, length 946
		assertTrue( log.toString(), log.contains( "FB00000000000000D15C00000003B200 dir=in" ) );

		assertEquals( 2, array.getArrayEnclosureCount() );
		ArrayEnclosure m = array.getArrayEnclosure( 0 );
		assertEquals( "M", m.getSlot().getString() );
		assertEquals( 4, m.getEnclosureType() );
		assertEquals( "5000123456789a00", m.getWWN() );
		assertEquals( "ENCL00000001", m.getIdentification() );
		assertEquals( 7, m.getConfigurationCode() );
		assertTrue( m.getBatteryProblem() );
		assertFalse( m.getPowerSupplyProblem() );
		// Type 19 is the power supply type, as the component ps below shows, and only index 0 of
		// it is present, matching the single supply at M/P1.
		assertTrue( m.getIsPresent( 19, 0 ) );
		assertFalse( m.getIsPresent( 19, 1 ) );
		assertTrue( m.getIsPresent( 1, 1 ) );
		// the battery's warning degrades its controller and so the enclosure
		assertEquals( 3, m.getStatus() );
		assertEquals( 1, m.getOtherComponentCount() );
		ArrayComponent ps = m.getOtherComponent( 0 );
		assertEquals( "M/P1", ps.getSlot().getString() );
		assertEquals( 19, ps.getType() );
		assertEquals( "PSU000000001", ps.getIdentification() );

		assertEquals( 2, m.getControllerCount() );
		CArrayController c1 = (CArrayController)m.getController( 0 );
		CArrayController c2 = (CArrayController)m.getController( 1 );
		assertEquals( "M/C1", c1.getSlot().getString() );
		assertEquals( "M/C2", c2.getSlot().getString() );
		assertEquals( 1, c1.getType() );
		assertEquals( 4, c1.getControllerType() );
		assertEquals( "STANDIN", c1.getVendor() );
		assertEquals( "A6189B CTRLR", c1.getProductId() );
		assertEquals( "HP14", c1.getProductRev() );
		assertEquals( "CTRLA0000001", c1.getIdentification() );
		assertEquals( "2.3", c1.getBatteryChargerFWrevision() );
		assertEquals( 3, c1.getStatus() );
		assertEquals( 1, c2.getStatus() );
		assertFalse( c1.isIdentifyActive() );
		assertTrue( c2.isIdentifyActive() );

		assertEquals( 2, c1.getOtherComponentCount() );
		CArrayBattery b = (CArrayBattery)c1.getOtherComponent( 0 );
		assertEquals( "M/C1.B1", b.getSlot().getString() );
		assertEquals( 10, b.getType() );
		assertEquals( 3, b.getStatus() );
		// The identification joins several battery fields with colons, and getDeviceName returns
		// the model field BBU-A on its own.
		assertEquals( "1234:BATTMAKER:BBU-A:2003/5/14", b.getIdentification() );
		assertEquals( "BBU-A", b.getDeviceName() );
		assertEquals( 6000, b.getDesignCapacity() );
		assertEquals( 3000, b.getRemainingCapacity() );
		assertEquals( 50, b.getAbsoluteStateOfCharge() );
		assertEquals( 12000, b.getTerminalVoltage() );
		assertEquals( 12, b.getCycleCount() );
		assertEquals( 2, b.getMaxError() );
		CArrayMemModule mem = (CArrayMemModule)c1.getOtherComponent( 1 );
		assertEquals( "M/C1.M1", mem.getSlot().getString() );
		assertEquals( 4, mem.getType() );
		assertEquals( 512, mem.getCapacity() );

		ArrayPort h = c2.getFrontPort( 0 );
		assertEquals( 1, c2.getFrontPortCount() );
		assertEquals( "M/C2.H1", h.getSlot().getString() );
		assertEquals( 23, h.getType() );
		assertEquals( "5000123456789a02", h.getPortWWN() );
		assertEquals( "5000123456789a00", h.getNodeWWN() );
		assertEquals( 0x6C, h.getHardAddress() );
		assertEquals( 0x0102F0, h.getPortID() );
		assertEquals( 2, h.getDataSpeed() );

		// JBOD: the E20 entries on loop pair 1 move it from JA1 to JB1 with all its parts
		ArrayEnclosure j = array.getArrayEnclosure( 1 );
		assertEquals( "JB1", j.getSlot().getString() );
		assertEquals( 5, j.getEnclosureType() );
		assertEquals( 1, j.getEnclosureID() );
		assertEquals( 5, j.getConfigurationCode() );
		assertEquals( "5000123456789b00", j.getWWN() );
		assertEquals( "JBOD00000001", j.getIdentification() );
		assertTrue( j.getIsPresent( 22, 1 ) );
		assertFalse( j.getIsPresent( 22, 2 ) );
		assertTrue( j.getIsPresent( 21, 0 ) );
		assertEquals( 1, j.getStatus() );
		ArrayController lcc = j.getController( 0 );
		assertEquals( "JB1/C1", lcc.getSlot().getString() );
		assertEquals( 21, lcc.getType() );
		assertEquals( 5, lcc.getControllerType() );
		assertEquals( 0x10, lcc.getAddress() );
		assertEquals( 1, lcc.getLoopPair() );
		assertEquals( "L104", lcc.getProductRev() );
		ArrayPort lp = lcc.getFrontPort( 0 );
		assertEquals( "JB1/C1.H1", lp.getSlot().getString() );
		assertEquals( "5000123456789b01", lp.getPortWWN() );
		assertEquals( "5000123456789b00", lp.getNodeWWN() );
		// logical slot 128 takes the speed of the first back-end port
		assertEquals( 2, lp.getDataSpeed() );

		assertEquals( 2, j.getDiskMechCount() );
		ArrayDiskMech d1 = j.getDiskMech( 0 );
		ArrayDiskMech d2 = j.getDiskMech( 1 );
		assertEquals( "JB1/D1", d1.getSlot().getString() );
		assertEquals( 22, d1.getType() );
		assertEquals( "2000002037000001", d1.getWWN() );
		assertEquals( "VS00000000000001", d1.getVolumeSetSerialNumber() );
		assertEquals( "DISKVEND", d1.getVendor() );
		assertEquals( "DISK-36G", d1.getProductId() );
		assertEquals( "D001", d1.getProdRev() );
		assertEquals( "DSK000000001", d1.getIdentification() );
		// The capacity is 0x04000000 blocks (67108864) times 512 bytes, or 34359738368 bytes; the
		// L suffix keeps this product, which exceeds the int range, in long.
		assertEquals( 0x04000000L * 512, d1.getCapacity() );
		assertEquals( 512, d1.getBlockSize() );
		assertEquals( 1, d1.getLoopPair() );
		assertEquals( 1, d1.getLoopID() );
		assertEquals( 1, d1.getStatus() );
		assertTrue( d1.getContainsUserData() && d1.getContainsMetaData() && d1.getContainsUserOrMetaData() );
		assertFalse( d2.getContainsUserData() );
		assertEquals( 1, d1.getRedundancyGroup() );
		assertEquals( 2, d2.getRedundancyGroup() );
		assertEquals( 1, d2.getLogSlot() );

		// back-end ports: pair 1, and the disk and LCC their loop map entries name
		ArrayPort j1 = c1.getBackPort( 0 );
		assertEquals( "M/C1.J2", j1.getSlot().getString() );
		assertEquals( 24, j1.getType() );
		assertEquals( 1, j1.getPairID() );
		assertTrue( j1.getPhys() );
		assertEquals( 2, j1.getAccessableComponentCount() );
		// assertSame shows that the loop map refers to the very disk and LCC objects found in the
		// enclosure tree.
		assertSame( d1, j1.getAccessableComponent( 0 ) );
		assertSame( lcc, j1.getAccessableComponent( 1 ) );
		assertSame( d2, c2.getBackPort( 0 ).getAccessableComponent( 0 ) );

		assertEquals( 1, array.getArrayMissingDriveCount() );
		ArrayMissingDrive md = array.getArrayMissingDrive( 0 );
		assertEquals( "2000002037000003", md.getWWN() );
		assertEquals( "DSK000000003", md.getSerialNumber() );
		assertEquals( "D001", md.getProductRev() );
		assertEquals( 0x04000000L * 512, md.getCapacity() );
		assertEquals( 512, md.getBlockSize() );

		// look-ups by FRU location string
		assertSame( b, array.getArrayComponent( array.getArrayFruLocation( "m/c1.b1" ) ) );
		assertSame( d2, array.getArrayComponent( array.getArrayFruLocation( "JB1/D2" ) ) );
		assertSame( ps, array.getArrayComponent( array.getArrayFruLocation( "M/P1" ) ) );
		// A well-formed location with no matching part gives null rather than an exception.
		assertNull( array.getArrayComponent( array.getArrayFruLocation( "M/C1.B2" ) ) );
		// The FRU identifier prints five space-separated parts, and a part the component lacks
		// prints as null, as the disk and battery cases below show.
		assertEquals( "STANDIN A6189B CTRLR HP14 CTRLA0000001 HP14 build 0042",
			array.getFRUIdentifier( array.getArrayFruLocation( "M/C1" ) ).toString() );
		assertEquals( "DISKVEND DISK-36G null DSK000000002 D001",
			array.getFRUIdentifier( array.getArrayFruLocation( "JB1/D2" ) ).toString() );
		assertEquals( "null null null 1234:BATTMAKER:BBU-A:2003/5/14 null",
			array.getFRUIdentifier( array.getArrayFruLocation( "M/C1.B1" ) ).toString() );
		// An enclosure location that was never discovered gives a null identifier.
		assertNull( array.getFRUIdentifier( array.getArrayFruLocation( "JB2/D1" ) ) );
		// readFruIds returns the two JBOD disk locations, in slot order.
		assertEquals( Arrays.asList( "JB1/D1", "JB1/D2" ), Arrays.asList( array.readFruIds() ) );

		// same configuration code: only CHECK SUBSYSTEM is sent, the enclosures stay
		int before = s.log().size();
		array.readEnclosureInfo();
		// s.log(before) returns only the entries logged since index before.
		assertEquals( Arrays.asList( "20000000000000003200 dir=in" ), s.log( before ) );
		assertSame( m, array.getArrayEnclosure( 0 ) );

		// a new configuration code (2) discovers again
		s.replies( replies() + "20 00 00 00 00 00 00 00 32 00 : 00 00  00 00 00 00 00 00 00 00  00 00 00 00 00 00 00 00"
			+ "  00 00 00 01 00 00  00 00 00 10  00 00 00 02  0E  01  48 50 31 34  48 50 31 34\n" );
		before = s.log().size();
		array.readEnclosureInfo();
		assertTrue( s.log( before ).contains( F8 ) );
		// Rediscovery builds new objects, yet the battery keeps the same FRU location.
		assertNotSame( m, array.getArrayEnclosure( 0 ) );
		assertEquals( "M/C1.B1", array.getArrayEnclosure( 0 ).getController( 0 ).getOtherComponent( 0 ).getSlot().getString() );
		array.close();
	}

	/** The JBOD of discovery.replies with a disk problem (E30 byte 23 bit 5) and a host port element
		(EB, level 3) under its LCC: the LCC keeps that port beside the one its own element names. */
	@Test
	public void aJbodLccKeepsItsHostPortsAndTheEnclosureItsDiskProblem() throws Exception
	{
		String replies = replies();
		// The FB reply line is split into its command part and its byte tokens, so that single
		// bytes can be replaced or inserted by index.
		int start = replies.indexOf( "FB 00" );
		int end = replies.indexOf( '\n', start );
		String[] fb = replies.substring( start, end ).split( ":" );
		List<String> buffer = new ArrayList<String>( Arrays.asList( fb[1].trim().split( "\\s+" ) ) );
		// Token 619 is byte 23 of the element that starts at offset 596, and 0x20 sets bit 5 in
		// it, the disk-problem bit.
		buffer.set( 596 + 23, "20" );
		// Inserts the 27 bytes of the host port element at offset 697, which makes the buffer
		// longer.
		buffer.addAll( 697, Arrays.asList( ( "03 0B 18 50 00 12 34 56 78 9B 02 00 10 01 02 03 01 04 01 02 00 03 01"
			+ " 00 00 00 00" ).split( " " ) ) );
		// The F8 reply now gives 0x3CD (973), which is 946 plus the 27 inserted bytes, so the
		// capture read covers the longer buffer; fb[0] keeps the original FB command.
		StandIns s = new StandIns( replies + "F8 01 00 00 00 00 00 00 09 00 : 00  00 00 03 CD  00 00 D1 5C\n"
			+ fb[0] + ": " + String.join( " ", buffer ) + "\n" );
		CArray array = s.array( "/dev/array7" );
		array.open();
		array.readEnclosureInfo();
		ArrayEnclosure j = array.getArrayEnclosure( 1 );
		assertTrue( j.getMapDiskProblem() );
		ArrayController lcc = j.getController( 0 );
		assertEquals( 2, lcc.getFrontPortCount() );
		// The host port from the inserted element comes first, ahead of the port that the LCC's
		// own element names.
		assertEquals( "5000123456789b02", lcc.getFrontPort( 0 ).getPortWWN() );
		assertEquals( "5000123456789b01", lcc.getFrontPort( 1 ).getPortWWN() );
		array.close();
	}

	/** Slave enclosures above 9, a GBIC of a slave controller, and the upper phantom disks. */
	@Test
	public void fruStringsOfEveryEnclosureKindParse() throws Exception
	{
		// No open is needed, because FRU strings are parsed without any command to the array.
		CArray array = new StandIns( replies() ).array( "/dev/array7" );
		assertEquals( "JA12/D3", array.getArrayFruLocation( "JA12/D3" ).getString() );
		assertEquals( "JB1/C1.G2", array.getArrayFruLocation( "JB1/C1.G2" ).getString() );
		// PA/D106 parses as a disk location, component type 22, within the 1 to 128 range that the
		// error case below enforces.
		assertEquals( 22, array.getArrayFruLocation( "PA/D106" ).getComponentType() );
	}

	@Test
	public void malformedFruStringsGiveTheBundleMessages() throws Exception
	{
		CArray array = new StandIns( replies() ).array( "/dev/array7" );
		// Each message gives the offending value or character, its position counted from 1, and
		// the whole string; every case has type 2 and error code 1.
		String[][] cases = {
			{ "X1", "Invalid enclosure character X at position 1 in \"X1\"." },
			{ "m/c3", "Value 3 at position 4 is not in the range 1 to 2 in \"m/c3\"." },
			{ "M/C1.Q1", "Invalid controller component Q at position 6 in \"M/C1.Q1\"." },
			{ "PA/D200", "Value 200 at position 5 is not in the range 1 to 128 in \"PA/D200\"." },
			{ "PA/DX", "Invalid characters at position 5 in \"PA/DX\"." },
		};
		for ( String[] c : cases )
		{
			try
			{
				array.getArrayFruLocation( c[0] );
				fail( c[0] );
			}
			catch ( DeviceException d )
			{
				assertEquals( c[1], d.getMessage() );
				assertEquals( 2, d.getType() );
				assertEquals( 1, d.getErrCode() );
			}
		}
	}
}
