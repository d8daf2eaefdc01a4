package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

/**
 * Maintenance, physical devices, the real-time clock and diagnostics,
 * each through CArray against the stand-in array.
 */
public class MaintenanceTest
{
	private StandIns s;
	/**
	 * Log size taken right after open, used by sent as its starting index.
	 */
	private int opened;

	/** Starts the stand-ins on these replies and opens an array on them. */
	private CArray open( String text ) throws Exception
	{
		s = new StandIns( text );
		CArray array = s.array( "/dev/array15" );
		array.open();
		opened = s.log().size();
		return array;
	}

	/** The commands the array logged since open. */
	private List<String> sent() throws Exception
	{
		return s.log( opened );
	}

	/**
	 * Turns text into the upper-case hex pairs the log uses for data-out; for example "VS42"
	 * becomes 56533432.
	 */
	private static String hex( String ascii )
	{
		byte[] b = ascii.getBytes( StandardCharsets.US_ASCII );
		return StandIns.hex( b, 0, b.length );
	}

	@Test
	public void maintenanceCommandsReachTheArray() throws Exception
	{
		// The discovery replies are loaded ahead of the maintenance ones because
		// resetSubsystemChannel runs a discovery before its own command.
		CArray array = open( StandIns.resources( "discovery.replies", "MaintenanceTest.replies" ) );
		array.formatSubsystem( true );
		array.formatLUN();
		array.shutdownSubsystem();
		array.restartSubsystem();
		array.resetSubsystem( true, false );
		array.resetSubsystem( 1 );
		array.recoverMaps( "VS42", true );
		array.recoverMaps( "VS42", false, true );
		array.startRebuildOperation();
		array.stopRebuildOperation();
		array.setVolumeSetRevision( 2 );
		// discovers first, then resets loop pair 1 (the pair of back-end port M/C1.J2) at M/C1
		array.resetSubsystemChannel( new CArrayFruLocation( "M/C1.J2" ) );
		// The channel reset comes after the discovery commands, so it is checked as the last line.
		// The eleven earlier calls are checked as the first eleven lines, one each, in call order.
		List<String> sent = sent();
		assertEquals( "E7000000010000000000 dir=none", sent.get( sent.size() - 1 ) );
		// Both recoverMaps calls send the same data-out, the name padded on the left with twelve
		// '0' characters, and differ only in the second CDB byte.
		assertEquals( Arrays.asList(
			"E4000000000000000100 dir=none",
			"040000000000 dir=none",
			"E8000000000000000000 dir=none",
			"F0030000000000000000 dir=none",
			"F0020000000000000000 dir=none",
			"F0010000000000000000 dir=none",
			"FA000000000000001000 dir=out data=" + hex( "000000000000VS42" ),
			"FA010000000000001000 dir=out data=" + hex( "000000000000VS42" ),
			"26010000000000000000 dir=none",
			"26000000000000000000 dir=none",
			"FD1F0002000000000000 dir=none" ), sent.subList( 0, 11 ) );
	}

	@Test
	public void physicalDeviceCommandsAddressTheDisk() throws Exception
	{
		// No discovery replies are loaded here; the disk is addressed from its location string
		// JA1/D3 alone.
		CArray array = open( StandIns.resources( "MaintenanceTest.replies" ) );
		ArrayFruLocation disk = new CArrayFruLocation( "JA1/D3" );
		array.addPhysicalDevice( disk );
		array.downPhysicalDevice( disk, 2, 1 );
		array.downPhysicalDevice( disk, 1, 2 );
		array.resetPhysicalDevice( disk, true );
		array.sendIdentifyCmd( disk, true );
		// Each call sends one command, in call order. Swapping type and mode in the two
		// downPhysicalDevice calls gives different second bytes, 06 and 09.
		assertEquals( Arrays.asList(
			"E0000000000102000000 dir=none",
			"E1060000000102000000 dir=none",
			"E1090000000102000000 dir=none",
			"E6000001000102000000 dir=none",
			"FD010001020100000000 dir=none" ), sent() );
	}

