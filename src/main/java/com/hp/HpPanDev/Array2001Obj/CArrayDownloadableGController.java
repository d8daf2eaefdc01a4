package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CFruIdentifier;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.util.Vector;

//************************************************************************************
//*                                                                         FILE     *
//*                                                    CArrayDownloadableGController *
//*----------------------------------------------------------------------------------*
//* PURPOSE                                                                          *
//*                                                                                  *
//* Provides the functionality of a gal controller FRU                               *
//*                                                                                  *
 
public class CArrayDownloadableGController extends CArrayDownloadableFru implements ArrayDownloadableFru, Runnable
{
//-------------- INSTANCE DATA MEMBERS -----------------------------------------------

	private ArrayController galControllerComponent;      // A reference to the java 
	                                                     // controller object
	private int status;



	/**
	 * Default download mode is online at priority 6. setDownloadMode replaces it, and fwDownload
	 * forces offline priority 7 when the subsystem is shut down.
	 */
	private boolean boolOnlineMode = true;               // The mode of the 
	private byte bytePriority = 6;                       // download

//-------------- CONSTRUCTORS --------------------------------------------------------

	public CArrayDownloadableGController(ArrayController controller, CArray inArray)
		throws DeviceException, RemoteException
	{
		GTrace.trace(this,128,"CArrayDownloadableGController() constructor.");

		// myArray must be assigned first, because the next two lines read the command executive
		// and bridge from it.
		myArray = inArray;
		myArrayCmdExec = myArray.getCArrayCmdExec();  // save the reference to the command executive
		myBridge = myArray.getCBridge();                 // save the reference to the bridge object

		// Initialize object data members passed in to constructor
		galControllerComponent = controller;

		// Initialize data members of CArrayDownloadableFru
		vendorId = galControllerComponent.getVendor();
		productId = galControllerComponent.getProductId();
		productRevision = galControllerComponent.getProductRev();
		serialNumber = galControllerComponent.getIdentification();
		// The firmware revision comes from the array, not from the controller component.
		firmwareRevision = myArray.getFirmwareVersion();
		// The identifier must be built before setFruIdentifier is called with it.
		fruId = new CFruIdentifier(vendorId,productId,productRevision,
		                          serialNumber,firmwareRevision);
		setFruIdentifier(fruId);
		fruLoc = galControllerComponent.getSlot();
		setFruLocation(fruLoc);
		// Starts with capacity 10 and grows by 10.
		progressArray = new Vector<String>(10, 10);

	}

//-------------- METHODS -------------------------------------------------------------

	//************************************************************************************
	//*                                                                         doDownload *
	//*----------------------------------------------------------------------------------*
	// PURPOSE                                                                           *
	//  Takes the firmware lock and starts the download or copy on a separate            *
	//  thread.                                                                          *
	// RETURN                                                                            *
	//   void                                                                            *
	// INPUT                                                                             *
	//   void                                                                            *
	public void doDownload()
	{
		GTrace.trace(this,128,"In CArrayDownloadableGController::doDownload() called.");
		grossStatus = IN_PROGRESS;		// initialize status variable

		// When the lock is not obtained, no thread is started. Otherwise the worker releases the
		// lock on every exit path.
		if (!setFwLock())
			return;

		// Start a thread so that the remote call returns
		// immediately.
		Thread dlThread = new Thread(this);
		// The remote call returns here, and progress and errors are reported only through
		// addMessage.
		dlThread.start();
	}
		
	// Runs the download asynchronously so the remote method returns
	// without blocking the client.
	public void run()
	{
		// bCopyFw is set to true by either setCopyFw overload. When it is false, the firmware in
		// fwBuffer is downloaded instead.
		if (bCopyFw)
			copyFirmware();
		else
			fwDownload();
	}


	//************************************************************************************
	//*                                                                      setCopyFW     *
	//*----------------------------------------------------------------------------------*
	// PURPOSE                                                                           *
	//  This method is called to setup a copy of controller firmware to the alternate    *
	//  controller.                                                                      *
	//  Use setCopyFw(byte,byte) to set arbitrary src and dest controllers.              *
	// RETURN                                                                            *
	//   void                                                                            *
	// INPUT                                                                             *
	//   boolean effectuateController. true copies from controller 1 to controller 0,    *
	//   false copies from controller 0 to controller 1.                                 *
	// GLOBALS                                                                           *
	//   bCopyFw, srcController, DestController.                                         *
	public void setCopyFw(boolean effectuateController)
	{
		// true gives source 1 and destination 0. false gives source 0 and destination 1.
		bCopyFw = true;
		if (effectuateController) {
			srcController = 1;
			destController = 0;
		}
		else {
			srcController = 0;
			destController = 1;
		}
		
	}




