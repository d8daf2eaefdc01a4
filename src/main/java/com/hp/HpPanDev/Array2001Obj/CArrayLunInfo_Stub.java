/*
 * Acts as the client-side proxy for the LUN-info interface: each getter forwards the call to the
 * remote object through the inherited ref and returns the unmarshalled result. The static
 * initializer checks whether RemoteRef offers invoke(Remote, Method, Object[], long). If it does,
 * calls go through that single method with a reflected Method and a per-method hash; if not, they
 * use newCall, invoke and done with an operation index and the interface hash. Both paths depend
 * on the same hashes, indices and operations table as the skeleton in this package, so all three
 * must change together. Callers see only runtime, remote, device or UnexpectedException failures.
 */
package com.hp.HpPanDev.Array2001Obj;

/** Stub for CArrayLunInfo. */
public final class CArrayLunInfo_Stub 
     	extends java.rmi.server.RemoteStub
    implements com.hp.HpPanDev.Array2001Obj.ArrayLunInfo, java.rmi.Remote
{
    /**
     * Index i is the opnum sent on the older call path; for example, getLunID sends 6, which the
     * skeleton maps back through its identical table.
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
     * Sent with every older-path call; the skeleton rejects the call if its own value differs.
     */
    private static final long interfaceHash = 8397111113955364014L;
    
    /**
     * Pins the version of the serialized form instead of letting it be computed from the shape of
     * the class.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Decided once per class load and shared by every instance; false selects the older
     * newCall-based path.
     */
    private static boolean useNewInvoke;
    /**
     * These reflected interface methods are read only on the newer path, so some of them may stay
     * null when useNewInvoke is false.
     */
    private static java.lang.reflect.Method $method_getActive_0;
    private static java.lang.reflect.Method $method_getAllocatedSpace_1;
    private static java.lang.reflect.Method $method_getAttached_2;
    private static java.lang.reflect.Method $method_getCapacity_3;
    private static java.lang.reflect.Method $method_getGenerationNumber_4;
    private static java.lang.reflect.Method $method_getIsSnapshot_5;
    private static java.lang.reflect.Method $method_getLunID_6;
    private static java.lang.reflect.Method $method_getNumberOfSnapshots_7;
    private static java.lang.reflect.Method $method_getParentLunID_8;
    private static java.lang.reflect.Method $method_getRedundancyGroup_9;
    private static java.lang.reflect.Method $method_getWWN_10;
    
    static {
	try {
	    // The lookup itself is the test: getMethod throws NoSuchMethodException when the
	    // four-argument invoke is missing, which jumps straight to the catch.
	    java.lang.Class<?> cl = classForName("java.rmi.server.RemoteRef");
	    cl.getMethod("invoke", new java.lang.Class<?>[] {
		java.rmi.Remote.class,
		java.lang.reflect.Method.class,
		java.lang.Object[].class,
		long.class
	    });
	    // Set before the interface methods are resolved; if any of them is missing, the catch
	    // below switches back to the older path.
	    useNewInvoke = true;
	    Class<?> interfaceClass;
	    // Every lookup below names the same interface, and repeated Class.forName calls with one
	    // loader return the same Class object.
	    cl = classForName("com.hp.HpPanDev.Array2001Obj.ArrayLunInfo");
	    $method_getActive_0 = cl.getMethod("getActive", new java.lang.Class<?>[] {});
	    interfaceClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayLunInfo");
	    $method_getAllocatedSpace_1 = interfaceClass.getMethod("getAllocatedSpace", new java.lang.Class<?>[] {});
	    interfaceClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayLunInfo");
	    $method_getAttached_2 = interfaceClass.getMethod("getAttached", new java.lang.Class<?>[] {});
	    interfaceClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayLunInfo");
	    $method_getCapacity_3 = interfaceClass.getMethod("getCapacity", new java.lang.Class<?>[] {});
	    interfaceClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayLunInfo");
	    $method_getGenerationNumber_4 = interfaceClass.getMethod("getGenerationNumber", new java.lang.Class<?>[] {});
	    interfaceClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayLunInfo");
	    $method_getIsSnapshot_5 = interfaceClass.getMethod("getIsSnapshot", new java.lang.Class<?>[] {});
	    interfaceClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayLunInfo");
	    $method_getLunID_6 = interfaceClass.getMethod("getLunID", new java.lang.Class<?>[] {});
	    interfaceClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayLunInfo");
	    $method_getNumberOfSnapshots_7 = interfaceClass.getMethod("getNumberOfSnapshots", new java.lang.Class<?>[] {});
	    interfaceClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayLunInfo");
	    $method_getParentLunID_8 = interfaceClass.getMethod("getParentLunID", new java.lang.Class<?>[] {});
	    interfaceClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayLunInfo");
	    $method_getRedundancyGroup_9 = interfaceClass.getMethod("getRedundancyGroup", new java.lang.Class<?>[] {});
	    interfaceClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayLunInfo");
	    // Each Method has an empty parameter list, which matches the no-argument getters.
	    $method_getWWN_10 = interfaceClass.getMethod("getWWN", new java.lang.Class<?>[] {});
	} catch (java.lang.NoSuchMethodException e) {
	    // Some $method fields may already be set at this point, but they are read only when
	    // useNewInvoke is true.
	    useNewInvoke = false;
	}
    }
    
    /** Initializes a new instance of the CArrayLunInfo_Stub class
 */
    public CArrayLunInfo_Stub() {
    }
    
    /**
     * Binds the stub to the remote reference that every getter uses; the no-argument constructor
     * leaves ref unset.
     */
    public CArrayLunInfo_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError. Because that is an Error, the static
     * initializer needs no catch for ClassNotFoundException, and loading this stub fails outright.
     */
    static Class<?> classForName(String cls) {
	try{
	    return Class.forName(cls);
	} catch(ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }
    
    public boolean getActive()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (this.useNewInvoke) {
		// The argument array is null because getActive takes none, and the hash selects the method
		// on the server. The reply arrives boxed, so it is cast to Boolean and unwrapped.
		Object obj = ref.invoke(this, $method_getActive_0, null, 8456836778694760123L);
		return ((java.lang.Boolean) obj).booleanValue();
	    } else {
		// On the older path, opnum 0 selects the first operations entry, and interfaceHash lets
		// the skeleton check that both sides agree.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
		// Runs the call and waits for the reply; an exception raised on the remote side is thrown
		// from here before anything is read.
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    return in.readBoolean();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
		} finally {
		    // Runs on success and on failure, so the call is always released after reading; a
		    // value already read is still returned.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    // Runtime, remote and device exceptions pass through unchanged. These catches must come
	    // first, or the final Exception catch would wrap them.
	    throw ex;
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException ex) {
	    throw ex;
	} catch (Exception ex) {
	    // Any other checked exception, which the signature cannot declare, is wrapped so that
	    // callers still receive a RemoteException subtype.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public long getAllocatedSpace()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (this.useNewInvoke) {
		// Uses the same scheme as getActive with this method's own hash; the reply is a Long.
		Object obj = ref.invoke(this, $method_getAllocatedSpace_1, null, -6592545486633627692L);
		return ((java.lang.Long) obj).longValue();
	    } else {
		// Index 1 must stay getAllocatedSpace in both operations tables.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    return in.readLong();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public boolean getAttached()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (this.useNewInvoke) {
		// The reply is a boxed Boolean, sent under the getAttached hash.
		Object obj = ref.invoke(this, $method_getAttached_2, null, -2423228914539432893L);
		return ((java.lang.Boolean) obj).booleanValue();
	    } else {
		// Index 2 selects getAttached on the older path.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 2, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    return in.readBoolean();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public long getCapacity()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (this.useNewInvoke) {
		// The reply is a Long, sent under the getCapacity hash.
		Object obj = ref.invoke(this, $method_getCapacity_3, null, 3101035603097967103L);
		return ((java.lang.Long) obj).longValue();
	    } else {
		// Index 3 selects getCapacity on the older path.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 3, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    return in.readLong();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public long getGenerationNumber()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (this.useNewInvoke) {
		// The reply is a Long, sent under the getGenerationNumber hash.
		Object obj = ref.invoke(this, $method_getGenerationNumber_4, null, 3628668192697166884L);
		return ((java.lang.Long) obj).longValue();
	    } else {
		// Index 4 selects getGenerationNumber on the older path.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 4, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    return in.readLong();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public boolean getIsSnapshot()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (this.useNewInvoke) {
		// The reply is a boxed Boolean, sent under the getIsSnapshot hash.
		Object obj = ref.invoke(this, $method_getIsSnapshot_5, null, -5576049207349324776L);
		return ((java.lang.Boolean) obj).booleanValue();
	    } else {
		// Index 5 selects getIsSnapshot on the older path.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 5, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    return in.readBoolean();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public int getLunID()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (this.useNewInvoke) {
		// The reply is a boxed Integer, sent under the getLunID hash.
		Object obj = ref.invoke(this, $method_getLunID_6, null, 7829194293907690549L);
		return ((java.lang.Integer) obj).intValue();
	    } else {
		// Index 6 selects getLunID on the older path.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 6, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    return in.readInt();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public int getNumberOfSnapshots()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (this.useNewInvoke) {
		// The reply is a boxed Integer, sent under the getNumberOfSnapshots hash.
		Object obj = ref.invoke(this, $method_getNumberOfSnapshots_7, null, 2711628112714329274L);
		return ((java.lang.Integer) obj).intValue();
	    } else {
		// Index 7 selects getNumberOfSnapshots on the older path.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 7, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    return in.readInt();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public int getParentLunID()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (this.useNewInvoke) {
		// The reply is a boxed Integer, sent under the getParentLunID hash.
		Object obj = ref.invoke(this, $method_getParentLunID_8, null, -2675766601940906823L);
		return ((java.lang.Integer) obj).intValue();
	    } else {
		// Index 8 selects getParentLunID on the older path.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 8, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    return in.readInt();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public int getRedundancyGroup()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (this.useNewInvoke) {
		// The reply is a boxed Integer, sent under the getRedundancyGroup hash.
		Object obj = ref.invoke(this, $method_getRedundancyGroup_9, null, 4668551217924810133L);
		return ((java.lang.Integer) obj).intValue();
	    } else {
		// Index 9, the second-to-last entry, selects getRedundancyGroup.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 9, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    return in.readInt();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    public java.lang.String getWWN()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (this.useNewInvoke) {
		// A String needs no unboxing, so a null reply is returned as null.
		Object obj = ref.invoke(this, $method_getWWN_10, null, 874604163937031608L);
		return ((java.lang.String) obj);
	    } else {
		// Index 10, the last operations entry, selects getWWN.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 10, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // readObject can also fail with ClassNotFoundException, which the next catch wraps the
		    // same way as an I/O failure.
		    return (java.lang.String) in.readObject();
		} catch (java.io.IOException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
		} catch (java.lang.ClassNotFoundException ex) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", ex);
		} finally {
		    // done runs even when the read or the cast fails, so the call is released on every
		    // path.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException ex) {
	    throw ex;
	} catch (java.rmi.RemoteException ex) {
	    throw ex;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException ex) {
	    throw ex;
	} catch (Exception ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
}
