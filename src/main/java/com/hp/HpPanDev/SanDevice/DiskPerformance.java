package com.hp.HpPanDev.SanDevice;

import java.rmi.Remote;

/**
 * Marker interface of a device that gives disk performance data.
 */
public interface DiskPerformance extends Remote
{
}
