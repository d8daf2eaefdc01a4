/*
 * Dispatches incoming remote calls to a CArrayDownloadableFru server object. dispatch first turns
 * the call into an index into the operations table, using either a per-method hash or an operation
 * number checked against the interface hash. It then reads any arguments from the call's input
 * stream and releases that stream before invoking the matching server method. Finally it opens the
 * result stream and writes any return value to it. Any read failure becomes an UnmarshalException,
 * and any write failure becomes a MarshalException.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.FruIdentifier;
import com.hp.HpPanDev.SanDevice.FruLocation;

import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

// RMI skeleton for CArrayDownloadableFru.
public final class CArrayDownloadableFru_Skel implements Skeleton {
    /**
     * Checked only when the caller sends a non-negative operation number; a mismatch means the
     * caller's list of operations may not line up with this table, so the call is refused.
     */
    private static final long interfaceHash = -2414033160819680317L;

    /**
     * The position in this array is the operation number: 0 is addDownloadMessageListener and 16
     * is transferBuffer. The hash chain and the switch cases in dispatch use the same numbering,
     * so inserting or reordering entries would send calls to the wrong method. The two setCopyFw
     * overloads sit at 11 and 12 and are told apart only by their position.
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
	new Operation("void transferBuffer(int, boolean, byte[])")
    };

    /**
     * Returns a clone of the array, so a caller cannot replace entries in the shared static table.
     */
    public Operation[] getOperations() {
	return (Operation[]) operations.clone();
    }

    /**
     * Resolves the method index, casts obj to the server type, then unmarshals arguments, invokes
     * the method and marshals the result. Exceptions thrown by the server method itself are not
     * caught here and propagate out of dispatch.
     */
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception {
	int methodIndex;
	// A negative opnum means the caller names the method by its hash, and each constant maps to
	// one table index. For example, -8720848261489236134 selects index 1, doDownload. An unknown
	// hash fails before the server object is touched.
	if (opnum < 0) {
	    if (hash == -1767743172955718942L) {
		methodIndex = 0;
	    } else if (hash == -8720848261489236134L) {
		methodIndex = 1;
	    } else if (hash == 1313202088115177829L) {
		methodIndex = 2;
	    } else if (hash == -4983294390137767066L) {
		methodIndex = 3;
	    } else if (hash == 9163101191880629228L) {
		methodIndex = 4;
	    } else if (hash == 4870012555484374309L) {
		methodIndex = 5;
	    } else if (hash == -6717194124225467395L) {
		methodIndex = 6;
	    } else if (hash == 8660786568548001751L) {
		methodIndex = 7;
	    } else if (hash == -8078474720825116691L) {
		methodIndex = 8;
	    } else if (hash == -7748896110457881017L) {
		methodIndex = 9;
	    } else if (hash == -1812493127354544841L) {
		methodIndex = 10;
	    } else if (hash == -827157813437312740L) {
		methodIndex = 11;
	    } else if (hash == -7520535621971856365L) {
		methodIndex = 12;
	    } else if (hash == 3213660163454600811L) {
		methodIndex = 13;
	    } else if (hash == 7474800296770276855L) {
		methodIndex = 14;
	    } else if (hash == -2856118408655404442L) {
		methodIndex = 15;
	    } else if (hash == 727434187638258116L) {
		methodIndex = 16;
	    } else {
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    // With a non-negative opnum, the number is used directly as the index, but only after the
	    // interface hash matches.
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");

	    methodIndex = opnum;
	}

	// Throws ClassCastException if obj does not implement the server type.
	CArrayDownloadableFru server = (CArrayDownloadableFru) obj;
	switch (methodIndex) {
	case 0:
	    {
		ArrayDownloadMessageListener $param_ArrayDownloadMessageListener_1;
		// Arguments are read inside try and the stream is released in finally, so release happens
		// even when reading fails. The server method runs only after the release.
		try {
		    ObjectInput in = call.getInputStream();
		    $param_ArrayDownloadMessageListener_1 = (ArrayDownloadMessageListener) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}

		// A void result still needs getResultStream(true) to report a normal return to the caller,
		// even though nothing else is written.
		server.addDownloadMessageListener($param_ArrayDownloadMessageListener_1);
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 1:
	    {
		// Operations without arguments release the input stream immediately, before invoking the
		// server.
		call.releaseInputStream();
		server.doDownload();
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 2:
	    {
		call.releaseInputStream();
		int $result = server.getDownloadStatus();

		try {
		    java.io.ObjectOutput out =
			call.getResultStream(true);
		    // An int result is written as a primitive with writeInt, while object results below
		    // use writeObject.
		    out.writeInt($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 3:
	    {
		call.releaseInputStream();
		FruIdentifier $result = server.getFruIdentifier();

		try {
		    java.io.ObjectOutput out =
			call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 4:
	    {
		call.releaseInputStream();
		FruLocation $result = server.getFruLocation();

		try {
		    java.io.ObjectOutput out =
			call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 5:
	    {
		call.releaseInputStream();
		byte[] $result = server.getFwBuffer();

		try {
		    java.io.ObjectOutput out =
			call.getResultStream(true);
		    // The byte array goes out as one serialized object, so a null or empty buffer is
		    // passed through unchanged.
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 6:
	    {
		call.releaseInputStream();
		int $result = server.getFwBufferIndex();

		try {
		    java.io.ObjectOutput out =
			call.getResultStream(true);
		    out.writeInt($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 7:
	    {
		int $param_int_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The index argument is read as a raw int and handed to the server without any range
		    // check here.
		    $param_int_1 = in.readInt();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}

		String $result = server.getListenerMessage($param_int_1);
		try {
		    java.io.ObjectOutput out =
			call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 8:
	    {
		call.releaseInputStream();
		int $result = server.getListenerMessageCount();

		try {
		    java.io.ObjectOutput out =
			call.getResultStream(true);
		    out.writeInt($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 9:
	    {
		int $param_int_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_int_1 = in.readInt();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}

		String $result = server.getProgress($param_int_1);
		try {
		    java.io.ObjectOutput out =
			call.getResultStream(true);
		    out.writeObject($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 10:
	    {
		call.releaseInputStream();
		int $result = server.getProgressCount();

		try {
		    java.io.ObjectOutput out =
			call.getResultStream(true);
		    out.writeInt($result);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 11:
	    {
		// Despite the int in their names, both values are single bytes read with readByte, taken
		// in parameter order: the first byte becomes the first argument of setCopyFw(byte, byte).
		byte $param_int_1;
		byte $param_int_2;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_int_1 = in.readByte();
		    $param_int_2 = in.readByte();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}

		server.setCopyFw($param_int_1, $param_int_2);
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 12:
	    {
		// This boolean overload is index 12. It is distinct from index 11 only by table position
		// and hash, not by anything in the argument stream.
		boolean $param_boolean_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_boolean_1 = in.readBoolean();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}

		server.setCopyFw($param_boolean_1);
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 13:
	    {
		boolean $param_boolean_1;
		byte $param_int_2;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The read order must match the order the caller wrote the values: boolean first, then
		    // byte. Swapping them would misread both values.
		    $param_boolean_1 = in.readBoolean();
		    $param_int_2 = in.readByte();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}

		server.setDownloadMode($param_boolean_1, $param_int_2);
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 14:
	    {
		String $param_String_1;
		try {
		    ObjectInput in = call.getInputStream();
		    // Only IOException and ClassNotFoundException are wrapped. If the object read is not a
		    // String, the cast throws ClassCastException directly.
		    $param_String_1 = (String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}

		server.setNewFwRev($param_String_1);
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 15:
	    {
		call.releaseInputStream();
		// stop is invoked after the input stream is released, just like the other operations
		// without arguments.
		server.stop();
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	case 16:
	    {
		int $param_int_1;
		boolean $param_boolean_2;
		byte[] $param_arrayOf_byte_3;
		try {
		    ObjectInput in = call.getInputStream();
		    // The three arguments are read in declared order: an int, a boolean, then the byte
		    // array as one serialized object.
		    $param_int_1 = in.readInt();
		    $param_boolean_2 = in.readBoolean();
		    $param_arrayOf_byte_3 = (byte[]) in.readObject();
		} catch (java.io.IOException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new UnmarshalException("error unmarshalling arguments", e);
		} finally {
		    call.releaseInputStream();
		}

		server.transferBuffer($param_int_1, $param_boolean_2, $param_arrayOf_byte_3);
		try {
		    call.getResultStream(true);
		} catch (java.io.IOException e) {
		    throw new MarshalException("error marshalling return", e);
		}
		break;
	    }

	default:
	    // Reachable only through the operation-number path, because the hash chain always assigns
	    // an index from 0 to 16 or throws.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
