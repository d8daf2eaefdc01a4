package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Vector;

/**
 * Copies controller firmware from one controller to the other on a background thread and reports
 * progress through log messages.
 */
public class CArrayMirrorMicroCode extends CArrayDownloadableFru
       implements ArrayDownloadableFru, Runnable {

  private ArrayController galControllerComponent;

  private boolean boolOnlineMode = true;
  /**
   * A leading zero makes this an octal literal; 07 is 7.
   */
  private byte bytePriority = 07;  // query priority
  private CBridge.ModeSe21 senseData;
  private static final int ERROR = 1;
  private static final int SUCCESS = 0;

  public CArrayMirrorMicroCode(CArray inArray)
            throws DeviceException, RemoteException
  {
      GTrace.trace(this, 128, "CAMMC::constructor top.");
      myArray = inArray;
      myBridge = myArray.getCBridge();
      
      progressArray = new Vector(10, 10); // initial capacity of 10 but increment by 10
      // The mode sense buffer is created once and refilled by each modeSense call.
      senseData = myBridge.new ModeSe21();
      
      GTrace.trace(this, 128, "CAMMC::constructor bottom.");
    } 

  //start a thread which copies the firmware between the controllers.
  public void doDownload()   {
      
    GTrace.trace(this, 128, "CAMMC::doDownload: top of.");
    // initalize the status of the download to okay
    grossStatus = SUCCESS;

    //create a thread and invoke it..
    Thread dlThread = new Thread(this);
    // Returns at once; results arrive only through addMessage and the trace.
    dlThread.start();

  }

  //thread run method...

  public void run()
{
    copyFirmware();

}

  /** set the source and destination controllers with a boolean
   * true copies from controller 1 to controller 0
   * false copies from controller 0 to controller 1
     @param src the direction of the copy
   */
  public void setCopyFw(boolean src) {


      GTrace.trace(this, 128, "CAMMC::setCopyFW(src): top of.");

      // true gives source 1 and destination 0; false gives source 0 and destination 1.
      if(src){
          srcController = (byte)1;
          destController = (byte)0;

      } else {

          srcController = (byte)0;
          destController = (byte)1;
      }


  }

  /**
   * Equal values are allowed here but are rejected later in copyFirmware.
   */
  public void setCopyFw(byte src, byte dst)   {
          
    GTrace.trace(this, 128, "CAMMC::setCopyFW(src, dest): top of.");  
    srcController = src;
    destController = dst;

  }

  public void setDownloadMode(boolean bMode, byte bPri)   {
   
   GTrace.trace(this, 128, "CAMMC::setDownloadMode: top of.");
      
    boolOnlineMode = bMode;
    bytePriority = bPri;    

  }

  private void copyFirmware()   {
      
      int i = 0;
      int status = 0;
     
      GTrace.trace(this, 128, "CAMMC::copyFirmware: top of");
     
      myArray.resetGenerationNum();

      // Copying a controller onto itself is refused before any command is sent.
      if( srcController == destController) {
          
          addMessage(msg.getStr("setCopyFwError"), EXEC_ERROR);
          GTrace.trace(this, 805306496, "CAMMC::copyFirmware() srcController = destController");
          return;
          
      }
      
      // Layout: bytes 0 and 3 are the source and destination controller numbers; bytes 1–2 and 4–5
      // are each 0 followed by 0x31.
      byte[] xferBuffer = new byte[6]; // buffer that will hold the instructions for the copy
      xferBuffer[0] = srcController;
      xferBuffer[1] = 0;
      xferBuffer[2] = 0x31;
      xferBuffer[3] = destController;
      xferBuffer[4] = 0;
      xferBuffer[5] = 0x31;
   
      
     //Send log message, then send the copy command off to Bridge layer
      addMessage(msg.getStr("copyFirmware"), IN_PROGRESS);

      try {
      
          myBridge.universalWriteBuffer(0, bytePriority, boolOnlineMode, xferBuffer);
         
      }
      catch(Exception Err) {

           Exception_Handler(msg.getStr("copyFirmwareError"), Err);
           return;
      }

      GTrace.trace(this, 805306496, "CAMMC::copyFirmware() begfore getProgress");
      status = getProgress();
      GTrace.trace(this, 805306496, "CAMMC::copyFirmware() getProgress status: " + status);

      if(status == SUCCESS) {
          
          // wait for the array to become ready again
          status = arrayReady();

     } else    {
          

          GTrace.trace(this, 805306496, "CAMMC::copyFirmware() getProgress failed");
          
     }

      // Here ERROR comes from either getProgress or arrayReady, and both already report their own
      // failures.
      if(status == ERROR) {
          
            GTrace.trace(this, 805306496, "CAMMC::copyFirmware() arrayReady failed");
            return;
     }
          
     //get the firmware revisions...
      // get the inquiry data which will be used for firmware revision
        CBridge.Inquiry0 myInq = myBridge.new Inquiry0();	//new inquiry Obj
        myInq = myBridge.new Inquiry0();	//new inquiry Obj
        if(getFwRevision(myInq)) {

            //gets the fw revision and prints it to the output log..
            firmwareRevision = myInq.ProdRev; 
            addMessage(msg.getStr("currentRevision", firmwareRevision), COMPLETED);
       
        } else {
          
            GTrace.trace(this, 805306496, "CAMMC::copyFirmware() getFwRevision failed");

        }
      

      // A successful copy can still fail to read the revision; completion is then reported without
      // it.
      if(status == SUCCESS) {
          
         addMessage(msg.getStr("copyFirmwareComplete"), COMPLETED);
     }
      
  } // end copyFirmware

  private int getProgress()   {

    Date tempDate = null;
    long endTime = 0; // own end point based on current date + delaySeconds
    int  prevProgress = 0;
    GTrace.trace(this, 128, "CAMMC::getProgress: top of");

    delaySeconds = 240; // maximum time to wait
    // display waiting message in the log
    addMessage(msg.getStr("waitUpToSeconds", Integer.toString(delaySeconds)), IN_PROGRESS);

    // initialize the date and the local stopping point for the copy
    // this way we know that we will stop looking for a moving CMDIP at a definite point
    tempDate = new Date();
    // 240 seconds gives an end time 240000 ms after now.
    endTime = tempDate.getTime() + (delaySeconds * 1000);
    
    // look for the CMDIP bit to come true to switch to the actual progress 
    
    GTrace.trace(this, 128, "CAMMC::getProgress(): look for the CMDIP to turn true.");
    // First phase: poll once a second until CMDIP shows the copy has started.
    while(tempDate.getTime() < endTime) {
        
        GTrace.trace(this, 128, "CAMMC::getProgress(): end Time: " + endTime +". current time: " + tempDate.getTime());
        try {
            
            // read the mode sense page
            myBridge.modeSense(senseData);
            if(senseData.CMDIP)
                
                break;

            else
                
               mySleep(1000); 
        }
        catch(Exception Err) {
         
            Exception_Handler(msg.getStr("senseError"), Err);
            return ERROR;
        }
        tempDate = new Date();
    } // end while
    
    if(!senseData.CMDIP) {
        
        GTrace.trace(this, 128, "CAMMC::getProgress(): CMDIP never set");
        addMessage(msg.getStr("embeddedProcessorError"), EXEC_ERROR);
        return ERROR;
    }

    try {
      
        addMessage(msg.getStr("copyProcessorBeginning"), IN_PROGRESS);
        // The second phase gets a new 240-second window measured from the end of the first.
        endTime = tempDate.getTime() + (delaySeconds * 1000);
        // CMDIP is read again every 5 seconds; the loop ends when it clears or time runs out.
        while(senseData.CMDIP && tempDate.getTime() < endTime) {
            
            GTrace.trace(this, 128, "CAMMC::getProgress(): progress at " + senseData.MPP + "%");
            // report the progress in the GUI
            addMessage(msg.getStr("copyProcessorProgress"), IN_PROGRESS);
            mySleep(5000);
            myBridge.modeSense(senseData);
            GTrace.trace(this, 128, "CAMMC::getProgress(): time: " + tempDate.getTime() + "\n" +
                         "CMDIP: " + senseData.CMDIP);
            tempDate = new Date();
        }

  } catch(Exception Err) {

      // the array may reset during the copy, so the error is only traced
      GTrace.trace(this, 128, "CAMMC::getProgress() reset occurring ?");

  }


  // the copy was still in progress when the time ran out
  if(tempDate.getTime() >= endTime){

      addMessage(msg.getStr("copyTookTooLong"), EXEC_ERROR);
      return ERROR;
        
  } 

  GTrace.trace(this, 128, "CAMMC::getProgress(): CMDIP: " + senseData.CMDIP);

  // add an empty line to the log
  addMessage("", IN_PROGRESS);

  return (SUCCESS);       

  } // end getProgress

  private int arrayReady()  {

    Date tempDate = null;
    long endTime = 0; // own end point based on current date + 60 seconds
    Exception turErr = null;
    boolean isArrayReady = false;

    GTrace.trace(this, 128, "CAMMC::arrayReady: top of");
    delaySeconds = 60; // wait up to a minute for the array to come back
                       // on line.
    // initialize the date and the local stopping point
    // this way we know that we will stop testing the unit at a definite point
    tempDate = new Date();
    // 60 seconds gives an end time 60000 ms after now.
    endTime = tempDate.getTime() + (delaySeconds * 1000);
    
   GTrace.trace(this, 128, "CAMMC::arrayReady() endtime: " + endTime);
   while(tempDate.getTime() < endTime) {

        try {

           mySleep(1000);
           // Each failed test-unit-ready is retried after a one-second sleep until the 60 seconds
           // run out.
           myBridge.tur();

        } catch (Exception Err) {

            // keep the error; it is reported if the array never becomes ready
            GTrace.trace(this, 128, "CAMMC::arrayReady() device is NOT READY");
            turErr = Err;
            // The clock is updated only on the failure path, since a success leaves the loop.
            tempDate = new Date();
            GTrace.trace(this, 128, "CAMMC::arrayReady() time: " + tempDate.getTime());
            continue;
            
        } //end catch

        GTrace.trace(this, 128, "CAMMC::arrayReady() device is READY");
        // wait one more second
        mySleep(1000);
        isArrayReady = true;
        break;
    } // end while loop

    if(!isArrayReady){

        // turErr is non-null here only if at least one tur call failed; with no failure before
        // time runs out it would be null.
        GTrace.trace(this, 128, "CAMMC::arrayReady() device is NOT ready ERROR\ndevice Error: " +turErr.getMessage());
        Exception_Handler(msg.getStr("deviceReadyError"), turErr);
        // The firmware lock is cleared only on this failure path.
        clearFwLock();
        return ERROR;
    } 
   return(SUCCESS);

  } // end arrayReady

}// end class CArrayMirrorMicroCode
