package com.hp.HpPanDev.Array2001Obj;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.ScsiException;
import com.hp.PanUtils.GTrace;
import com.hp.PanUtils.JCoreLogon;
import com.hp.sanmgr.hostagent.JibAccess;

import java.rmi.RemoteException;

/**
 * Bridge to a SCSI target through the host agent: command transport,
 * error mapping, retry handling and hex conversion helpers.
 */
public class CBridge {

    private String          DeviceFile;
    private String          TargetAddress;
    
    private int             openCloseCounter = 0; // number of times open() is called.

    private boolean         SendCmdEntered = false;
 
	private int            maxBufSize = -1;

    private int            capabilityLevel = -1; 
    private String         productID = null;
    private int            subSysType = -1;
	private boolean        overRideTimeout = false;
	private int            overRideTimeoutValue = 0;
    private int            handle = -1; // the agent command handle
    	
    /* agent's java interface object reference */
    private JibAccess ja = null;
    private boolean m_findValidPath = false;

    public class Inquiry0
    {
        public int PerQual;            // 3 bits
        public int PerDev;             // 5 bits
        public String VendorID;        // 8 char string
        public String ProdID;          // 16 char string
        public String ProdRev;         // 4 char string

        public void copy(byte [] buff)
        {
            PerQual = CBitOps.getInt(buff,0,7,0,5);
            PerDev = CBitOps.getInt(buff,0,4,0,0);                  
            VendorID = CBitOps.getString(buff,8,15).trim();
            ProdID = CBitOps.getString(buff,16,31).trim();
            ProdRev = CBitOps.getString(buff,32,35).trim();
        }
    }

