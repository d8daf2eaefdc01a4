/*
 * Opening a CArray on a SCSI target must send a fixed command sequence through the ScsiGateway
 * found in the RMI registry, and the identity getters must return the values given in the replies
 * resource. StandIns is built before the array so that its log records every command. The first
 * three entries after open are checked by position. The reads that later getters cause are checked
 * only by membership, and no outbound transfer may appear. A second case removes the gateway
 * binding before open and expects a DeviceException whose message ends with the JCoreLogon status
 * text.
 */
package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.CTarget;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.JCoreLogon;

import java.rmi.registry.LocateRegistry;
import java.util.List;

import org.junit.Test;

/**
 * The start path: open an array through the stand-in gateway and read its identity.
 */
public class ArrayStartTest
{
	private static String replies() throws Exception
	{
		return StandIns.resources( "ArrayStartTest.replies" );
	}

	@Test
	public void startReadsTheIdentityFromTheArray() throws Exception
	{
		// StandIns must exist before open so that its log() captures the open sequence read back
		// just below.
		StandIns s = new StandIns( replies() );
		CTarget target = new CTarget( "SCSI", "/dev/array7", "localhost" );
		CArray array = new CArray( target );
		array.open();
		List<String> log = s.log();
		// open: standard INQUIRY, CHECK SUBSYSTEM, then the TEST UNIT READY path probe
		assertEquals( "120000007000 dir=in", log.get( 0 ) );
		assertEquals( "20000000000000003200 dir=in", log.get( 1 ) );
		assertEquals( "000000000000 dir=none", log.get( 2 ) );

		assertEquals( "Disk Array A6189B", array.getName() );
		assertEquals( "TESTVEND", array.getVendorName() );
		assertEquals( "A6189B", array.getProductNumber() );
		assertEquals( "HP15 test firmware", array.getFirmwareVersion() );
		assertEquals( "HP15", array.getProductRevision() );
		assertEquals( "TST000000007", array.getSerialNumber() );
		assertEquals( "5000aaaabbbb0001", array.getWWNameNode() );
		assertEquals( "5000aaaabbbb0001", array.getUniqueName() );
		assertEquals( "TEST ALIAS", array.getCaption() );
		assertEquals( 1, array.getStatus() );
		assertEquals( "TESTVENDA6189BTST000000007", array.getConcatenatedName() );
		assertEquals( "HP15", array.getHardwareVersion() );
		array.close();

		log = s.log();
		// These are checked by membership, not position, so the test does not fix the order of the
		// later reads; the last one is the same alias read that ConnectIdentityTest names
		// READ_ALIAS.
		assertTrue( log.toString(), log.contains( "120180003900 dir=in" ) );
		assertTrue( log.toString(), log.contains( "1201C000FF00 dir=in" ) );
		assertTrue( log.toString(), log.contains( "1201C1005700 dir=in" ) );
		assertTrue( log.toString(), log.contains( "1201E0002800 dir=in" ) );
		assertTrue( log.toString(), log.contains( "FC000000000000001C00 dir=in" ) );
		// Start and identity reads may only bring data in: no logged command may carry data out.
		for ( String line : log )
			assertFalse( line, line.contains( "dir=out" ) );
	}

	@Test
	public void openFailsWhenNoGatewayAnswers() throws Exception
	{
		new StandIns( replies() );
		// Removing the ScsiGateway binding from the registry on Launcher.PORT leaves open with no
		// gateway to look up.
		LocateRegistry.getRegistry( standin.Launcher.PORT ).unbind( "ScsiGateway" );
		CArray array = new CArray( new CTarget( "SCSI", "/dev/array7", "localhost" ) );
		try
		{
			array.open();
			fail( "open without a gateway" );
		}
		catch ( DeviceException d )
		{
			assertEquals( 1, d.getType() );
			assertEquals( 8, d.getErrCode() );
			assertTrue( d.getMessage(), JCoreLogon.getStatusMessage().contains( "ScsiGateway" ) );
			// The exception message ends with the status text that JCoreLogon keeps, and that text
			// names the missing ScsiGateway binding.
			assertTrue( d.getMessage(), d.getMessage().endsWith( JCoreLogon.getStatusMessage() ) );
		}
	}
}
