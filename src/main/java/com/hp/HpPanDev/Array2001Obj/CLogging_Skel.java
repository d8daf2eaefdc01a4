/*
 * Server-side dispatcher for remote Logging calls. It maps an incoming call to one of five
 * operations, reads that operation's arguments from the call stream, invokes the matching method
 * on the CLogging object and writes back the result. The argument and result encodings here must
 * match the order in which CLogging_Stub writes and reads them. A call identified by method hash
 * and one identified by operation number with interface hash both reach the same switch.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.LogEntry;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Date;

public final class CLogging_Skel implements Skeleton {
    /**
     * Order matters: an operation's index is the opnum used in dispatch and by the stub's newCall
     * path.
     */
    private static final Operation[] operations = {
	new Operation("com.hp.HpPanDev.SanDevice.LogEntry getLogEntry(int)"),
	new Operation("int getLogEntryCount()"),
	new Operation("void readLogEntries(int, long)"),
	new Operation("void readLogEntries(java.util.Date)"),
	new Operation("void readLogEntries(java.util.Date, int)")
    };
    
    /**
     * Must equal the stub's interfaceHash; a call that gives an operation number is rejected when
     * the two differ.
     */
    private static final long interfaceHash = 8286484202239251752L;
    
    public Operation[] getOperations() {
	// Returns a copy so callers cannot reorder or replace entries in the shared static array.
	return (Operation[]) operations.clone();
    }
    
    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the caller identified the method by hash instead. Each known hash is
	// the value the stub passes for that method, and any other hash fails with UnmarshalException.
	if (opnum < 0) {
	    if (hash == -8006811679591493297L) {
		opnum = 0;
	    } else if (hash == 5219145313259436460L) {
		opnum = 1;
	    } else if (hash == -1354915504706614395L) {
		opnum = 2;
	    } else if (hash == -3816229126575936498L) {
		opnum = 3;
	    } else if (hash == 4661602644818662762L) {
		opnum = 4;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}
	
	CLogging server = (CLogging) remote;
	switch (opnum) {
	case 0:
	{
	    int $param_int_1;
	    try {
		// The int argument was written with writeInt, so it is read back with readInt. The input
		// stream is released in finally, whether or not reading succeeds, before the server method
		// runs.
		DataInput in = call.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    LogEntry $result = server.getLogEntry($param_int_1);
	    try {
		// Passing true marks a normal return; the LogEntry is then sent as a serialized object.
		ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 1:
	{
	    // There are no arguments to read, so the input is released at once.
	    call.releaseInputStream();
	    int $result = server.getLogEntryCount();
	    try {
		DataOutput out = call.getResultStream(true);
		out.writeInt($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 2:
	{
	    int $param_int_1;
	    long $param_long_2;
	    try {
		DataInput in = call.getInputStream();
		$param_int_1 = in.readInt();
		$param_long_2 = in.readLong();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.readLogEntries($param_int_1, $param_long_2);
	    try {
		// The result is void, but the result stream is still requested so the caller sees a normal
		// return.
		call.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 3:
	{
	    Date $param_Date_1;
	    try {
		ObjectInput in = call.getInputStream();
		// The Date is read as an object, so an unknown class also fails as an unmarshalling error.
		$param_Date_1 = (Date) in.readObject();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.readLogEntries($param_Date_1);
	    try {
		call.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 4:
	{
	    Date $param_Date_1;
	    int $param_int_2;
	    try {
		ObjectInput in = call.getInputStream();
		$param_Date_1 = (Date) in.readObject();
		// Reads in the order the stub writes: the Date object first, then the int.
		$param_int_2 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.readLogEntries($param_Date_1, $param_int_2);
	    try {
		call.getResultStream(true);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	default:
	    // Reached when a non-negative opnum passes the interface hash check but is not 0 to 4.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
