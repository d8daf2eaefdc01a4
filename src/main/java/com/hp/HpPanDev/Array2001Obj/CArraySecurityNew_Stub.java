/*
 * Client-side proxy for a remote ArraySecurityNew object: each interface method forwards its call,
 * and its int argument if any, over Java RMI through the inherited RemoteRef and returns the
 * unmarshalled result. A static initializer picks one of two call protocols once, for all
 * instances. If RemoteRef offers invoke(Remote, Method, Object[], long), calls go through it with
 * a reflected Method and a per-method hash. Otherwise each call opens a RemoteCall by its position
 * in the operations table plus the interface hash, writes the arguments, invokes, reads the return
 * value and calls done. Both paths pass runtime, remote and DeviceException failures through
 * unchanged and wrap any other checked exception in UnexpectedException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;

/**
 * Holds no state of its own beyond the inherited ref; every field below is static, so one protocol
 * choice and one set of Method objects serve every instance.
 */
public final class CArraySecurityNew_Stub extends java.rmi.server.RemoteStub implements ArraySecurityNew, Remote {
    /**
     * Operation table for the older protocol. The index each method passes to newCall is its
     * position here, from 0 for clearAll to 12 for setWrite. The remote side dispatches by that
     * index, so entries must keep this order.
     */
    private static final Operation[] operations = {
	new Operation("void clearAll()"),
	new Operation("boolean getConfig()"),
	new Operation("int getHowManyUsed()"),
	new Operation("com.hp.HpPanDev.Array2001Obj.ArraySecurity getNextArraySecurity()"),
	new Operation("java.lang.String getWWN()"),
	new Operation("boolean getWrite(int)"),
	new Operation("boolean isUsed(int)"),
	new Operation("void resetIterator()"),
	new Operation("void setConfig()"),
	new Operation("void setDelete(int)"),
	new Operation("void setNotUsed(int)"),
	new Operation("void setUsed(int)"),
	new Operation("void setWrite(int)")
    };
    
    /**
     * Sent with every older-protocol call so the remote side can check that the stub matches its
     * interface.
     */
    private static final long interfaceHash = 7892257706064700802L;
    
    /**
     * Fixes the version of the serialized form, since the stub is serializable through RemoteStub.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * True only when the static block found both the four-argument RemoteRef.invoke and every
     * interface method. Otherwise it ends false, and every call takes the operation-table path.
     */
    private static boolean useNewInvoke;
    /**
     * Reflected interface methods for the newer protocol, filled in by the static block and read
     * only when useNewInvoke is true.
     */
    private static java.lang.reflect.Method $method_clearAll_0;
    private static java.lang.reflect.Method $method_getConfig_1;
    private static java.lang.reflect.Method $method_getHowManyUsed_2;
    private static java.lang.reflect.Method $method_getNextArraySecurity_3;
    private static java.lang.reflect.Method $method_getWWN_4;
    private static java.lang.reflect.Method $method_getWrite_5;
    private static java.lang.reflect.Method $method_isUsed_6;
    private static java.lang.reflect.Method $method_resetIterator_7;
    private static java.lang.reflect.Method $method_setConfig_8;
    private static java.lang.reflect.Method $method_setDelete_9;
    private static java.lang.reflect.Method $method_setNotUsed_10;
    private static java.lang.reflect.Method $method_setUsed_11;
    private static java.lang.reflect.Method $method_setWrite_12;
    
