package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;

/**
 * This class stores and generates degraded enclosure monitoring events. These
 * events indicate a change of the array's degraded enclosure monitoring state.
 */
class DegradedEnclosureMonitoringStatus extends CEventStatus
{
	private boolean oldDegradedEnclosureMonitoring;
	private boolean newDegradedEnclosureMonitoring;
	

	/** Creates an instance of the degraded JBOD status object. */
	DegradedEnclosureMonitoringStatus(CEvents oEvents) throws DeviceException,
			RemoteException
	{
		super(oEvents);
	}

	/**
	 * Compares the old and new status of degraded enclosure monitoring Returns
	 * true if degraded enclosure monitoring flag has changed state.
	 */
	boolean EventOccurred() throws DeviceException, RemoteException
	{		
		// Get old member status
		oldDegradedEnclosureMonitoring = oldArrayStatus.getWarning(ArrayStatus.W_DegradedEnclosureMonitoring);

		// Get current member status
		newDegradedEnclosureMonitoring = newArrayStatus.getWarning(ArrayStatus.W_DegradedEnclosureMonitoring);
		
		// Exclusive or is true exactly when the warning changed in either direction.
		return (oldDegradedEnclosureMonitoring ^ newDegradedEnclosureMonitoring);
	}

	/**
	 * Builds detailed information and adds the event.
	 */
	void BuildEvent() throws DeviceException, RemoteException
	{
		// Monitoring is degraded(warning was from the array).
		// Compare the enclosure information between the old and new to see if any device information is changed.
		boolean foundJbod = false;
		// Scans six enclosure slots; both jbod info arrays must hold at least six non-null
		// entries.
		for (int i = 0; i < ArrayArrayInfo.MAX_JBODS; i++)
		{
			if (newJbodEnclosureInfo[i].GetExists() && oldJbodEnclosureInfo[i].GetExists())
			{
				// A change in controller count is checked first; only equal counts go on to the
				// link and LCC comparisons, which index by position.
				if (newJbodEnclosureInfo[i].getEnclosure().getControllerCount() != oldJbodEnclosureInfo[i].getEnclosure().getControllerCount())
				{
					severity = SEVERITY_INFORMATIONAL;
					positiveEvent = !(newDegradedEnclosureMonitoring);
					String deviceFru;
					try
					{
						fruLocation = newJbodEnclosureInfo[i].getEnclosure().getSlot();
						deviceFru = fruLocation.getString();
					}
					catch (Exception e)
					{
						deviceFru = getLocalString(bundle, "noFru");
					}
					eventCode = EVENT_DEGRADED_ENCLOSURE_MONITORING;
					Object[] args = { deviceFru };
					text = getLocalString(bundle, "EVENT_DEGRADED_ENCLOSURE_MONITORING");
					detail = getLocalString(bundle, "DETAIL_DEGRADED_ENCLOSURE_MONITORING");
					detail = MessageFormat.format(detail, args);
					causeAction = getLocalString(bundle, "CA_DEGRADED_ENCLOSURE_MONITORING");
					foundJbod = true;
					// One event per enclosure that changed, so several enclosures can each add
					// their own.
					addEvent();

				}
				else if  (didLCCLinkStateChange(newJbodEnclosureInfo[i], oldJbodEnclosureInfo[i]) ||
						  didLCCStateChange(newJbodEnclosureInfo[i], oldJbodEnclosureInfo[i]))
				{
					severity = SEVERITY_INFORMATIONAL;
					positiveEvent = !(newDegradedEnclosureMonitoring);
					String deviceFru;
					try
					{
						fruLocation = newJbodEnclosureInfo[i].getEnclosure().getSlot();
						deviceFru = fruLocation.getString();
					}
					catch (Exception e)
					{
						deviceFru = getLocalString(bundle, "noFru");
					}
					eventCode = EVENT_DEGRADED_ENCLOSURE_MONITORING;
					Object[] args = { deviceFru };
					text = getLocalString(bundle, "EVENT_DEGRADED_ENCLOSURE_MONITORING");
					detail = getLocalString(bundle, "DETAIL_DEGRADED_ENCLOSURE_MONITORING");
					detail = MessageFormat.format(detail, args);
					causeAction = getLocalString(bundle, "CA_DEGRADED_ENCLOSURE_MONITORING");
					foundJbod = true;
					addEvent();
				}
			}
		}

		// With no enclosure found as the cause, one event from the array flag is raised with the
		// unknown-cause detail.
		if (!foundJbod)
		{
			// If unable to determine the cause from the enclosure, then
			// build text and detail for clear or set event from the array state
		    severity = SEVERITY_INFORMATIONAL;
			positiveEvent = !(newDegradedEnclosureMonitoring);
			eventCode = EVENT_DEGRADED_ENCLOSURE_MONITORING;
			// This local shadows the inherited fruLocation field, so the field keeps whatever an
			// earlier event set.
			String fruLocation = getLocalString(bundle, "noFru");
			text = getLocalString(bundle, "EVENT_DEGRADED_ENCLOSURE_MONITORING");
			detail = getLocalString(bundle, "DETAIL_DEGRADED_ENCLOSURE_MONITORING_UNKNOWN");
			causeAction = getLocalString(bundle, "CA_DEGRADED_ENCLOSURE_MONITORING");
			addEvent();   
		}
	}
	
	/* Method to check if the LCC components in the enclosure have changed
	 * 
	 * @param	newEnclosureInfo	Enclosure information where the event occurred
	 * @param	oldEnclosureInfo	Previous enclosure information
	 * @return	true or false to indicate if changed state or not.
	 * 
	 * Goes through the list of LCCs and looks for a change.
	 * As soon as a difference is seen, return true
	 * If no difference is ever seen, return false
	 */
	private boolean didLCCStateChange(JbodEnclosureInfo newEnclosureInfo, JbodEnclosureInfo oldEnclosureInfo)
	{
		DeviceInfo [] newInfo = newEnclosureInfo.getLccInfo();
		DeviceInfo [] oldInfo = oldEnclosureInfo.getLccInfo();

		// Bounded by the new array length; the old array must be at least as long.
		for (int i=0; i<newInfo.length; i++)
		{
			if (newInfo[i].getStatus() != oldInfo[i].getStatus())
				return true;
		}
		return false;
	}
	
	// Method to check if the link states in the enclosure have changed
	private boolean didLCCLinkStateChange(JbodEnclosureInfo newEnclosureInfo, JbodEnclosureInfo oldEnclosureInfo) throws DeviceException, RemoteException
	{
		ArrayController newCtrl;
		ArrayController oldCtrl;
		ArrayEnclosure newEncl = newEnclosureInfo.getEnclosure();
		ArrayEnclosure oldEncl = oldEnclosureInfo.getEnclosure();
		// Controller and port counts are taken from the new enclosure; the old one must have at
		// least as many of each.
		for (int i=0; i<newEncl.getControllerCount(); i++)
		{
			newCtrl = newEncl.getController(i);
			oldCtrl = oldEncl.getController(i);
			for (int j=0; j<newCtrl.getFrontPortCount(); j++)
			{
				if (newCtrl.getFrontPort(j).getLinkState() != oldCtrl.getFrontPort(j).getLinkState())
					return true;
			}
		}
		return false;
	}
}
