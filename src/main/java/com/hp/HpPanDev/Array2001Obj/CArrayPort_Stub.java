/*
 * Client-side proxy that forwards each ArrayPort and ArrayComponent call to a remote object over
 * Java RMI through the RemoteRef it holds. A static initializer checks once whether RemoteRef
 * offers the method-based invoke. If it does, each call passes a cached reflective Method, boxed
 * arguments and a per-method hash. Otherwise each call opens a RemoteCall by operation number and
 * interface hash, then writes arguments and reads the result on the call's streams itself. The
 * operation table, the Method fields and the numbers passed to newCall share one numbering from 0
 * to 20, and every method handles exceptions in the same way.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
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
 * Implements both interfaces so a caller can hold this proxy as either type. Every method body
 * reaches the remote side only through the inherited ref field, so a stub without a RemoteRef
 * cannot complete any call.
 */
public final class CArrayPort_Stub
    extends RemoteStub
    implements ArrayPort, ArrayComponent, Remote
{
    /**
     * Signatures for the older call protocol. An entry's position is the operation number that the
     * matching method passes to newCall, so the 21 entries must stay in this order. Reordering or
     * inserting an entry would send calls under the wrong number.
     */
    private static final Operation operations[] = {
	new Operation("com.hp.HpPanDev.Array2001Obj.ArrayComponent getAccessableComponent(int)"),
	new Operation("int getAccessableComponentCount()"),
	new Operation("int getAddress()"),
	new Operation("int getDataSpeed()"),
	new Operation("int getDeviceRevision()"),
	new Operation("int getFrameStatusRegister()"),
	new Operation("int getHardAddress()"),
	new Operation("java.lang.String getIdentification()"),
	new Operation("int getLinkState()"),
	new Operation("java.lang.String getNodeWWN()"),
	new Operation("int getPCIrevision()"),
	new Operation("int getPairID()"),
	new Operation("boolean getPhys()"),
	new Operation("int getPortID()"),
	new Operation("java.lang.String getPortWWN()"),
	new Operation("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation getSlot()"),
	new Operation("int getStatus()"),
	new Operation("int getTopology()"),
	new Operation("int getType()"),
	new Operation("boolean isIdentifyActive()"),
	new Operation("boolean isIdentifySupported()")
    };
    
    /**
     * Passed to newCall by every method on the older path, alongside the operation number. It is
     * kept fixed so the remote side can match calls against the same interface.
     */
    private static final long interfaceHash = -2811104893725913850L;
    /**
     * Fixed so that serialized stubs of this class stay readable across builds that share this
     * value.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Written only in the static initializer and read at the start of every method to choose
     * between the two call paths. It is false when RemoteRef lacks the Method-based invoke or any
     * interface method lookup fails.
     */
    private static boolean useNewInvoke;
    /**
     * The numeric suffix on these fields matches the operation number used for the same method on
     * the older path. The fields are read only when useNewInvoke is true, and some may stay null
     * after a failed lookup.
     */
    private static java.lang.reflect.Method $method_getAccessableComponent_0;
    private static java.lang.reflect.Method $method_getAccessableComponentCount_1;
    private static java.lang.reflect.Method $method_getAddress_2;
    private static java.lang.reflect.Method $method_getDataSpeed_3;
    private static java.lang.reflect.Method $method_getDeviceRevision_4;
    private static java.lang.reflect.Method $method_getFrameStatusRegister_5;
    private static java.lang.reflect.Method $method_getHardAddress_6;
    private static java.lang.reflect.Method $method_getIdentification_7;
    private static java.lang.reflect.Method $method_getLinkState_8;
    private static java.lang.reflect.Method $method_getNodeWWN_9;
    private static java.lang.reflect.Method $method_getPCIrevision_10;
    private static java.lang.reflect.Method $method_getPairID_11;
    private static java.lang.reflect.Method $method_getPhys_12;
    private static java.lang.reflect.Method $method_getPortID_13;
    private static java.lang.reflect.Method $method_getPortWWN_14;
    private static java.lang.reflect.Method $method_getSlot_15;
    private static java.lang.reflect.Method $method_getStatus_16;
    private static java.lang.reflect.Method $method_getTopology_17;
    private static java.lang.reflect.Method $method_getType_18;
    private static java.lang.reflect.Method $method_isIdentifyActive_19;
    private static java.lang.reflect.Method $method_isIdentifySupported_20;
    
    /**
     * Lazily filled Class handles. Each ternary below loads a class on first use and reuses the
     * cached object afterwards, so each name is resolved once.
     */
    static Class remoteRefClass, remoteClass, methodClass, objectArrayClass, arrayPortClass, arrayComponentClass;

    static {
	// A missing RemoteRef.invoke overload or a missing interface method both land in the
	// NoSuchMethodException handler. Either case switches every call to the stream-based protocol.
	try {
	    // Use the method-based invoke protocol when RemoteRef.invoke(Remote, Method, Object[], long) exists
	    (remoteRefClass != null ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", new Class[] {remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote")), methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), long.class});
	    // The flag is set before the method lookups so that a failure in any later lookup is reset
	    // to false by the catch below.
	    useNewInvoke = true;
	    // This is the only lookup with a parameter type, int.class. Every other method takes no
	    // arguments and passes an empty Class array.
	    $method_getAccessableComponent_0 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getAccessableComponent", new Class[] {int.class});
	    $method_getAccessableComponentCount_1 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getAccessableComponentCount", new Class[] {});
	    $method_getAddress_2 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getAddress", new Class[] {});
	    $method_getDataSpeed_3 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getDataSpeed", new Class[] {});
	    $method_getDeviceRevision_4 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getDeviceRevision", new Class[] {});
	    $method_getFrameStatusRegister_5 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getFrameStatusRegister", new Class[] {});
	    $method_getHardAddress_6 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getHardAddress", new Class[] {});
	    // This lookup and the ones for getSlot, getStatus, getType, isIdentifyActive and
	    // isIdentifySupported are resolved on ArrayComponent. The rest are resolved on ArrayPort.
	    $method_getIdentification_7 = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("getIdentification", new Class[] {});
	    $method_getLinkState_8 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getLinkState", new Class[] {});
	    $method_getNodeWWN_9 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getNodeWWN", new Class[] {});
	    $method_getPCIrevision_10 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getPCIrevision", new Class[] {});
	    $method_getPairID_11 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getPairID", new Class[] {});
	    $method_getPhys_12 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getPhys", new Class[] {});
	    $method_getPortID_13 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getPortID", new Class[] {});
	    $method_getPortWWN_14 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getPortWWN", new Class[] {});
	    $method_getSlot_15 = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("getSlot", new Class[] {});
	    $method_getStatus_16 = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("getStatus", new Class[] {});
	    $method_getTopology_17 = (arrayPortClass != null ? arrayPortClass : (arrayPortClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayPort"))).getMethod("getTopology", new Class[] {});
	    $method_getType_18 = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("getType", new Class[] {});
	    $method_isIdentifyActive_19 = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("isIdentifyActive", new Class[] {});
	    $method_isIdentifySupported_20 = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("isIdentifySupported", new Class[] {});
	} catch (NoSuchMethodException e) {
	    // Any Method fields already filled stay unused from here on, because no method consults
	    // them when this flag is false.
	    useNewInvoke = false;
	}
    }
    
    /**
     * Leaves the inherited reference unset. Any call made before a RemoteRef is supplied has no
     * connection to use.
     */
    public CArrayPort_Stub() {
	super();
    }
    
    /**
     * Binds this proxy to the given remote reference. Every method sends its call through this
     * reference.
     */
    public CArrayPort_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError. During static initialization
     * that error aborts loading this class instead of falling back to the older protocol.
     */
    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
    
    /**
     * Only method here with an argument. It sends the index to the remote side and returns
     * whatever ArrayComponent the remote side sends back, which may itself be another remote
     * proxy.
     */
    public ArrayComponent getAccessableComponent(int $param_int_1)
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The int is boxed into an Integer because the Method-based invoke takes arguments as an
		// Object array. The long literal is the hash that identifies this method to the remote
		// side.
		Object $result = ref.invoke(this, $method_getAccessableComponent_0, new Object[] {new Integer($param_int_1)}, -5785633263800481193L);
		return ((ArrayComponent) $result);
	    } else {
		// Operation number 0 matches the first entry of operations.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    // The argument is written as a raw int, in the order the remote side reads parameters.
		    // Any stream failure here is reported as a MarshalException, which is a
		    // RemoteException.
		    out.writeInt($param_int_1);
		} catch (IOException e) {
		    throw new MarshalException("error marshalling arguments",
					       e);
		}
		// Executes the call and waits for the reply. A failure reported by the remote side
		// surfaces here as an exception, before the result stream is read.
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    // The result is read as an object, so a class missing on this side raises
		    // ClassNotFoundException, which is reported as an UnmarshalException.
		    return ((ArrayComponent) $result);
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} finally {
		    // Runs after a result is read and also after an unmarshalling error, so the call's
		    // resources are released on both outcomes.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    // RuntimeException and RemoteException, which covers MarshalException and
	    // UnmarshalException, are rethrown unchanged. DeviceException is rethrown unchanged as a
	    // declared exception.
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    // Any other checked exception, which the Method-based invoke may raise, is not declared by
	    // this method. It is wrapped in UnexpectedException, a RemoteException, so callers see
	    // only declared types.
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * No arguments are sent on either path. The Method-based invoke gets null for its argument
     * array and the older path writes nothing before invoking.
     */
    public int getAccessableComponentCount()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getAccessableComponentCount_1, null, -5212490565306180936L);
		// An int result comes back boxed from the Method-based invoke and is unboxed through
		// Integer.
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    // On the older path a primitive int is read directly with readInt, so no
		    // ClassNotFoundException can occur and only IOException is handled.
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Same shape as getAccessableComponentCount, under operation number 2 and its own method hash.
     */
    public int getAddress()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getAddress_2, null, -1855369244428560908L);
		return ((Integer) $result).intValue();
	    } else {
		// Operation number 2 matches the getAddress entry in operations.
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Returns the remote int result unchanged. It uses operation number 3 on the older path.
     */
    public int getDataSpeed()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getDataSpeed_3, null, -3532956390005272926L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Returns the remote int result unchanged. It uses operation number 4 and a Method resolved on
     * ArrayPort.
     */
    public int getDeviceRevision()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getDeviceRevision_4, null, -2911130832188740135L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Returns the remote int result unchanged, under operation number 5.
     */
    public int getFrameStatusRegister()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getFrameStatusRegister_5, null, 6874287624535832729L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Returns the remote int result unchanged, under operation number 6.
     */
    public int getHardAddress()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getHardAddress_6, null, 2053331763237116081L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The String result travels as an object. The older path therefore reads it with readObject
     * and must also handle ClassNotFoundException.
     */
    public String getIdentification()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getIdentification_7, null, -6805231282359683878L);
		// A cast of a null reference succeeds, so a null sent by the remote side is returned as
		// null.
		return ((String) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((String) $result);
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Returns the remote int result unchanged, under operation number 8.
     */
    public int getLinkState()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getLinkState_8, null, -2010726588216045487L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Handled like getIdentification. The String result is read with readObject and cast, under
     * operation number 9.
     */
    public String getNodeWWN()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getNodeWWN_9, null, -7510986496052497548L);
		return ((String) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((String) $result);
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Returns the remote int result unchanged, under operation number 10.
     */
    public int getPCIrevision()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getPCIrevision_10, null, -528241379524763609L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Returns the remote int result unchanged, under operation number 11.
     */
    public int getPairID()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getPairID_11, null, -1768278977815932466L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Boolean result. The Method-based path unboxes a Boolean, and the older path reads a raw
     * boolean, under operation number 12.
     */
    public boolean getPhys()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getPhys_12, null, 8844302288920663960L);
		return ((Boolean) $result).booleanValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    boolean $result = in.readBoolean();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Returns the remote int result unchanged, under operation number 13.
     */
    public int getPortID()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getPortID_13, null, 1606253855523240083L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The String result is read as an object and cast, under operation number 14.
     * ClassNotFoundException is reported as UnmarshalException.
     */
    public String getPortWWN()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getPortWWN_14, null, 6491485120208829008L);
		return ((String) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((String) $result);
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * The ArrayFruLocation result is read with readObject, so its class must be loadable here.
     * Otherwise the call fails with UnmarshalException, under operation number 15.
     */
    public ArrayFruLocation getSlot()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getSlot_15, null, -2687328844791885885L);
		return ((ArrayFruLocation) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((ArrayFruLocation) $result);
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Returns the remote int result unchanged. It uses operation number 16 and a Method resolved
     * on ArrayComponent.
     */
    public int getStatus()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getStatus_16, null, 5311013277333051704L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Returns the remote int result unchanged, under operation number 17.
     */
    public int getTopology()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getTopology_17, null, 4079813029427820464L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Returns the remote int result unchanged. It uses operation number 18 and a Method resolved
     * on ArrayComponent.
     */
    public int getType()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getType_18, null, -7030183335631564859L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 18, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Boolean result read the same way as getPhys, under operation number 19.
     */
    public boolean isIdentifyActive()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_isIdentifyActive_19, null, 5324345986117466519L);
		return ((Boolean) $result).booleanValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 19, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    boolean $result = in.readBoolean();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
    /**
     * Last entry of the table, under operation number 20. A new remote method would need an entry
     * in operations, a Method field, a lookup in the static block and a method following this
     * pattern, all with the same new number.
     */
    public boolean isIdentifySupported()
	throws DeviceException, 
	       RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_isIdentifySupported_20, null, 8648393238560544898L);
		return ((Boolean) $result).booleanValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 20, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    boolean $result = in.readBoolean();
		    return $result;
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return",
						 e);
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
	    throw new UnexpectedException("undeclared checked exception",
					  e);
	}
    }
    
}
