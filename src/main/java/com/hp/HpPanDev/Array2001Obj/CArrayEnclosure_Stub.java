/*
 * Client-side RMI stub for an array enclosure: each interface method sends the call through the
 * inherited RemoteRef and returns the server's reply. A static initializer checks once whether
 * RemoteRef has the reflective invoke(Remote, Method, Object[], long). If it does, each call
 * passes a cached Method, a boxed argument array and a per-method hash. Otherwise each call falls
 * back to the older newCall, invoke and done sequence, keyed by its index in the operations table
 * and by interfaceHash. On that path, arguments are written to the call's output stream before
 * invoke and results are read from its input stream afterwards. Runtime, remote and
 * DeviceException errors reach the caller unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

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
 * Final stub implementing both ArrayEnclosure and ArrayComponent, so a client holding either
 * interface type reaches the same remote object through it. On the fallback path each method names
 * itself only by its position in the operations table. Reordering that table, or changing the
 * index a method passes, would make the server run a different operation.
 */
public final class CArrayEnclosure_Stub extends RemoteStub implements ArrayEnclosure, ArrayComponent, Remote {
	// constructors
	public CArrayEnclosure_Stub() {
		super();
	}
	/**
	 * Wraps the given reference; every method below routes its call through it, so this reference
	 * decides which server object receives the calls.
	 */
	public CArrayEnclosure_Stub(RemoteRef ref) {
		super(ref);
	}

	// implementation of methods
	public boolean getBatteryProblem() throws DeviceException, RemoteException {
		// The outer try only sorts exceptions into the declared types; the inner try/finally below
		// manages the call itself.
		try {
			// useNewInvoke is fixed once by the static initializer, so every call on every
			// instance takes the same branch for the life of the class.
			if (useNewInvoke) {
				// With no parameters the argument array is null. The long is the method hash the
				// server uses to select the method, so it must stay paired with
				// getBatteryProblemMethod.
				Object $result = ref.invoke(this, getBatteryProblemMethod,	null, -2622665785434187731L);
				// The reflective invoke returns primitive results boxed, so the boolean arrives as
				// a Boolean and is unwrapped here. A reply of another type throws
				// ClassCastException, which the RuntimeException catch passes on.
				return ((Boolean) $result).booleanValue();
			}
			
			// Index 0 selects "boolean getBatteryProblem()" in operations. interfaceHash travels
			// with it so the server side can check that the stub was built against the same
			// interface.
			RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
			// Sends the request, with nothing to marshal, and blocks until the server's reply or
			// its thrown exception is available.
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				// Reads exactly the primitive the server wrote: a boolean return must be read with
				// readBoolean, or the stream falls out of step.
				return in.readBoolean();
			} catch (java.io.IOException e) {
				// UnmarshalException is itself a RemoteException, so after this throw the
				// RemoteException catch below rethrows it unchanged rather than wrapping it.
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				// done runs whether the read succeeds or fails, so the call is handed back to the
				// reference after each completed invoke.
				ref.done(call);
			}
		} catch (RuntimeException e) {
			// Catch order matters: runtime exceptions, remote exceptions and DeviceException must
			// be caught before Exception, or the last clause would wrap them as
			// UnexpectedException.
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			// A DeviceException thrown on the server is rethrown by ref.invoke and reaches the
			// caller as the declared checked type.
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			// Any other checked exception is wrapped with it as cause, so the method never throws
			// a checked type outside its throws clause; UnexpectedException is a RemoteException
			// and fits the declaration.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getBatteryProblem()

	/**
	 * Same protocol as getBatteryProblem, but with a long result. The new path unboxes a Long, and
	 * the old path reads eight bytes with readLong.
	 */
	public long getConfigurationCode() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				// The hash must stay paired with getConfigurationCodeMethod; a mismatched pair
				// would ask the server for a different or unknown method.
				Object $result = ref.invoke(this, getConfigurationCodeMethod, null, -3583987248073134112L);
				return ((Long) $result).longValue();
			}
			
			// Index 1 selects "long getConfigurationCode()" in operations.
			RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
			ref.invoke(call);
			
			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readLong();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getConfigurationCode()

