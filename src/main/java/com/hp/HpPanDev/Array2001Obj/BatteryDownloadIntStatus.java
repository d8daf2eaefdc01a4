package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 * Raises a battery firmware download event when warning bit 21 of the array status flips.
 */
class BatteryDownloadIntStatus extends CEventStatus {

	private ControllerInfo[] galCtrlInfo = null;

	private boolean oldDownloadFailed;
	private boolean newDownloadFailed;


	BatteryDownloadIntStatus(CEvents ev) throws DeviceException, RemoteException {
		super(ev);
	}

	/**
	 * Compares the battery download failure warning of the old and new array status.
	 *
	 * @return true if the warning changed
	 */
	boolean EventOccurred() throws DeviceException, RemoteException {
		oldDownloadFailed = oldArrayStatus.getWarning(ArrayStatus.W_BatteryChargerMicrocodeDownloadInterrupted);
		newDownloadFailed = newArrayStatus.getWarning(ArrayStatus.W_BatteryChargerMicrocodeDownloadInterrupted);

		return (newDownloadFailed != oldDownloadFailed);
	}

	void BuildEvent() throws DeviceException, RemoteException {
		/*
		 * Report the Battery firmware download state as an Array event,
		 * located at the first controller.
		 */

		if (!newEnclosureInfo.GetExists()) {
			// Without a new enclosure there is no controller to locate the event, so nothing is
			// reported.
			return;
		}

		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		severity = SEVERITY_CRITICAL;
		// The event is positive when the new snapshot no longer shows the download failure.
		positiveEvent = !newDownloadFailed;
		// Assumes at least one controller entry exists; an empty array throws here.
		fruLocation = galCtrlInfo[0].getFruLocation();

		eventCode = EVENT_BATTERY_DOWNLOAD_INT;

		text = getLocalString(bundle, "EVENT_BATTERY_DOWNLOAD_INT");
		detail = getLocalString(bundle, "DETAIL_BATTERY_DOWNLOAD_INT");
		causeAction = getLocalString(bundle, "CA_BATTERY_DOWNLOAD_INT");

		addEvent();
	}
}
