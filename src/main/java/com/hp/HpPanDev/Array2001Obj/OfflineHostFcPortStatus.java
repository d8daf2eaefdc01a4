/*
 * Raises a critical event when the offline host Fibre Channel port flag changes between the old
 * and new array status snapshots. EventOccurred stores both flags, and BuildEvent uses the new one
 * to mark the event positive once the port is back. The event location is taken from the first
 * controller.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class OfflineHostFcPortStatus extends CEventStatus {
   private boolean oldOfflineHostPort, newOfflineHostPort;
   private ControllerInfo[] galCtrlInfo = null;
   OfflineHostFcPortStatus(CEvents cEvents) throws DeviceException, RemoteException {
        super(cEvents);
    }
    boolean EventOccurred() throws DeviceException, RemoteException {
       oldOfflineHostPort = oldArrayStatus.getWarning(ArrayStatus.W_OfflineHostFCport);
       newOfflineHostPort = newArrayStatus.getWarning(ArrayStatus.W_OfflineHostFCport);
       return (!(newOfflineHostPort == oldOfflineHostPort));
   }

    void BuildEvent() throws DeviceException, RemoteException {
       if (!newEnclosureInfo.GetExists()) return;
       galCtrlInfo = newEnclosureInfo.getControllerInfo();
       severity = SEVERITY_CRITICAL;
       positiveEvent = !(newOfflineHostPort);
       // Needs at least one entry in the controller info, or indexing fails.
       fruLocation = galCtrlInfo[0].getFruLocation();
       eventCode = EVENT_OFFLINE_HOST_FC_PORT;
       text = getLocalString(bundle, "EVENT_OFFLINE_HOST_FC_PORT");
       detail = getLocalString(bundle, "DETAIL_OFFLINE_HOST_FC_PORT");
       causeAction = getLocalString(bundle, "CA_OFFLINE_HOST_FC_PORT");

       addEvent();
    } // end buildEvent
} // end class
