package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.CPanEvent;
import com.hp.HpPanDev.SanDevice.CPanLogEntry;
import com.hp.HpPanDev.SanDevice.DeviceException;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/**
 * Controller log collection: the event page of ControllerLogTest.replies (five entries of
 * the five types, revision 2) read by date and by sequence number, log entries turned into events,
 * and the raw log reads and the logged write.
 */
public class ControllerLogTest
{
	/**
	 * Entry texts are built with the platform line separator, so the expected strings must use the
	 * same one.
	 */
	private static final String NL = System.getProperty( "line.separator" );
	/** page code, revision and controller time entry of the page */
	private static final String PAGE = "0102" + "37E8450A0500000000" + "0A5000";
	/**
	 * Log DB keyed by the node WWN: timeStamp 655360 = 0xA0000 is the first entry's controller
	 * tick, and sequence 100 is just below the first entry, 101.
	 */
	private static final String LOG_DB = "5000123456789a00.timeStamp=655360\n5000123456789a00.sequence=100\n";

	private static String replies() throws Exception
	{
		return StandIns.resources( "discovery.replies", "ControllerLogTest.replies" );
	}

	/** 2024-03-05 10:mm:ss on this machine's clock, to the second. */
	private static long at( int minute, int second )
	{
		// Built in the local time zone, like the dates the entries carry. Only whole seconds are
		// compared.
		return new GregorianCalendar( 2024, Calendar.MARCH, 5, 10, minute, second ).getTimeInMillis();
	}

	private static String header( long tick, int module, int process )
	{
		return NL + "controller tick                    : " + tick + NL
			+ "serial number/module ID/process ID : CTRLA0000001/0x" + Integer.toHexString( module ) + "/0x"
			+ Integer.toHexString( process ) + NL;
	}

	@Test
	public void readLogEntriesByDateGivesTheEntriesFromThatDate() throws Exception
	{
		StandIns s = new StandIns( replies() );
		CArray array = s.array( "/dev/array7" );
		array.open();
		// One hour before the first entry, so all five entries are taken.
		array.readLogEntries( new Date( at( 0, 0 ) - 3600000 ) );
		assertTrue( s.log().contains( "F20401000000000000000900 dir=in" ) );
		// Capture read of 0x140 = 320 bytes, the size of the raw page checked below.
		assertTrue( s.log().contains( "FB00000000000000106C000000014000 dir=in" ) );
		assertEquals( 5, array.getLogEntryCount() );

		String fru = "STANDIN A6189B HP14 STANDIN00042 HP14 build 0042";
		String[] texts = {
			"UNKNOWN EVENT CODE : 258" + NL + "no event unique data" + NL
				+ "enclosure ID/slot/component/subcomponent : 0x00/0x00/0x50/0xff" + header( 0x0A0000, 0x12, 7 ),
			" Target Sense Key = 0x03 -- Target ASC = 0x11 -- Target ASCQ = 0x00 -- Target Physical LBA = 0x1234 -- "
				+ "UNKNOWN EVENT CODE : 513loop/enclosure ID/slot : 0x01/0x01/0x00" + header( 0x0A1000, 0x20, 8 ),
			"UNKNOWN EVENT CODE : 768" + NL + NL + "DISK ADDED" + NL
				+ "loop/enclosure ID/slot/component : 0x01/0x01/0x01/0xff" + header( 0x0A2000, 0x30, 9 ),
			"HOST MESSAGE" + header( 0x0A3000, 0x40, 10 ),
			" Info A = 0x10 -- Info B = 0x20" + NL + NL + "UNIQUE" + NL + header( 0x0A4000, 0x50, 11 ) };
		// The last two entries carry no event code and no FRU location.
		int[] codes = { 258, 513, 768, 0, 0 };
		int[] severities = { 3, 4, 1, 0, 2 };
		String[] frus = { "M/C1.B1", "JB1/D1", "JB1/D2", null, null };
		for ( int i = 0; i < 5; i++ )
		{
			CPanLogEntry e = (CPanLogEntry)array.getLogEntry( i );
			assertEquals( texts[i], e.getText() );
			assertEquals( codes[i], e.getLogCode() );
			assertEquals( severities[i], e.getSeverity() );
			// Sequences run 101 to 105, ticks run 0x0A0000 in steps of 0x1000, and dates run 10:00
			// to 10:04.
			assertEquals( 101 + i, e.getDeviceSequence() );
			assertEquals( 0x0A0000 + 0x1000 * i, e.getControllerTimeStamp() );
			assertEquals( at( i, 0 ) / 1000, e.getDateTime().getTime() / 1000 );
			assertEquals( frus[i], e.getFruLocation() == null ? null : e.getFruLocation().getString() );
			assertEquals( fru, e.getFruIdentifier().toString() );
			assertEquals( "DiskArray", e.getDeviceType() );
			assertEquals( "Disk Array A6189B", e.getDeviceName() );
			assertEquals( "5000123456789a00", e.getDeviceUniqueName() );
		}

		// from 10:01:30 on page 2: the last three entries
		array.readLogEntries( new Date( at( 1, 30 ) ), 2 );
		// The page number asked for appears in the CDB, here 02.
		assertTrue( s.log().contains( "F20402000000000000000900 dir=in" ) );
		assertEquals( 3, array.getLogEntryCount() );
		assertEquals( 103, ( (CPanLogEntry)array.getLogEntry( 0 ) ).getDeviceSequence() );
		assertEquals( 105, ( (CPanLogEntry)array.getLogEntry( 2 ) ).getDeviceSequence() );
		try
		{
			array.getLogEntry( 3 );
			fail( "entry past the count" );
		}
		catch ( DeviceException d )
		{
			// An index at or past the count gives error code 4099.
			assertEquals( 4099, d.getErrCode() );
		}
		// the next read by date starts afresh: from 10:00:30 on, the last four entries
		array.readLogEntries( new Date( at( 0, 30 ) ) );
		assertEquals( 4, array.getLogEntryCount() );
		assertEquals( 102, ( (CPanLogEntry)array.getLogEntry( 0 ) ).getDeviceSequence() );
		assertEquals( 105, ( (CPanLogEntry)array.getLogEntry( 3 ) ).getDeviceSequence() );

		// the raw reads hand back the page as read
		byte[] raw = array.readControllerLog( 3, 4096 );
		// The buffer is sized 4096, but the returned array holds only the 320 bytes read.
		assertEquals( 320, raw.length );
		assertEquals( PAGE, StandIns.hex( raw, 0, 14 ) );
		assertTrue( s.log().contains( "F20403000000000000000900 dir=in" ) );
		assertEquals( 320, array.readRawPerformanceData( 5, 4096 ).length );
		assertTrue( s.log().contains( "F20405000000000000000900 dir=in" ) );

		// the logged write
		array.writeCtrlrLog( new byte[] { 0, 8, 'T', 'I', 'M', 'E', '1', '2', '3', '4' } );
		List<String> log = s.log();
		// The write CDB carries length 0x0A, the 10 bytes given, and is followed by two FC 1F 01
		// reads.
		assertTrue( log.toString(), log.contains( "FD1F0200000000000A00 dir=out data=000854494D4531323334" ) );
		assertEquals( "FC1F0100000000000200 dir=in", log.get( log.size() - 2 ) );
		assertEquals( "FC1F0100000000000200 dir=in", log.get( log.size() - 1 ) );
	}

