/*
 * Client-side RMI proxy for a remote disk object: each of its 25 no-argument methods forwards the
 * call through the inherited RemoteRef and turns the reply into the declared return type. A static
 * initializer runs when the class loads and chooses one of two calling conventions for every
 * method. The first is a reflective RemoteRef.invoke that takes a Method and a per-method long.
 * The second is an older newCall/invoke/done sequence that indexes into the operations table and
 * reads the result from the call's input stream. The flag, cached Method objects and cached Class
 * objects are set in that initializer and only read by the methods. Every method maps failures the
 * same way: runtime, remote and device exceptions pass through, and other checked exceptions are
 * wrapped.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * As a RemoteStub it inherits the protected ref field that every method below sends its call
 * through. It also inherits RemoteObject's equals and hashCode, which compare stubs by that remote
 * reference.
 */
public final class CArrayDiskMech_Stub
    extends RemoteStub
    implements ArrayDiskMech, ArrayComponent, Remote
{
    /**
     * Operation table for the older calling convention. The position of each entry is the
     * operation number passed to newCall, so getAddress uses 0, getSlot uses 16 (the
     * ArrayFruLocation getSlot() entry) and isIdentifySupported uses 24. Reordering or inserting
     * entries would make methods ask for a different remote operation unless every index passed to
     * newCall changes with it.
     */
    private static final Operation[] operations = {
        new Operation("int getAddress()"),
        new Operation("long getBlockSize()"),
        new Operation("long getCapacity()"),
        new Operation("boolean getContainsMetaData()"),
        new Operation("boolean getContainsUserData()"),
        new Operation("boolean getContainsUserOrMetaData()"),
        new Operation("int getEnclID()"),
        new Operation("int getHardAddr()"),
        new Operation("java.lang.String getIdentification()"),
        new Operation("int getInitialState()"),
        new Operation("int getLogSlot()"),
        new Operation("int getLoopID()"),
        new Operation("int getLoopPair()"),
        new Operation("java.lang.String getProdRev()"),
        new Operation("java.lang.String getProductId()"),
        new Operation("int getRedundancyGroup()"),
        new Operation("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation getSlot()"),
        new Operation("int getState()"),
        new Operation("int getStatus()"),
        new Operation("int getType()"),
        new Operation("java.lang.String getVendor()"),
        new Operation("java.lang.String getVolumeSetSerialNumber()"),
        new Operation("java.lang.String getWWN()"),
        new Operation("boolean isIdentifyActive()"),
        new Operation("boolean isIdentifySupported()")
    };
    
    /**
     * Interface hash for the older convention. Every newCall below passes a literal with this same
     * value rather than the field, so changing one without the others would send mismatched
     * hashes.
     */
    private static final long interfaceHash = 4552625554661261394L;
    
    /**
     * Fixed serialization version, so serialized forms of this stub stay compatible between builds
     * that keep this value.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Set once by the static initializer. It is true only when the four-argument RemoteRef.invoke
     * exists and every Method lookup below succeeds. When it is false, each method takes the
     * newCall path and never reads the Method fields.
     */
    private static boolean useNewInvoke;
    /**
     * Method handles for the reflective path, resolved once at class load. The numeric suffix
     * equals the operations index the same method uses on the older path, for example _16 for
     * getSlot.
     */
    private static java.lang.reflect.Method $method_getAddress_0;
    private static java.lang.reflect.Method $method_getBlockSize_1;
    private static java.lang.reflect.Method $method_getCapacity_2;
    private static java.lang.reflect.Method $method_getContainsMetaData_3;
    private static java.lang.reflect.Method $method_getContainsUserData_4;
    private static java.lang.reflect.Method $method_getContainsUserOrMetaData_5;
    private static java.lang.reflect.Method $method_getEnclID_6;
    private static java.lang.reflect.Method $method_getHardAddr_7;
    private static java.lang.reflect.Method $method_getIdentification_8;
    private static java.lang.reflect.Method $method_getInitialState_9;
    private static java.lang.reflect.Method $method_getLogSlot_10;
    private static java.lang.reflect.Method $method_getLoopID_11;
    private static java.lang.reflect.Method $method_getLoopPair_12;
    private static java.lang.reflect.Method $method_getProdRev_13;
    private static java.lang.reflect.Method $method_getProductId_14;
    private static java.lang.reflect.Method $method_getRedundancyGroup_15;
    private static java.lang.reflect.Method $method_getSlot_16;
    private static java.lang.reflect.Method $method_getState_17;
    private static java.lang.reflect.Method $method_getStatus_18;
    private static java.lang.reflect.Method $method_getType_19;
    private static java.lang.reflect.Method $method_getVendor_20;
    private static java.lang.reflect.Method $method_getVolumeSetSerialNumber_21;
    private static java.lang.reflect.Method $method_getWWN_22;
    private static java.lang.reflect.Method $method_isIdentifyActive_23;
    private static java.lang.reflect.Method $method_isIdentifySupported_24;
    /**
     * Class objects cached on first use inside the static initializer, so Class.forName runs at
     * most once per name there. Each stays null until its first lookup.
     */
    static Class class$java$rmi$server$RemoteRef;
    static Class class$java$rmi$Remote;
    static Class class$java$lang$reflect$Method;
    static Class class$$Ljava$lang$Object$$;
    static Class class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech;
    static Class class$com$hp$HpPanDev$Array2001Obj$ArrayComponent;
    
    static {
	// Any NoSuchMethodException in this block lands in the one catch below, whether it comes from
	// the invoke probe or from a later interface-method lookup.
	try {
	    // Probe for the RemoteRef.invoke(Remote, Method, Object[], long) form
	    (class$java$rmi$server$RemoteRef != null
	     ? class$java$rmi$server$RemoteRef
	     : (class$java$rmi$server$RemoteRef
		= class$("java.rmi.server.RemoteRef"))).getMethod
		      ("invoke",
		       new Class[] { (class$java$rmi$Remote != null
				      ? class$java$rmi$Remote
				      : (class$java$rmi$Remote
					 = class$("java.rmi.Remote"))),
				     (class$java$lang$reflect$Method != null
				      ? class$java$lang$reflect$Method
				      : (class$java$lang$reflect$Method
					 = class$("java.lang.reflect.Method"))),
				     (class$$Ljava$lang$Object$$ != null
				      ? class$$Ljava$lang$Object$$
				      : (class$$Ljava$lang$Object$$
					 = class$("[Ljava.lang.Object;"))),
				     long.class });
	    // Set before the method lookups. If any later lookup fails, the catch resets it, so true
	    // remains only when all 25 lookups succeed.
	    useNewInvoke = true;
	    // Lookups use an empty parameter list because every remote method here takes no arguments.
	    // For the same reason, null is later passed as the argument array to ref.invoke.
	    $method_getAddress_0
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getAddress", new Class[0]);
	    $method_getBlockSize_1
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getBlockSize", new Class[0]);
	    $method_getCapacity_2
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getCapacity", new Class[0]);
	    $method_getContainsMetaData_3
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getContainsMetaData", new Class[0]);
	    $method_getContainsUserData_4
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getContainsUserData", new Class[0]);
	    $method_getContainsUserOrMetaData_5
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getContainsUserOrMetaData", new Class[0]);
	    $method_getEnclID_6
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getEnclID", new Class[0]);
	    $method_getHardAddr_7
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getHardAddr", new Class[0]);
	    // getIdentification is resolved on ArrayComponent, as are getSlot, getStatus, getType,
	    // isIdentifyActive and isIdentifySupported. The other methods are resolved on
	    // ArrayDiskMech.
	    $method_getIdentification_8
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayComponent")))
		   .getMethod("getIdentification", new Class[0]);
	    $method_getInitialState_9
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getInitialState", new Class[0]);
	    $method_getLogSlot_10
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getLogSlot", new Class[0]);
	    $method_getLoopID_11
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getLoopID", new Class[0]);
	    $method_getLoopPair_12
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getLoopPair", new Class[0]);
	    $method_getProdRev_13
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getProdRev", new Class[0]);
	    $method_getProductId_14
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getProductId", new Class[0]);
	    $method_getRedundancyGroup_15
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getRedundancyGroup", new Class[0]);
	    // Resolved on ArrayComponent; this is the only method whose result is a type from this
	    // package rather than a primitive or String.
	    $method_getSlot_16
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayComponent")))
		   .getMethod("getSlot", new Class[0]);
	    $method_getState_17
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getState", new Class[0]);
	    $method_getStatus_18
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayComponent")))
		   .getMethod("getStatus", new Class[0]);
	    $method_getType_19
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayComponent")))
		   .getMethod("getType", new Class[0]);
	    $method_getVendor_20
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getVendor", new Class[0]);
	    $method_getVolumeSetSerialNumber_21
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getVolumeSetSerialNumber", new Class[0]);
	    $method_getWWN_22
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayDiskMech
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech")))
		   .getMethod("getWWN", new Class[0]);
	    $method_isIdentifyActive_23
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayComponent")))
		   .getMethod("isIdentifyActive", new Class[0]);
	    // Last lookup. Only after this succeeds has every Method field needed by the reflective
	    // path been assigned.
	    $method_isIdentifySupported_24
	     = ((class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		 != null)
		? class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		: (class$com$hp$HpPanDev$Array2001Obj$ArrayComponent
		   = class$("com.hp.HpPanDev.Array2001Obj.ArrayComponent")))
		   .getMethod("isIdentifySupported", new Class[0]);
	} catch (NoSuchMethodException e) {
	    // Every call now goes through newCall/invoke/done. Method fields assigned before the
	    // failing lookup stay set, but nothing reads them while this flag is false.
	    useNewInvoke = false;
	}
    }
    
    /**
     * Leaves ref for RemoteObject deserialization to restore; without a ref the methods below have
     * nothing to call through.
     */
    public CArrayDiskMech_Stub() {
	super();
    }
    
    /**
     * Binds the stub to the given remote reference, which every method uses as its only route to
     * the remote object.
     */
    public CArrayDiskMech_Stub(RemoteRef ref) {
	super(ref);
    }

    /**
     * Resolves a class by name for the cached Class fields. It turns the checked
     * ClassNotFoundException into NoClassDefFoundError with the same message, because a static
     * initializer cannot let a checked exception escape. A missing class therefore makes class
     * initialization fail instead of falling back to the older path.
     */
    static Class class$(String class_name) {
	try {
	    return Class.forName(class_name);
	} catch (ClassNotFoundException cnfe) {
	    throw new NoClassDefFoundError((cnfe
					    .getMessage()));
	}
    }

    /**
     * Returns the remote object's int address. The reflective path and the older operation 0 both
     * lead to the same remote method.
     */
    public int getAddress() throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		// The reflective call passes null arguments and this method's long identifier. The runtime
		// returns the int result boxed as an Integer.
		Object object = ref.invoke(this, $method_getAddress_0, null,
					   -1855369244428560908L);
		// A null or non-Integer reply makes this unboxing throw a runtime exception, which the
		// RuntimeException catch passes through unchanged.
		return ((Integer) object).intValue();
	    }
	    // newCall opens a call for operation 0 with the interface hash. invoke then sends it and
	    // waits for the reply, and the result is read from the call's input stream afterwards.
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 0, 4552625554661261394L);
	    // Nothing is written to an output stream before invoking, since getAddress has no
	    // arguments to marshal.
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		// The reply carries a raw int, so it is read with readInt. The reader must match the
		// declared primitive return type or the stream is misread.
		int i = objectinput.readInt();
		return i;
	    } catch (IOException ioe) {
		// Stream errors while reading the reply become UnmarshalException. That is a
		// RemoteException, so it leaves through the RemoteException catch unchanged.
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		// done releases the call whether reading succeeded or failed. It is reached only after
		// invoke(remoteCall) has returned.
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    // Catch order matters: runtime, remote and device exceptions are matched before the
	    // general Exception clause, so they keep their own types.
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    // Only checked exceptions this method does not declare reach here. They are wrapped in
	    // UnexpectedException, which is itself a RemoteException, keeping the throws clause
	    // accurate.
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Block size as a long. The pattern is the same as getAddress, with operation 1 and a Long box
     * on the reflective path.
     */
    public long getBlockSize() throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getBlockSize_1, null,
					   -647982466083159444L);
		// The long result arrives boxed as a Long; a null reply would fail on unboxing here.
		return ((Long) object).longValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 1, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		// The older path reads the eight-byte value with readLong, matching the long return type.
		long l = objectinput.readLong();
		return l;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Capacity as a long via operation 2. Only the Method, its long identifier and the index
     * differ from getBlockSize.
     */
    public long getCapacity() throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getCapacity_2, null,
					   3101035603097967103L);
		return ((Long) object).longValue();
	    }
	    // Index 2 selects the "long getCapacity()" entry in operations.
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 2, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		long l = objectinput.readLong();
		return l;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Boolean result via operation 3, boxed as Boolean on the reflective path and read with
     * readBoolean on the older one.
     */
    public boolean getContainsMetaData() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object object
		    = ref.invoke(this, $method_getContainsMetaData_3, null,
				 -6982239064025230732L);
		return ((Boolean) object).booleanValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 3, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		// readBoolean consumes exactly the one boolean the remote side returned for this
		// operation.
		boolean bool = objectinput.readBoolean();
		return bool;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Boolean result via operation 4, following the same two paths as getContainsMetaData.
     */
    public boolean getContainsUserData() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object object
		    = ref.invoke(this, $method_getContainsUserData_4, null,
				 4512587299696383058L);
		return ((Boolean) object).booleanValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 4, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		boolean bool = objectinput.readBoolean();
		return bool;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Operation 5 is a separate remote call. The stub does not combine the answers of operations 3
     * and 4 itself.
     */
    public boolean getContainsUserOrMetaData() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object object
		    = ref.invoke(this, $method_getContainsUserOrMetaData_5,
				 null, 9044579558563672300L);
		return ((Boolean) object).booleanValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 5, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		boolean bool = objectinput.readBoolean();
		return bool;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Int result via operation 6; the shape is identical to getAddress apart from the Method, its
     * long identifier and the index.
     */
    public int getEnclID() throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getEnclID_6, null,
					   5159674805244187658L);
		return ((Integer) object).intValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 6, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		int i = objectinput.readInt();
		return i;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Int result via operation 7, unboxed from Integer or read with readInt.
     */
    public int getHardAddr() throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getHardAddr_7, null,
					   -9131150904555599702L);
		return ((Integer) object).intValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 7, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		int i = objectinput.readInt();
		return i;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * First of the object-returning methods. The reflective path casts the returned Object to
     * String. The older path reads it with readObject, which can also throw
     * ClassNotFoundException.
     */
    public String getIdentification() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object object
		    = ref.invoke(this, $method_getIdentification_8, null,
				 -6805231282359683878L);
		// Casting null succeeds, so a null reply from the remote side reaches the caller as null
		// rather than raising an error.
		return (String) object;
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 8, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		// readObject deserializes the reply, so the String comes back through object
		// serialization, not a primitive read.
		Object object = objectinput.readObject();
		return (java.lang.String) object;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } catch (ClassNotFoundException classnotfoundexception) {
		// ClassNotFoundException from readObject is wrapped the same way as stream errors, so
		// callers see one UnmarshalException type for any failure to decode the reply.
		throw new UnmarshalException("error unmarshalling return",
					     classnotfoundexception);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Int result via operation 9, the "int getInitialState()" entry.
     */
    public int getInitialState() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object object
		    = ref.invoke(this, $method_getInitialState_9, null,
				 6625860501040544500L);
		return ((Integer) object).intValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 9, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		int i = objectinput.readInt();
		return i;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Int result via operation 10. The index and the _10 suffix on its Method field must both stay
     * aligned with the operations table.
     */
    public int getLogSlot() throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getLogSlot_10, null,
					   3604553073222451104L);
		return ((Integer) object).intValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 10, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		int i = objectinput.readInt();
		return i;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Int result via operation 11, unboxed from Integer on the reflective path.
     */
    public int getLoopID() throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getLoopID_11, null,
					   6708038864856521288L);
		return ((Integer) object).intValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 11, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		int i = objectinput.readInt();
		return i;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Int result via operation 12. Like every int getter here, it returns whatever the remote side
     * sends, with no range check.
     */
    public int getLoopPair() throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getLoopPair_12, null,
					   772462287430008045L);
		return ((Integer) object).intValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 12, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		int i = objectinput.readInt();
		return i;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * String result via operation 13. Decoding failures of the reply become UnmarshalException;
     * null passes through as null.
     */
    public String getProdRev() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getProdRev_13, null,
					   -292995266729328180L);
		return (String) object;
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 13, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		Object object = objectinput.readObject();
		return (java.lang.String) object;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw new UnmarshalException("error unmarshalling return",
					     classnotfoundexception);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * String result via operation 14, read with readObject on the older path.
     */
    public String getProductId() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getProductId_14, null,
					   8333511156932555886L);
		return (String) object;
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 14, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		Object object = objectinput.readObject();
		return (java.lang.String) object;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw new UnmarshalException("error unmarshalling return",
					     classnotfoundexception);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Int result via operation 15, the "int getRedundancyGroup()" entry in operations.
     */
    public int getRedundancyGroup() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object object
		    = ref.invoke(this, $method_getRedundancyGroup_15, null,
				 4668551217924810133L);
		return ((Integer) object).intValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 15, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		int i = objectinput.readInt();
		return i;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Returns an ArrayFruLocation deserialized from the reply, using operation 16. The class must
     * be loadable here for readObject to succeed.
     */
    public ArrayFruLocation getSlot()
	throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getSlot_16, null,
					   -2687328844791885885L);
		// The reflective path's result is cast to ArrayFruLocation. A reply of another type throws
		// ClassCastException, which passes through as a runtime exception.
		return (ArrayFruLocation) object;
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 16, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		Object object = objectinput.readObject();
		return (com.hp.HpPanDev.Array2001Obj.ArrayFruLocation) object;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } catch (ClassNotFoundException classnotfoundexception) {
		// If ArrayFruLocation cannot be loaded while reading the reply, the resulting
		// ClassNotFoundException is reported as UnmarshalException.
		throw new UnmarshalException("error unmarshalling return",
					     classnotfoundexception);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Int result via operation 17. This call and getStatus at operation 18 are separate remote
     * calls.
     */
    public int getState() throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getState_17, null,
					   905183520575560769L);
		return ((Integer) object).intValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 17, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		int i = objectinput.readInt();
		return i;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Int result via operation 18. Its Method is resolved on ArrayComponent, while its operation
     * number comes from the shared table.
     */
    public int getStatus() throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getStatus_18, null,
					   5311013277333051704L);
		return ((Integer) object).intValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 18, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		int i = objectinput.readInt();
		return i;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Int result via operation 19, also resolved on ArrayComponent.
     */
    public int getType() throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getType_19, null,
					   -7030183335631564859L);
		return ((Integer) object).intValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 19, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		int i = objectinput.readInt();
		return i;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * String result via operation 20, read with readObject on the older path.
     */
    public String getVendor() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getVendor_20, null,
					   177711091525857702L);
		return (String) object;
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 20, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		Object object = objectinput.readObject();
		return (java.lang.String) object;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw new UnmarshalException("error unmarshalling return",
					     classnotfoundexception);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * String result via operation 21; a null reply is returned as null on either path.
     */
    public String getVolumeSetSerialNumber()
	throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object object
		    = ref.invoke(this, $method_getVolumeSetSerialNumber_21,
				 null, -1212188506482494111L);
		// Same cast as the other String methods, written with the fully qualified type name.
		return (java.lang.String) object;
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 21, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		Object object = objectinput.readObject();
		return (java.lang.String) object;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw new UnmarshalException("error unmarshalling return",
					     classnotfoundexception);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * String result via operation 22, with the same unmarshalling and release steps as the other
     * String methods.
     */
    public String getWWN() throws DeviceException, RemoteException  {
	try {
	    if (useNewInvoke) {
		Object object = ref.invoke(this, $method_getWWN_22, null,
					   874604163937031608L);
		return (String) object;
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 22, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		Object object = objectinput.readObject();
		return (java.lang.String) object;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } catch (ClassNotFoundException classnotfoundexception) {
		throw new UnmarshalException("error unmarshalling return",
					     classnotfoundexception);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Boolean result via operation 23, resolved on ArrayComponent, unboxed from Boolean or read
     * with readBoolean.
     */
    public boolean isIdentifyActive() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object object
		    = ref.invoke(this, $method_isIdentifyActive_23, null,
				 5324345986117466519L);
		return ((Boolean) object).booleanValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 23, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		boolean bool = objectinput.readBoolean();
		return bool;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
    /**
     * Boolean result via operation 24, the last index, which must stay equal to the table length
     * minus one.
     */
    public boolean isIdentifySupported() throws DeviceException, RemoteException {
	try {
	    if (useNewInvoke) {
		Object object
		    = ref.invoke(this, $method_isIdentifySupported_24, null,
				 8648393238560544898L);
		return ((Boolean) object).booleanValue();
	    }
	    RemoteCall remoteCall
		= ref.newCall(this, operations, 24, 4552625554661261394L);
	    ref.invoke(remoteCall);
	    try {
		ObjectInput objectinput = remoteCall.getInputStream();
		boolean bool = objectinput.readBoolean();
		return bool;
	    } catch (IOException ioe) {
		throw new UnmarshalException("error unmarshalling return", ioe);
	    } finally {
		// Released here as in every older-path method, so the call is not left open after its
		// single read.
		ref.done(remoteCall);
	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;
	} catch (RemoteException remoteexception) {
	    throw remoteexception;
	} catch (DeviceException deviceexception) {
	    throw deviceexception;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }
    
}
