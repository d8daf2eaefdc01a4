package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

/**
 * This class stores and generates data unavailable events. These events indicate 
 * that a portion of the data is not available.
 */
class DataUnavailableStatus extends CEventStatus
{
   private boolean oldDataUnavailable;
   private boolean newDataUnavailable;
   private ControllerInfo[] galCtrlInfo = null;

   /** Creates an instance of the data unavailable status object. */
   DataUnavailableStatus(CEvents oEvents) throws DeviceException, RemoteException
   {
      super(oEvents);
   }

   /**
    * Compares the old and new status of data unavailable. Returns true if
    * data unavailable flag has changed state.
    */
   boolean EventOccurred() throws DeviceException, RemoteException
   {
      // Get old member status
      oldDataUnavailable = oldArrayStatus.getWarning(ArrayStatus.W_DataUnavailable);

      // Get current member status
      newDataUnavailable = newArrayStatus.getWarning(ArrayStatus.W_DataUnavailable);

      if (newDataUnavailable != oldDataUnavailable)
         //data unavailable state changed (either from false-->true or true-->false)
         return true;
      else
         // data unavailable state unchanged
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
      positiveEvent = !(newDataUnavailable);
      // The event is tied to the first controller slot, which may have no fru location.
      fruLocation = galCtrlInfo[0].getFruLocation();

      eventCode = EVENT_DATA_UNAVAILABLE;
      text = getLocalString(bundle, "EVENT_DATA_UNAVAILABLE");
      detail = getLocalString(bundle, "DETAIL_DATA_UNAVAILABLE");
      causeAction = getLocalString(bundle, "CA_DATA_UNAVAILABLE");

      addEvent();
   }
}
