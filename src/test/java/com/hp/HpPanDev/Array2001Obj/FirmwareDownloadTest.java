package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Firmware download to the FRUs through CArray's ArrayFwDownload on the array of
 * discovery.replies: FRUs 0/2 the controllers M/C1 and M/C2, 1/3 their battery chargers, 4 the
 * LCC JB1/C1 (loop pair 1, enclosure 1, slot 80), 5/6 the disks JB1/D1 and JB1/D2.
 */
public class FirmwareDownloadTest
{
	/**
	 * Page 21 with the microcode-download bit clear; answering with it is what lets the wait for
	 * the controller end.
	 */
	private static final String PAGE21_IDLE = "5A 08 21 00 00 00 00 00 2A 00 : 00 28 00 00 00 00 00 00  A1 20\n";

	private static String base() throws Exception
	{
		return StandIns.resources( "discovery.replies", "FirmwareDownloadTest.replies" );
	}

	private static CArray open( StandIns s ) throws Exception
	{
		CArray array = s.array( "/dev/array7" );
		array.open();
		array.readDownloadableFrus();
		// Seven FRUs in the order of the class comment; the indexes used below depend on that
		// order.
		assertEquals( 7, array.getDownloadableFruCount() );
		return array;
	}

	private static byte[] image( int length )
	{
		byte[] b = new byte[length];
		for ( int i = 0; i < length; i++ )
			b[i] = (byte)( i * 7 + i / 256 );
		return b;
	}

	/** Stages the image in chunks of at most 30000 bytes. */
	private static void stage( ArrayDownloadableFru fru, byte[] image ) throws Exception
	{
		// For 65636 bytes the chunks are 30000, 30000 and 5636, and only the last is flagged as
		// final.
		for ( int off = 0; off < image.length; off += 30000 )
		{
			int n = Math.min( 30000, image.length - off );
			fru.transferBuffer( n, off + n == image.length, Arrays.copyOfRange( image, off, off + n ) );
		}
	}

	private static List<String> progress( ArrayDownloadableFru fru ) throws Exception
	{
		List<String> m = new ArrayList<String>();
		for ( int i = 0; i < fru.getProgressCount(); i++ )
			m.add( fru.getProgress( i ) );
		return m;
	}

	/** Waits until the progress messages from index from on hold this one. */
	private static void waitForMessage( ArrayDownloadableFru fru, int from, String message ) throws Exception
	{
		// At most 600 waits of 50 ms, about 30 s; from skips the messages of earlier downloads on
		// the same FRU.
		for ( int i = 0; i < 600 && !progress( fru ).subList( from, fru.getProgressCount() ).contains( message ); i++ )
			Thread.sleep( 50 );
		// The full message list is the assertion text, so a timeout shows what did arrive.
		assertTrue( progress( fru ).toString(), progress( fru ).subList( from, fru.getProgressCount() ).contains( message ) );
	}

	/** Waits while the download is in progress (status 0); returns the status it ends with. */
	private static int waitForEnd( ArrayDownloadableFru fru ) throws Exception
	{
		// At most 1200 waits of 50 ms, about 60 s.
		for ( int i = 0; i < 1200 && fru.getDownloadStatus() == 0; i++ )
			Thread.sleep( 50 );
		// the status is set first, then the last message is added and the listeners told
		Thread.sleep( 300 );
		return fru.getDownloadStatus();
	}

	/** The commands logged from index from on whose CDB starts with this hex (a regular expression). */
	private static List<String> commands( StandIns s, int from, String prefix ) throws Exception
	{
		List<String> l = new ArrayList<String>();
		// String.matches must match the whole line, hence the appended .*.
		for ( String line : s.log( from ) )
			if ( line.matches( prefix + ".*" ) )
				l.add( line );
		return l;
	}

	/** The lock, release and break bit maps (CDB bytes 9-14) of the logged F5 lock commands. */
	private static List<String> locks( StandIns s, int from ) throws Exception
	{
		List<String> l = new ArrayList<String>();
		for ( String line : commands( s, from, "F5" ) )
			l.add( line.substring( 18, 30 ) );
		return l;
	}

