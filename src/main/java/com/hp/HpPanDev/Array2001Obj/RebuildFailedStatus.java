/*
 * Raises a major warning event when the rebuild failed flag changes between the old and new array
 * status snapshots. It follows the same sequence as the other status checks: EventOccurred stores
 * both flags, then BuildEvent fills the event fields from localized strings and hands the event on
 * with addEvent.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class RebuildFailedStatus extends CEventStatus {
   private boolean oldRebuildFailed, newRebuildFailed;
   private ControllerInfo[] galCtrlInfo = null;
   RebuildFailedStatus(CEvents cEvents) throws DeviceException, RemoteException {
        super(cEvents);
    }
    boolean EventOccurred() throws DeviceException, RemoteException {
       oldRebuildFailed = oldArrayStatus.getWarning(ArrayStatus.W_RebuildFailed);
       newRebuildFailed = newArrayStatus.getWarning(ArrayStatus.W_RebuildFailed);
       return (!(newRebuildFailed == oldRebuildFailed));
   }

    void BuildEvent() throws DeviceException, RemoteException {
       if (!newEnclosureInfo.GetExists()) return;
       galCtrlInfo = newEnclosureInfo.getControllerInfo();
       severity = SEVERITY_MAJOR_WARNING;
       positiveEvent = !(newRebuildFailed);
       // The first controller's location is used, so the controller info must have at least one
       // entry.
       fruLocation = galCtrlInfo[0].getFruLocation();
       eventCode = EVENT_REBUILD_FAILED;
       text = getLocalString(bundle, "EVENT_REBUILD_FAILED");
       detail = getLocalString(bundle, "DETAIL_REBUILD_FAILED");
       causeAction = getLocalString(bundle, "CA_REBUILD_FAILED");

		 addEvent();
	 } // buildEvent
} // end class
