package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 * This class stores and generates controller mismatch events. These events
 * indicate that the partnered or cluster controllers are different models.
 */
class ControllerMismatchStatus extends CEventStatus
{
   private boolean oldCtrlMismatch;
   private boolean newCtrlMismatch;
   private ControllerInfo[] galCtrlInfo = null;

   /** Creates an instance of the controller mismatch status object. */
   ControllerMismatchStatus(CEvents oEvents) throws DeviceException, RemoteException
   {
      super(oEvents);
   }

   /**
    * Compares the old and new status of controller mismatch. Returns true if
    * controller mismatch flag has changed state.
    */
   boolean EventOccurred() throws DeviceException, RemoteException
   {
      // Get old member status
      oldCtrlMismatch = oldArrayStatus.getWarning(ArrayStatus.W_ControllerMismatch);

      // Get current member status
      newCtrlMismatch = newArrayStatus.getWarning(ArrayStatus.W_ControllerMismatch);

      if (newCtrlMismatch != oldCtrlMismatch)
         //mismatch state changed (either from false-->true or true-->false)
         return true;
      else
         // mismatch state unchanged
         return false;
   }

   /**
    * Builds detailed information and adds the event.
    */
   void BuildEvent() throws DeviceException, RemoteException
   {
      // No event is raised without current enclosure info.
      if (!newEnclosureInfo.GetExists())
    	  return;
      
      galCtrlInfo = newEnclosureInfo.getControllerInfo();

      // build text and detail for clear or set event
      severity = SEVERITY_CRITICAL;
      positiveEvent = !(newCtrlMismatch);
      // Always tied to the first controller slot, which may have no fru location.
      fruLocation = galCtrlInfo[0].getFruLocation();

      eventCode = EVENT_CONTROLLER_MISMATCH;
      text = getLocalString(bundle, "EVENT_CONTROLLER_MISMATCH");
      detail = getLocalString(bundle, "DETAIL_CONTROLLER_MISMATCH");
      causeAction = getLocalString(bundle, "CA_CONTROLLER_MISMATCH");

      addEvent();
   }
}
