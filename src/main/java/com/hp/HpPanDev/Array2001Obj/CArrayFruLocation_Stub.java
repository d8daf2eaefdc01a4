/*
 * Client-side proxy for ArrayFruLocation. Each getter forwards the call through the RemoteRef held
 * in ref and returns the unmarshalled int or String. A static initializer picks one of two call
 * styles when the class loads. If RemoteRef offers invoke(Remote, Method, Object[], long), calls
 * pass a reflected Method and a per-method hash. Otherwise they use newCall, invoke and done with
 * an operation index and the interface hash. The operation order and the hashes match what
 * CArrayFruLocation_Skel decodes, so a change on one side needs the same change on the other.
 */
package com.hp.HpPanDev.Array2001Obj;

import java.io.IOException;
import java.io.ObjectInput;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class CArrayFruLocation_Stub
    extends RemoteStub
    implements ArrayFruLocation, Remote
{
    /**
     * The index of each entry is the opnum that the legacy path passes to newCall, and it must
     * line up with the skeleton's table.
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
     * Sent only on the legacy path. The skeleton rejects the call if this differs from its own
     * value.
     */
    private static final long interfaceHash = 4331843107443839016L;
    private static final long serialVersionUID = 2L;
    
    /**
     * True only if the reflective invoke method and all seven Method objects were found when the
     * class loaded.
     */
    private static boolean useNewInvoke;
    /**
     * These Method objects are filled in the static block and read only when useNewInvoke is true.
     */
    private static Method $method_getComponentId_0;
    private static Method $method_getComponentType_1;
    private static Method $method_getEnclosureId_2;
    private static Method $method_getLoopId_3;
    private static Method $method_getSlotId_4;
    private static Method $method_getString_5;
    private static Method $method_getSubComponentId_6;
    
    static {
	try {
	    // If RemoteRef has no four-argument invoke, getMethod throws NoSuchMethodException and the
	    // catch below selects the legacy path.
	    Class $remoteRef = com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.remoteRefClass != null ? com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.remoteRefClass : (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.remoteRefClass = com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.classForName("java.rmi.server.RemoteRef"));
	    $remoteRef.getMethod("invoke", (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.remoteClass != null ? com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.remoteClass : (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.remoteClass = com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.classForName("java.rmi.Remote"))), (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.methodClass != null ? com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.methodClass : (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.methodClass = com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.classForName("java.lang.reflect.Method"))), (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.objectArrayClass != null ? com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.objectArrayClass : (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.objectArrayClass = com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.classForName("[Ljava.lang.Object;"))), Long.TYPE);
	    // Set before the Method lookups, so a NoSuchMethodException from any of them still resets
	    // the flag to false.
	    useNewInvoke = true;
	    $method_getComponentId_0 = (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass != null ? com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass : (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass = com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.classForName("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation"))).getMethod("getComponentId", new Class[] {});
	    // getComponentType and getString are looked up on FruLocation, while the other getters are
	    // looked up on ArrayFruLocation.
	    $method_getComponentType_1 = (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.fruLocationClass != null ? com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.fruLocationClass : (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.fruLocationClass = com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.classForName("com.hp.HpPanDev.SanDevice.FruLocation"))).getMethod("getComponentType", new Class[] {});
	    $method_getEnclosureId_2 = (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass != null ? com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass : (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass = com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.classForName("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation"))).getMethod("getEnclosureId", new Class[] {});
	    $method_getLoopId_3 = (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass != null ? com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass : (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass = com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.classForName("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation"))).getMethod("getLoopId", new Class[] {});
	    $method_getSlotId_4 = (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass != null ? com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass : (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass = com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.classForName("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation"))).getMethod("getSlotId", new Class[] {});
	    $method_getString_5 = (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.fruLocationClass != null ? com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.fruLocationClass : (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.fruLocationClass = com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.classForName("com.hp.HpPanDev.SanDevice.FruLocation"))).getMethod("getString", new Class[] {});
	    $method_getSubComponentId_6 = (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass != null ? com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass : (com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.arrayFruLocationClass = com.hp.HpPanDev.Array2001Obj.CArrayFruLocation_Stub.classForName("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation"))).getMethod("getSubComponentId", new Class[] {});
	} catch (NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }

    /**
     * Lazily filled class caches. Each ternary in the static block loads a class only on first use
     * and reuses it afterwards.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class arrayFruLocationClass;
    static Class fruLocationClass;
    /**
     * A missing class becomes NoClassDefFoundError. The NoSuchMethodException handler does not
     * catch it, so class initialization fails instead of falling back to the legacy path.
     */
    static Class classForName(String s) {
	try {
	    return Class.forName(s);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    /**
     * Leaves ref unset, so ref has to be supplied some other way before a getter is called.
     */
    public CArrayFruLocation_Stub() {
	super();
    }
    
    /**
     * All remote calls go through the RemoteRef passed in here.
     */
    public CArrayFruLocation_Stub(RemoteRef ref) {
	super(ref);
    }
    
    public int getComponentId()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The argument array is null because the method takes no parameters. The int comes back
		// boxed as an Integer and is unboxed here.
		return ((Integer) ref.invoke(this, $method_getComponentId_0, null, 1146393660959988948L)).intValue();
	    } else {
		// Operation number 0 picks getComponentId in the operations table that the skeleton
		// shares.
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 0, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    // Reads the value that the skeleton wrote with writeInt.
		    return in.readInt();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    // done runs in finally, so the call is released even when reading the result fails.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getComponentType()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		return ((Integer) ref.invoke(this, $method_getComponentType_1, null, 6524389411071706216L)).intValue();
	    } else {
		// Operation number 1 picks getComponentType.
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 1, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    return in.readInt();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getEnclosureId()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		return ((Integer) ref.invoke(this, $method_getEnclosureId_2, null, 2640993146634546077L)).intValue();
	    } else {
		// Operation number 2 picks getEnclosureId.
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 2, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    return in.readInt();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getLoopId()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		return ((Integer) ref.invoke(this, $method_getLoopId_3, null, -201280577423508139L)).intValue();
	    } else {
		// Operation number 3 picks getLoopId.
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 3, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    return in.readInt();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getSlotId()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		return ((Integer) ref.invoke(this, $method_getSlotId_4, null, 8278790383124296405L)).intValue();
	    } else {
		// Operation number 4 picks getSlotId.
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 4, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    return in.readInt();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public String getString()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		// No unboxing is needed here. The cast to String lets a null result through.
		return (String) ref.invoke(this, $method_getString_5, null, 3588264124367649661L);
	    } else {
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 5, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    // readObject can also throw ClassNotFoundException, which is mapped below to the same
		    // UnmarshalException as an I/O failure.
		    return (String) in.readObject();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getSubComponentId()
	throws RemoteException
    {
	try {
	    if (useNewInvoke) {
		return ((Integer) ref.invoke(this, $method_getSubComponentId_6, null, -8195859382522861786L)).intValue();
	    } else {
		// Operation number 6 picks getSubComponentId.
		RemoteCall call = ref.newCall((RemoteObject) this, operations, 6, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    return in.readInt();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
