package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

/**
 * This class stores and generates controller failed events. A controller failed
 * event indicates that one or more controllers have been failed.
 */
class ControllerFailedStatus extends CEventStatus
{
	private boolean oldCtrlFailed;
	private boolean newCtrlFailed;
	private ControllerInfo[] oldArrayCtrlInfo = null;
	private ControllerInfo[] newArrayCtrlInfo = null;

	/** Creates an instance of the controller failed status object. */
	ControllerFailedStatus(CEvents oEvents) throws DeviceException,
			RemoteException
	{
		super(oEvents);
	}

	/**
	 * Compares the old and new status of controller failed. Returns true if
	 * controller failed flag has changed state.
	 */
	boolean EventOccurred() throws DeviceException, RemoteException
	{
		// Get old member status
		oldCtrlFailed = oldArrayStatus.getWarning(ArrayStatus.W_CtrlFailure);

		// Get current member status
		newCtrlFailed = newArrayStatus.getWarning(ArrayStatus.W_CtrlFailure);

		if (newCtrlFailed != oldCtrlFailed)
			return true;
		else
			return false;
	}

	/**
	 * Builds detailed information and adds the event. A controller failed
	 * event is logged for each controller in the array that changed.
	 */
	void BuildEvent() throws DeviceException, RemoteException
	{
		String ctrlFRU = null;
		boolean foundFailedController = false;

		// Both snapshots are needed to compare per-controller state; if either is missing no event
		// is raised at all.
		if (newEnclosureInfo.GetExists() && oldEnclosureInfo.GetExists())
		{
			oldArrayCtrlInfo = oldEnclosureInfo.getControllerInfo();
			newArrayCtrlInfo = newEnclosureInfo.getControllerInfo();
		}
		else
		{
			return; // if either structure doesn't exist just return
		}

		// compare old and new failed controller status
		for (int i = 0; i < oldEnclosureInfo.getMaxControllers(); i++)
		{
		   // Indexes both arrays up to the old enclosure's maximum; this relies on every slot
		   // being filled, which the enclosure constructor does with placeholders.
		   if (newArrayCtrlInfo[i].getFailed() != oldArrayCtrlInfo[i].getFailed())
		   {
			  // build text and detail for clear or set event
			  severity = SEVERITY_MAJOR_WARNING;
			  positiveEvent = !(newArrayCtrlInfo[i].getFailed());

			  try
			  {
				 // The fru location may be null for a placeholder slot; the resulting exception
				 // falls back to the generic no-fru text.
				 fruLocation = newArrayCtrlInfo[i].getFruLocation();
				 ctrlFRU = fruLocation.getString();
			  }
			  catch (Exception e)
			  {
				 ctrlFRU = getLocalString(bundle, "noFru");
			  }

			  eventCode = EVENT_CONTROLLER_FAILED;
			  Object[] args = { ctrlFRU };
			  text = getLocalString(bundle, "EVENT_CONTROLLER_FAILED");
			  text = MessageFormat.format(text, args);
			  detail = getLocalString(bundle, "DETAIL_CONTROLLER_FAILED");
			  causeAction = getLocalString(bundle, "CA_CONTROLLER_FAILED");
			  foundFailedController = true;
			  // One event is added per controller whose failed state flipped, so two changed
			  // controllers give two events.
			  addEvent();
		   }
		} // for

		// If none of the controller failed states changed, then use the array 
		// overall status.
		if (!foundFailedController)
		{
			// build text and detail for clear or set event
			severity = SEVERITY_MAJOR_WARNING;
			positiveEvent = !(newCtrlFailed);

			eventCode = EVENT_CONTROLLER_FAILED;
			ctrlFRU = getLocalString(bundle, "noFru");
			Object[] args = { ctrlFRU };
			text = getLocalString(bundle, "EVENT_CONTROLLER_FAILED");
			text = MessageFormat.format(text, args);
			detail = getLocalString(bundle, "DETAIL_CONTROLLER_FAILED");
			causeAction = getLocalString(bundle, "CA_CONTROLLER_FAILED");
			addEvent();
		}

	}
}
