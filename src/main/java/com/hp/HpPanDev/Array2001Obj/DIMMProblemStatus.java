package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

/**
 * This class stores and generates DIMM problem events. These events indicate 
 * a problem with a controller cache DIMM.
 */
class DIMMProblemStatus extends CEventStatus
{
   private boolean oldDIMMProblem;
   private boolean newDIMMProblem;
   private ControllerInfo[] oldArrayCtrlInfo = null;
   private ControllerInfo[] newArrayCtrlInfo = null;

   /** Creates an instance of the DIMM problem status object. */
   DIMMProblemStatus(CEvents oEvents) throws DeviceException, RemoteException
   {
      super(oEvents);
   }

   /**
    * Compares the old and new status of DIMM problem. Returns true if DIMM
    * problem flag has changed state.
    */
   boolean EventOccurred() throws DeviceException, RemoteException
   {
      // Get old member status
      oldDIMMProblem = oldArrayStatus.getWarning(ArrayStatus.W_DIMMProblem);

      // Get current member status
      newDIMMProblem = newArrayStatus.getWarning(ArrayStatus.W_DIMMProblem);

      if (newDIMMProblem != oldDIMMProblem)
      // DIMM problem state changed (either from false-->true or true-->false)
         return true;
      else
      // DIMM problem state unchanged
         return false;
   }

   /**
    * Builds detailed information and adds the event. A DIMM problem event is
    * logged for each controller that changed.
    */
   void BuildEvent() throws DeviceException, RemoteException
   {
      String ctrlFRU = null;
      boolean foundDIMM = false; 
      
      if (newEnclosureInfo.GetExists() && oldEnclosureInfo.GetExists())
      {
         oldArrayCtrlInfo = oldEnclosureInfo.getControllerInfo();
         newArrayCtrlInfo = newEnclosureInfo.getControllerInfo();
      }
      else
         return; // if either structure doesn't exist just return
      

      // compare old and new controllers that may have had DIMM problem state change
      for (int i = 0; i < oldEnclosureInfo.getMaxControllers(); i++)
         if (newArrayCtrlInfo[i].getDIMMProblem() != oldArrayCtrlInfo[i].getDIMMProblem())
         {
            // build text and detail for clear or set event
            severity = SEVERITY_MAJOR_WARNING;
            positiveEvent = !(newArrayCtrlInfo[i].getDIMMProblem());

            try
            {
               // A null fru location on a placeholder is caught and replaced with the no-fru text.
               fruLocation = newArrayCtrlInfo[i].getFruLocation();
               ctrlFRU = fruLocation.getString();
            }
            catch (Exception e)
            {
               ctrlFRU = getLocalString(bundle, "noFru");
            }
            eventCode = EVENT_DIMM_PROBLEM;
            Object[] args = { ctrlFRU };
            text = getLocalString(bundle, "EVENT_DIMM_PROBLEM");
            text = MessageFormat.format(text, args);
            detail = getLocalString(bundle, "DETAIL_DIMM_PROBLEM");
            causeAction = getLocalString(bundle, "CA_DIMM_PROBLEM");
            foundDIMM = true;
            // One event per controller whose DIMM flag changed.
            addEvent();
         }

      // If can't determine which controller changed, build the event from
      // the array overall status
      if (!foundDIMM)
      {
         // build text and detail for clear or set event
         severity = SEVERITY_MAJOR_WARNING;
         positiveEvent = !(newDIMMProblem);

         eventCode = EVENT_DIMM_PROBLEM;
         ctrlFRU = getLocalString(bundle, "noFru");
         Object[] args = { ctrlFRU };
         text = getLocalString(bundle, "EVENT_DIMM_PROBLEM");
         text = MessageFormat.format(text, args);
         detail = getLocalString(bundle, "DETAIL_DIMM_PROBLEM");
         causeAction = getLocalString(bundle, "CA_DIMM_PROBLEM");
         addEvent();
      }


   }
}
