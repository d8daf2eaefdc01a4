/*
 * Raises a minor warning event when the too-many-JBOD-on-loop flag toggles between the previous
 * and current array status. EventOccurred leaves both flags in fields, and BuildEvent reads the
 * new one to decide whether the event is the warning or its recovery, so it must follow
 * EventOccurred.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class TooManyJbodLoopStatus extends CEventStatus {

   private boolean oldTooManyJbodLoop;
   private boolean newTooManyJbodLoop;
   private ControllerInfo[] galCtrlInfo = null;

   TooManyJbodLoopStatus(CEvents events) throws DeviceException,
      RemoteException {
      super(events);
   }

   boolean EventOccurred() throws DeviceException, RemoteException {
      // was too many jbod bit set before?
      oldTooManyJbodLoop =
         oldArrayStatus.getWarning(ArrayStatus.W_TooManyJBODloop);
      // is too many jbod bit set now?
      newTooManyJbodLoop =
         newArrayStatus.getWarning(ArrayStatus.W_TooManyJBODloop);

      // has the too many jbod flag changed?
      if (newTooManyJbodLoop != oldTooManyJbodLoop) {
         // For example, old true and new false returns true here, and BuildEvent then reports a
         // positive event.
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
      positiveEvent = !newTooManyJbodLoop;
      // Only the first entry of the controller array is used for the location, so it must not be
      // empty.
      fruLocation = galCtrlInfo[0].getFruLocation();
      eventCode = EVENT_TOO_MANY_JBOD_LOOP;
      text = getLocalString(bundle, "EVENT_TOO_MANY_JBOD_LOOP");
      detail = getLocalString(bundle, "DETAIL_TOO_MANY_JBOD_LOOP");
      causeAction = getLocalString(bundle, "CA_TOO_MANY_JBOD_LOOP");

      addEvent();

   } // BuildEvent()
   

} // class TooManyJbodLoopStatus
