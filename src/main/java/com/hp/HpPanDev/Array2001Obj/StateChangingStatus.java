/*
 * Reports a minor warning whenever the state-changing warning flag flips between the old and new
 * array status. EventOccurred caches the flags in fields, and BuildEvent relies on newStateChange
 * from that call, so the two must be called in that order.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class StateChangingStatus extends CEventStatus {

   private boolean oldStateChange;
   private boolean newStateChange;
   private ControllerInfo[] galCtrlInfo = null;

   StateChangingStatus(CEvents events) throws DeviceException,
      RemoteException {
      super(events);
   }

   boolean EventOccurred() throws DeviceException, RemoteException {
      // was state change bit set before?
      oldStateChange = oldArrayStatus.getWarning(ArrayStatus.W_StateChanging);
      // is state change flag set now?
      newStateChange =
         newArrayStatus.getWarning(ArrayStatus.W_StateChanging);

      // has state change flag changed?
      if (newStateChange != oldStateChange) {
         return true;
      }
      return false;
   }

   void BuildEvent() throws DeviceException, RemoteException {
      // Without an enclosure in the new snapshot nothing is built or added.
      if (!newEnclosureInfo.GetExists()) {
         return;
      }

      // choose controller...
      galCtrlInfo = newEnclosureInfo.getControllerInfo();

      // common information...
      severity = SEVERITY_MINOR_WARNING;
      positiveEvent = !newStateChange;
      // The location comes from the first controller entry, so the array fetched above needs at
      // least one element.
      fruLocation = galCtrlInfo[0].getFruLocation();
      eventCode = EVENT_STATE_CHANGING;
      text = getLocalString(bundle, "EVENT_STATE_CHANGING");
      detail = getLocalString(bundle, "DETAIL_STATE_CHANGING");
      causeAction = getLocalString(bundle, "CA_STATE_CHANGING");

      addEvent();

   } // BuildEvent()
   

} // class StateChangingStatus
