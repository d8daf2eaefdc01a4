/*
 * Downloads firmware to one Fibre Channel disk in an array through pass-through commands.
 * doDownload takes the firmware lock and starts a background thread that runs the steps in order.
 * If the array is not shut down, it saves and disables auto-rebuild and takes the disk down. It
 * then writes the firmware buffer in chunks and polls the disk until it is ready. If not shut
 * down, it adds the disk back, restores auto-rebuild, starts a rebuild and waits for it. Each
 * private step returns ERROR or SUCCESS; on ERROR the step has already reported the failure and
 * released its locks, so run simply returns.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CFruIdentifier;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Vector;

/**
 * The Downloadable Fibre-Channel Disk Mechanism
 * provides a base class for any class that wishes
 * to access and manage FLASH memory on an ARRAY's
 * FC disk mechanism.
 */
public class CArrayDownloadableDiskMech extends CArrayDownloadableFru implements ArrayDownloadableFru, Runnable {
    /**
     * Source of this FRU's vendor, product, revision, serial and slot, read once in the
     * constructor.
     */
    private ArrayDiskMech diskMechComponent;
    /**
     * Auto-rebuild value read from the array before the download, written back by restoreRebuild.
     */
    private boolean bAutoRebuild = false;
    /**
     * True only when this download switched auto-rebuild off; restoreRebuild writes bAutoRebuild
     * back only in that case.
     */
    private boolean bAutoRebuildChanged = false;
    /**
     * Set when the subsystem was already shut down; it skips downing, re-adding, rebuilding and
     * the rebuild waits.
     */
    private boolean arrayIsShutdown = false;
    /**
     * Filled by checkForRip and reused by checkForMrrip, so checkForMrrip must run after a
     * successful checkForRip.
     */
    private CBridge.ModeSe21 senseData;
    /**
     * Result codes returned by the private download steps and tested in run.
     */
    private static final int ERROR = 1;
    private static final int SUCCESS = 0;

    /**
     * constructor connecting this downloader to a
     * specific PhysicalDevice FC Disk
     *
     * @param diskMech the device to download to
     */
    public CArrayDownloadableDiskMech(ArrayDiskMech diskMech, CArray inArray) throws DeviceException, RemoteException {
        GTrace.trace(this, 128, "CAD_DM constructor called.");
        myArray = inArray;
        // The bridge and command executor come from the owning array; MAX_XFER, the executor's
        // maximum buffer size, sets the chunk size used by copyFW.
        myBridge = myArray.getCBridge();
        myArrayCmdExec = myArray.getCArrayCmdExec();
        MAX_XFER = myArrayCmdExec.getMaxBufferSize();
        diskMechComponent = diskMech;
        vendorId = diskMechComponent.getVendor();
        productId = diskMechComponent.getProductId();
        productRevision = diskMechComponent.getProdRev();
        serialNumber = diskMechComponent.getIdentification();
        // Starts as the product revision; run replaces it with the revision read from the disk
        // after a successful download.
        firmwareRevision = diskMechComponent.getProdRev();
        fruLoc = diskMechComponent.getSlot();
        // Progress strings start with room for 10 entries and grow by 10 at a time.
        progressArray = new Vector<String>(10, 10);
        // The identifier is built from the fields just read and then registered along with the
        // slot location.
        fruId = new CFruIdentifier(vendorId, productId, productRevision, serialNumber, firmwareRevision);
        setFruIdentifier(fruId);
        setFruLocation(fruLoc);
    }


    /**
     * download the contents of the internal firmware
     * buffer to the device.
     * <BR>NOTE: to add firmware to the buffer, use
     * the method transferBuffer()
     * Also, check the status of the download
     * by using the method getDownloadStatus(),
     * and get information from getListenerMessage()
     */
    public void doDownload() {
        GTrace.trace(this, 128, "CAD_DM::doDownload() top of.");
        // Status is set to in progress before the lock is tried, so it stays set even if the lock
        // cannot be taken.
        grossStatus = IN_PROGRESS;
        // If the firmware lock cannot be taken, no thread is started.
        if (!setFwLock())
            return;
        // The download runs on its own thread, so doDownload returns at once; callers follow it
        // through getDownloadStatus and the listener messages.
        Thread dlThread = new Thread(this);
        dlThread.start();
    }

