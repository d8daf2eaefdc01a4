/*
 * Dispatches incoming remote calls for a CArrayDownloadableGController: dispatch turns an
 * operation number or method hash into an index into the operations table, reads that method's
 * arguments from the call's input stream, invokes the controller, and writes any return value to
 * the result stream. Every case follows the same order: read arguments, release the input stream,
 * call the controller, then open the result stream. getOperations exposes the same table whose
 * positions the switch cases match.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.FruIdentifier;
import com.hp.HpPanDev.SanDevice.FruLocation;

import java.io.DataInput;
import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class CArrayDownloadableGController_Skel
  implements Skeleton
{
  /**
   * Interface hash that a non-negative operation number must arrive with; dispatch compares
   * against the same literal value.
   */
  private static final long interfaceHash = -2414033160819680317L;
  /**
   * Position in this array is the operation number used by dispatch, so reordering entries would
   * send calls to the wrong switch case; the two setCopyFw overloads are told apart only by their
   * positions 11 and 12.
   */
  private static final Operation[] operations = { new Operation("void addDownloadMessageListener(com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener)"), new Operation("void doDownload()"), new Operation("int getDownloadStatus()"), new Operation("com.hp.HpPanDev.SanDevice.FruIdentifier getFruIdentifier()"), new Operation("com.hp.HpPanDev.SanDevice.FruLocation getFruLocation()"), new Operation("byte getFwBuffer()[]"), new Operation("int getFwBufferIndex()"), new Operation("java.lang.String getListenerMessage(int)"), new Operation("int getListenerMessageCount()"), new Operation("java.lang.String getProgress(int)"), new Operation("int getProgressCount()"), new Operation("void setCopyFw(byte, byte)"), new Operation("void setCopyFw(boolean)"), new Operation("void setDownloadMode(boolean, byte)"), new Operation("void setNewFwRev(java.lang.String)"), new Operation("void stop()"), new Operation("void transferBuffer(int, boolean, byte[])") };
  
  /**
   * Returns a copy so a caller cannot replace entries in the shared static table.
   */
  public Operation[] getOperations()
  {
    return (Operation[])operations.clone();
  }
  
  /**
   * Reads arguments, invokes the target, and marshals the result for one call; read or write
   * failures are rethrown as UnmarshalException or MarshalException, and exceptions thrown by the
   * controller itself pass out of this method unchanged.
   */
  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    // a negative operation number means the stub identified the method by its hash
    if (opnum < 0)
    {
      // Each recognized method hash is mapped to its table position; for example hash
      // -8720848261489236134L becomes opnum 1, which is "void doDownload()" in operations and
      // reaches case 1, which calls doDownload.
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
        // An unrecognized hash ends the call before any argument is read.
        throw new UnmarshalException("invalid method hash");
      }
    }
    else if (hash != -2414033160819680317L)
    {
      // With an explicit operation number the interface hash must match exactly, so a stub built
      // for a different interface version is rejected instead of being dispatched by position.
      throw new SkeletonMismatchException("interface hash mismatch");
    }
    // The cast assumes the remote object registered with this skeleton implements
    // CArrayDownloadableGController; any other type fails here with ClassCastException.
    CArrayDownloadableGController controller = (CArrayDownloadableGController)remote;
    // Locals are declared once and reused across cases, so each case assigns the ones it needs
    // before use.
    ArrayDownloadMessageListener listener;
    int result;
    boolean flag;
    String text;
    byte firstByte;
    byte secondByte;
    DataInput dataInput;
    ObjectInput objectInput;
    int index;
    byte[] buffer;
    switch (opnum)
    {
    case 0: 
      try
      {
        // The argument arrives as a serialized object and is cast to the listener type; a class
        // that cannot be loaded is reported as an unmarshalling error.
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
        // The finally block releases the input stream whether or not reading succeeded, before the
        // controller is invoked.
        call.releaseInputStream();
      }
      controller.addDownloadMessageListener(listener);
      try
      {
        // For void methods the result stream is still opened with true to signal a normal return,
        // even though nothing is written to it.
        call.getResultStream(true);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 1: 
      // Methods with no arguments release the input stream at once, without reading from it.
      call.releaseInputStream();
      controller.doDownload();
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
      result = controller.getDownloadStatus();
      try
      {
        // Primitive int results are written with writeInt, so the reader must read them in the
        // same primitive form.
        call.getResultStream(true).writeInt(result);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 3: 
      call.releaseInputStream();
      FruIdentifier fruIdentifier = controller.getFruIdentifier();
      try
      {
        // Object results go through writeObject; the returned FruIdentifier is serialized as it
        // stands, including null.
        call.getResultStream(true).writeObject(fruIdentifier);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 4: 
      call.releaseInputStream();
      FruLocation fruLocation = controller.getFruLocation();
      try
      {
        call.getResultStream(true).writeObject(fruLocation);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 5: 
      call.releaseInputStream();
      buffer = controller.getFwBuffer();
      try
      {
        // The firmware buffer array is sent as a single serialized object, not byte by byte.
        call.getResultStream(true).writeObject(buffer);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 6: 
      call.releaseInputStream();
      result = controller.getFwBufferIndex();
      try
      {
        call.getResultStream(true).writeInt(result);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 7: 
      try
      {
        // The index is read as a raw int and passed unchecked to the controller, so any range rule
        // belongs to getListenerMessage.
        index = call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      String listenerMessage = controller.getListenerMessage(index);
      try
      {
        call.getResultStream(true).writeObject(listenerMessage);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 8: 
      call.releaseInputStream();
      result = controller.getListenerMessageCount();
      try
      {
        call.getResultStream(true).writeInt(result);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 9: 
      try
      {
        // As in case 7, the index is passed straight through; validation is left to getProgress.
        index = call.getInputStream().readInt();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      String progress = controller.getProgress(index);
      try
      {
        call.getResultStream(true).writeObject(progress);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 10: 
      call.releaseInputStream();
      result = controller.getProgressCount();
      try
      {
        call.getResultStream(true).writeInt(result);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 11: 
      try
      {
        dataInput = call.getInputStream();
        // Two bytes are read in order, first then second, and must have been written in that order
        // for setCopyFw(byte, byte).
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
      controller.setCopyFw(firstByte, secondByte);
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
      try
      {
        // A single boolean selects the setCopyFw(boolean) overload, which is distinct from case 11
        // even though the method name is the same.
        flag = call.getInputStream().readBoolean();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      controller.setCopyFw(flag);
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
      try
      {
        dataInput = call.getInputStream();
        // The boolean is read before the byte, matching the parameter order of
        // setDownloadMode(boolean, byte).
        flag = dataInput.readBoolean();
        firstByte = dataInput.readByte();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally
      {
        call.releaseInputStream();
      }
      controller.setDownloadMode(flag, firstByte);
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
      try
      {
        // The revision string is read as an object, so a null string can reach setNewFwRev.
        text = (String)call.getInputStream().readObject();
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
      controller.setNewFwRev(text);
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
      // stop takes no arguments and returns nothing, so only the empty result stream is sent back.
      controller.stop();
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
      try
      {
        objectInput = call.getInputStream();
        // The three arguments are read in parameter order: int index, then boolean, then the byte
        // array as an object; changing this order would misread the stream.
        index = objectInput.readInt();
        flag = objectInput.readBoolean();
        buffer = (byte[])objectInput.readObject();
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
      // The deserialized buffer is handed to transferBuffer as it was received, and its length is
      // not checked here.
      controller.transferBuffer(index, flag, buffer);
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
      // Reached only when a non-negative opnum outside 0 to 16 arrived with the correct interface
      // hash, since hash lookup always yields a value in that range.
      throw new UnmarshalException("invalid method number");
    }
  }
}
