/*
 * Serves the remote side of the LUN-info interface. dispatch takes each incoming call, works out
 * which of the eleven getters it names, runs that getter on the exported CArrayLunInfo object and
 * writes the single return value to the call's result stream. A call names its method in one of
 * two ways: a negative operation number with a per-method hash, or an index into operations
 * together with the shared interface hash. None of the getters takes arguments, so every case only
 * releases the input stream and marshals a boolean, int, long or String.
 */
package com.hp.HpPanDev.Array2001Obj;

public final class CArrayLunInfo_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * Index order is the wire contract for index-based calls. For example, opnum 3 means
     * getCapacity both here and in the stub's identical table, so entries can only be reordered in
     * both tables at once.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("boolean getActive()"),
	new java.rmi.server.Operation("long getAllocatedSpace()"),
	new java.rmi.server.Operation("boolean getAttached()"),
	new java.rmi.server.Operation("long getCapacity()"),
	new java.rmi.server.Operation("long getGenerationNumber()"),
	new java.rmi.server.Operation("boolean getIsSnapshot()"),
	new java.rmi.server.Operation("int getLunID()"),
	new java.rmi.server.Operation("int getNumberOfSnapshots()"),
	new java.rmi.server.Operation("int getParentLunID()"),
	new java.rmi.server.Operation("int getRedundancyGroup()"),
	new java.rmi.server.Operation("java.lang.String getWWN()")
    };
    
    /**
     * Must equal the stub's interfaceHash, because dispatch rejects any index-based call that
     * carries a different value.
     */
    private static final long interfaceHash = 8397111113955364014L;
    
    public java.rmi.server.Operation[] getOperations() {
	try {
	    // Returns a copy, so callers cannot replace entries in the shared static table.
	    return (java.rmi.server.Operation[]) operations.clone();
	} catch (Throwable throwable) { throw rethrowUnchecked(throwable); }

    }
    
    /**
     * Lets a checked Throwable escape without being wrapped. The cast to T is unchecked and
     * erased, so the original object is thrown as it is, and the declared return type lets callers
     * write "throw rethrowUnchecked(t)".
     */
    private static <T extends Throwable> RuntimeException
        rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
    
    /**
     * opnum and hash together name the method. remote must be a CArrayLunInfo, or the cast below
     * fails with ClassCastException.
     */
    public void dispatch(java.rmi.Remote remote, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the caller named the method by its own hash. Each constant here
	// equals the one the stub passes for the same getter; for example, the value getActive sends
	// maps to index 0.
	if (opnum < 0) {
	    if (hash == 8456836778694760123L) {
		opnum = 0;
	    } else if (hash == -6592545486633627692L) {
		opnum = 1;
	    } else if (hash == -2423228914539432893L) {
		opnum = 2;
	    } else if (hash == 3101035603097967103L) {
		opnum = 3;
	    } else if (hash == 3628668192697166884L) {
		opnum = 4;
	    } else if (hash == -5576049207349324776L) {
		opnum = 5;
	    } else if (hash == 7829194293907690549L) {
		opnum = 6;
	    } else if (hash == 2711628112714329274L) {
		opnum = 7;
	    } else if (hash == -2675766601940906823L) {
		opnum = 8;
	    } else if (hash == 4668551217924810133L) {
		opnum = 9;
	    } else if (hash == 874604163937031608L) {
		opnum = 10;
	    } else {
		// An unknown hash ends the call before the server object is touched.
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    // When an explicit index is given, only the interface hash is checked here; the switch
	    // default rejects an index that is out of range.
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}
	
	CArrayLunInfo server = (CArrayLunInfo) remote;
	switch (opnum) {
	case 0: // getActive()
	{
	    // Nothing is read, since the getters take no parameters, but the input side must be
	    // finished before a result stream is requested.
	    call.releaseInputStream();
	    // An exception thrown by the getter is not caught here, so it leaves dispatch before any
	    // result stream is opened.
	    boolean $result = server.getActive();
	    try {
		// true marks the stream as a normal return rather than an exceptional one.
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeBoolean($result);
	    } catch (java.io.IOException ex) {
		// Only write failures are wrapped here; the getter has already run and is not called
		// again.
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	
	case 1: // getAllocatedSpace()
	{
	    call.releaseInputStream();
	    long $result = server.getAllocatedSpace();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeLong($result);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	
	case 2: // getAttached()
	{
	    call.releaseInputStream();
	    boolean $result = server.getAttached();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeBoolean($result);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	
	case 3: // getCapacity()
	{
	    call.releaseInputStream();
	    long $result = server.getCapacity();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeLong($result);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	
	case 4: // getGenerationNumber()
	{
	    call.releaseInputStream();
	    long $result = server.getGenerationNumber();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeLong($result);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	
	case 5: // getIsSnapshot()
	{
	    call.releaseInputStream();
	    boolean $result = server.getIsSnapshot();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeBoolean($result);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	
	case 6: // getLunID()
	{
	    call.releaseInputStream();
	    int $result = server.getLunID();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeInt($result);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	
	case 7: // getNumberOfSnapshots()
	{
	    call.releaseInputStream();
	    int $result = server.getNumberOfSnapshots();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeInt($result);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	
	case 8: // getParentLunID()
	{
	    call.releaseInputStream();
	    int $result = server.getParentLunID();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeInt($result);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	
	case 9: // getRedundancyGroup()
	{
	    call.releaseInputStream();
	    int $result = server.getRedundancyGroup();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeInt($result);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	
	case 10: // getWWN()
	{
	    call.releaseInputStream();
	    java.lang.String $result = server.getWWN();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		// This is the only object-typed result. writeObject serializes the String, so a null WWN
		// reaches the client as null.
		out.writeObject($result);
	    } catch (java.io.IOException ex) {
		throw new java.rmi.MarshalException("error marshalling return", ex);
	    }
	    break;
	}
	
	default:
	    // Reached for an explicit index outside 0 to 10 whose interface hash matched.
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
}
