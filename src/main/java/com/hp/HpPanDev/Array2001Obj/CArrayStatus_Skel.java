/*
 * Receives remote calls for a CArrayStatus object, runs the matching getter on it and writes the
 * result back to the caller. The operations table lists twelve method signatures in the same order
 * as the case numbers in dispatch. dispatch first settles an operation number. The caller either
 * sends that number, checked against the interface hash, or sends a negative number plus a
 * per-method hash that is looked up. It then casts the target to CArrayStatus, calls the method
 * and marshals its single return value. Only getWarning reads an argument.
 */
package com.hp.HpPanDev.Array2001Obj;

// Skeleton class for CArrayStatus
public final class CArrayStatus_Skel implements java.rmi.server.Skeleton
{
  // Fields
  private static final java.rmi.server.Operation operations[] =
  { new java.rmi.server.Operation("int getCapabilityLevel()"),
    new java.rmi.server.Operation("long getConfigurationCode()"),
    new java.rmi.server.Operation("long getCurrCtrlrTix()"),
    new java.rmi.server.Operation("int getLastEventLogEntry()"),
    new java.rmi.server.Operation("long getLastEventLogEntryPage2()"),
    new java.rmi.server.Operation("long getLastEventLogEntryPage5()"),
    new java.rmi.server.Operation("java.lang.String getLocalCntrlProductRev()"),
    new java.rmi.server.Operation("boolean getOverCommitted()"),
    new java.rmi.server.Operation("int getRedundancyLevel()"),
    new java.rmi.server.Operation("java.lang.String getRemoteCntrlProductRev()"),
    new java.rmi.server.Operation("int getSubsysState()"),
    new java.rmi.server.Operation("boolean getWarning(int)")
  };
  
  /**
   * Compared against the hash sent with calls that carry a non-negative operation number, so a
   * caller built against a different method set is rejected instead of invoking the wrong method.
   */
  private static final long interfaceHash = -811542408268525616L;
  
  // Methods
  public java.rmi.server.Operation[] getOperations() {
    // Returns a copy so callers cannot replace entries in the shared static table, whose order
    // matches dispatch's case numbers.
    return (java.rmi.server.Operation[]) operations.clone();
  }
  
