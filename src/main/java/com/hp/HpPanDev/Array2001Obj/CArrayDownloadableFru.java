/*
 * Holds the shared base for a field-replaceable unit of a disk array whose firmware can be
 * downloaded. Firmware bytes arrive either in chunks through transferBuffer or whole through
 * setFirmwareBuffer, and are kept in fwBuffer with bufferInvalid cleared. Before and after a
 * download, the set and clear lock methods check the subsystem state with checkArrayLockStatus and
 * then retry an advisory lock on the array through fwLocks. Every progress or error text goes
 * through addMessage, which also overwrites grossStatus and notifies registered listeners.
 * Exception_Handler turns device, SCSI, remote and other failures into such messages, looking up
 * SCSI sense text in a resource bundle.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CDownloadableFru;
import com.hp.HpPanDev.SanDevice.CFruIdentifier;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.ScsiException;
import com.hp.PanUtils.GTrace;
import com.hp.PanUtils.Message.Message;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

public abstract class CArrayDownloadableFru extends CDownloadableFru implements ArrayDownloadableFru,Runnable
{
        /**
         * The lock constants are passed to advisoryLock: LOCK or UNLOCK as the lock value,
         * FW_DL_LOCK or PASS_THRU_LOCK as the lock type.
         */
        final int xferlen=0;
        final int LOCK=1;
        final int UNLOCK=2;
        final int FW_DL_LOCK=1;
        final int PASS_THRU_LOCK=5;
        int MAX_XFER=0x0;
        int MAX_PT_XFER=0x0;
        int xferLength=0;
        /**
         * Overall download state; addMessage replaces it with the status of each message, so the
         * latest message decides what getDownloadStatus reports.
         */
        int grossStatus=NOT_STARTED;
        String vendorId= "Uninitialized.";
        String productId= "Uninitialized.";
        String productRevision= "Uninitialized.";
        String serialNumber= "Uninitialized.";
        String firmwareRevision= "Uninitialized.";
        /**
         * Finished firmware image; replaced as a whole by transferBuffer on the last chunk or by
         * setFirmwareBuffer, and reset to empty when that copy fails.
         */
        byte[] fwBuffer = new byte[0];  // Firmware byte array...
        /**
         * While chunks arrive, the count of bytes collected so far in tempBuffer; set back to zero
         * once the last chunk is handed over.
         */
        int fwBuffIndex = 0;
        /**
         * Cleared only when a non-empty image has been stored in fwBuffer; set again by
         * setFirmwareBuffer when given null or an empty array.
         */
        boolean bufferInvalid = true;
		Vector progressArray;
        Vector listenerVector;  // For monitoring UI
        /**
         * Copy of the messages added while at least one listener was registered; listeners read it
         * by index after each event.
         */
        Vector messageVector;
        CArray myArray;
        CBridge myBridge;
        CArrayCmdExec myArrayCmdExec;
        ArrayFruLocation fruLoc;

        CFruIdentifier fruId;

        boolean bCopyFw = false;
        byte srcController = (byte) 0x00;
        byte destController = (byte) 0x00;
        /**
         * Staging area for chunked transfers; an empty array means no transfer is in progress, and
         * the next chunk allocates a fresh one.
         */
        private byte[] tempBuffer = new byte[0];
        /**
         * Static, so each new instance loads the bundle again and replaces it for all instances;
         * if loading fails it keeps its earlier value.
         */
        private static ResourceBundle m_scsiErrorResource;
        private ArrayStatus myArrayStatus;
		int delaySeconds = 0;
        Message msg = null;

        CArrayDownloadableFru() throws RemoteException
        {
                super();
                listenerVector = new Vector();	// Downloadable FW monitoring UI
                messageVector = new Vector();	// Downloadable FW monitoring UI
                try
                {
                    // A missing bundle is only traced, so construction still succeeds; msg then
                    // stays null.
                    m_scsiErrorResource = ResourceBundle.getBundle("com.hp.Array2001Mgr.gui.common.common");
                }
                catch(MissingResourceException mre)
                {
                    GTrace.trace(this,805306496,"ResourceBundle missing : com.hp.Array2001Mgr.gui.common.common");
                }
                try
                {
                   msg = new Message("com.hp.HpPanDev.Array2001Obj.download");
                }
                catch(MissingResourceException mre)
                {
                    GTrace.trace(this,805306496,"ResourceBundle missing : com.hp.HpPanDev.Array2001Obj.download");
                }
        }

        /**
         * Appends iLen bytes from inBuff to the staging buffer and, when bLastTransfer is set,
         * moves exactly the collected bytes into fwBuffer. For example, chunks of 65536, 65536 and
         * a last one of 1000 give a 132072-byte fwBuffer. Each failure posts a message, sets
         * grossStatus to EXEC_ERROR and throws DeviceException.
         */
        public void transferBuffer(int iLen, boolean bLastTransfer, byte inBuff[]) throws DeviceException
        {
                GTrace.trace(this,128,"In CArrayDownloadableFru::transferBuffer()");
                if(tempBuffer.length == 0)
                {
                    try
                    {
                        // Fixed capacity of 4300000 bytes; a chunk that would pass this end makes
                        // the arraycopy below throw, which is reported as a copy error.
                        tempBuffer = new byte[4300000];
                        // A new staging buffer always starts filling from offset zero.
                        fwBuffIndex = 0;
                    }
                    catch (Exception e)
                    {
                        addMessage(msg.getStr("transferMemoryError"),EXEC_ERROR);
                        String errMsg = msg.getStr("transferMemoryError") + e.getMessage();
                        GTrace.trace(this,805306496, "CArrayDownloadableFru::transferBuffer() "+errMsg);
                        throw new DeviceException(1, 0, errMsg);
                    }
                    catch (Error er)
                    {
                        addMessage(msg.getStr("transferMemoryError"),EXEC_ERROR);
                        String errMsg = msg.getStr("transferMemoryError") + er.getMessage();
                        GTrace.trace(this,805306496, "CArrayDownloadableFru::transferBuffer() "+errMsg);
                        throw new DeviceException(1, 0, errMsg);
                    }
                }
                try
                {
                    System.arraycopy(inBuff,0,tempBuffer,fwBuffIndex,iLen);

                }
                catch ( Exception e)
                {
                    addMessage(msg.getStr("transferCopyError"),EXEC_ERROR);
                    // Dropping the staging buffer means the next call starts a new transfer from
                    // offset zero.
                    tempBuffer = new byte[0];
                    String errMsg = msg.getStr("transferCopyError") + e.getMessage();
                    GTrace.trace(this,805306496, "CArrayDownloadableFru::transferBuffer() "+errMsg);
                    throw new DeviceException(1, 0, errMsg);
                }
                catch ( Error er)
                {
                    addMessage(msg.getStr("transferCopyError"),EXEC_ERROR);
                    tempBuffer = new byte[0];
                    String errMsg = msg.getStr("transferCopyError") + er.getMessage();
                    GTrace.trace(this,805306496, "CArrayDownloadableFru::transferBuffer() Error! System.arraycopy() "+errMsg);
                    throw new DeviceException(1, 0, errMsg);
                }
                // Only advanced after a successful copy, so a failed chunk adds nothing to the
                // count.
                fwBuffIndex += iLen;
                if( bLastTransfer )
                {
                    try
                    {
                        // Sized to the bytes actually received rather than to the staging
                        // capacity.
                        fwBuffer = new byte[fwBuffIndex];
                        System.arraycopy(tempBuffer,0,fwBuffer,0,fwBuffIndex);
                        bufferInvalid = false;
                        fwBuffIndex = 0;
                        // Marks the image as ready.
                        grossStatus = 0;
                    }
                    catch ( Exception e)
                    {
                        addMessage(msg.getStr("transferError"),EXEC_ERROR);
                        fwBuffer = new byte[0];
                        String errMsg = msg.getStr("transferError") + e.getMessage();
                        GTrace.trace(this,805306496, "CArrayDownloadableFru::transferBuffer() "+errMsg);
                        throw new DeviceException(1, 0, errMsg);
                    }
                    catch ( Error er)
                    {
                        addMessage(msg.getStr("transferError"),EXEC_ERROR);
                        fwBuffer = new byte[0];
                        String errMsg = msg.getStr("transferError") + er.getMessage();
                        GTrace.trace(this,805306496, "CArrayDownloadableFru::transferBuffer() "+errMsg);
                        throw new DeviceException(1, 0, errMsg);
                    }
                    finally
                    {
                        // Runs on success and on failure, so each last chunk ends the transfer and
                        // the next chunk allocates a new staging buffer.
                        tempBuffer = new byte[0];  // For GC
                    }
                }
        }


        public void stop()
        {
                // Only sets the state; a later addMessage call replaces it with that message's
                // status.
                grossStatus = STOPPED;
        }

        public int getDownloadStatus()
        {
                return grossStatus;
        }

        /**
         * Counts every message passed to addMessage, whether or not a listener was registered.
         */
        public int getProgressCount()
        {
                return progressArray.size();
        }

        public Enumeration getProgressEnum()
        {
                return progressArray.elements();
        }

        public String getProgress(int n)
        {
            return (String) progressArray.elementAt(n);
        }


