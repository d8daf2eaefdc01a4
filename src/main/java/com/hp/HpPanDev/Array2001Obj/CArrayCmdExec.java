/*
 * Wraps each request to an array subsystem in a retry loop around the matching call on the one
 * CBridge given at construction. Each request method traces its entry, calls the bridge, and on a
 * DeviceException hands the error to retryLogic, which rethrows it unless its type and code are
 * retryable under the method's strategy. A retryable failure is followed by a sleep and another
 * attempt, until a per-method limit is passed and the last error is rethrown. Most methods use the
 * normal strategy with three retries 100 ms apart. accessLog, discoverSubSys and updateLock choose
 * their own strategy, delay or limits, and updateLock also sets the lockRetry field that
 * retryLogic reads.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.ScsiException;
import com.hp.PanUtils.GTrace;

import java.util.Calendar;
import java.util.ResourceBundle;

/**
 * The CArrayCmdExec class uses a CBridge object to issue requests for device
 * information to an array subsystem device.  It also processes device errors
 * and retries the failed requests where the error allows it.
 */

public class CArrayCmdExec
{

  /**
   * CArrayCmdExec constructor.
   *
   * @param   bridge - the CBridge object that interfaces with the SCSI Driver.
   */
  public CArrayCmdExec(CBridge bridge) throws DeviceException 
  {
    // Traces construction with the bridge; the bridge is stored as given with no null check, and
    // every request method later dereferences it.
    GTrace.trace
      (this, 4, "CArrayCmdExec("+bridge+")");
    // The bundle lookup after this line throws the unchecked MissingResourceException if the
    // bundle cannot be found, so construction then fails even though only DeviceException is
    // declared.
    cBridge = bridge; 
    // open the documentation strings
    rb = ResourceBundle.getBundle("com/hp/HpPanDev/Array2001Obj/DOresource");
  } 

  //-----------------
  //  getCBridge()
  //-----------------
  CBridge getCBridge()
  {
    // Hands out the same bridge every request uses, so calls made directly on it get none of this
    // class's retry handling.
    GTrace.trace
      (this, 4, "getCBridge()");
    return cBridge;
  }

