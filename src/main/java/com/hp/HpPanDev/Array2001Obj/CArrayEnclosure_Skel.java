/*
 * Server-side dispatcher for remote calls on a CArrayEnclosure. It takes an incoming call,
 * identified either by an operation index or by a per-method hash, and runs one of twenty-six
 * getter-style methods on the enclosure object. The static operations table fixes the index of
 * each method. dispatch uses that same order when it maps hashes to indexes and when it picks a
 * switch case. Every case follows the same sequence: read any int arguments, release the input
 * stream, call the enclosure, then open a success result stream and write the single return value.
 * getOperations hands out a copy of the shared table.
 */
package com.hp.HpPanDev.Array2001Obj;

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

public final class CArrayEnclosure_Skel
  implements Skeleton
{
  /**
   * Method signatures in call-index order: entry n describes the method that case n of dispatch
   * invokes, and the hash chain in dispatch resolves to these same indexes. Inserting or
   * reordering an entry without changing both the chain and the switch would route calls to the
   * wrong method.
   */
  private static final Operation[] operations;
  /**
   * Same value as the literal dispatch compares against when opnum is non-negative; the two must
   * stay identical.
   */
  private static final long interfaceHash = 1945763258401702244L;

  static
  {
    // Built once when the class loads; dispatch never reads it, only getOperations does.
    operations = new Operation[] {
      new Operation("boolean getBatteryProblem()"),
      new Operation("long getConfigurationCode()"),
      new Operation("com.hp.HpPanDev.Array2001Obj.ArrayController getController(int)"),
      new Operation("int getControllerCount()"),
      new Operation("boolean getControllerProblem()"),
      new Operation("com.hp.HpPanDev.Array2001Obj.ArrayDiskMech getDiskMech(int)"),
      new Operation("int getDiskMechCount()"),
      new Operation("int getEnclosureID()"),
      new Operation("int getEnclosureType()"),
      new Operation("int getEnclosureVersion()"),
      new Operation("boolean getFanProblem()"),
      new Operation("java.lang.String getIdentification()"),
      new Operation("boolean getIsPresent(int, int)"),
      new Operation("boolean getMapDiskProblem()"),
      new Operation("com.hp.HpPanDev.Array2001Obj.ArrayComponent getOtherComponent(int)"),
      new Operation("int getOtherComponentCount()"),
      new Operation("boolean getOvertemperature()"),
      new Operation("boolean getPortProblem()"),
      new Operation("boolean getPowerSupplyProblem()"),
      new Operation("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation getSlot()"),
      new Operation("int getStatus()"),
      new Operation("int getType()"),
      new Operation("boolean getVoltageProblem()"),
      new Operation("java.lang.String getWWN()"),
      new Operation("boolean isIdentifyActive()"),
      new Operation("boolean isIdentifySupported()") };
  }

  /**
   * Two calling conventions arrive here. A negative opnum means the caller identified the method
   * by its own hash. A non-negative opnum is an index into the operations table, and hash must
   * then be the interface hash. Exceptions thrown by the enclosure methods are not caught and
   * leave dispatch as they are; only stream failures are wrapped, as UnmarshalException for
   * arguments and MarshalException for the return value.
   */
  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    // Hash path: each known method hash is translated to the index of its operations entry, so the
    // single switch below serves both conventions. For example, a call for getBatteryProblem
    // arrives with a negative opnum and the first hash in the chain, and continues as opnum 0.
    if (opnum < 0)
    {
      // Map the method hash to the operation index.
      if (hash == -2622665785434187731L) {
        opnum = 0;
      } else if (hash == -3583987248073134112L) {
        opnum = 1;
      } else if (hash == -5002501044846138287L) {
        opnum = 2;
      } else if (hash == 3552651042130480596L) {
        opnum = 3;
      } else if (hash == -1938740306522324139L) {
        opnum = 4;
      } else if (hash == -7920024333615150955L) {
        opnum = 5;
      } else if (hash == 5085284732348848306L) {
        opnum = 6;
      } else if (hash == -995243551865317158L) {
        opnum = 7;
      } else if (hash == -2499759094137881466L) {
        opnum = 8;
      } else if (hash == 5277738036322938843L) {
        opnum = 9;
      } else if (hash == -1962261410188586496L) {
        opnum = 10;
      } else if (hash == -6805231282359683878L) {
        opnum = 11;
      } else if (hash == -6559523329769743059L) {
        opnum = 12;
      } else if (hash == 1770042519751218824L) {
        opnum = 13;
      } else if (hash == -2308076183393893960L) {
        opnum = 14;
      } else if (hash == 4689400794148294422L) {
        opnum = 15;
      } else if (hash == -5860038900644869041L) {
        opnum = 16;
      } else if (hash == -6815903016854015070L) {
        opnum = 17;
      } else if (hash == -7752890899053106319L) {
        opnum = 18;
      } else if (hash == -2687328844791885885L) {
        opnum = 19;
      } else if (hash == 5311013277333051704L) {
        opnum = 20;
      } else if (hash == -7030183335631564859L) {
        opnum = 21;
      } else if (hash == 740428922709236000L) {
        opnum = 22;
      } else if (hash == 874604163937031608L) {
        opnum = 23;
      } else if (hash == 5324345986117466519L) {
        opnum = 24;
      } else if (hash == 8648393238560544898L) {
        opnum = 25;
      } else {
        // A hash matching none of the twenty-six entries is rejected before any argument is read
        // or the enclosure is touched.
        throw new UnmarshalException("invalid method hash");
      }
    }
    else
    {
      // Index path: the index is honored only when the caller sends the same interface hash;
      // otherwise caller and skeleton disagree about the table and the call fails here.
      if (hash != 1945763258401702244L) {
        throw new SkeletonMismatchException("interface hash mismatch");
      }
    }

    // The cast fails with ClassCastException for any other Remote implementation, before any
    // argument stream is read.
    CArrayEnclosure enclosure = (CArrayEnclosure)remote;
    switch (opnum)
    {
    case 0:
      // No-argument methods release the input stream before running the query; in every case the
      // input is released before the result stream is requested.
      call.releaseInputStream();
      boolean batteryProblem = enclosure.getBatteryProblem();
      try {
        // Passing true asks for a stream that marks a normal return. It is requested only after
        // the enclosure call has returned, so an exception from the enclosure never leaves a
        // partly written success reply.
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(batteryProblem);
      } catch (IOException e) {
        // Only failures while writing the reply are wrapped here; the getter's own exceptions are
        // raised above, outside this try.
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 1:
      call.releaseInputStream();
      long configurationCode = enclosure.getConfigurationCode();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeLong(configurationCode);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 2:
      // Methods with an int parameter read it first. The finally releases the input stream whether
      // or not the read succeeded, so a truncated argument still frees the stream before
      // UnmarshalException is thrown.
      int controllerIndex;
      try
      {
        ObjectInput in = call.getInputStream();
        controllerIndex = in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        call.releaseInputStream();
      }
      // The index read from the stream goes to getController as is; this skeleton applies no range
      // check, so out-of-range handling is left to the enclosure.
      ArrayController controller = enclosure.getController(controllerIndex);
      try {
        ObjectOutput out = call.getResultStream(true);
        // Object results go through writeObject, so a null result is sent as a null reference
        // rather than failing here.
        out.writeObject(controller);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 3:
      call.releaseInputStream();
      int controllerCount = enclosure.getControllerCount();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeInt(controllerCount);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 4:
      call.releaseInputStream();
      boolean controllerProblem = enclosure.getControllerProblem();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(controllerProblem);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 5:
      int diskMechIndex;
      try
      {
        ObjectInput in = call.getInputStream();
        diskMechIndex = in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        call.releaseInputStream();
      }
      ArrayDiskMech diskMech = enclosure.getDiskMech(diskMechIndex);
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject(diskMech);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 6:
      call.releaseInputStream();
      int diskMechCount = enclosure.getDiskMechCount();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeInt(diskMechCount);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 7:
      call.releaseInputStream();
      int enclosureID = enclosure.getEnclosureID();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeInt(enclosureID);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 8:
      call.releaseInputStream();
      int enclosureType = enclosure.getEnclosureType();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeInt(enclosureType);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 9:
      call.releaseInputStream();
      int enclosureVersion = enclosure.getEnclosureVersion();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeInt(enclosureVersion);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 10:
      call.releaseInputStream();
      boolean fanProblem = enclosure.getFanProblem();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(fanProblem);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 11:
      call.releaseInputStream();
      String identification = enclosure.getIdentification();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject(identification);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 12:
      // The two ints are read in parameter order, first then second, and the caller must have
      // written them in that same order. Swapping the reads would silently swap the arguments
      // passed to getIsPresent.
      int first;

      int second;

      try
      {
        ObjectInput in = call.getInputStream();
        first = in.readInt();
        second = in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        call.releaseInputStream();
      }
      boolean isPresent = enclosure.getIsPresent(first, second);
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(isPresent);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 13:
      call.releaseInputStream();
      boolean mapDiskProblem = enclosure.getMapDiskProblem();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(mapDiskProblem);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 14:
      int componentIndex;
      try
      {
        ObjectInput in = call.getInputStream();
        componentIndex = in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        call.releaseInputStream();
      }
      ArrayComponent otherComponent = enclosure.getOtherComponent(componentIndex);
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject(otherComponent);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 15:
      call.releaseInputStream();
      int otherComponentCount = enclosure.getOtherComponentCount();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeInt(otherComponentCount);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 16:
      call.releaseInputStream();
      boolean overtemperature = enclosure.getOvertemperature();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(overtemperature);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 17:
      call.releaseInputStream();
      boolean portProblem = enclosure.getPortProblem();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(portProblem);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 18:
      call.releaseInputStream();
      boolean powerSupplyProblem = enclosure.getPowerSupplyProblem();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(powerSupplyProblem);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 19:
      call.releaseInputStream();
      ArrayFruLocation slot = enclosure.getSlot();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject(slot);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 20:
      call.releaseInputStream();
      int status = enclosure.getStatus();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeInt(status);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 21:
      call.releaseInputStream();
      int type = enclosure.getType();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeInt(type);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 22:
      call.releaseInputStream();
      boolean voltageProblem = enclosure.getVoltageProblem();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(voltageProblem);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 23:
      call.releaseInputStream();
      String wwn = enclosure.getWWN();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject(wwn);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 24:
      call.releaseInputStream();
      boolean identifyActive = enclosure.isIdentifyActive();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(identifyActive);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 25:
      call.releaseInputStream();
      boolean identifySupported = enclosure.isIdentifySupported();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(identifySupported);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    default:
      // Reached only for an index of 26 or more from the index path, since the hash path yields 0
      // to 25 or throws.
      throw new UnmarshalException("invalid method number");
    }
  }

  /**
   * Returns a copy of the table, so a caller replacing array slots cannot change what other
   * callers see; the Operation objects themselves are shared.
   */
  public Operation[] getOperations()
  {
    try {
      return (Operation[])operations.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Rethrows any Throwable, checked or not, without wrapping or declaring it. The cast to the type
   * variable is erased, so nothing is checked at run time and the original object propagates. It
   * never returns normally; the RuntimeException return type only lets callers write throw
   * rethrow(t) so the compiler sees the branch end.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
