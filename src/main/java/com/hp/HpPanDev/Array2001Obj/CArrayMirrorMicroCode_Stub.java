/*
 * Forwards seventeen remote operations from a client to a server object over Java RMI, using the
 * remote reference inherited from RemoteStub. The static initializer decides once, when the class
 * loads, which of two call protocols every method uses. One is the reflective invoke, which takes
 * a Method handle and a per-method hash. The other is the older newCall path, which indexes a
 * shared operation table and marshals arguments and results by hand. Each method packs its
 * arguments, invokes, and unpacks any result. It then rethrows runtime, remote and declared device
 * exceptions unchanged, and wraps any other checked exception in UnexpectedException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DownloadableFru;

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
 * Remote RMI client stub for the mirror microcode download 
 * service.
 */
public final class CArrayMirrorMicroCode_Stub extends RemoteStub 
                            implements ArrayDownloadableFru, DownloadableFru, Remote
     {
     /**
      * Pins the version of the serialized form so a stub written by one JVM can be read by
      * another; changing it makes stubs serialized under the old value fail to deserialize.
      */
     private static final long serialVersionUID = 2;
     
     /**
      * True only when RemoteRef offers invoke(Remote, Method, Object[], long) and all seventeen
      * Method lookups below succeed; every remote method branches on it, and it does not change
      * after class initialization.
      */
     private static boolean useNewInvoke;
     /**
      * Handles for the reflective protocol; each numeric suffix equals the operation's index in
      * the older protocol's table and its opnum in newCall, which is how the two setCopyFw
      * overloads (11 and 12) are told apart.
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
     
     static {
          // A NoSuchMethodException from either the probe or any lookup lands in the single catch
          // below, so the reflective path is never chosen with an incomplete set of handles.
          try {
               //check whether RemoteRef exposes the newer invoke method
               Class remoteRefClass = RemoteRef.class;
               // Probing by reflection, rather than calling the overload directly, lets the class
               // load and run against a RemoteRef that lacks this overload.
               java.lang.reflect.Method refInvokeMethod =
                    remoteRefClass.getMethod("invoke",
                        new Class[] {
                            java.rmi.Remote.class,
                            java.lang.reflect.Method.class,
                            Object[].class,
                            long.class
                        });
               // Set before the lookups; if any later lookup throws, the catch turns it back to
               // false.
               useNewInvoke = true;
               // Each handle comes from the interface that declares the operation, and the
               // parameter class arrays must match the declared signature exactly, primitives
               // included (int.class, byte.class), or getMethod throws and the whole stub drops to
               // the older protocol.
               $method_addDownloadMessageListener_0 = ArrayDownloadableFru.class.getMethod("addDownloadMessageListener", new Class[] {com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener.class});
               $method_doDownload_1 = DownloadableFru.class.getMethod("doDownload", new Class[] {});
               $method_getDownloadStatus_2 = DownloadableFru.class.getMethod("getDownloadStatus", new Class[] {});
               $method_getFruIdentifier_3 = DownloadableFru.class.getMethod("getFruIdentifier", new Class[] {});
               $method_getFruLocation_4 = DownloadableFru.class.getMethod("getFruLocation", new Class[] {});
               $method_getFwBuffer_5 = ArrayDownloadableFru.class.getMethod("getFwBuffer", new Class[] {});
               $method_getFwBufferIndex_6 = ArrayDownloadableFru.class.getMethod("getFwBufferIndex", new Class[] {});
               $method_getListenerMessage_7 = ArrayDownloadableFru.class.getMethod("getListenerMessage", new Class[] {int.class});
               $method_getListenerMessageCount_8 = ArrayDownloadableFru.class.getMethod("getListenerMessageCount", new Class[] {});
               $method_getProgress_9 = DownloadableFru.class.getMethod("getProgress", new Class[] {int.class});
               $method_getProgressCount_10 = DownloadableFru.class.getMethod("getProgressCount", new Class[] {});
               // Same method name as the next lookup; only the parameter types, (byte, byte) here
               // and (boolean) there, select the overload.
               $method_setCopyFw_11 = ArrayDownloadableFru.class.getMethod("setCopyFw", new Class[] {byte.class, byte.class});
               $method_setCopyFw_12 = ArrayDownloadableFru.class.getMethod("setCopyFw", new Class[] {boolean.class});
               $method_setDownloadMode_13 = ArrayDownloadableFru.class.getMethod("setDownloadMode", new Class[] {boolean.class, byte.class});
               $method_setNewFwRev_14 = ArrayDownloadableFru.class.getMethod("setNewFwRev", new Class[] {java.lang.String.class});
               $method_stop_15 = DownloadableFru.class.getMethod("stop", new Class[] {});
               // The array parameter must be given as byte[].class; any mismatch here would move
               // every method, not just this one, onto the older protocol.
               $method_transferBuffer_16 = ArrayDownloadableFru.class.getMethod("transferBuffer", new Class[] {int.class, boolean.class, byte[].class});
          } catch (NoSuchMethodException e) {
               // Falls back to the operation-table protocol; the Method fields are then never
               // read, and those not reached before the failure stay null.
               useNewInvoke = false;
          }
     }
     
     
     
         // constructors
     public CArrayMirrorMicroCode_Stub() {
         // Leaves the remote reference to be supplied later, as happens when a stub is read back
         // from a serialized stream; methods rely on ref being set before they are called.
         super();
     }
     /**
      * Every remote call in this class goes through the reference passed here.
      */
     public CArrayMirrorMicroCode_Stub(RemoteRef ref) {
         super(ref);
     }
     
         // implementation of remote interfaces
     public void addDownloadMessageListener(final ArrayDownloadMessageListener param_ArrayDownloadMessageListener_1) throws RemoteException {
          // The outer try sorts every failure: runtime and remote exceptions pass through
          // unchanged, and any other checked exception becomes UnexpectedException, because this
          // method declares only RemoteException.
          try {
               if (useNewInvoke) {
                    // The long is the per-method hash sent with the reflective call; it identifies
                    // this exact signature on the server, so it has to change whenever the
                    // signature does.
                    ref.invoke(this, $method_addDownloadMessageListener_0, new Object[] {param_ArrayDownloadMessageListener_1}, -1767743172955718942L); 
               } else {
                    // Older protocol: index 0 picks the first entry of the operations table, and
                    // interfaceHash lets a mismatch between this stub's interface and the server's
                    // be detected; the indices 0 to 16 used across this class must stay in the
                    // same order as that table.
                    RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
                    try {
                         ObjectOutput out = call.getOutputStream();
                         // The listener goes through object serialization, so it must be
                         // serializable or an exported remote object.
                         out.writeObject(param_ArrayDownloadMessageListener_1);
                    } catch (IOException e) {
                         // MarshalException is a subclass of RemoteException, so the outer
                         // RemoteException catch rethrows it untouched instead of wrapping it.
                         throw new MarshalException("error marshalling arguments", e);
                    }
                    // invoke(call) is declared to throw Exception, which is why the final
                    // catch-all is needed; done releases the call once the void reply is in.
                    ref.invoke(call);
                    ref.done(call);
               }
          } catch (RuntimeException e) {
               throw e;
          } catch (RemoteException e) {
               throw e;
          } catch (Exception e) {
               // For example, a checked exception raised on the server that this method does not
               // declare arrives here and is wrapped, with the original kept as the cause.
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     /**
      * Takes no arguments, so the reflective path passes null instead of an argument array and the
      * older path never opens the output stream.
      */
     public void doDownload() throws com.hp.HpPanDev.SanDevice.DeviceException, RemoteException {
          try {
               if (useNewInvoke) {
                    ref.invoke(this, $method_doDownload_1, null, -8720848261489236134L); 
               } else {
                    RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
                    ref.invoke(call);
                    ref.done(call);
               }
          } catch (RuntimeException e) {
               throw e;
          } catch (RemoteException e) {
               throw e;
          } catch (com.hp.HpPanDev.SanDevice.DeviceException e) {
               // DeviceException is caught ahead of the generic Exception so that it reaches the
               // caller as declared, not wrapped in UnexpectedException.
               throw e;
          } catch (Exception e) {
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     public int getDownloadStatus() throws com.hp.HpPanDev.SanDevice.DeviceException, RemoteException {
          try {
               if (useNewInvoke) {
                    Object $result = ref.invoke(this, $method_getDownloadStatus_2, null, 1313202088115177829L); 
                    // The reflective protocol returns primitives boxed, so the int arrives as an
                    // Integer and is unboxed here; a result of any other type fails the cast with
                    // a runtime exception that passes straight through.
                    return ((java.lang.Integer) $result).intValue();
               } else {
                    RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
                    ref.invoke(call);
                    try {
                         ObjectInput in = call.getInputStream();
                         // On the older protocol the int travels as a raw primitive, so it is read
                         // with readInt, not readObject.
                         int $result = in.readInt();
                         return $result;
                    } catch (IOException e) {
                         throw new UnmarshalException("error unmarshalling return", e);
                    } finally {
                         // done runs in finally so that the call is released on every exit,
                         // whether the value is returned or an UnmarshalException is thrown.
                         ref.done(call);
                    }
               }
          } catch (RuntimeException e) {
               throw e;
          } catch (RemoteException e) {
               throw e;
          } catch (com.hp.HpPanDev.SanDevice.DeviceException e) {
               throw e;
          } catch (Exception e) {
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     public com.hp.HpPanDev.SanDevice.FruIdentifier getFruIdentifier() throws com.hp.HpPanDev.SanDevice.DeviceException, RemoteException {
          try {
               if (useNewInvoke) {
                    Object $result = ref.invoke(this, $method_getFruIdentifier_3, null, -4983294390137767066L); 
                    // A reply of another type fails this cast with ClassCastException, which the
                    // outer RuntimeException catch lets through unchanged.
                    return ((com.hp.HpPanDev.SanDevice.FruIdentifier) $result);
               } else {
                    RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
                    ref.invoke(call);
                    try {
                         ObjectInput in = call.getInputStream();
                         Object $result = in.readObject();
                         return ((com.hp.HpPanDev.SanDevice.FruIdentifier) $result);
                    } catch (IOException e) {
                         throw new UnmarshalException("error unmarshalling return", e);
                    } catch (ClassNotFoundException e) {
                         // A returned object whose class cannot be found on the client is reported
                         // as UnmarshalException, in the same way as a stream error.
                         throw new UnmarshalException("error unmarshalling return", e);
                    } finally {
                         ref.done(call);
                    }
               }
          } catch (RuntimeException e) {
               throw e;
          } catch (RemoteException e) {
               throw e;
          } catch (com.hp.HpPanDev.SanDevice.DeviceException e) {
               throw e;
          } catch (Exception e) {
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     public com.hp.HpPanDev.SanDevice.FruLocation getFruLocation() throws com.hp.HpPanDev.SanDevice.DeviceException, RemoteException {
          try {
               // Same flow as getFruIdentifier, with the reply cast to FruLocation and device
               // failures surfacing as DeviceException.
               if (useNewInvoke) {
                    Object $result = ref.invoke(this, $method_getFruLocation_4, null, 9163101191880629228L); 
                    return ((com.hp.HpPanDev.SanDevice.FruLocation) $result);
               } else {
                    RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
                    ref.invoke(call);
                    try {
                         ObjectInput in = call.getInputStream();
                         Object $result = in.readObject();
                         return ((com.hp.HpPanDev.SanDevice.FruLocation) $result);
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
          } catch (com.hp.HpPanDev.SanDevice.DeviceException e) {
               throw e;
          } catch (Exception e) {
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     public byte[] getFwBuffer() throws RemoteException {
          try {
               if (useNewInvoke) {
                    Object $result = ref.invoke(this, $method_getFwBuffer_5, null, 4870012555484374309L); 
                    // The array comes back as a single serialized object; a null reply returns
                    // null.
                    return ((byte[]) $result);
               } else {
                    RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
                    ref.invoke(call);
                    try {
                         ObjectInput in = call.getInputStream();
                         Object $result = in.readObject();
                         return ((byte[]) $result);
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
     
     public int getFwBufferIndex() throws RemoteException {
          try {
               if (useNewInvoke) {
                    // Unboxed as in getDownloadStatus; the older branch below reads the same value
                    // with readInt.
                    Object $result = ref.invoke(this, $method_getFwBufferIndex_6, null, -6717194124225467395L); 
                    return ((java.lang.Integer) $result).intValue();
               } else {
                    RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
                    ref.invoke(call);
                    try {
                         ObjectInput in = call.getInputStream();
                         int $result = in.readInt();
                         return $result;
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
     
     public String getListenerMessage(final int param_TInt_1) throws RemoteException {
          try {
               if (useNewInvoke) {
                    // The int argument is boxed with Integer.valueOf for the reflective call,
                    // while the older branch writes the same value raw with writeInt.
                    Object $result = ref.invoke(this, $method_getListenerMessage_7, new Object[] {Integer.valueOf(param_TInt_1)}, 8660786568548001751L); 
                    return ((java.lang.String) $result);
               } else {
                    RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
                    try {
                         ObjectOutput out = call.getOutputStream();
                         // The argument is written before invoke; the two sides exchange values
                         // strictly by position in the stream.
                         out.writeInt(param_TInt_1);
                    } catch (IOException e) {
                         throw new MarshalException("error marshalling arguments", e);
                    }
                    ref.invoke(call);
                    try {
                         ObjectInput in = call.getInputStream();
                         Object $result = in.readObject();
                         return ((java.lang.String) $result);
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
     
     public int getListenerMessageCount() throws RemoteException {
          try {
               if (useNewInvoke) {
                    // Returns a plain count with no argument; the same unboxing and readInt
                    // pattern as the other int getters applies.
                    Object $result = ref.invoke(this, $method_getListenerMessageCount_8, null, -8078474720825116691L); 
                    return ((java.lang.Integer) $result).intValue();
               } else {
                    RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
                    ref.invoke(call);
                    try {
                         ObjectInput in = call.getInputStream();
                         int $result = in.readInt();
                         return $result;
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
     
     /**
      * Marshals its int argument like getListenerMessage, but it also declares DeviceException and
      * rethrows it unchanged.
      */
     public String getProgress(final int param_TInt_1) throws com.hp.HpPanDev.SanDevice.DeviceException, RemoteException {
          try {
               if (useNewInvoke) {
                    Object $result = ref.invoke(this, $method_getProgress_9, new Object[] {Integer.valueOf(param_TInt_1)}, -7748896110457881017L); 
                    return ((java.lang.String) $result);
               } else {
                    RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
                    try {
                         ObjectOutput out = call.getOutputStream();
                         out.writeInt(param_TInt_1);
                    } catch (IOException e) {
                         throw new MarshalException("error marshalling arguments", e);
                    }
                    ref.invoke(call);
                    try {
                         ObjectInput in = call.getInputStream();
                         Object $result = in.readObject();
                         return ((java.lang.String) $result);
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
          } catch (com.hp.HpPanDev.SanDevice.DeviceException e) {
               throw e;
          } catch (Exception e) {
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     public int getProgressCount() throws com.hp.HpPanDev.SanDevice.DeviceException, RemoteException {
          try {
               if (useNewInvoke) {
                    Object $result = ref.invoke(this, $method_getProgressCount_10, null, -1812493127354544841L); 
                    // A null reply would fail the unboxing with NullPointerException, which passes
                    // through as a runtime exception.
                    return ((java.lang.Integer) $result).intValue();
               } else {
                    RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
                    ref.invoke(call);
                    try {
                         ObjectInput in = call.getInputStream();
                         int $result = in.readInt();
                         return $result;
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
          } catch (com.hp.HpPanDev.SanDevice.DeviceException e) {
               throw e;
          } catch (Exception e) {
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     public void setCopyFw(final byte param_TByte_1, final byte param_TByte_2) throws RemoteException {
          try {
               if (useNewInvoke) {
                    // The boxed values go in parameter order; the Object[] order must match the
                    // parameter order of the Method handle.
                    ref.invoke(this, $method_setCopyFw_11, new Object[] {Byte.valueOf(param_TByte_1), Byte.valueOf(param_TByte_2)}, -827157813437312740L); 
               } else {
                    RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
                    try {
                         ObjectOutput out = call.getOutputStream();
                         // First byte, then second; swapping these two writes would exchange the
                         // values without any error being raised.
                         out.writeByte(param_TByte_1);
                         out.writeByte(param_TByte_2);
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
          } catch (Exception e) {
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     public void setCopyFw(final boolean param_TBoolean_1) throws RemoteException {
          try {
               if (useNewInvoke) {
                    // This overload uses handle 12 and table index 12, which keeps it apart from
                    // the (byte, byte) version that shares its name.
                    ref.invoke(this, $method_setCopyFw_12, new Object[] {Boolean.valueOf(param_TBoolean_1)}, -7520535621971856365L); 
               } else {
                    RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
                    try {
                         ObjectOutput out = call.getOutputStream();
                         out.writeBoolean(param_TBoolean_1);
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
          } catch (Exception e) {
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     public void setDownloadMode(final boolean param_TBoolean_1, final byte param_TByte_2) throws RemoteException {
          try {
               if (useNewInvoke) {
                    ref.invoke(this, $method_setDownloadMode_13, new Object[] {Boolean.valueOf(param_TBoolean_1), Byte.valueOf(param_TByte_2)}, 3213660163454600811L); 
               } else {
                    RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
                    try {
                         ObjectOutput out = call.getOutputStream();
                         // A boolean, then a byte, matching the parameter order of
                         // setDownloadMode(boolean, byte).
                         out.writeBoolean(param_TBoolean_1);
                         out.writeByte(param_TByte_2);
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
          } catch (Exception e) {
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     public void setNewFwRev(final String param_TString_1) throws RemoteException {
          try {
               if (useNewInvoke) {
                    // Strings travel as objects on both paths, so a null argument is sent and
                    // arrives as null.
                    ref.invoke(this, $method_setNewFwRev_14, new Object[] {param_TString_1}, 7474800296770276855L); 
               } else {
                    RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
                    try {
                         ObjectOutput out = call.getOutputStream();
                         out.writeObject(param_TString_1);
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
          } catch (Exception e) {
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     public void stop() throws com.hp.HpPanDev.SanDevice.DeviceException, RemoteException {
          try {
               if (useNewInvoke) {
                    // No arguments and no result; only failures come back, with DeviceException
                    // rethrown as declared.
                    ref.invoke(this, $method_stop_15, null, -2856118408655404442L); 
               } else {
                    RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
                    ref.invoke(call);
                    ref.done(call);
               }
          } catch (RuntimeException e) {
               throw e;
          } catch (RemoteException e) {
               throw e;
          } catch (com.hp.HpPanDev.SanDevice.DeviceException e) {
               throw e;
          } catch (Exception e) {
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     public void transferBuffer(final int param_TInt_1, final boolean param_TBoolean_2, final byte[] param_ArrayOfTbyte_3) throws com.hp.HpPanDev.SanDevice.DeviceException, RemoteException {
          try {
               if (useNewInvoke) {
                    // The int and the boolean are boxed and the byte array is passed as it is; the
                    // whole array is serialized on each call, so its length sets the size of the
                    // request.
                    ref.invoke(this, $method_transferBuffer_16, new Object[] {Integer.valueOf(param_TInt_1), Boolean.valueOf(param_TBoolean_2), param_ArrayOfTbyte_3}, 727434187638258116L); 
               } else {
                    RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
                    try {
                         ObjectOutput out = call.getOutputStream();
                         // Written in parameter order: writeInt, writeBoolean, then writeObject
                         // for the array, whose serialized form also records its length.
                         out.writeInt(param_TInt_1);
                         out.writeBoolean(param_TBoolean_2);
                         out.writeObject(param_ArrayOfTbyte_3);
                    } catch (IOException e) {
                         throw new MarshalException("error marshalling arguments", e);
                    }
                    ref.invoke(call);
                    // Returns nothing, so done follows invoke directly, with no reply stream to
                    // read.
                    ref.done(call);
               }
          } catch (RuntimeException e) {
               throw e;
          } catch (RemoteException e) {
               throw e;
          } catch (com.hp.HpPanDev.SanDevice.DeviceException e) {
               throw e;
          } catch (Exception e) {
               throw new UnexpectedException("undeclared checked exception", e);
          }
     }
     
     
     
     //
     // operation table used by the older call protocol
     //
     private static final Operation operations[] = {
          new Operation("void addDownloadMessageListener(com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener)"),
          new Operation("void doDownload()"),
          new Operation("int getDownloadStatus()"),
          new Operation("com.hp.HpPanDev.SanDevice.FruIdentifier getFruIdentifier()"),
          new Operation("com.hp.HpPanDev.SanDevice.FruLocation getFruLocation()"),
          new Operation("byte getFwBuffer()[]"),
          new Operation("int getFwBufferIndex()"),
          new Operation("java.lang.String getListenerMessage(int)"),
          new Operation("int getListenerMessageCount()"),
          new Operation("java.lang.String getProgress(int)"),
          new Operation("int getProgressCount()"),
          new Operation("void setCopyFw(byte, byte)"),
          new Operation("void setCopyFw(boolean)"),
          new Operation("void setDownloadMode(boolean, byte)"),
          new Operation("void setNewFwRev(java.lang.String)"),
          new Operation("void stop()"),
          new Operation("void transferBuffer(int, boolean, byte[])")};
     
     /**
      * One hash for the whole interface, sent with every older-protocol call to detect a stub and
      * server that disagree on the interface; the reflective path does not use it.
      */
     private static final long interfaceHash = -2414033160819680317L;
    
}
