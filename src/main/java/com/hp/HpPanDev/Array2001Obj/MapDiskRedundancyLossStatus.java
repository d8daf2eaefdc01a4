/*
 * Watches the map-disk-redundancy-loss warning bit in the old and new array status and queues a
 * major-warning event each time it changes. EventOccurred captures both values first. BuildEvent
 * then uses the new value for the event's direction and ties the event to the first controller's
 * FRU location.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class MapDiskRedundancyLossStatus extends CEventStatus 
{
	private boolean oldMapDiskRedundancyLoss;
	private boolean newMapDiskRedundancyLoss;
	private ControllerInfo           galCtrlInfo[]               = null;

	MapDiskRedundancyLossStatus(CEvents theEvents) throws DeviceException, RemoteException
	{
		super(theEvents);
	}

	boolean EventOccurred() throws DeviceException, RemoteException
	{
		oldMapDiskRedundancyLoss = oldArrayStatus.getWarning(ArrayStatus.W_MapDiskRedundancyLoss);
		newMapDiskRedundancyLoss = newArrayStatus.getWarning(ArrayStatus.W_MapDiskRedundancyLoss);
		
		// Fires on either edge: false to true reports the loss and true to false reports its
		// recovery. A bit that stays the same, set or clear, produces nothing.
		return (newMapDiskRedundancyLoss != oldMapDiskRedundancyLoss);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		// An absent enclosure yields no event even when EventOccurred reported a change.
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}

		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		severity = SEVERITY_MAJOR_WARNING;
		positiveEvent = (!newMapDiskRedundancyLoss);
		fruLocation = galCtrlInfo[0].getFruLocation();

		eventCode = EVENT_MAP_DISK_REDUNDANCY_LOSS;
		text        = getLocalString(bundle, "EVENT_MAP_DISK_REDUNDANCY_LOSS");
		detail      = getLocalString(bundle, "DETAIL_MAP_DISK_REDUNDANCY_LOSS");
		causeAction = getLocalString(bundle, "CA_MAP_DISK_REDUNDANCY_LOSS");
		
		addEvent();
		return;	
	}	
}
