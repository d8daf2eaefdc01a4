/*
 * Turns a change in the array-wide battery depletion warning into events. EventOccurred compares
 * the warning in the old and new array status and caches both values; BuildEvent then compares
 * each controller's depletion flag across the two enclosure snapshots, fills the inherited event
 * fields and calls addEvent once per controller that changed. EventOccurred must run first,
 * because the fallback event takes its polarity from the cached newBatteryDepletion.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

class BatteryDepletedStatus extends CEventStatus {

	/**
	 * Filled by BuildEvent from the previous and current enclosure snapshots and compared position
	 * by position.
	 */
	private ControllerInfo[] oldArrayCtrlInfo = null;
	private ControllerInfo[] newArrayCtrlInfo = null;

	/**
	 * Cached by EventOccurred; only newBatteryDepletion is read again, by the fallback event in
	 * BuildEvent.
	 */
	private boolean oldBatteryDepletion;
	private boolean newBatteryDepletion;


	BatteryDepletedStatus(CEvents ev) throws DeviceException, RemoteException {
		super(ev);
	}

	/**
	 * Compares the battery depletion warning of the old and new array status.
	 *
	 * @return true if the warning changed
	 */
	boolean EventOccurred() throws DeviceException, RemoteException {
		oldBatteryDepletion = oldArrayStatus.getWarning(ArrayStatus.W_BatteryDepletion);
		newBatteryDepletion = newArrayStatus.getWarning(ArrayStatus.W_BatteryDepletion);

		// Either direction counts: old true and new false returns true, and the later event is
		// then positive.
		return (newBatteryDepletion != oldBatteryDepletion);
	}

	void BuildEvent() throws DeviceException, RemoteException {
		/*
		 * For each controller whose battery depletion state changed, report an
		 * Array event; if none is found, report one without a FRU location.
		 */

		boolean found = false;
		String fru = null;

		// Without both snapshots no controller can be compared, so neither the loop nor the
		// fallback runs and no event is added.
		if (newEnclosureInfo.GetExists() && oldEnclosureInfo.GetExists()) {

			oldArrayCtrlInfo = oldEnclosureInfo.getControllerInfo();
			newArrayCtrlInfo = newEnclosureInfo.getControllerInfo();

			// The bound comes from the old enclosure, and both arrays are indexed up to it, so the
			// new array needs at least as many entries.
			for (int i = 0; i < oldEnclosureInfo.getMaxControllers(); i++) {
	            if (newArrayCtrlInfo[i].getBatteryDepleted() !=
	            		oldArrayCtrlInfo[i].getBatteryDepleted()) {
	                severity = SEVERITY_MAJOR_WARNING;
	                // A recovery is positive: old depleted true and new false gives positiveEvent
	                // true.
	                positiveEvent = !newArrayCtrlInfo[i].getBatteryDepleted();
	                // Any exception while reading the location or its string falls back to the
	                // localized noFru text, so the loop goes on to the next controller.
	                try {
	                    fruLocation = newArrayCtrlInfo[i].getFruLocation();
	                    fru = fruLocation.getString();
	                } catch (Exception e) {
	                    fru = getLocalString(bundle, "noFru");
	                }

	                eventCode = EVENT_BATTERY_DEPLETION;
	                Object[] values = {fru};

	                text = getLocalString(bundle, "EVENT_BATTERY_DEPLETION");
	                // MessageFormat puts fru in place of the {0} placeholder of the localized
	                // pattern.
	                text = MessageFormat.format(text, values);
	                detail = getLocalString(bundle, "DETAIL_BATTERY_DEPLETION");
	                causeAction = getLocalString(bundle, "CA_BATTERY_DEPLETION");
	            	found = true;
	            	// addEvent reads the inherited fields just assigned, so they must all be set
	            	// before this call.
	            	addEvent();
	            }
            }

			// Reached when the array-wide warning changed but no controller flag differs; one
			// event with the noFru text is reported instead.
			if (!found) {
				// TODO Eliminate this duplication
                severity = SEVERITY_MAJOR_WARNING;
                positiveEvent = !newBatteryDepletion;
                fru = getLocalString(bundle, "noFru");

                eventCode = EVENT_BATTERY_DEPLETION;
                Object[] values = {fru};

                text = getLocalString(bundle, "EVENT_BATTERY_DEPLETION");
                text = MessageFormat.format(text, values);
                detail = getLocalString(bundle, "DETAIL_BATTERY_DEPLETION");
                causeAction = getLocalString(bundle, "CA_BATTERY_DEPLETION");
            	addEvent();
			}
		}
	}
}
