package com.hp.HpPanDev.Array2001Obj;

import static org.junit.Assert.*;

import com.hp.HpPanDev.SanDevice.CTarget;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.DiskPerformance;
import com.hp.HpPanDev.SanDevice.Performance;

import java.lang.reflect.Proxy;
import java.rmi.Naming;
import java.rmi.registry.LocateRegistry;
import java.util.Arrays;

import org.junit.Test;

/**
 * The array served over RMI as the device-object loader serves it: the host binds a CArray in the
 * registry, a client looks it up as Array and reads identity, status, settings,
 * enclosures, LUNs and raw log pages through the remote references it is handed (the _Stub wire classes where there is one).
 */
public class RemoteArrayTest
{
	private static String replies() throws Exception
	{
		return StandIns.resources( "discovery.replies", "RemoteArrayTest.replies" );
	}

	@Test
	public void clientReadsTheArrayThroughTheRegistry() throws Exception
	{
		// The StandIns instance is not kept. Only starting the gateway and registry is needed,
		// because this test never reads the log.
		new StandIns( replies() );
		// the host's part
		CArray served = new CArray( new CTarget( "SCSI", "/dev/array9", "localhost" ) );
		// rebind replaces any earlier binding of the name, so a second run in the same JVM does
		// not fail on an existing entry.
		LocateRegistry.getRegistry( standin.Launcher.PORT ).rebind( "Array_STANDIN00042", served );

		// the client's part
		Array array = (Array)Naming.lookup( "//localhost/Array_STANDIN00042" );
		// The array comes back as a dynamic proxy, yet it still implements Array, and the casts
		// below show it also implements Performance and DiskPerformance.
		assertTrue( Proxy.isProxyClass( array.getClass() ) );
		array.open();
		assertEquals( "5000123456789a00", array.getUniqueName() );
		// the Device, DiskArray and Performance methods
		assertEquals( "1.3.6.1.4.1.11.10.2.1.13.6", array.getSysObjID() );
		assertEquals( 1, array.getStatus() );
		assertArrayEquals( new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }, ( (Performance)array ).readRawPerformanceData( 5, 4096 ) );

		array.readStatus();
		ArrayStatus st = array.getArrayStatus();
		// Status objects come back as their _Stub class, unlike the array and the settings, which
		// are proxies.
		assertEquals( CArrayStatus_Stub.class, st.getClass() );
		assertEquals( 0, st.getSubsysState() );
		assertFalse( st.getWarning( 0 ) );
		assertEquals( 1, st.getConfigurationCode() );
		assertEquals( 0x10000, st.getCurrCtrlrTix() );
		assertEquals( 0x10, st.getLastEventLogEntry() );
		assertEquals( 14, st.getCapabilityLevel() );
		assertEquals( 1, st.getRedundancyLevel() );
		assertEquals( "HP14", st.getLocalCntrlProductRev() );

		array.readSettings();
		ArraySettings a = array.getArraySettings();
		assertTrue( Proxy.isProxyClass( a.getClass() ) );
		// The alias is compared after trim, so any padding around it is ignored.
		assertEquals( "REMOTE ARRAY 9", a.getAliasName().trim() );
		assertTrue( a.getWriteCacheEnable() );
		assertEquals( 2, a.getHotSpareMode() );
		assertEquals( 5, a.getBoxLevelRAID() );
		assertEquals( 90, a.getCapDepleteThresh() );
		assertEquals( ArraySettings.SCRUB_STATE_RUNNING, a.getScrubState() );
		assertEquals( 60, a.getScrubRestartPeriod() );
		assertNotNull( a.getScrubNextRunTime() );
		// a FRU location handed out by the array and passed back to the settings
		ArrayFruLocation c2h1 = array.getArrayFruLocation( "M/C2.H1" );
		assertEquals( CArrayFruLocation_Stub.class, c2h1.getClass() );
		assertEquals( 0x6C, a.getPortLoopId( c2h1 ) );
		assertEquals( "5000aaaabbbb1002", a.getPortWWN( c2h1 ) );

