/*
 * Detects a change in the array's power-supply-failure warning and turns it into power supply
 * events. EventOccurred compares the W_PowerSupplyFail warning between the old and new array
 * status snapshots and stores both flags. BuildEvent then walks the supplies of the main enclosure
 * and of each JBOD enclosure, emitting one event per supply whose status differs between the
 * snapshots. BuildEvent reads newPwspFailed, so EventOccurred must run first. Inherited event
 * fields such as severity, text and eventCode are overwritten before each addEvent call.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

class ArrayPowerSupplyFailedStatus extends CEventStatus {
    private boolean oldPwspFailed;
    private boolean newPwspFailed;
    private DeviceInfo[] oldPwspInfo = null;
    private DeviceInfo[] newPwspInfo = null;
    private DeviceInfo[] oldJbodPwspInfo = null;
    private DeviceInfo[] newJbodPwspInfo = null;



    ArrayPowerSupplyFailedStatus(CEvents parent) throws  DeviceException, RemoteException
    {
    	super(parent);
    }

    /**
     * Returns true on a change in either direction: false to true when a supply failed, or true to
     * false when it recovered.
     */
    boolean EventOccurred()  throws  DeviceException, RemoteException
    {
        oldPwspFailed = oldArrayStatus.getWarning(ArrayStatus.W_PowerSupplyFail);
        newPwspFailed = newArrayStatus.getWarning(ArrayStatus.W_PowerSupplyFail);

	    return(newPwspFailed != oldPwspFailed);
    }

    void BuildEvent() throws  DeviceException, RemoteException
    {
        boolean locFruFound = false;
        String fruloc = null;

        // If either snapshot lacks the main enclosure, nothing is emitted, not even the fallback
        // event at the end.
        if ((!newEnclosureInfo.GetExists()) || (!oldEnclosureInfo.GetExists()))
                return;

        oldPwspInfo = oldEnclosureInfo.getPwspInfo();
        newPwspInfo = newEnclosureInfo.getPwspInfo();
        for (int ii=0; ii < oldEnclosureInfo.getMaxPS(); ii++) {
            // Each index whose status changed gets its own event, so two changed supplies produce
            // two addEvent calls.
            if (newPwspInfo[ii].getStatus() !=  oldPwspInfo[ii].getStatus()) {
                // A supply that is no longer failed marks the event positive, meaning a recovery.
                positiveEvent = !newPwspInfo[ii].getFailed();
                severity = SEVERITY_MAJOR_WARNING;
                try {
                    // Any exception here, including getString on a null location, falls back to
                    // the localized noFru text.
                    fruLocation = newPwspInfo[ii].getFruLocation();
                    fruloc = fruLocation.getString();
                } catch (Exception ee) {
                    fruloc = getLocalString(bundle, "noFru");
                }
		 eventCode = EVENT_POWER_SUPPLY_FAILED;
		 Object[] args = new Object[] {(Object) fruloc};
		 text = getLocalString(bundle, "EVENT_POWER_SUPPLY_FAILED");

		 text = MessageFormat.format(text, args);
		 detail = getLocalString(bundle, "DETAIL_POWER_SUPPLY_FAILED");
		 causeAction = getLocalString(bundle, "CA_POWER_SUPPLY_FAILED");
                locFruFound = true;
                addEvent();
            }
        }

        for (int ii=0; ii < ArrayArrayInfo.MAX_JBODS; ii++) {
            /* Power supplies in JBODs */
            if ((!newJbodEnclosureInfo[ii].GetExists()) || (!oldJbodEnclosureInfo[ii].GetExists()))
                continue;
            oldJbodPwspInfo = oldJbodEnclosureInfo[ii].getPwspInfo();
            newJbodPwspInfo = newJbodEnclosureInfo[ii].getPwspInfo();
            for (int jj=0; jj < oldEnclosureInfo.getMaxPS(); jj++) {
                if (newJbodPwspInfo[jj].getStatus() != oldJbodPwspInfo[jj].getStatus()) {
                severity = SEVERITY_MAJOR_WARNING;
                // Unlike the main enclosure, a JBOD event is positive only when the new status
                // equals HW_COMPONENT_GOOD.
                positiveEvent = (newJbodPwspInfo[jj].getStatus() == ArrayComponent.HW_COMPONENT_GOOD);
                try {
                    fruLocation = newJbodPwspInfo[jj].getFruLocation();
                    fruloc = fruLocation.getString();
                } catch (Exception ee) {
                    fruloc = getLocalString(bundle, "noFru");
                }
		   eventCode = EVENT_POWER_SUPPLY_FAILED;
		   Object[] args = new Object[] {(Object) fruloc};
		   text = getLocalString(bundle, "EVENT_POWER_SUPPLY_FAILED");
		   text = MessageFormat.format(text, args);
		   detail = getLocalString(bundle, "DETAIL_POWER_SUPPLY_FAILED");
		   causeAction = getLocalString(bundle, "CA_POWER_SUPPLY_FAILED");
	                locFruFound = true;
                addEvent();
                }

            }
        }
        // If the warning changed but no single supply status differed, one generic event without a
        // location is still raised. It is positive when the warning cleared.
        if (!locFruFound)  {
                severity = SEVERITY_MAJOR_WARNING;
                positiveEvent = !newPwspFailed;
                fruloc = getLocalString(bundle, "noFru");
		   eventCode = EVENT_POWER_SUPPLY_FAILED;
		   Object[] args = new Object[] {(Object) fruloc};
		   text = getLocalString(bundle, "EVENT_POWER_SUPPLY_FAILED");
		   text = MessageFormat.format(text, args);
		   detail = getLocalString(bundle, "DETAIL_POWER_SUPPLY_FAILED");
		   causeAction = getLocalString(bundle, "CA_POWER_SUPPLY_FAILED");
	        addEvent();
    }
    }
}
