/*
 * Receives remote calls for a CArrayFruLocation and runs them on the target object. dispatch turns
 * each incoming call into one of seven no-argument getters, calls it, and writes the int or String
 * result to the call's result stream. A caller picks the operation in one of two ways. It can pass
 * a negative opnum together with a per-method hash, or a non-negative opnum whose hash must equal
 * the interface hash. The order of the operations table sets the opnum numbering, which the client
 * stub below relies on.
 */
package com.hp.HpPanDev.Array2001Obj;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class CArrayFruLocation_Skel implements Skeleton {
    /**
     * Position in this array is the operation number that the non-negative opnum path and the
     * stub's legacy path use, from 0 to 6.
     */
    private static final Operation operations[] = {
	new Operation("int getComponentId()"),
	new Operation("int getComponentType()"),
	new Operation("int getEnclosureId()"),
	new Operation("int getLoopId()"),
	new Operation("int getSlotId()"),
	new Operation("java.lang.String getString()"),
	new Operation("int getSubComponentId()")
    };
    
    /**
     * On the opnum path the caller must present this value, so that both ends agree on the same
     * operation table.
     */
    private static final long interfaceHash = 4331843107443839016L;
    
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the caller names the method by hash alone. Each constant below maps
	// to one index of the operations table, and an unknown hash is rejected before any server code
	// runs.
	if (opnum < 0) {
	    if (hash == 1146393660959988948L) {
		opnum = 0;
	    } else if (hash == 6524389411071706216L) {
		opnum = 1;
	    } else if (hash == 2640993146634546077L) {
		opnum = 2;
	    } else if (hash == -201280577423508139L) {
		opnum = 3;
	    } else if (hash == 8278790383124296405L) {
		opnum = 4;
	    } else if (hash == 3588264124367649661L) {
		opnum = 5;
	    } else if (hash == -8195859382522861786L) {
		opnum = 6;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // On the opnum path the number is used as given, and the hash only checks that the
	    // caller's interface matches this table.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}

	// Throws ClassCastException if the exported object is not a CArrayFruLocation.
	CArrayFruLocation server = (CArrayFruLocation) obj;
	switch (opnum) {
	case 0:
	  {
	    // None of these operations take arguments, so the input stream is released straight away.
	    // The getter runs before the result stream is opened, so an exception from it leaves
	    // dispatch with no result written.
	    call.releaseInputStream();
	    int $result = server.getComponentId();
	    try {
		call.getResultStream(true).writeInt($result);
	    } catch (IOException ie) {
		throw new MarshalException("error marshalling return", ie);
	    }
	    break;
	  }
	case 1:
	  {
	    call.releaseInputStream();
	    int $result = server.getComponentType();
	    try {
		call.getResultStream(true).writeInt($result);
	    } catch (IOException ie) {
		throw new MarshalException("error marshalling return", ie);
	    }
	    break;
	  }
	case 2:
	  {
	    call.releaseInputStream();
	    int $result = server.getEnclosureId();
	    try {
		call.getResultStream(true).writeInt($result);
	    } catch (IOException ie) {
		throw new MarshalException("error marshalling return", ie);
	    }
	    break;
	  }
	case 3:
	  {
	    call.releaseInputStream();
	    int $result = server.getLoopId();
	    try {
		call.getResultStream(true).writeInt($result);
	    } catch (IOException ie) {
		throw new MarshalException("error marshalling return", ie);
	    }
	    break;
	  }
	case 4:
	  {
	    call.releaseInputStream();
	    int $result = server.getSlotId();
	    try {
		call.getResultStream(true).writeInt($result);
	    } catch (IOException ie) {
		throw new MarshalException("error marshalling return", ie);
	    }
	    break;
	  }
	case 5:
	  {
	    call.releaseInputStream();
	    String $result = server.getString();
	    try {
		// The String result goes through writeObject, so null is allowed, while the int getters
		// use writeInt.
		call.getResultStream(true).writeObject($result);
	    } catch (IOException ie) {
		throw new MarshalException("error marshalling return", ie);
	    }
	    break;
	  }
	case 6:
	  {
	    call.releaseInputStream();
	    int $result = server.getSubComponentId();
	    try {
		call.getResultStream(true).writeInt($result);
	    } catch (IOException ie) {
		throw new MarshalException("error marshalling return", ie);
	    }
	    break;
	  }
	default:
	    // Rejects any opnum outside 0 to 6, including a non-negative one that passed the interface
	    // hash check.
	    throw new UnmarshalException("invalid method number");
	}
    }
    
    public Operation[] getOperations() {
	// Returns a copy so that callers cannot reorder the shared static table that fixes the opnum
	// mapping.
	return (Operation[]) operations.clone();
    }

}