	@Test
	public void downPhysicalDeviceRejectsTypeAndModeOutOfRange() throws Exception
	{
		CArray array = open( StandIns.resources( "MaintenanceTest.replies" ) );
		ArrayFruLocation disk = new CArrayFruLocation( "JA1/D3" );
		// Types 3 and -1 and mode 3 are each out of range, and each pair expects its own message
		// at the same index.
		int[][] typeMode = { { 3, 0 }, { -1, 0 }, { 0, 3 } };
		String[] message = { "Invalid device down type.", "Invalid device down type.", "Invalid device down mode." };
		for ( int i = 0; i < typeMode.length; i++ )
			try
			{
				array.downPhysicalDevice( disk, typeMode[i][0], typeMode[i][1] );
				fail( "type " + typeMode[i][0] + ", mode " + typeMode[i][1] );
			}
			catch ( DeviceException d )
			{
				// Every rejection carries type 2 and code 1, so only the message tells a bad type
				// from a bad mode.
				assertEquals( 2, d.getType() );
				assertEquals( 1, d.getErrCode() );
				assertEquals( message[i], d.getMessage() );
			}
		// Nothing was logged, so the range checks happen before any command is sent.
		assertEquals( 0, sent().size() );
	}

	@Test
	public void realTimeClockIsSetAndRead() throws Exception
	{
		CArray array = open( StandIns.resources( "MaintenanceTest.replies" ) );
		Calendar set = Calendar.getInstance();
		// clear zeroes every field, milliseconds included, so only the date and time set next
		// reach the array.
		set.clear();
		set.set( 2003, Calendar.JULY, 15, 13, 45, 30 );	// a Tuesday
		// Following the layout in the comment below: 30 s, 45 min and 13 h go out as 1E, 2D and
		// 0D, and Tuesday goes out as 02. Day 15 goes out as 0F, Calendar.JULY (value 6) as month
		// 07, and 2003 as the two bytes 07D3.
		array.setRealTimeClock( set );
		Calendar rtc = array.getRealTimeClock();
		// set: [1]=01, sec, min, hour, day of week (Monday 1), day, month 1-12, year; read: [14]=8
		assertEquals( Arrays.asList(
			"F9011E2D0D020F0707D3000000000800 dir=in",
			"F9000000000000000000000000000800 dir=in" ), sent() );
		// The values read back come from MaintenanceTest.replies: 29 February 2004, a leap day on
		// a Sunday, at 23:58:59.
		assertEquals( 2004, rtc.get( Calendar.YEAR ) );
		assertEquals( Calendar.FEBRUARY, rtc.get( Calendar.MONTH ) );
		assertEquals( 29, rtc.get( Calendar.DAY_OF_MONTH ) );
		assertEquals( Calendar.SUNDAY, rtc.get( Calendar.DAY_OF_WEEK ) );
		assertEquals( 23, rtc.get( Calendar.HOUR_OF_DAY ) );
		assertEquals( 58, rtc.get( Calendar.MINUTE ) );
		assertEquals( 59, rtc.get( Calendar.SECOND ) );
	}

