package com.hp.HpPanDev.SanDevice;

/**
 * A SCSI command ended in CHECK CONDITION; holds the sense key, the additional sense code and
 * qualifier, and the information field of the sense data.
 */
public class ScsiException extends DeviceException
{
	private int senseKey;
	private int asc;
	private int ascq;
	/**
	 * The sense key is stored here apart from errCode. The constructor does not check that the two
	 * match, nor that type is 4.
	 */
	private int info;

	/** Creates the exception.
		@param type the error category (4).
		@param errCode the error code (the sense key).
		@param msg the text of the error.
		@param senseKey the sense key.
		@param asc the additional sense code.
		@param ascq the additional sense code qualifier.
		@param info the information field of the sense data.
	*/
	public ScsiException(int type, int errCode, String msg, int senseKey, int asc, int ascq, int info)
	{
		super(type, errCode, msg);
		this.senseKey = senseKey;
		this.asc = asc;
		this.ascq = ascq;
		this.info = info;
	}

	/** Gets the sense key.
		@return the sense key.
	*/
	public int getSC()
	{
		return senseKey;
	}

	/** Gets the additional sense code.
		@return the additional sense code.
	*/
	public int getASC()
	{
		return asc;
	}

	/** Gets the additional sense code qualifier.
		@return the additional sense code qualifier.
	*/
	public int getASCQ()
	{
		return ascq;
	}
}
