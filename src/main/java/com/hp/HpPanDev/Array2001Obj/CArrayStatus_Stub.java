/*
 * Client-side Java RMI stub for the ArrayStatus remote interface: each method forwards one call
 * through the inherited RemoteRef to a server object and converts the reply into the declared
 * return type. Class initialization checks whether RemoteRef offers the reflective four-argument
 * invoke; if it does, useNewInvoke is set and a Method is looked up for each interface operation.
 * Each call then passes that Method plus a per-method hash. Otherwise calls use the stream
 * protocol: newCall with an index into operations and the interface hash, write any argument,
 * invoke, read the result, then done. RuntimeException, RemoteException and DeviceException pass
 * through unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Holds no state of its own beyond the inherited ref, so one instance can serve many calls; every
 * method follows the same two-path pattern and differs only in operation index, hash, argument and
 * result type.
 */
public final class CArrayStatus_Stub extends RemoteStub implements ArrayStatus, Remote {
    /**
     * Fixed serialization id, because stubs are serialized when they are passed between virtual
     * machines; changing it makes streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Written only by the static initializer, and it starts as false. Every method reads it to
     * pick the reflective path or the stream path, so the choice is made once per class load.
     */
    private static boolean useNewInvoke;
    /**
     * The position of each entry is the operation number passed to newCall (0 for
     * getCapabilityLevel up to 11 for getWarning); reordering entries without changing those
     * indices would make the server run a different method.
     */
    private static final Operation[] operations = new Operation[]{
	new Operation("int getCapabilityLevel()"),
	new Operation("long getConfigurationCode()"),
	new Operation("long getCurrCtrlrTix()"),
	new Operation("int getLastEventLogEntry()"),
	new Operation("long getLastEventLogEntryPage2()"),
	new Operation("long getLastEventLogEntryPage5()"),
	new Operation("java.lang.String getLocalCntrlProductRev()"),
	new Operation("boolean getOverCommitted()"),
	new Operation("int getRedundancyLevel()"),
	new Operation("java.lang.String getRemoteCntrlProductRev()"),
	new Operation("int getSubsysState()"),
	new Operation("boolean getWarning(int)")
    };
    
    /**
     * Sent with every stream-protocol call so the receiving side can check that both ends were
     * built from the same interface; it is not used on the reflective path.
     */
    private static final long interfaceHash = -811542408268525616L;

    
    /**
     * Leaves ref unset, and every method dereferences ref, so calls on such an instance fail with
     * a NullPointerException until a reference is supplied, for example when RemoteObject
     * deserialization restores it.
     */
    public CArrayStatus_Stub() {
    }
    
    
    /**
     * All traffic for this stub goes through the given reference.
     */
    public CArrayStatus_Stub(RemoteRef ref) {
	super(ref);
    }
    
