package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CFruIdentifier;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Vector;

/**
 * The Downloadable Battery Charger manages the firmware of the
 * charger of a controller battery. The image is written with
 * the controller's write buffer command, as for the controller
 * firmware; the controller passes it on to the charger and shows
 * its progress in mode page 21 (CMDIP, MPP).
 */
public class CArrayDownloadableCBattery extends CArrayDownloadableFru implements ArrayDownloadableFru, Runnable
{

// Battery specific members
private boolean         boolOnlineMode = true;       // set in setDownloadMode
/**
 * Both settings are passed with every write buffer. They keep these defaults unless
 * setDownloadMode is called before doDownload.
 */
private byte            bytePriority   = 7;          // set in setDownloadMode()

private final static int ERROR   = 1;
private final static int SUCCESS = 0;


// Constructor. All members are set here
public CArrayDownloadableCBattery (ArrayController controller, ArrayBattery battery, CArray inArray)
  throws DeviceException, RemoteException
{
  GTrace.trace(this,0x80,"CAD_CB::constructor.");
  myArray            = inArray;
  myBridge           = myArray.getCBridge();
  myArrayCmdExec     = myArray.getCArrayCmdExec();
  MAX_XFER           = myArrayCmdExec.getMaxBufferSize();
  vendorId           = battery.getManufacturerName();
  productId          = battery.getDeviceName();
  productRevision    = controller.getBatteryChargerFWrevision();
  serialNumber       = battery.getIdentification();
  fruLoc             = battery.getSlot();
  firmwareRevision   = controller.getBatteryChargerFWrevision();
  progressArray      = new Vector(10, 10);
  fruId              = new CFruIdentifier(vendorId, productId, productRevision,
                                          serialNumber, firmwareRevision);
  setFruIdentifier(fruId);
  setFruLocation(fruLoc);
  GTrace.trace(this,0x80,"CAD_CB::constructor. MAX_XFER: "+MAX_XFER);
}


// Make sure we can get the access lock before we start a thread.
public void doDownload()
{
  GTrace.trace(this,0x80,"CAD_CB::doDownload: top of.");
  grossStatus=SUCCESS;
  // When the lock cannot be taken, no thread starts and no message is added.
  if(setFwLock()==false) return;

  Thread dlThread = new Thread(this);
  dlThread.start();
}


public void setDownloadMode (boolean bMode, byte bPri)
{
  GTrace.trace(this,0x80,"CAD_CB::setDownloadMode: top of.");
  boolOnlineMode = bMode;
  bytePriority   = bPri;
}


// downloads firmware to the battery charger
public void run()
{
  GTrace.trace(this,0x80,"CAD_CB::run: top of");
  // the charger revision is reported only by discovery, so make the next discovery read it again
  myArray.resetGenerationNum();
  addMessage(msg.getStr("previousRevision",firmwareRevision), IN_PROGRESS);
  addMessage (msg.getStr ("performDownload", productId), IN_PROGRESS);

  // Each step clears the firmware lock itself on failure, so run only clears it after both
  // succeed.
  if (copyFW() != SUCCESS) return;
  if (getProgress() != SUCCESS) return;

  clearFwLock();
  addMessage(msg.getStr("transferComplete"), COMPLETED);
}


// Wait for the controller to pass the image on to the charger: the CMDIP bit of mode page 21
// sets (up to 2 minutes), then clears (up to 6 minutes); MPP gives the percentage done.
private int getProgress ()
{
  CBridge.ModeSe21 senseData = myBridge.new ModeSe21();
  boolean started      = false;
  int     prevProgress = 0;

  GTrace.trace(this,0x80,"CAD_CB::getProgress: top of");
  // Phase one gives the controller 2 minutes to set CMDIP, that is 120 * 1000 = 120000 ms.
  delaySeconds = 2*60;
  addMessage(msg.getStr("waitUpToSeconds", Integer.toString(delaySeconds)), IN_PROGRESS);
  long endTime = new Date().getTime() + delaySeconds * 1000;
  while (true)
  {
    try
    {
      myArrayCmdExec.modeSense (senseData);
    }
    catch (Exception err)
    {
      clearFwLock();
      Exception_Handler(msg.getStr("senseError"), err);
      return ERROR;
    }
    // The deadline is restarted once, when CMDIP is first seen, to 360000 ms, so the whole wait
    // can reach 8 minutes.
    if (senseData.CMDIP && !started)
    {
      started = true;
      delaySeconds = 6*60;
      endTime = new Date().getTime() + delaySeconds * 1000;
    }
    // Done only when CMDIP clears after having been seen set. A clear bit before that means the
    // transfer has not started.
    if (started && !senseData.CMDIP) return SUCCESS;
    // Only rising percentages up to 100 are reported; repeated or out-of-range values are skipped.
    if (started && senseData.MPP > prevProgress && senseData.MPP <= 100)
    {
      addMessage(msg.getStr("embeddedProcessorProgress", Integer.toString(senseData.MPP)), IN_PROGRESS);
      prevProgress = senseData.MPP;
    }
    if (new Date().getTime() >= endTime)
    {
      clearFwLock();
      // If CMDIP never set, the embedded processor is reported; if it set but did not clear, the
      // download took too long.
      addMessage(msg.getStr(started ? "downloadTookTooLong" : "embeddedProcessorError"), EXEC_ERROR);
      return ERROR;
    }
    mySleep (1000);
  }
} // getProgress


// writes the firmware image in MAX_XFER sized pieces; the last piece uses mode 0x05
private int copyFW ()
{
  byte[] xferBuffer          = new byte[MAX_XFER];
  int i = 0;
  int numberOfWrites = 0;

  GTrace.trace(this,0x80,"CAD_CB::copyFW: top of");
  xferLength        = MAX_XFER;
  // Example: a 10000-byte image with MAX_XFER 4096 needs 10000 / 4096 = 2 writes plus one for the
  // 1808 left, so 3 writes.
  numberOfWrites    = fwBuffer.length / MAX_XFER;
  if ((fwBuffer.length % MAX_XFER) != 0) numberOfWrites++;

  GTrace.trace(this,0x80,"CAD_CB::copyFW: numberOfWrites: "+numberOfWrites);
  try
  {
    // All pieces but the last are full size and go with mode 0x04, reusing one buffer.
    for (i=0; i<numberOfWrites-1; i++)
    {
      System.arraycopy(fwBuffer, i*xferLength, xferBuffer, 0, xferLength);
      myArrayCmdExec.writeBuffer(0x04, bytePriority, boolOnlineMode, xferBuffer);
      mySleep (1000);
    }

    // With an exact multiple, xferLength stays MAX_XFER. For example, 8192 bytes in 4096-byte
    // writes sends one 0x04 write and a full last write with 0x05.
    if (fwBuffer.length % MAX_XFER != 0) xferLength = fwBuffer.length % MAX_XFER;
    GTrace.trace(this,0x80,"CAD_CB::copyFW: xferLength(last buffer): "+xferLength);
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

} // CArrayDownloadableCBattery class
