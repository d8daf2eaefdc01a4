/*
 * Remote object describing one array feature: a feature string, a key and a boolean state, set at
 * construction and handed out through traced getters. Because it extends UnicastRemoteObject, each
 * instance is exported when it is constructed. It is reached remotely through the feature stub and
 * skeleton in this package.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class CArrayFeature
  extends UnicastRemoteObject
  implements ArrayFeature
{
  private String featureString;
  private String key;
  private boolean state;

  /**
   * The two-argument form leaves state at its default of false.
   */
  public CArrayFeature(String feature, String key)
    throws DeviceException, RemoteException
  {
    GTrace.trace(this, 4, "CArrayFeature(" + feature + ", " + key +
      ")");

    this.featureString = feature;
    this.key = key;
  }

  public CArrayFeature(String feature, String key, boolean state)
    throws DeviceException, RemoteException
  {
    GTrace.trace(this, 4, "CArrayFeature(" + feature + ", " + key + ", " + state +
      ")");

    this.featureString = feature;
    this.key = key;
    this.state = state;
  }

  public String getFeatureString()
    throws DeviceException, RemoteException
  {
    GTrace.trace(this, 4, "getFeatureString()");
    return this.featureString;
  }

  public String getKey()
    throws DeviceException, RemoteException
  {
    GTrace.trace(this, 4, "getKey()");
    return this.key;
  }

  public boolean getState()
    throws DeviceException, RemoteException
  {
    GTrace.trace(this, 4, "getState()");
    return this.state;
  }

  /**
   * Joins featureString, key and state with ", ". A null key is left out but its comma is kept, so
   * feature X with no key and state true gives "X, , true". If a getter throws, the error is
   * printed and the string built so far is returned, or null if the first getter failed.
   */
  public String toString()
  {
    GTrace.trace(this, 4, "toString()");
    String str = null;
    try {
      str = new String(getFeatureString() + ", ");
      if (getKey() != null)
        str = str.concat(getKey());
      str = str.concat(", ");
      if (getState() == true) {
        str = str.concat("true");
      } else
        str = str.concat("false");
    }
    catch (DeviceException deviceException) {
      System.out.println("Error Type : " + deviceException.getType());
      System.out.println("Error Code : " + deviceException.getErrCode());
      System.out.println("Error Message : " + deviceException.getMessage());
    }
    catch (RemoteException remoteException) {
      System.out.println("Error Message : " + remoteException.getMessage());
    }

    return str;
  }
}
