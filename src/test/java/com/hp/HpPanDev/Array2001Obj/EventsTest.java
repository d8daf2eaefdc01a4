package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.CPanEvent;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Event collection: a baseline, then the status conditions that changed with the
 * configuration code turned into events.
 */
public class EventsTest
{
	/** CHECK SUBSYSTEM after the change: state 03 (no quorum); warning bit 1 (redundancy loss, byte
		9 = 02) set and bit 26 cleared; configuration code CODE. */
	private static final String CHANGED = "20 00 00 00 00 00 00 00 32 00 : 00 03  00 00 00 00 00 00 00 02"
		+ "  00 00 00 00 00 00 00 00  00 00 00 01 00 00  00 00 00 10  00 00 00 CODE  0E  01\n";

	/** A field of the event that it has no getter for. */
	private static Object field( Object o, String name ) throws Exception
	{
		Field f = o.getClass().getDeclaredField( name );
		f.setAccessible( true );
		return f.get( o );
	}

	@Test
	public void readEventsReportsTheConditionsThatChanged() throws Exception
	{
		String replies = StandIns.resources( "discovery.replies", "EventsTest.replies" );
		StandIns s = new StandIns( replies );
		CArray array = s.array( "/dev/array7" );
		array.open();
		array.readEvents();
		assertEquals( 0, array.getEventCount() );
		assertTrue( s.log().contains( "F8010000000000000900 dir=in" ) );

		// the conditions change but the configuration code does not: no events
		s.replies( replies + CHANGED.replace( "CODE", "01" ) );
		array.readEvents();
		assertEquals( 0, array.getEventCount() );

		s.replies( replies + CHANGED.replace( "CODE", "02" ) );
		array.readEvents();
		assertEquals( 3, array.getEventCount() );
		int[] codes = { 0x12F, 201, 226 };
		int[] severities = { 5, 3, 1 };
		String[] texts = { "No quorum", "Redundancy loss", "Corrected:  Real time clock battery failed at unknown location" };
		String[] frus = { "M/C1", "M/C1", null };
		for ( int i = 0; i < 3; i++ )
		{
			CPanEvent e = (CPanEvent)array.getEvent( i );
			assertEquals( codes[i], e.getEventCode() );
			assertEquals( severities[i], e.getSeverity() );
			assertEquals( texts[i], e.getText() );
			assertEquals( i == 2, e.getPositiveEvent() );
			assertEquals( "Disk Array A6189B", field( e, "deviceName" ) );
			assertEquals( "5000123456789a00", field( e, "deviceUniqueName" ) );
			assertEquals( "DiskArray", field( e, "deviceType" ) );
			ArrayFruLocation fru = (ArrayFruLocation)field( e, "fruLocation" );
			assertEquals( frus[i], fru == null ? null : fru.getString() );
		}
	}

	/** The LCC firmware mismatch warning (bit 42, byte 4 = 04) comes with a new firmware revision
		of the JBOD's LCC (L104 -> L105): the event names that LCC. */
	@Test
	public void anLccFirmwareMismatchIsReportedAtTheLccWhoseFirmwareChanged() throws Exception
	{
		String replies = StandIns.resources( "discovery.replies" );
		StandIns s = new StandIns( replies );
		CArray array = s.array( "/dev/array7" );
		array.open();
		array.readEvents();
		s.replies( replies.replace( "4C 31 30 34", "4C 31 30 35" ) + "20 00 00 00 00 00 00 00 32 00 : 00 00"
			+ "  00 00 04 00 00 00 00 00  00 00 00 00 00 00 00 00  00 00 00 01 00 00  00 00 00 10  00 00 00 02  0E  01\n" );
		array.readEnclosureInfo();
		array.readEvents();
		assertEquals( 1, array.getEventCount() );
		CPanEvent e = (CPanEvent)array.getEvent( 0 );
		assertEquals( "LCC firmware mismatch at JB1/C1", e.getText() );
		assertFalse( e.getPositiveEvent() );
	}
}
