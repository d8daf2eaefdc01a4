/*
 * Dispatches Java RMI calls on a CArrayMissingDrive server object, whose remote methods are all
 * getters with no arguments. dispatch resolves the method from either a per-method hash or an
 * index checked against the interface hash. It then releases the empty input stream, calls the
 * getter and writes its value, using writeLong for long results and writeObject for String
 * results. I/O errors while writing become MarshalException, while anything the getter throws
 * leaves dispatch unchanged.
 */
package com.hp.HpPanDev.Array2001Obj;

import java.io.IOException;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class CArrayMissingDrive_Skel implements Skeleton
{
  /**
   * Case n of dispatch calls the getter listed at index n; the entries are in alphabetical order,
   * so getBlockSize is 0 and getWWN is 7.
   */
  private static final Operation[] operations = {
      new Operation("long getBlockSize()"), new Operation("long getCapacity()"),
      new Operation("java.lang.String getProductId()"), new Operation("java.lang.String getProductRev()"),
      new Operation("java.lang.String getSerialNumber()"), new Operation("java.lang.String getVendor()"),
      new Operation("java.lang.String getVolumeSetSerialNumber()"), new Operation("java.lang.String getWWN()")};

  private static final long interfaceHash = -9037974528873130538L;

  public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    // A negative opnum selects the method by hash, and each of the eight hashes maps to its
    // operations index. An unknown hash throws before the cast below.
    if (opnum < 0)
    {
      if (hash == -647982466083159444L)
      {
        opnum = 0;
      }
      else if (hash == 3101035603097967103L)
      {
        opnum = 1;
      }
      else if (hash == 8333511156932555886L)
      {
        opnum = 2;
      }
      else if (hash == -8853056794548880553L)
      {
        opnum = 3;
      }
      else if (hash == 5572660119597412281L)
      {
        opnum = 4;
      }
      else if (hash == 177711091525857702L)
      {
        opnum = 5;
      }
      else if (hash == -1212188506482494111L)
      {
        opnum = 6;
      }
      else if (hash == 874604163937031608L)
      {
        opnum = 7;
      }
      else
      {
        throw new UnmarshalException("invalid method hash");
      }
    }
    else
    {
      // The literal equals interfaceHash; a mismatch means the caller numbers methods for another
      // interface.
      if (hash != -9037974528873130538L)
      {
        throw new SkeletonMismatchException("interface hash mismatch");
      }
    }

    CArrayMissingDrive server = (CArrayMissingDrive)obj;
    switch (opnum) {
      case 0: {
        // No method takes arguments, so each case releases the input stream before calling the
        // server.
        call.releaseInputStream();
        long $result = server.getBlockSize();
        try
        {
          ObjectOutput out = call.getResultStream(true);
          // Block size and capacity are sent as raw longs, not objects, so they can never arrive
          // as null.
          out.writeLong($result);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 1: {
        call.releaseInputStream();
        long $result_1 = server.getCapacity();
        try
        {
          ObjectOutput out_1 = call.getResultStream(true);
          out_1.writeLong($result_1);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 2: {
        call.releaseInputStream();
        String $result_2 = server.getProductId();
        try
        {
          ObjectOutput out_2 = call.getResultStream(true);
          // Strings go through writeObject, so a null field reaches the caller as null.
          out_2.writeObject($result_2);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 3: {
        call.releaseInputStream();
        String $result_3 = server.getProductRev();
        try
        {
          ObjectOutput out_3 = call.getResultStream(true);
          out_3.writeObject($result_3);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 4: {
        call.releaseInputStream();
        String $result_4 = server.getSerialNumber();
        try
        {
          ObjectOutput out_4 = call.getResultStream(true);
          out_4.writeObject($result_4);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 5: {
        call.releaseInputStream();
        String $result_5 = server.getVendor();
        try
        {
          ObjectOutput out_5 = call.getResultStream(true);
          out_5.writeObject($result_5);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 6: {
        call.releaseInputStream();
        String $result_6 = server.getVolumeSetSerialNumber();
        try
        {
          ObjectOutput out_6 = call.getResultStream(true);
          out_6.writeObject($result_6);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 7: {
        call.releaseInputStream();
        String $result_7 = server.getWWN();
        try
        {
          ObjectOutput out_7 = call.getResultStream(true);
          out_7.writeObject($result_7);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      default:
        // Reached only by an index outside 0 to 7 on the index path.
        throw new UnmarshalException("invalid method number");
    }
  }

  public Operation[] getOperations()
  {
    // Returns a copy so the shared table stays aligned with the case numbers.
    return ((Operation[])operations.clone());
  }
}
