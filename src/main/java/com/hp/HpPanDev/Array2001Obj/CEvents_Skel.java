/*
 * Server-side dispatcher for remote calls on a CEvents object. dispatch reads the operation number
 * or method hash from an incoming RemoteCall, unmarshals any argument, calls the matching CEvents
 * method and writes the result back. The operations table lists the three methods in the order
 * that opnum 0, 1 and 2 refer to, and CEvents_Stub uses the same order.
 */
package com.hp.HpPanDev.Array2001Obj;

public final class CEvents_Skel implements java.rmi.server.Skeleton {
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("com.hp.HpPanDev.SanDevice.Event getEvent(int)"),
	new java.rmi.server.Operation("int getEventCount()"),
	new java.rmi.server.Operation("void readEvents()")
    };
    
    private static final long interfaceHash = 3451109708064551913L;
    
    public java.rmi.server.Operation[] getOperations() {
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.lang.Exception
    {
	// A negative opnum means the caller named the method by hash. Each of the three known hashes
	// maps to an index, and any other hash is rejected. A non-negative opnum must instead come
	// with the whole-interface hash.
	if (opnum < 0) {
	    if (hash == -476516014503641104L) {
		opnum = 0;
	    } else if (hash == 8857320391734189013L) {
		opnum = 1;
	    } else if (hash == -2801405621272628957L) {
		opnum = 2;
	    } else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}
	
	CEvents server = (CEvents) obj;
	switch (opnum) {
	case 0:
	    {
		// com.hp.HpPanDev.SanDevice.Events.getEvent(int)
		int $param_int_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_int_1 = in.readInt();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    // Released in finally so the input stream is let go both on success and when
		    // unmarshalling fails.
		    call.releaseInputStream();
		}
		com.hp.HpPanDev.SanDevice.Event $result = server.getEvent($param_int_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	case 1:
	    {
		// com.hp.HpPanDev.SanDevice.Events.getEventCount()
		call.releaseInputStream();
		int $result = server.getEventCount();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeInt($result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	case 2:
	    {
		// com.hp.HpPanDev.SanDevice.Events.readEvents()
		call.releaseInputStream();
		server.readEvents();
		try {
		    // Opening the result stream with nothing written still signals a normal return for the
		    // void method.
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	default:
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
}
