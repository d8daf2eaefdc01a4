/*
 * Client-side proxy for ArraySecurity: each of the nine methods forwards its call to a remote
 * object through the RemoteRef held by RemoteStub. A static initializer checks whether RemoteRef
 * offers invoke(Remote, Method, Object[], long). If it does, each call passes a cached Method
 * handle, boxed arguments and a per-method hash. If it does not, each call opens a RemoteCall by
 * operation index and interface hash, writes the arguments, invokes, reads the result and then
 * calls done. Index numbers and hashes must match CArraySecurity_Skel's dispatch.
 * RuntimeException, RemoteException and DeviceException reach the caller unchanged; any other
 * checked exception is wrapped in UnexpectedException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class CArraySecurity_Stub
		extends RemoteStub implements ArraySecurity, Remote {

	// Constructors	
	public CArraySecurity_Stub() {
		// Builds a stub with no reference of its own; every method below goes through ref, so one
		// must be in place before a call is made.
		super();
	}
	
	public CArraySecurity_Stub(RemoteRef ref) {
		// All calls made by this stub travel over the given reference.
		super(ref);
	}	
	
	// Variables
	private static final Operation[] operations = new Operation[] {
		new Operation("void clrRight(int)"),
		new Operation("int getLunID()"),
		new Operation("java.lang.String getNodeWWN()"),
		new Operation("int getPrincipalType()"),
		new Operation("boolean getRight(int)"),
		new Operation("void setLunID(int)"),
		new Operation("void setNodeWWN(java.lang.String)"),
		new Operation("void setPrincipalType(int)"),
		new Operation("void setRight(int)")
	};
	
	/**
	 * Sent only on the index-based path; must equal the skeleton's value, which also relies on the
	 * operations table above having the same order as its own.
	 */
	private static final long interfaceHash = -2030265546453239382L;
	/**
	 * Decides, once per class load, which of the two call paths every method takes.
	 */
	private static boolean useNewInvoke;
	/**
	 * Handles are filled by the static initializer and read only when useNewInvoke is true.
	 */
	private static java.lang.reflect.Method $method_clrRight_0;
	private static java.lang.reflect.Method $method_getLunID_1;
	private static java.lang.reflect.Method $method_getNodeWWN_2;
	private static java.lang.reflect.Method $method_getPrincipalType_3;
	private static java.lang.reflect.Method $method_getRight_4;
	private static java.lang.reflect.Method $method_setLunID_5;
	private static java.lang.reflect.Method $method_setNodeWWN_6;
	private static java.lang.reflect.Method $method_setPrincipalType_7;
	private static java.lang.reflect.Method $method_setRight_8;

	// Remote Ref Initialization
	static {
		try {
			// A class that cannot be found becomes NoClassDefFoundError, which makes loading this
			// stub class fail.
			Class remoteRefClass = loadClass("java.rmi.server.RemoteRef");
			Class remoteClass = loadClass("java.rmi.Remote");
			Class methodClass = loadClass("java.lang.reflect.Method");
			Class objectArrayClass = loadClass("[Ljava.lang.Object;");
			Class arraySecurityClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArraySecurity");
			Class stringClass = loadClass("java.lang.String");
			// The returned Method is discarded; only whether the lookup throws
			// NoSuchMethodException matters.
			remoteRefClass
				.getMethod("invoke",
									 	new Class[] {
										remoteClass, methodClass,
										objectArrayClass, long.class
										});
			// Set before the nine lookups below; if any of them throws, the catch resets it to
			// false, so the flag stays true only when every handle is filled.
			useNewInvoke = true;
			// Each lookup needs the exact ArraySecurity signature; a changed parameter type there
			// switches the whole stub to the index-based path.
			$method_clrRight_0
				= arraySecurityClass
						.getMethod("clrRight", new Class[] { int.class });
			$method_getLunID_1
				= arraySecurityClass
						.getMethod("getLunID", new Class[0]);
			$method_getNodeWWN_2
				= arraySecurityClass
						.getMethod("getNodeWWN", new Class[0]);
			$method_getPrincipalType_3
				= arraySecurityClass
						.getMethod("getPrincipalType", new Class[0]);
			$method_getRight_4
				= arraySecurityClass
						.getMethod("getRight", new Class[] { int.class });
			$method_setLunID_5
				= arraySecurityClass
						.getMethod("setLunID", new Class[] { int.class });
			$method_setNodeWWN_6
				= arraySecurityClass
						.getMethod("setNodeWWN", new Class[] { stringClass });
			$method_setPrincipalType_7
				= arraySecurityClass
						.getMethod("setPrincipalType", new Class[] { int.class });
			$method_setRight_8
				= arraySecurityClass
						.getMethod("setRight", new Class[] { int.class });
		} catch (java.lang.NoSuchMethodException e) {
			// Reached either when the four-argument invoke is absent or when one of the interface
			// lookups fails.
			useNewInvoke = false;
		}
	}
	
	/**
	 * Fixed value so a serialised stub deserialises only where this class has the same
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 2;
	
	// Methods
	public void clrRight(int value) throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
	{
		try {
			if (useNewInvoke) {
				java.lang.reflect.Method $method = $method_clrRight_0;
				Object[] $params = new Object[1];
				// The int is boxed because this invoke takes arguments as an Object array.
				$params[0] = new Integer(value); // int
				// This hash is the one the skeleton maps to opnum 0.
				ref.invoke(this,$method,$params,8927953387124418917L);
			} else {
				// Index 0 is clrRight's place in the operations table; the skeleton reads this
				// index only after checking interfaceHash.
				RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeInt(value); // int
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				// invoke sends the call and waits for the reply; nothing is read back for a void
				// method before done releases the call.
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			// RuntimeException is caught first so unchecked errors pass through unwrapped rather
			// than falling into the Exception catch below.
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (Exception e) {
			// Only checked exceptions outside the declared throws clause get here.
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
	
	public int getLunID() throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
	{
		try {
			if (useNewInvoke) {
				java.lang.reflect.Method $method = $method_getLunID_1;
				// null stands for an empty argument list.
				java.lang.Object $ret = ref.invoke(this,$method,null,7829194293907690549L);
				// The reply arrives boxed; a value that is not an Integer fails here with
				// ClassCastException, which passes through unwrapped.
				return ((Integer) $ret).intValue();
			} else {
				RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
				ref.invoke(call);

				try {
					java.io.ObjectInput in = call.getInputStream();
					int $result = in.readInt();
					return $result;
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					// done sits in finally so the call is released whether or not reading the
					// result succeeds.
					ref.done(call);
				}
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
	
	public String getNodeWWN() throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
	{
		try {
			if (useNewInvoke) {
				java.lang.reflect.Method $method = $method_getNodeWWN_2;
				java.lang.Object $ret = ref.invoke(this,$method,null,-7510986496052497548L);
				return (java.lang.String) $ret;
			} else {
				RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
				ref.invoke(call);
				try {
					java.io.ObjectInput in = call.getInputStream();
					// readObject may return null, which the cast passes through as a null String.
					java.lang.Object $result = in.readObject();
					return (java.lang.String) $result;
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
		} catch (Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
	
	public int getPrincipalType() throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
	{
		try {
			if (useNewInvoke) {
				java.lang.reflect.Method $method = $method_getPrincipalType_3;
				java.lang.Object $ret = ref.invoke(this,$method,null,-1459584998519384536L);
				return ((Integer) $ret).intValue();
			}
			else {
				RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
				ref.invoke(call);

				try {
					java.io.ObjectInput in = call.getInputStream();
					int $result = in.readInt();
					return $result;
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		}	catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
		
	public boolean getRight(int value) throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
	{
		try {
			if (useNewInvoke) {
				java.lang.reflect.Method $method = $method_getRight_4;
				Object[] $params = new Object[1];
				$params[0] = new Integer(value); // int value
				java.lang.Object $ret = ref.invoke(this,$method,$params,2699249503204911653L);
				// The boolean reply arrives boxed as a Boolean.
				return ((java.lang.Boolean) $ret).booleanValue();
			}
			else {
				RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					// The argument must be fully written before invoke sends the call.
					out.writeInt(value);
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				try {
					java.io.ObjectInput in = call.getInputStream();
					boolean $result = in.readBoolean();
					return $result;
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
			}
		}	catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
		
	public void setLunID(int value) throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
	{
		try {
			if (useNewInvoke) {
				java.lang.reflect.Method $method = $method_setLunID_5;
				Object[] $params = new Object[1];
				$params[0] = new Integer(value); // int
				ref.invoke(this,$method,$params,-1506267245605318684L);
			}
			else {
				RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeInt(value); // int
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		}	catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
	
	public void setNodeWWN(String nodeName) throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
	{
		try {
			if (useNewInvoke) {
				java.lang.reflect.Method $method = $method_setNodeWWN_6;
				Object[] $params = new Object[1];
				// The String goes into the array as is, so null can also be sent.
				$params[0] = nodeName; // java.lang.String
				ref.invoke(this,$method,$params,2489804977170779902L);
			}
			else {		
				RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					// writeObject is used rather than a primitive write, so a null name is carried
					// too.
					out.writeObject(nodeName); // java.lang.String
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		}	catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
		
	public void setPrincipalType(int value) throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
	{
		try {
			if (useNewInvoke) {
				java.lang.reflect.Method $method = $method_setPrincipalType_7;
				Object[] $params = new Object[1];
				$params[0] = new Integer(value); // int
				ref.invoke(this,$method,$params,-3394695055819245284L);
			} else {
				RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeInt(value); // int
				} catch (java.io.IOException e) {
					throw new java.rmi.MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		}	catch (RuntimeException e) {
			throw e;
		} catch (java.rmi.RemoteException e) {
			throw e;
		} catch (DeviceException e) {
			throw e;
		} catch (Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
	
	public void setRight(int value) throws com.hp.HpPanDev.SanDevice.DeviceException, java.rmi.RemoteException
	{
		try {
			if (useNewInvoke) {
				java.lang.reflect.Method $method = $method_setRight_8;
				Object[] $params = new Object[1];
				$params[0] = new Integer(value); // int
				ref.invoke(this,$method,$params,6970341285961189728L);
			}
			else {
				RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeInt(value); // int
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
		} catch (Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}
	
	/**
	 * Turns a checked ClassNotFoundException into an Error so the static initializer can call it
	 * without declaring it.
	 */
	static Class loadClass( String name ) {
		try {
			return Class.forName( name );
		} catch( ClassNotFoundException e ) {
			throw new java.lang.NoClassDefFoundError( e.getMessage() );
		} 
	}
}
// end CArraySecurity_Stub
