/*
 * Receives remote calls for CArrayRemainingCapacity on the server side. It maps a method hash or a
 * checked index to one of three getters and writes the result as a primitive long or int. The case
 * numbers 0, 1 and 2 match the order of the static operations table and the indices the matching
 * stub passes when it falls back to index calls.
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

public final class CArrayRemainingCapacity_Skel implements Skeleton {
    private static final Operation[] operations;
    private static final long interfaceHash = 3479678580533939000L;

    /**
     * A negative opnum selects the method by hash; otherwise the index is used once the hash
     * matches the interface hash. For example, a call with opnum -1 and hash 6125636379408258107L
     * becomes 2, runs getRemainingCapacity and writes its long.
     */
    public void dispatch(final Remote remote, final RemoteCall remoteCall, int opnum, final long hash) throws Exception {
        if (opnum < 0) {
            if (hash == -8269862017483048164L) {
                opnum = 0;
            }
            else if (hash == -7073409937261283394L) {
                opnum = 1;
            }
            else {
                // This is the last known hash; anything not matched above throws
                // UnmarshalException before the target is cast or called.
                if (hash != 6125636379408258107L) {
                    throw new UnmarshalException("invalid method hash");
                }
                opnum = 2;
            }
        }
        else {
            // An index is trusted only alongside the interface hash. A different hash would make
            // the index point into an unknown method table.
            if (hash != 3479678580533939000L) {
                throw new SkeletonMismatchException("interface hash mismatch");
            }
        }
        // An exported object of another class fails here with ClassCastException. Exceptions
        // thrown by the getters propagate out of dispatch unchanged.
        final com.hp.HpPanDev.Array2001Obj.CArrayRemainingCapacity arrayRemainingCapacity = (com.hp.HpPanDev.Array2001Obj.CArrayRemainingCapacity)remote;
        switch (opnum) {
            // This catches a non-negative index above 2 that arrived with a valid interface hash.
            default: {
                throw new UnmarshalException("invalid method number");
            }
            // All three getters take no arguments, so each case releases the input stream before
            // doing any work.
            case 0: {
                remoteCall.releaseInputStream();
                final long hotSpareCapacity = arrayRemainingCapacity.getHotSpareCapacity();
                try {
                    // writeLong matches the readLong the stub uses for this value in its index
                    // path; getRedundancyGroupID uses writeInt/readInt instead.
                    remoteCall.getResultStream(true).writeLong(hotSpareCapacity);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 1: {
                remoteCall.releaseInputStream();
                final int redundancyGroupID = arrayRemainingCapacity.getRedundancyGroupID();
                try {
                    remoteCall.getResultStream(true).writeInt(redundancyGroupID);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 2: {
                remoteCall.releaseInputStream();
                final long remainingCapacity = arrayRemainingCapacity.getRemainingCapacity();
                try {
                    remoteCall.getResultStream(true).writeLong(remainingCapacity);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
        }
    }
    
    /**
     * Hands out a copy so that replacing entries cannot alter the shared table that fixes the
     * index-to-method mapping.
     */
    public Operation[] getOperations() {
        try {
            return (Operation[])CArrayRemainingCapacity_Skel.operations.clone();
        }
        catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }
    
    /**
     * The unchecked cast rethrows any Throwable unchanged without a checked-exception declaration;
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T)t;
    }
    
    static {
        // This order must match the switch cases in dispatch and the operation indices used by the
        // stub.
        operations = new Operation[] { new Operation("long getHotSpareCapacity()"), new Operation("int getRedundancyGroupID()"), new Operation("long getRemainingCapacity()") };
    }
}
