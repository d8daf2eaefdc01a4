/*
 * Client-side RMI proxy for ArrayFwDownload that forwards each of the four interface methods to a
 * remote object through the inherited RemoteRef. The static initializer decides, once per class
 * load, whether RemoteRef offers the reflective invoke(Remote, Method, Object[], long). If it
 * does, each call passes a cached Method and a per-method hash, with int arguments boxed. If it
 * does not, each call opens a RemoteCall with an operation number and the interface hash, writes
 * ints to the output stream, invokes, reads any result from the input stream, and releases the
 * call with done. Both paths rethrow RuntimeException, RemoteException and DeviceException
 * unchanged and wrap any other checked exception in UnexpectedException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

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

public final class CArrayFwDownload_Stub extends RemoteStub
		implements ArrayFwDownload, Remote {

	// fields

	private static final long serialVersionUID = 2;

	/**
	 * The array index of each entry is the operation number passed to newCall on the fallback
	 * path, from 0 for getDownloadableFru to 3 for useFirmwareBuffer, so reordering entries
	 * changes which remote method runs.
	 */
	private static final Operation[] operations = {
			new Operation("com.hp.HpPanDev.Array2001Obj.ArrayDownloadableFru getDownloadableFru(int)"),
			new Operation("int getDownloadableFruCount()"),
			new Operation("void readDownloadableFrus()"),
			new Operation("void useFirmwareBuffer(int, int)") };

	/**
	 * Sent with every fallback-path call to identify the interface as a whole, unlike the
	 * per-method hashes used on the reflective path.
	 */
	private static final long interfaceHash = -1100787756983719049L;

	/**
	 * Written only by the static initializer and read by every remote method to pick the calling
	 * path.
	 */
	private static boolean useNewInvoke;

	private static Method getDownloadableFruMethod, getDownloadableFruCountMethod, readDownloadableFrusMethod, useFirmwareBufferMethod;

	static Class remoteRefClass;
	static Class remoteClass;
	static Class methodClass;
	static Class objectArrayClass;
	static Class fwDownloadClass;

	/**
	 * Turns a checked ClassNotFoundException into NoClassDefFoundError, so a missing class fails
	 * class initialization instead of needing a catch at each call site.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	static {
		try {
			// Each ternary loads its Class only when the cached static field is still null and
			// stores it for later use.
			Class refType = (remoteRefClass != null) ? remoteRefClass :
				(remoteRefClass = classForName("java.rmi.server.RemoteRef"));
			refType.getMethod("invoke",
						((remoteClass != null) ? remoteClass :
						(remoteClass = classForName("java.rmi.Remote"))),
						((methodClass != null) ? methodClass :
						(methodClass = classForName("java.lang.reflect.Method"))),
						((objectArrayClass != null) ? objectArrayClass :
						(objectArrayClass = classForName("[Ljava.lang.Object;"))),
						long.class);
			// Set before the interface Method lookups, so it stays true only if all four lookups
			// below also succeed.
			useNewInvoke = true;
			Class remoteInterface = (fwDownloadClass != null) ? fwDownloadClass :
				(fwDownloadClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayFwDownload"));
			getDownloadableFruMethod = remoteInterface.getMethod("getDownloadableFru", int.class);
			getDownloadableFruCountMethod = remoteInterface.getMethod("getDownloadableFruCount");
			readDownloadableFrusMethod = remoteInterface.getMethod("readDownloadableFrus");
			useFirmwareBufferMethod = remoteInterface.getMethod("useFirmwareBuffer", int.class,
					int.class);
		} catch (NoSuchMethodException e) {
			// A NoSuchMethodException from the invoke probe or from any interface lookup selects
			// the fallback path for every call.
			useNewInvoke = false;
		}
	}

	// constructors
	public CArrayFwDownload_Stub() {
		super();
	}

	public CArrayFwDownload_Stub(RemoteRef ref) {
		super(ref);
	}

	// methods

	@Override
	public ArrayDownloadableFru getDownloadableFru(int index)
			throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				// The long constant identifies this method on the server for reflective dispatch.
				Object $result = ref.invoke(this, getDownloadableFruMethod, new Object[] {new Integer(index)},
						-4461283162678506151L);
				return ((ArrayDownloadableFru) $result);
			} else {
				RemoteCall call = ref.newCall(this, operations, 0,
						interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					out.writeInt(index);
				} catch (IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				// Runs the call before the result is read; a remote failure is thrown from here
				// and skips the read.
				ref.invoke(call);
				ArrayDownloadableFru result;
				try {
					ObjectInput in = call.getInputStream();
					Object $result = in.readObject();
					result = (ArrayDownloadableFru) $result;
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					// Releasing the call in finally frees it even when reading or casting the
					// result fails.
					ref.done(call);
				}
				return result;
			}
		} catch (RuntimeException e) {
			// Declared exceptions pass through unchanged so callers see the server's original
			// RemoteException or DeviceException.
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (Exception e) {
			// Any other checked exception is not declared by the interface, so it is wrapped to
			// keep the method signature.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public int getDownloadableFruCount() throws DeviceException,
			RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getDownloadableFruCountMethod, null,
						-6366285747688345812L);
				// The primitive int return comes back boxed, so it is unwrapped here.
				return ((Integer) $result).intValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 1,
						interfaceHash);
				ref.invoke(call);
				int result;
				try {
					ObjectInput in = call.getInputStream();
					result = in.readInt();
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
				return result;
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

	@Override
	public void readDownloadableFrus() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, readDownloadableFrusMethod, null,
						7805380366840721556L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 2,
						interfaceHash);
				ref.invoke(call);
				// There is no result to read, so the call is released straight after invoke.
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

	@Override
	public void useFirmwareBuffer(int offset, int size) throws DeviceException,
			RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, useFirmwareBufferMethod, new Object[] {new Integer(offset), new Integer(size)},
						-5780013905894715357L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 3,
						interfaceHash);
				try {
					ObjectOutput out = call.getOutputStream();
					// Offset is written before size, and the receiver must read them in the same
					// order.
					out.writeInt(offset);
					out.writeInt(size);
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
