/*
 * Forwards the 17 operations of ArrayDownloadableFru and DownloadableFru from a client to a remote
 * object through the RemoteRef held by RemoteStub, and keeps no state of its own beyond that
 * reference. Class initialization looks up a Method object for each operation and checks whether
 * RemoteRef offers the four-argument reflective invoke. The shared static flag useNewInvoke then
 * picks, for every call, one of two paths. One passes the Method, boxed arguments and a method
 * hash to that invoke. The other opens a RemoteCall by index into the operations table and writes
 * arguments and reads results on the call's streams itself. Both paths end in one exception
 * filter: runtime, remote and declared device errors pass through, and any other checked exception
 * is wrapped in UnexpectedException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.DownloadableFru;
import com.hp.HpPanDev.SanDevice.FruIdentifier;
import com.hp.HpPanDev.SanDevice.FruLocation;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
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
 * Client-side proxy whose public methods each turn a local call into one remote call on super.ref.
 * Callers see the interface's methods and exceptions, not the RMI plumbing.
 */
public final class CArrayDownloadableCController_Stub extends RemoteStub implements ArrayDownloadableFru, DownloadableFru, Remote
{
    /**
     * Java serialization checks this value when a stub is read from a stream, so both ends must
     * load a class with the same value or deserialization fails with InvalidClassException.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Method handles for the reflective invoke path, set by the static block and read only when
     * useNewInvoke is true. If the block stops at a NoSuchMethodException, the ones after that
     * point stay null, but by then the flag is false and they are never read.
     */
    private static java.lang.reflect.Method $method_addDownloadMessageListener_0;
    private static java.lang.reflect.Method $method_doDownload_1;
    private static java.lang.reflect.Method $method_getDownloadStatus_2;
    private static java.lang.reflect.Method $method_getFruIdentifier_3;
    private static java.lang.reflect.Method $method_getFruLocation_4;
    private static java.lang.reflect.Method $method_getFwBuffer_5;
    private static java.lang.reflect.Method $method_getFwBufferIndex_6;
    private static java.lang.reflect.Method $method_getListenerMessage_7;
    private static java.lang.reflect.Method $method_getListenerMessageCount_8;
    private static java.lang.reflect.Method $method_getProgress_9;
    private static java.lang.reflect.Method $method_getProgressCount_10;
    private static java.lang.reflect.Method $method_setCopyFw_11;
    private static java.lang.reflect.Method $method_setCopyFw_12;
    private static java.lang.reflect.Method $method_setDownloadMode_13;
    private static java.lang.reflect.Method $method_setNewFwRev_14;
    private static java.lang.reflect.Method $method_stop_15;
    private static java.lang.reflect.Method $method_transferBuffer_16;
    // cached Class lookups used while resolving the remote methods
    static Class<?> remoteRefClass;
    static Class<?> remoteClass;
    static Class<?> methodClass;
    static Class<?> objectArrayClass;
    static Class<?> arrayDownloadableFruClass;
    static Class<?> arrayDownloadMessageListenerClass;
    static Class<?> downloadableFruClass;
    static Class<?> stringClass;
    static Class<?> byteArrayClass;
    
