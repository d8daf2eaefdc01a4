/*
 * Detects a change in the array's capacity-depletion warning between the previous and current
 * status and reports it as a minor warning event. EventOccurred must run first, since it stores
 * the two flags that BuildEvent uses to decide whether the event is positive.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

class CapacityDepletionStatus extends CEventStatus {

    private ControllerInfo[] galCtrlInfo = null;
    private boolean oldCapacityDepletion;
    private boolean newCapacityDepletion;

    CapacityDepletionStatus(CEvents parent)
	throws DeviceException, RemoteException
    {
	super(parent);
    }

    /**
     * Returns true when the flag is either newly set or newly cleared; an unchanged flag gives
     * false.
     */
    boolean EventOccurred()
	throws DeviceException, RemoteException
    {

	// warning bit 5: capacity depletion
	oldCapacityDepletion = oldArrayStatus.getWarning(ArrayStatus.W_CapacityDepletion);
	newCapacityDepletion = newArrayStatus.getWarning(ArrayStatus.W_CapacityDepletion);

	return (newCapacityDepletion != oldCapacityDepletion);
    }

    void BuildEvent()
	throws DeviceException, RemoteException
    {
	// No event is built when the enclosure does not exist.
	if(!newEnclosureInfo.GetExists())
	    return;
	
	galCtrlInfo = newEnclosureInfo.getControllerInfo();
	severity            = SEVERITY_MINOR_WARNING;
	// The event is positive when the warning has just cleared.
	positiveEvent       = !newCapacityDepletion ;
	// Takes the first controller's location, so the controller array must have at least one entry.
	fruLocation         = galCtrlInfo[0].getFruLocation();
	eventCode           = EVENT_CAPACITY_DEPLETION;
	text                = getLocalString(bundle, "EVENT_CAPACITY_DEPLETION");
	detail              = getLocalString(bundle, "DETAIL_CAPACITY_DEPLETION");
	causeAction         = getLocalString(bundle, "CA_CAPACITY_DEPLETION");

	addEvent();
    }
}
