package com.hp.HpPanDev.SanDevice;

import java.util.Date;

/**
 * A log entry with its date.
 */
public interface PanLogEntry extends LogEntry
{
	/** Gets the date and time of the entry. */
	Date getDateTime();
}
