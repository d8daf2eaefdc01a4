/*
 * Server-side RMI dispatcher for CArrayHostPortBehavior that maps an incoming call to one of two
 * getters. dispatch resolves the operation either from a method hash or, for numbered calls, after
 * checking the interface hash. It then calls the getter and writes the value to the call's result
 * stream.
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

public final class CArrayHostPortBehavior_Skel implements Skeleton {

	// fields

	private static final Operation[] operations = {
			new Operation("int getBehaviorCode()"),
			new Operation("java.lang.String getHostId()") };

	private static final long interfaceHash = 729390441649386094L;

	// methods

	@Override
	public Operation[] getOperations() {
		return ((Operation[]) operations.clone());
	}

	@Override
	public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash)
			throws Exception {
		// A negative opnum means the caller sent a per-method hash, so the hash alone chooses the
		// operation; these hashes match the constants in the client stub.
		if (opnum < 0) {
			if (hash == -9160283627848514444L) {
				opnum = 0;
			} else if (hash == 7313974052065534708L) {
				opnum = 1;
			} else {
				throw new UnmarshalException("invalid method hash");
			}
		} else {
			// A non-negative opnum is only trusted if the interface hash matches, which catches a
			// client built against a different operation table.
			if (hash != interfaceHash)
				throw new SkeletonMismatchException("interface hash mismatch");
		}

		CArrayHostPortBehavior server = (CArrayHostPortBehavior) obj;
		switch (opnum) {
		case 0: // getBehaviorCode()I
		{
			// Neither getter takes arguments, so the input stream is released before the server
			// method runs.
			theCall.releaseInputStream();
			int $result = server.getBehaviorCode();
			try {
				// Passing true marks the result as a normal return rather than an exception.
				ObjectOutput out = theCall.getResultStream(true);
				out.writeInt($result);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		case 1: // getHostId()Ljava.lang.String;
		{
			theCall.releaseInputStream();
			String $result = server.getHostId();
			try {
				ObjectOutput out = theCall.getResultStream(true);
				// The host id is sent as an object, so a null id from the no-argument constructor
				// is written as null.
				out.writeObject($result);
			} catch (IOException e) {
				throw new MarshalException("error marshalling return", e);
			}
			break;
		}

		default:
			throw new UnmarshalException("invalid method number");

		}
	}

}
