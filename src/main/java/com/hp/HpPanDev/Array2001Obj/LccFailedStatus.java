/*
 * Reports LCC failures in attached JBOD enclosures. EventOccurred only checks whether the
 * array-level LCC failure warning bit flipped. BuildEvent then compares the failed flag of each
 * LCC slot in every JBOD present in both the old and new snapshots, and queues one major warning
 * per changed LCC with its location in the text.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

class LccFailedStatus extends CEventStatus{ 
	private boolean oldLccFailure;
	private boolean newLccFailure;
	private DeviceInfo[] newLccInfo = null;
	private DeviceInfo[] oldLccInfo = null;
	
	LccFailedStatus(CEvents cEvents) throws DeviceException, RemoteException {
		super(cEvents);
	}
	
	boolean EventOccurred() throws DeviceException, RemoteException {
		oldLccFailure = oldArrayStatus.getWarning(ArrayStatus.W_LCCfailure);
		newLccFailure = newArrayStatus.getWarning(ArrayStatus.W_LCCfailure);
		return oldLccFailure != newLccFailure;
	}	
	
	void BuildEvent() throws DeviceException, RemoteException {
		boolean found = false;
		// An enclosure missing from either snapshot is skipped, so a JBOD that just appeared or
		// vanished yields no per-LCC event.
		for (int enclosureIndex = 0; enclosureIndex < ArrayArrayInfo.MAX_JBODS; enclosureIndex++)  {
			if ( newJbodEnclosureInfo[enclosureIndex].GetExists() && oldJbodEnclosureInfo[enclosureIndex].GetExists()) {
				oldLccInfo = oldJbodEnclosureInfo[enclosureIndex].getLccInfo();		
				newLccInfo = newJbodEnclosureInfo[enclosureIndex].getLccInfo();
				for (int lccIndex = 0; lccIndex < oldJbodEnclosureInfo[enclosureIndex].getMaxControllers(); lccIndex++) {
					if (newLccInfo[lccIndex].getFailed() != oldLccInfo[lccIndex].getFailed()) {
						severity = SEVERITY_MAJOR_WARNING;
						positiveEvent = !newLccInfo[lccIndex].getFailed();
						String location;
						// If the FRU location cannot be obtained or rendered, the text uses the
						// localized noFru string instead of aborting the event.
						try {
							fruLocation = newLccInfo[lccIndex].getFruLocation();
							location = fruLocation.getString();
						}
						catch (Exception e) {
							location = getLocalString(bundle, "noFru");
						}
						eventCode = EVENT_LCC_FAILURE;
						Object [] args = {location};
						text  = getLocalString(bundle, "EVENT_LCC_FAILURE");
						text = MessageFormat.format(text, args);
						detail = getLocalString(bundle, "DETAIL_LCC_FAILURE");
						causeAction = getLocalString(bundle, "CA_LCC_FAILURE");
						found = true;
						addEvent();
					}
				}
			}
		}
		// With no per-LCC change found, one generic event still reports the warning bit's new
		// state, so each call queues at least one event.
		if (!found) {
			severity = SEVERITY_MAJOR_WARNING;
			positiveEvent = !newLccFailure;
			String location;
			location = getLocalString(bundle, "noFru");
			eventCode = EVENT_LCC_FAILURE;
			Object [] args = {location};
			text  = getLocalString(bundle, "EVENT_LCC_FAILURE");
			text = MessageFormat.format(text, args);
			detail = getLocalString(bundle, "DETAIL_LCC_FAILURE");
			causeAction = getLocalString(bundle, "CA_LCC_FAILURE");			
			addEvent();
		}
	}							  
}