		array.readEnclosureInfo();
		assertEquals( 2, array.getArrayEnclosureCount() );
		assertEquals( Arrays.asList( "JB1/D1", "JB1/D2" ), Arrays.asList( ( (DiskPerformance)array ).readFruIds() ) );
		ArrayEnclosure m = array.getArrayEnclosure( 0 );
		assertEquals( CArrayEnclosure_Stub.class, m.getClass() );
		assertEquals( "M", m.getSlot().getString() );
		assertEquals( 4, m.getEnclosureType() );
		assertEquals( "5000123456789a00", m.getWWN() );
		assertEquals( "ENCL00000001", m.getIdentification() );
		assertEquals( 3, m.getStatus() );
		ArrayController c1 = m.getController( 0 );
		assertEquals( CArrayController_Stub.class, c1.getClass() );
		assertEquals( "A6189B CTRLR", c1.getProductId() );
		assertEquals( "CTRLA0000001", c1.getIdentification() );
		// The first other component of controller M/C1 is its battery, and the cast shows the
		// remote reference keeps the ArrayBattery type.
		ArrayBattery b = (ArrayBattery)c1.getOtherComponent( 0 );
		assertEquals( CArrayBattery_Stub.class, b.getClass() );
		assertEquals( "M/C1.B1", b.getSlot().getString() );
		assertEquals( 3000, b.getRemainingCapacity() );
		ArrayPort h = m.getController( 1 ).getFrontPort( 0 );
		assertEquals( CArrayPort_Stub.class, h.getClass() );
		assertEquals( "5000123456789a02", h.getPortWWN() );
		ArrayDiskMech d2 = array.getArrayEnclosure( 1 ).getDiskMech( 1 );
		assertEquals( CArrayDiskMech_Stub.class, d2.getClass() );
		assertEquals( "DSK000000002", d2.getIdentification() );
		// Expected as 0x04000000 times 512, that is 34,359,738,368 bytes.
		assertEquals( 0x04000000L * 512, d2.getCapacity() );
		assertEquals( "JB1/D2", array.getArrayComponent( array.getArrayFruLocation( "JB1/D2" ) ).getSlot().getString() );
		ArrayMissingDrive md = array.getArrayMissingDrive( 0 );
		assertEquals( CArrayMissingDrive_Stub.class, md.getClass() );
		assertEquals( "DSK000000003", md.getSerialNumber() );

		array.readLUNinfo();
		assertEquals( 2, array.getLUNinfoCount() );
		ArrayLunInfo lun = array.getArrayLUNinfo( 0 );
		assertEquals( CArrayLunInfo_Stub.class, lun.getClass() );
		assertEquals( 5, lun.getLunID() );
		assertEquals( 0x1000L * 512, lun.getCapacity() );
		assertEquals( "6000123456789a050000000000000005", lun.getWWN() );
		assertTrue( lun.getActive() );
		assertEquals( 7, lun.getGenerationNumber() );
		// Two counts are summed and then scaled: 0x64 + 0x32 = 150, and 150 times 512 is 76,800.
		assertEquals( ( 0x64L + 0x32L ) * 512, lun.getAllocatedSpace() );
		assertEquals( 2, lun.getRedundancyGroup() );
		assertEquals( 5, array.getArrayLUNinfo( 1 ).getParentLunID() );
		ArrayRemainingCapacity rg = array.getArrayRemainingCapacityInfo( 1 );
		assertEquals( CArrayRemainingCapacity_Stub.class, rg.getClass() );
		// Remaining capacity uses a factor of 524288 rather than 512: 0x200 times 524288 is
		// 268,435,456.
		assertEquals( 0x200L * 524288, rg.getRemainingCapacity() );

		// the array's own errors reach the client with their type and code
		try
		{
			// Index 2 is one past the last of the two LUNs. The array raises the error, and it
			// reaches the client as a DeviceException.
			array.getArrayLUNinfo( 2 );
			fail( "LUN index 2 of 2" );
		}
		catch ( DeviceException d )
		{
			assertEquals( 2, d.getType() );
			assertEquals( 1, d.getErrCode() );
			assertEquals( "The list index is out of range.", d.getMessage() );
		}
		array.close();
	}
}