	private static class Listener implements ArrayDownloadMessageListener
	{
		/**
		 * volatile because the calls arrive on an RMI thread while the test thread reads the
		 * count.
		 */
		volatile int events;

		public void fireDloadEvent()
		{
			events++;
		}
	}

	/** Controller M/C1: 3B mode 4 chunks of maxBufSize and a mode 5 last one, the microcode-download
		bit of page 21 set then cleared, TUR, INQUIRY revision = the file revision; then a copy from
		controller 1 to 0 with the universal write buffer. */
	@Test
	public void controllerDownloadsAndCopies() throws Exception
	{
		StandIns s = new StandIns( base() );
		CArray array = open( s );
		ArrayDownloadableFru c1 = array.getDownloadableFru( 0 );
		// 65536 + 100 bytes gives one full 0x10000 buffer in mode 4 and a last one of 0x64 bytes
		// in mode 5.
		byte[] image = image( 65536 + 100 );
		stage( c1, image );
		c1.setNewFwRev( "HP16" );
		// Online with priority 5 gives CDB byte 2 = 5 << 2 | 1 = 0x15.
		c1.setDownloadMode( true, (byte)5 );
		// the listener as a client hands it in: exported, so the messages reach it over RMI
		Listener listener = new Listener();
		c1.addDownloadMessageListener( (ArrayDownloadMessageListener)UnicastRemoteObject.exportObject( listener, 0 ) );
		int mark = s.log().size();
		c1.doDownload();
		// The replies are swapped only once the download reports progress, so the earlier polls
		// still see the download bit set.
		waitForMessage( c1, 0, "Embedded processor progress: 40 percent" );
		// the array resets with the new code: CMDIP clears, INQUIRY reports HP16
		String after = base() + PAGE21_IDLE + "12 00 00 00 70 00 : 00 00 03 02 6B 00 00 00  53 54 41 4E 44 49 4E 20"
			+ "  41 36 31 38 39 42 20 20 20 20 20 20 20 20 20 20  48 50 31 36\n";
		s.replies( after );
		assertEquals( 1, waitForEnd( c1 ) );

		// priority 5 in byte 2 bits 4-2, bit 0 online; 32-bit length in bytes 5-8
		assertEquals( Arrays.asList(
			"3B041500000001000000 dir=out data=" + StandIns.hex( image, 0, 65536 ),
			"3B051500000000006400 dir=out data=" + StandIns.hex( image, 65536, image.length ) ),
			commands( s, mark, "3B" ) );
		// One lock and one release of the same bit: the lock map is bytes 9-10, the release map
		// bytes 11-12.
		assertEquals( Arrays.asList( "000100000000", "000000010000" ), locks( s, mark ) );
		List<String> expected = Arrays.asList( "Previous firmware revision: HP14",
			"Performing firmware download to A6189B CTRLR", "Waiting up to 120 seconds.",
			"Embedded processor progress: 40 percent", "Current firmware revision: HP16" );
		assertEquals( expected, progress( c1 ) );
		// Each of the five messages reached the exported listener exactly once.
		assertEquals( 5, c1.getListenerMessageCount() );
		assertEquals( expected.get( 4 ), c1.getListenerMessage( 4 ) );
		assertEquals( 5, listener.events );

		// copy the firmware of controller 1 to controller 0
		s.replies( base() );
		// A new mark so that only the copy's commands are checked.
		mark = s.log().size();
		c1.setCopyFw( true );
		c1.doDownload();
		// The same FRU keeps its earlier five messages, so the copy's messages are looked for from
		// index 5.
		waitForMessage( c1, 5, "Embedded processor progress: 40 percent" );
		s.replies( after );
		assertEquals( 1, waitForEnd( c1 ) );
		assertEquals( Arrays.asList( "3B011500000000000600 dir=out data=010031000031" ), commands( s, mark, "3B" ) );
		assertEquals( Arrays.asList( "000100000000", "000000010000" ), locks( s, mark ) );
		assertEquals( Arrays.asList( "Copying firmware from one controller to the other.",
			"Waiting up to 120 seconds.", "Embedded processor progress: 40 percent", "Firmware copy complete." ),
			progress( c1 ).subList( 5, 9 ) );
	}

