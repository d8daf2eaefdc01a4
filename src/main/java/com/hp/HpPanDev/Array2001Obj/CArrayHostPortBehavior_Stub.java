/*
 * Client-side RMI proxy for ArrayHostPortBehavior that forwards getBehaviorCode and getHostId to a
 * remote object through the inherited RemoteRef. The static initializer probes once for the
 * reflective RemoteRef.invoke(Remote, Method, Object[], long) and caches both interface Methods.
 * If the probe succeeds, calls carry a Method and the per-method hash that the matching skeleton
 * also recognizes. Otherwise calls use a numbered RemoteCall checked against the shared interface
 * hash and read their result from the call's input stream. Runtime, remote and device exceptions
 * pass through unchanged, and other checked exceptions are wrapped in UnexpectedException.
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

public final class CArrayHostPortBehavior_Stub extends RemoteStub implements
		ArrayHostPortBehavior, Remote {

	// fields

	private static final long serialVersionUID = 2;

	/**
	 * Entry positions are the operation numbers sent on the fallback path and must keep the same
	 * order as the skeleton's table, 0 for getBehaviorCode and 1 for getHostId.
	 */
	private static final Operation[] operations = {
			new Operation("int getBehaviorCode()"),
			new Operation("java.lang.String getHostId()") };

	/**
	 * Must equal the skeleton's interface hash, or numbered calls are rejected with
	 * SkeletonMismatchException.
	 */
	private static final long interfaceHash = 729390441649386094L;

	private static boolean useNewInvoke;

	private static Method getBehaviorCodeMethod, getHostIdMethod;

	static Class remoteRefClass;
	static Class remoteClass;
	static Class methodClass;
	static Class objectArrayClass;
	static Class hostPortBehaviorClass;

	/**
	 * Wraps ClassNotFoundException as NoClassDefFoundError, so the static initializer needs no
	 * catch for it.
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
			// Stays true only if the two Method lookups that follow also succeed.
			useNewInvoke = true;
			Class remoteInterface = (hostPortBehaviorClass != null) ? hostPortBehaviorClass :
				(hostPortBehaviorClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayHostPortBehavior"));
			getBehaviorCodeMethod = remoteInterface.getMethod("getBehaviorCode");
			getHostIdMethod = remoteInterface.getMethod("getHostId");
		} catch (NoSuchMethodException e) {
			// Any missing method, whether on RemoteRef or on the interface, makes every later call
			// use the numbered protocol.
			useNewInvoke = false;
		}
	}

	// constructors
	public CArrayHostPortBehavior_Stub() {
		super();
	}

	public CArrayHostPortBehavior_Stub(RemoteRef ref) {
		super(ref);
	}

	// methods

	@Override
	public int getBehaviorCode() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				// The same hash makes the skeleton choose operation 0 when no operation number is
				// sent.
				Object $result = ref.invoke(this, getBehaviorCodeMethod, null,
						-9160283627848514444L);
				return ((Integer) $result).intValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 0,
						interfaceHash);
				ref.invoke(call);
				int result;
				try {
					ObjectInput in = call.getInputStream();
					// The skeleton writes the code with writeInt, so it is read back as a raw int
					// rather than an object.
					result = in.readInt();
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} finally {
					// done runs in finally so the call is released even if reading the result
					// throws.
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
			// Checked exceptions outside the declared ones are wrapped so the interface signature
			// still holds.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	@Override
	public String getHostId() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getHostIdMethod, null,
						7313974052065534708L);
				return ((String) $result);
			} else {
				RemoteCall call = ref.newCall(this, operations, 1,
						interfaceHash);
				ref.invoke(call);
				String result;
				try {
					ObjectInput in = call.getInputStream();
					// The skeleton sends the id with writeObject, so a null id comes back as null.
					Object $result = in.readObject();
					result = (String) $result;
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling return", e);
				} catch (ClassNotFoundException e) {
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

}
