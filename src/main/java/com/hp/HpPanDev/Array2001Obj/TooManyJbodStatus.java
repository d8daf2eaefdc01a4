/*
 * Watches the warning bit for too many JBOD enclosures and builds a minor warning event whenever
 * it differs between the old and new array status. State passes from EventOccurred to BuildEvent
 * through the oldTooManyJbod and newTooManyJbod fields, so the calls must come in that order.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class TooManyJbodStatus extends CEventStatus {

   private boolean oldTooManyJbod;
   private boolean newTooManyJbod;
   private ControllerInfo[] galCtrlInfo = null;

   TooManyJbodStatus(CEvents events) throws DeviceException,
      RemoteException {
      super(events);
   }

   boolean EventOccurred() throws DeviceException, RemoteException {
      // was too many jbod bit set before?
      oldTooManyJbod =
         oldArrayStatus.getWarning(ArrayStatus.W_TooManyJBODencl);
      // is too many jbod bit set now?
      newTooManyJbod =
         newArrayStatus.getWarning(ArrayStatus.W_TooManyJBODencl);

      // has the too many jbod flag changed?
      if (newTooManyJbod != oldTooManyJbod) {
         return true;
      }
      return false;
   }

   void BuildEvent() throws DeviceException, RemoteException {
      // No event when the new snapshot has no enclosure.
      if (!newEnclosureInfo.GetExists()) {
         return;
      }

      // choose controller...
      galCtrlInfo = newEnclosureInfo.getControllerInfo();

      // common information...
      severity = SEVERITY_MINOR_WARNING;
      // Positive when the bit is now clear, so the clearing of the warning is reported too.
      positiveEvent = !newTooManyJbod;
      fruLocation = galCtrlInfo[0].getFruLocation();
      eventCode = EVENT_TOO_MANY_JBOD;
      text = getLocalString(bundle, "EVENT_TOO_MANY_JBOD");
      detail = getLocalString(bundle, "DETAIL_TOO_MANY_JBOD");
      causeAction = getLocalString(bundle, "CA_TOO_MANY_JBOD");

      addEvent();

   } // BuildEvent()
   

} // class TooManyJbodStatus
