/*
 * Checks two sources of CArray data. The first is the ContactInfo file named by a system property,
 * which supplies the SNMP and contact fields. The second is the CHECK SUBSYSTEM reply, which
 * supplies the parsed status and the 0 to 5 status code. REPLIES is a template whose PRODUCT and
 * CHECK placeholders are filled by replies, so one text serves several products and status
 * payloads. s.replies swaps the text while an array is open, and later commands are answered from
 * the new text.
 */
package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Contact and SNMP fields from the ContactInfo settings file, and the overall status from
 * CHECK SUBSYSTEM.
 */
public class StatusContactTest
{
	/** Identity of an array; PRODUCT (6 bytes) and CHECK are filled in by {@link #replies}. */
	private static final String REPLIES = """
		00 :
		# standard INQUIRY: vendor "CONTACTV", product PRODUCT, revision "HP14"
		12 : 00 00 03 02 6B 00 00 00  43 4F 4E 54 41 43 54 56  PRODUCT 20 20 20 20 20 20 20 20 20 20  48 50 31 34
		# VPD 80: serial "SER000000042"
		12 01 80 : 00 80 00 35  53 45 52 30 30 30 30 30 30 30 34 32
		12 01 C0 : 00 C0 00 2C 00 C0 00 28
		12 01 C1 : 00 C1 01 53
		12 01 E0 : 00 E0 00 24 00 E0 00 20
		FC 00 : 00 00 00 18
		20 : CHECK
		""";

	/** CHECK SUBSYSTEM at capability level 14: state 1, warnings 1, 4, 11 and 58, controller ticks
		12345678, last log entry 0x123, configuration code 7, redundancy level 2, controller
		revisions "HP14" / "HP13", last entries of pages 2 / 5: 42 / 5. */
	private static final String STATUS = "00 01  04 00 00 00 00 00 08 12  00 00 00 00 00 00 00 00  00 00 12 34 56 78"
		+ "  00 00 01 23  00 00 00 07  0E  02  48 50 31 34  48 50 31 33  00 00 00 2A  00 00 00 05";

	/** "A6189B" */
	private static final String A6189B = "41 36 31 38 39 42";

	private static String replies( String product, String check )
	{
		// Plain substitution. PRODUCT takes six hex bytes, which together with the ten 20 bytes
		// after it fill the 16-byte product field. An empty CHECK leaves the 20 command with no
		// reply data.
		return REPLIES.replace( "PRODUCT", product ).replace( "CHECK", check );
	}

	@Test
	public void contactFieldsComeFromTheContactInfoFileWithThePerArrayKeyFirst() throws Exception
	{
		File contact = File.createTempFile( "contact", ".txt" );
		contact.deleteOnExit();
		// The per-array key suffix joins the vendor, product and serial from the replies:
		// CONTACTV, TESTPR and SER000000042.
		String perArray = "_CONTACTVTESTPRSER000000042=";
		// Per-array entries win over plain keys, as for the URL and the location. The asset entry
		// for serial ...041 does not match, so the plain ASSET-7 applies.
		Files.writeString( contact.toPath(), "VASysObjID=1.3.6.1.4.1.11.10.2.1.13.9\n"
			+ "VAManagementURL" + perArray + "http://localhost/array42\nVAManagementURL=http://localhost/\n"
			+ "VAManagementURLIcon=array.gif\nVAManagementURLLabel=Array 42\n"
			+ "VAAssetNumber_CONTACTVTESTPRSER000000041=other\nVAAssetNumber=ASSET-7\n"
			+ "VAContactPerson=Pat\nVAContactPhone=555-0100\nVAContactEmail=pat@localhost\nVAContactPagerNumber=555-0199\n"
			+ "VADeviceLocation" + perArray + "Room 42\nVADeviceLocation=Basement\n"
			+ "VARackID=R7\nVARackPosition" + perArray + "U12\n" );
		System.setProperty( "ContactInfo", contact.getPath() );

		// product "TESTPR": no OID of its own
		StandIns s = new StandIns( replies( "54 45 53 54 50 52", "" ) );
		CArray array = s.array( "/dev/contact0" );
		array.open();
		// Product TESTPR has no OID of its own, so VASysObjID from the file is returned.
		assertEquals( "1.3.6.1.4.1.11.10.2.1.13.9", array.getSysObjID() );
		assertEquals( "http://localhost/array42", array.getManagementURL() );
		assertEquals( "array.gif", array.getManagementURLIcon() );
		assertEquals( "Array 42", array.getManagementURLLabel() );
		assertEquals( "ASSET-7", array.getAssetNumber() );
		assertEquals( "Pat", array.getContactPerson() );
		assertEquals( "555-0100", array.getContactPhone() );
		assertEquals( "pat@localhost", array.getContactEmail() );
		assertEquals( "555-0199", array.getContactPagerNumber() );
		assertEquals( "Room 42", array.getDeviceLocation() );
		assertEquals( "R7", array.getRackID() );
		assertEquals( "U12", array.getRackPosition() );

		// getSysObjID reads the file again
		Files.writeString( contact.toPath(), "VASysObjID=1.3.6.1.4.1.11.10.2.1.13.8\n" );
		assertEquals( "1.3.6.1.4.1.11.10.2.1.13.8", array.getSysObjID() );

		// a known product has its own OID
		s.replies( replies( "41 36 32 31 38 41", "" ) );
		// A new array is opened because the product comes from the inquiry at open. Product A6218A
		// gets the fixed OID ending 13.5 whatever the file says.
		CArray a6218a = s.array( "/dev/contact1" );
		a6218a.open();
		assertEquals( "1.3.6.1.4.1.11.10.2.1.13.5", a6218a.getSysObjID() );
	}

