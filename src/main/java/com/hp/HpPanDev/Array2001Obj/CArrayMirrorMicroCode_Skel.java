/*
 * Dispatches incoming Java RMI calls on a CArrayMirrorMicroCode server object. dispatch first
 * works out which remote method is meant, then reads that method's arguments from the call's input
 * stream and releases the stream. It then invokes the matching server method and writes any return
 * value to the result stream. The method can be named either by a per-method hash, when opnum is
 * negative, or by an index into the operations table that is checked against an interface hash.
 * I/O failures while reading become UnmarshalException and those while writing become
 * MarshalException, while exceptions thrown by the server method itself leave dispatch unchanged.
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

public final class CArrayMirrorMicroCode_Skel implements Skeleton
{
  /**
   * Method signatures in the order used as operation numbers: entry n here is the method invoked
   * by case n of dispatch. Adding or reordering entries therefore requires renumbering the switch
   * and the hash branches in dispatch to match. The two setCopyFw overloads are separate entries:
   * 11 takes two bytes and 12 takes a boolean.
   */
  private static final Operation[] operations = {
      new Operation("void addDownloadMessageListener(com.hp.HpPanDev.Array2001Obj.ArrayDownloadMessageListener)"),
      new Operation("void doDownload()"), new Operation("int getDownloadStatus()"),
      new Operation("com.hp.HpPanDev.SanDevice.FruIdentifier getFruIdentifier()"),
      new Operation("com.hp.HpPanDev.SanDevice.FruLocation getFruLocation()"),
      new Operation("byte getFwBuffer()[]"), new Operation("int getFwBufferIndex()"),
      new Operation("java.lang.String getListenerMessage(int)"), new Operation("int getListenerMessageCount()"),
      new Operation("java.lang.String getProgress(int)"), new Operation("int getProgressCount()"),
      new Operation("void setCopyFw(byte, byte)"), new Operation("void setCopyFw(boolean)"),
      new Operation("void setDownloadMode(boolean, byte)"), new Operation("void setNewFwRev(java.lang.String)"),
      new Operation("void stop()"), new Operation("void transferBuffer(int, boolean, byte[])")};

  /**
   * Hash identifying the whole remote interface; for an index-style call, dispatch compares the
   * caller's hash against this same value, written there as a literal.
   */
  private static final long interfaceHash = -2414033160819680317L;

  @Override
  @SuppressWarnings("UnusedAssignment")
  public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    // A negative opnum means the caller named the method by its own 64-bit hash rather than by
    // index, and each known hash is mapped to the index of its entry in operations. For example, a
    // call arriving with opnum -1 and the hash tested for index 2 becomes opnum 2 and runs
    // getDownloadStatus. Any other hash is rejected before the server object is touched.
    if (opnum < 0) {
      if (hash == -1767743172955718942L)
      {
        opnum = 0;
      }
      else if (hash == -8720848261489236134L)
      {
        opnum = 1;
      }
      else if (hash == 1313202088115177829L)
      {
        opnum = 2;
      }
      else if (hash == -4983294390137767066L)
      {
        opnum = 3;
      }
      else if (hash == 9163101191880629228L)
      {
        opnum = 4;
      }
      else if (hash == 4870012555484374309L)
      {
        opnum = 5;
      }
      else if (hash == -6717194124225467395L)
      {
        opnum = 6;
      }
      else if (hash == 8660786568548001751L)
      {
        opnum = 7;
      }
      else if (hash == -8078474720825116691L)
      {
        opnum = 8;
      }
      else if (hash == -7748896110457881017L)
      {
        opnum = 9;
      }
      else if (hash == -1812493127354544841L)
      {
        opnum = 10;
      }
      else if (hash == -827157813437312740L)
      {
        opnum = 11;
      }
      else if (hash == -7520535621971856365L)
      {
        opnum = 12;
      }
      else if (hash == 3213660163454600811L)
      {
        opnum = 13;
      }
      else if (hash == 7474800296770276855L)
      {
        opnum = 14;
      }
      else if (hash == -2856118408655404442L)
      {
        opnum = 15;
      }
      else if (hash == 727434187638258116L)
      {
        opnum = 16;
      }
      else
      {
        throw new UnmarshalException("invalid method hash");
      }
    }
    else
    {
      // For an index-style call the opnum is used as given, but only if the caller was built
      // against the same interface; a different interface hash means the caller and this
      // dispatcher disagree on the method numbering.
      if (hash != -2414033160819680317L)
      {
        throw new SkeletonMismatchException("interface hash mismatch");
      }
    }

    // The cast fails with ClassCastException if the registered object is not a
    // CArrayMirrorMicroCode.
    CArrayMirrorMicroCode server = (CArrayMirrorMicroCode)obj;
    switch (opnum) {
      case 0: {
        ArrayDownloadMessageListener $param_ArrayDownloadMessageListener_1;
        // The finally block releases the input stream whether or not reading succeeded, and that
        // release has to happen before the result stream is requested.
        try
        {
          ObjectInput in = call.getInputStream();
          $param_ArrayDownloadMessageListener_1 = (ArrayDownloadMessageListener) in.readObject();
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        finally
        {
          call.releaseInputStream();
        }
        // Called outside any try, so an exception from the server method escapes dispatch
        // unchanged rather than being wrapped as a marshalling error.
        server.addDownloadMessageListener($param_ArrayDownloadMessageListener_1);

        try
        {
          // A void method still opens the result stream with true to signal a normal return, even
          // though nothing is written to it.
          call.getResultStream(true);
        }
        catch (IOException e){
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 1: {
        // With no arguments there is nothing to read, so the input stream is released right away,
        // before the server call.
        call.releaseInputStream();
        server.doDownload();

        try
        {
          call.getResultStream(true);
        }
        catch (IOException e){
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 2: {
        call.releaseInputStream();
        int $result = server.getDownloadStatus();

        try
        {
          ObjectOutput out = call.getResultStream(true);
          out.writeInt($result);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 3: {
        call.releaseInputStream();
        FruIdentifier $result_1 = server.getFruIdentifier();

        try
        {
          ObjectOutput out_1 = call.getResultStream(true);
          out_1.writeObject($result_1);
        }
        catch (IOException e){
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 4: {
        call.releaseInputStream();
        FruLocation $result_2 = server.getFruLocation();

        try
        {
          ObjectOutput out_2 = call.getResultStream(true);
          out_2.writeObject($result_2);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 5: {
        call.releaseInputStream();
        byte[] $result_3 = server.getFwBuffer();

        try
        {
          ObjectOutput out_3 = call.getResultStream(true);
          // The array goes through writeObject rather than element by element, so a null buffer
          // reaches the caller as null.
          out_3.writeObject($result_3);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 6: {
        call.releaseInputStream();
        int $result_4 = server.getFwBufferIndex();

        try
        {
          ObjectOutput out_4 = call.getResultStream(true);
          out_4.writeInt($result_4);
        }
        catch (IOException e){
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 7: {
        int $param_int_1;
        try
        {
          ObjectInput in_1 = call.getInputStream();
          // The int index is passed straight to the server; no range check is made here.
          $param_int_1 = in_1.readInt();
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        finally
        {
          call.releaseInputStream();
        }
        String $result_5 = server.getListenerMessage($param_int_1);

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

      case 8: {
        call.releaseInputStream();
        int $result_6 = server.getListenerMessageCount();

        try
        {
          ObjectOutput out_6 = call.getResultStream(true);
          out_6.writeInt($result_6);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 9: {
        int $param_int_2;
        try
        {
          ObjectInput in_2 = call.getInputStream();
          $param_int_2 = in_2.readInt();
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        finally
        {
          call.releaseInputStream();
        }
        String $result_7 = server.getProgress($param_int_2);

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

      case 10: {
        call.releaseInputStream();
        int $result_8 = server.getProgressCount();

        try
        {
          ObjectOutput out_8 = call.getResultStream(true);
          out_8.writeInt($result_8);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 11: {
        byte $param_byte_1;
        byte $param_byte_2;
        try
        {
          // The two bytes are read in parameter order, first argument first, which must match the
          // order the caller wrote them.
          DataInput in_3 = call.getInputStream();
          $param_byte_1 = in_3.readByte();
          $param_byte_2 = in_3.readByte();
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        finally
        {
          call.releaseInputStream();
        }
        server.setCopyFw($param_byte_1, $param_byte_2);

        try
        {
          call.getResultStream(true);
        }
        catch (IOException e){
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 12: {
        boolean $param_boolean_1;
        try
        {
          ObjectInput in_4 = call.getInputStream();
          $param_boolean_1 = in_4.readBoolean();
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        finally
        {
          call.releaseInputStream();
        }
        server.setCopyFw($param_boolean_1);

        try
        {
          call.getResultStream(true);
        }
        catch (IOException e){
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 13: {
        boolean $param_boolean_2;
        byte $param_byte_3;
        try
        {
          DataInput in_5 = call.getInputStream();
          $param_boolean_2 = in_5.readBoolean();
          $param_byte_3 = in_5.readByte();
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        finally
        {
          call.releaseInputStream();
        }
        server.setDownloadMode($param_boolean_2, $param_byte_3);

        try
        {
          call.getResultStream(true);
        }
        catch (IOException e){
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 14: {
        String $param_String_1;
        try
        {
          ObjectInput in_6 = call.getInputStream();
          // A ClassNotFoundException from readObject is wrapped the same way as an I/O error, so
          // the caller sees one kind of argument failure.
          $param_String_1 = (String) in_6.readObject();
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        finally
        {
          call.releaseInputStream();
        }
        server.setNewFwRev($param_String_1);

        try
        {
          call.getResultStream(true);
        }
        catch (IOException e){
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 15: {
        call.releaseInputStream();
        server.stop();

        try
        {
          call.getResultStream(true);
        }
        catch (IOException e){
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      case 16: {
        int $param_int_3;
        boolean $param_boolean_3;
        byte[] $param_arrayOf_byte_1;
        try
        {
          ObjectInput in_7 = call.getInputStream();
          // The three arguments are read in parameter order, the primitives with their typed
          // readers and the array with readObject. The cast throws ClassCastException if the
          // stream holds some other object.
          $param_int_3 = in_7.readInt();
          $param_boolean_3 = in_7.readBoolean();
          $param_arrayOf_byte_1 = (byte[])in_7.readObject();
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        finally
        {
          call.releaseInputStream();
        }
        server.transferBuffer($param_int_3, $param_boolean_3, $param_arrayOf_byte_1);

        try
        {
          call.getResultStream(true);
        }
        catch (IOException e){
          throw new MarshalException("error marshalling return", e);
        }
      }
      break;

      default:
        // An opnum outside 0 to 16 can reach here only on the index path, since every branch of
        // the hash path sets a value in range.
        throw new UnmarshalException("invalid method number");
    }
  }

  public Operation[] getOperations()
  {
    // Returns a copy so a caller cannot rearrange the shared table that the case numbers depend
    // on.
    return ((Operation[])operations.clone());
  }
}
