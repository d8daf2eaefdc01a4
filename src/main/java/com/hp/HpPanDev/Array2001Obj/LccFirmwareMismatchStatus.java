/*
 * Reports LCC firmware mismatches in attached JBODs. EventOccurred checks whether the array-level
 * mismatch warning bit flipped. BuildEvent then looks for LCC slots whose product revision differs
 * between the old and new snapshots of each JBOD present in both, queuing one major warning per
 * such LCC, or a single generic one if none is found.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Objects;

class LccFirmwareMismatchStatus extends CEventStatus {
	private boolean oldlccFirmwareMismatch;
	private boolean newlccFirmwareMismatch;
	private DeviceInfo[] newLccInfo = null;
	private DeviceInfo[] oldLccInfo = null;
	
	LccFirmwareMismatchStatus (CEvents cEvents) throws DeviceException, RemoteException {
		super(cEvents);
	}	
	
	boolean EventOccurred ()  throws DeviceException, RemoteException {
		oldlccFirmwareMismatch = oldArrayStatus.getWarning(ArrayStatus.W_LCCfirmwareMismatch);
		newlccFirmwareMismatch = newArrayStatus.getWarning(ArrayStatus.W_LCCfirmwareMismatch);
		return newlccFirmwareMismatch != oldlccFirmwareMismatch;
    }
	
	void BuildEvent()  throws DeviceException, RemoteException {
		boolean found = false;
		for (int enclosureIndex = 0; enclosureIndex < ArrayArrayInfo.MAX_JBODS; enclosureIndex++)  {
			if ( newJbodEnclosureInfo[enclosureIndex].GetExists() && oldJbodEnclosureInfo[enclosureIndex].GetExists()) {
				oldLccInfo = oldJbodEnclosureInfo[enclosureIndex].getLccInfo();		
				newLccInfo = newJbodEnclosureInfo[enclosureIndex].getLccInfo();
				for (int lccIndex = 0; lccIndex < oldJbodEnclosureInfo[enclosureIndex].getMaxControllers(); lccIndex++) {
					// The LCC whose firmware revision changed is the one reported for the mismatch.
					if (!Objects.equals(newLccInfo[lccIndex].getProductRev(), oldLccInfo[lccIndex].getProductRev())) {
						severity = SEVERITY_MAJOR_WARNING;
						// Every event from one call shares the same polarity, taken from the new
						// warning bit rather than from the individual LCC, so a clearing bit marks
						// all reported LCCs positive.
						positiveEvent = !newlccFirmwareMismatch;
						String location;
						try {
							fruLocation = newLccInfo[lccIndex].getFruLocation();
							location = fruLocation.getString();
						}
						catch (Exception e) {
							location = getLocalString(bundle, "noFru");
						}
						eventCode = EVENT_LCC_FIRMWARE_MISMATCH;
						Object [] args = {location};
						text  = getLocalString(bundle, "EVENT_LCC_FIRMWARE_MISMATCH");
						// The location string becomes argument 0 of the bundle pattern, so the
						// localized text must use {0} to show it.
						text = MessageFormat.format(text, args);
						detail = getLocalString(bundle, "DETAIL_LCC_FIRMWARE_MISMATCH");
						causeAction = getLocalString(bundle, "CA_LCC_FIRMWARE_MISMATCH");
						found = true;
						addEvent();
					}
				}
			}
		}
		// Reached when no revision changed, for example when the bit flipped while both snapshots
		// kept the same revisions. The change is then still reported once, with noFru as the
		// location.
		if (!found) {
			severity = SEVERITY_MAJOR_WARNING;
			positiveEvent = !newlccFirmwareMismatch;
			String location;
			location = getLocalString(bundle, "noFru");
			eventCode = EVENT_LCC_FIRMWARE_MISMATCH;
			Object [] args = {location};
			text  = getLocalString(bundle, "EVENT_LCC_FIRMWARE_MISMATCH");
			text = MessageFormat.format(text, args);
			detail = getLocalString(bundle, "DETAIL_LCC_FIRMWARE_MISMATCH");
			causeAction = getLocalString(bundle, "CA_LCC_FIRMWARE_MISMATCH");
			addEvent();
		}
	}

}