 //****************************************************************************
    private byte[] sendCmd(byte[]   Cdb,       // as long as it needs to be
                           short    Direction, // 3=Data In, 2=Data Out, 1=NoData
                           byte[]   CdbData,   // data to write (Data Out)
                           int      BufLen,    // length of the data to read (Data In).
                           short    Lock)
            throws DeviceException, ScsiException
    {
        // A reentrant call is rejected with an error.
        if (SendCmdEntered) {
            // The flag is cleared before throwing, so after a rejected reentrant call the next
            // call is accepted even if the first one is still running.
            SendCmdEntered = false;
            throw new DeviceException(3,
                                      3,
                                      "sendCmd: reentrant error");
       }
       // Every exit below must reset this flag; a path that returns or throws without clearing it
       // would make all later calls fail as reentrant.
       SendCmdEntered = true;
       // cdbLen is taken from the array itself, so the CDB must be exactly the command length; any
       // trailing bytes would be sent to the device as part of the command.
       short cdbLen = (short) Cdb.length;
       byte[] NewData = null; // what is read in from the device.
       int timeout=100; // default timeout for the read/write.
       // When the override flag is set its value replaces the default of 100 unchecked, so an
       // override value of 0 is passed to the agent as is.
       if (overRideTimeout) timeout = overRideTimeoutValue;
       GTrace.trace(this,64,"Cdb:",Cdb);
       /* check the file open status. */
       if (handle != -1 && ja != null) {
          /* ja - hp com.hp.sanmgr.hostagent.JibAccess - SCSI methods */
          while (true) {
              GTrace.trace(this, 64, " Entering the DO loop ");
              if (Direction == 3) {
                  GTrace.trace(this, 64, "DATA IN");
                  int status = -999;
                  try
                  {
                      // scsi(handle, cdb, cdbLen, timeout, dataBuf, dataLen, direction
                      status = ja.scsi(handle,Cdb,cdbLen,timeout,null,BufLen,1);
                      GTrace.trace(this, 64,
                              "sendCmd - read status: " + status);
                      if (status == 0) {
                          NewData = ja.getDataBytes(handle);
                          GTrace.trace(this,64,
                                  " STATUS = 0. Command successfully sent!");

                          // Only the first 512 bytes are traced, so a large read does not flood
                          // the trace; a shorter read is traced whole.
                          byte[] readTraceBuf = new byte[Math.min(NewData.length, 
                                                                 512)];
                          System.arraycopy(NewData, 0, readTraceBuf, 0,
                                  readTraceBuf.length);
                          GTrace.trace(this,1024,"Data:",
                                  readTraceBuf);
                      }
                      else {
                          SendCmdEntered = false;
                          // These four statuses mean the management path itself failed. They are
                          // handled here, before scsiErrorCheck, so the command is retried on a
                          // reopened path instead of being reported.
                          if(status == 512       ||
                             status == 1024      ||
                             status == -1        ||
                             status == -51) {
                              GTrace.trace(this,1073741823,
                                      "Management Path has failed! Searching for alternate paths...");
                              m_findValidPath = true;
                              // The counter is zeroed before close() so that close() fully
                              // releases the path regardless of how many opens were outstanding.
                              openCloseCounter = 0;
                              close();
                              cleanUpTarget();
                              GTrace.trace(this,1073741823,
                                      "Closed the failed path");
                              // Unlike the Data Out and No Data branches, handle is not reset to
                              // -1 before open() here.
                              open();
                              GTrace.trace(this,1073741823,"Opened a new path");
                              // There is no retry limit: if every reopened path returns one of
                              // these statuses again, the loop keeps closing and reopening without
                              // end.
                              continue;
                          }
                          scsiErrorCheck(status,Cdb);
                      }
                  }
                  catch (ScsiException s)
                  {
                      SendCmdEntered = false;
                      GTrace.trace(s,this,1073741823,"Status = " +status);
                      GTrace.trace(s,this,1073741823,"exception thrown " +
                                   s.getMessage());
                      throw s;
                  }
                  catch (DeviceException d)
                  {
                      SendCmdEntered = false;
                      GTrace.trace(d,this,1073741823,"Status = " +status);
                      GTrace.trace(d,this,1073741823,"exception thrown " +
                                   d.getMessage());
                      GTrace.trace(d,this,64,"exception thrown");
                      throw d;
                  }
                  catch (RemoteException re)
                  {
                      SendCmdEntered = false;
                      GTrace.trace(re,this,64,"exception thrown");
                      GTrace.trace(re,this,1073741823,"Status = " +status);
                      GTrace.trace(re,this,1073741823,"exception thrown " +
                                   re.getMessage());
                      // RMI failure
                      throw new DeviceException(3,
                                           8,
                                           "sendCmd: failed read command: " + re);
                  }
                  catch (Exception e)
                  {
                      SendCmdEntered = false;
                      GTrace.trace(e,this,64,"exception thrown");
                      GTrace.trace(e,this,1073741823,"Status = " +status);
                      GTrace.trace(e,this,1073741823,"exception thrown " +
                                   e.getMessage());
                      throw new DeviceException(3,
                                           3,
                                           "sendCmd: failed read command: " + e);
                      
                  }
                  // Reached only on status 0, because any other status either continues the loop
                  // or makes scsiErrorCheck throw.
                  SendCmdEntered = false;
                  return NewData;
              }
              else if (Direction == 2) {
                  GTrace.trace(this, 64, "DATA OUT");
                  int status = -999;
                  try {
                      // This runs before the command is sent, so a null CdbData on a Data Out call
                      // fails here and surfaces as the generic DeviceException with error code 3.
                      byte[] writeTraceBuf = new byte[Math.min(CdbData.length,
                                                              512)];
                      System.arraycopy(CdbData, 0, writeTraceBuf, 0,
                              writeTraceBuf.length);
                      GTrace.trace(this,1024,"Data:",writeTraceBuf);
                      status = ja.scsi(handle,Cdb,cdbLen,timeout,CdbData,
                              CdbData.length,0);
                      GTrace.trace(this, 64,
                              "sendCmd - write status: " + status);
                      if(status == 0) {
                          GTrace.trace(this,64,"" +
                                      " STATUS = 0. Command successfully sent!");
                      }
                      else {
                          SendCmdEntered = false;
                          if(status == 512       ||
                             status == 1024      ||
                             status == -1        ||
                             status == -51) {
                              GTrace.trace(this,1073741823,
                                      "Management Path has failed! Searching for alternate paths...");
                              m_findValidPath = true;
                              openCloseCounter = 0;
                              close();
                              cleanUpTarget();
                              GTrace.trace(this,1073741823,
                                      "Closed the failed path");
                              handle = -1; 
                              open();
                              GTrace.trace(this,1073741823,"Opened a new path");
                              continue;
                          }                            
                          scsiErrorCheck( status,Cdb );
                      }
                  }
                  catch (ScsiException s) {
                      GTrace.trace(s,this,64,"exception thrown");
                      GTrace.trace(s,this,1073741823,"Status = " +status);
                      GTrace.trace(s,this,1073741823,"exception thrown " +
                                   s.getMessage());
                      SendCmdEntered = false;
                      throw s;
                  }
                  catch (DeviceException d) {
                      GTrace.trace(d,this,64,"exception thrown");
                      GTrace.trace(d,this,1073741823,"Status = " +status);
                      GTrace.trace(d,this,1073741823,"exception thrown " +
                                   d.getMessage());
                      SendCmdEntered = false;
                      throw d;
                  }
                  catch (RemoteException re) {
                      GTrace.trace(re,this,1073741823,"Status = " +status);
                      GTrace.trace(re,this,1073741823,"exception thrown " +
                                   re.getMessage());
                      GTrace.trace(re,this,64,"exception thrown");
                      SendCmdEntered = false;
                      // RMI failure
                      throw new DeviceException(3,
                                           8,
                                           "sendCmd: failed write command: " + re);
                  }
                  catch (Exception e) {
                      GTrace.trace(e,this,64,"exception thrown");
                      GTrace.trace(e,this,1073741823,"Status = " +status);
                      GTrace.trace(e,this,1073741823,"exception thrown " +
                                   e.getMessage());
                      SendCmdEntered = false;
                      throw new DeviceException(3,
                                           3,
                                           "sendCmd: failed write command: " + e);
                  }
                  SendCmdEntered = false;
                  // A write returns the caller's own buffer, not data from the device.
                  return CdbData;
              }
              else if (Direction == 1) {
                  GTrace.trace(this, 64, "NO DATA");
                  int status = -999;
                  try {
                      /* JibAccess scsi() */
                      status = ja.scsi(handle,Cdb,cdbLen,timeout,null,0,2);
                      GTrace.trace(this, 64,
                              "sendCmd - nodata phase status: " + status);
                      if(status != 0) {
                          SendCmdEntered = false;
                          if(status == 512       ||
                             status == 1024      ||
                             status == -1        ||
                             status == -51) {
                              GTrace.trace(this,1073741823,
                                      "Management Path has failed! Searching for alternate paths...");
                              m_findValidPath = true;
                              openCloseCounter = 0;
                              close();
                              cleanUpTarget();
                              GTrace.trace(this,1073741823,
                                      "Closed the failed path");
                              handle = -1; 
                              open();
                              GTrace.trace(this,1073741823,"Opened a new path");
                              continue;
                          }                            
                          scsiErrorCheck(status,Cdb);
                      }
                  }
                  catch (ScsiException s) {
                      GTrace.trace(s,this,64,"exception thrown");
                      GTrace.trace(s,this,1073741823,"Status = " +status);
                      GTrace.trace(s,this,1073741823,"exception thrown " +
                                   s.getMessage());
                      SendCmdEntered = false;
                      throw s;
                  }
                  catch (DeviceException d) {
                      GTrace.trace(d,this,64,"exception thrown");
                      GTrace.trace(d,this,1073741823,"Status = " +status);
                      GTrace.trace(d,this,1073741823,"exception thrown " +
                                   d.getMessage());
                      SendCmdEntered = false;
                      throw d;
                  }
                  catch (RemoteException re) {
                      GTrace.trace(re,this,1073741823,"Status = " +status);
                      GTrace.trace(re,this,1073741823,"exception thrown " +
                                   re.getMessage());
                      GTrace.trace(re,this,64,"exception thrown");
                      SendCmdEntered = false;
                      // RMI failure
                      throw new DeviceException(3,
                                           8,
                                           "sendCmd: failed: " + re);
                  }
                  catch (Exception e) {
                      GTrace.trace(e,this,64,"exception thrown");
                      GTrace.trace(e,this,1073741823,"Status = " +status);
                      GTrace.trace(e,this,1073741823,"exception thrown " +
                                   e.getMessage());
                      SendCmdEntered = false;
                      throw new DeviceException(3,
                                           3,
                                           "sendCmd: failed: " + e);
                  }
                  SendCmdEntered = false;
                  // With no data phase the caller's CdbData is returned unchanged, and it may be
                  // null.
                  return CdbData;
              }
              // Any Direction other than 1, 2 or 3 leaves the loop here and falls through to the
              // unknown data phase error.
              break;
          }
          SendCmdEntered = false;
          throw new DeviceException(3,
                        1,
                        "sendCmd: failed - unknown data phase");
      }
      // Reached only when no handle is open or there is no agent reference; no command is sent in
      // that case.
      SendCmdEntered = false;
      throw new DeviceException(1,
                                1,
                                "Failed to open target " + TargetAddress +
                                "@" + DeviceFile + ":" +
                                JCoreLogon.getStatusMessage());
   }