    static {
        // Runs once at class initialization, before any stub method can be called. It first checks
        // RemoteRef for the reflective invoke and then resolves every interface method. Any
        // NoSuchMethodException along the way sends every later call to the operations-table path.
        try {
            Class<?> remoteRefType;
            // Each Class lookup reuses the cached field when set and otherwise loads the class by
            // name and stores it, so later lookups in the block can reuse it.
            if (remoteRefClass != null) {
                remoteRefType = remoteRefClass;
            }
            else {
                remoteRefType = loadClass("java.rmi.server.RemoteRef");
                remoteRefClass = remoteRefType;
            }
            Class<?> remoteType;
            if (remoteClass != null) {
                remoteType = remoteClass;
            }
            else {
                remoteType = loadClass("java.rmi.Remote");
                remoteClass = remoteType;
            }
            Class<?> methodType;
            if (methodClass != null) {
                methodType = methodClass;
            }
            else {
                methodType = loadClass("java.lang.reflect.Method");
                methodClass = methodType;
            }
            Class<?> objectArrayType;
            if (objectArrayClass != null) {
                objectArrayType = objectArrayClass;
            }
            else {
                // Class.forName needs the JVM binary name for array types, so Object[] is spelled
                // with the leading bracket and L...; form.
                objectArrayType = loadClass("[Ljava.lang.Object;");
                objectArrayClass = objectArrayType;
            }
            // the reflective invoke form is only used when RemoteRef supports it
            remoteRefType.getMethod("invoke", remoteType, methodType, objectArrayType, Long.TYPE);
            // Set as soon as the probe succeeds. A NoSuchMethodException from any later getMethod
            // in this block still lands in the catch and turns it back to false.
            useNewInvoke = true;
            Class<?> arrayDownloadableFruType;
            if (arrayDownloadableFruClass != null) {
                arrayDownloadableFruType = arrayDownloadableFruClass;
            }
            else {
                arrayDownloadableFruType = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru");
                arrayDownloadableFruClass = arrayDownloadableFruType;
            }
            Class<?> listenerType;
            if (arrayDownloadMessageListenerClass != null) {
                listenerType = arrayDownloadMessageListenerClass;
            }
            else {
                listenerType = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener");
                arrayDownloadMessageListenerClass = listenerType;
            }
            // Each operation is resolved on the interface that declares it. The listener, buffer,
            // copy, mode and revision calls come from ArrayDownloadableFru. The download, status,
            // identifier, location, progress and stop calls come from DownloadableFru.
            CArrayDownloadableCController_Stub.$method_addDownloadMessageListener_0 = arrayDownloadableFruType.getMethod("addDownloadMessageListener", listenerType);
            Class<?> downloadableFruType;
            if (downloadableFruClass != null) {
                downloadableFruType = downloadableFruClass;
            }
            else {
                downloadableFruType = loadClass("com.hp.HpPanDev.SanDevice.DownloadableFru");
                downloadableFruClass = downloadableFruType;
            }
            // An empty Class array asks getMethod for the no-argument overload.
            CArrayDownloadableCController_Stub.$method_doDownload_1 = downloadableFruType.getMethod("doDownload", (Class<?>[])new Class[0]);
            CArrayDownloadableCController_Stub.$method_getDownloadStatus_2 = downloadableFruType.getMethod("getDownloadStatus", (Class<?>[])new Class[0]);
            CArrayDownloadableCController_Stub.$method_getFruIdentifier_3 = downloadableFruType.getMethod("getFruIdentifier", (Class<?>[])new Class[0]);
            CArrayDownloadableCController_Stub.$method_getFruLocation_4 = downloadableFruType.getMethod("getFruLocation", (Class<?>[])new Class[0]);
            CArrayDownloadableCController_Stub.$method_getFwBuffer_5 = arrayDownloadableFruType.getMethod("getFwBuffer", (Class<?>[])new Class[0]);
            CArrayDownloadableCController_Stub.$method_getFwBufferIndex_6 = arrayDownloadableFruType.getMethod("getFwBufferIndex", (Class<?>[])new Class[0]);
            // Integer.TYPE is the primitive int class. Looking the method up with Integer.class
            // would not match the int parameter and would throw NoSuchMethodException.
            CArrayDownloadableCController_Stub.$method_getListenerMessage_7 = arrayDownloadableFruType.getMethod("getListenerMessage", Integer.TYPE);
            CArrayDownloadableCController_Stub.$method_getListenerMessageCount_8 = arrayDownloadableFruType.getMethod("getListenerMessageCount", (Class<?>[])new Class[0]);
            CArrayDownloadableCController_Stub.$method_getProgress_9 = downloadableFruType.getMethod("getProgress", Integer.TYPE);
            CArrayDownloadableCController_Stub.$method_getProgressCount_10 = downloadableFruType.getMethod("getProgressCount", (Class<?>[])new Class[0]);
            // setCopyFw is overloaded. The (byte, byte) form goes in slot 11 and the (boolean)
            // form in slot 12, and these slots match their positions in the operations table.
            CArrayDownloadableCController_Stub.$method_setCopyFw_11 = arrayDownloadableFruType.getMethod("setCopyFw", Byte.TYPE, Byte.TYPE);
            CArrayDownloadableCController_Stub.$method_setCopyFw_12 = arrayDownloadableFruType.getMethod("setCopyFw", Boolean.TYPE);
            CArrayDownloadableCController_Stub.$method_setDownloadMode_13 = arrayDownloadableFruType.getMethod("setDownloadMode", Boolean.TYPE, Byte.TYPE);
            Class<?> stringType;
            if (stringClass != null) {
                stringType = stringClass;
            }
            else {
                stringType = loadClass("java.lang.String");
                stringClass = stringType;
            }
            CArrayDownloadableCController_Stub.$method_setNewFwRev_14 = arrayDownloadableFruType.getMethod("setNewFwRev", stringType);
            CArrayDownloadableCController_Stub.$method_stop_15 = downloadableFruType.getMethod("stop", (Class<?>[])new Class[0]);
            Class<?> byteArrayType;
            if (byteArrayClass != null) {
                byteArrayType = byteArrayClass;
            }
            else {
                // Binary name of byte[], needed for the same reason as the Object[] lookup above.
                byteArrayType = loadClass("[B");
                byteArrayClass = byteArrayType;
            }
            // Parameter types must be given in declared order, int then boolean then byte[], or
            // getMethod finds nothing and the catch below disables the reflective path.
            CArrayDownloadableCController_Stub.$method_transferBuffer_16 = arrayDownloadableFruType.getMethod("transferBuffer", Integer.TYPE, Boolean.TYPE, byteArrayType);
        }
        catch (NoSuchMethodException ex) {
            // From here on every method takes its else branch and uses operations and
            // interfaceHash. A missing class is not caught here: loadClass raises an Error, and
            // class initialization fails.
            useNewInvoke = false;
        }
    }
    
