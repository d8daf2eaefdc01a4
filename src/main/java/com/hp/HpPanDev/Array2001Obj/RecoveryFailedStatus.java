/*
 * Raises a critical event when the recovery failed flag changes between status snapshots.
 * EventOccurred records the old and new flags, and BuildEvent uses the new one to decide whether
 * the event reports the failure or its clearing. It sets the first controller as the location and
 * then calls addEvent.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class RecoveryFailedStatus extends CEventStatus {
   private boolean oldRecoveryFailed, newRecoveryFailed;
   private ControllerInfo[] galCtrlInfo = null;
   RecoveryFailedStatus(CEvents cEvents) throws DeviceException, RemoteException {
        super(cEvents);
    }
    boolean EventOccurred() throws DeviceException, RemoteException {
       oldRecoveryFailed = oldArrayStatus.getWarning(ArrayStatus.W_RecoveryFailed);
       newRecoveryFailed = newArrayStatus.getWarning(ArrayStatus.W_RecoveryFailed);
       return (!(newRecoveryFailed == oldRecoveryFailed));
   } 

    void BuildEvent() throws DeviceException, RemoteException {
       // No event is built without a main enclosure, so a change seen then is not reported.
       if (!newEnclosureInfo.GetExists()) return;
       galCtrlInfo = newEnclosureInfo.getControllerInfo();

       severity = SEVERITY_CRITICAL;
       positiveEvent = !(newRecoveryFailed);
       // Indexing entry 0 means an empty controller array would throw here.
       fruLocation = galCtrlInfo[0].getFruLocation();
       eventCode = EVENT_RECOVERY_FAILED;
       text = getLocalString(bundle, "EVENT_RECOVERY_FAILED");
       detail = getLocalString(bundle, "DETAIL_RECOVERY_FAILED");
       causeAction = getLocalString(bundle, "CA_RECOVERY_FAILED");

       addEvent();
    } // end buildEvent
} // end class
