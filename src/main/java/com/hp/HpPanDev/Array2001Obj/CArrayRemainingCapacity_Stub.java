/*
 * Client-side proxy for ArrayRemainingCapacity that forwards each getter call through its
 * RemoteRef. During class initialization it checks whether RemoteRef offers invoke(Remote, Method,
 * Object[], long). If it does, each call sends the reflected Method and a per-method hash.
 * Otherwise each call opens a RemoteCall with an operation index and the interface hash, reads the
 * primitive result, and finishes with done. The method hashes and indices here are the same ones
 * the matching skeleton maps to its cases 0, 1 and 2.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class CArrayRemainingCapacity_Stub extends RemoteStub implements ArrayRemainingCapacity, Remote {
    private static final long interfaceHash = 3479678580533939000L;
    private static final long serialVersionUID = 2L;
    /**
     * Set once by the static initializer and read by every getter to choose between the
     * Method-based call and the index-based call.
     */
    private static boolean useNewInvoke;
    /**
     * The Class fields are filled on first use by the conditional expressions in the static
     * initializer. arrayRemainingCapacityClass is loaded once and reused for all three method
     * lookups.
     */
    static Class remoteRefClass;
    private static Method getHotSpareCapacityMethod;
    static Class methodClass;
    private static Method getRedundancyGroupIDMethod;
    private static Method getRemainingCapacityMethod;
    static Class remoteClass;
    static Class objectArrayClass;
    static Class arrayRemainingCapacityClass;
    
    static {
        // getMethod throws NoSuchMethodException if the method is absent, which skips the rest of
        // the block.
        try {
            // Use RemoteRef.invoke(Remote, Method, Object[], long) when the runtime provides it
            (CArrayRemainingCapacity_Stub.remoteRefClass != null ? CArrayRemainingCapacity_Stub.remoteRefClass : (CArrayRemainingCapacity_Stub.remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", CArrayRemainingCapacity_Stub.remoteClass != null ? CArrayRemainingCapacity_Stub.remoteClass : (CArrayRemainingCapacity_Stub.remoteClass = loadClass("java.rmi.Remote")), CArrayRemainingCapacity_Stub.methodClass != null ? CArrayRemainingCapacity_Stub.methodClass : (CArrayRemainingCapacity_Stub.methodClass = loadClass("java.lang.reflect.Method")), CArrayRemainingCapacity_Stub.objectArrayClass != null ? CArrayRemainingCapacity_Stub.objectArrayClass : (CArrayRemainingCapacity_Stub.objectArrayClass = loadClass("[Ljava.lang.Object;")), Long.TYPE);
            // The flag is set before the three interface methods are looked up. If any of those
            // lookups throws NoSuchMethodException, the catch below clears it again, so the index
            // path is used only when one of these lookups failed.
            CArrayRemainingCapacity_Stub.useNewInvoke = true;
            CArrayRemainingCapacity_Stub.getHotSpareCapacityMethod = (CArrayRemainingCapacity_Stub.arrayRemainingCapacityClass != null ? CArrayRemainingCapacity_Stub.arrayRemainingCapacityClass : (CArrayRemainingCapacity_Stub.arrayRemainingCapacityClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayRemainingCapacity"))).getMethod("getHotSpareCapacity");
            CArrayRemainingCapacity_Stub.getRedundancyGroupIDMethod = (CArrayRemainingCapacity_Stub.arrayRemainingCapacityClass != null ? CArrayRemainingCapacity_Stub.arrayRemainingCapacityClass : (CArrayRemainingCapacity_Stub.arrayRemainingCapacityClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayRemainingCapacity"))).getMethod("getRedundancyGroupID");
            CArrayRemainingCapacity_Stub.getRemainingCapacityMethod = (CArrayRemainingCapacity_Stub.arrayRemainingCapacityClass != null ? CArrayRemainingCapacity_Stub.arrayRemainingCapacityClass : (CArrayRemainingCapacity_Stub.arrayRemainingCapacityClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayRemainingCapacity"))).getMethod("getRemainingCapacity");
        }
        catch (NoSuchMethodException ex) {
            // On this path the Method fields may stay null, which is harmless because the getters
            // then read useNewInvoke as false and never touch them.
            CArrayRemainingCapacity_Stub.useNewInvoke = false;
        }
    }
    /**
     * Index 0, 1 and 2 here are the opnum values passed to newCall below. They must keep the order
     * the skeleton's switch expects.
     */
    private static final Operation[] operations = {new Operation("long getHotSpareCapacity()"), new Operation("int getRedundancyGroupID()"), new Operation("long getRemainingCapacity()")};
    
    public CArrayRemainingCapacity_Stub() {
    }
    
    /**
     * Wraps an existing remote reference; every call goes through this ref.
     */
    public CArrayRemainingCapacity_Stub(final RemoteRef remoteRef) {
        super(remoteRef);
    }
    
    public long getHotSpareCapacity() throws DeviceException, RemoteException {
        try {
            if (CArrayRemainingCapacity_Stub.useNewInvoke) {
                // The call passes null arguments and the per-method hash. invoke returns an Object
                // holding the long, which the cast unboxes.
                return (long)this.ref.invoke(this, CArrayRemainingCapacity_Stub.getHotSpareCapacityMethod, null, -8269862017483048164L);
            }
            // The index-based call sends operation 0 together with the interface hash, which the
            // skeleton checks before using the index.
            final RemoteCall call = this.ref.newCall(this, CArrayRemainingCapacity_Stub.operations, 0, 3479678580533939000L);
            this.ref.invoke(call);
            try {
                // The value is read as a raw long, matching the skeleton's writeLong. A read
                // failure becomes UnmarshalException.
                return call.getInputStream().readLong();
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                // done runs whether the read succeeded or threw, so the call is always finished
                // after invoke returns.
                this.ref.done(call);
            }
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (DeviceException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public int getRedundancyGroupID() throws DeviceException, RemoteException {
        try {
            if (CArrayRemainingCapacity_Stub.useNewInvoke) {
                // Same pattern as getHotSpareCapacity, but with an int result and hash
                // -7073409937261283394L. That hash maps to skeleton case 1, the same index used in
                // the fallback below.
                return (int)this.ref.invoke(this, CArrayRemainingCapacity_Stub.getRedundancyGroupIDMethod, null, -7073409937261283394L);
            }
            final RemoteCall call = this.ref.newCall(this, CArrayRemainingCapacity_Stub.operations, 1, 3479678580533939000L);
            this.ref.invoke(call);
            try {
                return call.getInputStream().readInt();
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                this.ref.done(call);
            }
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (DeviceException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    public long getRemainingCapacity() throws DeviceException, RemoteException {
        try {
            if (CArrayRemainingCapacity_Stub.useNewInvoke) {
                // Hash 6125636379408258107L selects skeleton case 2. The fallback below passes
                // index 2 and reads the long with readLong.
                return (long)this.ref.invoke(this, CArrayRemainingCapacity_Stub.getRemainingCapacityMethod, null, 6125636379408258107L);
            }
            final RemoteCall call = this.ref.newCall(this, CArrayRemainingCapacity_Stub.operations, 2, 3479678580533939000L);
            this.ref.invoke(call);
            try {
                return call.getInputStream().readLong();
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                this.ref.done(call);
            }
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex) {
            throw ex;
        }
        catch (DeviceException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError. A missing class therefore makes the
     * static initializer fail with an Error instead of a checked exception it could not declare.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