	/**
	 * Unlike the no-argument methods, the index must be marshalled. It is boxed into the argument
	 * array on the new path and written with writeInt on the old one. Any range check on index
	 * happens only on the server.
	 */
	public ArrayController getController(int index)
			throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				// new Integer(index) boxes the int so it fits in the Object array; the reflective
				// invoke unboxes it against getControllerMethod's int parameter.
				Object $result = ref.invoke(this, getControllerMethod, new Object[] { new Integer(index) }, -5002501044846138287L);
				return (ArrayController) $result;
			}
			
			// Index 2 selects getController(int) in operations.
			RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
			
			try {
				// Arguments must be written after newCall and before ref.invoke, because invoke
				// sends whatever has been written to the call's stream.
				java.io.ObjectOutput out = call.getOutputStream();
				out.writeInt(index);
			} catch (java.io.IOException e) {
				// MarshalException is a RemoteException, so it reaches the caller unwrapped
				// through the catch clauses below.
				throw new MarshalException("error marshalling arguments", e);
			}
			
			ref.invoke(call);
		
			try {
				java.io.ObjectInput in = call.getInputStream();
				// The controller comes back as a serialized object, so it is read with readObject
				// and cast. A reply of another type throws ClassCastException, which passes
				// through the RuntimeException catch.
				return (ArrayController) in.readObject();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} catch (java.lang.ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getController(int)

	/**
	 * Integer count: the new path unboxes an Integer, and the old path uses index 3 and reads four
	 * bytes with readInt.
	 */
	public int getControllerCount() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getControllerCountMethod,	null, 3552651042130480596L);
				return ((Integer) $result).intValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
			ref.invoke(call);
			
			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readInt();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getControllerCount()

	/**
	 * Index 4 in operations; same boolean pattern as getBatteryProblem, with its own hash and
	 * Method.
	 */
	public boolean getControllerProblem() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getControllerProblemMethod, null, -1938740306522324139L);
				return ((Boolean) $result).booleanValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
			ref.invoke(call);
			
			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readBoolean();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getControllerProblem()

	/**
	 * Index 5. Marshals the int index like getController but casts the reply to ArrayDiskMech.
	 */
	public ArrayDiskMech getDiskMech(int index)
			throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				// The boxed index goes in a one-element array, matching the single Integer.TYPE
				// parameter of getDiskMechMethod.
				Object $result = ref.invoke(this, getDiskMechMethod, new Object[] { new Integer(index) }, -7920024333615150955L);
				return (ArrayDiskMech) $result;
			}
			
			RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);

			try {
				java.io.ObjectOutput out = call.getOutputStream();
				out.writeInt(index);
			} catch (java.io.IOException e) {
				throw new MarshalException("error marshalling arguments", e);
			}
			// Invoked only after the argument is on the stream; moving this above the write block
			// would send the call without its index.
			ref.invoke(call);
			try {
				java.io.ObjectInput in = call.getInputStream();
				// Read with readObject because the result is an object, so ClassNotFoundException
				// is handled below as well as IOException.
				return (ArrayDiskMech) in.readObject();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} catch (java.lang.ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getDiskMech(int)

	/**
	 * Index 6; returns the int count read from the reply.
	 */
	public int getDiskMechCount() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getDiskMechCountMethod,null, 5085284732348848306L);
				return ((Integer) $result).intValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readInt();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getDiskMechCount()

	/**
	 * Index 7; int result, read with readInt on the fallback path.
	 */
	public int getEnclosureID() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getEnclosureIDMethod, null, -995243551865317158L);
				return ((Integer) $result).intValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
			ref.invoke(call);
			
			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readInt();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getEnclosureID()

	/**
	 * Index 8; int result, same pattern as getEnclosureID.
	 */
	public int getEnclosureType() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getEnclosureTypeMethod,null, -2499759094137881466L);
				return ((Integer) $result).intValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
			ref.invoke(call);
			
			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readInt();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getEnclosureType()

	/**
	 * Index 9; int result, same pattern.
	 */
	public int getEnclosureVersion() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getEnclosureVersionMethod, null, 5277738036322938843L);
				return ((Integer) $result).intValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
			ref.invoke(call);
			
			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readInt();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getEnclosureVersion()

	/**
	 * Index 10; boolean result, same pattern as the other problem flags.
	 */
	public boolean getFanProblem() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getFanProblemMethod,	null, -1962261410188586496L);
				return ((Boolean) $result).booleanValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
			ref.invoke(call);
			
			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readBoolean();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getFanProblem()

	/**
	 * Index 11. A String is an object in the stream, so the fallback path uses readObject and must
	 * handle ClassNotFoundException; a null reply returns null.
	 */
	public String getIdentification() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getIdentificationMethod, null, -6805231282359683878L);
				return (String) $result;
			}
			
			RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return (String) in.readObject();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} catch (java.lang.ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getIdentification()

	/**
	 * Index 12, the only call with two arguments. The write order must match the server's read
	 * order: getIsPresent(3, 1) writes 3 then 1, and the new path passes {3, 1} in the same order.
	 */
	public boolean getIsPresent(int index, int subIndex)
			throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				// Both ints are boxed, in parameter order, into a two-element array matching
				// getIsPresentMethod's (int, int) signature.
				Object $result = ref.invoke(this, getIsPresentMethod,
						new Object[] {  new Integer(index),
										new Integer(subIndex)},
										-6559523329769743059L);
				return ((Boolean) $result).booleanValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
			try {
				java.io.ObjectOutput out = call.getOutputStream();
				// index first, subIndex second; swapping these lines would silently swap the
				// arguments on the server.
				out.writeInt(index);
				out.writeInt(subIndex);
			} catch (java.io.IOException e) {
				throw new MarshalException("error marshalling arguments", e);
			}
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readBoolean();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getIsPresent(int,int)

	/**
	 * Index 13; boolean result.
	 */
	public boolean getMapDiskProblem() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getMapDiskProblemMethod, null, 1770042519751218824L);
				return ((Boolean) $result).booleanValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readBoolean();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getMapDiskProblem()

	/**
	 * Index 14. Marshals one int and reads back an object cast to ArrayComponent.
	 */
	public ArrayComponent getOtherComponent(int index)
			throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				// Boxed index passed against getOtherComponentMethod's int parameter.
				Object $result = ref.invoke(this, getOtherComponentMethod, new Object[] { new Integer(index) }, -2308076183393893960L);
				return (ArrayComponent) $result;
			}
			
			RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);

			try {
				java.io.ObjectOutput out = call.getOutputStream();
				out.writeInt(index);
			} catch (java.io.IOException e) {
				throw new MarshalException("error marshalling arguments", e);
			}
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return (ArrayComponent) in.readObject();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} catch (java.lang.ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getOtherComponent(int)

	/**
	 * Index 15; int count read from the reply.
	 */
	public int getOtherComponentCount() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getOtherComponentCountMethod, null, 4689400794148294422L);
				return ((Integer) $result).intValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readInt();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getOtherComponentCount()

	/**
	 * Index 16; boolean result.
	 */
	public boolean getOvertemperature() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getOvertemperatureMethod, null, -5860038900644869041L);
				return ((Boolean) $result).booleanValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readBoolean();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getOvertemperature()

	/**
	 * Index 17; boolean result.
	 */
	public boolean getPortProblem() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getPortProblemMethod, null, -6815903016854015070L);
				return ((Boolean) $result).booleanValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readBoolean();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getPortProblem()

	/**
	 * Index 18; boolean result.
	 */
	public boolean getPowerSupplyProblem() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getPowerSupplyProblemMethod, null, -7752890899053106319L);
				return ((Boolean) $result).booleanValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 18, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readBoolean();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getPowerSupplyProblem()

	/**
	 * Index 19. Takes no argument but returns an object, so the reply is read with readObject and
	 * cast to ArrayFruLocation.
	 */
	public ArrayFruLocation getSlot() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getSlotMethod, null, -2687328844791885885L);
				return (ArrayFruLocation) $result;
			}
			
			RemoteCall call = ref.newCall(this, operations, 19, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return (ArrayFruLocation) in.readObject();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} catch (java.lang.ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getSlot()

	/**
	 * Index 20; int result read with readInt.
	 */
	public int getStatus() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getStatusMethod, null, 5311013277333051704L);
				return ((Integer) $result).intValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 20, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readInt();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getStatus()

	/**
	 * Index 21; int result read with readInt.
	 */
	public int getType() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getTypeMethod, null, -7030183335631564859L);
				return ((Integer) $result).intValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 21, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readInt();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getType()
	
	/**
	 * Index 22; boolean result.
	 */
	public boolean getVoltageProblem() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getVoltageProblemMethod, null, 740428922709236000L);
				return ((Boolean) $result).booleanValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 22, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readBoolean();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getVoltageProblem()

	/**
	 * Index 23. String result read with readObject, as in getIdentification.
	 */
	public String getWWN() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, getWWNMethod, null,  874604163937031608L);
				return (String) $result;
			}
			
			RemoteCall call = ref.newCall(this, operations, 23, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return (String) in.readObject();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} catch (java.lang.ClassNotFoundException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // getWWN()

	/**
	 * Index 24; boolean result.
	 */
	public boolean isIdentifyActive() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, isIdentifyActiveMethod, null, 5324345986117466519L);
				return ((Boolean) $result).booleanValue();
			}
			
			RemoteCall call = ref.newCall(this, operations, 24, interfaceHash);
			ref.invoke(call);

			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readBoolean();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // isIdentifyActive()

	/**
	 * Index 25, the last of the 26 entries in operations.
	 */
	public boolean isIdentifySupported() throws DeviceException, RemoteException {
		try {
			if (useNewInvoke) {
				Object $result = ref.invoke(this, isIdentifySupportedMethod, null, 8648393238560544898L);
				return ((Boolean) $result).booleanValue();
			}
	
			RemoteCall call = ref.newCall(this, operations, 25, interfaceHash);
			ref.invoke(call);
	
			try {
				java.io.ObjectInput in = call.getInputStream();
				return in.readBoolean();
			} catch (java.io.IOException e) {
				throw new UnmarshalException("error unmarshalling return", e);
			} finally {
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;		// rethrow runtime exceptions
		} catch (RemoteException e) {
			throw e;		//		"				   "
		} catch (DeviceException e) {
			throw e;		// rethrow declared application exceptions
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	} // isIdentifySupported()

	// variables

	// Operation array for stub
	private static final Operation[] operations={
		new Operation("boolean getBatteryProblem()"),
		new Operation("long getConfigurationCode()"),
		new Operation("com.hp.HpPanDev.Array2001Obj.ArrayController getController(int)"),
		new Operation("int getControllerCount()"),
		new Operation("boolean getControllerProblem()"),
		new Operation("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech getDiskMech(int)"),
		new Operation("int getDiskMechCount()"),
		new Operation("int getEnclosureID()"),
		new Operation("int getEnclosureType()"),
		new Operation("int getEnclosureVersion()"),
		new Operation("boolean getFanProblem()"),
		new Operation("java.lang.String getIdentification()"),
		new Operation("boolean getIsPresent(int, int)"),
		new Operation("boolean getMapDiskProblem()"),
		new Operation("com.hp.HpPanDev.Array2001Obj.ArrayComponent getOtherComponent(int)"),
		new Operation("int getOtherComponentCount()"),
		new Operation("boolean getOvertemperature()"),
		new Operation("boolean getPortProblem()"),
		new Operation("boolean getPowerSupplyProblem()"),
		new Operation("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation getSlot()"),
		new Operation("int getStatus()"),
		new Operation("int getType()"),
		new Operation("boolean getVoltageProblem()"),
		new Operation("java.lang.String getWWN()"),
		new Operation("boolean isIdentifyActive()"),
		new Operation("boolean isIdentifySupported()")
	};

	// Interface hash for stub
	private static final long interfaceHash = 1945763258401702244L;

	// serialVersionUID for stub
	private static final long serialVersionUID = 2L;

	/**
	 * Defaults to false. It becomes true only when RemoteRef has the reflective invoke and all the
	 * Method lookups in the static block succeed.
	 */
	static private boolean useNewInvoke;
	/**
	 * The Method fields are read only on the useNewInvoke branch, so if the probe fails they may
	 * stay null without being used. Each must name the same interface method whose hash its caller
	 * passes.
	 */
	static private Method getSlotMethod;
	static private Method getIdentificationMethod;
	static private Method getTypeMethod;
	static private Method getStatusMethod;
	static private Method isIdentifyActiveMethod;
	static private Method isIdentifySupportedMethod;
	static private Method getIsPresentMethod;
	static private Method getWWNMethod;
	static private Method getVoltageProblemMethod;
	static private Method getPowerSupplyProblemMethod;
	static private Method getOvertemperatureMethod;
	static private Method getFanProblemMethod;
	static private Method getMapDiskProblemMethod;
	static private Method getBatteryProblemMethod;
	static private Method getControllerProblemMethod;
	static private Method getPortProblemMethod;
	static private Method getOtherComponentCountMethod;
	static private Method getOtherComponentMethod;
	static private Method getDiskMechCountMethod;
	static private Method getDiskMechMethod;
	static private Method getControllerCountMethod;
	static private Method getControllerMethod;
	static private Method getConfigurationCodeMethod;
	static private Method getEnclosureIDMethod;
	static private Method getEnclosureTypeMethod;
	static private Method getEnclosureVersionMethod;
	

	static {
		// All or nothing: useNewInvoke is set true before the lookups, so a NoSuchMethodException
		// from any later getMethod also lands in the catch and switches every call back to the
		// fallback path.
		try {
			// the new invoke form needs RemoteRef.invoke(Remote, Method, Object[], long)
			RemoteRef.class.getMethod("invoke", new Class[] { Remote.class, Method.class, Object[].class, long.class });
			// Reached only if the probe above found the four-argument invoke.
			useNewInvoke = true;

			// The component-level methods are looked up on ArrayComponent and the
			// enclosure-specific ones on ArrayEnclosure.
			Class arrayComponentClass = ArrayComponent.class;
			Class arrayEnclosureClass = ArrayEnclosure.class;

			getSlotMethod = arrayComponentClass.getMethod("getSlot");
			getIdentificationMethod = arrayComponentClass.getMethod("getIdentification");
			getTypeMethod = arrayComponentClass.getMethod("getType");
			getStatusMethod = arrayComponentClass.getMethod("getStatus");
			isIdentifyActiveMethod = arrayComponentClass.getMethod("isIdentifyActive");
			isIdentifySupportedMethod = arrayComponentClass.getMethod("isIdentifySupported"); 
			getConfigurationCodeMethod = arrayEnclosureClass.getMethod("getConfigurationCode");
			getEnclosureIDMethod = arrayEnclosureClass.getMethod("getEnclosureID");
			getEnclosureTypeMethod = arrayEnclosureClass.getMethod("getEnclosureType");
			getEnclosureVersionMethod = arrayEnclosureClass.getMethod("getEnclosureVersion");
			getWWNMethod = arrayEnclosureClass.getMethod("getWWN");
			// Integer.TYPE and int.class are the same Class object, so this lookup and the ones
			// using int.class both match a primitive int parameter.
			getIsPresentMethod = arrayEnclosureClass.getMethod("getIsPresent", new Class[] { Integer.TYPE, Integer.TYPE });
			getVoltageProblemMethod = arrayEnclosureClass.getMethod("getVoltageProblem");
			getPowerSupplyProblemMethod = arrayEnclosureClass.getMethod("getPowerSupplyProblem");
			getOvertemperatureMethod = arrayEnclosureClass.getMethod("getOvertemperature");
			getFanProblemMethod = arrayEnclosureClass.getMethod("getFanProblem");
			getMapDiskProblemMethod = arrayEnclosureClass.getMethod("getMapDiskProblem");
			getBatteryProblemMethod = arrayEnclosureClass.getMethod("getBatteryProblem");
			getControllerProblemMethod = arrayEnclosureClass.getMethod("getControllerProblem");
			getPortProblemMethod = arrayEnclosureClass.getMethod("getPortProblem");
			getOtherComponentCountMethod = arrayEnclosureClass.getMethod("getOtherComponentCount");
			getOtherComponentMethod = arrayEnclosureClass.getMethod("getOtherComponent", new Class[] { int.class });
			getControllerCountMethod = arrayEnclosureClass.getMethod("getControllerCount");
			getControllerMethod = arrayEnclosureClass.getMethod("getController", new Class[] { int.class });
			getDiskMechCountMethod = arrayEnclosureClass.getMethod("getDiskMechCount");
			getDiskMechMethod = arrayEnclosureClass.getMethod("getDiskMech", new Class[] { Integer.TYPE });
		} catch (NoSuchMethodException e) {
			// Fallback: each call now uses newCall with its operations index and interfaceHash
			// instead of a Method and hash.
			useNewInvoke = false;
		}
	} // static { setup class for new invoke of stub }
}
