package com.hp.HpPanDev.SanDevice;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of a device that reports events.
 */
public interface Events extends Remote
{
	/** Gets an event read by the last readEvents.
		@param index the index of the event.
		@return the event.
	*/
	Event getEvent(int index) throws DeviceException, RemoteException;

	/** Gets the number of events read by the last readEvents.
		@return the number of events.
	*/
	int getEventCount() throws DeviceException, RemoteException;

	/** Reads the current events of the device. */
	void readEvents() throws DeviceException, RemoteException;
}
