/*
 * These tests drive CArray against the REPLIES table of an array at capability level 9 and check
 * the gateway traffic that StandIns logs. Opens are counted: only the first one sends commands,
 * and the agent's slot 0 file name, read back through JibAccess.getFilename, stays set until the
 * matching last close; after that, commands fail. Other cases cover a target with two addresses
 * whose first path fails TEST UNIT READY, the identity getters when page C1 is absent, the alias
 * writes made through setCaption and ArraySettings, a rejected alias that contains a colon, and
 * "????" values when every inquiry ends in a check condition.
 */
package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.CTarget;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.sanmgr.hostagent.JibAccess;

import java.io.File;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.util.List;

import org.junit.Test;

import standin.Launcher;
import standin.StandInArray;

/**
 * Connect and identity with alias beyond the plain start path: the counted open/close,
 * an array below capability level 10 (unique name from page 80, no page C1), the full C0 page,
 * the alias writes, and the error paths.
 */
public class ConnectIdentityTest
{
	/** An A6188A at capability level 9, state ready. */
	private static final String REPLIES = """
		00 :
		# standard INQUIRY: vendor "IDVENDOR", product "A6188A", revision "HP09"
		12 : 00 00 03 02 6B 00 00 00  49 44 56 45 4E 44 4F 52  41 36 31 38 38 41 20 20 20 20 20 20 20 20 20 20  48 50 30 39
		# VPD 80: serial "IDS000000009", controller serials, port 1 / slot 2, node WWN 5000ccccdddd0009, port WWN ..000a
		12 01 80 : 00 80 01 35  49 44 53 30 30 30 30 30 30 30 30 39  43 54 4C 41 30 30 30 30 30 30 30 39  43 54 4C 50 30 30 30 30 30 30 30 39  12  50 00 CC CC DD DD 00 09  50 00 CC CC DD DD 00 0A
		# VPD C0, data length 59: originator node/port, responder node/port, LUN 5, LUN WWN, RG 2 (0-based), controller 1
		12 01 C0 : 00 C0 00 3F 00 C0 00 3B  20 00 00 00 11 11 11 11  21 00 00 00 11 11 11 11  50 00 CC CC DD DD 00 09  50 00 CC CC DD DD 00 0A  40 05 00 00 00 00 00 00  60 00 CC CC 00 00 00 05 00 00 00 00 00 00 00 07  00 02  01
		# VPD E0: manufacturing code "IDMFG00009", firmware "HP09 id firmware"
		12 01 E0 : 00 E0 00 24 00 E0 00 20  49 44 4D 46 47 30 30 30 30 39  48 50 30 39 20 69 64 20 66 69 72 6D 77 61 72 65 20 20 20 20  01
		# CHECK SUBSYSTEM: state 0, configuration code 1, capability level 9
		20 : 00 00  00 00 00 00 00 00 00 00  00 00 00 00 00 00 00 00  00 00 00 00 00 00  00 00 00 00  00 00 00 01  09  01
		# alias: length 24, "ID ALIAS"; writing it is accepted
		FC 00 : 00 00 00 18  49 44 20 41 4C 49 41 53
		FD 00 :
		# scrub policy and mode pages 8/21/22 (readSettings): all zero
		FC 01 :
		5A :
		""";

	/**
	 * This is the log form of the alias read; counting it shows whether a getter fetched the alias
	 * again or reused kept data.
	 */
	private static final String READ_ALIAS = "FC000000000000001C00 dir=in";

	@Test
	public void openAndCloseAreCountedAndTheAgentHandleIsClosedAtTheLastClose() throws Exception
	{
		StandIns s = new StandIns( REPLIES );
		CArray array = s.array( "/dev/connect0" );
		array.open();
		array.open();
		// only the first open talks to the array: INQUIRY, CHECK SUBSYSTEM, TEST UNIT READY
		assertEquals( 3, s.log().size() );
		assertEquals( 65536, array.getMaxBufferSize() );
		assertEquals( "DiskArray", array.getType() );

		// The agent is looked up before the first close so that slot 0 can be checked while one
		// open is still outstanding.
		JibAccess agent = (JibAccess) LocateRegistry.getRegistry( Launcher.PORT ).lookup( "ScsiGateway" );
		array.close();
		assertEquals( "/dev/connect0", agent.getFilename( 0 ) );
		// After the first of two closes the array still accepts commands, and this one must be the
		// fourth logged entry.
		array.readStatus();
		assertEquals( "20000000000000003200 dir=in", s.log().get( 3 ) );

		// The second close balances the second open: slot 0 is cleared, and any later command
		// throws a type 1 DeviceException.
		array.close();
		assertNull( agent.getFilename( 0 ) );
		try
		{
			array.readStatus();
			fail( "a command after the last close" );
		}
		catch ( DeviceException d )
		{
			assertEquals( 1, d.getType() );
		}
		// The refused command never reached the array, so the log stays at four entries.
		assertEquals( 4, s.log().size() );
	}

