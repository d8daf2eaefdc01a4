/*
 * Client-side RMI proxy for the ArrayMissingDrive interface: each of its eight getters forwards a
 * no-argument call to the remote object through the inherited RemoteRef `ref` and returns the long
 * or String that comes back. The static initializer chooses once, for the whole class, between two
 * calling styles: the reflective `invoke` that takes a Method plus a per-method hash, or the older
 * call-object style that takes an operation index plus the interface hash. Runtime, remote and
 * device exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.io.IOException;
import java.io.ObjectInput;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class CArrayMissingDrive_Stub
    extends RemoteStub
    implements ArrayMissingDrive, Remote
{
    /**
     * The old-style path sends the array index as the operation number, so the order here must
     * match the order the remote side expects: getBlockSize is 0 and getWWN is 7. Reordering or
     * inserting an entry would route calls to the wrong remote method.
     */
    private static final Operation[] operations = {
	new Operation("long getBlockSize()"),
	new Operation("long getCapacity()"),
	new Operation("java.lang.String getProductId()"),
	new Operation("java.lang.String getProductRev()"),
	new Operation("java.lang.String getSerialNumber()"),
	new Operation("java.lang.String getVendor()"),
	new Operation("java.lang.String getVolumeSetSerialNumber()"),
	new Operation("java.lang.String getWWN()")
    };
    
    /**
     * Sent with every old-style call so both ends can tell they were built against the same
     * interface; the reflective path sends per-method hashes instead.
     */
    private static final long interfaceHash = -9037974528873130538L;

    /**
     * Written only in the static initializer. It ends up true only when RemoteRef has the
     * four-argument invoke and all eight Method lookups succeed.
     */
    private static boolean useNewInvoke;
    /**
     * These Method fields are read only on the reflective path; if useNewInvoke is false they may
     * stay null.
     */
    private static Method $method_getBlockSize_0;
    private static Method $method_getCapacity_1;
    private static Method $method_getProductId_2;
    private static Method $method_getProductRev_3;
    private static Method $method_getSerialNumber_4;
    private static Method $method_getVendor_5;
    private static Method $method_getVolumeSetSerialNumber_6;
    private static Method $method_getWWN_7;
    
    static {
	try {
	    // Probes for the four-argument RemoteRef.invoke; if it is absent, the catch below selects
	    // the old-style path.
	    java.rmi.server.RemoteRef.class.getMethod("invoke", new Class[] {
		java.rmi.Remote.class,
		java.lang.reflect.Method.class,
		java.lang.Object[].class,
		long.class
	    });
	    // This is set before the lookups, but any NoSuchMethodException from them lands in the
	    // same catch and resets it to false, so the reflective path never runs with a null Method.
	    useNewInvoke = true;
	    $method_getBlockSize_0 = ArrayMissingDrive.class.getMethod("getBlockSize", new Class[] {});
	    $method_getCapacity_1 = ArrayMissingDrive.class.getMethod("getCapacity", new Class[] {});
	    $method_getProductId_2 = ArrayMissingDrive.class.getMethod("getProductId", new Class[] {});
	    $method_getProductRev_3 = ArrayMissingDrive.class.getMethod("getProductRev", new Class[] {});
	    $method_getSerialNumber_4 = ArrayMissingDrive.class.getMethod("getSerialNumber", new Class[] {});
	    $method_getVendor_5 = ArrayMissingDrive.class.getMethod("getVendor", new Class[] {});
	    $method_getVolumeSetSerialNumber_6 = ArrayMissingDrive.class.getMethod("getVolumeSetSerialNumber", new Class[] {});
	    $method_getWWN_7 = ArrayMissingDrive.class.getMethod("getWWN", new Class[] {});
	} catch (NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }

    /**
     * Leaves `ref` unset; RemoteObject's serialization support fills it in when a stub is read
     * from a stream, and every method below dereferences it.
     */
    public CArrayMissingDrive_Stub() {
	super();
    }
    
    /**
     * All eight methods route their calls through this reference.
     */
    public CArrayMissingDrive_Stub(RemoteRef ref) {
	super(ref);
    }
    
    public long getBlockSize()
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Null is passed as the argument array because the method takes no parameters. The
		// primitive return comes back boxed as a Long and is unboxed here.
		Object $result = ref.invoke(this, $method_getBlockSize_0, null, -647982466083159444L);
		return ((Long) $result).longValue();
	    } else {
		// Operation 0 is the "long getBlockSize()" entry of `operations`.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		// Sends the call and waits for the reply; an exception thrown on the remote side is raised
		// here before any result is read.
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    // The result is read as a raw primitive long, matching the declared return type.
		    return in.readLong();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    // Releases the call only after the result has been read or reading has failed, so the
		    // input stream is never used after done.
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
     * Same pattern as getBlockSize, using operation 1 and its own method hash.
     */
    public long getCapacity()
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getCapacity_1, null, 3101035603097967103L);
		return ((Long) $result).longValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
		    return in.readLong();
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
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * String results are read with readObject, so a ClassNotFoundException during reading is also
     * turned into an UnmarshalException.
     */
    public String getProductId()
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getProductId_2, null, 8333511156932555886L);
		// The cast passes a null reply through as null.
		return ((String) $result);
	    } else {
		// Operation 2 is the "getProductId" entry of `operations`.
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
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
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Same String pattern, using operation 3.
     */
    public String getProductRev()
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getProductRev_3, null, -8853056794548880553L);
		return ((String) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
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
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Same String pattern, using operation 4.
     */
    public String getSerialNumber()
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getSerialNumber_4, null, 5572660119597412281L);
		return ((String) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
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
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Same String pattern, using operation 5.
     */
    public String getVendor()
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getVendor_5, null, 177711091525857702L);
		return ((String) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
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
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Same String pattern, using operation 6.
     */
    public String getVolumeSetSerialNumber()
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getVolumeSetSerialNumber_6, null, -1212188506482494111L);
		return ((String) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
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
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Same String pattern, using operation 7, the last entry in `operations`.
     */
    public String getWWN()
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getWWN_7, null, 874604163937031608L);
		return ((String) $result);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput in = call.getInputStream();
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
	} catch (DeviceException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * A fixed serialVersionUID keeps serialized stubs readable as long as this value is unchanged.
     */
    private static final long serialVersionUID = 2;
}