    public int getCapabilityLevel() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		// No arguments, so null is passed; the long identifies this method to the server. The
		// boxed Integer reply is unboxed on the next line.
		Object $result = ref.invoke(this, $method_getCapabilityLevel_0, null, -1398178728042370552L);
		return ((Integer) $result).intValue();
	    } else {
		// Operation number 0 must match the position of "int getCapabilityLevel()" in operations.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    
		// Sends the request and waits for the reply; an exception thrown on the server surfaces
		// from this call.
		ref.invoke(call);
	    
		try {
		    // The read must match the type the server wrote, here a four-byte int; a short or
		    // broken stream raises IOException, which becomes UnmarshalException.
		    return call.getInputStream().readInt();
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ioexception);
		} finally {
		    // Runs whether the read succeeds or fails, so the reference can clean up or reuse the
		    // connection; skipping it would leave the call open.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    // Needed because the reflective invoke is declared to throw Exception; any checked
	    // exception not caught above is wrapped so the method's throws clause still holds.
	    throw new UnexpectedException("undeclared checked exception", e);
	} 
    }
    
    public long getConfigurationCode() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		// The reply comes back as a boxed Long and is unboxed to the primitive result.
		Object $result = ref.invoke(this, $method_getConfigurationCode_1, null, -3583987248073134112L);
		return ((Long) $result).longValue();
	    } else {
		// Operation number 1 corresponds to "long getConfigurationCode()".
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		
		ref.invoke(call);
		
		try {
		    // Reads eight bytes; the server must have written a long.
		    return call.getInputStream().readLong();
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ioexception);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	} 
    }
    
    public long getCurrCtrlrTix() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getCurrCtrlrTix_2, null, 8533502207237258582L);
		return ((Long) $result).longValue();
	    } else {
		// Operation number 2 corresponds to "long getCurrCtrlrTix()".
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    
		ref.invoke(call);
	    
		try {
		    return call.getInputStream().readLong();
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ioexception);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	} 
    }
    
    public int getLastEventLogEntry() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getLastEventLogEntry_3, null, 6971925492726153542L);
		return ((Integer) $result).intValue();
	    } else {
		// Operation number 3; the result is an int, unlike the long returned by the page variants
		// below.
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    
		ref.invoke(call);
	    
		try {
		    return call.getInputStream().readInt();
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ioexception);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	} 
    }
    
    public long getLastEventLogEntryPage2() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getLastEventLogEntryPage2_4, null, -8293953782614143658L);
		return ((Long) $result).longValue();
	    } else {
		// Operation number 4, read back as a long.
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		
		ref.invoke(call);
		
		try {
		    return call.getInputStream().readLong();
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ioexception);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	} 
    }
    
    public long getLastEventLogEntryPage5() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getLastEventLogEntryPage5_5, null, 7270918299781115376L);
		return ((Long) $result).longValue();
	    } else {
		// Operation number 5, read back as a long.
		RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    
		ref.invoke(call);
	    
		try {
		    return call.getInputStream().readLong();
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ioexception);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	} 
    }
    
    public String getLocalCntrlProductRev() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		// A null reply is returned as null, because the cast accepts it.
		Object $result = ref.invoke(this, $method_getLocalCntrlProductRev_6, null, 4064399606115872857L);
		return (java.lang.String) $result;
	    } else {
		// Operation number 6 corresponds to "java.lang.String getLocalCntrlProductRev()".
		RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	    
		ref.invoke(call);
	    
		try {
		    // Object replies go through readObject, which can also throw ClassNotFoundException,
		    // hence the extra catch below; a reply that is not a String fails the cast with
		    // ClassCastException, which is rethrown as a RuntimeException.
		    java.lang.String result = (java.lang.String) call.getInputStream().readObject();
		    return result;
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ioexception);
		} catch (java.lang.ClassNotFoundException classnotfoundexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", classnotfoundexception);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	} 
    }
    
    public boolean getOverCommitted() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		// The reply is a boxed Boolean and is unboxed here.
		Object $result = ref.invoke(this, $method_getOverCommitted_7, null, 7671257038389281620L);
		return ((Boolean) $result).booleanValue();
	    } else {
		// Operation number 7 corresponds to "boolean getOverCommitted()".
		RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
	    
		ref.invoke(call);
	    
		try {
		    return call.getInputStream().readBoolean();
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ioexception);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	} 
    }
    
    public int getRedundancyLevel() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getRedundancyLevel_8, null, -8766933331557772506L);
		return ((Integer) $result).intValue();
	    } else {
		// Operation number 8 corresponds to "int getRedundancyLevel()".
		RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
		
		ref.invoke(call);
		
		try {
		    return call.getInputStream().readInt();
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ioexception);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	} 
    }
    
    public String getRemoteCntrlProductRev() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getRemoteCntrlProductRev_9, null, 3200924581951935860L);
		return (java.lang.String) $result;
	    } else {
		// Operation number 9; it is unmarshalled the same way as the local revision string.
		RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
	    
		ref.invoke(call);
	    
		try {
		    java.lang.String result = (java.lang.String) call.getInputStream().readObject();
		    return result;
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ioexception);
		} catch (java.lang.ClassNotFoundException classnotfoundexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", classnotfoundexception);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	} 
    }
    
    public int getSubsysState() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getSubsysState_10, null, -4382503619743573583L);
		return ((Integer) $result).intValue();
	    } else {
		// Operation number 10 corresponds to "int getSubsysState()".
		RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
		
		ref.invoke(call);
		
		try {
		    return call.getInputStream().readInt();
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ioexception);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	} 
    }
    
    public boolean getWarning(int warningCode) throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		// The single int argument is boxed into a one-element array whose order matches the
		// parameter list of the looked-up Method.
		Object $result = ref.invoke(this, $method_getWarning_11, new Object[] {new Integer(warningCode)}, 8654678532044859246L);
		return ((Boolean) $result).booleanValue();
	    } else {
		// Operation number 11 corresponds to "boolean getWarning(int)", the only operation that
		// takes an argument.
		RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
		
		// The argument must be written to the call's output stream before ref.invoke sends the
		// call; a write failure becomes MarshalException, while read failures become
		// UnmarshalException.
		try {
		    (call.getOutputStream()).writeInt(warningCode);
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.MarshalException("error marshalling arguments", ioexception);
		}
		
		ref.invoke(call);
		
		try {
		    // The server must write a single boolean in reply.
		    return call.getInputStream().readBoolean();
		} catch (java.io.IOException ioexception) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ioexception);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	} 
    }
    
    
    /**
     * Class objects are cached lazily: each is loaded on first use in the static initializer and
     * reused when the same class is needed again, as arrayStatusClass is for all twelve lookups.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class arrayStatusClass;
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError. Because that is an Error, a missing
     * class makes class initialization fail instead of being absorbed by the NoSuchMethodException
     * handler.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    /**
     * These twelve fields are set only when the probe succeeds and are read only on the
     * useNewInvoke path, so they can stay null when the stream protocol is used.
     */
    private static Method $method_getCapabilityLevel_0;
    private static Method $method_getConfigurationCode_1;
    private static Method $method_getCurrCtrlrTix_2;
    private static Method $method_getLastEventLogEntry_3;
    private static Method $method_getLastEventLogEntryPage2_4;
    private static Method $method_getLastEventLogEntryPage5_5;
    private static Method $method_getLocalCntrlProductRev_6;
    private static Method $method_getOverCommitted_7;
    private static Method $method_getRedundancyLevel_8;
    private static Method $method_getRemoteCntrlProductRev_9;
    private static Method $method_getSubsysState_10;
    private static Method $method_getWarning_11;
    
    // Use reflective RemoteRef.invoke when the runtime provides it, otherwise fall back to the stream protocol
    static {
	// Looks up invoke(Remote, Method, Object[], long) on RemoteRef; if it is absent, getMethod
	// throws NoSuchMethodException and the catch keeps the stream path.
	try {
	    (remoteRefClass != null ? remoteRefClass : (remoteRefClass = classForName("java.rmi.server.RemoteRef"))).getMethod("invoke", new java.lang.Class[] {
		remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")),
		methodClass != null ? methodClass : (methodClass = classForName("java.lang.reflect.Method")),
		objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")),
		java.lang.Long.TYPE
	    });
	    // Set before the interface lookups. If any of the lookups below throws
	    // NoSuchMethodException, the catch resets the flag, so a mismatch between ArrayStatus and
	    // this stub also falls back to the stream protocol.
	    useNewInvoke = true;
	    // Each lookup uses the method name and parameter types; they must agree with the signature
	    // strings in operations and with the hash passed in the matching method.
	    $method_getCapabilityLevel_0 = (arrayStatusClass != null ? arrayStatusClass : (arrayStatusClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayStatus"))).getMethod("getCapabilityLevel", new java.lang.Class[] {
	    });
	    $method_getConfigurationCode_1 = (arrayStatusClass != null ? arrayStatusClass : (arrayStatusClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayStatus"))).getMethod("getConfigurationCode", new java.lang.Class[] {
	    });
	    $method_getCurrCtrlrTix_2 = (arrayStatusClass != null ? arrayStatusClass : (arrayStatusClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayStatus"))).getMethod("getCurrCtrlrTix", new java.lang.Class[] {
	    });
	    $method_getLastEventLogEntry_3 = (arrayStatusClass != null ? arrayStatusClass : (arrayStatusClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayStatus"))).getMethod("getLastEventLogEntry", new java.lang.Class[] {
	    });
	    $method_getLastEventLogEntryPage2_4 = (arrayStatusClass != null ? arrayStatusClass : (arrayStatusClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayStatus"))).getMethod("getLastEventLogEntryPage2", new java.lang.Class[] {
	    });
	    $method_getLastEventLogEntryPage5_5 = (arrayStatusClass != null ? arrayStatusClass : (arrayStatusClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayStatus"))).getMethod("getLastEventLogEntryPage5", new java.lang.Class[] {
	    });
	    $method_getLocalCntrlProductRev_6 = (arrayStatusClass != null ? arrayStatusClass : (arrayStatusClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayStatus"))).getMethod("getLocalCntrlProductRev", new java.lang.Class[] {
	    });
	    $method_getOverCommitted_7 = (arrayStatusClass != null ? arrayStatusClass : (arrayStatusClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayStatus"))).getMethod("getOverCommitted", new java.lang.Class[] {
	    });
	    $method_getRedundancyLevel_8 = (arrayStatusClass != null ? arrayStatusClass : (arrayStatusClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayStatus"))).getMethod("getRedundancyLevel", new java.lang.Class[] {
	    });
	    $method_getRemoteCntrlProductRev_9 = (arrayStatusClass != null ? arrayStatusClass : (arrayStatusClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayStatus"))).getMethod("getRemoteCntrlProductRev", new java.lang.Class[] {
	    });
	    $method_getSubsysState_10 = (arrayStatusClass != null ? arrayStatusClass : (arrayStatusClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayStatus"))).getMethod("getSubsysState", new java.lang.Class[] {
	    });
	    // The only lookup with a parameter type, matching the int argument boxed in getWarning.
	    $method_getWarning_11 = (arrayStatusClass != null ? arrayStatusClass : (arrayStatusClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayStatus"))).getMethod("getWarning", new java.lang.Class[] {
		int.class
	    });
	} catch (NoSuchMethodException e) {
	    // Also reached when the probe succeeded but an interface method lookup failed, so some
	    // Method fields may be set while they go unused.
	    useNewInvoke = false;
	}
    }
}
