package com.hp.HpPanDev.SanDevice;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;

/**
 * Remote interface of a device that keeps a log.
 */
public interface Logging extends Remote
{
	/** Gets a log entry read by the last readLogEntries.
		@param index the index of the entry.
		@return the log entry.
	*/
	LogEntry getLogEntry(int index) throws DeviceException, RemoteException;

	/** Gets the number of log entries read by the last readLogEntries.
		@return the number of entries.
	*/
	int getLogEntryCount() throws DeviceException, RemoteException;

	/** Reads the log entries after a sequence number and time stamp.
		@param seqNum the last sequence number already known.
		@param timeStamp the last time stamp already known.
	*/
	void readLogEntries(int seqNum, long timeStamp) throws DeviceException, RemoteException;

	/** Reads the log entries since a date.
		@param date the date.
	*/
	void readLogEntries(Date date) throws DeviceException, RemoteException;

	/** Reads the log entries of one page since a date.
		@param date the date.
		@param page the log page.
	*/
	void readLogEntries(Date date, int page) throws DeviceException, RemoteException;
}
