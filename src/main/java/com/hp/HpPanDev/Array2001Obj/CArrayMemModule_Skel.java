/*
 * Serves remote calls on the server side for a CArrayMemModule. dispatch turns the incoming
 * operation number or method hash into one of seven argument-less getters, calls it on the target
 * and writes its return value into the call's result stream. The stub reads that value back with
 * the matching primitive or object read. Each entry's position in operations is the operation
 * number both sides use.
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

public final class CArrayMemModule_Skel
    implements Skeleton
{
    /**
     * Index order is the contract: entry 0 is case 0 in dispatch and operation 0 in the stub's
     * identical table, so adding or reordering entries means changing both.
     */
    private static final Operation operations[] = {
        new Operation("long getCapacity()"), new Operation("java.lang.String getIdentification()"), new Operation("com.hp.HpPanDev.Array2001Obj.ArrayFruLocation getSlot()"), new Operation("int getStatus()"), new Operation("int getType()"), new Operation("boolean isIdentifyActive()"), new Operation("boolean isIdentifySupported()")
    };
    private static final long interfaceHash = -8960475124471207160L;

    /**
     * Example: opnum 3 with a hash equal to the interface hash runs case 3, and a negative opnum
     * with hash 5311013277333051704L also lands on case 3. That second hash is the one the stub
     * passes for getStatus on its reflective path.
     */
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
        throws Exception
    {
        // a negative opnum selects the method by its hash; -1 marks an unknown hash, -2 an interface mismatch
        switch(opnum < 0 ? (hash != 3101035603097967103L ? hash != -6805231282359683878L ? hash != -2687328844791885885L ? hash != 5311013277333051704L ? hash != -7030183335631564859L ? hash != 5324345986117466519L ? hash != 8648393238560544898L ? -1 : 6 : 5 : 4 : 3 : 2 : 1 : 0) : (hash == -8960475124471207160L ? opnum : -2))
        {
        case 0:
            // There are no arguments to unmarshal, so the input stream is released first. An
            // exception thrown by the getter leaves dispatch before any result stream is opened.
            call.releaseInputStream();
            long capacity = ((CArrayMemModule)obj).getCapacity();
            try
            {
                // Passing true asks for a stream that reports a normal return rather than an
                // exceptional one.
                ObjectOutput out = call.getResultStream(true);
                out.writeLong(capacity);
                break;
            }
            catch(IOException e)
            {
                // Only write failures are wrapped here; the getter ran outside this try, so its
                // own exceptions are not turned into MarshalException.
                throw new MarshalException("error marshalling return", e);
            }

        case 1:
            call.releaseInputStream();
            String identification = ((CArrayMemModule)obj).getIdentification();
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject(identification);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }

        case 2:
            call.releaseInputStream();
            ArrayFruLocation slot = ((CArrayMemModule)obj).getSlot();
            try
            {
                ObjectOutput out = call.getResultStream(true);
                // Written as an object, so the stub must read it with readObject and cast it back
                // to ArrayFruLocation.
                out.writeObject(slot);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }

        case 3:
            call.releaseInputStream();
            int status = ((CArrayMemModule)obj).getStatus();
            try
            { 
                ObjectOutput out = call.getResultStream(true);
                out.writeInt(status);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }

        case 4:
            call.releaseInputStream();
            int type = ((CArrayMemModule)obj).getType();
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeInt(type);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }

        case 5:
            call.releaseInputStream();
            boolean identifyActive = ((CArrayMemModule)obj).isIdentifyActive();
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeBoolean(identifyActive);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }

        case 6:
            call.releaseInputStream();
            boolean identifySupported = ((CArrayMemModule)obj).isIdentifySupported();
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeBoolean(identifySupported);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }

        case -1:
            throw new UnmarshalException("invalid method hash");

        case -2:
            throw new SkeletonMismatchException("interface hash mismatch");

        default:
            // Reached when the interface hash matches but opnum lies outside 0 to 6.
            throw new UnmarshalException("invalid method number");
        }
    }

    public Operation[] getOperations()
    {
        try
        {
            // The array is cloned so a caller changing the returned array cannot alter the table
            // dispatch relies on.
            return (Operation[])operations.clone();
        }
        catch(Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked, and at the call site T is inferred as RuntimeException, so any
     * Throwable, checked or not, is thrown without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
        throws T
    {
        throw (T)thrown;
    }
}