	@Test
	public void statusComesFromCheckSubsystem() throws Exception
	{
		StandIns s = new StandIns( replies( A6189B, STATUS ) );
		CArray array = s.array( "/dev/status0" );
		array.open();
		array.readStatus();
		ArrayStatus status = array.getArrayStatus();
		assertEquals( ArrayStatus.SSS_WARNING, status.getSubsysState() );
		for ( int w = 0; w < 64; w++ )
			assertEquals( "warning " + w, w == 1 || w == 4 || w == 11 || w == 58, status.getWarning( w ) );
		assertEquals( 7, status.getConfigurationCode() );
		assertEquals( 0x123, status.getLastEventLogEntry() );
		assertEquals( 0x12345678L, status.getCurrCtrlrTix() );
		assertEquals( 14, status.getCapabilityLevel() );
		assertEquals( 2, status.getRedundancyLevel() );
		assertFalse( status.getOverCommitted() );
		assertEquals( "HP14", status.getLocalCntrlProductRev() );
		assertEquals( "HP13", status.getRemoteCntrlProductRev() );
		assertEquals( 42, status.getLastEventLogEntryPage2() );
		assertEquals( 5, status.getLastEventLogEntryPage5() );
		// readStatus sent CHECK SUBSYSTEM as its last command.
		assertEquals( "20000000000000003200 dir=in", s.log().get( s.log().size() - 1 ) );

		// getStatus reads the state again each time and maps it to 0-5
		int[][] mapped = { { 0, 1 }, { 1, 3 }, { 10, 3 }, { 2, 2 }, { 5, 2 }, { 6, 2 }, { 7, 2 }, { 3, 5 }, { 4, 5 },
			{ 8, 5 }, { 12, 5 }, { 13, 5 }, { 16, 5 }, { 17, 5 }, { 18, 5 }, { 19, 5 }, { 20, 5 }, { 14, 4 }, { 15, 4 },
			{ 9, 0 }, { 11, 0 }, { 21, 0 } };
		for ( int[] m : mapped )
		{
			// STATUS.substring(5) drops the five characters "00 01", so each pass puts m[0] into
			// the state byte. getStatus sends the command again each time; for example state 10
			// maps to 3 and state 21 to 0.
			s.replies( replies( A6189B, String.format( "00 %02X", m[0] ) + STATUS.substring( 5 ) ) );
			assertEquals( "state " + m[0], m[1], array.getStatus() );
		}

		// other products: byte 34 bit 0 is the over-commit flag, no controller revisions
		s.replies( replies( "41 36 31 38 38 41", STATUS.replace( "48 50 31 34  48", "01 50 31 34  48" ) ) );
		// The replace turns the 48 at byte 34, the first byte of "HP14", into 01. For product
		// A6188A this reads as the over-commit flag and leaves the revisions empty and the page-2
		// entry at 0.
		CArray a6188a = s.array( "/dev/status1" );
		a6188a.open();
		a6188a.readStatus();
		status = a6188a.getArrayStatus();
		assertTrue( status.getOverCommitted() );
		assertEquals( "", status.getLocalCntrlProductRev() );
		assertEquals( "", status.getRemoteCntrlProductRev() );
		assertEquals( 0, status.getLastEventLogEntryPage2() );
	}

	@Test
	public void statusBeforeReadStatusFailsAndAnUnavailableStateReadsEmpty() throws Exception
	{
		StandIns s = new StandIns( replies( A6189B, STATUS ) );
		CArray array = s.array( "/dev/status0" );
		array.open();
		try
		{
			array.getArrayStatus();
			fail( "getArrayStatus before readStatus" );
		}
		catch ( DeviceException d )
		{
			assertEquals( 2, d.getType() );
			// Before any readStatus there is no status to return. The call raises type 2 with code
			// 2, not the code 1 of argument errors.
			assertEquals( 2, d.getErrCode() );
		}

		// 05/80/03: readStatus succeeds with the preset state and no warnings
		s.replies( replies( A6189B, "check 05 80 03" ) );
		array.readStatus();
		ArrayStatus status = array.getArrayStatus();
		assertEquals( ArrayStatus.SSS_WARNING, status.getSubsysState() );
		assertFalse( status.getWarning( 1 ) );
	}
}
