/*
 * Downloads firmware to an enclosure controller through the array. The constructor copies the
 * controller's identity and location into the inherited fields and registers them as the FRU
 * identifier and location. doDownload takes the firmware lock and starts a thread that runs run().
 * run() writes the image with copyFW, waits in enclosureReady for the controller to answer, then
 * reads the new revision through a pass-through inquiry. fwBuffer must hold the image before
 * doDownload is called, and each step that fails clears the firmware lock before run() returns.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CFruIdentifier;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Vector;

/**
 * The Downloadable Enclosure Controller manages the FLASH
 * memory of an enclosure controller (LCC). The firmware is
 * written through the array with pass-through write buffer
 * commands, as for a disk mechanism.
 */
public class CArrayDownloadableEnclosure extends CArrayDownloadableFru implements ArrayDownloadableFru, Runnable {
    private ArrayController enclosureControllerComponent;
    private static final int ERROR = 1;
    private static final int SUCCESS = 0;

    /**
     * constructor connecting this downloader to a
     * specific enclosure controller
     *
     * @param controller the enclosure controller to download to
     */
    public CArrayDownloadableEnclosure(ArrayController controller, CArray inArray) throws DeviceException, RemoteException {
        GTrace.trace(this, 128, "CAD_EN constructor called.");
        myArray = inArray;
        myBridge = myArray.getCBridge();
        myArrayCmdExec = myArray.getCArrayCmdExec();
        MAX_XFER = myArrayCmdExec.getMaxBufferSize();
        enclosureControllerComponent = controller;
        vendorId = enclosureControllerComponent.getVendor();
        productId = enclosureControllerComponent.getProductId();
        productRevision = enclosureControllerComponent.getProductRev();
        serialNumber = enclosureControllerComponent.getIdentification();
        // The firmware revision starts as the product revision; run() replaces it with the
        // inquiry's revision once the download is done.
        firmwareRevision = enclosureControllerComponent.getProductRev();
        fruLoc = enclosureControllerComponent.getSlot();
        progressArray = new Vector<String>(10, 10);
        fruId = new CFruIdentifier(vendorId, productId, productRevision, serialNumber, firmwareRevision);
        setFruIdentifier(fruId);
        setFruLocation(fruLoc);
    }


    /**
     * download the contents of the internal firmware
     * buffer to the enclosure controller.
     * <BR>NOTE: to add firmware to the buffer, use
     * the method transferBuffer()
     */
    public void doDownload() {
        GTrace.trace(this, 128, "CAD_EN::doDownload() top of.");
        // If the lock cannot be taken, no thread starts and the status stays IN_PROGRESS.
        grossStatus = IN_PROGRESS;
        if (!setFwLock())
            return;
        Thread dlThread = new Thread(this);
        dlThread.start();
    }

    public void run() {
        GTrace.trace(this, 128, "CAD_EN::run() top of.");
        // The location only feeds a progress message, so a failure to read it is ignored and the
        // download goes on.
        try {
            addMessage(msg.getStr("downloadTo", getFruLocation().getString().trim()), IN_PROGRESS);
        } catch (Exception e) {
        }
        addMessage(msg.getStr("previousRevision", firmwareRevision), IN_PROGRESS);
        addMessage(msg.getStr("performDownload", productId), IN_PROGRESS);
        if (copyFW() == ERROR)
            return;
        if (enclosureReady() == ERROR)
            return;
        CBridge.Inquiry0 myPtInq = myBridge.new Inquiry0();
        // If the inquiry fails, the previous revision is kept and completion is still reported.
        if (getPtFwRevision(myPtInq))
            firmwareRevision = myPtInq.ProdRev;
        else {
            GTrace.trace(this, 805306496, "CAD_EN::run() getting revision FAILED.");
        }
        clearFwLock();
        addMessage(msg.getStr("currentRevision", firmwareRevision), COMPLETED);
        GTrace.trace(this, 128, "CAD_EN done.");
    }

    private int copyFW() {
        byte[] xferBuffer = new byte[MAX_XFER];
        int i = 0;
        GTrace.trace(this, 128, "CAD_EN::copyFW() top of.");
        // The pass-through lock is held only while the pieces are written, and is released both on
        // success and on an exception.
        if (!setPtLock()) {
            clearFwLock();
            return ERROR;
        }
        try {
            xferLength = MAX_XFER;
            // Each full piece is sent with its byte offset in the image. For a 10000-byte image
            // and MAX_XFER 4096, pieces 0 and 1 go at offsets 0 and 4096.
            for (i = 0; (i < (fwBuffer.length / xferLength)); i++) {
                GTrace.trace(this, 128, "CAD_EN::copyFW() - writing " + i + " buffer");
                System.arraycopy(fwBuffer, (i * xferLength), xferBuffer, 0, xferLength);
                myArrayCmdExec.writeBuferPT(fruLoc.getLoopId(),
                        fruLoc.getEnclosureId(),
                        fruLoc.getSlotId(), (byte) 0x07,
                        i * xferLength, xferBuffer);
            }
            // The remainder, 1808 bytes in that example, goes at offset 8192. When the length is
            // an exact multiple of MAX_XFER, no extra write is made.
            xferLength = fwBuffer.length % MAX_XFER;
            if (xferLength != 0) {
                byte[] xferBuffer2 = new byte[xferLength];
                System.arraycopy(fwBuffer, (fwBuffer.length - xferLength), xferBuffer2, 0, xferLength);
                myArrayCmdExec.writeBuferPT(fruLoc.getLoopId(),
                        fruLoc.getEnclosureId(),
                        fruLoc.getSlotId(), (byte) 0x07,
                        fwBuffer.length - xferLength, xferBuffer2);
            }
        } catch (Exception Err) {
            GTrace.trace(this, 805306496, "CAD_EN::copyFW() - download FAILED.");
            clearFwLock();
            clearPtLock();
            Exception_Handler(msg.getStr("ptWriteBufferError"), Err);
            return ERROR;
        }
        clearPtLock();
        return SUCCESS;
    }

    /* The enclosure controller restarts with the new firmware;
     * wait up to 2 minutes for it to answer Test Unit Ready.
     */
    private int enclosureReady() {
        Date tempDate = null;
        long endTime = 0;
        Exception turPTErr = null;
        GTrace.trace(this, 128, "CAD_EN::enclosureReady() top of.");
        delaySeconds = 120;
        addMessage(msg.getStr("waitUpToSeconds", Integer.toString(delaySeconds)), IN_PROGRESS);
        tempDate = new Date();
        endTime = tempDate.getTime() + delaySeconds * 1000;
        // A failed probe refreshes tempDate, so the loop stops once 120 seconds have passed.
        // Because of the sleep, the first probe comes a second after the download. turPTErr keeps
        // the last failure for the error message.
        while (tempDate.getTime() < endTime) {
            mySleep(1000);
            try {
                myArrayCmdExec.turPT(fruLoc.getLoopId(), fruLoc.getEnclosureId(),
                        fruLoc.getSlotId());
                GTrace.trace(this, 128, "CAD_EN::enclosureReady() - device READY");
                return SUCCESS;
            } catch (Exception Err) {
                turPTErr = Err;
                tempDate = new Date();
            }
        }
        GTrace.trace(this, 128, "CAD_EN::enclosureReady() - device NOT ready ERROR");
        Exception_Handler(msg.getStr("deviceReadyError"), turPTErr);
        clearFwLock();
        return ERROR;
    }
}