   //****************************************************************************
   private void scsiErrorCheck(int status,byte[] cdb)
       throws DeviceException, ScsiException, RemoteException {	
       try {
          String result;        
          int senseDataLen=0;
          String result1;
          String jM;
          // Each case either throws or sets result and result1 and breaks. This keeps the trace
          // after the switch from reading an unassigned variable.
          switch(status) 
          {
          // "Non Responding Device:" exception
          case -51  : // SCSI Status = Device Removed
          case -1   : // Nothing Returned. This occurs when any HP function fails
          case 512  : // Nothing Returned. This occurs when any HP function fails
          case 1024 : // Nothing Returned. This occurs when any HP function fails
              jM = ja.getLastErrorText(handle);
              throw new DeviceException(3,
                        7,
                        "Non Responding Device: " + DeviceFile+" - "+jM);
          case -3 : // Serial Port Comm Error - 
              throw new DeviceException(6,
                        2,
                        "CDB corrupt on Serial Port.");
          case -2 : // Serial Port Comm Error - 
              throw new DeviceException(6,
                        1,
                        "CRC Error on Serial Port.");
          case   2: // SCSI Status = Check Condition
              senseDataLen = ja.getSenseBytesLength(handle);
              // A Check Condition that has sense data becomes a ScsiException of type 4 carrying
              // the decoded key, code and qualifier; without sense data it falls through to a
              // generic DeviceException.
              if ( senseDataLen > 0 ) {
                  byte [] senseData = ja.getSenseBytes(handle);
                  result = "Check Condition on Device " +DeviceFile +
                      " cdb[0] = 0x" + Integer.toHexString(cdb[0]& 0xff);
                  ReqSenData TempData = new ReqSenData();
                  TempData.copy( senseData );
                  throw new ScsiException( 4,
                                           TempData.SenseKey,
                                           result, TempData.SenseKey,
                                           TempData.SenseCode,
                                           TempData.SenseCodeQ,
                                           TempData.InfoBytes);
               }
               result = "Error: SenseDataLen <= 0";
               result1 = ja.getLastErrorText(handle) +
                   ", Return Error code (" + Integer.toString(status) + ")" +
                   ", Error Status (" + Integer.toString(ja.getLastError(handle))+")";
               break;
          case   8: // Device is Busy        
               result = "Device "+  DeviceFile + " - returned busy status" + 
                   " cdb[0] = 0x" + Integer.toHexString(cdb[0]& 0xff);  
               GTrace.trace(this,64,result);
               throw new DeviceException(3,
                        5,
                        "Device: " + DeviceFile + " - returned busy status" );
          default:
              result = "Unknown Error";
              result1 = ja.getLastErrorText(handle) + ", Return Error code (" + Integer.toString(status) + ")" + 
                   ", Error Status (" + Integer.toString(ja.getLastError(handle))+")";
          } 
          GTrace.trace(this,64,
                       result +result1+" - on Device "+ DeviceFile + 
                       ", cdb[0] = 0x" + Integer.toHexString(cdb[0]& 0xff));
          throw new DeviceException(3,
                                3,
                                result+" - on Device "+ DeviceFile);
       }
       catch (ScsiException s) {
           throw s;
       }
       catch (DeviceException de) {
           throw de;
       }
       catch (Exception e) {
           throw new DeviceException(3,
                                3,
                                "Error getting data: " + e);
       }
   }

