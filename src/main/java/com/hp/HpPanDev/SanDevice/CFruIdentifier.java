package com.hp.HpPanDev.SanDevice;

/**
 * Identity of a field-replaceable unit: vendor, product id, product revision, serial number and
 * firmware revision; any of them may be null.
 */
public class CFruIdentifier implements FruIdentifier
{
	private String vendor;
	private String productId;
	private String productRev;
	private String serialNo;
	private String firmwareRev;

	public CFruIdentifier(String vendor, String productId, String productRev, String serialNo, String firmwareRev)
	{
		this.vendor = vendor;
		this.productId = productId;
		this.productRev = productRev;
		this.serialNo = serialNo;
		this.firmwareRev = firmwareRev;
	}

	public String toString()
	{
		// Concatenation prints a null part as "null". Parts are joined by single spaces in this
		// fixed order.
		return vendor + " " + productId + " " + productRev + " " + serialNo + " " + firmwareRev;
	}
}
