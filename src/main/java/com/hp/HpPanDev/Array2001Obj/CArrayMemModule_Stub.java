/*
 * Acts as the client-side proxy for a remote memory module: each of its seven getters forwards
 * through the inherited RemoteRef and returns the unpacked result. The static initializer checks
 * once whether RemoteRef offers invoke(Remote, Method, Object[], long). When it does, every call
 * passes a cached Method and that method's hash. Otherwise each call runs the older sequence
 * newCall, invoke, read result, done, identified by operation index and interface hash. Both paths
 * let RuntimeException, RemoteException and DeviceException through unchanged and wrap any other
 * checked exception in UnexpectedException.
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

public final class CArrayMemModule_Stub extends RemoteStub
    implements ArrayMemModule, ArrayComponent, Remote
{

    /**
     * Creates the stub without a remote reference; every getter calls through ref, so they all
     * need one.
     */
    public CArrayMemModule_Stub()
    {
    }

    /**
     * The given reference carries every call this stub makes.
     */
    public CArrayMemModule_Stub(RemoteRef ref)
    {
        super(ref);
    }



    /**
     * Returns the capacity the skeleton writes with writeLong in case 0; the steps here are shared
     * by all seven getters.
     */
    public long getCapacity()
        throws DeviceException, RemoteException
    {

        try
        {
            // Fixed once by the static initializer, so every call of this class takes the same
            // path.
            if(useNewInvoke)
            {
                // There are no parameters, so the argument array is null. The hash is the one the
                // skeleton maps to case 0, and the result arrives boxed as a Long.
                Object result = ref.invoke(this, getCapacityMethod, null, 3101035603097967103L);
                return ((Long)result).longValue();
            }
            // Legacy path: 0 is the position of getCapacity in operations. The interface hash must
            // equal the skeleton's, or the server throws SkeletonMismatchException.
            RemoteCall call = ref.newCall(this, operations, 0, -8960475124471207160L);
            // Runs the call; an exception raised by the remote method is thrown from here, before
            // any result is read.
            ref.invoke(call);
            long result_;
            try
            {
                ObjectInput in = call.getInputStream();
                // readLong pairs with the skeleton's writeLong for the same operation; any other
                // read would misinterpret the stream.
                result_ = in.readLong();
            }
            catch(IOException ex)
            {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally
            {
                // done must come after the read and sits in finally, so the call is released even
                // when unmarshalling fails.
                ref.done(call);
            }
            return result_;
        }
        catch(RuntimeException ex)
        {
            // These rethrows keep unchecked and declared exceptions intact; they must precede
            // catch(Exception), which would otherwise wrap them.
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(DeviceException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            // Only a checked exception outside the throws clause reaches this point, for example
            // one raised by ref.invoke, which may throw any Exception.
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public String getIdentification()
        throws DeviceException, RemoteException
    {

        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, getIdentificationMethod, null, -6805231282359683878L);
                return (String)result;
            }
            RemoteCall call = ref.newCall(this, operations, 1, -8960475124471207160L);
            ref.invoke(call);
            String result_;
            try
            {
                ObjectInput in = call.getInputStream();
                // readObject pairs with the skeleton's writeObject; its ClassNotFoundException is
                // reported the same way as an I/O failure.
                result_ = (String)in.readObject();
            }
            catch(IOException ex)
            {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch(ClassNotFoundException ex)
            {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally
            {
                ref.done(call);
            }
            return result_;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(DeviceException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public ArrayFruLocation getSlot()
        throws DeviceException, RemoteException
    {

        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, getSlotMethod, null, -2687328844791885885L);
                return (ArrayFruLocation)result;
            }
            RemoteCall call = ref.newCall(this, operations, 2, -8960475124471207160L);
            ref.invoke(call);
            ArrayFruLocation result_;
            try
            {
                ObjectInput in = call.getInputStream();
                // ClassNotFoundException arises if the returned object's class cannot be loaded on
                // the client.
                result_ = (ArrayFruLocation)in.readObject();
            }
            catch(IOException ex)
            {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch(ClassNotFoundException ex)
            {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally
            {
                ref.done(call);
            }
            return result_;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(DeviceException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public int getStatus()
        throws DeviceException, RemoteException
    {

        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, getStatusMethod, null, 5311013277333051704L);
                // The boxed Integer is unboxed here; the legacy branch instead reads the int the
                // skeleton wrote in case 3.
                return ((Integer)result).intValue();
            }
            RemoteCall call = ref.newCall(this, operations, 3, -8960475124471207160L);
            ref.invoke(call);
            int result_;
            try
            {
                ObjectInput in = call.getInputStream();
                result_ = in.readInt();
            }
            catch(IOException ex)
            {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally
            {
                ref.done(call);
            }
            return result_;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(DeviceException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public int getType()
        throws DeviceException, RemoteException
    {

        try
        {
            if(useNewInvoke)
            { 
                Object result = ref.invoke(this, getTypeMethod, null, -7030183335631564859L);
                return ((Integer)result).intValue();
            }
            RemoteCall call = ref.newCall(this, operations, 4, -8960475124471207160L);
            ref.invoke(call);
            int result_;
            try
            {
                ObjectInput in = call.getInputStream();
                result_ = in.readInt();
            }
            catch(IOException ex)
            {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally
            {                                         
                ref.done(call);
            }
            return result_;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(DeviceException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public boolean isIdentifyActive()
        throws DeviceException, RemoteException
    {

        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, isIdentifyActiveMethod, null, 5324345986117466519L);
                return ((Boolean)result).booleanValue();
            }
            RemoteCall call = ref.newCall(this, operations, 5, -8960475124471207160L);
            ref.invoke(call);
            boolean result_;
            try
            {
                ObjectInput in = call.getInputStream();
                // Each primitive read mirrors the skeleton's typed write for the same operation
                // number, here writeBoolean in case 5.
                result_ = in.readBoolean();
            }
            catch(IOException ex)
            {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally
            {
                ref.done(call);
            }
            return result_;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(DeviceException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public boolean isIdentifySupported()
        throws DeviceException, RemoteException
    {

        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, isIdentifySupportedMethod, null, 8648393238560544898L);
                return ((Boolean)result).booleanValue();
            }
            RemoteCall call = ref.newCall(this, operations, 6, -8960475124471207160L);
            ref.invoke(call);
            boolean result_;
            try
            {
                ObjectInput in = call.getInputStream();
                result_ = in.readBoolean();
            }
            catch(IOException ex)
            {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally
            {
                ref.done(call);
            }
            return result_;
        }
        catch(RuntimeException ex)
        {
            throw ex;
        }
        catch(RemoteException ex)
        {
            throw ex;
        }
        catch(DeviceException ex)
        {
            throw ex;
        }
        catch(Exception ex)
        {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }



    /**
     * Same order as the skeleton's table; the index each getter passes to newCall refers to this
     * order.
     */
    private static final Operation operations[] = {
        new Operation("long getCapacity()"), new Operation("java.lang.String getIdentification()"), new Operation("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation getSlot()"), new Operation("int getStatus()"), new Operation("int getType()"), new Operation("boolean isIdentifyActive()"), new Operation("boolean isIdentifySupported()")
    };
    /**
     * Same value each legacy call passes to newCall and the skeleton checks when opnum is not
     * negative.
     */
    private static final long interfaceHash = -8960475124471207160L;
    private static final long serialVersionUID = 2L;
    /**
     * Stays false, its default, unless the static initializer finds the reflective invoke and all
     * seven methods.
     */
    private static boolean useNewInvoke;
    /**
     * The seven Method fields are assigned only by the static initializer and read only on the
     * reflective path.
     */
    private static Method getCapacityMethod;
    private static Method getIdentificationMethod;
    private static Method getSlotMethod;
    private static Method getStatusMethod;
    private static Method getTypeMethod;
    private static Method isIdentifyActiveMethod;
    private static Method isIdentifySupportedMethod;
    /**
     * Class lookups are cached lazily: each ternary in the static initializer loads a class by
     * name only while its field is still null.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class arrayMemModuleClass;
    static Class arrayComponentClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an Error that the NoSuchMethodException
     * handler does not catch, so class initialization fails.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static
    {
        
        try
        {
            // the reflective invoke is used only when RemoteRef offers it
            (remoteRefClass != null ? remoteRefClass : (remoteRefClass = classForName("java.rmi.server.RemoteRef"))).getMethod("invoke", new Class[] {
                remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")), methodClass != null ? methodClass : (methodClass = classForName("java.lang.reflect.Method")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), Long.TYPE
            });
            // Set before the seven lookups below, so it holds true only briefly if one of them
            // fails.
            useNewInvoke = true;
          
            // getCapacity is looked up on ArrayMemModule and the other six on ArrayComponent;
            // these Method objects are what the reflective invoke receives.
            getCapacityMethod = (arrayMemModuleClass != null ? arrayMemModuleClass : (arrayMemModuleClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayMemModule"))).getMethod("getCapacity", null);
            getIdentificationMethod = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("getIdentification", null);
            getSlotMethod = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("getSlot", null);
            getStatusMethod = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("getStatus", null);
            getTypeMethod = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("getType", null);
            isIdentifyActiveMethod = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("isIdentifyActive", null);
            isIdentifySupportedMethod = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("isIdentifySupported", null);
           
        }
        catch(NoSuchMethodException ex)
        {
            // Any lookup failure, whether of RemoteRef.invoke or of a getter, sends every call
            // down the legacy path.
            useNewInvoke = false;

        }
    }
   
}
