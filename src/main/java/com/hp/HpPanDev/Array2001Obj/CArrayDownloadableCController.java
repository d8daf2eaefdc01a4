package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CFruIdentifier;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Vector;

public class CArrayDownloadableCController extends CArrayDownloadableFru implements ArrayDownloadableFru, Runnable
{

// Controller specific members
private ArrayController galControllerComponent;      // set in constructor
private boolean         boolOnlineMode = true;       // set in setDownloadMode
private byte            bytePriority   = 7;          // set in setDownloadMode()
private CBridge.ModeSe21 senseData;

private final static int ERROR   = 1;
private final static int SUCCESS = 0;

private boolean setRev = false;
private String newFwRev = "";


// Constructor. All members are set here
public CArrayDownloadableCController (ArrayController controller, CArray inArray)
  throws DeviceException, RemoteException
{
  GTrace.trace(this,0x80,"CAD_CC::constructor.");
  myArray            = inArray;
  myBridge           = myArray.getCBridge();
  myArrayCmdExec     = myArray.getCArrayCmdExec();
  MAX_XFER           = myArrayCmdExec.getMaxBufferSize();
  galControllerComponent = controller;
  vendorId           = galControllerComponent.getVendor();
  productId          = galControllerComponent.getProductId();
  productRevision    = galControllerComponent.getProductRev();
  serialNumber       = galControllerComponent.getIdentification();
  fruLoc             = galControllerComponent.getSlot();
  firmwareRevision   = myArray.getFirmwareVersion();
  progressArray      = new Vector(10, 10);
  senseData          = myBridge.new ModeSe21();
  fruId              = new CFruIdentifier(vendorId, productId, productRevision,
                                          serialNumber, firmwareRevision);
  setFruIdentifier(fruId);
  setFruLocation(fruLoc);
  GTrace.trace(this,0x80,"CAD_CC::constructor. MAX_XFER: "+MAX_XFER);
}


// Make sure we can get the access lock before we start a thread.
public void doDownload()
{
  GTrace.trace(this,0x80,"CAD_CC::doDownload: top of.");
  grossStatus=SUCCESS;
  // If the firmware lock cannot be taken, no thread is started and nothing is done.
  if(setFwLock()==false) return;

  Thread dlThread = new Thread(this);
  dlThread.start();
}


public void run()
{
  // bCopyFw, set by setCopyFw, chooses between copying firmware between controllers and
  // downloading the image in fwBuffer.
  if (bCopyFw) copyFirmware();
	else         fwDownload();
}


public void setNewFwRev (String fwRev)
{
	newFwRev = fwRev;
	// check if we need to do set revision
	if (productId.equals("A6189A") || productId.equals("A6188A")) setRev = true;
	GTrace.trace(this,0x80,"CAD_CC::fwDownload: file rev: "+newFwRev);
}


// Set default values for the source and
// destination controller based on boolean src:
//   if src==true, src = 1, dest = 0
//   if src==false, src = 0, dest = 1
public void setCopyFw (boolean src)
{
  bCopyFw = true; // we are copying 
  GTrace.trace(this,0x80,"CAD_CC::setCopyFW(src): top of.");
  if(src){
    srcController  = 1; // set default values
    destController = 0;
  }
  else{
    srcController  = 0; // set default values
    destController = 1;
  }
}


public void setCopyFw (byte src, byte dest)
{
  GTrace.trace(this,0x80,"CAD_CC::setCopyFW(src, dest): top of.");
  bCopyFw        = true;
  srcController  = src;
  destController = dest;
}


public void setDownloadMode (boolean bMode, byte bPri)
{
  GTrace.trace(this,0x80,"CAD_CC::setDownloadMode: top of.");
  boolOnlineMode = bMode;
  bytePriority   = bPri;
}


// copies firmware from the source controller to the destination controller
private void copyFirmware()
{
  int i = 0;
  int status = SUCCESS;

  GTrace.trace (this, 0x80, "CAD_CC::copyFirmware: top of");
  myArray.resetGenerationNum();

  // can't copy from the same controller to itself
  if (srcController == destController) {
    clearFwLock();
    addMessage(msg.getStr("setCopyFwError"), EXEC_ERROR);
    GTrace.trace(this,0x30000080,"CAD_CC::copyFirmware() srcController = destController");
    return;
  }

  // One write-buffer command names both controllers. Each controller number is followed by the
  // bytes 0x00 and 0x31.
  byte xferBuffer[] = {srcController, 0x00, 0x31, destController, 0x00, 0x31};
  // tell the user what we're doing
  addMessage(msg.getStr("copyFirmware"), IN_PROGRESS);
  try {myArrayCmdExec.universalWriteBuffer (0, bytePriority, boolOnlineMode, xferBuffer);}
  catch (Exception err) {
	clearFwLock();
	Exception_Handler(msg.getStr("copyFirmwareError"), err);
    return;
  }

  xferBuffer = new byte[0]; // not needed anymore

  // The lock is held until progress monitoring ends, whatever the outcome.
  status = getProgress();
  clearFwLock();
  if (status == SUCCESS) addMessage(msg.getStr("copyFirmwareComplete"), COMPLETED);
} // copyFirmware


// downloads firmware to this controller
private void fwDownload ()
{
  int  status   = SUCCESS;
  Date tempDate = null;
  long endTime  = 0;

  GTrace.trace(this,0x80,"CAD_CC::fwDownload: top of");
  myArray.resetGenerationNum();

  GTrace.trace(this,0x80,"CAD_CC::fwDownload: reading status");
  // see if its okay to do this in this state
  try
  {
    myArray.readStatus();
    status = myArray.getArrayStatus().getSubsysState();
  }
  catch (Exception err)
  {
    clearFwLock();
	Exception_Handler(msg.getStr("subSysStateError"), err);
    return;
  }

  if (!checkArrayStatus(status))
  {
    clearFwLock();
    addMessage(msg.getStr("illegalState"), EXEC_ERROR);
    GTrace.trace(this,0x30000080,"CAD_CC::fwDownload() Illegal state:"+Integer.toString(status));
    return;
  }

  // State 6 forces offline mode at priority 7. This persists for the object's later downloads as
  // well.
  if(status == ArrayStatus.SSS_SHUT_DOWN) setDownloadMode(false, (byte)7);

  // check if we are going from HP15 or later back to a file older than HP14
  if (setRev &&
      productRevision.compareTo("HP15") >= 0 &&
	  newFwRev.compareTo("HP14") < 0 ) {
	GTrace.trace(this,0x80,"CAD_CC::fwDownload: product rev: "+productRevision + " file rev: "+newFwRev);
    try {
      GTrace.trace(this,0x80,"CAD_CC::fwDownload: setVolumeSetRevision(1)");
      myArray.setVolumeSetRevision(Array.VOLUME_SET_REVISION_LE_HP13);
	}
    catch (Exception e) {
    	GTrace.trace(this,0x80,"CAD_CC::fwDownload(): setVolumeSetRevision(1) failed");
        addMessage(msg.getStr("setRevError"), EXEC_ERROR);
	}
  }

  // Show and tell the user what we are doing now
  GTrace.trace(this,0x80,"CAD_CC::fwDownload: show beginning info");
  addMessage(msg.getStr("previousRevision",productRevision), IN_PROGRESS);
  addMessage (msg.getStr ("performDownload", productId), IN_PROGRESS);      // Performing firmware download to controller

  GTrace.trace(this,0x80,"CAD_CC::fwDownload: copying firmware");
  status = copyFW();

  GTrace.trace(this,0x80,"CAD_CC::fwDownload: getting progress");
  // copyFW releases the lock on failure; a failed getProgress has the lock released below.
  if (status != SUCCESS) return;
  status = getProgress();

  GTrace.trace(this,0x80,"CAD_CC::fwDownload: check if controller is ready");
  if (status != SUCCESS) { clearFwLock(); return; }
  status = arrayReady(); // Check if controller is ready

  // read back the revision now running on the controller
  GTrace.trace(this,0x80,"CAD_CC::fwDownload: get the current revision");
  CBridge.Inquiry0 myInq = myBridge.new Inquiry0(); 
  if(getFwRevision(myInq)==true) firmwareRevision=myInq.ProdRev;
  GTrace.trace(this,0x80,"CAD_CC::fwDownload: new rev: "+firmwareRevision + " file rev: "+newFwRev);
  // The revision read back must match the file revision exactly. If getFwRevision fails, the old
  // firmwareRevision is compared and the check fails.
  if(newFwRev.compareTo(firmwareRevision)!=0)
  {
    addMessage (msg.getStr("downloadRevError"), EXEC_ERROR);
    clearFwLock();
    return;
  }
  

  // A controller moving from below HP14 up to HP14 or later gets volume set revision 2 afterwards,
  // but only when the running revision is past HP14.
  if (setRev &&
      productRevision.compareTo("HP14") < 0 &&
	  newFwRev.compareTo("HP14") >= 0 ) {
    try {
      GTrace.trace(this,0x80,"CAD_CC::fwDownload: setVolumeSetRevision(2)");
      if (firmwareRevision.compareTo("HP14") > 0) myArray.setVolumeSetRevision(Array.VOLUME_SET_REVISION_GE_HP14);
	}
    catch (Exception e) {
      GTrace.trace(this,0x80,"CAD_CC::fwDownload(): setVolumeSetRevision(2) failed");
      addMessage(msg.getStr("setRevError"), EXEC_ERROR);
  	  GTrace.trace(this,0x80,"CAD_CC::fwDownload(): setVolumeSetRevision(2) failed done");
	}
  }
  
  GTrace.trace(this,0x80,"CAD_CC::fwDownload(): download continuing. Status: "+status);

  mySleep (1000);
  // A failed arrayReady has already released the lock, so it is cleared here only on the success
  // path.
  if (status == SUCCESS)
  {
    // do another readiness test
    status = arrayReady();
    mySleep (1000);

    GTrace.trace(this,0x80,"CAD_CC::fwDownload: clear the locks");
    clearFwLock();

    mySleep (1000);

    GTrace.trace(this,0x80,"CAD_CC::fwDownload: show success");
	    addMessage(msg.getStr("currentRevision",firmwareRevision), COMPLETED);  // firmware revision
  }
} // fwDownload


// check that the array is in a state that it's okay
// for the current mode (boolOnlineMode true or false)
private boolean checkArrayStatus (int status)
{
  GTrace.trace(this,0x80,"CAD_CC::checkArrayStatus: top of");
  // see if it's okay to do this given the state
  if (boolOnlineMode) // on line mode
  {
    // Online mode accepts subsystem states 0-4, 6, 8 and 10. Offline mode accepts only 0-2 and 6.
    if (status == ArrayStatus.SSS_READY || status == ArrayStatus.SSS_WARNING ||
        status == ArrayStatus.SSS_NOT_ENOUGH_DRIVES || status == ArrayStatus.SSS_NO_QUOROM ||
        status == ArrayStatus.SSS_NO_MAP || status == ArrayStatus.SSS_SHUT_DOWN ||
        status == ArrayStatus.SSS_NO_CODE || status == ArrayStatus.SSS_SHUTDOWN_WARNING)
      return true;
  }
  else // off line mode
  {
    if (status == ArrayStatus.SSS_READY || status == ArrayStatus.SSS_WARNING ||
        status == ArrayStatus.SSS_NOT_ENOUGH_DRIVES || status == ArrayStatus.SSS_SHUT_DOWN)
      return true;
  }
  // if execution gets here, we didn't pass the test
  return false;
} // checkArrayStatus


// Wait for the CMDIP bit in ModeSense to go true, then wait for it to go false again.
// If it doesn't respond in the time limit, give an error message
// If it responds, monitor the MPP field and print it in status messages. 
// When CMDIP responds false, all done.
private int getProgress ()
{
  Date tempDate = null;
  long endTime = 0;
  int  prevProgress = 0;

  GTrace.trace(this,0x80,"CAD_CC::getProgress: top of");
  // First phase: wait up to 2 minutes for the embedded processor to set CMDIP, polling about once
  // a second.
  delaySeconds = 2*60;   // sec delay for embedded processor to actually start (2 minutes)
  addMessage(msg.getStr("waitUpToSeconds",
                        Integer.toString(delaySeconds)), IN_PROGRESS);
  tempDate = new Date();
  endTime = tempDate.getTime() + delaySeconds * 1000;

  // look for the CMDIP to turn true.
  GTrace.trace(this,0x80,"CAD_CC::getProgress(): look for the CMDIP to turn true.");
  while (tempDate.getTime() < endTime)
  {
    GTrace.trace(this,0x80,"CAD_CC::getProgress(): end Time: "+endTime+". current time: "+tempDate.getTime());
    try
    {
      myArrayCmdExec.modeSense (senseData);
      if (senseData.CMDIP) break;
      mySleep (1000);
		}
    catch (Exception err)
    {
      clearFwLock();
	  Exception_Handler(msg.getStr("senseError"), err);
      return ERROR;
	}

    tempDate = new Date();
	} // while within the time limit for CMDIP to come true

  // check if we timed out tring to get CMDIP true
  if (tempDate.getTime() >= endTime) // timed out looking for CMDIP
  {
    GTrace.trace(this,0x80,"CAD_CC::getProgress(): CMDIP bit never set ");
    addMessage(msg.getStr("embeddedProcessorError"), EXEC_ERROR);
    return ERROR;
	}

  // if we get here the CMDIP bit is true
  try
  {
    delaySeconds = 6*60; // sec total delay (6 minutes)
    tempDate = new Date();
    endTime = tempDate.getTime() + delaySeconds * 1000;

    // Second phase, allowing up to 6 minutes. It ends when CMDIP drops or when modeSense throws,
    // which the catch below treats as the array having reset.
    while ((senseData.CMDIP) && (tempDate.getTime() < endTime))
    {
	  GTrace.trace(this,0x80,"CAD_CC::getProgress(): progress at "+senseData.MPP+"%");
      // Only progress values that rise and are no more than 100 are reported, so repeats and
      // out-of-range values are not shown.
      if(senseData.MPP > prevProgress && senseData.MPP <= 100)
      {
        addMessage(msg.getStr("embeddedProcessorProgress", Integer.toString(senseData.MPP)), IN_PROGRESS);
        prevProgress = senseData.MPP;
      }
      mySleep (2000); // napping for 2 seconds so mode sense command is not executed so often
	
	  // once progress reaches 70%, update the user while the array resets
	  if(prevProgress >= 70)
	  {
	    addMessage("Please wait...", IN_PROGRESS);
        mySleep(60000);
	    addMessage("Array is being reset...", IN_PROGRESS);
        mySleep(120000);
	    addMessage("Checking for status of array...", IN_PROGRESS);
	  }
      myArrayCmdExec.modeSense (senseData); // condition is now 'CMDIP'
      tempDate = new Date();
    }
  }
  catch (Exception err)
  {
    // do nothing, this is how we know the array is reset
  }

  // tempDate is refreshed after each poll, so this check measures the time of the last poll.
  if (tempDate.getTime() >= endTime) // timed out watching CMDIP go from true to false
  {
    addMessage(msg.getStr("downloadTookTooLong"), EXEC_ERROR);
    return ERROR;
  }

  return SUCCESS;
} // getProgress


// writes the firmware image in MAX_XFER sized pieces; the last piece uses mode 0x05
private int copyFW ()
{
  byte[] xferBuffer          = new byte[MAX_XFER];
  int i = 0;
  int numberOfWrites = 0;

  GTrace.trace(this,0x80,"CAD_CC::copyFW: top of");
  xferLength        = MAX_XFER;
  // Rounds up to whole transfers. An empty fwBuffer gives 0 writes, the loop is skipped, and one
  // empty mode 0x05 write is still sent.
  numberOfWrites    = fwBuffer.length / MAX_XFER;
  if ((fwBuffer.length % MAX_XFER) != 0) numberOfWrites++;

  GTrace.trace(this,0x80,"CAD_CC::copyFW: numberOfWrites: "+numberOfWrites);
  try
  {
    // Every chunk but the last goes out as a full MAX_XFER buffer with mode 0x04. Example: with a
    // 10000-byte image and MAX_XFER 4096 there are 3 writes, so chunks 0 and 1 are sent here.
    for (i=0; i<numberOfWrites-1; i++)
    {
      System.arraycopy(fwBuffer, i*xferLength, xferBuffer, 0, xferLength);
      myArrayCmdExec.writeBuffer(0x04, bytePriority, boolOnlineMode, xferBuffer);
      mySleep (1000);
		}

    // The last chunk is the remainder. If the image is an exact multiple of MAX_XFER, xferLength
    // stays at MAX_XFER and the final full chunk is sent as mode 0x05. In the example above the
    // remainder is 10000 % 4096 = 1808 bytes.
    if (fwBuffer.length % MAX_XFER != 0) xferLength = fwBuffer.length % MAX_XFER;
    GTrace.trace(this,0x80,"CAD_CC::copyFW: xferLength(last buffer): "+xferLength);
    if (xferLength != 0)
    {
      byte[] xferBuffer2 = new byte[xferLength];
      System.arraycopy(fwBuffer, fwBuffer.length-xferLength, xferBuffer2, 0, xferLength);
      myArrayCmdExec.writeBuffer(0x05, bytePriority, boolOnlineMode, xferBuffer2);
      mySleep (1000);
    }
    return SUCCESS;
  }
  catch (Exception err)
  {
    clearFwLock();
	Exception_Handler(msg.getStr("writeBufferError"), err);
    return ERROR;
  }
} // copyFW


/*
 * Wait for the array to answer Test Unit Ready and report to the user
 */
private int arrayReady ()
{
  Date tempDate       = null;
  long endTime        = 0;
  Exception turErr    = null;
  boolean isArrayReady = false;

  GTrace.trace(this,0x80,"CAD_CC::arrayReady: top of");
  delaySeconds = 1*60;                 // sec delay for controller reset (about 1 min)
  tempDate     = new Date();
  endTime      = tempDate.getTime() + delaySeconds * 1000;

  // Retries Test Unit Ready about once a second for up to a minute. turErr keeps the last failure
  // for reporting.
  while (true)
  {
    try
    {
      mySleep (1000);
      myArrayCmdExec.tur ();
      GTrace.trace(this,0x80,"CAD_CC::fwdownload() device is READY");
      mySleep (1000); // one last sleep
      isArrayReady = true;
      break; // the TUR succeeded, so break out of the loop
	}
    catch (Exception err)
    {
      turErr   = err;
      tempDate = new Date();
      if (tempDate.getTime() >= endTime) break;
	}
  }

  // turErr is always set here, because the loop only ends without success after a caught
  // exception.
  if (isArrayReady == false)
  {
    GTrace.trace(this,0x80,"CAD_CC::fwdownload() device is NOT ready ERROR\ndevice Error: " + turErr.getMessage());
    addMessage (msg.getStr("deviceReadyError"), IN_PROGRESS);
	Exception_Handler(msg.getStr("deviceReadyError"), turErr);
    clearFwLock();
    return ERROR;
  }

  return SUCCESS;
} // arrayReady

} // CArrayDownloadableCController class