	//************************************************************************************
	//*                                                                      setCopyFW     *
	//*----------------------------------------------------------------------------------*
	// PURPOSE                                                                           *
	//  This method is called to setup a copy of controller firmware from the source     *
	//  controller to the destination controller.                                       * 
	// RETURN                                                                            *
	//   void                                                                            *
	// INPUT                                                                             *
	//   byte srcController
	//   byte destController
	// GLOBALS                                                                           *
	//   bCopyFw, srcController, DestController.                                         *
	public void setCopyFw(byte srcController,byte destController)
	{
		// No range check is made here. Equal values are rejected later in copyFirmware.
		bCopyFw = true;
		this.srcController = srcController;
		this.destController = destController;
	}




	/**
	 * Values are stored without validation and are used by the next copy or download.
	 */
	public void setDownloadMode(boolean bMode, byte bPri)
	{
		boolOnlineMode = bMode;
		bytePriority = bPri;
	}



	//************************************************************************************
	//*                                                                      copyFirmware *
	//*----------------------------------------------------------------------------------*
	// PURPOSE                                                                           *
	//  This method is called to copy the firmware of the source controller to the       *
	//  destination controller.                                                          * 
	// RETURN                                                                            *
	//   void                                                                            *
	// INPUT                                                                             *
	//   void                                                                            *
	// GLOBALS                                                                           *
	//   bCopyFw, srcController, DestController                                           *
	private void copyFirmware()
	{
		GTrace.trace(this,128,"In CArrayDownloadableGController::copyFirmware()");

		
		// Equal controllers are refused. The lock must still be released, or later downloads
		// cannot start.
		if (srcController == destController) {	// source and destination must differ
			clearFwLock();
			addMessage(msg.getStr("setCopyFwError"), EXEC_ERROR);
			GTrace.trace(this,805306496,"In CArrayDownloadableCController::copyFirmware() srcController = destController");
			return;
		}

		// The command holds two 3-byte entries of controller, 0, '1': source first, then
		// destination. For example, setCopyFw(true) gives {1, 0, '1', 0, 0, '1'}.
		byte[] xferBuffer = new byte[6];
		xferBuffer[0] = srcController;
		xferBuffer[1] = 0x0;
		xferBuffer[2] = '1';
		xferBuffer[3] = destController;
		xferBuffer[4] = 0x0;
		xferBuffer[5] = '1';


		addMessage(msg.getStr("copyFirmware"), IN_PROGRESS);
		try {
		myArrayCmdExec.universalWriteBuffer(0x0, bytePriority, boolOnlineMode, xferBuffer);

		} catch (Exception Err) {
			// The lock is released before the error is reported, so a failed copy does not block
			// later attempts.
			clearFwLock();
			Exception_Handler(msg.getStr("copyFirmwareError"), Err);
			return;
		}
		// Discard the command buffer.
		xferBuffer = new byte[0];

		// Wait	 for 60 Seconds, to let the copy succeed
		delaySeconds = 60;
		addMessage(msg.getStr("waitForSeconds", Integer.toString(delaySeconds)), 
                                           IN_PROGRESS);
		// 60 seconds is 60000 ms. Completion is reported after this fixed wait, and no status is
		// read back from the controller.
		mySleep(delaySeconds * 1000);
		clearFwLock();
		addMessage(msg.getStr("copyFirmwareComplete"), COMPLETED);											


	}

