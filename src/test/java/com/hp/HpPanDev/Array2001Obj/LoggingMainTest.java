package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The offline mains of the logging classes: CLogging's checks on its built-in buffers, and
 * CLoggingControllerEvent's messages for event codes 0 to 2.
 */
public class LoggingMainTest
{
	/**
	 * The platform line separator, as println writes it, so the checks hold on any platform.
	 */
	private static final String NL = System.getProperty( "line.separator" );

	@Test
	public void loggingMainsRunToTheirEnd() throws Exception
	{
		// System.out is restored in finally so a failing main does not leave later tests printing
		// into the buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream logging = new ByteArrayOutputStream();
		ByteArrayOutputStream controllerEvent = new ByteArrayOutputStream();
		try
		{
			// Autoflush so each println reaches the buffer without the stream being closed.
			System.setOut( new PrintStream( logging, true ) );
			CLogging.main( new String[0] );
			System.setOut( new PrintStream( controllerEvent, true ) );
			CLoggingControllerEvent.main( new String[0] );
		}
		finally
		{
			System.setOut( out );
		}

		String printed = logging.toString();
		// the time correlation check, three times: the first correlation entry, six abterm entries,
		// the closing correlation entry
		assertEquals( 3, printed.split( "Found 8 entries", -1 ).length - 1 );
		assertTrue( printed, printed.contains( "Entry 1 is not a correlation entry" ) );
		// the last check: the entry made for the entries missing before the first one
		assertTrue( printed, printed.endsWith( " MISSING ENTRIES" + NL + "]" + NL ) );

		// the walk by sequence number finds the entry the text announces
		assertTrue( printed, printed.contains( "The entry of interest starts at element 68 in the array" + NL + " " + NL
			+ "value returned by findBySequenceNumber() is:  68" + NL ) );

		assertEquals( "Controller event code 0" + NL + "Controller event code 1" + NL + "Controller event code 2" + NL,
			controllerEvent.toString() );
	}
}
