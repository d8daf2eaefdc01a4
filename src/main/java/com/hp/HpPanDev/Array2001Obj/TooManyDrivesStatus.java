/*
 * Compares the too-many-drives warning bit of the old and new array status and, when it differs,
 * fills the inherited event fields and queues one minor-warning event through addEvent.
 * EventOccurred must run first, since BuildEvent reads the newTooManyDrives value it sets.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class TooManyDrivesStatus extends CEventStatus {

   private boolean oldTooManyDrives;
   private boolean newTooManyDrives;
   private ControllerInfo[] galCtrlInfo = null;

   TooManyDrivesStatus(CEvents events) throws DeviceException,
      RemoteException {
      super(events);
   }

   boolean EventOccurred() throws DeviceException, RemoteException {
      // was too many drives bit set before?
      oldTooManyDrives =
         oldArrayStatus.getWarning(ArrayStatus.W_TooManyDrives);
      // is too many drives bit set now?
      newTooManyDrives =
         newArrayStatus.getWarning(ArrayStatus.W_TooManyDrives);

      // has the too many drives flag changed?
      if (newTooManyDrives != oldTooManyDrives) {
         return true;
      }
      return false;
   }

   void BuildEvent() throws DeviceException, RemoteException {
      // An absent enclosure yields no event even though EventOccurred reported a change.
      if (!newEnclosureInfo.GetExists()) {
         return;
      }

      // choose controller...
      galCtrlInfo = newEnclosureInfo.getControllerInfo();

      // common information...
      severity = SEVERITY_MINOR_WARNING;
      // True when the bit has just cleared, false when it has just been set.
      positiveEvent = !newTooManyDrives;
      fruLocation = galCtrlInfo[0].getFruLocation();
      eventCode = EVENT_TOO_MANY_DRIVES;
      text = getLocalString(bundle, "EVENT_TOO_MANY_DRIVES");
      detail = getLocalString(bundle, "DETAIL_TOO_MANY_DRIVES");
      causeAction = getLocalString(bundle, "CA_TOO_MANY_DRIVES");

      addEvent();

   } // BuildEvent()
   

} // class TooManyDrivesStatus
