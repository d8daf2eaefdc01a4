package com.hp.HpPanDev.SanDevice;

/**
 * Failure of a device operation, given as a category (type) and a code within it. Type 4 is
 * always a ScsiException, whose code is the sense key.
 */
public class DeviceException extends Exception
{
	/**
	 * Both values are set only in the constructor and have no setters, so they never change after
	 * the exception is made.
	 */
	private int type;
	private int errCode;

	/** Creates the exception.
		@param type the error category.
		@param errCode the error code within the category.
		@param msg the text of the error.
	*/
	public DeviceException(int type, int errCode, String msg)
	{
		super(msg);
		this.type = type;
		this.errCode = errCode;
	}

	/** Gets the error category.
		@return the error category.
	*/
	public int getType()
	{
		return type;
	}

	/** Gets the error code within the category.
		@return the error code.
	*/
	public int getErrCode()
	{
		return errCode;
	}
}
