/*
 * Reports a change in the addressing-conflict warning between the old and new array status as a
 * major-warning event whose text names the first controller's FRU location. EventOccurred sets the
 * flags that BuildEvent reads afterwards, and BuildEvent does nothing when the enclosure does not
 * exist.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

class AddressConflictStatus extends CEventStatus 
{
	private boolean oldAddressConflict, newAddressConflict;
	private ControllerInfo[] galCtrlInfo = null;
	
	AddressConflictStatus(CEvents events) throws DeviceException, RemoteException
	{
		super(events);
	}
	
	boolean EventOccurred() throws DeviceException, RemoteException
	{
		// warning 39: addressing conflict
		oldAddressConflict = oldArrayStatus.getWarning(ArrayStatus.W_AddressingConflict);
		newAddressConflict = newArrayStatus.getWarning(ArrayStatus.W_AddressingConflict);
		return (newAddressConflict != oldAddressConflict);
	}
	
	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
			return;
		
		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		severity = SEVERITY_MAJOR_WARNING;
		positiveEvent = !newAddressConflict;
		
		String str = null;
		// Any failure reading the first controller's location, such as an empty controller array,
		// falls back to the localized "noFru" text so the event is still built.
		try
		{
			fruLocation = galCtrlInfo[0].getFruLocation();
			str = fruLocation.getString();
		}
		catch (Exception e)
		{
			str = getLocalString(bundle, "noFru");
		}

		eventCode = EVENT_ADDRESSING_CONFLICT;

		Object[] myArgs = { str };
		text = MessageFormat.format(getLocalString(bundle, "EVENT_ADDRESSING_CONFLICT"), myArgs);
		detail = getLocalString(bundle, "DETAIL_ADDRESSING_CONFLICT");
		causeAction = getLocalString(bundle, "CA_ADDRESSING_CONFLICT");

		addEvent();
	}	
}