  /**
   * Exceptions thrown by the server methods are not caught here and reach the RMI runtime
   * unchanged. I/O failures are wrapped as UnmarshalException for arguments or MarshalException
   * for results.
   */
  public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
      throws java.lang.Exception
  {
      int $opnum = opnum;
      // A negative number means the method is identified by hash instead of position. Each known
      // hash maps to that method's index in operations, for example the getWarning(int) hash
      // yields 11, and an unknown hash is rejected before any server code runs.
      if ($opnum < 0) {
          if (hash == -1398178728042370552L)
              $opnum = 0;
          else if (hash == -3583987248073134112L)
              $opnum = 1;
          else if (hash == 8533502207237258582L)
              $opnum = 2;
          else if (hash == 6971925492726153542L)
              $opnum = 3;
          else if (hash == -8293953782614143658L)
              $opnum = 4;
          else if (hash == 7270918299781115376L)
              $opnum = 5;
          else if (hash == 4064399606115872857L)
              $opnum = 6;
          else if (hash == 7671257038389281620L)
              $opnum = 7;
          else if (hash == -8766933331557772506L)
              $opnum = 8;
          else if (hash == 3200924581951935860L)
              $opnum = 9;
          else if (hash == -4382503619743573583L)
              $opnum = 10;
          else if (hash == 8654678532044859246L)
              $opnum = 11;
          else 
              throw new java.rmi.UnmarshalException("invalid method hash");
      } else {
          // On this path the number is only checked against the interface hash, not its range, so
          // a value above 11 ends in the default case.
          if (hash != interfaceHash)
              throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
      }
      
      // Read remote objects - no remote objects to read
      CArrayStatus server = (CArrayStatus) obj;
      
      // Result holders shared by all cases of the same return type; each case writes only the one
      // it uses.
      int intRet_local;
      long longRet_local;
      String refRet_local;
      // Every case follows one order: release or read the input stream, call the server, then
      // request the result stream with true for a normal return and write the value with the
      // writer matching the return type.
      switch ($opnum) {
      case 0:
          // No arguments are sent, so the input stream is released before the server call.
          call.releaseInputStream();
          intRet_local = server.getCapabilityLevel();
          try {
              java.io.ObjectOutput out = call.getResultStream(true);
              
              // Marshal the return value(s)
              out.writeInt(intRet_local);
          } catch (java.io.IOException ex) {
              throw new java.rmi.MarshalException("error marshalling return", ex);
          }
          break;
      case 1:
          call.releaseInputStream();
          longRet_local = server.getConfigurationCode();
          try {
              java.io.ObjectOutput out = call.getResultStream(true);
              
              // Marshal the return value(s)
              out.writeLong(longRet_local);
          } catch (java.io.IOException ex) {
              throw new java.rmi.MarshalException("error marshalling return", ex);
          }
          break;
      case 2:
          call.releaseInputStream();
          longRet_local = server.getCurrCtrlrTix();
          try {
              java.io.ObjectOutput out = call.getResultStream(true);
              
              // Marshal the return value(s)
              out.writeLong(longRet_local);
          } catch (java.io.IOException ex) {
              throw new java.rmi.MarshalException("error marshalling return", ex);
          }
          break;
      case 3:
          call.releaseInputStream();
          intRet_local = server.getLastEventLogEntry();
          try {
              java.io.ObjectOutput out = call.getResultStream(true);
              
              // Marshal the return value(s)
              out.writeInt(intRet_local);
          } catch (java.io.IOException ex) {
              throw new java.rmi.MarshalException("error marshalling return", ex);
          }
          break;
      case 4:
          call.releaseInputStream();
          longRet_local = server.getLastEventLogEntryPage2();
          try {
              java.io.ObjectOutput out = call.getResultStream(true);
              
              // Marshal the return value(s)
              out.writeLong(longRet_local);
          } catch (java.io.IOException ex) {
              throw new java.rmi.MarshalException("error marshalling return", ex);
          }
          break;
      case 5:
          call.releaseInputStream();
          longRet_local = server.getLastEventLogEntryPage5();
          try {
              java.io.ObjectOutput out = call.getResultStream(true);
              
              // Marshal the return value(s)
              out.writeLong(longRet_local);
          } catch (java.io.IOException ex) {
              throw new java.rmi.MarshalException("error marshalling return", ex);
          }
          break;
      case 6:
          call.releaseInputStream();
          // Strings go through writeObject, so a null revision reaches the caller as null.
          refRet_local = server.getLocalCntrlProductRev();
          try {
              java.io.ObjectOutput out = call.getResultStream(true);
              
              // Marshal the return value(s)
              out.writeObject(refRet_local);
          } catch (java.io.IOException ex) {
              throw new java.rmi.MarshalException("error marshalling return", ex);
          }
          break;
      case 7:
          call.releaseInputStream();
          // Declared inside case 7 but in scope for the rest of the switch block, which is why
          // case 11 assigns it without declaring it again.
          boolean warningRet_local = server.getOverCommitted();
          try {
              java.io.ObjectOutput out = call.getResultStream(true);
              
              // Marshal the return value(s)
              out.writeBoolean(warningRet_local);
          } catch (java.io.IOException ex) {
              throw new java.rmi.MarshalException("error marshalling return", ex);
          }
          break;
      case 8:
          call.releaseInputStream();
          intRet_local = server.getRedundancyLevel();
          try {
              java.io.ObjectOutput out = call.getResultStream(true);
              
              // Marshal the return value(s)
              out.writeInt(intRet_local);
          } catch (java.io.IOException ex) {
              throw new java.rmi.MarshalException("error marshalling return", ex);
          }
          break;
      case 9:
          call.releaseInputStream();
          refRet_local = server.getRemoteCntrlProductRev();
          try {
              java.io.ObjectOutput out = call.getResultStream(true);
              
              // Marshal the return value(s)
              out.writeObject(refRet_local);
          } catch (java.io.IOException ex) {
              throw new java.rmi.MarshalException("error marshalling return", ex);
          }
          break;
      case 10:
          call.releaseInputStream();
          intRet_local = server.getSubsysState();
          try {
              java.io.ObjectOutput out = call.getResultStream(true);
              
              // Marshal the return value(s)
              out.writeInt(intRet_local);
          } catch (java.io.IOException ex) {
              throw new java.rmi.MarshalException("error marshalling return", ex);
          }
          break;
      case 11:
          // The only operation with an argument. The int is read first, and the finally releases
          // the stream whether or not the read succeeds.
          int arg1;
          java.io.ObjectInput in;
          try {
              in = call.getInputStream();
              
              // Unmarshal arguments
              arg1 = in.readInt();
          } catch (java.io.IOException ex) {
              // A short or broken argument stream becomes an UnmarshalException, and getWarning is
              // never called.
              throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
          } finally {
              call.releaseInputStream();
          }
          warningRet_local = server.getWarning(arg1);
          try {
              java.io.ObjectOutput out = call.getResultStream(true);
              
              // Marshal the return value(s)
              out.writeBoolean(warningRet_local);
          } catch (java.io.IOException ex) {
              throw new java.rmi.MarshalException("error marshalling return", ex);
          }
          break;
      // Reached only when a caller-supplied non-negative number falls outside 0 to 11, since the
      // hash path always picks a valid case.
      default:
          throw new java.rmi.UnmarshalException("invalid method number");
      }
      
  }
  
}