	/** Battery charger M/C1.B1: the image goes out with the controller's write buffer (offline,
		priority 3), then page 21 shows the controller passing it on; the next discovery is forced. */
	@Test
	public void batteryChargerDownloads() throws Exception
	{
		StandIns s = new StandIns( base() );
		CArray array = open( s );
		ArrayDownloadableFru b1 = array.getDownloadableFru( 1 );
		byte[] image = image( 1000 );
		stage( b1, image );
		// Offline with priority 3 gives CDB byte 2 = 3 << 2 = 0x0C.
		b1.setDownloadMode( false, (byte)3 );
		int mark = s.log().size();
		b1.doDownload();
		waitForMessage( b1, 0, "Embedded processor progress: 40 percent" );
		s.replies( base() + PAGE21_IDLE );
		assertEquals( 1, waitForEnd( b1 ) );

		assertEquals( Arrays.asList( "3B050C0000000003E800 dir=out data=" + StandIns.hex( image, 0, 1000 ) ),
			commands( s, mark, "3B" ) );
		assertEquals( Arrays.asList( "000100000000", "000000010000" ), locks( s, mark ) );
		assertEquals( Arrays.asList( "Previous firmware revision: 2.3", "Performing firmware download to BBU-A",
			"Waiting up to 120 seconds.", "Embedded processor progress: 40 percent", "Firmware transfer complete." ),
			progress( b1 ) );
		mark = s.log().size();
		// The forced discovery shows as exactly one F8 command.
		array.readDownloadableFrus();
		assertEquals( 1, commands( s, mark, "F8" ).size() );
	}

	/** LCC JB1/C1: pass-through write buffer mode 7 at offsets 0 and 65536 under the pass-through
		lock, pass-through TUR, and the revision from a pass-through INQUIRY. */
	@Test
	public void enclosureControllerDownloads() throws Exception
	{
		StandIns s = new StandIns( base() );
		CArray array = open( s );
		ArrayDownloadableFru lcc = array.getDownloadableFru( 4 );
		// 65536 + 300 bytes: pass-through writes at offsets 0 and 0x10000, the second 0x12C bytes
		// long.
		byte[] image = image( 65536 + 300 );
		stage( lcc, image );
		int mark = s.log().size();
		lcc.doDownload();
		assertEquals( 1, waitForEnd( lcc ) );

		assertEquals( Arrays.asList(
			"27020101800000FE0A00 dir=out data=3B070000000001000000",
			"29000000000001000000 dir=out data=" + StandIns.hex( image, 0, 65536 ),
			"27020101800000FE0A00 dir=out data=3B070001000000012C00",
			"29000000000000012C00 dir=out data=" + StandIns.hex( image, 65536, image.length ),
			"27010101800000FE0600 dir=out data=000000000000",
			"F3000000000000000000 dir=none",
			"27030101800000FE0600 dir=out data=12000000FF00",
			"F300000000000000FF00 dir=in" ),
			commands( s, mark, "(27|29|F3)" ) );
		// The pass-through lock is bit 0x10 of the same bytes, taken and released inside the array
		// lock, bit 0x01.
		assertEquals( Arrays.asList( "000100000000", "001000000000", "000000100000", "000000010000" ),
			locks( s, mark ) );
		assertEquals( Arrays.asList( "Download to JB1/C1", "Previous firmware revision: L104",
			"Performing firmware download to JBOD LCC", "Waiting up to 120 seconds.",
			"Current firmware revision: L105" ), progress( lcc ) );
	}

