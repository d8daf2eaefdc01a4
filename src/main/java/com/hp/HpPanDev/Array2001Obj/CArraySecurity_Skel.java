/*
 * Receives remote calls for a CArraySecurity object and runs them on it. dispatch first settles
 * which of the nine operations is meant, either from a per-method hash (opnum negative) or from an
 * operation index that is accepted only with the right interface hash. It then reads the arguments
 * and releases the input stream, calls the server method, and opens the result stream to write any
 * return value. The operation order, index numbers and hash constants here must agree with
 * CArraySecurity_Stub, since the stub picks the same numbers when it sends a call.
 */
package com.hp.HpPanDev.Array2001Obj;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class CArraySecurity_Skel implements Skeleton {

	/**
	 * Position in this array is the operation number used by the switch in dispatch and by the
	 * stub's newCall; reordering entries would send calls to the wrong method.
	 */
	private static final Operation[] operations = new Operation[] {
		new Operation("void clrRight(int)"),
		new Operation("int getLunID()"),
		new Operation("java.lang.String getNodeWWN()"),
		new Operation("int getPrincipalType()"),
		new Operation("boolean getRight(int)"),
		new Operation("void setLunID(int)"),
		new Operation("void setNodeWWN(java.lang.String)"),
		new Operation("void setPrincipalType(int)"),
		new Operation("void setRight(int)")
	};
	
	/**
	 * Must equal the stub's interfaceHash; index-style calls that carry any other value are
	 * refused with SkeletonMismatchException.
	 */
	private static final long interfaceHash = -2030265546453239382L;

	// Methods
	public void dispatch(Remote obj, RemoteCall call, int opnum, long hash) throws Exception
	{
		// A negative opnum means the caller named the method by its own hash rather than by index;
		// each constant below must equal the one the stub passes to ref.invoke for that method,
		// e.g. the clrRight hash becomes opnum 0.
		if (opnum < 0) {
			if (hash == 8927953387124418917L)
				opnum = 0;
			else if (hash == 7829194293907690549L)
				opnum = 1;
			else if (hash == -7510986496052497548L)
				opnum = 2;
			else if (hash == -1459584998519384536L)
				opnum = 3;
			else if (hash == 2699249503204911653L)
				opnum = 4;
			else if (hash == -1506267245605318684L)
				opnum = 5;
			else if (hash == 2489804977170779902L)
				opnum = 6;
			else if (hash == -3394695055819245284L)
				opnum = 7;
			else if (hash == 6970341285961189728L)
				opnum = 8;
			else
				throw new UnmarshalException("invalid method hash");
		} else {
			// An index from the caller is trusted only after the whole-interface hash has matched.
			if (hash != interfaceHash)
				throw new SkeletonMismatchException("interface hash mismatch");
		}
		
		// Throws ClassCastException if the object handed in is not a CArraySecurity.
		CArraySecurity server = (CArraySecurity) obj;
		switch (opnum) {
			case 0: { // void clrRight(int)
				int $param_int_1;  // value
				try {
					// Arguments are read in full before the server method runs; the finally
					// releases the input stream even when reading fails.
					java.io.ObjectInput in = call.getInputStream();
					$param_int_1 = in.readInt();
				}	catch (IOException e) {
						throw new UnmarshalException("error unmarshalling arguments", e);
				}	finally {
					call.releaseInputStream();
				}
				// An exception from the server method leaves dispatch before any result stream is
				// opened.
				server.clrRight($param_int_1);
				try {
					// Opening the result stream with true marks a normal return; void operations
					// write nothing after it.
					call.getResultStream(true);  // return void
				}	catch (IOException e) {
						throw new MarshalException("error marshalling return", e);
				}
				break;
			}
			case 1: { // int getLunID()
				// No arguments are expected, but the input stream is still released before the
				// server is called.
				call.releaseInputStream();
				int $result = server.getLunID();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeInt($result);  // return int value
				}	catch (IOException e) {
						throw new MarshalException("error marshalling return", e);
				}
				break;
			}
			case 2: { // java.lang.String getNodeWWN()
				call.releaseInputStream();
				String $result = server.getNodeWWN();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					// writeObject also carries a null result.
					out.writeObject($result);  // return java.lang.String value
				}	catch (IOException e) {
						throw new MarshalException("error marshalling return", e);
				}
				break;
			}
			case 3: { // int getPrincipalType()
				call.releaseInputStream();
				int $result = server.getPrincipalType();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeInt($result);  // return int value
				}	catch (IOException e) {
						throw new MarshalException("error marshalling return", e);
				}
				break;
			}
			case 4: { // boolean getRight(int)
				int $param_int_1;  // value
				try {
					java.io.ObjectInput in = call.getInputStream();
					$param_int_1 = in.readInt();
				}
				catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				finally {
					call.releaseInputStream();
				}
				boolean $result = server.getRight($param_int_1);
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeBoolean($result);  // boolean value
				}	catch (IOException e) {
						throw new MarshalException("error marshalling return", e);
				}
				break;		
			}
			case 5: { // void setLunID(int)
				int $param_int_1;  // value
				try {
					java.io.ObjectInput in = call.getInputStream();
					$param_int_1 = in.readInt();
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.setLunID($param_int_1);
				try {
					call.getResultStream(true);
				} catch (IOException e) {
					throw new MarshalException("error marshalling return", e);
				}
				break;
			}
			case 6: { // void setNodeWWN(java.lang.String)
				String $param_String_1;  // nodename
				try {
					java.io.ObjectInput in = call.getInputStream();
					// A sent object that is not a String fails the cast with ClassCastException;
					// ClassNotFoundException is wrapped the same way as an IOException.
					$param_String_1 = (String)in.readObject();
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} catch (ClassNotFoundException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.setNodeWWN($param_String_1);
				try {
					call.getResultStream(true);
				} catch (IOException e) {
					throw new MarshalException("error marshalling return", e);
				}
				break;
			}
			case 7: { // void setPrincipalType(int)
				int $param_int_1;  // value
				try {
					java.io.ObjectInput in = call.getInputStream();
					$param_int_1 = in.readInt();
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.setPrincipalType($param_int_1);
				try {
					call.getResultStream(true);
				} catch (IOException e) {
					throw new MarshalException("error marshalling return", e);
				}
				break;
			}
			case 8: { // void setRight(int)
				int $param_int_1;  // value
				try {
					java.io.ObjectInput in = call.getInputStream();
					$param_int_1 = in.readInt();
				} catch (IOException e) {
					throw new UnmarshalException("error unmarshalling arguments", e);
				} finally {
					call.releaseInputStream();
				}
				server.setRight($param_int_1);
				try {
					call.getResultStream(true);
				} catch (IOException e) {
					throw new MarshalException("error marshalling return", e);
				}
				break;
			}
			default:
				// Reached when an index passed the interface hash check but lies outside 0 to 8.
				throw new UnmarshalException("invalid method number");
		}
	}
	
	public Operation[] getOperations()
	{
		// A fresh array keeps callers from replacing slots of the shared static table; the
		// Operation objects inside are shared.
		return (Operation[]) operations.clone();
	}
}
