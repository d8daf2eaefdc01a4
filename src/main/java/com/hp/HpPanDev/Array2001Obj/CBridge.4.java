package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.ConfigParams.PanConfigParams;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;

public class CBridge {

    // Private variables ===============================================
    private int maxBufSize = -1;
    private int capabilityLevel = -1;
    private boolean is_7110_7410 = false;
    private boolean overRideTimeout = false;
    private int overRideTimeoutValue = 0;

    // Data Types ======================================================
    public class LUNChar {
        final int HeadLen = 7;
        public int Revision;
        public int NumberOfLuns;
        public OneLunChar[] LunData;
    }
    
    public class BehaviorData {
      final int headLen = 5;
      final int descriptorLen = 15;

      public int revision;
      public int maxEntries;
      public int numEntries;
      public OneTableEntry[] behaviorDataBuf;

    }
    
    
    public class OneTableEntry {
    	public String hostID;
    	public int behaviorCode;

    	public void copy(byte[] buff, int offset) {
    		// Bytes 0 to 7 of the entry hold the host WWN, and byte 8 holds the behavior code.
    		hostID = buildWWN(CBitOps.getLong(buff,offset+0,offset+7));
    		behaviorCode = CBitOps.getInt(buff,offset+8,7,offset+8,0);
    	}
    }

    public class SubSysName {
        final int HeadLen = 4;
        public String SubSystemName;

        public void copy(byte[] buff) {
            SubSystemName = CBitOps.getString(buff,HeadLen,HeadLen+23).trim();
        }
    }
     
    public class ScrubData {
        public int PolState;
        public long CTime;
        public long NextTime;
        public long RestartPeriod;

        public void copy(byte[] buff) {
            PolState = CBitOps.getInt(buff,7,7,7,0);
            CTime = CBitOps.getLong(buff,8,11);
            NextTime = CBitOps.getLong(buff,12,15);
            RestartPeriod = CBitOps.getLong(buff,16,19);
        }
    }

    public class RecvData{
        final int BufLen = 16;
        public String SerNum;

	public byte[] set() {
	   	byte[] buff = new byte[BufLen];

                // Left-pad the serial number with zeros to 16 characters
                if (SerNum.length() < 16) {
                  int loopCnt = 16  - SerNum.length();
                  for (int i = 0; i < loopCnt; i++) {
                      SerNum = "0".concat(SerNum);
                  }
                }


                // This replaces the zero-filled array allocated above.
                buff = SerNum.getBytes();

	    return(buff);
	}
    }
    
    
    
    /**
     * Read the Subsystem name
     */
    public void readSubSysName(SubSysName Data) throws DeviceException{
        int offset=0;
        // 4 header bytes plus a 24-byte name area; copy reads bytes 4 to 27 and trims the spaces.
        final int xferLen = Data.HeadLen+24;
        byte[] Cdb = new byte[10];

        Cdb[offset++] = (byte)0xFC;
        Cdb[offset++] = (byte)((0x0 & 0x1F)<<3);
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)((xferLen>>8)&0xFF);
        Cdb[offset++] = (byte)(xferLen&0xFF);
        Cdb[offset] = (byte)0;

