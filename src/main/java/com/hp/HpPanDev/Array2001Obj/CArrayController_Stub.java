/*
 * Client-side proxy that forwards each ArrayController and ArrayComponent call over Java RMI to a
 * remote object and hands back its reply. A static initializer chooses, once for the whole class,
 * between two ways of making a call. If RemoteRef offers the reflective invoke(Remote, Method,
 * Object[], long), each method passes a cached Method and its own hash and gets back a boxed
 * result. Otherwise each method opens a RemoteCall by its index in the operations table, writes
 * any int argument, invokes the call, reads the typed return and then releases the call. All 28
 * methods share the same exception handling: runtime, remote and DeviceException failures pass
 * through unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.io.IOException;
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
 * Holds no state of its own beyond the remote reference inherited from RemoteStub. All behaviour
 * comes from the static tables and the path flag, which every instance shares.
 */
public final class CArrayController_Stub extends RemoteStub implements ArrayController, ArrayComponent, Remote
{
  /**
   * Signature table for the older call path. Each method passes its position here to newCall as
   * the operation number: getActive uses 0, getBackPort uses 2 and isIdentifySupported uses 27.
   * Inserting, removing or reordering an entry shifts the number of every later signature. Each
   * newCall literal below would then point at a different method.
   */
  private static final Operation[] operations = new Operation[] {
    new Operation("boolean getActive()"), 
    new Operation("int getAddress()"), 
    new Operation("com.hp.HpPanDev.Array2001Obj.ArrayPort getBackPort(int)"), 
    new Operation("int getBackPortCount()"), 
    new Operation("java.lang.String getBatteryChargerFWrevision()"), 
    new Operation("long getConfigurationCode()"), 
    new Operation("int getControllerType()"), 
    new Operation("int getControllerVersion()"), 
    new Operation("int getDriveAddressBasis()"), 
    new Operation("int getEnclosureID()"), 
    new Operation("int getEnclosureSwitchSetting()"), 
    new Operation("int getExternalID()"), 
    new Operation("com.hp.HpPanDev.Array2001Obj.ArrayPort getFrontPort(int)"), 
    new Operation("int getFrontPortCount()"), 
    new Operation("int getHardAddress()"), 
    new Operation("java.lang.String getIdentification()"), 
    new Operation("int getLoopPair()"), 
    new Operation("com.hp.HpPanDev.Array2001Obj.ArrayComponent getOtherComponent(int)"), 
    new Operation("int getOtherComponentCount()"), 
    new Operation("java.lang.String getProductId()"), 
    new Operation("java.lang.String getProductRev()"), 
    new Operation("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation getSlot()"), 
    new Operation("int getStatus()"), 
    new Operation("int getType()"), 
    new Operation("boolean getUnsupported()"), 
    new Operation("java.lang.String getVendor()"), 
    new Operation("boolean isIdentifyActive()"), 
    new Operation("boolean isIdentifySupported()") };
  
  /**
   * Interface hash for the older path. Every newCall below repeats this same value as a literal
   * rather than reading the field, so changing the field alone does not change what is sent.
   */
  private static final long interfaceHash = 5031141873544690741L;
  /**
   * Pins the serialized form of the stub. RemoteStub is Serializable through RemoteObject, so the
   * stub itself travels when a remote reference is passed.
   */
  private static final long serialVersionUID = 2L;
  
  /**
   * Written only by the static initializer and read by every method to choose its path. It ends up
   * true only when the invoke probe and all 28 Method lookups succeed, and false after any
   * NoSuchMethodException.
   */
  private static boolean useNewInvoke;
  /**
   * Class caches used only inside the static initializer. Each ternary below loads a class on
   * first use and reuses the cached Class for every later lookup.
   */
  static Class remoteRefClass;
  static Class remoteClass;
  static Class methodClass;
  static Class objectArrayClass;
  /**
   * Six of the 28 methods are resolved on ArrayComponent: getIdentification, getSlot, getStatus,
   * getType, isIdentifyActive and isIdentifySupported. The other 22 are resolved on
   * ArrayController.
   */
  static Class arrayControllerClass;
  static Class arrayComponentClass;
  
