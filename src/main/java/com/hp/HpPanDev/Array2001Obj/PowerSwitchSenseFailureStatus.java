package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 * Raises an event when warning bit 57 changes; no location is attached.
 */
class PowerSwitchSenseFailureStatus extends CEventStatus {

   private boolean oldPowerSwitchSenseFailure, newPowerSwitchSenseFailure;

   PowerSwitchSenseFailureStatus(CEvents cEvents) throws DeviceException, RemoteException {
        super(cEvents);
    }
   
   boolean EventOccurred() throws DeviceException, RemoteException {
       oldPowerSwitchSenseFailure = oldArrayStatus.getWarning(57);
       newPowerSwitchSenseFailure = newArrayStatus.getWarning(57);   
       // True on both set and clear transitions.
       return (!(oldPowerSwitchSenseFailure == newPowerSwitchSenseFailure));
   } 

   void BuildEvent() throws DeviceException, RemoteException {
       if (!newEnclosureInfo.GetExists()) return;
       severity = 2;
       // A cleared warning yields a positive event under the same code 257.
       positiveEvent = !(newPowerSwitchSenseFailure);
       eventCode = 257;
       text = getLocalString(bundle, "EVENT_POWER_SWITCH_SENSE_FAILURE");
       detail = getLocalString(bundle, "DETAIL_POWER_SWITCH_SENSE_FAILURE");
       causeAction = getLocalString(bundle, "CA_POWER_SWITCH_SENSE_FAILURE");

       addEvent();
    } // end buildEvent
} // end class