	@Test
	public void diagnosticsReadTheControllersAndDisks() throws Exception
	{
		// The replies text is kept so that a line can be appended to it for the failing disk-log
		// case at the end.
		String text = StandIns.resources( "discovery.replies", "MaintenanceTest.replies" );
		CArray array = open( text );
		ArrayFruLocation disk = new CArrayFruLocation( "JA1/D3" );
		// Expected content of every log-page read below; the same twelve bytes come back from
		// recordDiagInfo, readDefectData and readDiskLogData.
		byte[] page = { 0x2F, 0, 0, 8, 0, 0, 0, 2, 0x11, 0x22, 0x33, 0x44 };

		byte[] inq = array.diagPassThru( new CArrayFruLocation( "M/C1" ),
			new byte[] { 0x12, 0, 0, 0, 0x24, 0 }, (short)3, 36, null );
		assertEquals( 36, inq.length );
		assertEquals( "DIRECT", new String( inq, 8, 6, StandardCharsets.US_ASCII ) );
		// With data-out given, diagPassThru returns null. The log shows the wrapped CDB followed
		// by a separate 29 command that carries the four data bytes.
		assertNull( array.diagPassThru( disk, new byte[] { 0x1D, 0x10, 0, 0, 4, 0 }, (short)2, 4,
			new byte[] { 1, 2, 3, 4 } ) );
		assertArrayEquals( page, array.recordDiagInfo( disk, 0x2F, 1024 ) );
		assertArrayEquals( page, array.readDefectData( disk, 1024 ) );
		assertArrayEquals( new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }, array.readCaptureBuffer( 0x1234, 0x100, 8 ) );
		List<String> sent = sent();
		// Fourteen commands in all: the INQUIRY, two for the data-out pass-through and four for
		// recordDiagInfo. Then come six for readDefectData (an EA command, four page commands,
		// another EA command) and one for the capture buffer.
		assertEquals( 14, sent.size() );
		assertEquals( Arrays.asList(
			"120000002400 dir=in",
			"27020001020000FE0600 dir=out data=1D1000000400",
			"29000000000000000400 dir=out data=01020304",
			"27030001020000FE0A00 dir=out data=4D016F00000000000400",
			"F300000000000000FF00 dir=in",
			"27030001020000FE0A00 dir=out data=4D016F00000000000C00",
			"F3000000000000000C00 dir=in" ), sent.subList( 0, 7 ) );
		// READ DEFECT DATA (list 1) between setting and releasing pass-through lock 5
		assertTrue( sent.get( 7 ), sent.get( 7 ).matches( "EA00[0-9A-F]{14}00100000000000 dir=in" ) );
		assertEquals( Arrays.asList(
			"27030001020000FE0A00 dir=out data=37000D00000000000400",
			"F300000000000000FF00 dir=in",
			"27030001020000FE0A00 dir=out data=37000D00000000000C00",
			"F3000000000000000C00 dir=in" ), sent.subList( 8, 12 ) );
		// Only the start and end of each EA command are fixed; the fourteen hex digits between
		// them are not checked.
		assertTrue( sent.get( 12 ), sent.get( 12 ).matches( "EA00[0-9A-F]{14}00000010000000 dir=in" ) );
		// The capture-buffer address 0x1234 and the length 8 both appear in the CDB, as 1234 and
		// 0800.
		assertEquals( "FB000000010000001234000000000800 dir=in", sent.get( 13 ) );

		// a disk log by the FRU string that discovery gives: JB1/D2 is loop pair 1, enclosure 1, slot 1
		array.readEnclosureInfo();
		// readFruIds needs the enclosure data that readEnclosureInfo has just read.
		String fru = array.readFruIds()[1];
		assertEquals( "JB1/D2", fru );
		assertArrayEquals( page, array.readDiskLogData( fru, 0x2F, 1024 ) );
		sent = sent();
		// Only the last four commands are checked. The CDB carries 01 01 01 for JB1/D2 where the
		// JA1/D3 reads carried 00 01 02.
		assertEquals( Arrays.asList(
			"27030101010000FE0A00 dir=out data=4D016F00000000000400",
			"F300000000000000FF00 dir=in",
			"27030101010000FE0A00 dir=out data=4D016F00000000000C00",
			"F3000000000000000C00 dir=in" ), sent.subList( sent.size() - 4, sent.size() ) );
		// not possible in the current subsystem state: no log
		s.replies( text + "27 03 01 01 01 : check 05 80 03\n" );
		// With the check reply added for that command, readDiskLogData returns null rather than
		// raising an error.
		assertNull( array.readDiskLogData( fru, 0x2F, 1024 ) );
	}
}
