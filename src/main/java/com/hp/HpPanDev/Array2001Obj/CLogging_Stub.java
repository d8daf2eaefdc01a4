/*
 * Client-side proxy for the Logging interface that forwards each call through a RemoteRef. A
 * static initializer checks once whether RemoteRef offers invoke taking a Method and a method
 * hash. If it does, every call uses that form with boxed arguments. Otherwise each call opens a
 * RemoteCall by operation index and interface hash, writes the arguments, invokes and reads the
 * result. Both forms pair with CLogging_Skel, which accepts either a hash or an operation number.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.LogEntry;
import com.hp.HpPanDev.SanDevice.Logging;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Date;

public final class CLogging_Stub extends RemoteStub implements Logging {
    /**
     * Index order is the operation number sent on the newCall path and must match the skeleton's
     * array.
     */
    private static final Operation[] operations = {
	new Operation("com.hp.HpPanDev.SanDevice.LogEntry getLogEntry(int)"),
	new Operation("int getLogEntryCount()"),
	new Operation("void readLogEntries(int, long)"),
	new Operation("void readLogEntries(java.util.Date)"),
	new Operation("void readLogEntries(java.util.Date, int)")
    };
    
    private static final long interfaceHash = 8286484202239251752L;
    /**
     * RemoteStub is serializable, so this fixes the stream version of the stub class.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Set once at class load; true selects the Method-and-hash invoke path in every method.
     */
    private static boolean useNewInvoke;
    private static Method $method_getLogEntry_0;
    private static Method $method_getLogEntryCount_1;
    private static Method $method_readLogEntries_2;
    private static Method $method_readLogEntries_3;
    private static Method $method_readLogEntries_4;
    
    static {
	try {
	    // Only checks that the method exists; if it is absent, NoSuchMethodException leaves the
	    // fallback path in use.
	    java.rmi.server.RemoteRef.class.getMethod("invoke", new Class[] {
		java.rmi.Remote.class,
		java.lang.reflect.Method.class,
		java.lang.Object[].class,
		long.class
	    });
	    useNewInvoke = true;
	    // Method objects are looked up on the Logging interface so the reference can identify
	    // which method is being called.
	    $method_getLogEntry_0 = com.hp.HpPanDev.SanDevice.Logging.class.getMethod("getLogEntry", new Class[] {int.class});
	    $method_getLogEntryCount_1 = com.hp.HpPanDev.SanDevice.Logging.class.getMethod("getLogEntryCount", new Class[] {});
	    $method_readLogEntries_2 = com.hp.HpPanDev.SanDevice.Logging.class.getMethod("readLogEntries", new Class[] {int.class, long.class});
	    $method_readLogEntries_3 = com.hp.HpPanDev.SanDevice.Logging.class.getMethod("readLogEntries", new Class[] {java.util.Date.class});
	    $method_readLogEntries_4 = com.hp.HpPanDev.SanDevice.Logging.class.getMethod("readLogEntries", new Class[] {java.util.Date.class, int.class});
	} catch (NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
    
    // constructors
    public CLogging_Stub() {
	super();
    }
    
    /**
     * Binds the stub to the given reference, stored in the inherited ref field that every method
     * uses.
     */
    public CLogging_Stub(RemoteRef ref) {
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of getLogEntry(int)
    public LogEntry getLogEntry(int $param_int_1)
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The int is boxed for the Object[] argument list, and the hash is the same value the
		// skeleton maps to operation 0.
		Object $result = ref.invoke(this, $method_getLogEntry_0, new Object[] {
		    new Integer($param_int_1)
		}, -8006811679591493297L);
		return (LogEntry) $result;
	    } else {
		// Fallback path: operation 0 with the interface hash, with the argument written as a raw
		// int to match the skeleton's readInt.
		RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    out.writeInt($param_int_1);
		} catch (IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		LogEntry $result;
		try {
		    ObjectInput in = call.getInputStream();
		    $result = (LogEntry) in.readObject();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    // Releases the call in finally so it is finished even when reading the LogEntry fails.
		    ref.done(call);
		}
		return $result;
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
    
    // implementation of getLogEntryCount()
    public int getLogEntryCount()
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// There are no parameters, so null is passed for the argument array; the int result comes
		// back boxed as an Integer.
		Object $result = ref.invoke(this, $method_getLogEntryCount_1, null, 5219145313259436460L);
		return ((Integer) $result).intValue();
	    } else {
		RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		// Nothing is written before invoking, and the result is read back as a raw int.
		ref.invoke(call);
		int $result;
		try {
		    DataInput in = call.getInputStream();
		    $result = in.readInt();
		} catch (IOException e) {
		    throw new UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
		return $result;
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
    
    // implementation of readLogEntries(int, long)
    public void readLogEntries(int $param_int_1, long $param_long_2)
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Both primitives are boxed, and no result is read for this void method.
		ref.invoke(this, $method_readLogEntries_2, new Object[] {
		    new Integer($param_int_1),
		    new Long($param_long_2)
		}, -1354915504706614395L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		try {
		    // Written as int, then long, which is the order the skeleton reads them.
		    DataOutput out = call.getOutputStream();
		    out.writeInt($param_int_1);
		    out.writeLong($param_long_2);
		} catch (IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		// A void call has no return value to read, so the call is finished right after invoke.
		ref.done(call);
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
    
    // implementation of readLogEntries(Date)
    public void readLogEntries(Date $param_Date_1)
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_readLogEntries_3, new Object[] {
		    $param_Date_1
		}, -3816229126575936498L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    // The Date is sent as a serialized object; a null Date is written as a null reference.
		    out.writeObject($param_Date_1);
		} catch (IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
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
    
    // implementation of readLogEntries(Date, int)
    public void readLogEntries(Date $param_Date_1, int $param_int_2)
	throws DeviceException, RemoteException
    {
	try {
	    if (useNewInvoke) {
		ref.invoke(this, $method_readLogEntries_4, new Object[] {
		    $param_Date_1,
		    new Integer($param_int_2)
		}, 4661602644818662762L);
	    } else {
		RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		try {
		    ObjectOutput out = call.getOutputStream();
		    // Writes the object first, then the int, matching the skeleton's read order for
		    // operation 4.
		    out.writeObject($param_Date_1);
		    out.writeInt($param_int_2);
		} catch (IOException e) {
		    throw new MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		ref.done(call);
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
    
}
