/*
 * Turns a change in the array-wide battery failure warning into events. EventOccurred compares the
 * failure warning in the old and new array status and caches both; BuildEvent walks the
 * controllers of both enclosure snapshots and adds one event per controller whose failure flag
 * differs, or a single event without a location if none does. EventOccurred has to run first
 * because the fallback reads the cached newBatteryFailed.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

class BatteryFailedStatus extends CEventStatus {

	/**
	 * Controller lists of the previous and current snapshots, paired by index in BuildEvent.
	 */
	private ControllerInfo[] oldArrayCtrlInfo = null;
	private ControllerInfo[] newArrayCtrlInfo = null;

	/**
	 * Set by EventOccurred; newBatteryFailed decides the polarity of the fallback event.
	 */
	private boolean oldBatteryFailed;
	private boolean newBatteryFailed;


	BatteryFailedStatus(CEvents ev) throws DeviceException, RemoteException {
		super(ev);
	}

	/**
	 * Compares the battery failure warning of the old and new array status.
	 *
	 * @return true if the warning changed
	 */
	boolean EventOccurred() throws DeviceException, RemoteException {
		oldBatteryFailed = oldArrayStatus.getWarning(ArrayStatus.W_BatteryFailure);
		newBatteryFailed = newArrayStatus.getWarning(ArrayStatus.W_BatteryFailure);

		// Both set-to-cleared and cleared-to-set count as a change.
		return (newBatteryFailed != oldBatteryFailed);
	}

	void BuildEvent() throws DeviceException, RemoteException {
		/*
		 * For each controller whose battery failure state changed, report an
		 * Array event; if none is found, report one without a FRU location.
		 */
		boolean found = false;
		String fru = null;

		// Both snapshots must report the enclosure; otherwise nothing is reported at all, not even
		// the fallback.
		if (newEnclosureInfo.GetExists() && oldEnclosureInfo.GetExists()) {

			oldArrayCtrlInfo = oldEnclosureInfo.getControllerInfo();
			newArrayCtrlInfo = newEnclosureInfo.getControllerInfo();

			// Loop length comes from the old enclosure while both arrays are indexed, so the new
			// array must be at least that long.
			for (int i = 0; i < oldEnclosureInfo.getMaxControllers(); i++) {
	            if (newArrayCtrlInfo[i].getBatteryFailed() !=
	            		oldArrayCtrlInfo[i].getBatteryFailed()) {
	                severity = SEVERITY_MAJOR_WARNING;
	                // A battery that stops failing yields a positive event, for example old true
	                // and new false.
	                positiveEvent = !newArrayCtrlInfo[i].getBatteryFailed();
	                // Any failure to get the location text is replaced by the localized noFru
	                // string rather than ending the loop.
	                try {
	                    fruLocation = newArrayCtrlInfo[i].getFruLocation();
	                    fru = fruLocation.getString();
	                } catch (Exception e) {
	                    fru = getLocalString(bundle, "noFru");
	                }

	                eventCode = EVENT_BATTERY_FAILED;
	                Object[] values = {fru};

	                text = getLocalString(bundle, "EVENT_BATTERY_FAILED");
	                // The fru string fills placeholder {0} of the localized pattern.
	                text = MessageFormat.format(text, values);
	                detail = getLocalString(bundle, "DETAIL_BATTERY_FAILED");
	                causeAction = getLocalString(bundle, "CA_BATTERY_FAILED");
	            	found = true;
	            	// Each changed controller produces its own event from the fields set above.
	            	addEvent();
	            }
            }

			// The array warning changed but no controller differs, so one event is reported with
			// the noFru text and polarity from newBatteryFailed.
			if (!found) {
                severity = SEVERITY_MAJOR_WARNING;
                positiveEvent = !newBatteryFailed;
                fru = getLocalString(bundle, "noFru");

                eventCode = EVENT_BATTERY_FAILED;
                Object[] values = {fru};

                text = getLocalString(bundle, "EVENT_BATTERY_FAILED");
                text = MessageFormat.format(text, values);
                detail = getLocalString(bundle, "DETAIL_BATTERY_FAILED");
                causeAction = getLocalString(bundle, "CA_BATTERY_FAILED");
            	addEvent();
			}
		}
	}
}