// Attempt to lock the RAID device prior to and during firmware download.

	protected boolean fwLocks(int lockval,int locktype)
	{
		// Retries the advisory lock call until it returns true. The do-while runs once, then
		// repeats while i++ is below 10, so there are at most 11 attempts, each followed by a
		// one-second sleep, including after a success. An exception from advisoryLock ends the
		// retries at once. Both an exception and running out of attempts set grossStatus to
		// EXEC_ERROR.
		boolean retval = false;
		int i=0;
		do
		{
                    try
                    {
                        retval = myArray.advisoryLock(lockval, locktype);
                    }
                    catch (Exception Err)
                    {
                        GTrace.trace(this,805306496, "CArrayDownloadableFru::"+"fwLocks() "+Err.getMessage());
                        grossStatus = EXEC_ERROR;
                        return false;
                    }
                    mySleep(1000);
		} while( !retval && i++ < 10);
		if( !retval)
		{
			grossStatus = EXEC_ERROR;
		}
		return retval;
	}

        /**
         * Builds one user message from myMsg and the exception, posts it through addMessage with a
         * status chosen by exception class, and traces it.
         */
        protected void Exception_Handler(String myMsg, Exception excep)
        {
            if (excep instanceof DeviceException)
            {
                String errMsg = "\n";
                DeviceException d = (DeviceException)excep;

                // Type 4 is handled as a ScsiException, and the cast relies on that.
                if( d.getType() == 4 )
                {
                    // Check the sense data and get text from resource file
                    ScsiException s = (ScsiException)excep;
                    // The key joins the sense key, ASC and ASCQ in decimal; for example SC 3, ASC
                    // 0x11 and ASCQ 0 give "scsi_3_17_0", looked up with the "_body" and
                    // "_caption" suffixes.
                    String scsiErrKey = new String("scsi_"+s.getSC()+"_" +
                                                            s.getASC()+"_" +
                                                            s.getASCQ());
                    String scsiErrCaption = "";
                    String scsiErrBody = "";
                    // This one sense combination is reported with the download error and firmware
                    // file error texts instead of the bundle lookup.
                    if( (s.getSC()==5) && (s.getASC()==0x24) && (s.getASCQ()==0x00) )
                    {
                        scsiErrCaption = msg.getStr("downloadError");
                        scsiErrBody = msg.getStr("firmwareFileError");
                    }
                    else
                    {
                        try
                        {
                            scsiErrBody = m_scsiErrorResource.getString(scsiErrKey+"_body");
                            scsiErrCaption = m_scsiErrorResource.getString(scsiErrKey+"_caption");
                        }
                        catch(MissingResourceException mre)
                        {
                            // The body is read first, so a missing body leaves the caption empty
                            // and uses myMsg; a body found without a caption keeps the body and
                            // leaves the caption empty.
                            scsiErrBody = myMsg;
                        }
                    }
                    errMsg = errMsg+ scsiErrCaption + "\n";
                    errMsg = errMsg+ scsiErrBody+"\n\n";
                }
                else
                {
                    // Display the generic error message and device exception message
                    errMsg = myMsg + "\n" + excep.getMessage();
                }
                // Display the GUI message
                addMessage(msg.getStr("deviceException", errMsg),DEVICE_ERROR);
                // Display to the Trace console
                GTrace.trace(this,805306496, "CArrayDownloadableFru::Exception_Handler() "+errMsg);
            }
            else if (excep instanceof RemoteException)
            {
                addMessage(msg.getStr("remoteException",myMsg),REMOTE_ERROR);
                GTrace.trace(this,805306496, "CArrayDownloadableFru::Exception_Handler() "+myMsg+excep.getMessage());
            }
            else if (excep instanceof java.lang.InterruptedException)
            {
                addMessage(msg.getStr("interruptedException",myMsg),EXEC_ERROR);
                GTrace.trace(this,805306496, "CArrayDownloadableFru::Exception_Handler() "+myMsg+excep.getMessage());
            }
            else
            {
                addMessage(msg.getStr("otherException",myMsg),OTHER_ERROR);
                GTrace.trace(this,805306496, "CArrayDownloadableFru::Exception_Handler() "+myMsg+excep.getMessage());
            }
        }

        /**
         * Each of the four lock helpers checks the subsystem state first and posts badLockState
         * when locking is not allowed; otherwise it calls fwLocks with its own value and type and
         * posts its own error text if that fails.
         */
        protected boolean setPtLock()
        {
            if (checkArrayLockStatus())
            {
                if(!fwLocks(LOCK, PASS_THRU_LOCK))
                {
                    addMessage(msg.getStr("setPtLockError"),EXEC_ERROR);
                    GTrace.trace(this,805306496, "CArrayDownloadableFru::setPtLock() "+msg.getStr("setPtLockError"));
                    return false;
                }
                return true;
            }
            else
            {
                GTrace.trace(this,805306496, "In CArrayDownloadableDiskMech::doDownload() bad lock state.");
                // Posting with IN_PROGRESS sets grossStatus to that value, so the assignment after
                // it is what leaves EXEC_ERROR in place.
                addMessage(msg.getStr("badLockState"),IN_PROGRESS);
                grossStatus = EXEC_ERROR;
                return false;
            }
        }

        protected boolean clearPtLock()
        {
            if (checkArrayLockStatus())
            {
                if(!fwLocks(UNLOCK, PASS_THRU_LOCK))
                {
                    addMessage(msg.getStr("clearPtLockError"),EXEC_ERROR);
                    GTrace.trace(this,805306496, "CArrayDownloadableFru::clearPtLock() "+msg.getStr("clearPtLockError"));
                    return false;
                }
                return true;
            }
            else
            {
                GTrace.trace(this,805306496, "In CArrayDownloadableDiskMech::doDownload() bad lock state.");
                addMessage(msg.getStr("badLockState"),IN_PROGRESS);
                grossStatus = EXEC_ERROR;
                return false;
            }
        }

        protected boolean clearFwLock()
        {
            if (checkArrayLockStatus())
            {
                if(!fwLocks(UNLOCK, FW_DL_LOCK))
                {
                    addMessage(msg.getStr("clearFwLockError"),EXEC_ERROR);
                    GTrace.trace(this,805306496, "CArrayDownloadableFru::clearFwLock() "+msg.getStr("clearFwLockError"));
                    return false;
                }
                return true;
            }
            else
            {
                GTrace.trace(this,805306496, "In CArrayDownloadableDiskMech::doDownload() bad lock state.");
                addMessage(msg.getStr("badLockState"),IN_PROGRESS);
                grossStatus = EXEC_ERROR;
                return false;
            }
        }

        protected boolean setFwLock()
        {
            if (checkArrayLockStatus())
            {
                if(!fwLocks(LOCK, FW_DL_LOCK))
                {
                    addMessage(msg.getStr("setFwLockError"),EXEC_ERROR);
                    GTrace.trace(this,805306496, "CArrayDownloadableFru::setFwLock() "+msg.getStr("setFwLockError"));
                    return false;
                }
                return true;
            }
            else
            {
                GTrace.trace(this,805306496, "In CArrayDownloadableDiskMech::doDownload() bad lock state.");
                addMessage(msg.getStr("badLockState"),IN_PROGRESS);
                grossStatus = EXEC_ERROR;
                return false;
            }
        }