    static {
	// A NoSuchMethodException anywhere below switches the whole stub to the older protocol. It may
	// come from RemoteRef or from ArraySecurityNew lacking a listed method. Method fields set
	// before the failure are then ignored.
	try {
	    // The 1.2 stub protocol is used only if RemoteRef has invoke(Remote, Method, Object[], long)
	    Class remoteRefClass = (CArraySecurityNew_Stub.remoteRefClass != null) ? CArraySecurityNew_Stub.remoteRefClass : (CArraySecurityNew_Stub.remoteRefClass = loadClass("java.rmi.server.RemoteRef"));
	    // Parameter types of invoke(Remote, Method, Object[], long). The object array is loaded by
	    // its binary class name and the long by its primitive class. Each class lookup is cached
	    // in a static field for reuse.
	    Class[] cl = new Class[] {(CArraySecurityNew_Stub.remoteClass != null) ? CArraySecurityNew_Stub.remoteClass : (CArraySecurityNew_Stub.remoteClass = loadClass("java.rmi.Remote")), (CArraySecurityNew_Stub.methodClass != null) ? CArraySecurityNew_Stub.methodClass : (CArraySecurityNew_Stub.methodClass = loadClass("java.lang.reflect.Method")), (CArraySecurityNew_Stub.objectArrayClass != null) ? CArraySecurityNew_Stub.objectArrayClass : (CArraySecurityNew_Stub.objectArrayClass = loadClass("[Ljava.lang.Object;")), Long.TYPE };
	    // Only probes for the method. The returned Method is discarded, because the calls below go
	    // through ref directly.
	    remoteRefClass.getMethod("invoke",cl);
	    // Set before the interface lookups, so a later failed lookup has to reset it in the catch.
	    useNewInvoke = true;
	    // The repeated null checks before each lookup just reuse the interface class cached on the
	    // first pass.
	    Class arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    $method_clearAll_0 = arraySecurityNewClass.getMethod("clearAll");
	    arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    $method_getConfig_1 = arraySecurityNewClass.getMethod("getConfig");
	    arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    $method_getHowManyUsed_2 = arraySecurityNewClass.getMethod("getHowManyUsed");
	    arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    $method_getNextArraySecurity_3 = arraySecurityNewClass.getMethod("getNextArraySecurity");
	    arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    $method_getWWN_4 = arraySecurityNewClass.getMethod("getWWN");
	    arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    // Methods taking an int are looked up with Integer.TYPE, which matches the primitive
	    // parameter; Integer.class would not match.
	    $method_getWrite_5 = arraySecurityNewClass.getMethod("getWrite", new Class[] {Integer.TYPE});
	    arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    $method_isUsed_6 = arraySecurityNewClass.getMethod("isUsed", new Class[] {Integer.TYPE});
	    arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    $method_resetIterator_7 = arraySecurityNewClass.getMethod("resetIterator");
	    arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    $method_setConfig_8 = arraySecurityNewClass.getMethod("setConfig");
	    arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    $method_setDelete_9 = arraySecurityNewClass.getMethod("setDelete", new Class[] {Integer.TYPE});
	    arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    $method_setNotUsed_10 = arraySecurityNewClass.getMethod("setNotUsed", new Class[] {Integer.TYPE});
	    arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    $method_setUsed_11 = arraySecurityNewClass.getMethod("setUsed", new Class[] {Integer.TYPE});
	    arraySecurityNewClass = (CArraySecurityNew_Stub.arraySecurityNewClass != null) ? CArraySecurityNew_Stub.arraySecurityNewClass : (CArraySecurityNew_Stub.arraySecurityNewClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurityNew"));
	    $method_setWrite_12 = arraySecurityNewClass.getMethod("setWrite", new Class[] {Integer.TYPE});
	} catch (NoSuchMethodException e) {
	    // Needed because useNewInvoke may already be true from the RemoteRef probe when an
	    // interface method lookup fails.
	    useNewInvoke = false;
	}
    }
    
    /**
     * Lazily filled class caches used by the static block. They have no initializers, so the
     * values stored by the earlier static block survive. Adding "= null" here would run after that
     * block and wipe them.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class arraySecurityNewClass;
    
    /** Constructors */
    public CArraySecurityNew_Stub() {
	
    }
    
    /**
     * Binds the stub to the given remote reference, which every method below uses as ref.
     */
    public CArraySecurityNew_Stub(RemoteRef ref) {
	
	super(ref);
	
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError. Being an Error, it escapes the static
     * block's NoSuchMethodException catch and makes class initialization fail instead of falling
     * back.
     */
    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    public void clearAll() throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		// With the newer protocol, a null argument array means no parameters, and the long is the
		// method hash the remote side uses to find clearAll.
		ref.invoke(this, $method_clearAll_0, null, 3329541877500345995L);
		return;
	    }
	    // With no arguments to write and no result to read, the older path just opens call 0,
	    // invokes it and releases it.
	    RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    // Catch order matters. MarshalException and UnmarshalException raised inside are
	    // RemoteExceptions and pass through unchanged. Only checked exceptions outside the
	    // declared ones reach this catch.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public boolean getConfig() throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		// The result comes back boxed. If it is not a Boolean, the cast throws ClassCastException,
		// which passes through as a RuntimeException.
		Object $result = ref.invoke(this, $method_getConfig_1, null, -6415523276368010917L);
		return ((Boolean) $result).booleanValue();
	    }
	    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	    ref.invoke(call);
	    boolean $result;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// Reads the primitive in the form the remote side wrote it; an I/O failure becomes
		// UnmarshalException.
		$result = in.readBoolean();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		// done runs in finally so the call is released even when reading the result fails.
		ref.done(call);
	    }
	    return $result;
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
    
    public int getHowManyUsed() throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		// The int result arrives boxed as an Integer and is unboxed here.
		Object $result = ref.invoke(this, $method_getHowManyUsed_2, null, 5733196661992625638L);
		return ((Integer) $result).intValue();
	    }
	    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	    ref.invoke(call);
	    int $result;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// Same read-then-release order as getConfig, but reading a four-byte int.
		$result = in.readInt();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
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
    
    public ArraySecurity getNextArraySecurity() throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		// The returned object is cast to ArraySecurity, so a wrong type from the remote side
		// surfaces as ClassCastException.
		Object $result = ref.invoke(this, $method_getNextArraySecurity_3, null, 7171575112460163044L);
		return (ArraySecurity) $result;
	    }
	    RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	    ref.invoke(call);
	    ArraySecurity $result;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// readObject can also fail when the class of the returned object cannot be loaded locally.
		// That ClassNotFoundException is wrapped in UnmarshalException, like an I/O error.
		$result = (ArraySecurity) in.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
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
    
    public String getWWN() throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		// The plain cast lets a null string come back as null.
		Object $result = ref.invoke(this, $method_getWWN_4, null, 874604163937031608L);
		return (String) $result;
	    }
	    RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	    ref.invoke(call);
	    String $result;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// Strings travel as serialized objects, so this path has the same two failure cases as
		// getNextArraySecurity.
		$result = (String) in.readObject();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } catch (ClassNotFoundException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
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
    
    public boolean getWrite(int $param_int_1) throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		// The int argument is boxed into a one-element argument array for the reflective invoke.
		Object $result = ref.invoke(this, $method_getWrite_5, new Object[] {new Integer($param_int_1)}, -4135397355687181391L);
		return ((Boolean) $result).booleanValue();
	    }
	    RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		// Arguments must be written before ref.invoke sends the call. An I/O failure here becomes
		// MarshalException, and the call is never invoked.
		out.writeInt($param_int_1);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean $result;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$result = in.readBoolean();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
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
    
    public boolean isUsed(int $param_int_1) throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		// Same shape as getWrite, differing only in Method and hash.
		Object $result = ref.invoke(this, $method_isUsed_6, new Object[] {new Integer($param_int_1)}, -4281494524083725985L);
		return ((Boolean) $result).booleanValue();
	    }
	    // Index 6 selects "boolean isUsed(int)" in the operations table.
	    RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    boolean $result;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$result = in.readBoolean();
	    } catch (java.io.IOException e) {
		throw new UnmarshalException("error unmarshalling return", e);
	    } finally {
		ref.done(call);
	    }
	    return $result;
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
    
    public void resetIterator() throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		// Carries no arguments and returns nothing, like clearAll.
		ref.invoke(this, $method_resetIterator_7, null, -3338210729918825354L);
		return;
	    }
	    // Index 7 selects "void resetIterator()"; nothing is written or read.
	    RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
	    ref.invoke(call);
	    ref.done(call);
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
    
    public void setConfig() throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_setConfig_8, null, -1024929521506772782L);
		return;
	    }
	    // Index 8 selects "void setConfig()"; as with the other void calls, done follows invoke
	    // directly.
	    RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
	    ref.invoke(call);
	    ref.done(call);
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
    
    public void setDelete(int $param_int_1) throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		// Void call with one int argument; the reflective invoke's result is ignored.
		ref.invoke(this, $method_setDelete_9, new Object[] {new Integer($param_int_1)}, 3483305524584457262L);
		return;
	    }
	    RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		// Writes the argument, then invoke and done follow with no result to read.
		out.writeInt($param_int_1);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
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
    
    public void setNotUsed(int $param_int_1) throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_setNotUsed_10, new Object[] {new Integer($param_int_1)}, -7738713741674030251L);
		return;
	    }
	    // Index 10 selects "void setNotUsed(int)"; the argument is written before the call is
	    // sent.
	    RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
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
    
    public void setUsed(int $param_int_1) throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_setUsed_11, new Object[] {new Integer($param_int_1)}, -340709993459994544L);
		return;
	    }
	    // Index 11 selects "void setUsed(int)".
	    RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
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
    
    public void setWrite(int $param_int_1) throws DeviceException, RemoteException{
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_setWrite_12, new Object[] {new Integer($param_int_1)}, -7905423635646069210L);
		return;
	    }
	    // Index 12 selects "void setWrite(int)", the last entry in the table.
	    RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeInt($param_int_1);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    ref.done(call);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    // As in every method, only checked exceptions outside DeviceException and RemoteException
	    // reach this wrapper.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
