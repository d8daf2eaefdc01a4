/*
 * Raises a major warning event when the real-time clock battery failure flag changes, naming in
 * its text a controller that reports itself failed. BuildEvent scans the controllers of the main
 * enclosure, takes the location of a failed one, and formats it into the event text. EventOccurred
 * must run first, since BuildEvent reads the new flag it stores.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

class RTCBatteryFailedStatus extends CEventStatus {
   private boolean oldBatteryFailed, newBatteryFailed;
   private ControllerInfo[] arrayCtrlInfo = null;
   RTCBatteryFailedStatus(CEvents cEvents) throws DeviceException, RemoteException {
        super(cEvents);
    }
   boolean EventOccurred() throws DeviceException, RemoteException {
       oldBatteryFailed = oldArrayStatus.getWarning(ArrayStatus.W_RealTimeClockBatteryFailure);
       newBatteryFailed = newArrayStatus.getWarning(ArrayStatus.W_RealTimeClockBatteryFailure);   
       return (!(newBatteryFailed == oldBatteryFailed));
   } 

    void BuildEvent() throws DeviceException, RemoteException {
       // Defaults to noFru, so the text still formats when no controller reports failure.
       String location = getLocalString(bundle, "noFru");
       if (!newEnclosureInfo.GetExists()) return;
       arrayCtrlInfo = newEnclosureInfo.getControllerInfo();
       // Indexes the controller array up to getMaxControllers, so the array must be at least that
       // long.
       for (int i =0 ; i < newEnclosureInfo.getMaxControllers(); i++) {
          // Each failed controller overwrites the location, so the last failed one wins; if none
          // failed, fruLocation keeps whatever value it held before.
          if (arrayCtrlInfo[i].getFailed()) {
             try {
                fruLocation = arrayCtrlInfo[i].getFruLocation();
                location = fruLocation.getString();
             } catch (Exception ex) {
                location = getLocalString(bundle, "noFru");
             } // end catch
          }
       }
       severity = SEVERITY_MAJOR_WARNING;
       positiveEvent = !(newBatteryFailed);
       eventCode = EVENT_RTC_BATTERY_FAILED;
       Object[] args = { location };
       text = getLocalString(bundle, "EVENT_RTC_BATTERY_FAILED");
       text = MessageFormat.format(text, args);
       detail = getLocalString(bundle, "DETAIL_RTC_BATTERY_FAILED");
       causeAction = getLocalString(bundle, "CA_RTC_BATTERY_FAILED");

       addEvent();
    } // end buildEvent
} // end class
