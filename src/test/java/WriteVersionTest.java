/*
 * Checks the captured output of WriteVersion.main: the version banner always appears, and the
 * build block appears only with -v.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class WriteVersionTest
{
	/**
	 * Restores the old System.out in finally, so a throwing main cannot leave later tests writing
	 * into this buffer.
	 */
	private static String run( String... args )
	{
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut( new PrintStream( out, true ) );
		try { WriteVersion.main( args ); }
		finally { System.setOut( old ); }
		return out.toString();
	}

	@Test
	public void bannerAlone()
	{
		String s = run();
		assertTrue( s.contains( "Version 1.09.02 - 0191" ) );
		assertFalse( s.contains( "Component: Device Object" ) );
	}

	@Test
	public void verboseAddsBuildBlock()
	{
		String s = run( "-v" );
		assertTrue( s.contains( "Version 1.09.02 - 0191" ) );
		assertTrue( s.contains( "Component: Device Object" ) );
		// An unknown flag such as -x gives no build block.
		assertFalse( run( "-x" ).contains( "Component: Device Object" ) );
	}
}
