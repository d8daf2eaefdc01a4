/*
 * Server-side dispatcher for the three ArrayFeature getters. It resolves the requested method from
 * a per-method hash, or from an index checked against the interface hash, then calls the
 * CArrayFeature and writes the single result to a success result stream. The index order of the
 * operations table is shared with the feature stub, which sends 0, 1 or 2 on its stream-based
 * path.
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

public final class CArrayFeature_Skel
  implements Skeleton
{
  private static final Operation[] operations;
  private static final long interfaceHash = 1339641054469017627L;

  static
  {
    operations = new Operation[] {
      new Operation("java.lang.String getFeatureString()"),
      new Operation("java.lang.String getKey()"),
      new Operation("boolean getState()") };
  }

  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    // A negative opnum means the caller sent a method hash. These three hashes are the same
    // literals the stub passes to its reflective invoke, so changing one side alone makes every
    // call fail with "invalid method hash".
    if (opnum < 0)
    {
      // Map the method hash to the operation index.
      if (hash == 7418214811676913544L) {
        opnum = 0;
      } else if (hash == -2120189679580693355L) {
        opnum = 1;
      } else if (hash == -450388641460693725L) {
        opnum = 2;
      } else {
        throw new UnmarshalException("invalid method hash");
      }
    }
    else
    {
      // Must equal the interface hash the stub sends with newCall; the stub uses this same
      // literal.
      if (hash != 1339641054469017627L) {
        throw new SkeletonMismatchException("interface hash mismatch");
      }
    }

    CArrayFeature feature = (CArrayFeature)remote;
    switch (opnum)
    {
    case 0:
      // None of these methods takes arguments, so the input stream is released before the getter
      // runs and before the result stream is opened.
      call.releaseInputStream();
      String featureString = feature.getFeatureString();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject(featureString);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 1:
      call.releaseInputStream();
      String key = feature.getKey();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject(key);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 2:
      call.releaseInputStream();
      boolean state = feature.getState();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeBoolean(state);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    default:
      throw new UnmarshalException("invalid method number");
    }
  }

  public Operation[] getOperations()
  {
    try {
      return (Operation[])operations.clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
