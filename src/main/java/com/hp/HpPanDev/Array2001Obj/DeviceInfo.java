package com.hp.HpPanDev.Array2001Obj;

/**
 * The DeviceInfo class is a container for enclosure components that do not have
 * subcomponents in the event log (such as transceivers and power supplies).
 */
class DeviceInfo
{
	protected int status; // device status
	protected boolean failed; // device failed
	protected ArrayFruLocation fruLocation; // physical location in enclosure
	protected String productRev; // firmware revision (LCCs)

	/**
	 * Constructor sets a device status and fru location
	 */
	public DeviceInfo(ArrayFruLocation fruLoc, int status)
	{
		this.status = status;

		// determine failed state
		failed = (status == ArrayComponent.HW_COMPONENT_FAILED || 
		          status == ArrayComponent.HW_COMPONENT_INIT_FAILED);

		// set device fru location
		fruLocation = fruLoc;
	}

	/**
	 * This constructor creates a placeholder device with a default status and
	 * no fru location.
	 */
	public DeviceInfo()
	{
		// A placeholder reports status 6, has a null fru location and is not failed.
		status = ArrayComponent.HW_COMPONENT_UNKNOWN_EXIST;
	}
	
	/** Return the device status. */
	public int getStatus()
	{
		return status;
	}

	/** Return the fru location this device is in. */
	public ArrayFruLocation getFruLocation()
	{
		return fruLocation;
	}

	/** Return the firmware revision, null where it is not recorded. */
	public String getProductRev()
	{
		return productRev;
	}

	/** Return if the device is failed. */
	public boolean getFailed()
	{
		return failed;
	}
}
