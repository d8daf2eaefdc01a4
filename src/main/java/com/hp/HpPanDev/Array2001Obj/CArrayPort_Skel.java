/*
 * Receives remote calls aimed at a CArrayPort and runs them on the server side. dispatch works out
 * an operation number, either from a per-method hash or from an index checked against the
 * interface hash. It then calls the matching getter on the target and writes the value to the
 * call's result stream. The static operations table lists the 21 signatures in the same order as
 * the switch cases, so table entry n and case n must name the same method. The class keeps no
 * instance state; the only shared data is the static table set up during class initialization.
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

public final class CArrayPort_Skel implements Skeleton {
    private static final Operation[] operations;
    private static final long interfaceHash = -2811104893725913850L;

    /**
     * A negative opnum means the caller named the method by its hash, and the if/else chain turns
     * that hash into an index. A non-negative opnum is used as the index itself, but only when
     * hash equals the interface hash. For example, opnum -1 with hash 5324345986117466519L becomes
     * 19, which calls isIdentifyActive and writes a boolean. Exceptions thrown by the CArrayPort
     * method leave dispatch unchanged; only stream failures are wrapped.
     */
    public void dispatch(final Remote remote, final RemoteCall remoteCall, int opnum, final long hash) throws Exception {
        if (opnum < 0) {
            if (hash == -5785633263800481193L) {
                opnum = 0;
            }
            else if (hash == -5212490565306180936L) {
                opnum = 1;
            }
            else if (hash == -1855369244428560908L) {
                opnum = 2;
            }
            else if (hash == -3532956390005272926L) {
                opnum = 3;
            }
            else if (hash == -2911130832188740135L) {
                opnum = 4;
            }
            else if (hash == 6874287624535832729L) {
                opnum = 5;
            }
            else if (hash == 2053331763237116081L) {
                opnum = 6;
            }
            else if (hash == -6805231282359683878L) {
                opnum = 7;
            }
            else if (hash == -2010726588216045487L) {
                opnum = 8;
            }
            else if (hash == -7510986496052497548L) {
                opnum = 9;
            }
            else if (hash == -528241379524763609L) {
                opnum = 10;
            }
            else if (hash == -1768278977815932466L) {
                opnum = 11;
            }
            else if (hash == 8844302288920663960L) {
                opnum = 12;
            }
            else if (hash == 1606253855523240083L) {
                opnum = 13;
            }
            else if (hash == 6491485120208829008L) {
                opnum = 14;
            }
            else if (hash == -2687328844791885885L) {
                opnum = 15;
            }
            else if (hash == 5311013277333051704L) {
                opnum = 16;
            }
            else if (hash == 4079813029427820464L) {
                opnum = 17;
            }
            else if (hash == -7030183335631564859L) {
                opnum = 18;
            }
            else if (hash == 5324345986117466519L) {
                opnum = 19;
            }
            else {
                // This is the last hash the chain knows. Any hash that none of the earlier
                // branches matched and that differs from this one is rejected here, before the
                // target object is touched.
                if (hash != 8648393238560544898L) {
                    throw new UnmarshalException("invalid method hash");
                }
                opnum = 20;
            }
        }
        else {
            // In index mode the hash must be the interface hash. If it differs, the index may
            // refer to a different method table, so the call is refused instead of running
            // whatever method sits at that position.
            if (hash != -2811104893725913850L) {
                throw new SkeletonMismatchException("interface hash mismatch");
            }
        }
        // The cast runs after the hash checks, so a bad hash fails with an RMI exception first. An
        // exported object that is not a CArrayPort fails here with ClassCastException.
        final com.hp.HpPanDev.Array2001Obj.CArrayPort arrayPort = (com.hp.HpPanDev.Array2001Obj.CArrayPort)remote;
        switch (opnum) {
            // This is reached when a valid interface hash comes with an index outside 0..20, for
            // example 21, because the hash check does not bound the index.
            default: {
                throw new UnmarshalException("invalid method number");
            }
            case 0: {
                // Case 0 is the only operation with an argument. It reads one int, and the finally
                // block releases the input stream even when the read fails, which is then reported
                // as UnmarshalException.
                int int1;
                try {
                    int1 = remoteCall.getInputStream().readInt();
                }
                catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                finally {
                    remoteCall.releaseInputStream();
                }
                // The target runs only after the argument stream is released. The returned
                // ArrayComponent goes through writeObject, so a null is sent as null, and an
                // object that cannot be serialized makes the IOException become a
                // MarshalException.
                final ArrayComponent accessableComponent = arrayPort.getAccessableComponent(int1);
                try {
                    remoteCall.getResultStream(true).writeObject(accessableComponent);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 1: {
                // Cases 1 through 20 all take no arguments and follow this pattern. They release
                // the input stream at once, call one getter, and write its value with writeInt,
                // writeBoolean or writeObject to match the getter's return type.
                remoteCall.releaseInputStream();
                final int accessableComponentCount = arrayPort.getAccessableComponentCount();
                try {
                    // getResultStream(true) marks the reply as a normal return rather than an
                    // exception. A failure while writing becomes MarshalException after the getter
                    // has already run.
                    remoteCall.getResultStream(true).writeInt(accessableComponentCount);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 2: {
                remoteCall.releaseInputStream();
                final int address = arrayPort.getAddress();
                try {
                    remoteCall.getResultStream(true).writeInt(address);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 3: {
                remoteCall.releaseInputStream();
                final int dataSpeed = arrayPort.getDataSpeed();
                try {
                    remoteCall.getResultStream(true).writeInt(dataSpeed);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 4: {
                remoteCall.releaseInputStream();
                final int deviceRevision = arrayPort.getDeviceRevision();
                try {
                    remoteCall.getResultStream(true).writeInt(deviceRevision);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 5: {
                remoteCall.releaseInputStream();
                final int frameStatusRegister = arrayPort.getFrameStatusRegister();
                try {
                    remoteCall.getResultStream(true).writeInt(frameStatusRegister);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 6: {
                remoteCall.releaseInputStream();
                final int hardAddress = arrayPort.getHardAddress();
                try {
                    remoteCall.getResultStream(true).writeInt(hardAddress);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 7: {
                remoteCall.releaseInputStream();
                final String identification = arrayPort.getIdentification();
                try {
                    // A String goes through writeObject rather than a primitive writer, so a null
                    // identification is sent as null.
                    remoteCall.getResultStream(true).writeObject(identification);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 8: {
                remoteCall.releaseInputStream();
                final int linkState = arrayPort.getLinkState();
                try {
                    remoteCall.getResultStream(true).writeInt(linkState);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 9: {
                remoteCall.releaseInputStream();
                final String nodeWWN = arrayPort.getNodeWWN();
                try {
                    remoteCall.getResultStream(true).writeObject(nodeWWN);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 10: {
                remoteCall.releaseInputStream();
                final int pcIrevision = arrayPort.getPCIrevision();
                try {
                    remoteCall.getResultStream(true).writeInt(pcIrevision);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 11: {
                remoteCall.releaseInputStream();
                final int pairID = arrayPort.getPairID();
                try {
                    remoteCall.getResultStream(true).writeInt(pairID);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 12: {
                remoteCall.releaseInputStream();
                // The boolean is written with writeBoolean, the same primitive writer used in
                // cases 19 and 20.
                final boolean phys = arrayPort.getPhys();
                try {
                    remoteCall.getResultStream(true).writeBoolean(phys);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 13: {
                remoteCall.releaseInputStream();
                final int portID = arrayPort.getPortID();
                try {
                    remoteCall.getResultStream(true).writeInt(portID);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 14: {
                remoteCall.releaseInputStream();
                final String portWWN = arrayPort.getPortWWN();
                try {
                    remoteCall.getResultStream(true).writeObject(portWWN);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 15: {
                remoteCall.releaseInputStream();
                // ArrayFruLocation is sent with writeObject like the other object results. A
                // result that cannot be serialized surfaces as MarshalException.
                final ArrayFruLocation slot = arrayPort.getSlot();
                try {
                    remoteCall.getResultStream(true).writeObject(slot);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 16: {
                remoteCall.releaseInputStream();
                final int status = arrayPort.getStatus();
                try {
                    remoteCall.getResultStream(true).writeInt(status);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 17: {
                remoteCall.releaseInputStream();
                final int topology = arrayPort.getTopology();
                try {
                    remoteCall.getResultStream(true).writeInt(topology);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 18: {
                remoteCall.releaseInputStream();
                final int type = arrayPort.getType();
                try {
                    remoteCall.getResultStream(true).writeInt(type);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 19: {
                remoteCall.releaseInputStream();
                final boolean identifyActive = arrayPort.isIdentifyActive();
                try {
                    remoteCall.getResultStream(true).writeBoolean(identifyActive);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
            case 20: {
                remoteCall.releaseInputStream();
                final boolean identifySupported = arrayPort.isIdentifySupported();
                try {
                    remoteCall.getResultStream(true).writeBoolean(identifySupported);
                    return;
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
            }
        }
    }
    
    /**
     * Returns a copy of the static table, so a caller that replaces entries changes only its own
     * array, not the one the class shares.
     */
    public Operation[] getOperations() {
        try {
            return (Operation[])CArrayPort_Skel.operations.clone();
        }
        catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }
    
    /**
     * The unchecked cast to T lets any Throwable escape as-is without being declared or wrapped.
     * The caller writes throw before the call only to satisfy the compiler; the method itself
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T)t;
    }
    
    static {
        // Each entry's position is its operation number in dispatch: entry 0 is
        // getAccessableComponent(int) and entry 20 is isIdentifySupported(). Reordering this table
        // without reordering the switch would run the wrong method for index-mode calls.
        operations = new Operation[] { new Operation("com.hp.HpPanDev.Array2001Obj.ArrayComponent getAccessableComponent(int)"), new Operation("int getAccessableComponentCount()"), new Operation("int getAddress()"), new Operation("int getDataSpeed()"), new Operation("int getDeviceRevision()"), new Operation("int getFrameStatusRegister()"), new Operation("int getHardAddress()"), new Operation("java.lang.String getIdentification()"), new Operation("int getLinkState()"), new Operation("java.lang.String getNodeWWN()"), new Operation("int getPCIrevision()"), new Operation("int getPairID()"), new Operation("boolean getPhys()"), new Operation("int getPortID()"), new Operation("java.lang.String getPortWWN()"), new Operation("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation getSlot()"), new Operation("int getStatus()"), new Operation("int getTopology()"), new Operation("int getType()"), new Operation("boolean isIdentifyActive()"), new Operation("boolean isIdentifySupported()") };
    }
}
