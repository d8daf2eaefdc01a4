/*
 * Client-side proxy for an ArrayFeature: each getter forwards the call through the RemoteRef it
 * was built with and returns the value decoded from the reply. The static initializer decides
 * once, when the class loads, which of two call conventions to use. One is the reflective
 * RemoteRef.invoke with a Method and a method hash. The other is the stream-based newCall, invoke,
 * read and done sequence keyed by operation index and interface hash. Both conventions must agree
 * with the feature skeleton, whose hash table and index order match the literals used here.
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

public final class CArrayFeature_Stub
  extends RemoteStub
  implements ArrayFeature, Remote
{
  private static final Operation[] operations;
  private static final long interfaceHash = 1339641054469017627L;
  private static final long serialVersionUID = 2L;
  /**
   * True only when the reflective invoke and all three Method objects were found; every getter
   * branches on it.
   */
  private static boolean useNewInvoke;
  private static Method $method_getFeatureString_0;
  private static Method $method_getKey_1;
  private static Method $method_getState_2;
  /**
   * Class objects loaded on first need by class$ and cached, so each name is looked up at most
   * once.
   */
  static Class remoteRefClass;
  static Class remoteClass;
  static Class methodClass;
  static Class objectArrayClass;
  static Class arrayFeatureClass;

  static
  {
    operations = new Operation[] {
      new Operation("java.lang.String getFeatureString()"),
      new Operation("java.lang.String getKey()"),
      new Operation("boolean getState()") };
    // Use the reflective RemoteRef.invoke when the runtime has it, otherwise fall back to the stream protocol.
    try
    {
      (remoteRefClass != null ? remoteRefClass
        : (remoteRefClass = class$("java.rmi.server.RemoteRef")))
        .getMethod("invoke",
          remoteClass != null ? remoteClass
            : (remoteClass = class$("java.rmi.Remote")),
          methodClass != null ? methodClass
            : (methodClass = class$("java.lang.reflect.Method")),
          objectArrayClass != null ? objectArrayClass
            : (objectArrayClass = class$("[Ljava.lang.Object;")),
          long.class);
      // Set before the Method lookups, but the catch below resets it if any lookup fails, so it is
      // never left true with a null Method.
      useNewInvoke = true;
      $method_getFeatureString_0 = (arrayFeatureClass != null ? arrayFeatureClass
        : (arrayFeatureClass = class$("com.hp.HpPanDev.Array2001Obj.ArrayFeature")))
        .getMethod("getFeatureString");
      $method_getKey_1 = (arrayFeatureClass != null ? arrayFeatureClass
        : (arrayFeatureClass = class$("com.hp.HpPanDev.Array2001Obj.ArrayFeature")))
        .getMethod("getKey");
      $method_getState_2 = (arrayFeatureClass != null ? arrayFeatureClass
        : (arrayFeatureClass = class$("com.hp.HpPanDev.Array2001Obj.ArrayFeature")))
        .getMethod("getState");
    }
    catch (NoSuchMethodException e)
    {
      useNewInvoke = false;
    }
  }

  /**
   * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError so a failure
   * surfaces as an Error during class initialization.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public CArrayFeature_Stub() {}

  /**
   * All calls go through the given reference, held in the inherited ref field.
   */
  public CArrayFeature_Stub(RemoteRef ref)
  {
    super(ref);
  }

  public String getFeatureString()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        // There are no arguments, so null is passed; the long is this method's hash, which the
        // skeleton maps back to index 0.
        Object result = this.ref.invoke(this, $method_getFeatureString_0, null, 7418214811676913544L);
        return (String)result;
      }
      // Stream-based path: index 0 and the interface hash open a call. done must run after the
      // reply is read, and the finally makes sure it does even when decoding fails.
      RemoteCall call = this.ref.newCall(this, operations, 0, 1339641054469017627L);
      this.ref.invoke(call);
      try { ObjectInput in = call.getInputStream();
        String str = (String)in.readObject();
        return str;
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally {
        this.ref.done(call);
      }

    }
    catch (RuntimeException e)
    {
      // Declared and unchecked exceptions pass through unchanged. UnmarshalException is a
      // RemoteException, so it also passes; any other checked exception is wrapped in
      // UnexpectedException.
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (DeviceException e) {
      throw e;
    } catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
  }

  public String getKey() throws DeviceException, RemoteException {
    try
    {
      if (useNewInvoke) {
        Object result = this.ref.invoke(this, $method_getKey_1, null, -2120189679580693355L);
        return (String)result;
      }
      RemoteCall call = this.ref.newCall(this, operations, 1, 1339641054469017627L);
      this.ref.invoke(call);
      try { ObjectInput in = call.getInputStream();
        String str = (String)in.readObject();
        return str;
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally {
        this.ref.done(call);
      }

    }
    catch (RuntimeException e)
    {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (DeviceException e) {
      throw e;
    } catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
  }

  public boolean getState() throws DeviceException, RemoteException {
    try
    {
      if (useNewInvoke) {
        Object result = this.ref.invoke(this, $method_getState_2, null, -450388641460693725L);
        // The reflective path returns the boolean boxed as a Boolean, unboxed here.
        return ((Boolean)result).booleanValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 2, 1339641054469017627L);
      this.ref.invoke(call);
      try { ObjectInput in = call.getInputStream();

        boolean state;
        // Read with readBoolean to match the skeleton's writeBoolean, so unlike the String getters
        // no ClassNotFoundException can arise.
        state = in.readBoolean();
        return state;
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally {
        this.ref.done(call);
      }

    }
    catch (RuntimeException e)
    {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (DeviceException e) {
      throw e;
    } catch (Exception e) { throw new UnexpectedException("undeclared checked exception", e); }
  }
}
