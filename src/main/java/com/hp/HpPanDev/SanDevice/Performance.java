package com.hp.HpPanDev.SanDevice;

import java.rmi.Remote;

/**
 * Marker interface of a device that gives performance data.
 */
public interface Performance extends Remote
{
}
