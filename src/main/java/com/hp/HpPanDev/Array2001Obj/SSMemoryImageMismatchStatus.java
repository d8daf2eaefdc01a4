/*
 * Reports transitions of the subsystem state into or out of the memory-image-mismatch value
 * between the old and new array status as critical events. EventOccurred stores both flags;
 * BuildEvent, run afterwards, reads the new one and fills the event only if the new enclosure
 * exists.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

//////////////////////////////////////////////////////////////////////////////
    class SSMemoryImageMismatchStatus extends CEventStatus {
        private boolean oldCtrlMismatch;
        private boolean newCtrlMismatch;
        private ControllerInfo[] galCtrlInfo = null;


        SSMemoryImageMismatchStatus( CEvents cEvent ) throws DeviceException, RemoteException {
            super ( cEvent );
        }


        boolean EventOccurred() throws DeviceException, RemoteException {
            oldCtrlMismatch = oldArrayStatus.getSubsysState() == ArrayStatus.SSS_MEMORY_IMAGE_MISMATCH;
            newCtrlMismatch = newArrayStatus.getSubsysState() == ArrayStatus.SSS_MEMORY_IMAGE_MISMATCH;
            // Leaving the mismatch state counts as much as entering it, so a cleared condition
            // also produces an event.
            return ( newCtrlMismatch != oldCtrlMismatch );
        }


        void BuildEvent() throws DeviceException, RemoteException {
            if ( !newEnclosureInfo.GetExists() ) return;

            galCtrlInfo = newEnclosureInfo.getControllerInfo();
            severity = SEVERITY_CRITICAL;
            // A new flag of false means the condition ended, giving a positive event.
            positiveEvent = !newCtrlMismatch;
            fruLocation = galCtrlInfo[0].getFruLocation();
            eventCode = EVENT_SS_MEMORY_IMAGE_MISMATCH;
            text = getLocalString( bundle, "EVENT_SS_MEMORY_IMAGE_MISMATCH" );
            detail =  getLocalString( bundle, "DETAIL_SS_MEMORY_IMAGE_MISMATCH" );
            causeAction =  getLocalString( bundle, "CA_SS_MEMORY_IMAGE_MISMATCH" );
            addEvent();
        }
    }
