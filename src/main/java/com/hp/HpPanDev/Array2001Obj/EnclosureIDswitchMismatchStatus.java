package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

/**
 Description:
			This event checks to see if the identifier is the same
				across enclosures.
				
		Events Created:
			253 - Enclosure ID switch mismatch
*/

class EnclosureIDswitchMismatchStatus extends CEventStatus {
	
	private boolean oldEnclosureIDswitchMismatch;
	private boolean newEnclosureIDswitchMismatch;
	private ControllerInfo galCtrlInfo[] = null;

	/**
	   Initializes info in descendents
	   @param events  CEvents object holding new and old enclosure info
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	EnclosureIDswitchMismatchStatus(CEvents events)  throws DeviceException, RemoteException {
		
		super(events);

	}

	/**
	   EventOccurred - compares old and current conditions to see if a postive event should occur
	   @return boolean stating whether a positive event occurred
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	boolean EventOccurred()  throws DeviceException, RemoteException {

		// Warning flag 53 in the old snapshot; the event fires only when it changes.
		oldEnclosureIDswitchMismatch = oldArrayStatus.getWarning(ArrayStatus.W_EnclosureIDswitchMismatch);
		newEnclosureIDswitchMismatch = newArrayStatus.getWarning(ArrayStatus.W_EnclosureIDswitchMismatch);

		return (newEnclosureIDswitchMismatch != oldEnclosureIDswitchMismatch);

	}

	/**
	   BuildEvent - gathers known info about the event and then saves the event
	   @exception DeviceException  error in sanDevice wrapper code
	   @exception RemoteException  error on communication layer
	*/
	void BuildEvent() throws DeviceException, RemoteException {

		if(newEnclosureInfo.GetExists() == false) {
		
			return;
		
		}
		
		galCtrlInfo = newEnclosureInfo.getControllerInfo();
		
        severity = SEVERITY_CRITICAL;
		// The event is positive when the mismatch warning has cleared.
		positiveEvent = !newEnclosureIDswitchMismatch;
			
			String location;

			// If controller 0 has no readable FRU location, the text uses noFru; fruLocation may
			// still hold the value assigned before the failure.
			try{
			
				fruLocation = galCtrlInfo[0].getFruLocation();		 
				location = fruLocation.getString();
			}
			catch (Exception e) {

				location = getLocalString(bundle,"noFru");

			}
			
      		eventCode = EVENT_ENCLOSURE_ID_SWITCH_MISMATCH;
      		Object[] arguments = {location};
      		// Only the title text takes the location argument here; the detail text is fixed.
      		text = MessageFormat.format(getLocalString(bundle,"EVENT_ENCLOSURE_ID_SWITCH_MISMATCH"), arguments);
      		detail = getLocalString(bundle,"DETAIL_ENCLOSURE_ID_SWITCH_MISMATCH");
      	 	causeAction = getLocalString(bundle,"CA_ENCLOSURE_ID_SWITCH_MISMATCH");
      	 	addEvent();
		
	 }
	
}