	/** Disk JB1/D2 with the image staged on JB1/D1: down (E1), pass-through write buffer, TUR, add
		back (E0), rebuild (26), rebuild checks on page 21, revision by pass-through INQUIRY. */
	@Test
	public void diskDownloadsTheImageOfAnother() throws Exception
	{
		StandIns s = new StandIns( base() + "F3 : 00 00 03 02 6B 00 00 00  44 49 53 4B 56 45 4E 44"
			+ "  44 49 53 4B 2D 33 36 47 20 20 20 20 20 20 20 20  44 30 30 32\n" );
		CArray array = open( s );
		byte[] image = image( 2000 );
		stage( array.getDownloadableFru( 5 ), image );
		// D2 gets the image staged on D1 and needs no transferBuffer of its own.
		array.useFirmwareBuffer( 5, 6 );
		ArrayDownloadableFru d2 = array.getDownloadableFru( 6 );
		int mark = s.log().size();
		d2.doDownload();
		assertEquals( 1, waitForEnd( d2 ) );

		assertEquals( Arrays.asList(
			"E1010000010101000000 dir=none",
			"27020101010000FE0A00 dir=out data=3B07000000000007D000",
			"2900000000000007D000 dir=out data=" + StandIns.hex( image, 0, 2000 ),
			"27010101010000FE0600 dir=out data=000000000000",
			"F3000000000000000000 dir=none",
			"E0000000010101000000 dir=none",
			"26010000000000000000 dir=none",
			"27030101010000FE0600 dir=out data=12000000FF00",
			"F300000000000000FF00 dir=in" ), commands( s, mark, "(E1|E0|26|27|29|F3)" ) );
		assertEquals( Arrays.asList( "000100000000", "001000000000", "000000100000", "000000010000" ),
			locks( s, mark ) );
		assertEquals( Arrays.asList( "Firmware transfer complete.", "Download to JB1/D2",
			"Previous firmware revision: D001", "Performing firmware download to DISK-36G",
			"Waiting up to 120 seconds for the disk to become ready.", "Checking for a rebuild in progress.",
			"Checking for a map rebuild in progress.", "Current firmware revision: D002" ), progress( d2 ) );
	}

	/** A download without transferBuffer writes nothing and ends in error; useFirmwareBuffer from a
		FRU without an image is refused; an image the array rejects (05/24/00) is reported as a bad
		firmware file. The lock is released each time; it is not taken while the subsystem state can't be
		read. */
	@Test
	public void downloadErrors() throws Exception
	{
		StandIns s = new StandIns( base() );
		CArray array = open( s );
		ArrayDownloadableFru c2 = array.getDownloadableFru( 2 );
		try
		{
			// FRU 2 has nothing staged yet, so it has no image to lend.
			array.useFirmwareBuffer( 2, 0 );
			fail( "useFirmwareBuffer without an image" );
		}
		catch ( DeviceException d )
		{
			assertEquals( "CArrayFwDownload.java: No transferBuffer() call", d.getMessage() );
		}

		int mark = s.log().size();
		c2.doDownload();
		// Without an image no 3B goes out, yet the lock taken is still released.
		assertEquals( ArrayDownloadableFru.OTHER_ERROR, waitForEnd( c2 ) );
		assertEquals( 0, commands( s, mark, "3B" ).size() );
		assertEquals( Arrays.asList( "000100000000", "000000010000" ), locks( s, mark ) );
		List<String> p = progress( c2 );
		assertEquals( "Error: Error writing the firmware to the device.", p.get( p.size() - 1 ) );

		// Every 3B is now answered with check condition 05/24/00.
		s.replies( base() + "3B : check 05 24 00\n" );
		stage( c2, image( 500 ) );
		mark = s.log().size();
		c2.doDownload();
		assertEquals( ArrayDownloadableFru.DEVICE_ERROR, waitForEnd( c2 ) );
		// sense key 5 is retried three times
		assertEquals( 4, commands( s, mark, "3B051D0000000001F400" ).size() );
		assertEquals( Arrays.asList( "000100000000", "000000010000" ), locks( s, mark ) );
		p = progress( c2 );
		assertEquals( "Device error: \nDownload error\nThe firmware file is not valid for this device.\n\n",
			p.get( p.size() - 1 ) );

		// the subsystem state can't be read: no lock is taken and nothing is written
		s.replies( base() + "20 00 00 00 00 00 00 00 32 00 : check 02 04 00\n" );
		mark = s.log().size();
		c2.doDownload();
		// No wait here: EXEC_ERROR must already be set when doDownload returns.
		assertEquals( ArrayDownloadableFru.EXEC_ERROR, c2.getDownloadStatus() );
		assertEquals( 0, commands( s, mark, "F5|3B" ).size() );
	}
}
