package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 * Raises an event when warning bit 6 changes; reports against the first controller.
 */
class RebuildFailedStatus extends CEventStatus {
   private boolean oldRebuildFailed, newRebuildFailed;
   private ControllerInfo[] galCtrlInfo = null;
   RebuildFailedStatus(CEvents cEvents) throws DeviceException, RemoteException {
        super(cEvents);
    }
    boolean EventOccurred() throws DeviceException, RemoteException {
       oldRebuildFailed = oldArrayStatus.getWarning(6);
       newRebuildFailed = newArrayStatus.getWarning(6);
       // Fires on both set and clear transitions.
       return (!(newRebuildFailed == oldRebuildFailed));
   }

    void BuildEvent() throws DeviceException, RemoteException {
       if (!newEnclosureInfo.GetExists()) return;
       galCtrlInfo = newEnclosureInfo.getControllerInfo();
       severity = 3;
       positiveEvent = !(newRebuildFailed);
       // Throws if getControllerInfo returns null or an empty array, so no event is added in that
       // case.
       fruLocation = galCtrlInfo[0].getFruLocation();
       eventCode = 206;
       text = getLocalString(bundle, "EVENT_REBUILD_FAILED");
       detail = getLocalString(bundle, "DETAIL_REBUILD_FAILED");
       causeAction = getLocalString(bundle, "CA_REBUILD_FAILED");

		 addEvent();
	 } // buildEvent
} // end class
