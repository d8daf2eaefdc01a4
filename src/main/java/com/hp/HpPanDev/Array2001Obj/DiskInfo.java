package com.hp.HpPanDev.Array2001Obj;

/**
 Description:
	This object holds disk information about the disk
		and failed/predictive information.
*/

class DiskInfo extends DeviceInfo {
	
	private boolean prevUsed;
	private boolean predictive;
	private int redundancyGroup;
	/**
	 * Block size as given; -1 when the disk was built with no information.
	 */
	private long blockSize;

	/**
	   Creates an instance of DiskInfo with data for a failed disk and the blocksize
	   @param location FRULocation of the disk
	   @param state state of the disk
	   @param blockSize blocksize
	   @param RG redundancyGroup
	*/
	public DiskInfo(ArrayFruLocation location, int state, long blockSize, int RG) {
	
		super (location, state);

		DiskInfoInit ( state, blockSize, RG );

	}
	
	/**
	   Creates an instance of DiskInfo with data for a blocksize
	   @param location FRULocation of the disk
	   @param state of the disk	
	   @param blockSize blocksize
	*/
	public DiskInfo (ArrayFruLocation location, int state, long blockSize) {
	 
	 	super(location, state);
		
		// Without a redundancy group the value is -1.
		DiskInfoInit(state, blockSize, -1);
	
	}
	
	/**
		Creates an instance of Disk Info with no information
	*/
	public DiskInfo() {
	 	
	 	super();
		// -1 marks the redundancy group and block size as unknown.
		redundancyGroup = -1; 
		blockSize = -1;
	
	}
	
	/**
	   initializes the info from a state for a disk
	   @param state state of the disk
	   @param blockSize blocksize of the disk
	   @param RG redundancyGroup
	*/
	private void DiskInfoInit ( int state, long blockSize, int RG ) {
	
		redundancyGroup = RG;
		this.blockSize = blockSize;
		// State 1 sets no flags. State 5 sets prevUsed, states 4 and 7 set failed, and any other
		// state leaves both false.
		if (state != 1) {
			
			if (state == 5) {
				//disk was previously used by a redundancy group
				prevUsed = true;
			}
			else if (state == 4 || state == 7) {
				//failed disk states
				failed = true;
			}

		}
			
	}
	
	/**
	   returns previously used
	*/
	public boolean getPrevUsed() {
	
		return prevUsed;
	
	}	

	/**
	   returns predictive
	*/
	public boolean getPredictive() {
	
		// Nothing shown here ever sets predictive, so it stays false.
		return predictive;
	
	}
	
	/**
	   returns redundancyGroup
	*/
	public int getRG(){
	
		return redundancyGroup;
	
	}
	

	/**
	   returns the blocksize
	*/
	public long getBlockSize() {
	
		return blockSize;
	
	}

}
