/*
 * Raises a minor warning event when the too-many-drives-on-loop flag changes between two array
 * status snapshots. EventOccurred records the old and new flags, and BuildEvent uses the new flag
 * to decide whether the event is positive and takes its location from the first controller's info,
 * so EventOccurred must be called first.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class TooManyDrivesLoopStatus extends CEventStatus {

   private boolean oldTooManyDrivesLoop;
   private boolean newTooManyDrivesLoop;
   private ControllerInfo[] galCtrlInfo = null;

   TooManyDrivesLoopStatus(CEvents events) throws DeviceException,
      RemoteException {
      super(events);
   }

   boolean EventOccurred() throws DeviceException, RemoteException {
      // was too many drives bit set before?
      oldTooManyDrivesLoop =
         oldArrayStatus.getWarning(ArrayStatus.W_TooManyDrivesLoop);
      // is too many drives bit set now?
      newTooManyDrivesLoop =
         newArrayStatus.getWarning(ArrayStatus.W_TooManyDrivesLoop);

      // has the too many drives flag changed?
      if (newTooManyDrivesLoop != oldTooManyDrivesLoop) {
         // A flip in either direction is an event; an unchanged flag, whether true or false,
         // returns false.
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
      // Example: the flag went from true to false, so newTooManyDrivesLoop is false and
      // positiveEvent is true.
      positiveEvent = !newTooManyDrivesLoop;
      fruLocation = galCtrlInfo[0].getFruLocation();
      eventCode = EVENT_TOO_MANY_DRIVES_LOOP;
      text = getLocalString(bundle, "EVENT_TOO_MANY_DRIVES_LOOP");
      detail = getLocalString(bundle, "DETAIL_TOO_MANY_DRIVES_LOOP");
      causeAction = getLocalString(bundle, "CA_TOO_MANY_DRIVES_LOOP");

      addEvent();

   } // BuildEvent()
   

} // class TooManyDrivesLoopStatus