    public void run() {
        GTrace.trace(this, 128, "CAD_DM::run() top of.");
        // A failing step has already cleaned up and reported, so run only returns.
        if (checkAutoRebuildSetting() == ERROR)
            return;
        // A failure to read the location only loses this message; the download continues.
        try {
            addMessage(msg.getStr("downloadTo", getFruLocation().getString().trim()), IN_PROGRESS);
        } catch (Exception e) {
        }
        addMessage(msg.getStr("previousRevision", firmwareRevision), IN_PROGRESS);
        addMessage(msg.getStr("performDownload", productId), IN_PROGRESS);
        if (copyFW() == ERROR)
            return;
        if (diskReady() == ERROR)
            return;
        // Puts auto-rebuild back as it was; a failure here releases the firmware lock but the
        // later steps still run.
        if (!restoreRebuild())
            clearFwLock();
        if (!arrayIsShutdown) {
            /* Start a rebuild; fail out if it can't be started. */
            try {
                // The rebuild brings the re-added disk back into service; if it cannot start, the
                // lock is released and the download stops.
                myArrayCmdExec.rebuild(true);
            } catch (Exception e) {
                GTrace.trace(this, 805306496, "CAD_DM::run() rebuild FAILED.");
                restoreRebuild();
                clearFwLock();
                Exception_Handler(msg.getStr("rebuildFailed"), e);
                return;
            }
            // checkForRip must come first because it fills senseData, which checkForMrrip then
            // reads.
            if (checkForRip() == ERROR)
                return;
            if (checkForMrrip() == ERROR)
                return;
        }
        // An inquiry read through pass-through gives the new revision; if it fails, the final
        // message shows the old revision.
        CBridge.Inquiry0 myPtInq = myBridge.new Inquiry0();
        if (getPtFwRevision(myPtInq))
            firmwareRevision = myPtInq.ProdRev;
        else {
            GTrace.trace(this, 805306496, "CAD_DM::run() getting revision FAILED.");
        }
        // The firmware lock is released before the completed message, so a new download can start
        // once completion is reported.
        clearFwLock();
        addMessage(msg.getStr("currentRevision", firmwareRevision), COMPLETED);
        GTrace.trace(this, 128, "CAD_DM done.");
    }


    /**
     * Restores the array's auto rebuild setting if it was changed
     * for the download.
     *
     * @return boolean - TRUE success
     * FALSE failure
     */
    protected boolean restoreRebuild() {
        GTrace.trace(this, 128, "CAD_DM::restoreRebuild() top of.");
        // Nothing is written unless this download changed the setting, so repeated calls on
        // failure paths are harmless and return true.
        if (bAutoRebuildChanged) {
            try {
                GTrace.trace(this, 128, "CAD_DM::restoreRebuild() - reset auto rebuild.");
                myArray.getArraySettings().setAutoRebuild(bAutoRebuild);
            } catch (Exception Err) {
                GTrace.trace(this, 805306496, "CAD_DM::restoreRebuild() - setting auto rebuild FAILED.");
                Exception_Handler(msg.getStr("autoRebuildSettingError"), Err);
                return false;
            }
        }
        return true;
    }

    private int checkAutoRebuildSetting() {
        int
                status = 0;
        GTrace.trace(this, 128, "CAD_DM::checkAutoRebuildSetting() top of.");
        try {
            // The status is re-read first so the subsystem state reflects the array now, not a
            // cached value.
            myArray.readStatus();
            status = myArray.getArrayStatus().getSubsysState();
        } catch (Exception Err) {
            clearFwLock();
            Exception_Handler(msg.getStr("subSysStateError"), Err);
            return ERROR;
        }
/* If Array Is Shutdown, then the disk is already down and
 * doesn't need to be downed.
 */
        if (status == ArrayStatus.SSS_SHUT_DOWN) {
            // With the array shut down the disk is already offline, so no setting is changed and
            // no device is downed.
            arrayIsShutdown = true;
            return SUCCESS;
        }
/* Store the current autoRebuild state, then set it to false
 * before downing the physical device. After the download it
 * gets reset to its previous state by restoreRebuild().
 */
        try {
            myArray.readSettings();
            // Cleared before reading, so if getAutoRebuild throws, a later restoreRebuild writes
            // nothing.
            bAutoRebuildChanged = false;
            // The assignment both saves the current setting and tests it; auto-rebuild is switched
            // off only when it was on.
            if (bAutoRebuild = myArray.getArraySettings().getAutoRebuild()) {
                myArray.getArraySettings().setAutoRebuild(false);
                bAutoRebuildChanged = true;
            }
            // The disk at this slot is taken down with the flags shown; if this fails, the
            // auto-rebuild change is undone before reporting.
            myArray.downPhysicalDevice(fruLoc, Array.DT_ALLOW_REDUNDANCY_LOSS,
                    Array.DM_PRESERVE);
        } catch (Exception Err) {
            GTrace.trace(this, 805306496, "CAD_DM::checkAutoREbuildSetting() Either getAutoRebuild failed\n.or downPhysicalDevice failed.");
            restoreRebuild();
            clearFwLock();
            Exception_Handler(msg.getStr("downPhysicalDeviceError"), Err);
            return ERROR;
        }
        return SUCCESS;
    }

