/*
 * Raises a minor warning event when the power switch sense failure flag changes between the old
 * and new status snapshots. BuildEvent sets no FRU location and adds only the fixed localized
 * text. It reads the new flag, so EventOccurred must be called first.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class PowerSwitchSenseFailureStatus extends CEventStatus {

   private boolean oldPowerSwitchSenseFailure, newPowerSwitchSenseFailure;

   PowerSwitchSenseFailureStatus(CEvents cEvents) throws DeviceException, RemoteException {
        super(cEvents);
    }
   
   boolean EventOccurred() throws DeviceException, RemoteException {
       oldPowerSwitchSenseFailure = oldArrayStatus.getWarning(ArrayStatus.W_PowerSwitchSenseFailure);
       newPowerSwitchSenseFailure = newArrayStatus.getWarning(ArrayStatus.W_PowerSwitchSenseFailure);   
       // Both a newly raised and a newly cleared flag count as a change.
       return (!(oldPowerSwitchSenseFailure == newPowerSwitchSenseFailure));
   } 

   void BuildEvent() throws DeviceException, RemoteException {
       // With no main enclosure the change is not reported.
       if (!newEnclosureInfo.GetExists()) return;
       severity = SEVERITY_MINOR_WARNING;
       positiveEvent = !(newPowerSwitchSenseFailure);
       eventCode = EVENT_POWER_SWITCH_SENSE_FAILURE;
       text = getLocalString(bundle, "EVENT_POWER_SWITCH_SENSE_FAILURE");
       detail = getLocalString(bundle, "DETAIL_POWER_SWITCH_SENSE_FAILURE");
       causeAction = getLocalString(bundle, "CA_POWER_SWITCH_SENSE_FAILURE");

       addEvent();
    } // end buildEvent
} // end class
