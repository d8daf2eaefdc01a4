/*
 * Client-side Java RMI proxy for a remote downloadable disk mechanism object: each interface call
 * is forwarded over the stub's RemoteRef to the server object, and its result is handed back to
 * the caller. A static initializer chooses once, for all instances, between two call paths and
 * resolves the reflective Method handles that the newer path needs. On the newer path a method
 * passes its Method handle, its boxed arguments and a fixed per-method hash to a single invoke. On
 * the older path it opens a RemoteCall by its position in the operations table, writes the
 * arguments, invokes, reads any return value and releases the call with done. Every method funnels
 * failures through the same catch chain, so callers only see runtime exceptions, remote exceptions
 * and, where declared, device exceptions.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.DownloadableFru;
import com.hp.HpPanDev.SanDevice.FruIdentifier;
import com.hp.HpPanDev.SanDevice.FruLocation;

import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * The interfaces listed here fix which remote methods callers can reach; each of those methods has
 * a matching Method field and operations entry below.
 */
public final class CArrayDownloadableDiskMech_Stub
    extends RemoteStub
    implements ArrayDownloadableFru, DownloadableFru, Remote
{
    /**
     * Signatures for the older call path, looked up by position: the index each method passes to
     * newCall must match its entry here, so setCopyFw(boolean) uses 12 and transferBuffer uses 16.
     * Inserting or reordering entries shifts every later index, and the server would then dispatch
     * to the wrong method.
     */
    private static final Operation[] operations = {
	new Operation("void addDownloadMessageListener(com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener)"),
	new Operation("void doDownload()"),
	new Operation("int getDownloadStatus()"),
	new Operation("com.hp.HpPanDev.SanDevice.FruIdentifier getFruIdentifier()"),
	new Operation("com.hp.HpPanDev.SanDevice.FruLocation getFruLocation()"),
	new Operation("byte getFwBuffer()[]"),
	new Operation("int getFwBufferIndex()"),
	new Operation("java.lang.String getListenerMessage(int)"),
	new Operation("int getListenerMessageCount()"),
	new Operation("java.lang.String getProgress(int)"),
	new Operation("int getProgressCount()"),
	new Operation("void setCopyFw(byte, byte)"),
	new Operation("void setCopyFw(boolean)"),
	new Operation("void setDownloadMode(boolean, byte)"),
	new Operation("void setNewFwRev(java.lang.String)"),
	new Operation("void stop()"),
	new Operation("void transferBuffer(int, boolean, byte[])")
    };
    
    /**
     * Sent with every older-path call so the server side can confirm it was built against the same
     * interface; it is only used when useNewInvoke is false.
     */
    private static final long interfaceHash = -2414033160819680317L;
    
    /**
     * Fixed serial version for this stub's serialized form, since stubs travel between virtual
     * machines by serialization.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Set once by the static initializer and read by every method to pick the call path; it ends
     * up true only if every reflective lookup in that initializer succeeds.
     */
    private static boolean useNewInvoke;
    /**
     * Method handles for the newer invoke path, one per remote method, numbered like the
     * operations table; they may be null when useNewInvoke is false, which is why they are only
     * read on that branch.
     */
    private static java.lang.reflect.Method $method_addDownloadMessageListener_0;
    private static java.lang.reflect.Method $method_doDownload_1;
    private static java.lang.reflect.Method $method_getDownloadStatus_2;
    private static java.lang.reflect.Method $method_getFruIdentifier_3;
    private static java.lang.reflect.Method $method_getFruLocation_4;
    private static java.lang.reflect.Method $method_getFwBuffer_5;
    private static java.lang.reflect.Method $method_getFwBufferIndex_6;
    private static java.lang.reflect.Method $method_getListenerMessage_7;
    private static java.lang.reflect.Method $method_getListenerMessageCount_8;
    private static java.lang.reflect.Method $method_getProgress_9;
    private static java.lang.reflect.Method $method_getProgressCount_10;
    private static java.lang.reflect.Method $method_setCopyFw_11;
    private static java.lang.reflect.Method $method_setCopyFw_12;
    private static java.lang.reflect.Method $method_setDownloadMode_13;
    private static java.lang.reflect.Method $method_setNewFwRev_14;
    private static java.lang.reflect.Method $method_stop_15;
    private static java.lang.reflect.Method $method_transferBuffer_16;
    
    static {
	// Any NoSuchMethodException raised in this block reaches the catch and turns the newer path
	// off for the whole class, whether it comes from the RemoteRef probe or from one of the
	// interface lookups below.
	try {
	    // The new invoke form only exists on newer RemoteRef versions; fall back to the operations table otherwise.
	    Class c = RemoteRef.class;
	    // The returned Method is discarded; only whether this lookup throws matters.
	    c.getMethod("invoke", Remote.class, java.lang.reflect.Method.class, Object[].class, Long.TYPE);
	    // Set before the interface lookups, so a later lookup failure resets it to false in the
	    // catch.
	    useNewInvoke = true;
	    
	    // Each lookup names the interface class whose method is resolved; the resulting handle is
	    // passed to invoke, so it must match the remote interface method exactly.
	    Class c0 = ArrayDownloadableFru.class;
	    $method_addDownloadMessageListener_0 = c0.getMethod("addDownloadMessageListener", ArrayDownloadMessageListener.class);
	    
	    Class c1 = DownloadableFru.class;
	    $method_doDownload_1 = c1.getMethod("doDownload", new Class[] {});
	    $method_getDownloadStatus_2 = c1.getMethod("getDownloadStatus", new Class[] {});
	    $method_getFruIdentifier_3 = c1.getMethod("getFruIdentifier", new Class[] {});
	    $method_getFruLocation_4 = c1.getMethod("getFruLocation", new Class[] {});
	    
	    Class c2 = ArrayDownloadableFru.class;
	    $method_getFwBuffer_5 = c2.getMethod("getFwBuffer", new Class[] {});
	    $method_getFwBufferIndex_6 = c2.getMethod("getFwBufferIndex", new Class[] {});
	    $method_getListenerMessage_7 = c2.getMethod("getListenerMessage", new Class[] {int.class});
	    $method_getListenerMessageCount_8 = c2.getMethod("getListenerMessageCount", new Class[] {});
	    
	    Class c3 = DownloadableFru.class;
	    $method_getProgress_9 = c3.getMethod("getProgress", new Class[] {int.class});
	    $method_getProgressCount_10 = c3.getMethod("getProgressCount", new Class[] {});
	    
	    Class c4 = ArrayDownloadableFru.class;
	    // The two setCopyFw overloads are told apart only by their parameter types: two bytes here
	    // and one boolean below.
	    $method_setCopyFw_11 = c4.getMethod("setCopyFw", new Class[] { Byte.TYPE, Byte.TYPE });
	    $method_setCopyFw_12 = c4.getMethod("setCopyFw", new Class[] {
		boolean.class
	    });
	    $method_setDownloadMode_13 = c4.getMethod("setDownloadMode", new Class[] { Boolean.TYPE, Byte.TYPE });
	    $method_setNewFwRev_14 = c4.getMethod("setNewFwRev", String.class);
	    
	    Class c5 = DownloadableFru.class;
	    $method_stop_15 = c5.getMethod("stop", new Class[] {});
	    
	    Class c6 = ArrayDownloadableFru.class;
	    // The parameter types must follow transferBuffer's exact order (int, boolean, byte[]) or
	    // the lookup throws and disables the newer path.
	    $method_transferBuffer_16 = c6.getMethod("transferBuffer", new Class[] {
		Integer.TYPE, Boolean.TYPE, 
		byte[].class
	    });
	    
	} catch (NoSuchMethodException ex) {
	    // With useNewInvoke false, every method uses the operations table and interfaceHash
	    // instead, and any Method fields already filled are ignored.
	    useNewInvoke = false;
	}
	
    }
    
    /**
     * Leaves ref unset; RMI uses this constructor when deserializing a stub and then restores ref
     * from the stream.
     */
    public CArrayDownloadableDiskMech_Stub() {
	super();
    }
    
    /**
     * Wraps the given remote reference, through which every call below is sent.
     */
    public CArrayDownloadableDiskMech_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Sends the listener to the server; on the older path it goes through writeObject, so it must
     * be serializable or an exported remote object, or marshalling fails with MarshalException.
     */
    public void addDownloadMessageListener(ArrayDownloadMessageListener listener) throws RemoteException {
	try {
	    if (useNewInvoke) {
		// The single argument is boxed into an array, and the long constant is this method's hash,
		// which identifies the method to the server.
		ref.invoke(this, $method_addDownloadMessageListener_0, new Object[] { listener }, -1767743172955718942L);
		
	    } else {
		// Position 0 in operations.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		
		try {
		    ObjectOutput out = call.getOutputStream();
		    
		    out.writeObject(listener);
		    
		} catch (IOException ex) {
		    // A marshalling failure is reported as a RemoteException subclass, so the
		    // RemoteException clause below rethrows it unchanged.
		    throw new MarshalException("error marshalling arguments", ex);
		    
		}
		
		ref.invoke(call);
		
		// done releases the call after a normal return; it is not in a finally here, so it is
		// skipped when invoke throws.
		ref.done(call);
		
	    }
	    
	} catch (RuntimeException ex) {
	    // Runtime and remote exceptions pass through as they are; these clauses must come before
	    // the Exception clause, which would otherwise wrap them.
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    // Any other checked exception, one this method does not declare, is wrapped so the caller
	    // only has to handle RemoteException.
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * Takes no arguments, so the newer path passes null instead of an argument array and the older
     * path writes nothing between newCall and invoke.
     */
    public void doDownload() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_doDownload_1, null, -8720848261489236134L);
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		
		ref.invoke(call);
		
		ref.done(call);
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (DeviceException ex) {
	    // This method declares DeviceException, so that exception reaches the caller unwrapped,
	    // unlike in methods such as getFwBuffer that do not declare it.
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * On the newer path the int result arrives boxed as an Integer; on the older path it is read
     * as a raw int with readInt.
     */
    public int getDownloadStatus() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object result = ref.invoke(this, $method_getDownloadStatus_2, null, 1313202088115177829L);
		
		// A null result would throw NullPointerException here, and the RuntimeException clause
		// passes it on.
		return ((Integer)result).intValue();
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		
		ref.invoke(call);
		
		try {
		    ObjectInput in = call.getInputStream();
		    
		    return in.readInt();
		    
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} finally {
		    // done runs in finally, so the call is released even when reading the return value
		    // fails.
		    ref.done(call);
		    
		}
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (DeviceException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * Object results are read with readObject; a ClassNotFoundException, raised when the returned
     * class cannot be loaded locally, becomes an UnmarshalException just like an IOException.
     */
    public FruIdentifier getFruIdentifier() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object result = ref.invoke(this, $method_getFruIdentifier_3, null, -4983294390137767066L);
		
		return (FruIdentifier)result;
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		
		ref.invoke(call);
		
		try {
		    ObjectInput in = call.getInputStream();
		    
		    Object $result = in.readObject();
		    
		    // A result of the wrong type throws ClassCastException, a runtime exception that is
		    // rethrown as it is.
		    return (FruIdentifier)$result;
		    
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} catch (ClassNotFoundException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} finally {
		    ref.done(call);
		    
		}
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (DeviceException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * Follows the same pattern as getFruIdentifier, at position 4, with a FruLocation result.
     */
    public FruLocation getFruLocation() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object result = ref.invoke(this, $method_getFruLocation_4, null, 9163101191880629228L);
		
		return (FruLocation)result;
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		
		ref.invoke(call);
		
		try {
		    ObjectInput in = call.getInputStream();
		    
		    Object $result = in.readObject();
		    
		    return (FruLocation)$result;
		    
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} catch (ClassNotFoundException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} finally {
		    ref.done(call);
		    
		}
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (DeviceException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * Does not declare DeviceException, so a DeviceException from the server reaches the caller
     * wrapped in UnexpectedException.
     */
    public byte[] getFwBuffer() throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object result = ref.invoke(this, $method_getFwBuffer_5, null, 4870012555484374309L);
		
		return (byte[])result;
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
		
		ref.invoke(call);
		
		try {
		    ObjectInput in = call.getInputStream();
		    
		    Object $result = in.readObject();
		    
		    return (byte[])$result;
		    
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} catch (ClassNotFoundException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} finally {
		    ref.done(call);
		    
		}
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * Reads an int result like getDownloadStatus, but at position 6 and without DeviceException in
     * its catch chain.
     */
    public int getFwBufferIndex() throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object result = ref.invoke(this, $method_getFwBufferIndex_6, null, -6717194124225467395L);
		
		return ((Integer)result).intValue();
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
		
		ref.invoke(call);
		
		try {
		    ObjectInput in = call.getInputStream();
		    
		    return in.readInt();
		    
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} finally {
		    ref.done(call);
		    
		}
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * The index is sent as a primitive int with writeInt, which only needs DataOutput, so the
     * output stream is typed that way here.
     */
    public String getListenerMessage(int index) throws RemoteException {
	try {
	    if (useNewInvoke) {
		// The int argument is boxed into an Integer for the argument array.
		Object result = ref.invoke(this, $method_getListenerMessage_7, new Object[] { new Integer(index) }, 8660786568548001751L);
		
		return (String)result;
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
		
		try {
		    DataOutput out = call.getOutputStream();
		    
		    out.writeInt(index);
		    
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		    
		}
		
		// All arguments must be written before invoke, which sends the call and waits for the
		// reply; the result is read only after it returns.
		ref.invoke(call);
		
		try {
		    ObjectInput in = call.getInputStream();
		    
		    Object $result = in.readObject();
		    
		    return (String)$result;
		    
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} catch (ClassNotFoundException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} finally {
		    ref.done(call);
		    
		}
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * Int result at position 8, read and released like getFwBufferIndex.
     */
    public int getListenerMessageCount() throws RemoteException {
	try {
	    if (useNewInvoke) {
		Object result = ref.invoke(this, $method_getListenerMessageCount_8, null, -8078474720825116691L);
		
		return ((Integer)result).intValue();
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
		
		ref.invoke(call);
		
		try {
		    ObjectInput in = call.getInputStream();
		    
		    return in.readInt();
		    
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} finally {
		    ref.done(call);
		    
		}
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * Handles its argument and result like getListenerMessage, at position 9, but declares
     * DeviceException and so rethrows it.
     */
    public String getProgress(int index) throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object result = ref.invoke(this, $method_getProgress_9, new Object[] { new Integer(index) }, -7748896110457881017L);
		
		return (String)result;
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
		
		try {
		    DataOutput out = call.getOutputStream();
		    
		    out.writeInt(index);
		    
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		    
		}
		
		ref.invoke(call);
		
		try {
		    ObjectInput in = call.getInputStream();
		    
		    Object $result = in.readObject();
		    
		    return (String)$result;
		    
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} catch (ClassNotFoundException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} finally {
		    ref.done(call);
		    
		}
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (DeviceException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * Int result at position 10, with DeviceException passed through.
     */
    public int getProgressCount() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object result = ref.invoke(this, $method_getProgressCount_10, null, -1812493127354544841L);
		
		return ((Integer)result).intValue();
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
		
		ref.invoke(call);
		
		try {
		    ObjectInput in = call.getInputStream();
		    
		    return in.readInt();
		    
		} catch (IOException ex) {
		    throw new UnmarshalException("error unmarshalling return", ex);
		    
		} finally {
		    ref.done(call);
		    
		}
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (DeviceException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * Arguments are written in parameter order, first then second; the server reads them back in
     * that order, so swapping the two writes would swap the values it receives.
     */
    public void setCopyFw(byte first, byte second) throws RemoteException {
	try {
	    if (useNewInvoke) {
		// Each byte is boxed into a Byte for the argument array.
		ref.invoke(this, $method_setCopyFw_11, new Object[] { new Byte(first), new Byte(second) }, -827157813437312740L);
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
		
		try {
		    DataOutput out = call.getOutputStream();
		    
		    out.writeByte(first);
		    out.writeByte(second);
		    
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		    
		}
		
		ref.invoke(call);
		
		ref.done(call);
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * Boolean overload at position 12; its own Method handle and operations position are what keep
     * it apart from the byte overload on the wire.
     */
    public void setCopyFw(boolean copyFw) throws RemoteException {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_setCopyFw_12, new Object[] { new Boolean(copyFw) }, -7520535621971856365L);
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
		
		try {
		    DataOutput out = call.getOutputStream();
		    
		    out.writeBoolean(copyFw);
		    
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		    
		}
		
		ref.invoke(call);
		
		ref.done(call);
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * Writes the boolean and then the byte, matching the operations entry void
     * setDownloadMode(boolean, byte).
     */
    public void setDownloadMode(boolean enabled, byte mode) throws RemoteException {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_setDownloadMode_13, new Object[] { new Boolean(enabled), new Byte(mode) }, 3213660163454600811L);
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
		
		try {
		    DataOutput out = call.getOutputStream();
		    
		    out.writeBoolean(enabled);
		    out.writeByte(mode);
		    
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		    
		}
		
		ref.invoke(call);
		
		ref.done(call);
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * The String goes through writeObject, so a null fwRev is sent as null rather than failing on
     * this side.
     */
    public void setNewFwRev(String fwRev) throws RemoteException {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_setNewFwRev_14, new Object[] { fwRev }, 7474800296770276855L);
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
		
		try {
		    ObjectOutput out = call.getOutputStream();
		    
		    out.writeObject(fwRev);
		    
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		    
		}
		
		ref.invoke(call);
		
		ref.done(call);
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * No arguments and no result, at position 15, with DeviceException passed through.
     */
    public void stop() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_stop_15, null, -2856118408655404442L);
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
		
		ref.invoke(call);
		
		ref.done(call);
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (DeviceException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
    /**
     * Mixes primitives and an object: index and flag are written as a raw int and boolean, and
     * buffer with writeObject, all in parameter order.
     */
    public void transferBuffer(int index, boolean flag, byte[] buffer) throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		// For example, transferBuffer(3, true, data) sends an argument array of Integer 3, Boolean
		// true and the data array under this method's hash.
		ref.invoke(this, $method_transferBuffer_16, new Object[] { new Integer(index), new Boolean(flag), buffer }, 727434187638258116L);
		
	    } else {
		RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
		
		try {
		    ObjectOutput out = call.getOutputStream();
		    
		    out.writeInt(index);
		    out.writeBoolean(flag);
		    out.writeObject(buffer);
		    
		} catch (IOException ex) {
		    throw new MarshalException("error marshalling arguments", ex);
		    
		}
		
		ref.invoke(call);
		
		// As in the other void methods, done follows invoke directly, since there is no return
		// value to read.
		ref.done(call);
		
	    }
	    
	} catch (RuntimeException ex) {
	    throw ex;
	    
	} catch (RemoteException ex) {
	    throw ex;
	    
	} catch (DeviceException ex) {
	    throw ex;
	    
	} catch (Exception ex) {
	    throw new UnexpectedException("undeclared checked exception", ex);
	    
	}
	
    }
    
}
