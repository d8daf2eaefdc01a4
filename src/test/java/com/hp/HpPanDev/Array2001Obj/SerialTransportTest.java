package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.CTarget;
import com.hp.HpPanDev.SanDevice.DeviceException;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.SerialConsole;

/**
 * The serial transport (USE_SERIAL_PORT=true): CArray through SerialPandora and SerialConnection to
 * the serial console stand-in, on a pty pair made by socat.
 */
public class SerialTransportTest
{
	private static Process socat;
	/**
	 * Device path handed to each CArray; socat's link to the test's end of the pair.
	 */
	private static String pty;
	private static File log;

	@BeforeClass
	public static void startConsole() throws Exception
	{
		File dir = Files.createTempDirectory( "serial" ).toFile();
		pty = dir + "/arrA";
		File consolePty = new File( dir, "arrB" );
		socat = new ProcessBuilder( "socat", "pty,raw,echo=0,link=" + pty,
			"pty,raw,echo=0,link=" + consolePty ).inheritIO().start();
		// Polls at most 50 times at 100 ms intervals, about five seconds, for socat to create both
		// links.
		for ( int i = 0; i < 50 && !(new File( pty ).exists() && consolePty.exists()); i++ )
			Thread.sleep( 100 );

		File replies = new File( dir, "replies" );
		// The replies resource is copied out to a file because SerialConsole.start takes a File.
		try ( InputStream in = SerialTransportTest.class.getResourceAsStream( "SerialTransportTest.replies" ) )
		{
			Files.copy( in, replies.toPath(), StandardCopyOption.REPLACE_EXISTING );
		}
		log = new File( dir, "log" );
		SerialConsole.start( consolePty.getPath(), replies, log );

		File params = new File( dir, "PanConfigParams.txt" );
		Files.write( params.toPath(), "USE_SERIAL_PORT=true\n".getBytes() );
		// A system property is JVM-wide, so every CArray created after this uses the serial
		// setting.
		System.setProperty( "PanConfigParams", params.getPath() );
	}

	@AfterClass
	public static void stopSocat()
	{
		socat.destroy();
	}

	@Test
	public void startReadsTheIdentityOverTheSerialPort() throws Exception
	{
		CArray array = new CArray( new CTarget( "SCSI", pty, "localhost" ) );
		array.open();
		assertEquals( "Disk Array A6189B", array.getName() );
		assertEquals( "SERIALVN", array.getVendorName() );
		assertEquals( "A6189B", array.getProductNumber() );
		assertEquals( "HP15 serial fw", array.getFirmwareVersion() );
		assertEquals( "HP15", array.getProductRevision() );
		assertEquals( "SER000000003", array.getSerialNumber() );
		assertEquals( "5000ccccdddd0001", array.getUniqueName() );
		assertEquals( "SERIAL ALIAS", array.getCaption() );
		array.close();

		List<String> commands = Files.readAllLines( log.toPath() );
		// The log file is read after close. Each command is checked with contains, so order and
		// extra commands do not matter.
		assertTrue( commands.toString(), commands.contains( "120000007000 dir=in" ) );
		assertTrue( commands.toString(), commands.contains( "20000000000000003200 dir=in" ) );
		assertTrue( commands.toString(), commands.contains( "1201C1005700 dir=in" ) );
		assertTrue( commands.toString(), commands.contains( "FC000000000000001C00 dir=in" ) );
	}

	@Test
	public void badChecksumIsASerialCrcError() throws Exception
	{
		CArray array = new CArray( new CTarget( "SCSI", pty, "localhost" ) );
		array.open();
		// The flag is static and affects the console's next reply. It is set after open so that
		// open's own replies arrive intact.
		SerialConsole.corruptNextChecksum = true;
		try
		{
			array.getCaption();
			fail( "reply with a bad checksum accepted" );
		}
		catch ( DeviceException d )
		{
			assertEquals( 6, d.getType() );
			assertEquals( 1, d.getErrCode() );
		}
		finally
		{
			// Reset in finally so that a failed assertion does not leave the next test's replies
			// corrupted.
			SerialConsole.corruptNextChecksum = false;
			array.close();
		}
	}
}
