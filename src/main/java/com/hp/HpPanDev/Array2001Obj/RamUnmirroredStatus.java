/*
 * Raises a major warning event when the RAM unmirrored flag changes between status snapshots,
 * placed at the first controller's location. EventOccurred stores the old and new flags, and
 * BuildEvent marks the event positive when the new flag is clear, so the two must be called in
 * that order.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class RamUnmirroredStatus extends CEventStatus {
   
   private boolean oldRamUnmirrored, newRamUnmirrored;
   private ControllerInfo[] galCtrlInfo = null;
   RamUnmirroredStatus(CEvents cEvents) throws DeviceException, RemoteException {
        super(cEvents);
    }
   boolean EventOccurred() throws DeviceException, RemoteException {
       oldRamUnmirrored = oldArrayStatus.getWarning(ArrayStatus.W_RamUnmirrored);
       newRamUnmirrored = newArrayStatus.getWarning(ArrayStatus.W_RamUnmirrored);
       return (!(newRamUnmirrored== oldRamUnmirrored));
   } 

    void BuildEvent() throws DeviceException, RemoteException {
       if (!newEnclosureInfo.GetExists()) return;
       galCtrlInfo = newEnclosureInfo.getControllerInfo();
       severity = SEVERITY_MAJOR_WARNING;
       positiveEvent = !(newRamUnmirrored);
       // Requires a non-empty controller array; no fallback exists here, unlike the
       // over-temperature event.
       fruLocation = galCtrlInfo[0].getFruLocation();
       eventCode = EVENT_RAM_UNMIRRORED;
       text = getLocalString(bundle, "EVENT_RAM_UNMIRRORED");
       detail = getLocalString(bundle, "DETAIL_RAM_UNMIRRORED");
       causeAction = getLocalString(bundle, "CA_RAM_UNMIRRORED");

       addEvent();
    } // end buildEvent
} // end class
