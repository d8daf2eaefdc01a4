/*
 * Client-side proxy for the Events interface: each of its three methods sends the call through the
 * RemoteRef inherited from RemoteStub and returns the unmarshalled result. A static block checks
 * once, when the class loads, whether RemoteRef offers invoke(Remote, Method, Object[], long). If
 * it does, calls go through that method with a per-method hash. Otherwise they build a RemoteCall
 * from an operation index and the interface hash, which CEvents_Skel.dispatch decodes.
 */
package com.hp.HpPanDev.Array2001Obj;

public final class CEvents_Stub
    extends java.rmi.server.RemoteStub
    implements com.hp.HpPanDev.SanDevice.Events 
{
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("com.hp.HpPanDev.SanDevice.Event getEvent(int)"),
	new java.rmi.server.Operation("int getEventCount()"),
	new java.rmi.server.Operation("void readEvents()")
    };
    
    private static final long interfaceHash = 3451109708064551913L;
    
    private static final long serialVersionUID = 2;
    
    /**
     * Set by the static block. When true the three Method fields are filled. When false they may
     * stay null, and only the newCall path is used.
     */
    private static boolean useNewInvoke;
    private static java.lang.reflect.Method $method_getEvent_0;
    private static java.lang.reflect.Method $method_getEventCount_1;
    private static java.lang.reflect.Method $method_readEvents_2;
    
    static {
	// RemoteRef, Remote, Method and Object[] are loaded by name, and a missing class becomes
	// NoClassDefFoundError. A missing invoke method or Events method instead falls to the catch
	// below and turns the reflective path off.
	try {
	    // Use the newer RemoteRef.invoke(Remote, Method, Object[], long) if it exists
	    java.lang.Class cl;
	    java.lang.Class[] types = new java.lang.Class[4];
	    try {
		cl = java.lang.Class.forName("java.rmi.server.RemoteRef");
		types[0] = java.lang.Class.forName("java.rmi.Remote");
		types[1] = java.lang.Class.forName("java.lang.reflect.Method");
		types[2] = java.lang.Class.forName("[Ljava.lang.Object;");
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.lang.NoClassDefFoundError(e.getMessage());
	    }
	    types[3] = long.class;
	    cl.getMethod("invoke", types);
	    
	    // If any lookup below fails, the catch resets this to false, so the flag ends up true only
	    // when all three Method objects are found.
	    useNewInvoke = true;
	    $method_getEvent_0 =
		com.hp.HpPanDev.SanDevice.Events.class.getMethod("getEvent", new java.lang.Class[] {int.class});
	    $method_getEventCount_1 =
		com.hp.HpPanDev.SanDevice.Events.class.getMethod("getEventCount", new java.lang.Class[] {});
	    $method_readEvents_2 =
		com.hp.HpPanDev.SanDevice.Events.class.getMethod("readEvents", new java.lang.Class[] {});
	} catch (java.lang.NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
    
    public CEvents_Stub() {
	super();
    }
    
    public CEvents_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    public com.hp.HpPanDev.SanDevice.Event getEvent(int $param_int_1)
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The Integer wraps the int argument for reflective marshalling. The long constant is the
		// same hash the skeleton maps to opnum 0.
		Object $result = ref.invoke(this, $method_getEvent_0,
					    new java.lang.Object[] {
						new java.lang.Integer($param_int_1)
					    },
					    -476516014503641104L);
		return ((com.hp.HpPanDev.SanDevice.Event) $result);
	    } else {
		// Fallback path: 0 indexes the operations table, and the interface hash lets the skeleton
		// detect an interface mismatch.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeInt($param_int_1);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		com.hp.HpPanDev.SanDevice.Event $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (com.hp.HpPanDev.SanDevice.Event) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    // done runs in finally, so the call is closed whether reading the result succeeds or
		    // throws.
		    ref.done(call);
		}
		return $result;
	    }
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public int getEventCount()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The method takes no arguments, so null is passed, and the result comes back boxed as an
		// Integer.
		Object $result = ref.invoke(this, $method_getEventCount_1, null,
					    8857320391734189013L);
		return (((java.lang.Integer) $result).intValue());
	    } else {
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
		ref.invoke(call);
		int $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = in.readInt();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void readEvents()
	throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_readEvents_2, null,
			   -2801405621272628957L);
	    } else {
		// With no arguments and a void result, nothing is written or read. done still closes the
		// call after invoke returns.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 2, interfaceHash);
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (com.hp.HpPanDev.SanDevice.DeviceException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
}
