/*
 * Client-side RMI stub for the JibAccess interface. Each of its nineteen remote methods forwards
 * the call through the RemoteRef inherited from RemoteStub and returns the server's reply. A
 * static initializer runs once when the class loads and chooses between two wire paths. When
 * RemoteRef offers invoke(Remote, Method, Object[], long), it caches the reflected JibAccess
 * methods for that overload. Otherwise every method runs the older sequence newCall, write
 * arguments, invoke, read result, done, where the operation number indexes the operations table
 * and must agree with the server's numbering. All methods map failures the same way: runtime and
 * remote exceptions pass through, and other checked exceptions become UnexpectedException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.jcore.framework.StatusContainer;
import com.hp.sanmgr.hostagent.JibAccess;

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

/**
 * The only per-instance state is the ref inherited from RemoteStub; every other field is static
 * and is set once by the initializer below.
 */
public final class SerialPandora_Stub extends RemoteStub
                                      implements JibAccess
{
	/**
	 * Operation table for the operation-number path: the opnum a method passes to newCall is its
	 * index here. For example, getBusId passes 1 for the second entry and scsi passes 18 for the
	 * last of the 19. Reordering, inserting or removing an entry shifts every later number, so the
	 * literals in the methods and the server's numbering must move with it.
	 */
	private static final Operation[] operations = {
		new Operation("int close(int)"),
		new Operation("int getBusId(int)"),
		new Operation("com.hp.jcore.framework.StatusContainer getComponentStatus(boolean)"),
		new Operation("byte getDataBytes(int)[]"),
		new Operation("int getDataBytesLength(int)"),
		new Operation("java.lang.String getFilename(int)"),
		new Operation("java.lang.String getHostType()"),
		new Operation("int getLastError(int)"),
		new Operation("java.lang.String getLastErrorText(int)"),
		new Operation("int getLunId(int)"),
		new Operation("int getMaxBufferSize(int)"),
		new Operation("byte getSenseBytes(int)[]"),
		new Operation("int getSenseBytesLength(int)"),
		new Operation("long getSuggestedTimeout()"),
		new Operation("int getTargetId(int)"),
		new Operation("java.lang.String getVersion()"),
		new Operation("int open(java.lang.String)"),
		new Operation("java.lang.String ping()"),
		new Operation("int scsi(int, byte[], int, int, byte[], int, int)")
	};
	
	/**
	 * Interface hash for the operation-number path. Each newCall below passes this same value as a
	 * literal, and RMI uses it so that both sides can detect that they were built from different
	 * interface definitions.
	 */
	private static final long interfaceHash = 5439421052189747869L;
	
	/**
	 * Stubs are serialized when they are handed between hosts, so this id must match on the
	 * sending and the receiving side for the stub to be read back.
	 */
	private static final long serialVersionUID = 2;
	
	/**
	 * Set to true only if the whole static initializer ran without NoSuchMethodException. Every
	 * remote method reads it to choose its path.
	 */
	private static boolean useNewInvoke;
	/**
	 * Reflected JibAccess methods, one per remote operation, handed to RemoteRef.invoke on the
	 * method-based path. Fields after a failed lookup stay null, and that has no effect because
	 * they are read only when useNewInvoke is true.
	 */
	private static java.lang.reflect.Method $method_close_0;
	private static java.lang.reflect.Method $method_getBusId_1;
	private static java.lang.reflect.Method $method_getComponentStatus_2;
	private static java.lang.reflect.Method $method_getDataBytes_3;
	private static java.lang.reflect.Method $method_getDataBytesLength_4;
	private static java.lang.reflect.Method $method_getFilename_5;
	private static java.lang.reflect.Method $method_getHostType_6;
	private static java.lang.reflect.Method $method_getLastError_7;
	private static java.lang.reflect.Method $method_getLastErrorText_8;
	private static java.lang.reflect.Method $method_getLunId_9;
	private static java.lang.reflect.Method $method_getMaxBufferSize_10;
	private static java.lang.reflect.Method $method_getSenseBytes_11;
	private static java.lang.reflect.Method $method_getSenseBytesLength_12;
	private static java.lang.reflect.Method $method_getSuggestedTimeout_13;
	private static java.lang.reflect.Method $method_getTargetId_14;
	private static java.lang.reflect.Method $method_getVersion_15;
	private static java.lang.reflect.Method $method_open_16;
	private static java.lang.reflect.Method $method_ping_17;
	private static java.lang.reflect.Method $method_scsi_18;
	
	/**
	 * Lazily filled Class caches. Each expression in the initializer loads a class on first need
	 * and reuses it afterwards; for example, JibAccessClass is loaded by the close lookup and then
	 * reused by the eighteen lookups after it.
	 */
	static Class remoteRefClass;
	
	static Class remoteClass;
	
	static Class methodClass;
	
	static Class objectArrayClass;
	
	static Class JibAccessClass;
	
	static Class stringClass;
	
	/**
	 * Both byte[] parameters of scsi resolve through this single cache, loaded under the JVM
	 * binary name for byte[].
	 */
	static Class byteArrayClass;
	// Use the method-based RemoteRef.invoke when the runtime offers it, otherwise fall back to operation numbers.
	static {
		try
		{
			// getMethod throws NoSuchMethodException rather than returning null, so whenever this
			// line completes the comparison is true. The real test is whether the exception is
			// raised, which jumps to the catch before any Method field is assigned. The Object[]
			// parameter is loaded by its binary array name, and Long.TYPE stands for the primitive
			// long.
			useNewInvoke = (((remoteRefClass != null) ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", new Class[] { ((remoteClass != null) ? remoteClass : (remoteClass = loadClass("java.rmi.Remote"))), ((methodClass != null) ? methodClass : (methodClass = loadClass("java.lang.reflect.Method"))), ((objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))), Long.TYPE }) != null);
			// getMethod matches exact parameter types, so each list must mirror the JibAccess
			// signature, with primitives given as Integer.TYPE or Boolean.TYPE. A mismatch raises
			// NoSuchMethodException and moves every call, not just this one, to the
			// operation-number path.
			$method_close_0 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("close", new Class[] { Integer.TYPE }));
			$method_getBusId_1 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getBusId", new Class[] { Integer.TYPE }));
			$method_getComponentStatus_2 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getComponentStatus", new Class[] { Boolean.TYPE }));
			$method_getDataBytes_3 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getDataBytes", new Class[] { Integer.TYPE }));
			$method_getDataBytesLength_4 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getDataBytesLength", new Class[] { Integer.TYPE }));
			$method_getFilename_5 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getFilename", new Class[] { Integer.TYPE }));
			// Methods without parameters are looked up with an empty Class array.
			$method_getHostType_6 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getHostType", new Class[0]));
			$method_getLastError_7 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getLastError", new Class[] { Integer.TYPE }));
			$method_getLastErrorText_8 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getLastErrorText", new Class[] { Integer.TYPE }));
			$method_getLunId_9 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getLunId", new Class[] { Integer.TYPE }));
			$method_getMaxBufferSize_10 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getMaxBufferSize", new Class[] { Integer.TYPE }));
			$method_getSenseBytes_11 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getSenseBytes", new Class[] { Integer.TYPE }));
			$method_getSenseBytesLength_12 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getSenseBytesLength", new Class[] { Integer.TYPE }));
			$method_getSuggestedTimeout_13 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getSuggestedTimeout", new Class[0]));
			$method_getTargetId_14 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getTargetId", new Class[] { Integer.TYPE }));
			$method_getVersion_15 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("getVersion", new Class[0]));
			$method_open_16 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("open", new Class[] { ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))) }));
			$method_ping_17 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("ping", new Class[0]));
			// The seven parameter types must be listed in declared order: handle, cdb, cdbLength,
			// dataDirection, dataBuffer, dataLength and timeout.
			$method_scsi_18 = (((JibAccessClass != null) ? JibAccessClass : (JibAccessClass = loadClass("com.hp.sanmgr.hostagent.JibAccess"))).getMethod("scsi", new Class[] { Integer.TYPE, ((byteArrayClass != null) ? byteArrayClass : (byteArrayClass = loadClass("[B"))), Integer.TYPE, Integer.TYPE, ((byteArrayClass != null) ? byteArrayClass : (byteArrayClass = loadClass("[B"))), Integer.TYPE, Integer.TYPE }));
		}
		catch (NoSuchMethodException e)
		{
			// Any failed lookup switches all calls to the operation-number path. A missing class
			// is handled differently: loadClass throws NoClassDefFoundError, which this catch does
			// not handle, so class initialization fails.
			useNewInvoke = false;
		}
	}
	
	/**
	 * Every remote method dereferences ref, so a stub made this way can make calls only once
	 * RemoteObject holds a reference.
	 */
	public SerialPandora_Stub()
	{
	}
	
	public SerialPandora_Stub(final RemoteRef ref)
	{
		// The RemoteRef supplied here carries the remote endpoint and object identity, and every
		// call below goes through it.
		super(ref);
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an Error so the field-initializing expressions
	 * can call it without a catch of their own.
	 */
	static Class loadClass(final String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException classNotFoundException)
		{
			throw new NoClassDefFoundError(classNotFoundException.getMessage());
		}
	}
	
	/**
	 * Closes the server-side handle and returns the server's int result. This method shows the
	 * pattern repeated by every method below.
	 */
	public int close(final int handle)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				// Method-based path: arguments are boxed into an Object[] in parameter order, and
				// the long identifies the method to the server. The reply comes back boxed, so an
				// int result arrives as Integer and is unboxed.
				Object result = ref.invoke(this, $method_close_0, new Object[] { new Integer(handle) }, 9207103105742098204L);
				
				return ((Integer)result).intValue();
			}
			// Operation-number path: opnum 0 selects operations[0], "int close(int)", and the
			// literal equals interfaceHash.
			final RemoteCall call = ref.newCall(this, operations, 0, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				// The server must read arguments back in this exact order and primitive form, so
				// any change to the write sequence has to be mirrored there.
				output.writeInt(handle);
			}
			catch (IOException ioException)
			{
				// Marshalling failures are reported before the call is sent. MarshalException is a
				// RemoteException, so the outer catch rethrows it unchanged.
				throw new MarshalException("error marshalling arguments", ioException);
			}
			// Sends the call and waits for the reply. An exception raised on the server surfaces
			// here as a thrown exception, not as a return value.
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				// An int return is read with readInt, which matches the primitive return type, so
				// no ClassNotFoundException catch is needed here.
				return input.readInt();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			finally
			{
				// done releases the call's resources whether or not reading succeeded. It is
				// reached only once invoke has returned normally.
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			// Catch order matters: RuntimeException and RemoteException are caught first, so they
			// pass through untouched, including the Marshal and Unmarshal exceptions created
			// above, instead of being wrapped by the general Exception catch.
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			// Any remaining checked exception cannot be rethrown as it is, because this method
			// declares only RemoteException. It is wrapped in UnexpectedException, which is itself
			// a RemoteException.
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Returns the server's int bus id for a handle, using the same two paths as close.
	 */
	public int getBusId(final int handle)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getBusId_1, new Object[] { new Integer(handle) }, 6897398900163567512L);
				
				return ((Integer)result).intValue();
			}
			// opnum 1 selects operations[1], "int getBusId(int)".
			final RemoteCall call = ref.newCall(this, operations, 1, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				output.writeInt(handle);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return input.readInt();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Sends a boolean flag and returns the server's StatusContainer. The flag travels boxed as
	 * Boolean on the method-based path and through writeBoolean on the other path.
	 */
	public StatusContainer getComponentStatus(final boolean refresh)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getComponentStatus_2, new Object[] { new Boolean(refresh) }, -1850858704607040110L);
				
				// A null reply casts to null without error. Any other type fails the cast with
				// ClassCastException, which passes through as a RuntimeException.
				return ((StatusContainer)result);
			}
			// opnum 2 selects "StatusContainer getComponentStatus(boolean)".
			final RemoteCall call = ref.newCall(this, operations, 2, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				output.writeBoolean(refresh);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				// Object returns are read with readObject, which can also throw
				// ClassNotFoundException when StatusContainer or a class it refers to cannot be
				// loaded here. That case is caught separately below and reported as
				// UnmarshalException.
				return (StatusContainer) input.readObject();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			catch (ClassNotFoundException classNotFoundException)
			{
				throw new UnmarshalException("error unmarshalling return", classNotFoundException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Returns a byte array read from the stream as a newly deserialized array, or null if the
	 * server sent null; opnum 3.
	 */
	public byte[] getDataBytes(final int handle)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getDataBytes_3, new Object[] { new Integer(handle) }, -5446979740928503443L);
				
				return ((byte[])result);
			}
			final RemoteCall call = ref.newCall(this, operations, 3, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				output.writeInt(handle);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				// Arrays are objects on the wire, so this reads with readObject and casts, unlike
				// the int readers.
				return (byte[]) input.readObject();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			catch (ClassNotFoundException classNotFoundException)
			{
				throw new UnmarshalException("error unmarshalling return", classNotFoundException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Returns an int for the handle; opnum 4 selects "int getDataBytesLength(int)".
	 */
	public int getDataBytesLength(final int handle)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getDataBytesLength_4, new Object[] { new Integer(handle) }, -3525736285643648625L);
				
				return ((Integer)result).intValue();
			}
			final RemoteCall call = ref.newCall(this, operations, 4, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				output.writeInt(handle);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return input.readInt();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Returns a String for the handle, read as an object; opnum 5.
	 */
	public String getFilename(final int handle)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getFilename_5, new Object[] { new Integer(handle) }, 4349439568796925034L);
				
				return ((String)result);
			}
			final RemoteCall call = ref.newCall(this, operations, 5, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				output.writeInt(handle);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return (String) input.readObject();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			catch (ClassNotFoundException classNotFoundException)
			{
				throw new UnmarshalException("error unmarshalling return", classNotFoundException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Zero-argument call: the method-based path passes null as the argument array, and the other
	 * path writes nothing, going straight from newCall to invoke. opnum 6.
	 */
	public String getHostType()
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getHostType_6, null, 48496374832070953L);
				
				return ((String)result);
			}
			// With no arguments there is no output stream to open and no MarshalException to
			// raise.
			final RemoteCall call = ref.newCall(this, operations, 6, 5439421052189747869L);
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return (String) input.readObject();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			catch (ClassNotFoundException classNotFoundException)
			{
				throw new UnmarshalException("error unmarshalling return", classNotFoundException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Returns an int for the handle; opnum 7 selects "int getLastError(int)".
	 */
	public int getLastError(final int handle)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getLastError_7, new Object[] { new Integer(handle) }, 2213596690886755598L);
				
				return ((Integer)result).intValue();
			}
			final RemoteCall call = ref.newCall(this, operations, 7, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				output.writeInt(handle);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return input.readInt();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Returns a String for the handle, read as an object; opnum 8.
	 */
	public String getLastErrorText(final int handle)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getLastErrorText_8, new Object[] { new Integer(handle) }, -1489566358800145627L);
				
				return ((String)result);
			}
			final RemoteCall call = ref.newCall(this, operations, 8, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				output.writeInt(handle);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return (String) input.readObject();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			catch (ClassNotFoundException classNotFoundException)
			{
				throw new UnmarshalException("error unmarshalling return", classNotFoundException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Returns an int for the handle; opnum 9 selects "int getLunId(int)".
	 */
	public int getLunId(final int handle)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getLunId_9, new Object[] { new Integer(handle) }, 549606003281019468L);
				
				return ((Integer)result).intValue();
			}
			final RemoteCall call = ref.newCall(this, operations, 9, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				output.writeInt(handle);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return input.readInt();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Returns an int for the handle; opnum 10 selects "int getMaxBufferSize(int)".
	 */
	public int getMaxBufferSize(final int handle)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getMaxBufferSize_10, new Object[] { new Integer(handle) }, -7133443021874066669L);
				
				return ((Integer)result).intValue();
			}
			final RemoteCall call = ref.newCall(this, operations, 10, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				output.writeInt(handle);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return input.readInt();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Returns a byte array for the handle as a newly deserialized array, or null; opnum 11.
	 */
	public byte[] getSenseBytes(final int handle)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getSenseBytes_11, new Object[] { new Integer(handle) }, 3794176491663613949L);
				
				return ((byte[])result);
			}
			final RemoteCall call = ref.newCall(this, operations, 11, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				output.writeInt(handle);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return (byte[]) input.readObject();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			catch (ClassNotFoundException classNotFoundException)
			{
				throw new UnmarshalException("error unmarshalling return", classNotFoundException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Returns an int for the handle; opnum 12 selects "int getSenseBytesLength(int)".
	 */
	public int getSenseBytesLength(final int handle)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getSenseBytesLength_12, new Object[] { new Integer(handle) }, 4485198176718801536L);
				
				return ((Integer)result).intValue();
			}
			final RemoteCall call = ref.newCall(this, operations, 12, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				output.writeInt(handle);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return input.readInt();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Zero-argument call with a long result. The result is unboxed from Long on the method-based
	 * path and read with readLong on the other path. opnum 13.
	 */
	public long getSuggestedTimeout()
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getSuggestedTimeout_13, null, 5407284718101264451L);
				
				return ((Long)result).longValue();
			}
			final RemoteCall call = ref.newCall(this, operations, 13, 5439421052189747869L);
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				// readLong consumes eight bytes, matching the long return declared in
				// operations[13].
				return input.readLong();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Returns an int for the handle; opnum 14 selects "int getTargetId(int)".
	 */
	public int getTargetId(final int handle)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getTargetId_14, new Object[] { new Integer(handle) }, 6512975134337986387L);
				
				return ((Integer)result).intValue();
			}
			final RemoteCall call = ref.newCall(this, operations, 14, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				output.writeInt(handle);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return input.readInt();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Zero-argument call returning a String, read as an object; opnum 15.
	 */
	public String getVersion()
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_getVersion_15, null, -8081107751519807347L);
				
				return ((String)result);
			}
			final RemoteCall call = ref.newCall(this, operations, 15, 5439421052189747869L);
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return (String) input.readObject();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			catch (ClassNotFoundException classNotFoundException)
			{
				throw new UnmarshalException("error unmarshalling return", classNotFoundException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Sends a String and returns the server's int result; opnum 16.
	 */
	public int open(final String filename)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				// The String needs no boxing, so it goes into the argument array as it is.
				Object result = ref.invoke(this, $method_open_16, new Object[] { filename }, 6001194492740851399L);
				
				return ((Integer)result).intValue();
			}
			final RemoteCall call = ref.newCall(this, operations, 16, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				// A String is an object on the wire, so it is written with writeObject rather than
				// a primitive writer like the int arguments of the other calls.
				output.writeObject(filename);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return input.readInt();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Zero-argument call returning the server's String; opnum 17.
	 */
	public String ping()
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				Object result = ref.invoke(this, $method_ping_17, null, -5977121354941433790L);
				
				return ((String)result);
			}
			final RemoteCall call = ref.newCall(this, operations, 17, 5439421052189747869L);
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				return (String) input.readObject();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			catch (ClassNotFoundException classNotFoundException)
			{
				throw new UnmarshalException("error unmarshalling return", classNotFoundException);
			}
			finally
			{
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
	
	/**
	 * Sends one command with its buffers and returns only the server's int result; opnum 18
	 * selects the last operations entry.
	 */
	public int scsi(final int handle, final byte[] cdb, final int cdbLength, final int dataDirection, final byte[] dataBuffer, final int dataLength, final int timeout)
			throws RemoteException
	{
		try
		{
			if (useNewInvoke)
			{
				// The seven arguments are packed in declared order, and the five ints are boxed as
				// Integer. The two arrays go in unchanged.
				Object result = ref.invoke(this, $method_scsi_18, new Object[] { new Integer(handle), cdb, new Integer(cdbLength), new Integer(dataDirection), dataBuffer, new Integer(dataLength), new Integer(timeout) }, 1755145272745003128L);
				
				return ((Integer)result).intValue();
			}
			final RemoteCall call = ref.newCall(this, operations, 18, 5439421052189747869L);
			try
			{
				final ObjectOutput output = call.getOutputStream();
				// Writes the arguments in declared order. cdb and dataBuffer go through
				// writeObject, so each whole array is serialized whatever cdbLength and dataLength
				// say, and a null array is sent as null.
				output.writeInt(handle);
				output.writeObject(cdb);
				output.writeInt(cdbLength);
				output.writeInt(dataDirection);
				output.writeObject(dataBuffer);
				output.writeInt(dataLength);
				output.writeInt(timeout);
			}
			catch (IOException ioException)
			{
				throw new MarshalException("error marshalling arguments", ioException);
			}
			ref.invoke(call);
			try
			{
				final ObjectInput input = call.getInputStream();
				// Only the int reply is read back. Nothing here copies data into the caller's
				// dataBuffer, so changes the server makes to its copy do not appear in the
				// caller's array.
				return input.readInt();
			}
			catch (IOException ioException)
			{
				throw new UnmarshalException("error unmarshalling return", ioException);
			}
			finally
			{
				// As in the other methods, the call is released here after the reply has been read
				// or has failed to be read.
				ref.done(call);
			}
		}
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (RemoteException remoteException)
		{
			throw remoteException;
		}
		catch (Exception exception)
		{
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
}