   //****************************************************************************
   public int getMaxBufSize() throws DeviceException
   {
       // The value -1 means "not yet known". This field is only read in this class, so the method
       // throws unless something outside sets it.
       if (maxBufSize == -1) {            
           throw new DeviceException(3,
                                     1,
                                     "Error: device not open");
       }
       return maxBufSize;
   }

   //****************************************************************************
   public String getProductID() throws DeviceException
   {
       int tries = 0;
       Inquiry0 data = new Inquiry0();
       // The value is read from the device only once. A successful answer is cached, but a failed
       // lookup leaves the field null, so the next call tries again.
       if (productID == null) { // do we read HW, or return last read value?
           while (true) {
               try {
                   inquiry(data);
                   productID = data.ProdID;
                   break;
               }
               catch(DeviceException d) {
                   // Exceptions that are not worth retrying are thrown from here at once, before
                   // the try counter is checked.
                   retryLogic(d);
                   tries++;
                   // This allows at most four attempts in all, with a 100 ms pause after each
                   // retryable failure; the last failure is rethrown.
                   if (tries > 3) { 
                       throw d; 
                   }
                   else {
                       try {
                           Thread.sleep(100);
                       }
                       catch(Exception e) {
                           throw d; 
                       }
                   }
               }
           }
       }
       GTrace.trace(this,64,"productID: " +productID);
       return productID;
   }
   
