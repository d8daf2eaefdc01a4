package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CTarget;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Launcher;
import standin.StandInArray;

/**
 * Test support shared by the tests: starts the stand-ins (host agent with the stand-in array, and
 * optionally the DOLoader and LogDB stand-ins) in this JVM's registry on port 1099, on replies
 * written to a temporary file, and reads back the commands the array logged.
 */
public class StandIns
{
	private File replies;
	private File log;

	/** Starts the gateway on these replies; no DOLoaderServer and no LogDBServer are bound. */
	public StandIns( String repliesText ) throws Exception
	{
		this( repliesText, null, null );
	}

	/** Starts the gateway on these replies, and DOLoaderServer / LogDBServer on these properties
		texts (each left unbound when null). */
	public StandIns( String repliesText, String doLoaderProperties, String logDbProperties ) throws Exception
	{
		// Both files are deleted when the JVM exits.
		replies = temp( ".replies", repliesText );
		log = temp( ".log", "" );
		// A null properties file leaves that server unbound.
		Launcher.start( replies, log,
			doLoaderProperties == null ? null : temp( ".properties", doLoaderProperties ),
			logDbProperties == null ? null : temp( ".properties", logDbProperties ) );
	}

	/** The commands the array received so far, one line each:
		<code>&lt;CDB hex, upper case, no spaces&gt; dir=&lt;in|out|none&gt; [data=&lt;data-out hex&gt;]</code>. */
	public List<String> log() throws Exception
	{
		// A fresh copy each call, so callers may keep or change it.
		return new ArrayList<String>( Files.readAllLines( log.toPath(), StandardCharsets.US_ASCII ) );
	}

	/** The commands the array received after the first <code>from</code> ones. */
	public List<String> log( int from ) throws Exception
	{
		List<String> log = log();
		// A view of that copy. from must not exceed the current count, or subList throws.
		return log.subList( from, log.size() );
	}

	/** The bytes from index from up to to in upper-case hex digit pairs, as the log shows data. */
	public static String hex( byte[] b, int from, int to )
	{
		// to is exclusive, as in Arrays.copyOfRange.
		return StandInArray.hex( Arrays.copyOfRange( b, from, to ) );
	}

	/** Replaces the array's answers; the next command is answered from the new text. */
	public void replies( String text ) throws Exception
	{
		// File times can have one-second resolution, so a rewrite within the same second may keep
		// the old time.
		long before = replies.lastModified();
		Files.write( replies.toPath(), text.getBytes( StandardCharsets.US_ASCII ) );
		// The array re-reads on a change of modification time or size; make sure one is seen.
		if ( replies.lastModified() <= before )
			replies.setLastModified( before + 1000 );
	}

	/** The texts of these replies resources beside the tests, one after another, each ended by a
		line break. */
	public static String resources( String... names ) throws Exception
	{
		StringBuilder text = new StringBuilder();
		for ( String name : names )
			try ( InputStream in = StandIns.class.getResourceAsStream( name ) )
			{
				// A missing resource gives null here and fails with a NullPointerException. The
				// added line break keeps files from joining on one line.
				text.append( new String( in.readAllBytes(), StandardCharsets.US_ASCII ) ).append( '\n' );
			}
		return text.toString();
	}

	/** A new CArray on the stand-in gateway of localhost for this device path (not yet opened). */
	public CArray array( String devicePath ) throws Exception
	{
		return new CArray( new CTarget( "SCSI", devicePath, "localhost" ) );
	}

	private static File temp( String suffix, String text ) throws Exception
	{
		File f = File.createTempFile( "standin", suffix );
		f.deleteOnExit();
		Files.write( f.toPath(), text.getBytes( StandardCharsets.US_ASCII ) );
		return f;
	}
}