/**
    Wrapper for Thread.sleep()
*/
	protected boolean mySleep(int len)
	{
            // Returns false when the sleep is interrupted, after posting mySleepError, which sets
            // grossStatus to EXEC_ERROR.
            try
            {
                Thread.sleep(len);
                return true;
            }
            catch( InterruptedException ie)
            {
                addMessage(msg.getStr("mySleepError"),EXEC_ERROR);
                GTrace.trace(this,805306496, "CArrayDownloadableFru::mySleep() "+ie.getMessage());
                return false;
            }
	}
/**
    Wrapper for CBridge.inquiryPT()
*/
    protected boolean getPtFwRevision(CBridge.Inquiry0 data)
	{
            try
            {
                // Queries the drive behind the bridge, addressed by the loop, enclosure and slot
                // from fruLoc, and copies the reply into the caller's data object.
                data.copy(myBridge.inquiryPT(fruLoc.getLoopId(), fruLoc.getEnclosureId(), fruLoc.getSlotId()));
                return true;
            }
            catch (Exception Err)
            {
                // Any exception, not only device errors, is turned into a message and a false
                // return.
                Exception_Handler(msg.getStr("inquiryError", productId), Err);
                return false;
            }
	}
/**
    Wrapper for CBridge.inquiry()
*/
    protected boolean getFwRevision(CBridge.Inquiry0 data)
	{
            try
            {
                // Only DeviceException is caught here; the reply is written directly into data.
                myBridge.inquiry(data);
                return true;
            }
            catch (DeviceException Err)
            {
                Exception_Handler(msg.getStr("inquiryError", productId), Err);
                return false;
            }
	}

       boolean isFirmwareBufferValid()
       {
            return !bufferInvalid;
       }

       byte[] getFirmwareBuffer()
       {
            return fwBuffer;
       }

       void setFirmwareBuffer(byte[] buff) throws DeviceException
       {
            // Null or an empty array only marks the buffer invalid and leaves the earlier fwBuffer
            // in place.
            if( (buff!=null) && (buff.length>0) )
            {
                try
                {
                    // Copies into a new array, so later changes to the caller's array do not reach
                    // fwBuffer.
                    fwBuffer = new byte[buff.length];
                    System.arraycopy(buff,0,fwBuffer,0,buff.length);
                    // This message sets grossStatus to -1; the assignment of 0 below replaces it
                    // and marks the image ready.
                    addMessage(msg.getStr("transferComplete"),-1);
                    bufferInvalid = false;
                    grossStatus = 0;
                }
                catch ( Exception e)
                {
                    addMessage(msg.getStr("transferError"),EXEC_ERROR);
                    fwBuffer = new byte[0];
                    String errMsg = msg.getStr("transferError") + e.getMessage();
                    GTrace.trace(this,805306496, "CArrayDownloadableFru::setFirmwareBuffer() "+errMsg);
                    throw new DeviceException(1, 0, errMsg);
                }
                catch ( Error er)
                {
                    addMessage(msg.getStr("transferError"),EXEC_ERROR);
                    fwBuffer = new byte[0];
                    String errMsg = msg.getStr("transferError") + er.getMessage();
                    GTrace.trace(this,805306496, "CArrayDownloadableFru::setFirmwareBuffer() "+errMsg);
                    throw new DeviceException(1, 0, errMsg);
                }
            }
            else
            {
                bufferInvalid = true;
            }
       }

        public int getFwBufferIndex()
       {
            // During a chunked transfer, the number of bytes collected so far; zero after the last
            // chunk.
            return fwBuffIndex;
       }
        public byte[] getFwBuffer()
        {
            return fwBuffer;
        }
	/**
	 * This and the three methods below do nothing in this class; a subclass can override them.
	 */
	public void setNewFwRev( String fwRev)
	{
        }

	public void setCopyFw( boolean src)
	{
        }

        public void setCopyFw( byte src, byte dest)
	{
        }

        public void setDownloadMode( boolean online, byte priority)
        {
        }

        /**
         * Events carry no message; listeners read the new text through getListenerMessageCount and
         * getListenerMessage. A RemoteException from one listener is traced and the others are
         * still notified.
         */
        protected void notifyMessageReceived()
        {
                Enumeration listeners = listenerVector.elements();
                while(listeners.hasMoreElements())
                {
                    ArrayDownloadMessageListener dml = (ArrayDownloadMessageListener)listeners.nextElement();
                    try { dml.fireDloadEvent(); }
                    catch(RemoteException e) { GTrace.trace(this, 128, "fireDloadEvent(): " + e); }
                }
        }

        protected void addMessage(String message, int status)
        {
                // Each message replaces the download state, so passing -1 or IN_PROGRESS also
                // changes what getDownloadStatus returns.
                grossStatus = status;
                progressArray.addElement(message);
                // Messages added before the first listener registers go only to progressArray, so
                // listener indexes start at the first message added after registration.
                if(listenerVector.size() > 0)
                {
                    messageVector.add(new String(message));
                    notifyMessageReceived();  // fire off a DloadEvent to the listener vector.
                }
        }

	public void addDownloadMessageListener(ArrayDownloadMessageListener dml)
        {
                listenerVector.addElement(dml);
        }

        public int getListenerMessageCount()
        {
                return messageVector.size();
        }

        public String getListenerMessage(int index)
        {
                return (String)messageVector.elementAt(index);
        }

    /**
     * Allows locking only when reading the status works and the subsystem state is one of the
     * seven listed ready, warning, degraded or shut-down states. Any other state, including a
     * value not listed, returns false.
     */
    protected boolean checkArrayLockStatus()
    {
        int status = 0;
        try
        {
            // If reading the status fails, the array state is unknown, so locking is not allowed.
            myArray.readStatus();
            // Read failures are reported through Exception_Handler and also block locking.
            status = myArray.getArrayStatus().getSubsysState();
        }
        catch (Exception Err)
        {
            GTrace.trace(this,805306368, "CArrayDownloadableFru:: Exception in getting status:  " + Err);
            Exception_Handler(msg.getStr("senseError"), Err);
            return false;
        }

        // printStatus adds a leading space, so the trace reads like "status: READY(n)".
        GTrace.trace(this, 128, "CArrayDownloadableFru:: status: "+ printStatus(status) + "("+status+")");
        GTrace.trace(this, 128, "checkArrayLockStatus");
        // Reads the status again and only traces warning bits; it does not affect the result.
        checkArrayWarningStates();

        // Subsystem states in which locking may proceed
        switch(status)
        {
            case ArrayStatus.SSS_READY: // okay
            case ArrayStatus.SSS_WARNING: // warning
            case ArrayStatus.SSS_NOT_ENOUGH_DRIVES: // not enough drives
            case ArrayStatus.SSS_NO_QUOROM: // no quorum
            case ArrayStatus.SSS_NO_MAP: // no map
            case ArrayStatus.SSS_SHUT_DOWN: // shutdown
            case ArrayStatus.SSS_SHUTDOWN_WARNING: // shutdown warning
                return true;

            case ArrayStatus.SSS_SHUTTING_DOWN: // shutting down
            case ArrayStatus.SSS_STARTING_UP: // starting up
            case ArrayStatus.SSS_NO_CODE: // no code
            case ArrayStatus.SSS_MISMATCHED_CODE: // mismatched code
            case ArrayStatus.SSS_CONTROLLER_MISMATCH: // controller mismatch
            case ArrayStatus.SSS_DISK_FORMAT_MISMATCH: // disk format mismatch
            case ArrayStatus.SSS_MEMORY_CONFIGURATION_MISMATCH: // memory configuration mismatch
            case ArrayStatus.SSS_MEMORY_IMAGE_MISMATCH: // memory image mismatch
            case ArrayStatus.SSS_MIDPLANE_AUTO_REPAIR_FAILURE: // midplane auto repair failure
            case ArrayStatus.SSS_IMAGE_REPAIR_NEEDED: // image repair needed
            case ArrayStatus.SSS_NV_IDENTITY_STORAGE_FAILURE: // NV identity storage failure
            case ArrayStatus.SSS_DUAL_CTRLR_COMMUNICATION_FAILURE: // dual ctlr communication failure
                return false;
        }
        return false;
    }