        byte[] buff =
                sendCmd(Cdb, (short)3, null, xferLen, (short)0);
        Data.copy(buff);
    }

    /**
     * Recovery of Parity, and ownership of player
     */
   public void recover(RecvData Data, boolean DPScan) throws DeviceException{


	byte[] buff = 	Data.set();

       int offset = 0;
       byte[] Cdb = new byte[10];
       Cdb[offset++] = (byte)0xFA;
       Cdb[offset++] = (byte)((0x0 & 0x1F)<<3);
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       // Only the low byte of BufLen fits here; 16 fits.
       Cdb[offset++] = (byte)Data.BufLen;
       Cdb[offset] = (byte)0;
       // Bit 0 of CDB byte 1 requests the DP scan.
       if(DPScan) Cdb[1] |=0x1;
       sendCmd(Cdb, (short)2, buff, Data.BufLen, (short)0);

    }
    
    /**
     * Start/Stop Rebuild
     */
   public void rebuild(boolean Start) throws DeviceException{
       int offset = 0;
       byte[] Cdb = new byte[10];
       Cdb[offset++] = (byte)0x26;
       Cdb[offset++] = (byte)0;
       // Bit 0 of byte 1 selects start; clear means stop.
       if(Start) Cdb[1] |=0x1;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset] = (byte)0;
       sendCmd(Cdb, (short)1, null, 0, (short)0);
     }
    
    /**
     * Reset a physical drive 
     */
    public void resetPDrive(boolean LIP, int LpPair, int EnclID, int Slot) throws DeviceException{
        int offset = 0;
        byte[] Cdb = new byte[10];
        Cdb[offset++] = (byte)0xE6;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)LpPair;
        Cdb[offset++] = (byte)EnclID;
        Cdb[offset++] = (byte)Slot;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset] = (byte)0;
        // Bit 0 of byte 3 selects a LIP reset.
        if(LIP) Cdb[3] |=0x1;

        // On 7110/7410 arrays at capability level 14 or later this reset is skipped without error,
        // and no command is sent.
        if((capabilityLevel >= 14) && is_7110_7410) {
           return;
        }else {
           sendCmd(Cdb, (short)1, null, 0, (short)0);
        }

    }

    public void resetSubsystem(int resetType) throws DeviceException {
       int offset = 0;
       byte[] Cdb = new byte[10];
       Cdb[offset++] = (byte)0xF0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset++] = (byte)0;
       Cdb[offset] = (byte)0;
       // resetType is written into CDB byte 1 and takes bits 2 through 0 of that byte.
       CBitOps.setInt(resetType, Cdb, 1, 2, 1, 0);
       sendCmd(Cdb, (short)1, null, 0, (short)0);
    }
    /**
     * Reset/Restart Subsystem
     * @param Full - Bit to reset subsystem
     * @param Dual - Bit to reset both controllers
     */
    public void resetSubsystem(boolean Full, boolean Dual) throws DeviceException{
            int offset = 0;
    	byte[] Cdb = new byte[10]; 
    	Cdb[offset++] = (byte)0xF0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset] = (byte)0;
    	// Bit 1 selects a full reset and bit 0 a reset of both controllers; both may be set.
    	if(Full) Cdb[1] |=0x2;
    	if(Dual) Cdb[1] |=0x1;
    	sendCmd(Cdb, (short)1, null, 0, (short)0);
    	
    }
    
    /**
     *
     * @param LpPair - The Loop Pair device is on
     * @param EnclID - The Enclosure ID of the device
     * @param Slot - The Slot position of the device
     */
    public void resetSubChan(int LpPair, int EnclID, int Slot) throws DeviceException{
            int offset = 0;
    	byte[] Cdb = new byte[10]; 
    	Cdb[offset++] = (byte)0xE7;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)EnclID;
    	Cdb[offset++] = (byte)Slot;
    	Cdb[offset++] = (byte)LpPair;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset] = (byte)0;
    	sendCmd(Cdb, (short)1, null, 0, (short)0);
    	
    }
    
    public QueryFeaturesData[] queryFeatures() throws DeviceException {

    	int HEADER_LEN = 5;
    	int FEATURE_DESCRIPTOR_LEN = 53;
    	int xferLen = 16*15; 

    	byte[] Cdb = new byte[10];

    	Cdb[0] = (byte)0xFC;
    	Cdb[1] = (byte)0x03;
    	Cdb[2] = (byte)0;
    	Cdb[3] = (byte)0;
    	Cdb[4] = (byte)0;
    	Cdb[5] = (byte)0;
    	Cdb[6] = (byte)0;
    	Cdb[7] = 0x00;
    	Cdb[8] = (byte)(xferLen & 0xFF);
    	Cdb[9] = (byte)0;

      byte[] buff = sendCmd(Cdb, (short)3, null, xferLen, (short)0);

      // Re-issue the command with the full length reported in the header
      xferLen = CBitOps.getInt(buff,1,7,4,0);
      xferLen = xferLen + HEADER_LEN;

      Cdb[7] = (byte)((xferLen>>8)&0xFF);
      Cdb[8] = (byte)(xferLen&0xFF);

      buff = sendCmd(Cdb, (short)3, null, xferLen, (short)0);
      
    	int descriptorsDataLen = CBitOps.getInt(buff, 1, 7, 4, 0);
    	if( descriptorsDataLen == 0 )
          return( new QueryFeaturesData[0] );

    	// Any remainder shorter than one 53-byte descriptor is dropped.
    	int numberOfElements = descriptorsDataLen / FEATURE_DESCRIPTOR_LEN;
    	QueryFeaturesData[] data = new QueryFeaturesData[numberOfElements];
    	
    	int index = HEADER_LEN;
    	for(int i=0; i< numberOfElements; i++){
    		data[i] = new QueryFeaturesData();
    		data[i].copy(buff, index);
    		index += FEATURE_DESCRIPTOR_LEN;
    	}
    	return(data);
    }

    public void modifyFeatures(QueryFeaturesData feature) throws DeviceException {
    	int XFER_LEN = 53;

        byte[] Cdb = new byte[10];

        // A null feature returns without sending anything.
        if(feature== null) return;

    	Cdb[0] = (byte)0xFD;
    	Cdb[1] = (byte)0x02;
    	Cdb[2] = (byte)0;
    	Cdb[3] = (byte)0;
    	Cdb[4] = (byte)0;
    	Cdb[5] = (byte)0;
    	Cdb[6] = (byte)0;
    	Cdb[7] = (byte)0;
    	Cdb[8] = (byte)XFER_LEN;
    	Cdb[9] = (byte)0;
    	
    	
     	byte[] buff =  feature.set();
     	// The transfer size is buff.length, while CDB byte 8 always gives 53.
     	sendCmd(Cdb, (short)2 , buff, buff.length, (short)0);
    }
    
    /**
     * Issue the Report LUN Characteristics command
     * @param Data - generated data from RLC command
     */
    public void reportLunCharacteristics(LUNChar Data, boolean DRA) throws DeviceException, RemoteException{
        byte[] Buff=null;
        
        byte[] Cdb = new byte[10];
        Cdb[0] = (byte)0xFC;
        Cdb[1] = (byte)0x1F;
        Cdb[2] = (byte)0x0;
        Cdb[3] = (byte)0x0;
        Cdb[4] = (byte)0x0;
        Cdb[5] = (byte)0x0;
        Cdb[6] = (byte)0x0;
        Cdb[7] = (byte)0x0;
        Cdb[8] = (byte)0x0;
        Cdb[9] = (byte)0x0;

        if(DRA)Cdb[3] |=1<<2;
        Cdb[3] |=1<<0;
        
        // Define the size of the receive buffer
        int xferLen=9;
        CBitOps.setInt(xferLen,Cdb,5,7,8,0);

        // Up to five tries; each asks for the 9-byte header that holds the buffer length and key,
        // then reads that buffer. A null read waits a random 1000 to 5999 ms before the next try.
        for(int i=0; i<5; i++){
        	// First send a request to prepare the buffer
        	Buff= sendCmd(Cdb, (short)3, null, xferLen, (short)0);
	        // Read the length of the Data Buffer
	        int capBufLen = CBitOps.getInt(Buff,1,7,4,0);
	        // Read the Key
	        int capBufKey = CBitOps.getInt(Buff,5,7,8,0);
	        // Now read the Capabilities Data Buffer
	        Buff = readCapBuf( capBufKey, capBufLen);
	        
	        if (Buff != null )
	        	break;

            int sleepTime = (int)(java.lang.Math.random()*5000) + 1000;
            GTrace.trace(this, 64 , "delay = " + sleepTime);
            try{
            	Thread.sleep(sleepTime);
            } catch(InterruptedException ie){}
         }
        
        // If all five reads return null, Buff is null here and this line throws
        // NullPointerException.
        Data.Revision = Buff[0];
        int dataLen = CBitOps.getInt(Buff, 1, 7, 4, 0);
        // Bytes 5 and 6 hold the per-LUN descriptor length, big-endian; a value of 0 makes the
        // division below throw ArithmeticException.
        int lunDescriptorLen = ((Buff[5]<<8)&0xFF00) + (Buff[6]&0xFF);
        // Data after the 7-byte header is split into descriptors of that length, with any short
        // remainder ignored.
        Data.NumberOfLuns = dataLen/lunDescriptorLen;
        Data.LunData = new OneLunChar[Data.NumberOfLuns];
	    for(int j=0; j<Data.NumberOfLuns; j++){
	    	Data.LunData[j]= new OneLunChar();
	    	Data.LunData[j].copy(Buff,Data.HeadLen+j*(lunDescriptorLen));
	    }

    }

   /**
    * Sets the behavior code for a host and reads back the host behavior table.
    */
   public void setHostBehavior(BehaviorData data, String hostID, int behaviorCode) throws DeviceException {
      byte[]  cdb = new byte[16];

      final int xferLen = 65535;

      cdb[0] = (byte)0xEE;
      cdb[1] = (byte)0x00; //reserve
      cdb[2] = (byte)0x00;
      cdb[3] = (byte)0x00;
      cdb[4] = (byte)0x00;
      cdb[5] = (byte)0x00;
      cdb[6] = (byte)0x00;
      cdb[7] = (byte)0x00;
      cdb[8] = (byte)0x00;
      cdb[9] = (byte)0x00;
      cdb[10] = (byte)0x00;
      cdb[11] = (byte)0x00;
      cdb[12] = (byte)behaviorCode;
      cdb[13] = (byte)((xferLen>>8)&0xFF);
      cdb[14] = (byte)(xferLen&0xFF);
      cdb[15] = (byte)0x00;

      // The host ID is put right-aligned so that it ends just before CDB byte 12, the behavior
      // code; an 8-byte ID fills bytes 4 to 11.
      if (hostID != null) {
        byte[] byteHostID = fromHexString(hostID, 8);
        for (int i = 0; i < byteHostID.length; i++) {
          cdb[12-byteHostID.length+i] = byteHostID[i];
        }
      }

      byte[] buff = sendCmd(cdb, (short)3, null, xferLen, (short)0);
      data.revision = buff[0];
      // Both counts are 16-bit big-endian; masking keeps a high byte of 0x80 or more from turning
      // negative.
      data.maxEntries = ((buff[1]<<8)&0xFF00) + (buff[2]&0xFF);
      data.numEntries = ((buff[3]<<8)&0xFF00) + (buff[4]&0xFF);

      // Each entry is 15 bytes after a 5-byte header, so entry j starts at 5 + 15j.
      data.behaviorDataBuf = new OneTableEntry[data.numEntries];
      for (int j = 0; j < data.numEntries; j++) {
        data.behaviorDataBuf[j] = new OneTableEntry();
        data.behaviorDataBuf[j].copy(buff, data.headLen+j*(data.descriptorLen) );
      }

    }

    public void requestSen(ReqSenData Data) throws DeviceException{
        int offset = 0;
        final int xferLen = 255;
        byte[] Cdb = new byte[6];
        Cdb[offset++] = (byte)0x03;
        Cdb[offset++] = (byte)((0)<<5);
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)0;
        Cdb[offset++] = (byte)(xferLen&0xFF);
        Cdb[offset] = (byte)0;
        byte[] Buff =
        sendCmd(Cdb, (short)3,null, xferLen, (short)0);
        Data.copy(Buff);
    }
    
    /**
     * Set Scrub Policy
     * @param Data - when function is GET, this param contains the current poll state of the scrub function.
     * @param FunctCode - Function code defining the action of this function
     * @param FunctValue -  Function value define the value for the corresponding function.
     * <ul>
     * <li>0 - GET</li>
     * <li>1 - START</li>
     * <li>2 - STOP</li>
     * <li>3 - PAUSE</li>
     * <li>4 - RESUME</li>
     * <li>5 - SCRUB PERIOD</li>
     * </ul>
     */
    public void scrubPolicy(ScrubData Data, int FunctCode, long FunctValue) throws DeviceException{
        int offset = 0;
	// Only the low 3 bits of FunctCode are sent, and FunctValue goes in as 32 bits, big-endian, in
	// bytes 3 to 6.
	final byte xferLen = (byte)20;
        byte[] Cdb = new byte[10]; 
    	Cdb[offset++] = (byte)0xFC;
    	Cdb[offset++] = (byte)0x01;
    	Cdb[offset++] = (byte)(FunctCode&0x7);
    	Cdb[offset++] = (byte)((FunctValue >>24) & 0xFF);
    	Cdb[offset++] = (byte)((FunctValue >>16) & 0xFF);
    	Cdb[offset++] = (byte)((FunctValue >>8 ) & 0xFF);
    	Cdb[offset++] = (byte)(FunctValue & 0xFF);
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)xferLen;
    	Cdb[offset] = (byte)0;
    	// Issue the FC command
    	byte[] Buff =
    	sendCmd(Cdb, (short)3,null, xferLen, (short)0);
    	// Return the scrub policy data to caller
    	Data.copy(Buff);
    }       

    /**
     *  @param buff - security entries of 20 bytes each, or null; sent in chunks that fit maxBufSize.
     */
    public void setLunSecurity(byte[] buff, boolean Clist, byte[] Password) throws DeviceException{
    	final int HEADER_LEN = 12;
    	final int ENTRY_LEN = 20;
    	final int SEC_VERSION = 0;

        // With maxBufSize still at -1 this is (-1 - 12) / 20 = 0, so no entries are sent per chunk
        // and the loop below can never drain numElements; maxBufSize must be set first. For a
        // 4096-byte buffer it gives (4096 - 12) / 20 = 204 entries.
        final int MAX_NUM_ELEMENTS = (maxBufSize - HEADER_LEN)/ENTRY_LEN; 

    	byte[] Cdb= new byte[16];
        for(int i=0;i<16;i++) Cdb[i]=(byte)0;
    	Cdb[0]=(byte)0xED;
    	int numElements, elmsToCopy, bufLen, bufSize, offset, xferLen;

   	    int Len = 8;
        // Only the first 8 password bytes go into CDB bytes 2 to 9; a shorter password leaves the
        // rest zero, and a null one throws.
        if(Password.length < Len) Len = Password.length;
        for(int i=0; i<Len; i++){
            Cdb[2+i]=Password[i];
        }
       
    	offset = 0;
    	xferLen = 0;
    	numElements = 0;
    	byte[] tempBuf = new byte[1];
 	    boolean clist = Clist;
 	
    	if(buff == null)
    		numElements = 0;
    	else
    		numElements = buff.length/ENTRY_LEN;
    	
    	elmsToCopy=0; bufSize=0;
    	
    	// When Clist is set, at least one command is sent even with no entries; it carries a
    	// header only.
    	while( numElements > 0 || clist){
    		elmsToCopy = Math.min(MAX_NUM_ELEMENTS,numElements);
    		bufSize = HEADER_LEN + elmsToCopy*ENTRY_LEN;
    		
    		if( tempBuf.length != bufSize)
    			tempBuf = new byte[bufSize];
    		
    		tempBuf[0] = (byte)SEC_VERSION;
	        CBitOps.setInt(elmsToCopy,tempBuf,4,7,7,0);
	        bufLen = elmsToCopy*ENTRY_LEN;
	        CBitOps.setInt(bufLen,tempBuf,8,7,11,0);

	        // The clear-list bit goes only on the first chunk, so later chunks add to the list
	        // rather than clearing it again.
	        if(clist){
	        	CBitOps.setBol(clist,Cdb,1,0);
	        	clist = false;
	        }else
	        	CBitOps.setBol(clist,Cdb,1,0);

	        xferLen= bufLen + HEADER_LEN;
	        
	        CBitOps.setInt(xferLen,Cdb,10,7,13,0);
	        
    		// The array copy needs buff to hold offset + bufLen bytes; whole entries only are
    		// counted, so this holds.
    		if(buff != null)
    			System.arraycopy(buff,offset,tempBuf,HEADER_LEN,bufLen);
    		
    		sendCmd(Cdb,(short)2,tempBuf,xferLen,(short)0);
    		
    		numElements-=elmsToCopy;
    		offset += bufLen;
    	}

    }
    
    public void shutDownSubsystem() throws DeviceException{
        int offset = 0;
        byte[] Cdb = new byte[10]; 
        Cdb[offset++] = (byte)0xE8;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset++] = (byte)0;
    	Cdb[offset] = (byte)0;
        sendCmd(Cdb, (short)1, null,0, (short)0);
    }

    /**
     * SCSI StartStopUnit command for controller type devices.
     * @param LoopPair - The Controllers Loop's ID
     * @param EID - The Controllers Enclosure ID
     * @param Slot - The Slot the controller resides in
     * @param Start - State of command, True start, False stop, user will have to have
     *        knowledge of the hardware if receiving an Exception based on the use of
     *        stop.
     */
    public void startStopUnit(int LoopPair, int EID, int Slot, boolean Start) throws DeviceException{
        byte[] Cdb= new byte[6]; 
	Cdb[0]=(byte)0x1B;
	Cdb[1]=(byte)0;
	Cdb[2]=(byte)0;
	Cdb[3]=(byte)0;
	if (Start)
	    Cdb[4]=(byte)0x1;
	else
	    Cdb[4]=(byte)0;
	Cdb[5]=(byte)0;
	doPT(Cdb,(short)1,LoopPair,EID,Slot,0,null);
    }
    
    public void turPT(int LoopPair, int EID, int Slot) throws DeviceException{
        byte[] Cdb= new byte[6];
	Cdb[0]=(byte)0x0;
	Cdb[1]=(byte)0;
	Cdb[2]=(byte)0;
	Cdb[3]=(byte)0;
	Cdb[4]=(byte)0;
	Cdb[5]=(byte)0;
	doPT(Cdb,(short)1,LoopPair,EID,Slot,0,null);
    }

    public void tur() throws DeviceException{
        byte[] Cdb= new byte[6];
	Cdb[0]=(byte)0x0;
	Cdb[1]=(byte)0;
	Cdb[2]=(byte)0;
	Cdb[3]=(byte)0;
	Cdb[4]=(byte)0;
	Cdb[5]=(byte)0;
	sendCmd(Cdb,(short)1,null,0,(short)0);
    }

    public byte[] updateLock(long LockKey, int LockBitMap, int RelBitMap, int BreakBitMap) throws DeviceException{
      int offset;
      byte[] Cdb= new byte[16];
      final int xferLen=128;
      if((capabilityLevel >= 14) && is_7110_7410) {
        // 7110/7410 arrays at capability level 14 or later use the F5 opcode
        Cdb[0]=(byte)0xF5;
      }else {
        Cdb[0]=(byte)0xEA;
      }
      Cdb[1]=(byte)0;
      // The lowest byte of LockKey is dropped by this first division; bytes 2 to 8 then take the
      // next seven bytes, most significant first, so for a key of 0x0102030405060708 byte 8 holds
      // 0x07 and byte 2 holds 0x01.
      long tempKey = LockKey;
      tempKey = tempKey/256;
      // Division rounds toward zero, so a negative key does not give the same bytes as a right
      // shift would.
      for(offset=8;offset>1;offset--){
        Cdb[offset]=(byte)(tempKey&0xFF);
        tempKey = tempKey/256;
      }
      CBitOps.setInt(LockBitMap,Cdb,9,7,10,0);
      CBitOps.setInt(RelBitMap,Cdb,11,7,12,0);
      CBitOps.setInt(BreakBitMap,Cdb,13,7,14,0);
      Cdb[15]=(byte)0;
      // Issue the Update System Security command
      byte[] Buff = sendCmd(Cdb,(short)3,null,xferLen,(short)0);
      return Buff;
    }

    /**
     *
     * @param LoopPair - Loop ID
     * @param EID - Enclosure ID
     * @param Slot - Slot ID
     * @param Mode - Mode
     * @param Offset - Offset
     * @param Data - Data
     */
    public void writeBuferPT(int LoopPair, int EID, int Slot, int Mode, int Offset, byte[] Data) throws DeviceException{
        // Clear out the CDB
        byte[] Cdb= new byte[0x0A];
        Cdb[0]=(byte)0x3B;
        Cdb[1]=(byte)0;
        Cdb[2]=(byte)0;
        Cdb[3]=(byte)((Offset>>16)&0xFF);
        Cdb[4]=(byte)((Offset>>8)&0xFF);
        Cdb[5]=(byte)(Offset&0xFF);
	// The pass-through form carries a 24-bit length in bytes 6 to 8, so data over 16 MiB does not
	// fit in it; writeBuffer below uses 32 bits in bytes 5 to 8.
	Cdb[6]=(byte)((Data.length>>16)&0xFF);
        Cdb[7]=(byte)((Data.length>>8)&0xFF);
        Cdb[8]=(byte)((Data.length)&0xFF);
	Cdb[9]=(byte)0;

	// The flag and value are set before the command is issued so that the pass-through download
	// uses DOWNLOAD_PASSTHRU_TIMEOUT, 300 by default; a non-numeric setting makes parseInt throw
	// before anything is sent.
	overRideTimeout = true;
	overRideTimeoutValue = Integer.parseInt(PanConfigParams.getKeyValue("DOWNLOAD_PASSTHRU_TIMEOUT", "300"));
	GTrace.trace(this, 1088,"overRideTimeoutValue: " + overRideTimeoutValue );

        
        // Set the Mode Code on the CDB
        CBitOps.setByte((byte)Mode,Cdb,1,2,1,0);
        // Initialize the PT
	doPT(Cdb,(short)2, LoopPair, EID, Slot, Data.length, Data);
	// Reset only after doPT returns normally; if it throws, overRideTimeout stays true and every
	// later command on this object keeps the download timeout until another download clears it.
	overRideTimeout = false;
    }
    
    /**
     * @param Mode - Mode Code
     * @param Priority - Priority
     * @param OnLine - Download type
     * @param Data - Data to be sent, must be bounded by specs
     */
    public void writeBuffer(int Mode, int Priority, boolean OnLine, byte[] Data) throws DeviceException{
        // Clear out the CDB
        byte[] Cdb= new byte[0x0A]; 
	Cdb[0]=(byte)0x3B;
	Cdb[1]=(byte)0;
	Cdb[2]=(byte)0;
	Cdb[3]=(byte)0;
	Cdb[4]=(byte)0;
	Cdb[5]=(byte)((Data.length>>24)&0xFF);
	Cdb[6]=(byte)((Data.length>>16)&0xFF);
        Cdb[7]=(byte)((Data.length>>8)&0xFF);
        Cdb[8]=(byte)((Data.length)&0xFF);
	Cdb[9]=(byte)0;
	// use the configured download timeout
	overRideTimeout = true;
	// A non-numeric DOWNLOAD_TIMEOUT makes parseInt throw before the download is sent; the default
	// is 120.
	overRideTimeoutValue = Integer.parseInt(PanConfigParams.getKeyValue("DOWNLOAD_TIMEOUT", "120"));
	GTrace.trace(this, 64,"overRideTimeoutValue: " + overRideTimeoutValue );

        
        // Set the Mode Code on the CDB
        CBitOps.setByte((byte)Mode,Cdb,1,2,1,0);
        // Set the CDB byte
        CBitOps.setByte((byte)Priority,Cdb,2,4,2,2);
        // Set the download mode
        if(OnLine) Cdb[2]|=1;
	// Initialize the PT
	sendCmd(Cdb,(short)2, Data,Data.length, (short)0);
	// Reset only after sendCmd returns normally; if it throws, overRideTimeout stays true and
	// later commands keep the download timeout.
	overRideTimeout = false;
    }

}
