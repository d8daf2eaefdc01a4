/*
 * Server-side RMI dispatcher for a remote CArrayDownloadableCBattery. A call is identified either
 * by a per-method hash or by an operation number plus an interface hash, and dispatch turns that
 * into an index into the operations table. It then reads the method's arguments from the call's
 * input stream, releases the stream, invokes the method on the target object, and writes any
 * return value to the result stream. getOperations exposes the same table, whose order defines the
 * operation numbers. The class keeps no per-call state; its only shared data are the two static
 * constants.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CDownloadableFru;
import com.hp.HpPanDev.SanDevice.FruIdentifier;
import com.hp.HpPanDev.SanDevice.FruLocation;

import java.io.DataInput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

/**
 * Every remote call for the battery object passes through dispatch on an instance of this class,
 * which holds no instance fields.
 */
public final class CArrayDownloadableCBattery_Skel
  implements Skeleton
{
  /**
   * Position in this array is the operation number used by dispatch: the signature at index k is
   * handled by case k, so reordering or inserting entries would route calls to the wrong method.
   * The two setCopyFw overloads are separate operations, at indexes 11 and 12.
   */
  private static final Operation[] operations = {
    new Operation("void addDownloadMessageListener(com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener)"), 
    new Operation("void doDownload()"), 
    new Operation("int getDownloadStatus()"), 
    new Operation("com.hp.HpPanDev.SanDevice.FruIdentifier getFruIdentifier()"), 
    new Operation("com.hp.HpPanDev.SanDevice.FruLocation getFruLocation()"), 
    new Operation("byte getFwBuffer()[]"), 
    new Operation("int getFwBufferIndex()"), 
    new Operation("java.lang.String getListenerMessage(int)"), 
    new Operation("int getListenerMessageCount()"), 
    new Operation("java.lang.String getProgress(int)"), 
    new Operation("int getProgressCount()"), 
    new Operation("void setCopyFw(byte, byte)"), 
    new Operation("void setCopyFw(boolean)"), 
    new Operation("void setDownloadMode(boolean, byte)"), 
    new Operation("void setNewFwRev(java.lang.String)"), 
    new Operation("void stop()"), 
    new Operation("void transferBuffer(int, boolean, byte[])") };
  /**
   * Hash for the whole remote interface; when the operation number is non-negative, dispatch
   * compares the caller's hash against this same number.
   */
  private static final long interfaceHash = -2414033160819680317L;
  
  /**
   * remote must be a CArrayDownloadableCBattery, or the cast below throws ClassCastException.
   * Exceptions thrown by the invoked method are not caught here and leave dispatch as they are.
   * Stream failures are wrapped in UnmarshalException while arguments are read and in
   * MarshalException while the return is written.
   */
  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    // A negative operation number means the method is identified by its hash
    if (opnum < 0)
    {
      // Each known method hash maps to the index of its signature in operations; for example, the
      // hash in this branch selects index 0, addDownloadMessageListener. An unknown hash ends the
      // call with UnmarshalException before anything is read.
      if (hash == -1767743172955718942L) {
        opnum = 0;
      } else if (hash == -8720848261489236134L) {
        opnum = 1;
      } else if (hash == 1313202088115177829L) {
        opnum = 2;
      } else if (hash == -4983294390137767066L) {
        opnum = 3;
      } else if (hash == 9163101191880629228L) {
        opnum = 4;
      } else if (hash == 4870012555484374309L) {
        opnum = 5;
      } else if (hash == -6717194124225467395L) {
        opnum = 6;
      } else if (hash == 8660786568548001751L) {
        opnum = 7;
      } else if (hash == -8078474720825116691L) {
        opnum = 8;
      } else if (hash == -7748896110457881017L) {
        opnum = 9;
      } else if (hash == -1812493127354544841L) {
        opnum = 10;
      } else if (hash == -827157813437312740L) {
        opnum = 11;
      } else if (hash == -7520535621971856365L) {
        opnum = 12;
      } else if (hash == 3213660163454600811L) {
        opnum = 13;
      } else if (hash == 7474800296770276855L) {
        opnum = 14;
      } else if (hash == -2856118408655404442L) {
        opnum = 15;
      } else if (hash == 727434187638258116L) {
        opnum = 16;
      } else {
        throw new UnmarshalException("invalid method hash");
      }
    }
    else if (hash != -2414033160819680317L) {
      throw new SkeletonMismatchException("interface hash mismatch");
    }
    // One cast serves all cases; several cases recast to CArrayDownloadableFru or CDownloadableFru
    // to reach the method they call.
    CArrayDownloadableCBattery battery = (CArrayDownloadableCBattery)remote;
    DataInput dataInput;
    ObjectInput objectInput;
    switch (opnum)
    {
    case 0: 
      ArrayDownloadMessageListener listener;
      try
      {
        // Arguments are read in exactly the order the caller wrote them; here that is a single
        // serialized listener object.
        listener = (ArrayDownloadMessageListener)call.getInputStream().readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        // The finally block releases the input stream even when reading fails, and the stream must
        // be released before the method runs and before the result stream is opened.
        call.releaseInputStream();
      }
      ((CArrayDownloadableFru)battery).addDownloadMessageListener(listener);
      try
      {
        // Opening the result stream with true marks a normal return. Void methods write nothing
        // further, but the call is still needed so the caller learns the method completed.
        call.getResultStream(true);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 1: 
      // No-argument methods release the input stream at once without reading from it.
      call.releaseInputStream();
      battery.doDownload();
      try
      {
        call.getResultStream(true);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 2: 
      call.releaseInputStream();
      int downloadStatus = ((CArrayDownloadableFru)battery).getDownloadStatus();
      try
      {
        ObjectOutput objectOutput = call.getResultStream(true);
        // Primitive results are sent with writeInt and objects with writeObject, matching how the
        // caller reads them back.
        objectOutput.writeInt(downloadStatus);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 3: 
      call.releaseInputStream();
      FruIdentifier fruIdentifier = ((CDownloadableFru)battery).getFruIdentifier();
      try
      {
        ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(fruIdentifier);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 4: 
      call.releaseInputStream();
      FruLocation fruLocation = ((CDownloadableFru)battery).getFruLocation();
      try
      {
        ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(fruLocation);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 5: 
      call.releaseInputStream();
      byte[] fwBuffer = ((CArrayDownloadableFru)battery).getFwBuffer();
      try
      {
        ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(fwBuffer);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 6: 
      call.releaseInputStream();
      int fwBufferIndex = ((CArrayDownloadableFru)battery).getFwBufferIndex();
      try
      {
        ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeInt(fwBufferIndex);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 7: 
      int messageIndex;
      try
      {
        dataInput = call.getInputStream();
        // The index arrives as a raw int and goes to getListenerMessage as is, so any range
        // handling happens in that method.
        messageIndex = dataInput.readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      String listenerMessage = ((CArrayDownloadableFru)battery).getListenerMessage(messageIndex);
      try
      {
        ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(listenerMessage);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 8: 
      call.releaseInputStream();
      int listenerMessageCount = ((CArrayDownloadableFru)battery).getListenerMessageCount();
      try
      {
        ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeInt(listenerMessageCount);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 9: 
      int progressIndex;
      try
      {
        dataInput = call.getInputStream();
        progressIndex = dataInput.readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      String progress = ((CArrayDownloadableFru)battery).getProgress(progressIndex);
      try
      {
        ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(progress);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 10: 
      call.releaseInputStream();
      int progressCount = ((CArrayDownloadableFru)battery).getProgressCount();
      try
      {
        ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeInt(progressCount);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 11: 
      byte firstByte;
      byte secondByte;
      try
      {
        dataInput = call.getInputStream();
        // The two bytes carry no tags, so they must be read in the order the caller wrote them:
        // first, then second.
        firstByte = dataInput.readByte();
        secondByte = dataInput.readByte();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      ((CArrayDownloadableFru)battery).setCopyFw(firstByte, secondByte);
      try
      {
        call.getResultStream(true);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 12: 
      boolean copyFw;
      try
      {
        copyFw = call.getInputStream().readBoolean();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      ((CArrayDownloadableFru)battery).setCopyFw(copyFw);
      try
      {
        call.getResultStream(true);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 13: 
      boolean downloadFlag;
      byte downloadMode;
      try
      {
        dataInput = call.getInputStream();
        // The boolean comes before the byte, following the order of setDownloadMode's parameters.
        downloadFlag = dataInput.readBoolean();
        downloadMode = dataInput.readByte();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      battery.setDownloadMode(downloadFlag, downloadMode);
      try
      {
        call.getResultStream(true);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 14: 
      String newFwRev;
      try
      {
        // The revision is read as an object, so a null from the caller reaches setNewFwRev as
        // null. A non-String object would fail the cast with ClassCastException, which neither
        // catch block handles.
        newFwRev = (String)call.getInputStream().readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      ((CArrayDownloadableFru)battery).setNewFwRev(newFwRev);
      try
      {
        call.getResultStream(true);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 15: 
      call.releaseInputStream();
      ((CArrayDownloadableFru)battery).stop();
      try
      {
        call.getResultStream(true);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 16: 
      int transferIndex;
      boolean transferFlag;
      byte[] transferData;
      try
      {
        // transferBuffer's three arguments are read as int, boolean, then the byte array as a
        // serialized object; changing this order would break every existing caller.
        objectInput = call.getInputStream();
        transferIndex = objectInput.readInt();
        transferFlag = objectInput.readBoolean();
        transferData = (byte[])objectInput.readObject();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      ((CArrayDownloadableFru)battery).transferBuffer(transferIndex, transferFlag, transferData);
      try
      {
        call.getResultStream(true);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    default: 
      // Reached only when a non-negative operation number is past the last index, 16, after the
      // interface hash has matched.
      throw new UnmarshalException("invalid method number");
    }
  }
  
  public Operation[] getOperations()
  {
    // Returns a copy of the array so callers cannot reorder the shared table that fixes the
    // operation numbers; the Operation objects themselves are still shared.
    return (Operation[])operations.clone();
  }
}