   //****************************************************************************
   public int getCapabilityLevel() throws DeviceException
   {
       int tries = 0;
       // Unlike the product ID and subsystem type, this result is kept in a local and never
       // cached, so every call reads the hardware while the field stays at -1.
       int capLevel = capabilityLevel;
       ChkSubSysState data = new ChkSubSysState();
       if (capLevel == -1) { // do we read HW, or return last read value?
           while (true) {
               try {
                   chkSubSys(data);
                   capLevel = data.SubSysCap;
                   break;
               }
               catch(DeviceException d) {
                   retryLogic(d);
                   tries++;
                   if (tries > 3) { 
                       throw d; 
                   }
                   else {
                       try {
                           Thread.sleep(100);
                       }
                       catch(Exception e) {
                           throw d;
                       }
                   }
               }
           }
       }
       GTrace.trace(this,64,"capabilityLevel: " +capLevel);
       return capLevel;
   }

   //****************************************************************************
   public int getSubSysType() throws DeviceException
   {
       int tries = 0;
       ModeSe21 data = new ModeSe21();
       if (subSysType == -1) { // do we read HW, or return last read value?
           while (true) {
               try {
                   modeSense(data);
                   subSysType = data.SSTI;
                   break;
               }
               catch(DeviceException d) {
                   retryLogic(d);
                   tries++;
                   if (tries > 3) { 
                       throw d; 
                   }
                   else {
                       try {
                           Thread.sleep(100);
                       }
                       catch(Exception e) {
                           throw d;
                       }
                   }
               }
           }
       }
       GTrace.trace(this,64, "subSysType: " + subSysType);
       return subSysType;
   }

    /**
    * This method decides whether we need to retry the exception that happened
    * previously.
     *
     * @param d DeviceException
     * @throws DeviceException when no retry is required.
    */
    private void retryLogic(DeviceException d) throws DeviceException
    {
        GTrace.trace(d,this,64,"retryLogic()");
        int excType = d.getType();
        int excErr  = d.getErrCode();

        // Type 4 is the ScsiException built in scsiErrorCheck, so the cast holds only as long as
        // that pairing of type and class is kept.
        if (excType == 4) {// this was a ScsiException
            ScsiException s = (ScsiException) d;
            int sc = s.getSC();
            switch (sc) {
                // Only sense keys 2, 3, 4 and 6 return normally, which tells the caller to retry.
                case 2:     break;
                case 3:     break;
                case 4:     break;
                case 6:     break;
                default:    throw d; // no retry
            }        
        }
        else if (excType == 3) {
            switch (excErr) {
                // For type 3, error codes 2, 3, 5 (busy) and 7 (non responding) are retried; code
                // 8 (RMI failure) and code 1 are not.
                case 2:     break;
                case 3:     break;
                case 5:     break;
                case 7:     break;
                default:    throw d; // no retry
            }        
        }
        else {
            throw d; // no retry
        }
    }
    
   //****************************************************************************
   private String buildWWN(long  WWN)
   {
      String buildStr = "0";
      String wwnStr = Long.toHexString(WWN);
      // The hex string is padded with leading zeros to 16 digits. For example, 0x1A becomes
      // "000000000000001a". A negative value already has 16 digits.
      while (wwnStr.length() < 16 ) {
         wwnStr = buildStr.concat( wwnStr );       
      }
      return wwnStr;
   }
   
