/*
 * Reports a minor warning when the single-controller warning flag in the array status differs
 * between the previous and current snapshots. EventOccurred stores both flags in fields and
 * BuildEvent later reads the new one, so EventOccurred has to run before BuildEvent on the same
 * object.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class SingleControllerStatus extends CEventStatus {

   private boolean oldSingleCtrl;
   private boolean newSingleCtrl;
   private ControllerInfo[] galCtrlInfo = null;

   SingleControllerStatus(CEvents events) throws DeviceException,
      RemoteException {
      super(events);
   }

   boolean EventOccurred() throws DeviceException, RemoteException {
      // was single controller bit set before?
      oldSingleCtrl = oldArrayStatus.getWarning(ArrayStatus.W_SingleController);
      // is single controller flag set now?
      newSingleCtrl =
         newArrayStatus.getWarning(ArrayStatus.W_SingleController);

      // has the single controller flag changed?
      if (newSingleCtrl != oldSingleCtrl) {
         // Setting and clearing both count: old false with new true, or old true with new false,
         // each return true.
         return true;
      }
      return false;
   }

   void BuildEvent() throws DeviceException, RemoteException {
      if (!newEnclosureInfo.GetExists()) {
         return;
      }

      // choose controller...
      galCtrlInfo = newEnclosureInfo.getControllerInfo();

      // common information...
      severity = SEVERITY_MINOR_WARNING;
      // True when the flag has just cleared (new false), so the same event code reports both the
      // warning and its recovery.
      positiveEvent = !newSingleCtrl;
      fruLocation = galCtrlInfo[0].getFruLocation();
      eventCode = EVENT_SINGLE_CONTROLLER;
      text = getLocalString(bundle, "EVENT_SINGLE_CONTROLLER");
      detail = getLocalString(bundle, "DETAIL_SINGLE_CONTROLLER");
      causeAction = getLocalString(bundle, "CA_SINGLE_CONTROLLER");

      addEvent();

   } // BuildEvent()
   

} // class SingleControllerStatus
