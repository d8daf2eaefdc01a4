/*
 * Acts as the client-side proxy for a remote object that implements ArrayDownloadableFru and
 * DownloadableFru: each interface method forwards its arguments over Java RMI through the
 * inherited RemoteRef and hands back the remote result. The static initializer decides once, for
 * all instances, which of two call styles every method uses: the Method-based RemoteRef.invoke
 * keyed by a per-method hash, or the older newCall, invoke, done sequence keyed by an index into
 * the operations table plus interfaceHash. In the older style a method writes its arguments to the
 * call's output stream, invokes, reads any result from the input stream, then releases the call
 * with done. Every method lets RuntimeException, RemoteException and any declared DeviceException
 * pass through, and wraps any other checked exception in UnexpectedException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.DownloadableFru;
import com.hp.HpPanDev.SanDevice.FruIdentifier;
import com.hp.HpPanDev.SanDevice.FruLocation;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Final and derived from RemoteStub, so ref is the inherited RemoteRef that carries every call;
 * instances have no fields of their own.
 */
public final class CArrayDownloadableEnclosure_Stub
	extends RemoteStub
	implements ArrayDownloadableFru, DownloadableFru, Remote {
	/**
	 * Signature strings for the older call style; the index passed to newCall is a position in
	 * this array, so getDownloadStatus uses 2 and transferBuffer uses 16, and reordering or
	 * inserting an entry would make each method name a different operation. The two setCopyFw
	 * overloads sit at 11 and 12 and differ only in their parameter lists.
	 */
	private static final Operation[] operations = {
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
		new Operation("void transferBuffer(int, boolean, byte[])")
	};

	/**
	 * Sent with every newCall in the older style to identify the interface as a whole; the
	 * Method-based style uses the per-method hash literals instead.
	 */
	private static final long interfaceHash = -2414033160819680317L;

	/**
	 * Fixed version number for serialized stubs, so a stub written by one build of this class can
	 * be read by another while the value stays the same.
	 */
	private static final long serialVersionUID = 2;

	/**
	 * True only when RemoteRef offers invoke(Remote, Method, Object[], long) and every Method
	 * lookup in the static initializer succeeded; false sends all calls through the operations
	 * table.
	 */
	private static boolean useNewInvoke;
	/**
	 * Method objects looked up once in the static initializer, each paired with the hash literal
	 * in its forwarding method; they are read only when useNewInvoke is true.
	 */
	private static java.lang.reflect.Method addDownloadMessageListener_0;
	private static java.lang.reflect.Method doDownload_1;
	private static java.lang.reflect.Method getDownloadStatus_2;
	private static java.lang.reflect.Method getFruIdentifier_3;
	private static java.lang.reflect.Method getFruLocation_4;
	private static java.lang.reflect.Method getFwBuffer_5;
	private static java.lang.reflect.Method getFwBufferIndex_6;
	private static java.lang.reflect.Method getListenerMessage_7;
	private static java.lang.reflect.Method getListenerMessageCount_8;
	private static java.lang.reflect.Method getProgress_9;
	private static java.lang.reflect.Method getProgressCount_10;
	private static java.lang.reflect.Method setCopyFw_11;
	private static java.lang.reflect.Method setCopyFw_12;
	private static java.lang.reflect.Method setDownloadMode_13;
	private static java.lang.reflect.Method setNewFwRev_14;
	private static java.lang.reflect.Method stop_15;
	private static java.lang.reflect.Method transferBuffer_16;
	/**
	 * Class caches filled lazily by the ternaries in the static initializer, so each name goes
	 * through classForName at most once even though several lookups share it.
	 */
	static java.lang.Class remoteRefClass;
	static java.lang.Class remoteClass;
	static java.lang.Class methodClass;
	static java.lang.Class objectArrayClass;
	static java.lang.Class arrayDownloadableFruClass;
	static java.lang.Class arrayDownloadMessageListenerClass;
	static java.lang.Class downloadableFruClass;
	static java.lang.Class stringClass;
	static java.lang.Class byteArrayClass;

	// Uses the Method-based RemoteRef.invoke when available, otherwise falls back to operation-indexed calls.
	static {
		// The first lookup probes RemoteRef for the four-argument invoke; if it is absent,
		// NoSuchMethodException jumps to the catch before any Method field is set.
		try {
			(remoteRefClass != null ? remoteRefClass : (remoteRefClass = classForName("java.rmi.server.RemoteRef"))).getMethod("invoke", new Class[] { remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")), methodClass != null ? methodClass : (methodClass = classForName("java.lang.reflect.Method")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")), long.class });
			// Set before the remaining lookups; if any of them throws NoSuchMethodException the
			// catch resets it, so a partial set of Method fields never enables the Method style.
			useNewInvoke = true;
			// Each lookup names the interface it is found on, ArrayDownloadableFru or
			// DownloadableFru, with parameter types matching the operations entry, for example
			// byte.class twice for setCopyFw_11 and boolean.class once for setCopyFw_12.
			addDownloadMessageListener_0 = (arrayDownloadableFruClass != null ? arrayDownloadableFruClass : (arrayDownloadableFruClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru"))).getMethod("addDownloadMessageListener", new Class[] { arrayDownloadMessageListenerClass != null ? arrayDownloadMessageListenerClass : (arrayDownloadMessageListenerClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener")) });
			doDownload_1 = (downloadableFruClass != null ? downloadableFruClass : (downloadableFruClass = classForName("com.hp.HpPanDev.SanDevice.DownloadableFru"))).getMethod("doDownload", new Class[] {});
			getDownloadStatus_2 = (downloadableFruClass != null ? downloadableFruClass : (downloadableFruClass = classForName("com.hp.HpPanDev.SanDevice.DownloadableFru"))).getMethod("getDownloadStatus", new Class[] {});
			getFruIdentifier_3 = (downloadableFruClass != null ? downloadableFruClass : (downloadableFruClass = classForName("com.hp.HpPanDev.SanDevice.DownloadableFru"))).getMethod("getFruIdentifier", new Class[] {});
			getFruLocation_4 = (downloadableFruClass != null ? downloadableFruClass : (downloadableFruClass = classForName("com.hp.HpPanDev.SanDevice.DownloadableFru"))).getMethod("getFruLocation", new Class[] {});
			getFwBuffer_5 = (arrayDownloadableFruClass != null ? arrayDownloadableFruClass : (arrayDownloadableFruClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru"))).getMethod("getFwBuffer", new Class[] {});
			getFwBufferIndex_6 = (arrayDownloadableFruClass != null ? arrayDownloadableFruClass : (arrayDownloadableFruClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru"))).getMethod("getFwBufferIndex", new Class[] {});
			getListenerMessage_7 = (arrayDownloadableFruClass != null ? arrayDownloadableFruClass : (arrayDownloadableFruClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru"))).getMethod("getListenerMessage", new Class[] { int.class });
			getListenerMessageCount_8 = (arrayDownloadableFruClass != null ? arrayDownloadableFruClass : (arrayDownloadableFruClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru"))).getMethod("getListenerMessageCount", new Class[] {});
			getProgress_9 = (downloadableFruClass != null ? downloadableFruClass : (downloadableFruClass = classForName("com.hp.HpPanDev.SanDevice.DownloadableFru"))).getMethod("getProgress", new Class[] { int.class });
			getProgressCount_10 = (downloadableFruClass != null ? downloadableFruClass : (downloadableFruClass = classForName("com.hp.HpPanDev.SanDevice.DownloadableFru"))).getMethod("getProgressCount", new Class[] {});
			setCopyFw_11 = (arrayDownloadableFruClass != null ? arrayDownloadableFruClass : (arrayDownloadableFruClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru"))).getMethod("setCopyFw", new Class[] { byte.class, byte.class });
			setCopyFw_12 = (arrayDownloadableFruClass != null ? arrayDownloadableFruClass : (arrayDownloadableFruClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru"))).getMethod("setCopyFw", new Class[] { boolean.class });
			setDownloadMode_13 = (arrayDownloadableFruClass != null ? arrayDownloadableFruClass : (arrayDownloadableFruClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru"))).getMethod("setDownloadMode", new Class[] { boolean.class, byte.class });
			setNewFwRev_14 = (arrayDownloadableFruClass != null ? arrayDownloadableFruClass : (arrayDownloadableFruClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru"))).getMethod("setNewFwRev", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
			stop_15 = (downloadableFruClass != null ? downloadableFruClass : (downloadableFruClass = classForName("com.hp.HpPanDev.SanDevice.DownloadableFru"))).getMethod("stop", new Class[] {});
			// The byte[] parameter type is resolved from its binary array name through
			// classForName, the form Class.forName expects for array types.
			transferBuffer_16 = (arrayDownloadableFruClass != null ? arrayDownloadableFruClass : (arrayDownloadableFruClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru"))).getMethod("transferBuffer", new Class[] { int.class, boolean.class, byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")) });
		} catch (java.lang.NoSuchMethodException e) {
			// Only NoSuchMethodException selects the fallback; a missing class surfaces as
			// NoClassDefFoundError from classForName and fails loading this stub instead.
			useNewInvoke = false;
		}
	}

	/**
	 * Leaves ref unset; RemoteStub's serialization support restores it when a stub is read from a
	 * stream.
	 */
	public CArrayDownloadableEnclosure_Stub() {
		super();
	}

	/**
	 * Binds the stub to ref, which each forwarding method uses in both call styles.
	 */
	public CArrayDownloadableEnclosure_Stub(RemoteRef ref) {
		super(ref);
	}

	/**
	 * The listener travels as an object argument: the Method style puts it in the argument array,
	 * the older style writes it with writeObject, so it must be something RMI can marshal.
	 */
	public void addDownloadMessageListener(ArrayDownloadMessageListener listener) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, addDownloadMessageListener_0, new Object[] { listener }, -1767743172955718942L);
			} else {
				// Operation index 0 selects the first operations entry.
				RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject(listener);
				} catch (java.io.IOException e) {
					// Write failures become MarshalException, a RemoteException, so the outer
					// catch rethrows them unchanged.
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				// Releases the call after the void result; there is no return value to read.
				ref.done(call);
			}
		} catch (RuntimeException e) {
			// RuntimeException and RemoteException are caught ahead of Exception so they pass
			// through unwrapped; only other checked exceptions reach the UnexpectedException
			// wrapper.
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			// Catches any checked exception this method does not declare, such as one thrown by
			// ref.invoke, and wraps it so the signature stays limited to RemoteException.
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError carrying the same message; being an
	 * Error, it escapes the static initializer's NoSuchMethodException catch.
	 */
	static java.lang.Class classForName(java.lang.String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Takes no arguments and returns nothing, so the Method style passes null for the argument
	 * array and the older style opens, invokes and releases the call without touching either
	 * stream.
	 */
	public void doDownload() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, doDownload_1, null, -8720848261489236134L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			// DeviceException is declared here, so it is rethrown as is; it must be caught before
			// Exception or it would be wrapped.
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The int arrives boxed as Integer in the Method style and is unboxed; the older style reads
	 * it as a raw int with readInt, matching how an int return is written on the wire.
	 */
	public int getDownloadStatus() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getDownloadStatus_2, null, 1313202088115177829L);
				return ((Integer) $result).intValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					return in.readInt();
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					// done sits in finally so the call is released whether readInt returns or
					// throws.
					ref.done(call);
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The result is read with readObject and cast to FruIdentifier; a ClassNotFoundException while
	 * reading, such as a class not available locally, becomes UnmarshalException just like an I/O
	 * error.
	 */
	public FruIdentifier getFruIdentifier() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getFruIdentifier_3, null, -4983294390137767066L);
				return ((FruIdentifier) $result);
			} else {
				RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return ((FruIdentifier) $result);
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Same shape as getFruIdentifier, with operation index 4 and a FruLocation cast.
	 */
	public FruLocation getFruLocation() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getFruLocation_4, null, 9163101191880629228L);
				return ((FruLocation) $result);
			} else {
				RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return ((FruLocation) $result);
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The buffer comes back as a serialized byte array, so every call transfers the whole array; a
	 * null result casts to null. No DeviceException is declared, so the catch chain has no clause
	 * for one.
	 */
	public byte[] getFwBuffer() throws RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getFwBuffer_5, null, 4870012555484374309L);
				return ((byte[]) $result);
			} else {
				RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return ((byte[]) $result);
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Returns an int like getDownloadStatus, using operation index 6 and no DeviceException
	 * clause.
	 */
	public int getFwBufferIndex() throws RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getFwBufferIndex_6, null, -6717194124225467395L);
				return ((Integer) $result).intValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					return in.readInt();
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The index is boxed to Integer for the Method style and written as a raw int for the older
	 * one; for example index 3 becomes new Integer(3) in the argument array, or four bytes from
	 * writeInt.
	 */
	public String getListenerMessage(int index) throws RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getListenerMessage_7, new Object[] { new Integer(index) }, 8660786568548001751L);
				return ((String) $result);
			} else {
				// Arguments are written fully before ref.invoke(call), which sends the call; the
				// input stream is read only after it.
				RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeInt(index);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return ((String) $result);
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Count call at operation index 8 with the same int return handling as getFwBufferIndex.
	 */
	public int getListenerMessageCount() throws RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getListenerMessageCount_8, null, -8078474720825116691L);
				return ((Integer) $result).intValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					return in.readInt();
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Mirrors getListenerMessage with operation index 9, but also lets DeviceException through.
	 */
	public String getProgress(int index) throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getProgress_9, new Object[] { new Integer(index) }, -7748896110457881017L);
				return ((String) $result);
			} else {
				RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeInt(index);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					return ((String) $result);
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Int return at operation index 10; unlike getListenerMessageCount it declares and rethrows
	 * DeviceException.
	 */
	public int getProgressCount() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getProgressCount_10, null, -1812493127354544841L);
				return ((Integer) $result).intValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
				ref.invoke(call);
				try {
					ObjectInput in = call.getInputStream();
					return in.readInt();
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The two bytes are boxed as Byte in the Method style and written one after another with
	 * writeByte in the older style, first then second, so their order is part of the call format.
	 */
	public void setCopyFw(byte first, byte second) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, setCopyFw_11, new Object[] { new Byte(first), new Byte(second) }, -827157813437312740L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
				try {
					// Typed as DataOutput, which ObjectOutput extends, since only writeByte is
					// needed.
					java.io.DataOutput out = call.getOutputStream();
					out.writeByte(first);
					out.writeByte(second);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Overload at operations index 12; the flag is boxed as Boolean or written with writeBoolean.
	 */
	public void setCopyFw(boolean copyFw) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, setCopyFw_12, new Object[] { new Boolean(copyFw) }, -7520535621971856365L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeBoolean(copyFw);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Writes enable before mode; for example (true, 5) goes out as the boolean followed by the
	 * single byte 5, in the order of the boolean, byte signature.
	 */
	public void setDownloadMode(boolean enable, byte mode) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, setDownloadMode_13, new Object[] { new Boolean(enable), new Byte(mode) }, 3213660163454600811L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
				try {
					java.io.DataOutput out = call.getOutputStream();
					out.writeBoolean(enable);
					out.writeByte(mode);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The string is sent with writeObject rather than a string-specific write, so a null newFwRev
	 * is transmitted as null.
	 */
	public void setNewFwRev(String newFwRev) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, setNewFwRev_14, new Object[] { newFwRev }, 7474800296770276855L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeObject(newFwRev);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * No arguments and no result, like doDownload, at operation index 15.
	 */
	public void stop() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, stop_15, null, -2856118408655404442L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Mixes primitive and object arguments: index and flag go through writeInt and writeBoolean,
	 * buffer through writeObject, all in parameter order. A null buffer is written as null, and
	 * the whole array is serialized on each call.
	 */
	public void transferBuffer(int index, boolean flag, byte[] buffer) throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, transferBuffer_16, new Object[] { new Integer(index), new Boolean(flag), buffer }, 727434187638258116L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeInt(index);
					out.writeBoolean(flag);
					out.writeObject(buffer);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
}
