/*
 * Detects a change in the array's GBIC-failed warning and turns it into GBIC failure events.
 * EventOccurred compares warning 25 in the old and new array status and is true only when it
 * flipped. BuildEvent then compares each GBIC slot of the main enclosure, and of every JBOD
 * present in both snapshots, adding one event per slot whose failed flag changed. If no slot
 * changed, it adds a single event without a location. BuildEvent relies on EventOccurred having
 * run first, because that fallback reads newGbicFailed.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

class ArrayGbicFailedStatus extends  CEventStatus {

    /**
     * Warning 25 in the previous and current status, set by EventOccurred; BuildEvent reads only
     * newGbicFailed.
     */
    private boolean oldGbicFailed;
    private boolean newGbicFailed;
    private DeviceInfo[] oldGbicInfo = null, newGbicInfo = null;
    private DeviceInfo[] newJbodGbicInfo = null, oldJbodGbicInfo = null;

	ArrayGbicFailedStatus(CEvents events) throws DeviceException, RemoteException {
		super(events);
	}

	boolean EventOccurred() throws DeviceException, RemoteException {

		// warning 25: array GBIC failed
		oldGbicFailed = oldArrayStatus.getWarning(25);
		newGbicFailed = newArrayStatus.getWarning(25);
		// Example: false then true is a change, so this returns true; true and true returns false,
		// so a GBIC that stays failed produces no further event.
		return (newGbicFailed != oldGbicFailed)  ;
	}

	void BuildEvent() throws DeviceException, RemoteException {
        String where;
        boolean atLeastOne = false; // has at least one event been sent?

		// When isSupported(13) is true, BuildEvent adds nothing at all.
		if ( events.getArray().isSupported(13) )
			return;

        // Both snapshots of the main enclosure must exist; if either is missing the method returns
        // before the JBOD loop and the fallback, so no event is added even though the warning
        // changed.
        if (!newEnclosureInfo.GetExists() || !oldEnclosureInfo.GetExists())
            return;

        // send an event for every GBIC whose failed state changed
        oldGbicInfo = oldEnclosureInfo.getGbicInfo();
        newGbicInfo = newEnclosureInfo.getGbicInfo();

        // Loops to the old snapshot's GBIC capacity and indexes the new array with the same i, so
        // both need at least that many slots; ArrayEnclosureInfo provides 8, all filled.
        for (int i = 0; i < oldEnclosureInfo.getMaxGBICS(); i++) {

            if (newGbicInfo[i].getFailed() != oldGbicInfo[i].getFailed()) {

                severity = 3;
                // True when the GBIC recovered, for example failed in the old snapshot and not
                // failed in the new one.
                positiveEvent = (newGbicInfo[i].getFailed() == false);

                // the location may not be available
                try {
                    // Any exception while getting the location, including a null location, is
                    // caught so the event is still added with the generic text.
                    fruLocation = newGbicInfo[i].getFruLocation();
                    where = fruLocation.getString();
                } catch (Exception e) {
                    // fall back to the generic location text
                    where = getLocalString(bundle, "noFru");
                }

                eventCode = 225;
                Object arg[] = { where };
                text = getLocalString(bundle, "EVENT_GBIC_FAILURE");
                // Inserts the location as argument 0 of the localized template.
                text = MessageFormat.format(text, arg);
                detail = getLocalString(bundle, "DETAIL_GBIC_FAILURE");
                causeAction = getLocalString(bundle, "CA_GBIC_FAILURE");

                atLeastOne = true;

                addEvent();
            }
        }

        // Check compared to the jbod's as well.
        for (int i = 0; i < ArrayArrayInfo.MAX_JBODS; i++) {

            // A JBOD is compared only when it exists in both snapshots, so a JBOD that appeared or
            // vanished between them produces no per-GBIC event here.
            if (newJbodEnclosureInfo[i].GetExists() && oldJbodEnclosureInfo[i].GetExists()) {

                oldJbodGbicInfo = oldJbodEnclosureInfo[i].getGbicInfo();
                newJbodGbicInfo = newJbodEnclosureInfo[i].getGbicInfo();

                for (int j = 0; j < oldJbodEnclosureInfo[i].getMaxGBICS(); j++) {

                    if (newJbodGbicInfo[j].getFailed() != oldJbodGbicInfo[j].getFailed()) {

                        severity = 3;
                        positiveEvent = (newJbodGbicInfo[j].getFailed() == false);

                        // the location may not be available
                        try {
                            fruLocation = newJbodGbicInfo[j].getFruLocation();
                            where = fruLocation.getString();
                        } catch (Exception e) {
                             where = getLocalString(bundle, "noFru");
                        }

                        eventCode = 225;
                        Object arg[] = { where };
                        text = getLocalString(bundle, "EVENT_GBIC_FAILURE");
                        text = MessageFormat.format(text, arg);

                        detail = getLocalString(bundle, "DETAIL_GBIC_FAILURE");
                        causeAction = getLocalString(bundle, "CA_GBIC_FAILURE");

                        atLeastOne = true;

                        addEvent();
                    }
                }    
            }
        }

        // Reached with atLeastOne false when no individual GBIC's failed flag changed in any
        // enclosure; this single event keeps the warning change from going unreported.
        if (!atLeastOne) {
            // no individual GBIC change found; report the array-level warning
            // without a location
            severity = 3;
            // Example: the warning went from true to false, so newGbicFailed is false and the
            // event is positive.
            positiveEvent = (newGbicFailed == false);

			where = getLocalString(bundle, "noFru");

            eventCode = 225;

            Object arg[] = { where };
            text = getLocalString(bundle, "EVENT_GBIC_FAILURE");
            text = MessageFormat.format(text, arg);

            detail = getLocalString(bundle, "DETAIL_GBIC_FAILURE");
            causeAction = getLocalString(bundle, "CA_GBIC_FAILURE");

            addEvent();
        }
    }
}
