package com.hp.HpPanDev.SanDevice;

import java.io.Serializable;

/**
 * An event of a device, passed by value.
 */
public interface Event extends Serializable
{
}
