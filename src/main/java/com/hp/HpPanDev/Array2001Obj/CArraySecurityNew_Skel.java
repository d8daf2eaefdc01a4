/*
 * Runs incoming remote calls against a CArraySecurityNew server object. dispatch picks the method
 * from an operation number or a method hash, reads any int argument, invokes the server method,
 * then writes the result back. Each entry's index in operations is its case number in dispatch, so
 * the array and the switch must change together. A read failure becomes an UnmarshalException and
 * a write failure a MarshalException.
 */
package com.hp.HpPanDev.Array2001Obj;

public final class CArraySecurityNew_Skel implements java.rmi.server.Skeleton {
    /**
     * Signatures are listed in the order clients number them, so opnum 3 selects
     * getNextArraySecurity.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void clearAll()"),
	new java.rmi.server.Operation("boolean getConfig()"),
	new java.rmi.server.Operation("int getHowManyUsed()"),
	new java.rmi.server.Operation("com.hp.HpPanDev.Array2001Obj.ArraySecurity getNextArraySecurity()"),
	new java.rmi.server.Operation("java.lang.String getWWN()"),
	new java.rmi.server.Operation("boolean getWrite(int)"),
	new java.rmi.server.Operation("boolean isUsed(int)"),
	new java.rmi.server.Operation("void resetIterator()"),
	new java.rmi.server.Operation("void setConfig()"),
	new java.rmi.server.Operation("void setDelete(int)"),
	new java.rmi.server.Operation("void setNotUsed(int)"),
	new java.rmi.server.Operation("void setUsed(int)"),
	new java.rmi.server.Operation("void setWrite(int)")
    };
    
    /**
     * Compared with the hash sent with numbered calls, so a client built against a different
     * method list is refused.
     */
    private static final long interfaceHash = 7892257706064700802L;
    
    public java.rmi.server.Operation[] getOperations() {
	// Returns a copy, so callers can't reorder the shared array that the case numbers depend on.
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
	public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.lang.Exception
    {
	// A negative opnum means the caller named the method by its method hash instead. Each known
	// hash maps to its signature's index in operations, and an unknown hash is rejected before the
	// server object is touched.
	if (opnum < 0) {
	    if (hash == 3329541877500345995L)
		opnum = 0;
	    else if (hash == -6415523276368010917L)
		opnum = 1;
	    else if (hash == 5733196661992625638L)
		opnum = 2;
	    else if (hash == 7171575112460163044L)
		opnum = 3;
	    else if (hash == 874604163937031608L)
		opnum = 4;
	    else if (hash == -4135397355687181391L)
		opnum = 5;
	    else if (hash == -4281494524083725985L)
		opnum = 6;
	    else if (hash == -3338210729918825354L)
		opnum = 7;
	    else if (hash == -1024929521506772782L)
		opnum = 8;
	    else if (hash == 3483305524584457262L)
		opnum = 9;
	    else if (hash == -7738713741674030251L)
		opnum = 10;
	    else if (hash == -340709993459994544L)
		opnum = 11;
	    else if (hash == -7905423635646069210L)
		opnum = 12;
	    else
		throw new java.rmi.UnmarshalException("invalid method hash");
	} else {
	    // Numbered calls must carry the interface hash above, or the call fails as a mismatch.
	    if (hash != 7892257706064700802L)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}
	
	// The remote object must be a CArraySecurityNew; any other type throws ClassCastException
	// here.
	CArraySecurityNew server = (CArraySecurityNew) obj;
	switch (opnum) {
	    case 0: { // clearAll()V
		// In every case the input stream is released before the server method runs, since nothing
		// more is read from it.
		call.releaseInputStream();
		server.clearAll();
		try {
		    // getResultStream(true) marks a normal return. Void methods call it even with nothing
		    // to write, so the caller still sees success.
		    call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    case 1: { // getConfig()Z
		call.releaseInputStream();
		boolean $result = server.getConfig();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeBoolean($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    case 2: { // getHowManyUsed()I
		call.releaseInputStream();
		int $result = server.getHowManyUsed();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeInt($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    case 3: { // getNextArraySecurity()Lcom/hp/HpPanDev/Array2001Obj/ArraySecurity;
		call.releaseInputStream();
		ArraySecurity $result = server.getNextArraySecurity();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    // The result may be null, which getNextArraySecurity returns once its walk is done;
		    // writeObject then sends a null reference.
		    out.writeObject($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    case 4: { // getWWN()Ljava/lang/String;
		call.releaseInputStream();
		String $result = server.getWWN();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    case 5: { // getWrite(I)Z
		int $param_int_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The single int argument is the LUN id handed on to the server method.
		    $param_int_1 = in.readInt();
		}
		catch (java.io.IOException ex) {
		    // The IOException is kept as the cause of the UnmarshalException.
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
		}
		finally {
		    // Released in finally, so the stream is freed even when reading the argument fails.
		    call.releaseInputStream();
		}
		boolean $result = server.getWrite($param_int_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeBoolean($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    case 6: { // isUsed(I)Z
		int $param_int_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_int_1 = in.readInt();
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
		}
		finally {
		    call.releaseInputStream();
		}
		boolean $result = server.isUsed($param_int_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeBoolean($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    case 7: { // resetIterator()V
		call.releaseInputStream();
		server.resetIterator();
		try {
		    call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    case 8: { // setConfig()V
		call.releaseInputStream();
		server.setConfig();
		try {
		    call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    case 9: { // setDelete(I)V
		int $param_int_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_int_1 = in.readInt();
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
		}
		finally {
		    call.releaseInputStream();
		}
		server.setDelete($param_int_1);
		try {
		    call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    case 10: { // setNotUsed(I)V
		int $param_int_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_int_1 = in.readInt();
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
		}
		finally {
		    call.releaseInputStream();
		}
		server.setNotUsed($param_int_1);
		try {
		    call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    case 11: { // setUsed(I)V
		int $param_int_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_int_1 = in.readInt();
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
		}
		finally {
		    call.releaseInputStream();
		}
		server.setUsed($param_int_1);
		try {
		    call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    case 12: { // setWrite(I)V
		int $param_int_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_int_1 = in.readInt();
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
		}
		finally {
		    call.releaseInputStream();
		}
		server.setWrite($param_int_1);
		try {
		    call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("error marshalling return", ex);
		}
		break;
	    }
	    default:
		// Non-negative numbers outside 0 to 12 have no operation.
		throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
}