  /**
   * Forwards its five arguments unchanged to the bridge's accessLog under TYPE_A_RETRY, the only
   * strategy that also retries a SCSI failure whose getSC() value is 7. Those failures wait a
   * random delay instead of the fixed one.
   */
  public void accessLog(int logPg, boolean part, long seqNum, boolean clear, 
			CBridge.DataLog data)
    throws DeviceException,
	   java.rmi.RemoteException 
  {
    GTrace.trace
      (this, 4, "accessLog("+logPg+", "+part+", "
       +seqNum+", "+clear+", "+data+")");
    // Counts failed attempts; with DEFAULT_NUM_RETRIES of 3 the fourth failure is rethrown, so the
    // bridge is called at most four times. The same count rule holds in every normal-strategy
    // method below.
    int tries = 0;
    while(true) {
      try {
	cBridge.accessLog(logPg, part, seqNum, clear, data);
	break;
      }
      catch(DeviceException d) {
	// retryLogic runs before the count check, so an error it does not accept is rethrown at once,
	// without sleeping and without using up a try.
	retryLogic(d, TYPE_A_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	// If any sleep below is interrupted, the catch rethrows the device error d, so the caller sees
	// the original failure rather than the InterruptedException.
	try {
	  // retryLogic has already cast type-4 errors to ScsiException, so reaching this point means
	  // the cast below succeeds.
	  if( d.getType() == 4 )			// SCSI error
	  {
	    ScsiException s = (ScsiException)d;
	    if(s.getSC() == 7)
	    {
	      double randomNo = Math.random();
	      // The spread between the bounds, 2 − 1 = 1, is the width of the random factor's range.
	      int diff = ACCESS_LOG_MAX_DELAY - ACCESS_LOG_MIN_DELAY;
	      // Maps the draw from [0, 1) into [MIN, MAX), here [1, 2): a draw of 0.37 becomes 0.37 ×
	      // 1 + 1 = 1.37.
	      randomNo = randomNo*diff + ACCESS_LOG_MIN_DELAY;
	      // Scales by DEFAULT_RETRY_DELAY and truncates: 1.37 × 100 gives 137 ms, so these waits
	      // range from 100 to 199 ms and repeated retries do not all wait the same time.
	      long delay = (long)(randomNo* DEFAULT_RETRY_DELAY);
	      Thread.sleep(delay);
	    }
	    else
	      Thread.sleep(DEFAULT_RETRY_DELAY);
	  }
	  else
	    Thread.sleep(DEFAULT_RETRY_DELAY);
	    
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Normal-strategy wrapper that forwards loopPair, enclID and slot; success ends the loop with no
   * result, and the fourth retryable failure is rethrown.
   */
  public void addPhysDrive(int loopPair, int enclID, int slot)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "addPhysDrive("+loopPair+", "
       +enclID+", "+slot+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.addPhysDrive(loopPair, enclID, slot);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * The trace leaves out identifyOn, but the bridge receives all four arguments, identifyOn
   * included, on every attempt.
   */
  public void identify(int loopPair, int enclosureID, int slot, boolean identifyOn)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "identify("+loopPair+", "
       +enclosureID+", "+slot+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.identify(loopPair, enclosureID, slot, identifyOn);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * The same data object is passed to each attempt and is not reset between retries.
   */
  public void chkSubSys(CBridge.ChkSubSysState data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "chkSubSys("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.chkSubSys(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Overload for a CreLunNS with no redundancy group, retried under NORMAL_RETRY up to
   * DEFAULT_NUM_RETRIES times.
   */
  public void createLUN(CBridge.CreLunNS data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "createLUN("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.createLUN(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries  > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Same loop as the one-argument overload, but forwards redundancyGroup too; the trace records
   * both values.
   */
  public void createLUN(CBridge.CreLunNS data, int redundancyGroup)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "createLUN("+data+", "+redundancyGroup+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.createLUN(data, redundancyGroup);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Overload taking a CreLunS and the attach flag; its retry loop matches the other createLUN
   * overloads.
   */
  public void createLUN(CBridge.CreLunS data, boolean attach)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "createLUN("+data+", "+attach+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.createLUN(data, attach);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Calls the bridge's one-argument deleteLUN; an error retryLogic rejects surfaces immediately,
   * with no sleep.
   */
  public void deleteLUN(long lunId)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "deleteLUN("+lunId+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.deleteLUN(lunId);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * The trace logs only lunId, so the background flag never appears in trace output even though it
   * is forwarded.
   */
  public void deleteLUN(long lunId, boolean background)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "deleteLUN("+lunId+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.deleteLUN(lunId, background);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Uses TYPE_B_RETRY, the only strategy that retries a SCSI getSC() value of 8, with its own
   * limit of 3 retries and a 500 ms wait. Four failures in all mean about 1.5 s of sleeping before
   * the last error is rethrown, since the fourth failure throws before any sleep.
   */
  public CBridge.Base discoverSubSys()
    throws DeviceException, 
	   java.rmi.RemoteException
  {
    GTrace.trace
      (this, 4, "discoverSubSys()");
    // Stays null until a call succeeds; the loop exits only with a result or by throwing, so the
    // returned value always comes from a successful bridge call.
    CBridge.Base b = null;
    int tries = 0;
    while(true)
    {
      try {
	b = cBridge.discoverSubSys();
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, TYPE_B_RETRY);
	if(++tries > DISCOVER_SUBSYS_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DISCOVER_SUBSYS_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
    return b;
  }		  

  /**
   * Forwards all six arguments unchanged on each attempt, in the order fail, dest, type, lpPair,
   * enclID, slot.
   */
  public void downPDrive(boolean fail, boolean dest, int type,
			 int lpPair, int enclID, int slot)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "downPDrive("+fail+", "+dest+", "
       +type+", "+lpPair+", "+enclID+", "+slot+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.downPDrive(fail, dest, type, lpPair, enclID, slot);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Normal-strategy wrapper for a single int; a retryable failure on the fourth attempt is
   * rethrown to the caller.
   */
  public void setVolumeSetRevision(int rev)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "setVolumeSetRevision("+rev+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.setVolumeSetRevision(rev);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  public void eventLogEntry(byte[] data)
    throws DeviceException 
  {
    // Concatenating the byte array writes its type and identity hash to the trace, not its bytes.
    GTrace.trace
      (this, 4, "eventLogEntry("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.eventLogEntry(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * The four executePT overloads differ only in the data type they hand to the bridge (Inquiry0,
   * PTDataLog, DefectData, Inquiry80); Java picks the bridge overload from the static type of
   * data.
   */
  public void executePT(int BC, int loopPair, int EID, int slot, 
			CBridge.Inquiry0 data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "executePT("+BC+", "+loopPair+", "
       +EID+", "+slot+", "+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.executePT(BC, loopPair, EID, slot, data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * page sits between slot and data and is forwarded in that position.
   */
  public void executePT(int BC, int loopPair, int EID, int slot, int page,
			CBridge.PTDataLog data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "executePT("+BC+", "+loopPair+", "
       +EID+", "+slot+", "+page+", "+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.executePT(BC, loopPair, EID, slot, page, data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * list is forwarded where page is in the PTDataLog overload; only the type of data tells the two
   * overloads apart.
   */
  public void executePT(int BC, int loopPair, int EID, int slot, int list,
			CBridge.DefectData data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "executePT("+BC+", "+loopPair+", "
       +EID+", "+slot+", "+list+", "+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.executePT(BC, loopPair, EID, slot, list, data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Same parameter shape as the Inquiry0 overload; the static type of data decides which bridge
   * method runs.
   */
  public void executePT(int BC, int loopPair, int EID, int slot,
			CBridge.Inquiry80 data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "executePT("+BC+", "+loopPair+", "
       +EID+", "+slot+", "+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.executePT(BC, loopPair, EID, slot, data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Forwards the hard flag; the retry count and delay are the class defaults.
   */
  public void formatSub(boolean hard)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "formatSub("+hard+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.formatSub(hard);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * The bridge method called here is formatUnit, a different name from this method, which matters
   * when searching for the bridge's callers.
   */
  public void formatLUN()
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "formatLUN()");
    int tries = 0;
    while(true) {
      try {
	cBridge.formatUnit();
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * The five inquiry overloads share this loop and choose the bridge overload by the static type
   * of data; none returns a value.
   */
  public void inquiry(CBridge.Inquiry0 data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "inquiry("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.inquiry(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Inquiry80 variant of the same normal-strategy loop.
   */
  public void inquiry(CBridge.Inquiry80 data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "inquiry("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.inquiry(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }		  

  /**
   * InquiryC0 variant of the same normal-strategy loop.
   */
  public void inquiry(CBridge.InquiryC0 data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "inquiry("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.inquiry(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }		  

  /**
   * InquiryC1 variant of the same normal-strategy loop.
   */
  public void inquiry(CBridge.InquiryC1 data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "inquiry("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.inquiry(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }		  

  /**
   * InquiryE0 variant of the same normal-strategy loop.
   */
  public void inquiry(CBridge.InquiryE0 data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "inquiry("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.inquiry(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }		  

  /**
   * Unlike inquiry, returns the bytes from the bridge; cmdReturn is set only by a successful call,
   * so its null starting value is never returned.
   */
  public byte[] inquiryPT(int LoopPair, int EID, int Slot) 
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "inquiryPT("+LoopPair+", "
       +EID+", "+Slot+")");
    byte[] cmdReturn = null;
    int tries = 0;
    while(true) {
      try {
	cmdReturn = cBridge.inquiryPT(LoopPair, EID, Slot);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
    return cmdReturn;
  }

  /**
   * The three modeSense overloads (ModeSe8, ModeSe21, ModeSe22) use the default 100 ms delay;
   * MODE_SELECT_DELAY is read only by updateLock.
   */
  public void modeSense(CBridge.ModeSe8 data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "modeSense("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.modeSense(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * ModeSe21 variant; same limits and delay as the ModeSe8 overload.
   */
  public void modeSense(CBridge.ModeSe21 data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "modeSense("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.modeSense(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * ModeSe22 variant; same limits and delay as the ModeSe8 overload.
   */
  public void modeSense(CBridge.ModeSe22 data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "modeSense("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.modeSense(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Also uses the default retry limits; the MODE_SELECT_* constants apply only inside updateLock,
   * not here.
   */
  public void modeSelect(CBridge.ModeSe8 data) 
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "modeSelect("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.modeSelect(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

/**
 * ModeSe21 variant of modeSelect with the default retry limits.
 */
public void modeSelect(CBridge.ModeSe21 data) 
  throws DeviceException 
{
  GTrace.trace
    (this, 4, "modeSelect("+data+")");
  int tries = 0;
  while(true) {
    try {
      cBridge.modeSelect(data);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
}

/**
 * ModeSe22 variant of modeSelect with the default retry limits.
 */
public void modeSelect(CBridge.ModeSe22 data) 
  throws DeviceException 
{
  GTrace.trace
    (this, 4, "modeSelect("+data+")");
  int tries = 0;
  while(true) {
    try {
      cBridge.modeSelect(data);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
}


  /**
   * action and lunId are forwarded unchanged; the retry handling is the normal strategy.
   */
  public void modifyLUN(int action, long lunId)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "modifyLUN("+action+", "
       +lunId+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.modifyLUN(action, lunId);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Passes a SubSysName to the bridge; readSubSysName passes the same type the same way.
   */
  public void nameSubSystem(CBridge.SubSysName data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "nameSubSystem("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.nameSubSystem(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Returns the bridge's long; the starting value 0 is never returned, because the loop ends only
   * on success or a throw.
   */
  public long readRCap()
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "readRCap()");
    long cmdReturn = 0;
    int tries = 0;
    while(true) {
      try {
	cmdReturn = cBridge.readRCap();
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
    return cmdReturn;
  }

  /**
   * Passes the RGCap object unchanged on each attempt under the normal strategy.
   */
  public void readRCapRG(CBridge.RGCap data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "readRCapRG("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.readRCapRG(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  /**
   * Passes the CapacityData object unchanged on each attempt under the normal strategy.
   */
  public void readRemainingCapacity(CBridge.CapacityData data)
    throws DeviceException 
  {
    GTrace.trace
      (this, 4, "readRemainingCapacity("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.readRemainingCapacity(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  public CBridge.LunSecurity[] readLunSecurity(byte[] password)
    throws DeviceException, 
	   java.rmi.RemoteException
  {
    // The trace concatenates the password array, which writes its type and identity hash, not its
    // contents.
    GTrace.trace
      (this, 4, "readLunSecurity("+password+")");
    CBridge.LunSecurity[] cmdReturn = null;
    int tries = 0;
    while(true) {
      try {
	// The returned array is the one from the successful attempt; earlier failures never assign
	// cmdReturn.
	cmdReturn = cBridge.readLunSecurity(password);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries  > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
    return cmdReturn;
  }

  public void readSubSysName(CBridge.SubSysName data)
    throws DeviceException 
  {
    // Same loop as nameSubSystem, but calls readSubSysName.
    GTrace.trace
      (this, 4, "readSubSysName("+data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.readSubSysName(data);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  public void recover(CBridge.RecvData data, boolean DPScan) 
    throws DeviceException
  {
    // Both data and DPScan appear in the trace and are forwarded as given.
    GTrace.trace
      (this, 4, "recover("+data+", "
       +DPScan+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.recover(data, DPScan);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }
  
  public void rebuild(boolean start) 
    throws DeviceException
  {
    // start is forwarded unchanged; retries follow the normal strategy.
    GTrace.trace
      (this, 4, "rebuild("+start+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.rebuild(start);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  public void resetPDrive(boolean LIP, int lpPair, int enclID, int slot)
    throws DeviceException 
  {
    // LIP, lpPair, enclID and slot are passed in that order on every attempt.
    GTrace.trace
      (this, 4, "resetPDrive("+LIP+", "
       +lpPair+", "+enclID+", "+slot+")");
    int tries = 0;
    while(true) {
      try {

	cBridge.resetPDrive(LIP, lpPair, enclID, slot);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  public void resetSubsystem(boolean full, boolean dual)
    throws DeviceException 
  {
    // Two-flag overload; the int overload below takes a single reset type code and retries the
    // same way.
    GTrace.trace
      (this, 4, "resetSubsystem("+full+", "
       +dual+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.resetSubsystem(full, dual);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  public void resetSubsystem(int resetType)
    throws DeviceException 
  {
    // Single-code overload of resetSubsystem with identical retry handling.
    GTrace.trace
      (this, 4, "resetSubsystem("+resetType+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.resetSubsystem(resetType);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  public void resetSubChan(int lpPair, int enclID, int slot)
    throws DeviceException 
  {
    // lpPair, enclID and slot are forwarded unchanged under the normal strategy.
    GTrace.trace
      (this, 4, "resetSubChan("+lpPair+", "
       +enclID+", "+slot+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.resetSubChan(lpPair, enclID, slot);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  public void reportLunCharacteristics(CBridge.LUNChar data, boolean DDR) 
    throws DeviceException, java.rmi.RemoteException
  {
    // The trace leaves out DDR, though it is forwarded to the bridge on each attempt.
    GTrace.trace
      (this, 4, "reportLunCharacteristics("
       +data+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.reportLunCharacteristics(data, DDR);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  public void scrubPolicy(CBridge.ScrubData data, int functCode, 
			  long functValue) 
    throws DeviceException 
  {
    // data, functCode and functValue are all traced and forwarded unchanged.
    GTrace.trace
      (this, 4, "scrubPolicy("+data+", "
       +functCode+", "+functValue+")");
    int tries = 0;
    while(true) {
      try {
	cBridge.scrubPolicy(data, functCode, functValue);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  public void setLunSecurity(byte[] buff, boolean cList, byte[] password) 
    throws DeviceException 
  {
    // Logs only the method name, so neither buff nor password reaches the trace; the same arrays
    // are reused on every attempt.
    GTrace.trace
      (this, 4, "setLunSecurity()");
    int tries = 0;
    while(true) {
      try {
	cBridge.setLunSecurity(buff, cList, password);
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

  public void shutDownSubsystem() 
    throws DeviceException 
  {
    // Takes no arguments; retried under the normal strategy like the other wrappers.
    GTrace.trace
      (this, 4, "shutDownSubsystem()");
    int tries = 0;
    while(true) {
      try {
	cBridge.shutDownSubsystem();
	break;
      }
      catch(DeviceException d) {
	retryLogic(d, NORMAL_RETRY);
	if(++tries > DEFAULT_NUM_RETRIES)
	  throw d;
	try {
	  Thread.sleep(DEFAULT_RETRY_DELAY);
	}
	catch(Exception e) {
	  throw d;
	}
      }
    }
  }

public byte[] updateLock(long lockKey, int lockBitMap, int relBitMap, 
			 int breakBitMap, boolean retry) 
  throws DeviceException, java.rmi.RemoteException
{
  // Picks attempt count, delay and failure code from the three bit maps, retries the bridge's
  // updateLock under TYPE_C_RETRY with the chosen delay, and returns the bridge's bytes. If every
  // attempt fails with an error retryLogic accepts, it reports a lock failure through
  // HandleException instead of rethrowing the device error.
  GTrace.trace
  (this, 4, "updateLock("+lockKey+", "
   +lockBitMap+", "+relBitMap+", "+breakBitMap+", "
   +retry+")");
  // A 128-byte array that a successful bridge call replaces.
  byte[] buff = new byte[128];
  int maxRetries = 0;
  long maxDelay = 0; 
  int errcode = 0;
  String errstr = null;
  // Stored before any attempt so retryLogic, when it meets the retryable lock sense data, applies
  // this call's choice.
  lockRetry = retry;
  // Preloads defaults of 3 attempts and 100 ms when any map is zero. When all three are non-zero
  // this is skipped, but the switches below still set every value.
  if((lockBitMap == 0) || (relBitMap == 0) || (breakBitMap == 0)) {
    maxRetries = DEFAULT_NUM_RETRIES;
    maxDelay = DEFAULT_RETRY_DELAY;
  }
  // retry limits and delay depend on which lock bit is set, released or broken
  if(lockBitMap != 0) {
    errcode = 3;
    errstr = new String("lockUnavail");
    // Maps a single set bit; 8 and 32 share the security values. Combined bits such as 6 (2|4)
    // match no case and take the default 3 attempts at 100 ms.
    switch(lockBitMap) {
    case 1:
      maxRetries = FW_DOWNLOAD_SET_RETRIES;
      maxDelay = FW_DOWNLOAD_SET_DELAY;
      break;
    case 2:
      maxRetries = CREATE_LUN_SET_RETRIES;
      maxDelay = CREATE_LUN_DELAY;
      break;
    case 4:
      maxRetries = MODE_SELECT_SET_RETRIES;
      maxDelay = MODE_SELECT_DELAY;
      break;
    case 16:
      maxRetries = PASS_THRU_SET_RETRIES;
      maxDelay = PASS_THRU_DELAY;
      break;
    case 8:
    case 32:
      maxRetries = SECURITY_SET_RETRIES;
      maxDelay = SECURITY_DELAY;
      break;	  
    default:
      maxRetries = DEFAULT_NUM_RETRIES;
      maxDelay = DEFAULT_RETRY_DELAY;
      break;
    }
  }
  // Runs after the lock block, so when both maps are non-zero the release values and
  // lockUnreleased replace those chosen above.
  if(relBitMap != 0) {
    errcode = 6;
    errstr = new String("lockUnreleased");
    // Here only 8 maps to security; 32 falls to the default.
    switch(relBitMap) {
    case 1:
      maxRetries = FW_DOWNLOAD_FREE_RETRIES;
      maxDelay = FW_DOWNLOAD_FREE_DELAY;
      break;
    case 2:
      maxRetries = CREATE_LUN_FREE_RETRIES;
      maxDelay = CREATE_LUN_DELAY;
      break;
    case 4:
      maxRetries = MODE_SELECT_FREE_RETRIES;
      maxDelay = MODE_SELECT_DELAY;
      break;
    case 16:
      maxRetries = PASS_THRU_FREE_RETRIES;
      maxDelay = PASS_THRU_DELAY;
      break;
    case 8:
      maxRetries = SECURITY_FREE_RETRIES;
      maxDelay = SECURITY_DELAY;
      break;	  
    default:
      maxRetries = DEFAULT_NUM_RETRIES;
      maxDelay = DEFAULT_RETRY_DELAY;
      break;
    }
  }
  // Runs last, so a non-zero breakBitMap decides the limit, delay and error code whatever the
  // other maps hold.
  if(breakBitMap != 0) {
    errcode = 7;
    errstr = new String("lockUnbroken");
    switch(breakBitMap) {
    case 1:
      maxRetries = FW_DOWNLOAD_BREAK_RETRIES;
      maxDelay = FW_DOWNLOAD_BREAK_DELAY;
      break;
    case 2:
      maxRetries = CREATE_LUN_BREAK_RETRIES;
      maxDelay = CREATE_LUN_DELAY;
      break;
    case 4:
      maxRetries = MODE_SELECT_BREAK_RETRIES;
      maxDelay = MODE_SELECT_DELAY;
      break;
    case 16:
      maxRetries = PASS_THRU_BREAK_RETRIES;
      maxDelay = PASS_THRU_DELAY;
      break;
    case 8:
      maxRetries = SECURITY_BREAK_RETRIES;
      maxDelay = SECURITY_DELAY;
      break;
    default:
      maxRetries = DEFAULT_NUM_RETRIES;
      maxDelay = DEFAULT_RETRY_DELAY;
      break;
    }
  }
  // i counts attempts from 1, so maxRetries is the total number of bridge calls, not retries after
  // a first call: lockBitMap 4 alone gives 10 calls, 10 ms apart.
  int i = 1;
  while(i <= maxRetries){
    try {
      buff = cBridge.updateLock(lockKey, lockBitMap, relBitMap, breakBitMap);
      break;
    }
    catch(DeviceException d) {
      // An error TYPE_C_RETRY does not accept is rethrown at once as the device error, skipping
      // the errcode mapping below.
      retryLogic(d, TYPE_C_RETRY);
      try {
	// The wait follows every failed attempt, the last one included: with lockBitMap 1, three
	// failures sleep 10 s each, about 30 s before giving up.
	Thread.sleep(maxDelay);
      }
      catch(Exception e) {
	throw d;
      }
      i++;
    }
  }
  // True only when every attempt failed with a retryable error. errcode 3, 6 or 7 and errstr come
  // from the last non-zero map, or are 0 and null when all maps are zero.
  if (i > maxRetries)
    HandleException.throwException(2, errcode, null, errstr);
  // Holds the bridge's response from the successful attempt.
  return buff;
}

public CBridge.QueryFeaturesData[] queryFeatures() throws DeviceException 
{
  GTrace.trace
    (this, 4, "queryFeatures()");
  // Assigned only on success, so the null starting value is never returned.
  CBridge.QueryFeaturesData[] cmdReturn = null;	
  int tries = 0;
  while(true) {
    try {
      cmdReturn = cBridge.queryFeatures();
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
  return cmdReturn;
}

public void modifyFeatures(CBridge.QueryFeaturesData feature) 
  throws DeviceException 
{
  // Passes one QueryFeaturesData back to the bridge under the normal strategy.
  GTrace.trace
    (this, 4, "modifyFeatures("+feature+")");
  int tries = 0;
  while(true) {
    try {
      cBridge.modifyFeatures(feature);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
}

public void setHostBehavior(CBridge.BehaviorData bData, String hostID, int behaviorCode)
  throws DeviceException, java.rmi.RemoteException
{
  // bData, hostID and behaviorCode are traced and forwarded unchanged.
  GTrace.trace
    (this, 4, "setHostBehavior("+bData+", "
     +hostID+", "+behaviorCode+")");
  int tries = 0;
  while(true) {
    try {
      cBridge.setHostBehavior(bData, hostID, behaviorCode);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
}

public void tur() 
  throws DeviceException 
{
  // No arguments; the normal strategy's four-call limit applies.
  GTrace.trace
    (this, 4, "tur()");
  int tries = 0;
  while(true) {
    try {
      cBridge.tur();
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
}

public void turPT(int LoopPair, int EID, int Slot) 
  throws DeviceException 
{
  // LoopPair, EID and Slot are traced and forwarded in that order.
  GTrace.trace
    (this, 4, "turPT("+LoopPair+", "
     +EID+", "+Slot+")");
  int tries = 0;
  while(true) {
    try {
      cBridge.turPT(LoopPair, EID, Slot);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
}

public void universalWriteBuffer(int BufferID, int Priority, 
				 boolean OnLine, byte[] Data) 
  throws DeviceException 
{
  // The trace carries no arguments, so the buffer contents are not logged; Data is resent whole on
  // each attempt.
  GTrace.trace
    (this, 4, "universalWriteBuffer()");
  int tries = 0;
  while(true) {
    try {
      cBridge.universalWriteBuffer(BufferID, Priority, OnLine, Data);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
}

public void writeBuffer(int Mode, int Priority, boolean OnLine, byte[] Data)
  throws DeviceException 
{
  // Same loop as universalWriteBuffer, with Mode in place of BufferID.
  GTrace.trace
    (this, 4, "writeBuffer()");
  int tries = 0;
  while(true) {
    try {
      cBridge.writeBuffer(Mode, Priority, OnLine, Data);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
}

public void writeBuferPT(int LoopPair, int EID, int Slot, int Mode, int Offset, byte[] Data)
  throws DeviceException 
{
  // Calls the bridge's writeBuferPT, spelled as here; all six arguments are resent on each
  // attempt.
  GTrace.trace
    (this, 4, "writeBuferPT()");
  int tries = 0;
  while(true) {
    try {
      cBridge.writeBuferPT(LoopPair, EID, Slot, Mode, Offset, Data);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
}

public byte[] readCaptureBuffer(int capBufKey, int capBufOffset, int capBufLen)
  throws DeviceException, 
	 java.rmi.RemoteException
{
  // The trace label is readCapBuf, not the method name, which matters when searching trace output.
  GTrace.trace
    (this, 4, "readCapBuf("+capBufKey+", "
     +capBufOffset+", "+capBufLen+")");
  byte[] buff = null;
  int tries = 0;
  while(true) {
    try {
      buff = cBridge.readCaptureBuffer(capBufKey, capBufOffset, capBufLen);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
  return buff;
}

public int getCapabilityLevel()
  throws DeviceException, 
	 java.rmi.RemoteException 
{
  GTrace.trace
    (this, 4, "getCapabilityLevel()");
  // The -1 starting value is never returned; the loop ends only on success or a throw.
  int capabil = -1;
  int tries = 0;
  while(true) {
    try {
      capabil = cBridge.getCapabilityLevel();
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
  return capabil;
}

public int getMaxBufferSize() throws DeviceException, 
	 java.rmi.RemoteException
{
  GTrace.trace
    (this, 4, "getMaxBufferSize()");
  // The bridge method called is getMaxBufSize; as above, -1 is never returned.
  int maxBufferSize = -1;
  int tries = 0;
  while(true) {
    try {
      maxBufferSize = cBridge.getMaxBufSize();
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
  return maxBufferSize;
}

public int getSubSysType() throws DeviceException, 
	 java.rmi.RemoteException
{
  GTrace.trace
    (this, 4, "getSubSysType()");
  // The value returned comes from the successful bridge call, never the -1 starting value.
  int subSysType = -1;
  int tries = 0;
  while(true) {
    try {
      subSysType = cBridge.getSubSysType();
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
  return subSysType;
}

public void setRealTimeClock(Calendar rtc)
  throws DeviceException, 
	 java.rmi.RemoteException 
{
  // The same Calendar is passed to every attempt.
  GTrace.trace(this, 4, "setRealTimeClock()");
  int tries = 0;
  while(true) {
    try {
      cBridge.setRealTimeClock(rtc);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
}

public Calendar getRealTimeClock()
  throws DeviceException, 
	 java.rmi.RemoteException 
{
  GTrace.trace
    (this, 4, "getRealTimeClock()");
  int tries = 0;
  // Assigned only by a successful call, so null is never returned.
  Calendar rtc = null;
  while(true) {
    try {
      rtc = cBridge.getRealTimeClock();
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
  return rtc;
}

//-----------------
//    sendDiagCmd()
//-----------------
public byte[] sendDiagCmd(byte[] cdb, short direction, int length, byte[] data) 
  throws DeviceException 
{
  // Forwards a raw cdb with direction, length and data, and returns the bridge's bytes from the
  // successful attempt; the trace carries no arguments.
  GTrace.trace
    (this, 4, "sendDiagCmd()");
  byte[] buff = null;
  int tries = 0;
  while(true) {
    try {
      buff = cBridge.sendDiagCmd(cdb, direction, length, data);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
  return buff;
}

public CBridge.ReadPortData[] readPortParameters()
  throws DeviceException, 
java.rmi.RemoteException
{
  GTrace.trace
    (this, 4, "readPortParameters()");
  // Set only by a successful call, so the null starting value is never returned.
  CBridge.ReadPortData[] cmdReturn = null;
  int tries = 0;
  while(true) {
    try {
      cmdReturn = cBridge.readPortParameters();
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
  return cmdReturn;
}

public void setPortParameters(CBridge.ReadPortData data)
  throws DeviceException, 
	 java.rmi.RemoteException 
{
  // This overload and the boolean one write the same trace label, so trace output cannot tell them
  // apart.
  GTrace.trace
    (this, 4, "setPortParameters()");
  int tries = 0;
  while(true) {
    try {
      cBridge.setPortParameters(data);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
}

public void setPortParameters(boolean ReDef) 
  throws DeviceException, 
java.rmi.RemoteException 
{
  // Boolean overload of setPortParameters; ReDef is forwarded unchanged.
  GTrace.trace
    (this, 4, "setPortParameters()");
  int tries = 0;
  while(true) {
    try {
      cBridge.setPortParameters(ReDef);
      break;
    }
    catch(DeviceException d) {
      retryLogic(d, NORMAL_RETRY);
      if(++tries > DEFAULT_NUM_RETRIES)
	throw d;
      try {
	Thread.sleep(DEFAULT_RETRY_DELAY);
      }
      catch(Exception e) {
	throw d;
      }
    }
  }
}


  // default retry parameters
  public static final int DEFAULT_RETRY_DELAY = 100; // 100 ms
  /**
   * Because each loop uses a > check, 3 means up to four bridge calls.
   */
  public static final int DEFAULT_NUM_RETRIES = 3;

  // discover subsystem retry parameters
  public static final long DISCOVER_SUBSYS_RETRY_DELAY = 500; // 500 ms
  /**
   * Same > check as the default, so discoverSubSys also makes up to four calls.
   */
  public static final int DISCOVER_SUBSYS_NUM_RETRIES = 3;

  // for mode select
  // retry parameters if subsystem rejects a set update lock
  public static final int MODE_SELECT_SET_RETRIES = 10;
  // retry parameters for releasing and breaking the lock
  public static final int MODE_SELECT_FREE_RETRIES = 15;
  /**
   * Used only by updateLock, where a limit counts total attempts rather than retries.
   */
  public static final int MODE_SELECT_BREAK_RETRIES = 15;
  // delay between retries
  public static final long MODE_SELECT_DELAY = 10; // 10 ms

  // for PASS_THRU
  // retry parameters if subsystem rejects a set update lock
  public static final int PASS_THRU_SET_RETRIES = 5;
  // retry parameters for releasing and breaking the lock
  public static final int PASS_THRU_FREE_RETRIES = 10;
  /**
   * Also used only by updateLock; the 500 ms delay below applies to all three pass-through cases.
   */
  public static final int PASS_THRU_BREAK_RETRIES = 10;
  // delay between retries
  public static final long PASS_THRU_DELAY = 500;	// msec

  // for Download Firmware
  // retry parameters if subsystem rejects a set update lock
  public static final int FW_DOWNLOAD_SET_RETRIES = 3;
  // retry parameters for releasing and breaking the lock
  public static final int FW_DOWNLOAD_FREE_RETRIES = 25;
  /**
   * Read only in updateLock for bit 1 of the release and break maps.
   */
  public static final int FW_DOWNLOAD_BREAK_RETRIES = 25;
  // delay between retries
  public static final long FW_DOWNLOAD_SET_DELAY = 10000;
  /**
   * Release and break waits are 10 ms, far shorter than the 10000 ms wait for setting the lock.
   */
  public static final long FW_DOWNLOAD_FREE_DELAY = 10;
  public static final long FW_DOWNLOAD_BREAK_DELAY = 10;

  // for security
  // retry parameters if subsystem rejects a set update lock
  public static final int SECURITY_SET_RETRIES = 10;
  // retry parameters for releasing and breaking the lock
  public static final int SECURITY_FREE_RETRIES = 15;
  /**
   * Release and break use this count only for bit 8; bit 32 applies to setting only.
   */
  public static final int SECURITY_BREAK_RETRIES = 15;
  // delay between retries
  public static final long SECURITY_DELAY = 10; // 10 ms

  // for create lun
  // retry parameters if subsystem rejects a set update lock
  public static final int CREATE_LUN_SET_RETRIES = 10;
  // retry parameters for releasing and breaking the lock
  public static final int CREATE_LUN_FREE_RETRIES = 15;
  /**
   * Shares CREATE_LUN_DELAY with the set and release cases.
   */
  public static final int CREATE_LUN_BREAK_RETRIES = 15;
  // delay between retries
  public static final long CREATE_LUN_DELAY = 200; // 200 ms

  // bounds of the randomized accessLog delay, in multiples of DEFAULT_RETRY_DELAY
  public static final int ACCESS_LOG_MIN_DELAY = 1;
  /**
   * accessLog multiplies a factor in [MIN, MAX) by DEFAULT_RETRY_DELAY, giving 100 to 199 ms.
   */
  public static final int ACCESS_LOG_MAX_DELAY = 2;

   // retry strategies
   private static final int NORMAL_RETRY = 1;
   /**
    * TYPE_A_RETRY also retries SCSI getSC() 7 and is used only by accessLog.
    */
   private static final int TYPE_A_RETRY = 2;
   /**
    * TYPE_B_RETRY also retries SCSI getSC() 8 and is used only by discoverSubSys.
    */
   private static final int TYPE_B_RETRY = 3;
   // lock update strategy
   private static final int TYPE_C_RETRY = 4;

   /**
    * Set once in the constructor; every request goes through this bridge.
    */
   private CBridge cBridge;
   private ResourceBundle rb;
   /**
    * Read only by retryLogic under TYPE_C_RETRY. It starts true and keeps the value from the
    * latest updateLock call, since all calls on this object share it.
    */
   private boolean lockRetry = true;
   
  //-----------------------
  //   retryLogic()
  //     decides if retry is necessary and throws exception if not
  //-----------------------

  private void retryLogic(DeviceException d, int retryStrategy) throws DeviceException {
    // Returns normally to allow a retry and throws d to stop; the callers still enforce their own
    // attempt limits afterwards.
    GTrace.trace
      (d, this, 4, "retryLogic("+d+", "+retryStrategy+")");
    int excType = d.getType();
    int excErr = d.getErrCode();
    // A type-4 error must be a ScsiException; otherwise the cast throws ClassCastException, which
    // escapes the callers' loops.
    if(excType == 4) {
      ScsiException s = (ScsiException)d;
      int sc = s.getSC();
      // getSC() values 2, 3, 4 and 6 are retried under every strategy.
      switch(sc) {
      case 2:
      case 3:
      case 4:
      case 6:
	return;
      case 5:
	// For 5, every strategy except TYPE_C retries. TYPE_C retries only ASC 38 with ASCQ 0 while
	// lockRetry is true, so updateLock called with retry false gets the error back on the first
	// such failure.
	if(retryStrategy == TYPE_C_RETRY) {
	  // a lock update is retried only for this sense code, and only if allowed
	  if(s.getASC() == 38 && s.getASCQ() == 0x0) {
	    if(lockRetry) return;
	    else
	      {
		throw d;
	      }
	  }
	  throw d;
	}
	return;
      // 7 is retried only under TYPE_A.
      case 7:
	if(retryStrategy == TYPE_A_RETRY)
	  return;
	throw d;
      // 8 is retried only under TYPE_B.
      case 8:
	if(retryStrategy == TYPE_B_RETRY)
	  return;
	throw d;
      // Any other getSC() value stops retries at once.
      default:
	throw d;
      }
    }
    else if(excType == 3) {
      // Type-3 errors are judged by getErrCode() alone, the same way under every strategy: 2, 3, 5
      // and 7 are retried.
      switch(excErr) {
      case 2:
      case 3:
      case 5:
      case 7:
	return;
      default:
	throw d;
      }
    }
    else {
      // Every other exception type is rethrown without a retry.
      throw d;
    }
  }
}