    //****************************************************************************
    private byte cvtOneHexDigit(byte input)
    {
        if ( input >= '0' && input <= '9') { return (byte)(input - '0'); }
        switch(input) {
           case 'A':
           case 'a': return (byte)(10 );
           case 'B':
           case 'b': return (byte)(11 );
           case 'C':
           case 'c': return (byte)(12 );
           case 'D':
           case 'd': return (byte)(13 );
           case 'E':
           case 'e': return (byte)(14 );
           case 'F':
           case 'f': return (byte)(15 );
           default:  throw new NumberFormatException("Non hex digit");
        }
        
    }

    //****************************************************************************
    private byte fromHex(byte b0, byte b1) throws NumberFormatException
    {
        byte retval;
        byte temp;
        
        temp = cvtOneHexDigit(b0); // high order digit
        // The nibble is shifted within a byte, so digits 8 to F give a negative byte; adding the
        // low digit still yields the right bit pattern, for example "FF" gives -1.
        temp = (byte)(temp << 4); // shift it into the upper nibble
        retval = temp;
        temp = cvtOneHexDigit(b1); // low order digit
        retval += temp;
        return retval;
    }

    //****************************************************************************
    public byte[] fromHexString(String strInput, int buffLen) 
                                        throws NumberFormatException
    {
        int i;
        
        // This checks the byte count, not the digit count. Since the input is padded to buffLen*2
        // digits, an odd buffLen would still decode, but it is rejected anyway.
        if (buffLen % 2 == 1) throw new NumberFormatException("Buffer length not even");
        
        /* pad the input on the left so it is buffLen long */
        int residue = buffLen * 2 - strInput.length();
        for (i=0;i<residue;i++) {
            strInput = "0".concat(strInput);
        }
        int inputLen = strInput.length();
        // If padding leaves an odd number of digits, the last digit is dropped by the integer
        // division.
        int outputLen = inputLen / 2;
        byte[] binput = strInput.getBytes();
        byte[] boutput = new byte[outputLen];
        for (i=0;i<outputLen;i++) {
            boutput[i] = fromHex(binput[i*2],binput[i*2+1]);
        }
        return boutput;
    }

    //****************************************************************************
    private String toHex(int b, int ln)
    {
        String pad = "0";
        // A negative length asks for space padding instead of zero padding. The result is always
        // cut to the last ln characters, so toHex(0x1234, 2) gives "34".
        if(ln < 0) {
            ln = -ln;
            pad = " ";            
        }
        String s = Integer.toHexString(b);
        while(s.length() < ln) {s = pad.concat(s);}
        return s.substring(s.length()-ln);        
    }

    //****************************************************************************
    private void print(byte[] buf, int l)
    {
        int len;
        if(l < buf.length){len = l;}else{len = buf.length;}
        int off = 0;
        int c;
        // The row count is rounded up, so 17 bytes take two rows of 16 and the missing hex cells
        // are filled with blanks.
        int rows = (len+16-1)/16;
        int i,r;
        
        for(r=0;r<rows;r++)
        {
            String s = "";
            for(c=0;c<16;c++)
            {
                i = r*16 + c;
                if (c==0) 
                {
                    String temp = toHex(i,-4);
                    s = s.concat(temp);
                    s = s.concat(":");
                }
                if (c%4 == 0){s = s.concat(" ");}
                if(i>=len)
                {s = s.concat("  ");}
                else
                {
                    // A byte widens to a negative int here, so 0xF0 prints as "ffff...f0" before
                    // being cut to the last two digits, "f0".
                    s = s.concat(toHex(buf[i],2));
                }
            }
            for(c=0;c<16;c++)
            {
                i = r*16 + c;
                if (c==0) {s = s.concat(" ");}
                if(i>=len) break;
                // Control bytes are shown as dots so the ASCII column stays on one line; the
                // sign-extended char for bytes 0x80 to 0x9F is also treated as a control
                // character.
                if (Character.isISOControl((char)buf[i])) {
                    s = s.concat(".");
                }
                else {
                    String us = new String(buf,i,1);
                    s = s.concat(us);
                }
            }
        }
    }
}