	@Test
	public void aPathWhoseTestUnitReadyFailsIsPassedOver() throws Exception
	{
		StandIns s = new StandIns( REPLIES );
		// A second device with its own replies and log files is attached, so traffic on the
		// failing path can be told apart from the StandIns log.
		File replies = File.createTempFile( "notready", ".replies" ), log = File.createTempFile( "notready", ".log" );
		replies.deleteOnExit();
		log.deleteOnExit();
		// The appended check-condition reply for the probe command makes this path fail TEST UNIT
		// READY.
		Files.writeString( replies.toPath(), REPLIES + "00 00 00 00 00 00 : check 02 04 01\n" );
		Launcher.agent().attach( "/dev/notready", new StandInArray( replies, log ) );
		CTarget target = new CTarget( "SCSI", "/dev/notready", "localhost" );
		// The second address is the path the open must fall back to after the first one fails its
		// probe.
		target.addAddress( "SCSI", "/dev/ready", "localhost" );
		CArray array = new CArray( target );
		array.open();
		// The third command on the failing path is the probe; after it fails, slot 0 stays empty
		// and slot 1 holds /dev/ready.
		assertEquals( "000000000000 dir=none", Files.readAllLines( log.toPath() ).get( 2 ) );
		JibAccess agent = (JibAccess) LocateRegistry.getRegistry( Launcher.PORT ).lookup( "ScsiGateway" );
		assertNull( agent.getFilename( 0 ) );
		assertEquals( "/dev/ready", agent.getFilename( 1 ) );
		array.readStatus();
		// Later commands show up in the StandIns log and not in the failing path's log.
		assertEquals( "20000000000000003200 dir=in", s.log().get( s.log().size() - 1 ) );
	}

	@Test
	public void identityAndAliasOfAnArrayBelowLevel10() throws Exception
	{
		StandIns s = new StandIns( REPLIES );
		CArray array = s.array( "/dev/ident0" );
		array.open();

		assertEquals( "Disk Array A6188A", array.getName() );
		assertEquals( "IDVENDOR", array.getVendorName() );
		assertEquals( "A6188A", array.getProductNumber() );
		assertEquals( "HP09", array.getProductRevision() );
		assertEquals( "HP09 id firmware", array.getFirmwareVersion() );
		assertEquals( "IDS000000009", array.getSerialNumber() );
		assertEquals( "5000ccccdddd0009", array.getWWNameNode() );
		assertEquals( "5000ccccdddd0009", array.getUniqueName() );
		assertEquals( "2000000011111111", array.getOriginatorNodeWWN() );
		assertEquals( "2100000011111111", array.getOriginatorPortWWN() );
		assertEquals( "5000ccccdddd0009", array.getResponderNodeWWN() );
		assertEquals( "5000ccccdddd000a", array.getResponderPortWWN() );
		assertEquals( 5, array.getContextPageLunID() );
		assertEquals( "6000cccc000000050000000000000007", array.getContextPageLunWWN() );
		// The C0 page holds redundancy group 2 counted from 0, and the getter reports it counted
		// from 1, which gives 3.
		assertEquals( 3, array.getContextPageRedundancyGroup() );
		assertEquals( 1, array.getOptimalAccessController() );
		assertEquals( "IDMFG00009", array.getMfgProductCode() );
		assertEquals( "IDVENDORA6188AIDS000000009", array.getConcatenatedName() );
		List<String> log = s.log();
		// Below capability level 10, no command for page C1 appears in the log.
		assertFalse( log.toString(), log.toString().contains( "1201C1" ) );
		// the inquiry data is read once and kept
		assertEquals( 1, log.stream().filter( READ_ALIAS::equals ).count() );

		// getCaption reads the alias again
		assertEquals( "ID ALIAS", array.getCaption() );
		assertEquals( 2, s.log().stream().filter( READ_ALIAS::equals ).count() );

		// setCaption: read the alias length, then write the name padded with spaces to it
		array.setCaption( "NEW ALIAS" );
		log = s.log();
		assertEquals( READ_ALIAS, log.get( log.size() - 2 ) );
		// The data is the nine bytes of "NEW ALIAS" followed by 15 spaces, 24 bytes in all, which
		// matches the alias length 24 that was just read.
		assertEquals( "FD000000000000001800 dir=out data=4E455720414C494153" + "20".repeat( 15 ), log.get( log.size() - 1 ) );

		array.readSettings();
		ArraySettings settings = array.getArraySettings();
		assertEquals( "ID ALIAS", settings.getAliasName() );
		// ArraySettings.setAliasName produces the same pair as setCaption: a fresh alias read,
		// then a 24-byte write of 11 characters and 13 spaces.
		settings.setAliasName( "BY SETTINGS" );
		log = s.log();
		assertEquals( READ_ALIAS, log.get( log.size() - 2 ) );
		assertEquals( "FD000000000000001800 dir=out data=42592053455454494E4753" + "20".repeat( 13 ), log.get( log.size() - 1 ) );
	}

	@Test
	public void aColonInTheAliasIsRefusedAndUnavailableInquiriesGiveQuestionMarks() throws Exception
	{
		StandIns s = new StandIns( REPLIES );
		CArray array = s.array( "/dev/ident0" );
		array.open();
		try
		{
			array.setCaption( "ARRAY:1" );
			fail( "alias with a colon" );
		}
		catch ( DeviceException d )
		{
			assertEquals( 2, d.getType() );
			assertEquals( 5, d.getErrCode() );
		}
		List<String> log = s.log();
		// The alias read is the last logged command, so the colon was rejected after the read and
		// before any write.
		assertEquals( READ_ALIAS, log.get( log.size() - 1 ) );

		// "not possible in the current subsystem state": the inquiry fields read "????"
		s.replies( REPLIES + "12 : check 05 80 03\n12 01 80 : check 05 80 03\n12 01 C0 : check 05 80 03\n12 01 E0 : check 05 80 03\n" );
		assertEquals( "????", array.getName() );
		assertEquals( "????", array.getVendorName() );
		assertEquals( "????", array.getUniqueName() );
	}
}
