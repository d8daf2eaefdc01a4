/*
 * Client-side RMI stub for an array battery component. Each ArrayBattery and ArrayComponent query
 * is forwarded through the RemoteRef inherited from RemoteStub, and the reply is turned back into
 * a local value. Class initialization checks RemoteRef for the four-argument invoke and, when it
 * is present, resolves one reflective Method per remote call. Each call method then picks either
 * that reflective path or the older RemoteCall stream path, based on the shared static
 * useNewInvoke flag. On the stream path, the index passed to newCall selects an entry in the
 * operations table, so the table order and the literal indices must stay in step. Declared
 * DeviceException and RemoteException pass through unchanged; any other checked exception is
 * wrapped.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Holds no per-instance state beyond the inherited ref. The operation table, the flag and the
 * Method handles are static and shared by every stub instance.
 */
public final class CArrayBattery_Stub extends RemoteStub
        implements ArrayBattery, ArrayComponent, Remote {
  /**
   * Operation descriptors for the stream protocol, addressed by position: getAbsoluteStateOfCharge
   * is 0 and isIdentifySupported is 17. These match the literal indices passed to newCall in the
   * methods below, so inserting or reordering an entry would make calls dispatch to the wrong
   * remote operation.
   */
  private static final Operation[] operations = {
    new Operation("int getAbsoluteStateOfCharge()"),
    new Operation("int getCycleCount()"),
    new Operation("int getDesignCapacity()"),
    new Operation("java.lang.String getDeviceName()"),
    new Operation("java.lang.String getIdentification()"),
    new Operation("java.util.Date getManufactureDate()"),
    new Operation("java.lang.String getManufacturerName()"),
    new Operation("int getMaxError()"),
    new Operation("int getRemainingCapacity()"),
    new Operation("java.lang.String getSerialNumber()"),
    new Operation("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation getSlot()"),
    new Operation("int getStatus()"),
    new Operation("int getTemperature()"),
    new Operation("int getTerminalCurrent()"),
    new Operation("int getTerminalVoltage()"),
    new Operation("int getType()"),
    new Operation("boolean isIdentifyActive()"),
    new Operation("boolean isIdentifySupported()")
  };

  
  /**
   * Passed with every newCall on the stream path as the interface hash that RemoteRef.newCall
   * takes. The reflective path does not use it.
   */
  private static final long interfaceHash = -3968379546362503713L;

  
  /**
   * Fixed serialization version, so serialized stub instances keep the same stream class identity
   * even if the class's members change.
   */
  private static final long serialVersionUID = 2;
  /**
   * Written only by the static initializer and read by every call method. It is false whenever a
   * reflective lookup there failed, which sends all calls through the operations table.
   */
  private static boolean useNewInvoke;
  /**
   * Method handles for the reflective path, filled in by the static initializer. They are read
   * only when useNewInvoke is true, so a field left null by a failed lookup is never passed to
   * invoke.
   */
  private static java.lang.reflect.Method methodGetAbsoluteStateOfCharge;
  private static java.lang.reflect.Method methodGetCycleCount;
  private static java.lang.reflect.Method methodGetDesignCapacity;
  private static java.lang.reflect.Method methodGetDeviceName;
  private static java.lang.reflect.Method methodGetIdentification;
  private static java.lang.reflect.Method methodGetManufactureDate;
  private static java.lang.reflect.Method methodGetManufacturerName;
  private static java.lang.reflect.Method methodGetMaxError;
  private static java.lang.reflect.Method methodGetRemainingCapacity;
  private static java.lang.reflect.Method methodGetSerialNumber;
  private static java.lang.reflect.Method methodGetSlot;
  private static java.lang.reflect.Method methodGetStatus;
  private static java.lang.reflect.Method methodGetTemperature;
  private static java.lang.reflect.Method methodGetTerminalCurrent;
  private static java.lang.reflect.Method methodGetTerminalVoltage;
  private static java.lang.reflect.Method methodGetType;
  private static java.lang.reflect.Method methodIsIdentifyActive;
  private static java.lang.reflect.Method methodIsIdentifySupported;
  
  /**
   * Lazily cached Class objects. Each ternary in the static initializer loads a class only while
   * its field is still null, so ArrayBattery and ArrayComponent are each resolved once and reused
   * for every later lookup.
   */
  static java.lang.Class remoteRefClass;
  static java.lang.Class remoteClass;
  static java.lang.Class methodClass;
  static java.lang.Class objectArrayClass;
  static java.lang.Class arrayBatteryClass;
  static java.lang.Class arrayComponentClass;

  
  // Use the method-based RemoteRef.invoke if available, else fall back to the operation-based call protocol.
  static {
    // A NoSuchMethodException from the invoke probe, or from any later interface method lookup,
    // lands in the catch below and leaves the flag false.
    try {
      remoteRefClass = (remoteRefClass != null) ? remoteRefClass :
                         (remoteRefClass = classForName("java.rmi.server.RemoteRef"));
      // Probes for invoke(Remote, Method, Object[], long). Only whether the method exists matters
      // here; the returned Method is discarded.
      remoteRefClass.getMethod("invoke", new Class[] {
                               remoteClass = (remoteClass != null) ? remoteClass :
                                               (remoteClass = classForName("java.rmi.Remote")),
                               methodClass = (methodClass != null) ? methodClass :
                                               (methodClass = classForName("java.lang.reflect.Method")),
                               objectArrayClass = (objectArrayClass != null) ? objectArrayClass :
                                                    (objectArrayClass = classForName("[Ljava.lang.Object;")),
                               long.class });
      // The flag is set before the interface lookups, so a lookup that fails afterwards must reset
      // it, which the catch does.
      useNewInvoke = true;
      methodGetAbsoluteStateOfCharge =
        (arrayBatteryClass = (arrayBatteryClass != null) ? arrayBatteryClass :
                               (arrayBatteryClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayBattery"))).
        getMethod("getAbsoluteStateOfCharge", new Class[] { });
      methodGetCycleCount =
        (arrayBatteryClass = (arrayBatteryClass != null) ? arrayBatteryClass :
                               (arrayBatteryClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayBattery"))).
        getMethod("getCycleCount", new Class[] { });
      methodGetDesignCapacity =
        (arrayBatteryClass = (arrayBatteryClass != null) ? arrayBatteryClass :
                               (arrayBatteryClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayBattery"))).
        getMethod("getDesignCapacity", new Class[] { });
      methodGetDeviceName =
        (arrayBatteryClass = (arrayBatteryClass != null) ? arrayBatteryClass :
                               (arrayBatteryClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayBattery"))).
        getMethod("getDeviceName", new Class[] { });
      // getIdentification, getSlot, getStatus, getType and the two identify queries are looked up
      // on ArrayComponent rather than ArrayBattery. Each must be a public method reachable from
      // ArrayComponent, or the lookup throws and the reflective path is disabled for every call.
      methodGetIdentification =
        (arrayComponentClass = (arrayComponentClass != null) ? arrayComponentClass :
                                 (arrayComponentClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).
        getMethod("getIdentification", new Class[] { });
      methodGetManufactureDate =
        (arrayBatteryClass = (arrayBatteryClass != null) ? arrayBatteryClass :
                               (arrayBatteryClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayBattery"))).
        getMethod("getManufactureDate", new Class[] { });
      methodGetManufacturerName =
        (arrayBatteryClass = (arrayBatteryClass != null) ? arrayBatteryClass :
                               (arrayBatteryClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayBattery"))).
        getMethod("getManufacturerName", new Class[] { });
      methodGetMaxError =
        (arrayBatteryClass = (arrayBatteryClass != null) ? arrayBatteryClass :
                               (arrayBatteryClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayBattery"))).
        getMethod("getMaxError", new Class[] { });
      methodGetRemainingCapacity =
        (arrayBatteryClass = (arrayBatteryClass != null) ? arrayBatteryClass :
                               (arrayBatteryClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayBattery"))).
        getMethod("getRemainingCapacity", new Class[] { });
      methodGetSerialNumber =
        (arrayBatteryClass = (arrayBatteryClass != null) ? arrayBatteryClass :
                               (arrayBatteryClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayBattery"))).
        getMethod("getSerialNumber", new Class[] { });
      methodGetSlot =
        (arrayComponentClass = (arrayComponentClass != null) ? arrayComponentClass :
                                 (arrayComponentClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).
        getMethod("getSlot", new Class[] { });
      methodGetStatus =
        (arrayComponentClass = (arrayComponentClass != null) ? arrayComponentClass :
                                 (arrayComponentClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).
        getMethod("getStatus", new Class[] { });
      methodGetTemperature =
        (arrayBatteryClass = (arrayBatteryClass != null) ? arrayBatteryClass :
                               (arrayBatteryClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayBattery"))).
        getMethod("getTemperature", new Class[] { });
      methodGetTerminalCurrent =
        (arrayBatteryClass = (arrayBatteryClass != null) ? arrayBatteryClass :
                               (arrayBatteryClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayBattery"))).
        getMethod("getTerminalCurrent", new Class[] { });
      methodGetTerminalVoltage =
        (arrayBatteryClass = (arrayBatteryClass != null) ? arrayBatteryClass :
                               (arrayBatteryClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayBattery"))).
        getMethod("getTerminalVoltage", new Class[] { });
      methodGetType =
        (arrayComponentClass = (arrayComponentClass != null) ? arrayComponentClass :
                                 (arrayComponentClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).
        getMethod("getType", new Class[] { });
      methodIsIdentifyActive =
        (arrayComponentClass = (arrayComponentClass != null) ? arrayComponentClass :
                                 (arrayComponentClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).
        getMethod("isIdentifyActive", new Class[] { });
      methodIsIdentifySupported =
        (arrayComponentClass = (arrayComponentClass != null) ? arrayComponentClass :
                                 (arrayComponentClass = classForName("com.hp.HpPanDev.Array2001Obj.ArrayComponent"))).
        getMethod("isIdentifySupported", new Class[] { });
    } catch (NoSuchMethodException e) {
      // Routes all calls through the stream path. Any Method fields already filled before the
      // failure are then ignored.
      useNewInvoke = false;
    }
  }

  
  /**
   * Leaves ref unset. Every call method dereferences ref, so a reference must be in place before
   * any remote call is made through this instance.
   */
  public CArrayBattery_Stub() {
    super();
  }

  
  /**
   * Wraps the given remote reference, which is the channel every method below uses to send its
   * call.
   */
  public CArrayBattery_Stub(RemoteRef ref) {
    super(ref);
  }

  
  /**
   * Converts ClassNotFoundException into NoClassDefFoundError. That is an Error, not a
   * NoSuchMethodException, so the static initializer does not catch it: a missing class makes stub
   * class initialization fail rather than fall back.
   */
  static java.lang.Class classForName(String name) {
    try {
      return java.lang.Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  
  /**
   * Returns an int. The reflective path receives a boxed Integer from invoke and unboxes it, while
   * the stream path reads the raw int directly from the call's input stream.
   */
  public int getAbsoluteStateOfCharge()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        // The argument array is null because the remote method takes no parameters. The long
        // constant is the per-method value that RemoteRef.invoke takes to identify which method to
        // run.
        Object $result = ref.invoke(this, methodGetAbsoluteStateOfCharge, null, -6975372470745069970L);
        return ((Integer) $result).intValue();
      } else {
        // Index 0 selects the getAbsoluteStateOfCharge descriptor in the operations table.
        RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
        // Sends the call and waits for the reply. Once it returns, the result is read from the
        // same call's input stream.
        ref.invoke(call);
        try {
          return call.getInputStream().readInt();
        } catch (java.io.IOException e) {
          throw new java.rmi.UnmarshalException("error unmarshalling return", e);
        } finally {
          // Once invoke has returned, this releases the call whether the read succeeds or throws.
          ref.done(call);
        }
      }
    } catch (RuntimeException e) {
      // Unchecked exceptions, RemoteException and DeviceException are rethrown as they are. These
      // catches must precede the catch of Exception, which would otherwise wrap them. An
      // UnmarshalException from the read is a RemoteException and so passes through here
      // unchanged.
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (DeviceException e) {
      throw e;
    } catch (Exception e) {
      // Any other checked exception becomes UnexpectedException, itself a RemoteException, so
      // callers only ever see the exceptions this method declares.
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  
  /**
   * Same two-path scheme with an int result, using operation index 1 on the stream path.
   */
  public int getCycleCount()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetCycleCount, null, 4189406348362492984L);
        return ((Integer) $result).intValue();
      } else {
        // Index 1 must remain the getCycleCount entry; moving the descriptor in the table without
        // changing this literal would call a different operation.
        RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
        ref.invoke(call);
        try {
          return call.getInputStream().readInt();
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
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  
  /**
   * Integer result again: unboxed on the reflective path, read with readInt on the stream path,
   * table index 2.
   */
  public int getDesignCapacity()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetDesignCapacity, null, -7155279863377234252L);
        return ((Integer) $result).intValue();
      } else {
        RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
        ref.invoke(call);
        try {
          return call.getInputStream().readInt();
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
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  
  /**
   * Object results differ from the int ones. The reflective path only casts, and the stream path
   * uses readObject, which can also throw ClassNotFoundException; that is mapped to
   * UnmarshalException as well.
   */
  public java.lang.String getDeviceName()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetDeviceName, null, -6714948589932746996L);
        return ((java.lang.String) $result);
      } else {
        RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
        ref.invoke(call);
        try {
          // A reply of some other type would surface here as ClassCastException, which the outer
          // catch rethrows unchanged as a RuntimeException.
          return (java.lang.String) call.getInputStream().readObject();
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

  
  /**
   * Declared on ArrayComponent and resolved through that interface on the reflective path. It uses
   * index 4 and String unmarshalling on the stream path.
   */
  public java.lang.String getIdentification()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetIdentification, null, -6805231282359683878L);
        return ((java.lang.String) $result);
      } else {
        RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
        ref.invoke(call);
        try {
          return (java.lang.String) call.getInputStream().readObject();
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

  
  /**
   * Returns the Date object deserialized from the reply, using index 5 on the stream path. Like
   * the other object results, a null reply passes through the cast as null.
   */
  public java.util.Date getManufactureDate()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetManufactureDate, null, -3278672518346246639L);
        return ((java.util.Date) $result);
      } else {
        RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
        ref.invoke(call);
        try {
          return (java.util.Date) call.getInputStream().readObject();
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

  
  /**
   * String result at index 6, following the same readObject and cast handling as getDeviceName.
   */
  public java.lang.String getManufacturerName()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetManufacturerName, null, -7735231210509261437L);
        return ((java.lang.String) $result);
      } else {
        RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
        ref.invoke(call);
        try {
          return (java.lang.String) call.getInputStream().readObject();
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

  
  /**
   * Integer result at table index 7, with the same unboxing and readInt handling as the other int
   * queries.
   */
  public int getMaxError()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetMaxError, null, -1306033580328215611L);
        return ((Integer) $result).intValue();
      } else {
        RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
        ref.invoke(call);
        try {
          return call.getInputStream().readInt();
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
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  
  /**
   * Integer result at index 8. The value arrives exactly as the remote side returns it; no
   * conversion is applied here.
   */
  public int getRemainingCapacity()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetRemainingCapacity, null, -6657695482927439079L);
        return ((Integer) $result).intValue();
      } else {
        RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
        ref.invoke(call);
        try {
          return call.getInputStream().readInt();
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
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  
  /**
   * String result at index 9, with ClassNotFoundException and IOException both reported as
   * UnmarshalException.
   */
  public java.lang.String getSerialNumber()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetSerialNumber, null, 5572660119597412281L);
        return ((java.lang.String) $result);
      } else {
        RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
        ref.invoke(call);
        try {
          return (java.lang.String) call.getInputStream().readObject();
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

  
  /**
   * Returns an ArrayFruLocation, so that class must be loadable on the client. Otherwise
   * readObject throws ClassNotFoundException, which becomes UnmarshalException on the stream path.
   */
  public ArrayFruLocation getSlot()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetSlot, null, -2687328844791885885L);
        return ((ArrayFruLocation) $result);
      } else {
        RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
        ref.invoke(call);
        try {
          return (ArrayFruLocation) call.getInputStream().readObject();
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

  
  /**
   * Declared on ArrayComponent. It returns an int at index 11, and the value is passed on
   * unchanged.
   */
  public int getStatus()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetStatus, null, 5311013277333051704L);
        return ((Integer) $result).intValue();
      } else {
        RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
        ref.invoke(call);
        try {
          return call.getInputStream().readInt();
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
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  
  /**
   * Integer result at index 12, with the same unboxing and readInt handling as the other int
   * queries.
   */
  public int getTemperature()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetTemperature, null, -2060659549503156928L);
        return ((Integer) $result).intValue();
      } else {
        RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
        ref.invoke(call);
        try {
          return call.getInputStream().readInt();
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
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  
  /**
   * Integer result at index 13, with the same unboxing and readInt handling as the other int
   * queries.
   */
  public int getTerminalCurrent()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetTerminalCurrent, null, -5023303354923319808L);
        return ((Integer) $result).intValue();
      } else {
        RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
        ref.invoke(call);
        try {
          return call.getInputStream().readInt();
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
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  
  /**
   * Integer result at index 14, with the same unboxing and readInt handling as the other int
   * queries.
   */
  public int getTerminalVoltage()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetTerminalVoltage, null, 8224192900899653888L);
        return ((Integer) $result).intValue();
      } else {
        RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
        ref.invoke(call);
        try {
          return call.getInputStream().readInt();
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
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  
  /**
   * ArrayComponent method returning an int at index 15. The result is forwarded exactly as
   * received.
   */
  public int getType()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodGetType, null, -7030183335631564859L);
        return ((Integer) $result).intValue();
      } else {
        RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
        ref.invoke(call);
        try {
          return call.getInputStream().readInt();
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
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  
  /**
   * Boolean result: the reflective path unboxes a Boolean, and the stream path uses readBoolean
   * with table index 16.
   */
  public boolean isIdentifyActive()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodIsIdentifyActive, null, 5324345986117466519L);
        return ((Boolean) $result).booleanValue();
      } else {
        RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
        ref.invoke(call);
        try {
          return call.getInputStream().readBoolean();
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
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  
  /**
   * Uses the last table entry, index 17, so the table's 18 descriptors line up one-for-one with
   * the 18 call methods and the 18 Method fields.
   */
  public boolean isIdentifySupported()
      throws DeviceException, java.rmi.RemoteException {
    try {
      if (useNewInvoke) {
        Object $result = ref.invoke(this, methodIsIdentifySupported, null, 8648393238560544898L);
        return ((Boolean) $result).booleanValue();
      } else {
        RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);
        ref.invoke(call);
        try {
          return call.getInputStream().readBoolean();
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
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
}