    /**
     * Builds a stub without passing a reference to RemoteStub. Calls made through it need
     * super.ref to be set by other means, such as RemoteObject's deserialization, which reads the
     * reference from the stream.
     */
    public CArrayDownloadableCController_Stub() {
    }
    
    /**
     * Normal construction: the given reference carries every call this stub makes.
     */
    public CArrayDownloadableCController_Stub(final RemoteRef ref) {
        super(ref);
    }
    
    /**
     * Sends the listener object to the remote side as the single argument. Under RMI an exported
     * Remote listener is marshalled as its own stub, so the server can call back into the client,
     * while a plain Serializable listener arrives as a copy.
     */
    public void addDownloadMessageListener(final ArrayDownloadMessageListener arrayDownloadMessageListener) throws RemoteException {
        try {
            if (useNewInvoke) {
                // The long is the method hash that the server-side dispatch uses to pick the
                // target method, so it must stay paired with this Method. Arguments go in an
                // Object array in parameter order.
                super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_addDownloadMessageListener_0, new Object[] { arrayDownloadMessageListener }, -1767743172955718942L);
            }
            else {
                // Index 0 selects operations[0], the addDownloadMessageListener signature.
                // interfaceHash lets the receiving side reject a call made against a different
                // interface layout.
                final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 0, CArrayDownloadableCController_Stub.interfaceHash);
                try {
                    call.getOutputStream().writeObject(arrayDownloadMessageListener);
                }
                catch (IOException ex) {
                    // MarshalException is a RemoteException, so the outer catch passes it to the
                    // caller unchanged, with the IOException as its cause.
                    throw new MarshalException("error marshalling arguments", ex);
                }
                // invoke sends the call and waits for the reply. done must follow so the reference
                // can release or reuse the call's connection.
                super.ref.invoke(call);
                super.ref.done(call);
            }
        }
        catch (RuntimeException ex2) {
            // RemoteRef.invoke is declared to throw Exception. Unchecked and remote exceptions are
            // rethrown as they are, and this order matters: RemoteException is checked and would
            // otherwise fall into the final Exception clause.
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Exception ex4) {
            // Any checked exception the interface method does not declare cannot escape as is, so
            // it is wrapped in UnexpectedException, which is itself a RemoteException.
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    /**
     * Used only by the static block. It turns a missing class into NoClassDefFoundError, which is
     * unchecked and so passes through the block's NoSuchMethodException catch and fails class
     * initialization.
     */
    static Class<?> loadClass(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            // Only the message is kept; the ClassNotFoundException itself is not attached as a
            // cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * No arguments: the reflective path passes null for the argument array, and the table path
     * writes nothing to the output stream before invoking operation 1.
     */
    public void doDownload() throws DeviceException, RemoteException {
        try {
            if (useNewInvoke) {
                // A DeviceException thrown by the remote method comes back out of invoke and
                // reaches the DeviceException clause below.
                super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_doDownload_1, null, -8720848261489236134L);
            }
            else {
                final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 1, CArrayDownloadableCController_Stub.interfaceHash);
                super.ref.invoke(call);
                super.ref.done(call);
            }
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (DeviceException ex3) {
            // DeviceException is declared by this method, so it reaches the caller unwrapped
            // instead of becoming UnexpectedException.
            throw ex3;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    /**
     * Returns an int in one of two ways. On the reflective path invoke returns it boxed as Integer
     * and it is unboxed. On the table path the reply is read with readInt after invoke.
     */
    public int getDownloadStatus() throws DeviceException, RemoteException {
        try {
            if (useNewInvoke) {
                // The cast is to Integer, not to int, because invoke returns Object; auto-unboxing
                // then yields the primitive.
                final Object invoke = super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_getDownloadStatus_2, null, 1313202088115177829L);
                return ((Integer)invoke);
            }
            final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 2, CArrayDownloadableCController_Stub.interfaceHash);
            super.ref.invoke(call);
            int int1;
            try {
                final ObjectInput inputStream = call.getInputStream();
                // Primitive results are read with the typed DataInput method that matches the
                // primitive written for them. Reading them with readObject would misread the
                // stream.
                int1 = inputStream.readInt();
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                // done runs in finally so the call is released even when reading the reply fails
                // with an UnmarshalException.
                super.ref.done(call);
            }
            return int1;
        }
        catch (RuntimeException ex3) {
            throw ex3;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (DeviceException ex4) {
            throw ex4;
        }
        catch (Exception ex5) {
            throw new UnexpectedException("undeclared checked exception", ex5);
        }
    }
    
    /**
     * Object results are read with readObject and cast. A class the client cannot load becomes
     * UnmarshalException, and a wrong type surfaces as ClassCastException through the
     * RuntimeException clause.
     */
    public FruIdentifier getFruIdentifier() throws DeviceException, RemoteException {
        try {
            if (useNewInvoke) {
                final Object invoke = super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_getFruIdentifier_3, null, -4983294390137767066L);
                return (FruIdentifier)invoke;
            }
            final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 3, CArrayDownloadableCController_Stub.interfaceHash);
            super.ref.invoke(call);
            FruIdentifier fruIdentifier;
            try {
                final ObjectInput inputStream = call.getInputStream();
                // Deserialization builds a new FruIdentifier from the stream, so changes to it on
                // the client do not reach the server object.
                fruIdentifier = (FruIdentifier)inputStream.readObject();
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (ClassNotFoundException ex2) {
                // Both IOException and ClassNotFoundException are mapped to the same
                // UnmarshalException message, with the original exception kept as the cause.
                throw new UnmarshalException("error unmarshalling return", ex2);
            }
            finally {
                super.ref.done(call);
            }
            return fruIdentifier;
        }
        catch (RuntimeException ex4) {
            throw ex4;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (DeviceException ex5) {
            throw ex5;
        }
        catch (Exception ex6) {
            throw new UnexpectedException("undeclared checked exception", ex6);
        }
    }
    
    /**
     * Same reply handling as getFruIdentifier, operation index 4, returning the deserialized
     * FruLocation.
     */
    public FruLocation getFruLocation() throws DeviceException, RemoteException {
        try {
            if (useNewInvoke) {
                final Object invoke = super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_getFruLocation_4, null, 9163101191880629228L);
                return (FruLocation)invoke;
            }
            final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 4, CArrayDownloadableCController_Stub.interfaceHash);
            super.ref.invoke(call);
            FruLocation fruLocation;
            try {
                final ObjectInput inputStream = call.getInputStream();
                fruLocation = (FruLocation)inputStream.readObject();
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (ClassNotFoundException ex2) {
                throw new UnmarshalException("error unmarshalling return", ex2);
            }
            finally {
                super.ref.done(call);
            }
            return fruLocation;
        }
        catch (RuntimeException ex4) {
            throw ex4;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (DeviceException ex5) {
            throw ex5;
        }
        catch (Exception ex6) {
            throw new UnexpectedException("undeclared checked exception", ex6);
        }
    }
    
    /**
     * Arrays travel as objects, so the table path reads the byte array with readObject. This
     * method declares no DeviceException, so one raised remotely is wrapped as
     * UnexpectedException.
     */
    public byte[] getFwBuffer() throws RemoteException {
        try {
            if (useNewInvoke) {
                final Object invoke = super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_getFwBuffer_5, null, 4870012555484374309L);
                return (byte[])invoke;
            }
            final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 5, CArrayDownloadableCController_Stub.interfaceHash);
            super.ref.invoke(call);
            byte[] array;
            try {
                final ObjectInput inputStream = call.getInputStream();
                // A null array sent by the server comes back as null, since readObject returns
                // null and casting null succeeds.
                array = (byte[])inputStream.readObject();
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (ClassNotFoundException ex2) {
                throw new UnmarshalException("error unmarshalling return", ex2);
            }
            finally {
                super.ref.done(call);
            }
            return array;
        }
        catch (RuntimeException ex4) {
            throw ex4;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Exception ex5) {
            throw new UnexpectedException("undeclared checked exception", ex5);
        }
    }
    
    /**
     * Int result at operation index 6, read the same way as getDownloadStatus but without a
     * DeviceException clause.
     */
    public int getFwBufferIndex() throws RemoteException {
        try {
            if (useNewInvoke) {
                final Object invoke = super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_getFwBufferIndex_6, null, -6717194124225467395L);
                return ((Integer)invoke);
            }
            final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 6, CArrayDownloadableCController_Stub.interfaceHash);
            super.ref.invoke(call);
            int int1;
            try {
                final ObjectInput inputStream = call.getInputStream();
                int1 = inputStream.readInt();
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                super.ref.done(call);
            }
            return int1;
        }
        catch (RuntimeException ex3) {
            throw ex3;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    /**
     * Takes an int index and returns a String. The reflective path boxes n into the argument
     * array. The table path writes it with writeInt before invoking operation 7 and then reads the
     * String with readObject.
     */
    public String getListenerMessage(final int n) throws RemoteException {
        try {
            if (useNewInvoke) {
                // Primitive arguments must be boxed to sit in the Object array; the reference
                // unboxes them by the Method's parameter types.
                final Object invoke = super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_getListenerMessage_7, new Object[] { new Integer(n) }, 8660786568548001751L);
                return (String)invoke;
            }
            final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 7, CArrayDownloadableCController_Stub.interfaceHash);
            try {
                final ObjectOutput outputStream = call.getOutputStream();
                // Arguments must be written in the same order and with the same primitive forms
                // that the receiving side reads them.
                outputStream.writeInt(n);
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            super.ref.invoke(call);
            String s;
            try {
                final ObjectInput inputStream = call.getInputStream();
                s = (String)inputStream.readObject();
            }
            catch (IOException ex2) {
                throw new UnmarshalException("error unmarshalling return", ex2);
            }
            catch (ClassNotFoundException ex3) {
                throw new UnmarshalException("error unmarshalling return", ex3);
            }
            finally {
                super.ref.done(call);
            }
            return s;
        }
        catch (RuntimeException ex5) {
            throw ex5;
        }
        catch (RemoteException ex4) {
            throw ex4;
        }
        catch (Exception ex6) {
            throw new UnexpectedException("undeclared checked exception", ex6);
        }
    }
    
    /**
     * Int result at operation index 8, following the same pattern as getFwBufferIndex.
     */
    public int getListenerMessageCount() throws RemoteException {
        try {
            if (useNewInvoke) {
                final Object invoke = super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_getListenerMessageCount_8, null, -8078474720825116691L);
                return ((Integer)invoke);
            }
            final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 8, CArrayDownloadableCController_Stub.interfaceHash);
            super.ref.invoke(call);
            int int1;
            try {
                final ObjectInput inputStream = call.getInputStream();
                int1 = inputStream.readInt();
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                super.ref.done(call);
            }
            return int1;
        }
        catch (RuntimeException ex3) {
            throw ex3;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    /**
     * Same argument and reply handling as getListenerMessage, at operation index 9, and it also
     * lets DeviceException through.
     */
    public String getProgress(final int n) throws DeviceException, RemoteException {
        try {
            if (useNewInvoke) {
                final Object invoke = super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_getProgress_9, new Object[] { new Integer(n) }, -7748896110457881017L);
                return (String)invoke;
            }
            final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 9, CArrayDownloadableCController_Stub.interfaceHash);
            try {
                final ObjectOutput outputStream = call.getOutputStream();
                // The index is written as a raw int, so negative or out-of-range values are sent
                // unchanged and any range check happens on the receiving side.
                outputStream.writeInt(n);
            }
            catch (IOException ex) {
                throw new MarshalException("error marshalling arguments", ex);
            }
            super.ref.invoke(call);
            String s;
            try {
                final ObjectInput inputStream = call.getInputStream();
                s = (String)inputStream.readObject();
            }
            catch (IOException ex2) {
                throw new UnmarshalException("error unmarshalling return", ex2);
            }
            catch (ClassNotFoundException ex3) {
                throw new UnmarshalException("error unmarshalling return", ex3);
            }
            finally {
                super.ref.done(call);
            }
            return s;
        }
        catch (RuntimeException ex5) {
            throw ex5;
        }
        catch (RemoteException ex4) {
            throw ex4;
        }
        catch (DeviceException ex6) {
            throw ex6;
        }
        catch (Exception ex7) {
            throw new UnexpectedException("undeclared checked exception", ex7);
        }
    }
    
    /**
     * Int result at operation index 10, with DeviceException passed through like the other
     * DownloadableFru methods.
     */
    public int getProgressCount() throws DeviceException, RemoteException {
        try {
            if (useNewInvoke) {
                final Object invoke = super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_getProgressCount_10, null, -1812493127354544841L);
                return ((Integer)invoke);
            }
            final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 10, CArrayDownloadableCController_Stub.interfaceHash);
            super.ref.invoke(call);
            int int1;
            try {
                final ObjectInput inputStream = call.getInputStream();
                int1 = inputStream.readInt();
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                super.ref.done(call);
            }
            return int1;
        }
        catch (RuntimeException ex3) {
            throw ex3;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (DeviceException ex4) {
            throw ex4;
        }
        catch (Exception ex5) {
            throw new UnexpectedException("undeclared checked exception", ex5);
        }
    }
    
    /**
     * Sends two bytes in parameter order as operation 11. Swapping b and b2 here would swap them
     * on the receiving side without any error.
     */
    public void setCopyFw(final byte b, final byte b2) throws RemoteException {
        try {
            if (useNewInvoke) {
                super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_setCopyFw_11, new Object[] { new Byte(b), new Byte(b2) }, -827157813437312740L);
            }
            else {
                final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 11, CArrayDownloadableCController_Stub.interfaceHash);
                try {
                    final ObjectOutput outputStream = call.getOutputStream();
                    // writeByte takes an int and writes its low 8 bits. For b = -1, the cast gives
                    // -1, the byte 0xFF is written, and readByte on the other side yields -1
                    // again.
                    outputStream.writeByte((int)b);
                    outputStream.writeByte((int)b2);
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
                super.ref.invoke(call);
                super.ref.done(call);
            }
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    /**
     * Boolean overload, operation index 12, written with writeBoolean. Its index must differ from
     * the byte overload's so the receiving side can tell the two apart.
     */
    public void setCopyFw(final boolean b) throws RemoteException {
        try {
            if (useNewInvoke) {
                super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_setCopyFw_12, new Object[] { new Boolean(b) }, -7520535621971856365L);
            }
            else {
                final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 12, CArrayDownloadableCController_Stub.interfaceHash);
                try {
                    call.getOutputStream().writeBoolean(b);
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
                super.ref.invoke(call);
                super.ref.done(call);
            }
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    /**
     * Sends a boolean then a byte as operation 13. The reflective path boxes them as Boolean and
     * Byte to match the (boolean, byte) Method.
     */
    public void setDownloadMode(final boolean b, final byte b2) throws RemoteException {
        try {
            if (useNewInvoke) {
                super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_setDownloadMode_13, new Object[] { new Boolean(b), new Byte(b2) }, 3213660163454600811L);
            }
            else {
                final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 13, CArrayDownloadableCController_Stub.interfaceHash);
                try {
                    final ObjectOutput outputStream = call.getOutputStream();
                    // The boolean comes first and the byte second, matching the declared parameter
                    // order the receiving side expects.
                    outputStream.writeBoolean(b);
                    outputStream.writeByte((int)b2);
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
                super.ref.invoke(call);
                super.ref.done(call);
            }
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    /**
     * The String is sent as an object at operation index 14, so null can be passed as is, and any
     * length is carried by serialization.
     */
    public void setNewFwRev(final String s) throws RemoteException {
        try {
            if (useNewInvoke) {
                super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_setNewFwRev_14, new Object[] { s }, 7474800296770276855L);
            }
            else {
                final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 14, CArrayDownloadableCController_Stub.interfaceHash);
                try {
                    // writeObject is used because String is not a primitive.
                    call.getOutputStream().writeObject(s);
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
                super.ref.invoke(call);
                super.ref.done(call);
            }
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    /**
     * No-argument void call at operation index 15, handled like doDownload.
     */
    public void stop() throws DeviceException, RemoteException {
        try {
            if (useNewInvoke) {
                super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_stop_15, null, -2856118408655404442L);
            }
            else {
                final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 15, CArrayDownloadableCController_Stub.interfaceHash);
                super.ref.invoke(call);
                super.ref.done(call);
            }
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (DeviceException ex3) {
            throw ex3;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    /**
     * Sends an int, a boolean and a byte array as operation 16. The array's contents are
     * serialized at call time, so changes the caller makes to it afterwards do not reach the
     * server.
     */
    public void transferBuffer(final int n, final boolean b, final byte[] array) throws DeviceException, RemoteException {
        try {
            if (useNewInvoke) {
                // The array goes into the argument array as is, while n and b are boxed to match
                // the (int, boolean, byte[]) Method.
                super.ref.invoke(this, CArrayDownloadableCController_Stub.$method_transferBuffer_16, new Object[] { new Integer(n), new Boolean(b), array }, 727434187638258116L);
            }
            else {
                final RemoteCall call = super.ref.newCall(this, CArrayDownloadableCController_Stub.operations, 16, CArrayDownloadableCController_Stub.interfaceHash);
                try {
                    final ObjectOutput outputStream = call.getOutputStream();
                    // Write order int, boolean, object must match the parameter order. The array
                    // is written last with writeObject, so a null array is sent as null.
                    outputStream.writeInt(n);
                    outputStream.writeBoolean(b);
                    outputStream.writeObject(array);
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
                super.ref.invoke(call);
                super.ref.done(call);
            }
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (DeviceException ex4) {
            throw ex4;
        }
        catch (Exception ex5) {
            throw new UnexpectedException("undeclared checked exception", ex5);
        }
    }
    
    /**
     * Signatures for the table path. Each method's newCall passes its position here as the
     * operation number, from 0 for addDownloadMessageListener to 16 for transferBuffer, so
     * reordering or inserting entries changes which operation each call selects.
     */
    private static final Operation[] operations = new Operation[] { new Operation("void addDownloadMessageListener(com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener)"), new Operation("void doDownload()"), new Operation("int getDownloadStatus()"), new Operation("com.hp.HpPanDev.SanDevice.FruIdentifier getFruIdentifier()"), new Operation("com.hp.HpPanDev.SanDevice.FruLocation getFruLocation()"), new Operation("byte getFwBuffer()[]"), new Operation("int getFwBufferIndex()"), new Operation("java.lang.String getListenerMessage(int)"), new Operation("int getListenerMessageCount()"), new Operation("java.lang.String getProgress(int)"), new Operation("int getProgressCount()"), new Operation("void setCopyFw(byte, byte)"), new Operation("void setCopyFw(boolean)"), new Operation("void setDownloadMode(boolean, byte)"), new Operation("void setNewFwRev(java.lang.String)"), new Operation("void stop()"), new Operation("void transferBuffer(int, boolean, byte[])") };
    /**
     * Passed with every table-path call so the receiving side can check that both ends use the
     * same interface layout. It has to change together with the operations table.
     */
    private static final long interfaceHash = -2414033160819680317L;
    
    /**
     * Has no initializer on purpose: the static block above has already set it by the time this
     * declaration is reached. An added "= false" would run after the block in textual order and
     * turn the reflective path off for good.
     */
    private static boolean useNewInvoke;
}
