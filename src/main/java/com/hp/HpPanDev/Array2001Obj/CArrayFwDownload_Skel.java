/*
 * Receives remote calls for a CArrayFwDownload. dispatch decodes the operation, reads any int
 * arguments, calls the matching method on the target, and writes the result if there is one. A
 * negative opnum is resolved through its per-method hash. A non-negative opnum is used as given
 * once the interface hash matches. The order of the operations table sets the opnum numbering: 0
 * is getDownloadableFru, 1 the count, 2 readDownloadableFrus and 3 useFirmwareBuffer.
 */
package com.hp.HpPanDev.Array2001Obj;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class CArrayFwDownload_Skel implements Skeleton {
    private static final Operation operations[] = {
	new Operation("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru getDownloadableFru(int)"),
	new Operation("int getDownloadableFruCount()"),
	new Operation("void readDownloadableFrus()"),
	new Operation("void useFirmwareBuffer(int, int)")
    };
    
    private static final long interfaceHash = -1100787756983719049L;
    
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception
    {
	// Each hash constant maps to one index of the operations table, and an unrecognized hash is
	// rejected before any server method runs.
	if (opnum < 0) {
	    if (hash == -4461283162678506151L) {
		opnum = 0;
	    } else if (hash == -6366285747688345812L) {
		opnum = 1;
	    } else if (hash == 7805380366840721556L) {
		opnum = 2;
	    } else if (hash == -5780013905894715357L) {
		opnum = 3;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // On the opnum path the hash only checks that the caller uses the same interface table.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}

	CArrayFwDownload server = (CArrayFwDownload) obj;
	switch (opnum) {
	case 0:
	  {
	    int $param_int_1;
	    try {
		ObjectInput in = call.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// The input stream is released in finally, so it is freed even when reading the argument
		// fails.
		call.releaseInputStream();
	    }
	    ArrayDownloadableFru $result = server.getDownloadableFru($param_int_1);
	    try {
		// The returned fru object is written with writeObject, so it must be serializable or
		// remotely exportable for marshalling to succeed.
		call.getResultStream(true).writeObject($result);
	    } catch (IOException ie) {
		throw new MarshalException("error marshalling return", ie);
	    }
	    break;
	  }
	case 1:
	  {
	    call.releaseInputStream();
	    int $result = server.getDownloadableFruCount();
	    try {
		call.getResultStream(true).writeInt($result);
	    } catch (IOException ie) {
		throw new MarshalException("error marshalling return", ie);
	    }
	    break;
	  }
	case 2:
	    // A void method with no arguments. Opening the result stream with no data still completes
	    // a normal reply.
	    call.releaseInputStream();
	    server.readDownloadableFrus();
	    try {
		call.getResultStream(true);
	    } catch (IOException ie) {
		throw new MarshalException("error marshalling return", ie);
	    }
	    break;
	case 3:
	  {
	    int $param_int_1;
	    int $param_int_2;
	    try {
		ObjectInput in = call.getInputStream();
		$param_int_1 = in.readInt();
		// The two ints are read in parameter order, source index first and then destination index.
		$param_int_2 = in.readInt();
	    } catch (IOException e) {
		throw new UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    // A DeviceException thrown here leaves dispatch before the result stream is opened.
	    server.useFirmwareBuffer($param_int_1, $param_int_2);
	    try {
		call.getResultStream(true);
	    } catch (IOException ie) {
		throw new MarshalException("error marshalling return", ie);
	    }
	    break;
	  }
	default:
	    // Rejects any opnum outside 0 to 3.
	    throw new UnmarshalException("invalid method number");
	}
    }
    
    public Operation[] getOperations() {
	return (Operation[]) operations.clone();
    }

}
