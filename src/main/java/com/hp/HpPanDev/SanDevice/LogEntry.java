package com.hp.HpPanDev.SanDevice;

import java.io.Serializable;

/**
 * An entry of a device log, passed by value.
 */
public interface LogEntry extends Serializable
{
	/** Gets the identity of the FRU the entry concerns. */
	FruIdentifier getFruIdentifier();

	/** Gets the sequence number the device gave the entry. */
	int getDeviceSequence();
}