  /**
   * Runs once when the class is initialized, before any stub method can run. Both the path flag
   * and the Method fields are therefore settled before the first remote call.
   */
  static 
  {
    // If the probe throws NoSuchMethodException, control jumps to the catch with every Method
    // field still null. That is harmless only because useNewInvoke then stays false, and no method
    // reads those fields on the older path.
    try
    {
      // Probe for the 1.2 RemoteRef.invoke(Remote, Method, Object[], long); fall back to the 1.1 protocol if absent
      (remoteRefClass != null ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", new Class[] {remoteClass != null ? remoteClass : (remoteClass = loadClass("java.rmi.Remote")), methodClass != null ? methodClass : (methodClass = loadClass("java.lang.reflect.Method")), objectArrayClass != null ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), Long.TYPE });
      

      // Set before the lookups, so a NoSuchMethodException from any later getMethod still reaches
      // the catch and turns the reflective path off again. A partly filled set of Method fields is
      // then left unused.
      useNewInvoke = true;
      
      // Each lookup names the exact parameter types: an empty array for the getters and
      // Integer.TYPE for the three indexed methods. A signature that no longer matches the
      // interface raises NoSuchMethodException and disables the reflective path for all methods,
      // not just one.
      getActiveMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getActive", new Class[0]);
      getAddressMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getAddress", new Class[0]);
      // Integer.TYPE is the primitive int class, which matches the int index parameter. The boxed
      // Integer class would not match and would make the lookup fail.
      getBackPortMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getBackPort", new Class[] {Integer.TYPE });
      getBackPortCountMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getBackPortCount", new Class[0]);
      getBatteryChargerFWrevisionMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getBatteryChargerFWrevision", new Class[0]);
      getConfigurationCodeMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getConfigurationCode", new Class[0]);
      getControllerTypeMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getControllerType", new Class[0]);
      getControllerVersionMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getControllerVersion", new Class[0]);
      getDriveAddressBasisMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getDriveAddressBasis", new Class[0]);
      getEnclosureIDMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getEnclosureID", new Class[0]);
      getEnclosureSwitchSettingMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getEnclosureSwitchSetting", new Class[0]);
      getExternalIDMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getExternalID", new Class[0]);
      getFrontPortMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getFrontPort", new Class[] {Integer.TYPE });
      getFrontPortCountMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getFrontPortCount", new Class[0]);
      getHardAddressMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getHardAddress", new Class[0]);
      // getIdentification is looked up on ArrayComponent. The Method is therefore declared by that
      // interface, even though this stub reaches it through the same ref.
      getIdentificationMethod = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("getIdentification", new Class[0]);
      getLoopPairMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getLoopPair", new Class[0]);
      getOtherComponentMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getOtherComponent", new Class[] {Integer.TYPE });
      getOtherComponentCountMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getOtherComponentCount", new Class[0]);
      getProductIdMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getProductId", new Class[0]);
      getProductRevMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getProductRev", new Class[0]);
      // getSlot, getStatus and getType follow. All three come from ArrayComponent, whose cached
      // Class was filled by the lookup just above.
      getSlotMethod = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("getSlot", new Class[0]);
      getStatusMethod = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("getStatus", new Class[0]);
      getTypeMethod = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("getType", new Class[0]);
      getUnsupportedMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getUnsupported", new Class[0]);
      getVendorMethod = (arrayControllerClass != null ? arrayControllerClass : (arrayControllerClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayController"))).getMethod("getVendor", new Class[0]);
      isIdentifyActiveMethod = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("isIdentifyActive", new Class[0]);
      isIdentifySupportedMethod = (arrayComponentClass != null ? arrayComponentClass : (arrayComponentClass = loadClass("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).getMethod("isIdentifySupported", new Class[0]);
    }
    catch (NoSuchMethodException e)
    {
      // Only NoSuchMethodException is handled. A missing class surfaces from loadClass as
      // NoClassDefFoundError, which fails class initialization instead of falling back to the
      // older path.
      useNewInvoke = false;
    }
  }
  
  /**
   * Leaves the inherited reference unset. Every method dereferences ref, so a stub built this way
   * needs its reference before any method is called.
   */
  public CArrayController_Stub() {}
  
  /**
   * Binds the stub to the given reference. Every call made through this instance, on either path,
   * goes through it.
   */
  public CArrayController_Stub(RemoteRef ref)
  {
    super(ref);
  }
  
  /**
   * Resolves a class by name with Class.forName. A checked ClassNotFoundException becomes
   * NoClassDefFoundError, an Error that the static initializer's catch does not intercept.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Returns the remote active flag. The reflective path unboxes a Boolean; the older path reads a
   * raw boolean after operation 0. The other 27 methods repeat this structure with their own
   * index, hash and return type.
   */
  public boolean getActive()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        // The parameter array is null because the method takes no arguments. The long is the
        // per-method hash that the reflective RemoteRef.invoke receives alongside the Method.
        return ((Boolean)this.ref.invoke(this, getActiveMethod, null, 8456836778694760123L)).booleanValue();
      }
      // Older path: opens a call for operation 0, boolean getActive(), with the interface hash.
      // There is nothing to write before invoking.
      RemoteCall call = this.ref.newCall(this, operations, 0, 5031141873544690741L);
      
      // Sends the call and waits for the reply. The result can be read from the call's input
      // stream only after this returns.
      this.ref.invoke(call);
      try
      {
        // The read must match the declared return type of operation 0. Reading an int here would
        // consume the wrong number of bytes.
        return call.getInputStream().readBoolean();
      }
      catch (IOException e)
      {
        // A stream failure while reading becomes UnmarshalException. That is a RemoteException, so
        // the outer handlers let it through unchanged.
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        // Releases the call whether or not the read succeeded. It is inside the inner try only, so
        // it runs only after invoke has returned.
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      // RuntimeException is caught first so the catch-all at the end cannot wrap unchecked
      // failures, including ClassCastException from the casts above.
      throw e;
    }
    catch (RemoteException e)
    {
      // Covers transport failures and the MarshalException or UnmarshalException raised inside the
      // method.
      throw e;
    }
    catch (DeviceException e)
    {
      // DeviceException is declared by the interface method and reaches the caller as the remote
      // side raised it.
      throw e;
    }
    catch (Exception e)
    {
      // The reflective invoke is declared to throw Exception. Any other checked exception is
      // wrapped in UnexpectedException, a RemoteException subclass, so the method still throws
      // only its declared types.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Same flow as getActive with an int result. The reflective path unboxes an Integer; the older
   * path reads a raw int after operation 1.
   */
  public int getAddress()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        // The reply comes back as an Integer object, so the cast and intValue() turn it back into
        // the primitive.
        return ((Integer)this.ref.invoke(this, getAddressMethod, null, -1855369244428560908L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 1, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * One of the three methods that send an argument. The index is boxed into a one-element array on
   * the reflective path or written as a raw int on the older path. The returned port arrives as a
   * deserialized object.
   */
  public ArrayPort getBackPort(int index)
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        // new Integer boxes the index because the reflective invoke accepts parameters only as
        // Object[].
        return (ArrayPort)this.ref.invoke(this, getBackPortMethod, new Object[] { new Integer(index) }, 7032184183049253856L);
      }
      RemoteCall call = this.ref.newCall(this, operations, 2, 5031141873544690741L);
      try
      {
        // The argument must be written after newCall and before ref.invoke, which sends the call.
        // Written any later, it would not be part of the request.
        call.getOutputStream().writeInt(index);
      }
      catch (IOException e)
      {
        // A failure while writing the argument becomes MarshalException, as distinct from the
        // UnmarshalException used for failures reading the reply.
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try
      {
        // Object results use readObject and a cast. readObject can also throw
        // ClassNotFoundException when the reply's class cannot be loaded on this side.
        return (ArrayPort)call.getInputStream().readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        // Both kinds of read failure map to the same UnmarshalException, keeping the declared
        // throws list short.
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Returns the remote back-port count through operation 3. The stub does not check later
   * getBackPort indices against this count; it sends any int as given.
   */
  public int getBackPortCount()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        // Same unboxing pattern as getAddress, with this method's own hash.
        return ((Integer)this.ref.invoke(this, getBackPortCountMethod, null, 2818509086983577162L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 3, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * String results follow the object path. A null reply passes through as null, and a reply of
   * another type fails the cast with ClassCastException, which the RuntimeException handler
   * rethrows.
   */
  public String getBatteryChargerFWrevision()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return (String)this.ref.invoke(this, getBatteryChargerFWrevisionMethod, null, 4401648122113732952L);
      }
      RemoteCall call = this.ref.newCall(this, operations, 4, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        // readObject returns Object, so the cast to String is what enforces the declared return
        // type.
        return (String)call.getInputStream().readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * The only long result. The reflective path unboxes a Long; the older path reads eight bytes
   * with readLong after operation 5.
   */
  public long getConfigurationCode()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Long)this.ref.invoke(this, getConfigurationCodeMethod, null, -3583987248073134112L)).longValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 5, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        // readLong must match the declared long return. Reading an int would leave four bytes of
        // the reply unread.
        return call.getInputStream().readLong();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Int result through operation 6. Otherwise the same flow as getAddress.
   */
  public int getControllerType()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Integer)this.ref.invoke(this, getControllerTypeMethod, null, 1576388867964807000L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 6, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Int result through operation 7, with its own hash on the reflective path.
   */
  public int getControllerVersion()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Integer)this.ref.invoke(this, getControllerVersionMethod, null, 4723172289860959207L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 7, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Int result through operation 8. Its hash on the reflective path is negative, which is just a
   * signed long.
   */
  public int getDriveAddressBasis()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Integer)this.ref.invoke(this, getDriveAddressBasisMethod, null, -3454096892676399910L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 8, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Int result through operation 9, read with readInt on the older path.
   */
  public int getEnclosureID()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Integer)this.ref.invoke(this, getEnclosureIDMethod, null, -995243551865317158L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 9, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Int result through operation 10, otherwise identical to the other int getters.
   */
  public int getEnclosureSwitchSetting()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Integer)this.ref.invoke(this, getEnclosureSwitchSettingMethod, null, -9090232216063256447L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 10, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Int result through operation 11.
   */
  public int getExternalID()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Integer)this.ref.invoke(this, getExternalIDMethod, null, 1813821642510265317L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 11, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Mirrors getBackPort with operation 12 and its own hash. The index travels the same two ways,
   * and the port comes back as an object.
   */
  public ArrayPort getFrontPort(int index)
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return (ArrayPort)this.ref.invoke(this, getFrontPortMethod, new Object[] { new Integer(index) }, -2137580501766462475L);
      }
      RemoteCall call = this.ref.newCall(this, operations, 12, 5031141873544690741L);
      try
      {
        // As in getBackPort, the index is written before invoke so that it is part of the request.
        call.getOutputStream().writeInt(index);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try
      {
        return (ArrayPort)call.getInputStream().readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Int result through operation 13. Like getBackPortCount, it is not used to check indices passed
   * to getFrontPort.
   */
  public int getFrontPortCount()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Integer)this.ref.invoke(this, getFrontPortCountMethod, null, -4599706482027581486L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 13, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Int result through operation 14.
   */
  public int getHardAddress()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Integer)this.ref.invoke(this, getHardAddressMethod, null, 2053331763237116081L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 14, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Declared on ArrayComponent, so its Method comes from that interface. The older path still uses
   * this class's operations table, at index 15.
   */
  public String getIdentification()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return (String)this.ref.invoke(this, getIdentificationMethod, null, -6805231282359683878L);
      }
      RemoteCall call = this.ref.newCall(this, operations, 15, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return (String)call.getInputStream().readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Int result through operation 16.
   */
  public int getLoopPair()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Integer)this.ref.invoke(this, getLoopPairMethod, null, 772462287430008045L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 16, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Third indexed method, using operation 17. The reply is deserialized and cast to
   * ArrayComponent, so a reply of any other type fails with ClassCastException.
   */
  public ArrayComponent getOtherComponent(int index)
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return (ArrayComponent)this.ref.invoke(this, getOtherComponentMethod, new Object[] { new Integer(index) }, -2308076183393893960L);
      }
      RemoteCall call = this.ref.newCall(this, operations, 17, 5031141873544690741L);
      try
      {
        // The index is written as a raw int, matching the int parameter named in operations[17].
        call.getOutputStream().writeInt(index);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      this.ref.invoke(call);
      try
      {
        return (ArrayComponent)call.getInputStream().readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Int result through operation 18.
   */
  public int getOtherComponentCount()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Integer)this.ref.invoke(this, getOtherComponentCountMethod, null, 4689400794148294422L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 18, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * String result through operation 19. Like every object result, it can raise UnmarshalException
   * for both IOException and ClassNotFoundException.
   */
  public String getProductId()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return (String)this.ref.invoke(this, getProductIdMethod, null, 8333511156932555886L);
      }
      RemoteCall call = this.ref.newCall(this, operations, 19, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return (String)call.getInputStream().readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * String result through operation 20.
   */
  public String getProductRev()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return (String)this.ref.invoke(this, getProductRevMethod, null, -8853056794548880553L);
      }
      RemoteCall call = this.ref.newCall(this, operations, 20, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return (String)call.getInputStream().readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Declared on ArrayComponent. Its result is read as an object at operation 21 and cast to
   * ArrayFruLocation.
   */
  public ArrayFruLocation getSlot()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return (ArrayFruLocation)this.ref.invoke(this, getSlotMethod, null, -2687328844791885885L);
      }
      RemoteCall call = this.ref.newCall(this, operations, 21, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return (ArrayFruLocation)call.getInputStream().readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * ArrayComponent int result through operation 22.
   */
  public int getStatus()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Integer)this.ref.invoke(this, getStatusMethod, null, 5311013277333051704L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 22, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * ArrayComponent int result through operation 23.
   */
  public int getType()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Integer)this.ref.invoke(this, getTypeMethod, null, -7030183335631564859L)).intValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 23, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Boolean result through operation 24. The reflective path unboxes a Boolean; the older path
   * reads a raw boolean.
   */
  public boolean getUnsupported()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Boolean)this.ref.invoke(this, getUnsupportedMethod, null, -4022544091106151972L)).booleanValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 24, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readBoolean();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * String result through operation 25.
   */
  public String getVendor()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return (String)this.ref.invoke(this, getVendorMethod, null, 177711091525857702L);
      }
      RemoteCall call = this.ref.newCall(this, operations, 25, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return (String)call.getInputStream().readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * ArrayComponent boolean result through operation 26.
   */
  public boolean isIdentifyActive()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Boolean)this.ref.invoke(this, isIdentifyActiveMethod, null, 5324345986117466519L)).booleanValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 26, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readBoolean();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Uses operation 27, the last index of the 28-entry table. Adding a signature after it would not
   * shift any existing number, but inserting one earlier would.
   */
  public boolean isIdentifySupported()
    throws DeviceException, RemoteException
  {
    try
    {
      if (useNewInvoke) {
        return ((Boolean)this.ref.invoke(this, isIdentifySupportedMethod, null, 8648393238560544898L)).booleanValue();
      }
      RemoteCall call = this.ref.newCall(this, operations, 27, 5031141873544690741L);
      
      this.ref.invoke(call);
      try
      {
        return call.getInputStream().readBoolean();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling return", e);
      }
      finally
      {
        this.ref.done(call);
      }
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (DeviceException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Reflective handles for the newer path. The static initializer fills them; they stay null or
   * partly filled when it falls back. Each one is read only by the stub method of the same name,
   * and only while useNewInvoke is true.
   */
  private static Method getActiveMethod;
  private static Method getAddressMethod;
  private static Method getBackPortMethod;
  private static Method getBackPortCountMethod;
  private static Method getBatteryChargerFWrevisionMethod;
  private static Method getConfigurationCodeMethod;
  private static Method getControllerTypeMethod;
  private static Method getControllerVersionMethod;
  private static Method getDriveAddressBasisMethod;
  private static Method getEnclosureIDMethod;
  private static Method getEnclosureSwitchSettingMethod;
  private static Method getExternalIDMethod;
  private static Method getFrontPortMethod;
  private static Method getFrontPortCountMethod;
  private static Method getHardAddressMethod;
  private static Method getIdentificationMethod;
  private static Method getLoopPairMethod;
  private static Method getOtherComponentMethod;
  private static Method getOtherComponentCountMethod;
  private static Method getProductIdMethod;
  private static Method getProductRevMethod;
  private static Method getSlotMethod;
  /**
   * getStatusMethod and getTypeMethod are resolved on ArrayComponent, like the identify handles
   * below.
   */
  private static Method getStatusMethod;
  private static Method getTypeMethod;
  private static Method getUnsupportedMethod;
  private static Method getVendorMethod;
  private static Method isIdentifyActiveMethod;
  /**
   * Last handle. Together with the 27 above it matches the 28 entries of operations.
   */
  private static Method isIdentifySupportedMethod;
}