    private int copyFW() {
        byte[] xferBuffer = new byte[MAX_XFER];
        int i = 0;
        GTrace.trace(this, 128, "CAD_DM::copyFW() top of.");
        // The pass-through lock guards the buffer writes; if it cannot be taken, the rebuild
        // setting and firmware lock are rolled back.
        if (!setPtLock()) {
            restoreRebuild();
            clearFwLock();
            return ERROR;
        }
        try {
            xferLength = MAX_XFER;
            // Writes whole chunks first. For example, with fwBuffer of 2500 bytes and MAX_XFER of
            // 1024, this loop writes offsets 0 and 1024, since 2500 / 1024 is 2.
            for (i = 0; (i < (fwBuffer.length / xferLength)); i++) {
                GTrace.trace(this, 805306496, "CAD_DM::copyFW() - writing " + i + " buffer");
                GTrace.trace(this, 805306496, "CAD_DM::copyFW() - \nloopID: " + fruLoc.getLoopId() + "\n\t" + "enclosureID: " + fruLoc.getEnclosureId() + "\n\t" + "slotID: " + fruLoc.getSlotId() + "\n\t" + "xferlength: " + xferLength + "\n\t" + "i: " + i + "\n\t" + "xferBuffer: " + xferBuffer);
                // The same chunk array is refilled on each pass, always at full MAX_XFER length.
                System.arraycopy(fwBuffer, (i * xferLength), xferBuffer, 0, xferLength);
                // Each chunk goes to the disk at loop, enclosure and slot, with the byte offset i
                // * xferLength telling the disk where it belongs.
                myArrayCmdExec.writeBuferPT(fruLoc.getLoopId(),
                        fruLoc.getEnclosureId(),
                        fruLoc.getSlotId(), (byte) 0x07,
                        i * xferLength, xferBuffer);
            }
            GTrace.trace(this, 805306496, "CAD_DM::copyFW() - One write buffer to go.");
            // The tail is what the loop left. For the 2500-byte example it is 452 bytes at offset
            // 2048; for an exact multiple it is 0 and no extra write is made.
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
            GTrace.trace(this, 805306496, "CAD_DM::copyFW() - download FAILED.");
            restoreRebuild();
            clearFwLock();
            clearPtLock();
            // The raw exception text is also added to the progress messages before the localized
            // error is reported.
            addMessage(Err.getMessage(), IN_PROGRESS);
            Exception_Handler(msg.getStr("ptWriteBufferError"), Err);
            return ERROR;
        }
        // On success only the pass-through lock is released; the firmware lock stays held for the
        // remaining steps.
        clearPtLock();
        xferBuffer = new byte[0];
        return SUCCESS;
    }

    private int diskReady() {
        boolean isDiskReady = false;
        Date tempDate = null;
        long endTime = 0;
        int i = 0;
        Exception turPTErr = null;
        GTrace.trace(this, 128, "CAD_DM::diskReady() top of.");
        // The disk is given up to 120 seconds to come ready after the firmware write.
        delaySeconds = 120;
        addMessage(msg.getStr("diskWait", Integer.toString(delaySeconds)), IN_PROGRESS);
        GTrace.trace(this, 128, "CAD_DM::diskReady() - sleeping " + delaySeconds + " seconds.");
/* The disk needs to finish after the download.  It may take
 * up to 2 minutes.
 */
        tempDate = new Date();
        endTime = tempDate.getTime() + delaySeconds * 1000;
        // Each pass sleeps one second and then sends a test unit ready; the time is refreshed only
        // after a failed test, and the first success ends the loop.
        for (i = 0; tempDate.getTime() < endTime; ++i) {
            mySleep(1000);
            try {
                myArrayCmdExec.turPT(fruLoc.getLoopId(), fruLoc.getEnclosureId(),
                        fruLoc.getSlotId());
            } catch (Exception Err) {
                turPTErr = Err;
                tempDate = new Date();
                continue;
            }
            GTrace.trace(this, 128, "CAD_DM::diskReady() - device READY: " + i);
            isDiskReady = true;
            break;
        }
        // turPTErr holds the last test unit ready failure, which is reported as the cause.
        if (!isDiskReady) {
            GTrace.trace(this, 128, "CAD_DM::diskReady() - device NOT ready ERROR" + "\n" + "device Error: " + turPTErr.getMessage());
            restoreRebuild();
            addMessage(msg.getStr("deviceReadyError"), IN_PROGRESS);
            Exception_Handler(msg.getStr("deviceReadyError"), turPTErr);
            clearFwLock();
            return ERROR;
        }
        if (!arrayIsShutdown) {
            try {
                // The downed disk is returned to the array unless the array was shut down, in
                // which case it was never downed.
                myArray.addPhysicalDevice(fruLoc);
            } catch (Exception Err) {
                GTrace.trace(this, 805306496, "CAD_DM::diskReady() - adding phsical device FAILED.");
                restoreRebuild();
                clearFwLock();
                Exception_Handler(msg.getStr("addPhysicalDeviceError"), Err);
                return ERROR;
            }
        }
        return SUCCESS;
    }