	@Test
	public void readLogEntriesBySequenceResumesFromTheLogDbAndMakesEvents() throws Exception
	{
		// Events are sent for severity 3 and up, and code 258 is listed with occurrence 1.
		StandIns s = new StandIns( replies(), "SEND_SEVERITY_EVENTS=3\nEVENT_OCC_LIST=258:1\n", LOG_DB );
		CArray array = s.array( "/dev/array7" );
		array.open();
		array.readEvents();
		assertEquals( 0, array.getEventCount() );

		// the first call resumes from the log DB's sequence number 100 (64), not the caller's 7
		array.readLogEntries( 7, 7L );
		// Sequence 100 appears in the CDB as 0x64.
		assertTrue( s.log().contains( "F20501000000640000000900 dir=in" ) );
		assertEquals( 5, array.getLogEntryCount() );
		assertEquals( 101, ( (CPanLogEntry)array.getLogEntry( 0 ) ).getDeviceSequence() );

		// code 258 is listed (every occurrence); 513 has severity 4 >= 3; the others are below 3
		array.readEvents();
		assertEquals( 2, array.getEventCount() );
		CPanEvent e = (CPanEvent)array.getEvent( 0 );
		// Every event gets code 400, and its text starts with the log code and a colon.
		assertEquals( 400, e.getEventCode() );
		assertEquals( 3, e.getSeverity() );
		assertTrue( e.getText(), e.getText().startsWith( "258:UNKNOWN EVENT CODE : 258" + NL ) );
		e = (CPanEvent)array.getEvent( 1 );
		assertEquals( 400, e.getEventCode() );
		assertEquals( 4, e.getSeverity() );
		assertTrue( e.getText(), e.getText().startsWith( "513: Target Sense Key = 0x03" ) );

		// the controller still reports 105, the last one seen: nothing new is read
		int reads = s.log().size();
		array.readLogEntries( 0, 0L );
		assertEquals( 0, array.getLogEntryCount() );
		// Only CHECK SUBSYSTEM is sent. Since it reports the last sequence already seen, no log
		// page is read.
		assertEquals( "20000000000000003200 dir=in", s.log().get( reads ) );
		assertEquals( reads + 1, s.log().size() );

		// no log DB: collection starts from the beginning (sequence 0)
		s = new StandIns( replies() );
		array = s.array( "/dev/array7" );
		array.open();
		array.readLogEntries( 7, 7L );
		// Without a log DB, the CDB carries sequence 0 whatever the caller passed.
		assertTrue( s.log().contains( "F20501000000000000000900 dir=in" ) );
		assertEquals( 5, array.getLogEntryCount() );
	}
}