	//************************************************************************************
	//*                                                                      fwDownload   *
	//*----------------------------------------------------------------------------------*
	// PURPOSE                                                                           *
	//  This method is called to download firmware to the controller.                    *
	//  The binary of the firmware resides in the fwBuffer variable.                     * 
	// RETURN                                                                            *
	//   void                                                                            *
	// INPUT                                                                             *
	//   void                                                                            *
	// GLOBALS                                                                           *
	//   fwBuffer                                                                        *
	private void fwDownload()
	{
		GTrace.trace(this,128,"In CArrayDownloadableGController::fwDownload()");

		int i; 

		//Check the state of the array first

		try {
			// The status must be refreshed before the subsystem state is read.
			myArray.readStatus();
			status = myArray.getArrayStatus().getSubsysState();
		} catch (Exception Err) {
			clearFwLock();
			Exception_Handler(msg.getStr("subSysStateError"), Err);
			return;
		}

		// Only the listed subsystem states permit a download. Any other state releases the lock
		// and stops.
		if ( status != ArrayStatus.SSS_READY && 
			status != ArrayStatus.SSS_WARNING && 
			status != ArrayStatus.SSS_NOT_ENOUGH_DRIVES &&
			status != ArrayStatus.SSS_NO_QUOROM &&	
			status != ArrayStatus.SSS_NO_MAP &&	
			status != ArrayStatus.SSS_SHUT_DOWN &&	
			status != ArrayStatus.SSS_NO_CODE &&	
			status != ArrayStatus.SSS_SHUTDOWN_WARNING &&	
			status != ArrayStatus.SSS_CONTROLLER_MISMATCH &&
			status != ArrayStatus.SSS_MISMATCHED_CODE							
		    )	{
				// Any other subsystem state does not allow
				// the download to proceed.

 				clearFwLock();
				addMessage(msg.getStr("illegalState"), EXEC_ERROR);
				GTrace.trace(this,805306496,
				  "In CArrayDownloadableCController::fwDownload() Illegal state:" + 
					 Integer.toString(status));
				return;
			}

		
		// This overwrites the stored mode fields, so later operations on this object also run
		// offline at priority 7 until setDownloadMode is called again.
		if (status == ArrayStatus.SSS_SHUT_DOWN) {
			// In subsystem state 6 the download runs offline
			// at priority 7.
			setDownloadMode(false,(byte)7);
		}

		addMessage(msg.getStr("performDownload", productId),IN_PROGRESS);
		addMessage(msg.getStr("previousRevision", productRevision),IN_PROGRESS);

		byte[] xferBuffer = new byte[MAX_XFER];
		// xferLength is the chunk size for the loop and is reused below for the remainder.
		xferLength = MAX_XFER;

		// Xfer the buffer
		try {
			// First set the xferLength to the maximum.
			// Write all write buffers of length xfer_length first
			for (i=0; i < (fwBuffer.length/xferLength); i++)	{
				System.arraycopy(fwBuffer,i*xferLength, xferBuffer, 0, xferLength);
				// Mode 0x5 marks the final write and 0x4 any earlier one. For example, with
				// MAX_XFER 4 and 10 bytes, two 4-byte writes use 0x4 and the 2-byte remainder uses
				// 0x5. With 8 bytes, the second write uses 0x5 and nothing is left over.
				myArrayCmdExec.writeBuffer((fwBuffer.length % xferLength == 0 && i == fwBuffer.length/xferLength - 1) ? 0x5 : 0x4,
				                           bytePriority, boolOnlineMode,xferBuffer);
			}

			xferLength = fwBuffer.length % MAX_XFER;			
			if (xferLength != 0) {
				// A separate buffer sized to the remainder is used, so that no stale bytes from
				// the full-size buffer are sent.
				byte[] xferBuffer2 = new byte[xferLength];
				System.arraycopy(fwBuffer,fwBuffer.length-xferLength, xferBuffer2, 0, xferLength);
				// There is something left over to be sent
				myArrayCmdExec.writeBuffer(0x5,bytePriority,boolOnlineMode,xferBuffer2);	
			}
			
		} catch (Exception Err) {
			clearFwLock();
			Exception_Handler(msg.getStr("writeBufferError"), Err);
			return;
		}

		// Wait for the controller to settle.
		delaySeconds = 60;
		addMessage(msg.getStr("waitForSeconds", Integer.toString(delaySeconds)), 
                                           IN_PROGRESS);

		mySleep(delaySeconds*1000);

		CBridge.Inquiry0 myInq = myBridge.new Inquiry0();
		// The new revision and the COMPLETED message are recorded only if the inquiry succeeds.
		if (getFwRevision(myInq)) {
	        firmwareRevision = myInq.ProdRev;
			addMessage(msg.getStr("currentRevision", firmwareRevision),COMPLETED);
		}
		// The lock is released last, after the wait and the revision check.
		if (!clearFwLock())
			return;
	}

}