    private int checkForRip() {
        int
                rProg = 0;
        Date tempDate = null;
        long endTime = 0;
        GTrace.trace(this, 128, "CAD_DM::checkForRip() top of.");
        // A five second pause after the rebuild starts comes before the first mode sense.
        mySleep(5000);
        senseData = myBridge.new ModeSe21();
        addMessage(msg.getStr("checkRebuild"), IN_PROGRESS);
        try {
            myArrayCmdExec.modeSense(senseData);
        } catch (Exception e) {
            GTrace.trace(e, this, 805306496, "CAD_DM::checkForRip() getting sense data FAILED.");
            clearFwLock();
            Exception_Handler(msg.getStr("senseError"), e);
            return ERROR;
        }
        GTrace.trace(this, 128, "RIP: " + senseData.RIP);
/* Wait while a rebuild is in progress; the timeout restarts
 * whenever the rebuild progress changes.
 */
        delaySeconds = 3600;
        tempDate = new Date();
        endTime = tempDate.getTime();
        endTime += delaySeconds * 1000;
        while (senseData.RIP && (tempDate.getTime() < endTime)) {
            // rProg starts at 0, so the first non-zero progress is reported. Each change, for
            // example 10 then 20, is logged and pushes the deadline to 3600 seconds past that
            // poll.
            if (rProg != senseData.RProg) {
                addMessage(msg.getStr("rebuildProgress",
                        Integer.toString(senseData.RProg)), IN_PROGRESS);
                rProg = senseData.RProg;
                GTrace.trace(this, 128, "RProg: " + senseData.RProg);
                // The new deadline counts from the time of the last poll, not from the start.
                endTime = tempDate.getTime();
                endTime += delaySeconds * 1000;
            }
            try {
                mySleep(5000);
                myArrayCmdExec.modeSense(senseData);
            } catch (Exception e) {
                GTrace.trace(this, 805306496, "CAD_DM::checkForRip() getting sense data FAILED.");
                clearFwLock();
                Exception_Handler(msg.getStr("senseError"), e);
                return ERROR;
            }
            tempDate = new Date();
        }
        return SUCCESS;
    }

    private int checkForMrrip() {
        int
                capabilityLevel = 0;
        Date tempDate = null;
        long endTime = 0;

        GTrace.trace(this, 128, "CAD_DM::checkForMrrip() top of.");
        try {
            // If the level cannot be read it counts as 0, which skips the wait below.
            capabilityLevel = myArrayCmdExec.getCapabilityLevel();
        } catch (Exception e) {
            capabilityLevel = 0;
        }
        // Only capability level 6 or higher waits on the MRRIP flag.
        if (capabilityLevel >= 6) {
            delaySeconds = 120;
            tempDate = new Date();
            endTime = tempDate.getTime();
            endTime += delaySeconds * 1000;
            addMessage(msg.getStr("mapCheckRebuild"), IN_PROGRESS);
            // MRRIP here is the value from the last mode sense done by checkForRip.
            if (senseData.MRRIP)
                addMessage(msg.getStr("mapRebuildProgress"), IN_PROGRESS);
            // The wait is at most 120 seconds in total; unlike checkForRip, the deadline is never
            // extended.
            while (senseData.MRRIP && (tempDate.getTime() < endTime)) {
                try {
                    mySleep(5000);
                    myArrayCmdExec.modeSense(senseData);
                } catch (Exception e) {
                    GTrace.trace(this, 805306496, "CAD_DM::checkForMrrip() getting sense data FAILED.");
                    clearFwLock();
                    Exception_Handler(msg.getStr("senseError"), e);
                    return ERROR;
                }
                tempDate = new Date();
            }
        }
        return SUCCESS;
    }
}