//check for array warning bits and display as detected in System Console (trace.*)

    protected void checkArrayWarningStates()
    {
        int status = 0;
        int numberSet = 0, i = 0, j = 0;
        int delaySeconds = 0;

        GTrace.trace(this, 128, "Checking for warnings");
        try
        {
            numberSet = 0;
            myArray.readStatus();
            myArrayStatus = myArray.getArrayStatus();
            // Bits 0 to 57 are checked, and each set bit is traced by its index.
            for (j = 0; j<58; j++)  // walk through all possible warning bits
            {

                if (myArrayStatus.getWarning(j))
                {
                    GTrace.trace(this, 128, "Warning bit: " + j);
                    numberSet++;
                }
            }
        }
        catch(Exception e)
        {
            GTrace.trace(this,805306368, "CArrayDownloadableFru:: Exception in getting warning bits:  " + e);
            // A failure here is posted as a senseError message, which changes grossStatus, but is
            // not passed on to the caller.
            Exception_Handler(msg.getStr("senseError"), e);
        }
        if (numberSet==0) GTrace.trace(this, 128, "No warnings");
     }

protected String printStatus(int status)
{
   // Each label starts with a space so it can be appended straight after "status:" in the trace;
   // values that match no listed state give " UNKNOWN".
   if (status == ArrayStatus.SSS_WARNING)
        return " WARNING";
   else if (status == ArrayStatus.SSS_READY)
        return " READY";
   else if (status == ArrayStatus.SSS_NOT_ENOUGH_DRIVES)
        return " NOT ENOUGH DRIVES";
   else if (status == ArrayStatus.SSS_NO_QUOROM)
        return " NO QUORUM";
   else if (status == ArrayStatus.SSS_NO_MAP)
        return " NO MAP";
   else if (status == ArrayStatus.SSS_SHUT_DOWN)
        return " SHUT DOWN";
   else if (status == ArrayStatus.SSS_SHUTTING_DOWN)
        return " SHUTTING DOWN";
   else if (status == ArrayStatus.SSS_STARTING_UP)
        return " STARTING UP";
   else if (status == ArrayStatus.SSS_NO_CODE)
        return " NO CODE";
   else if (status == ArrayStatus.SSS_SHUTDOWN_WARNING)
        return " SHUTDOWN WARNING";
   else if (status == ArrayStatus.SSS_CONTROLLER_MISMATCH)
        return " CONTROLLER MISMATCH";
   else if (status == ArrayStatus.SSS_MISMATCHED_CODE)
        return " MISMATCHED CODE";
   else if (status == ArrayStatus.SSS_DISK_FORMAT_MISMATCH)
        return " DISK FORMAT MISMATCH";
   else if (status == ArrayStatus.SSS_MEMORY_CONFIGURATION_MISMATCH)
        return " MEMORY CONFIGURATION MISMATCH";
   else if (status == ArrayStatus.SSS_MEMORY_IMAGE_MISMATCH)
        return " MEMORY IMAGE MISMATCH";
   else if (status == ArrayStatus.SSS_MIDPLANE_AUTO_REPAIR_FAILURE)
        return " MIDPLANE AUTO REPAIR FAILURE";
   else if (status == ArrayStatus.SSS_IMAGE_REPAIR_NEEDED)
        return " IMAGE REPAIR NEEDED";
   else if (status == ArrayStatus.SSS_NV_IDENTITY_STORAGE_FAILURE)
        return " NV IDENTITY STORAGE FAILURE";
   else if (status == ArrayStatus.SSS_DUAL_CTRLR_COMMUNICATION_FAILURE)
        return " DUAL CTRLR COMMUNICATION FAILURE";
   else return " UNKNOWN";
}

}
