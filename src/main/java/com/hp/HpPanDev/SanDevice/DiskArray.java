package com.hp.HpPanDev.SanDevice;

/**
 * Interface of a disk array device.
 */
public interface DiskArray extends Device
{
}
