/*
 * Raises a major warning when the unsupported-enclosure-ID flag changes between the old and new
 * array status. When the flag is now set, BuildEvent walks every existing JBOD enclosure and each
 * of its controllers, and checkIfUnsupportedEnclosureID gathers the slots of matching controllers
 * into nLocation, which is then added to the detail text.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

class UnsupportedEnclosureID extends CEventStatus {

   private boolean oldUnsupportedEnclosureID;
   private boolean newUnsupportedEnclosureID;
   private ArrayEnclosure ec = null;
   /**
    * Set only by checkIfUnsupportedEnclosureID and not cleared in BuildEvent, so nFound and
    * nLocation keep their values across calls on the same object.
    */
   private boolean nFound = false;
   private String nLocation = null;

   UnsupportedEnclosureID(CEvents events) throws DeviceException,
      RemoteException {
      super(events);
   }

   boolean EventOccurred() throws DeviceException, RemoteException {
      // was unsupportedEnclosureID bit set before?
      oldUnsupportedEnclosureID =
         oldArrayStatus.getWarning(ArrayStatus.W_UnsupportedEnclosureID);
      // is unsupportedEnclosureID bit set now?
      newUnsupportedEnclosureID =
         newArrayStatus.getWarning(ArrayStatus.W_UnsupportedEnclosureID);

      // has the unsupported enclsure flag changed?
      if (newUnsupportedEnclosureID != oldUnsupportedEnclosureID) {
         return true;
      }
      return false;
   }

   void BuildEvent() throws DeviceException, RemoteException {

      detail = getLocalString(bundle, "DETAIL_UNSUPPORTED_ENCLOSURE_ID");

      // Only a newly set flag gets the search and the extra line; a cleared flag leaves the base
      // detail text alone.
      if (newUnsupportedEnclosureID) {
         for (int i = 0; i < ArrayArrayInfo.MAX_JBODS; i++) {
            if (newJbodEnclosureInfo[i].GetExists()) {
               // get a list of controllers in this enclosure
               ec = newJbodEnclosureInfo[i].getEnclosure();

            	for(int j = 0; j < ec.getControllerCount(); j++){
					checkIfUnsupportedEnclosureID( ec.getController(j) );
            	}
            }
         }

         detail += "\n";
         if (!nFound) {
            detail += getLocalString(bundle, "DETAIL_UNSUPPROTED_ENCLOSURE_ID_NOT_FOUND");
         } else {
            Object args[] = {nLocation};
            // nLocation is passed as argument 0 to the localized pattern.
            detail += MessageFormat.format(getLocalString(bundle, "DETAIL_UNSUPPROTED_ENCLOSURE_ID_FOUND"), args);
         }
      }

      severity = SEVERITY_MAJOR_WARNING;
      positiveEvent = !newUnsupportedEnclosureID;
      eventCode = EVENT_UNSUPPORTED_ENCLOSURE_ID;
      text = getLocalString(bundle, "EVENT_UNSUPPORTED_ENCLOSURE_ID");
      causeAction = getLocalString(bundle, "CA_UNSUPPORTED_ENCLOSURE_ID");

      addEvent();

   } // BuildEvent()

   void checkIfUnsupportedEnclosureID(ArrayController ac) throws DeviceException, RemoteException {

		// Controllers with a drive address basis of 7 or more are recorded.
		if (ac.getDriveAddressBasis() > 6) {
			// Example: a first match whose slot prints as S gives "S:S"; a second with T gives
			// "S:S, T:T", the comma added only once nFound is already true.
			nLocation = ((nLocation == null ? "" : nLocation) + (nFound ? ", " : ""))
							+ ac.getSlot().toString() + ":" + ac.getSlot().toString();
			nFound = true;
		}
   }

} // class UnsupportedEnclosureID
