/*
 * Reports a minor-warning event when the missing-drive warning bit changes. For a new fault, the
 * message is filled with descriptions of the drives that are missing. EventOccurred records the
 * bits first, and BuildEvent then gathers the drive list from the array through MissDriveList.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

class MissingDriveStatus extends CEventStatus 
{
	private boolean oldMissingDrive;
	private boolean newMissingDrive;
	private ControllerInfo           galCtrlInfo[]               = null;

	MissingDriveStatus(CEvents theEvents) throws DeviceException, RemoteException
	{
		super(theEvents);
	}

	boolean EventOccurred() throws DeviceException, RemoteException
	{
		oldMissingDrive = oldArrayStatus.getWarning(ArrayStatus.W_MissingDrive);
		newMissingDrive = newArrayStatus.getWarning(ArrayStatus.W_MissingDrive);
		
		return (newMissingDrive != oldMissingDrive);
	}

	void BuildEvent() throws DeviceException, RemoteException
	{
		if (!newEnclosureInfo.GetExists())
		{
			return;
		}
		String temp;
		
		galCtrlInfo = newEnclosureInfo.getControllerInfo();

		severity = SEVERITY_MINOR_WARNING;
		positiveEvent = (!newMissingDrive);
		fruLocation = galCtrlInfo[0].getFruLocation();

		eventCode = EVENT_MISSING_DRIVE;
		MissDriveList	missList = new MissDriveList(events.getArray());
		// The drive list is fetched even for a positive event, where it goes unused.
		Object obj[] = missList.getMissDriveList();
		text        = getLocalString(bundle, "EVENT_MISSING_DRIVE");
		// There are three cases. A recovery uses the positive text without formatting. An empty
		// drive list fills the pattern with the localized noDiskId text. Otherwise each drive
		// string becomes one pattern argument.
		if (positiveEvent)
		{
			text	= getLocalString(bundle, "EVENT_MISSING_DRIVE_POSITIVE");
		}
		else if (obj.length == 0)
		{
			temp	= getLocalString(bundle, "noDiskId");
			Object[] okObj = {temp};
			text        = MessageFormat.format(text, okObj);
		}
		else
		{
			// Each drive string fills the placeholder at its own index. MessageFormat ignores
			// arguments beyond those the pattern references, so drives past the last placeholder
			// do not appear in the text.
			text	= MessageFormat.format(text, obj);
		};
		detail      = getLocalString(bundle, "DETAIL_MISSING_DRIVE");
		causeAction = getLocalString(bundle, "CA_MISSING_DRIVE");
		
		addEvent();
		return;	
	}	
}
