/*
 * Exposes the remote operations of a downloadable controller FRU to RMI callers by dispatching
 * each incoming call to the matching server method. dispatch first resolves the operation number,
 * either from a per-method hash or after checking the whole-interface hash. It then reads the
 * arguments from the call's input stream, releases that stream and invokes the server object.
 * Last, it opens the result stream and writes any return value. The order of the operations table,
 * the hash-to-number mapping and the switch cases must stay in step.
 */
package com.hp.HpPanDev.Array2001Obj;

public final class CArrayDownloadableCController_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * The position in this table is the operation number, so entries 0 to 16 line up with the
     * switch cases in dispatch; reordering entries without renumbering the cases routes calls to
     * the wrong method.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void addDownloadMessageListener(com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener)"),
	new java.rmi.server.Operation("void doDownload()"),
	new java.rmi.server.Operation("int getDownloadStatus()"),
	new java.rmi.server.Operation("com.hp.HpPanDev.SanDevice.FruIdentifier getFruIdentifier()"),
	new java.rmi.server.Operation("com.hp.HpPanDev.SanDevice.FruLocation getFruLocation()"),
	new java.rmi.server.Operation("byte getFwBuffer()[]"),
	new java.rmi.server.Operation("int getFwBufferIndex()"),
	new java.rmi.server.Operation("java.lang.String getListenerMessage(int)"),
	new java.rmi.server.Operation("int getListenerMessageCount()"),
	new java.rmi.server.Operation("java.lang.String getProgress(int)"),
	new java.rmi.server.Operation("int getProgressCount()"),
	new java.rmi.server.Operation("void setCopyFw(byte, byte)"),
	new java.rmi.server.Operation("void setCopyFw(boolean)"),
	new java.rmi.server.Operation("void setDownloadMode(boolean, byte)"),
	new java.rmi.server.Operation("void setNewFwRev(java.lang.String)"),
	new java.rmi.server.Operation("void stop()"),
	new java.rmi.server.Operation("void transferBuffer(int, boolean, byte[])")
    };
    
    /**
     * Only checked when the caller supplies a non-negative operation number; a mismatch means
     * caller and server were built against different versions of the interface.
     */
    private static final long interfaceHash = -2414033160819680317L;
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.lang.Exception
    {
	// A negative operation number means the method is named by its own hash instead. For example,
	// opnum -1 with hash -8720848261489236134L becomes opnum 1 and is handled as doDownload().
	if (opnum < 0) {
	    if (hash == -1767743172955718942L) {
		opnum = 0;
	    } else if (hash == -8720848261489236134L) {
		opnum = 1;
	    } else if (hash == 1313202088115177829L) {
		opnum = 2;
	    } else if (hash == -4983294390137767066L) {
		opnum = 3;
	    } else if (hash == 9163101191880629228L) {
		opnum = 4;
	    } else if (hash == 4870012555484374309L) {
		opnum = 5;
	    } else if (hash == -6717194124225467395L) {
		opnum = 6;
	    } else if (hash == 8660786568548001751L) {
		opnum = 7;
	    } else if (hash == -8078474720825116691L) {
		opnum = 8;
	    } else if (hash == -7748896110457881017L) {
		opnum = 9;
	    } else if (hash == -1812493127354544841L) {
		opnum = 10;
	    } else if (hash == -827157813437312740L) {
		opnum = 11;
	    } else if (hash == -7520535621971856365L) {
		opnum = 12;
	    } else if (hash == 3213660163454600811L) {
		opnum = 13;
	    } else if (hash == 7474800296770276855L) {
		opnum = 14;
	    } else if (hash == -2856118408655404442L) {
		opnum = 15;
	    } else if (hash == 727434187638258116L) {
		opnum = 16;
	    } else {
		// An unknown hash is rejected here, before any argument is read or the server is touched.
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    // For a numbered call, the number alone picks the method, so the interface hash must match
	    // exactly or the numbers could mean different methods.
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}
	
	// Throws ClassCastException if the exported object is not a CArrayDownloadableCController;
	// several cases below also cast it to CArrayDownloadableFru or CDownloadableFru, so it must be
	// an instance of those too.
	CArrayDownloadableCController server = (CArrayDownloadableCController) obj;
	switch (opnum) {
	case 0: // addDownloadMessageListener(com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener)
	{
	    com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener $param_ArrayDownloadMessageListener_1;
	    // Argument read failures of either kind are wrapped as UnmarshalException, so the caller
	    // sees a transport error rather than a server error.
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_ArrayDownloadMessageListener_1 = (com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// The finally releases the input stream whether or not reading succeeded, and always
		// before the server method runs.
		call.releaseInputStream();
	    }
	    ((CArrayDownloadableFru)server).addDownloadMessageListener($param_ArrayDownloadMessageListener_1);
	    try {
		// Opening the result stream with true marks a normal return; for void methods nothing more
		// is written.
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 1: // doDownload()
	    // No arguments to read, so the input stream is released at once before invoking the
	    // server.
	    call.releaseInputStream();
	    server.doDownload();
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	    
	case 2: // getDownloadStatus()
	{
	    call.releaseInputStream();
	    int $result = ((CArrayDownloadableFru)server).getDownloadStatus();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		// A primitive int result is written with writeInt, not as an object, so the caller must
		// read it back with readInt.
		out.writeInt($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 3: // getFruIdentifier()
	{
	    call.releaseInputStream();
	    // This getter is invoked through the CDownloadableFru type, so obj must be an instance of
	    // it as well.
	    com.hp.HpPanDev.SanDevice.FruIdentifier $result = ((com.hp.HpPanDev.SanDevice.CDownloadableFru)server).getFruIdentifier();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 4: // getFruLocation()
	{
	    call.releaseInputStream();
	    com.hp.HpPanDev.SanDevice.FruLocation $result = ((com.hp.HpPanDev.SanDevice.CDownloadableFru)server).getFruLocation();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 5: // getFwBuffer()
	{
	    call.releaseInputStream();
	    byte[] $result = ((CArrayDownloadableFru)server).getFwBuffer();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		// The byte array result is written as a single serialized object, not element by element.
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 6: // getFwBufferIndex()
	{
	    call.releaseInputStream();
	    int $result = ((CArrayDownloadableFru)server).getFwBufferIndex();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeInt($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 7: // getListenerMessage(int)
	{
	    int $param_int_1;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// The message index arrives as a raw int; its range is checked, if at all, by
		// getListenerMessage, not here.
		$param_int_1 = in.readInt();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    String $result = ((CArrayDownloadableFru)server).getListenerMessage($param_int_1);
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 8: // getListenerMessageCount()
	{
	    call.releaseInputStream();
	    int $result = ((CArrayDownloadableFru)server).getListenerMessageCount();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeInt($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 9: // getProgress(int)
	{
	    int $param_int_1;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_int_1 = in.readInt();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    String $result = ((CArrayDownloadableFru)server).getProgress($param_int_1);
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 10: // getProgressCount()
	{
	    call.releaseInputStream();
	    int $result = ((CArrayDownloadableFru)server).getProgressCount();
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeInt($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 11: // setCopyFw(byte, byte)
	{
	    byte $param_byte_1;
	    byte $param_byte_2;
	    try {
		// Only primitives are read, so the stream is used as a plain DataInput; the two bytes are
		// read in parameter order.
		java.io.DataInput in = call.getInputStream();
		$param_byte_1 = in.readByte();
		$param_byte_2 = in.readByte();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.setCopyFw($param_byte_1, $param_byte_2);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	// This overload of setCopyFw has its own operation number, 12, distinct from the two-byte form
	// at 11, so overloads are told apart by number or hash, not by name.
	case 12: // setCopyFw(boolean)
	{
	    boolean $param_boolean_1;
	    try {
		java.io.DataInput in = call.getInputStream();
		$param_boolean_1 = in.readBoolean();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.setCopyFw($param_boolean_1);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 13: // setDownloadMode(boolean, byte)
	{
	    boolean $param_boolean_1;
	    byte $param_byte_2;
	    try {
		java.io.DataInput in = call.getInputStream();
		// Read order is boolean then byte, matching the parameter order of setDownloadMode.
		$param_boolean_1 = in.readBoolean();
		$param_byte_2 = in.readByte();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.setDownloadMode($param_boolean_1, $param_byte_2);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 14: // setNewFwRev(java.lang.String)
	{
	    java.lang.String $param_String_1;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// The revision string is read as an object and cast; a null sent by the caller passes
		// through unchanged.
		$param_String_1 = (java.lang.String) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    server.setNewFwRev($param_String_1);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	case 15: // stop()
	    call.releaseInputStream();
	    server.stop();
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	    
	case 16: // transferBuffer(int, boolean, byte[])
	{
	    int $param_int_1;
	    boolean $param_boolean_2;
	    byte[] $param_arrayOf_byte_3;
	    try {
		// The three arguments must be read in the same order they were written: int, then boolean,
		// then the byte array as an object.
		java.io.ObjectInput in = call.getInputStream();
		$param_int_1 = in.readInt();
		$param_boolean_2 = in.readBoolean();
		$param_arrayOf_byte_3 = (byte[]) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    ((CArrayDownloadableFru)server).transferBuffer($param_int_1, $param_boolean_2, $param_arrayOf_byte_3);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	    
	default:
	    // Reached only for a non-negative number above 16 that passed the interface hash check.
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
    
    public java.rmi.server.Operation[] getOperations()
    {
	// Returns a copy of the array so callers cannot reorder or replace the shared static table;
	// the Operation elements themselves are shared.
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
}
