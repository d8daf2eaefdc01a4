/*
 * Raises a critical event when the over-temperature flag changes between status snapshots, with
 * the first controller's location inserted into the event text. EventOccurred must run before
 * BuildEvent, because BuildEvent reads the new flag that EventOccurred stores.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

class OverTemperatureStatus extends CEventStatus {
   private boolean oldOverTemperature, newOverTemperature;
   private ControllerInfo[] galCtrlInfo = null;   
   OverTemperatureStatus(CEvents cEvents) throws DeviceException, RemoteException {
        super(cEvents);
    }
    boolean EventOccurred() throws DeviceException, RemoteException {
       oldOverTemperature = oldArrayStatus.getWarning(ArrayStatus.W_Overtemperature);
       newOverTemperature = newArrayStatus.getWarning(ArrayStatus.W_Overtemperature);
       return (!(newOverTemperature == oldOverTemperature));
   }

    void BuildEvent() throws DeviceException, RemoteException {
       if (!newEnclosureInfo.GetExists()) return;

       String location;
       galCtrlInfo = newEnclosureInfo.getControllerInfo();
       severity = SEVERITY_CRITICAL;
       positiveEvent = !(newOverTemperature);
       // Any exception while reading controller 0, such as a null or empty controller array, falls
       // back to the localized noFru text instead of aborting the event.
       try {
          fruLocation = galCtrlInfo[0].getFruLocation();
          location = fruLocation.getString();
       } catch (Exception ex) {
          location = getLocalString(bundle, "noFru");
       }

       eventCode = EVENT_OVER_TEMPERATURE;
       Object[] args = { location };
       text = getLocalString(bundle, "EVENT_OVER_TEMPERATURE");
       // The location fills the {0} placeholder of the localized event text.
       text = MessageFormat.format(text, args);
       detail = getLocalString(bundle, "DETAIL_OVER_TEMPERATURE");
       causeAction = getLocalString(bundle, "CA_OVER_TEMPERATURE");

       addEvent();
    } // end buildEvent
} // end class
