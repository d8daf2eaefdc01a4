/*
 * Compares the secure-mode warning in the old and new array status and, when it differs, posts a
 * minor-warning event at the first controller's location. BuildEvent depends on the new flag that
 * EventOccurred stores.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

//////////////////////////////////////////////////////////////////////////////
    class SecureModeStatus extends CEventStatus {
        private boolean oldSecureMode, newSecureMode;
        private ControllerInfo[] galCtrlInfo = null;


        SecureModeStatus( CEvents cEvent ) throws DeviceException, RemoteException {
            super ( cEvent );
        }


        boolean EventOccurred() throws DeviceException, RemoteException {
            oldSecureMode = oldArrayStatus.getWarning(ArrayStatus.W_SecureMode);
            newSecureMode = newArrayStatus.getWarning(ArrayStatus.W_SecureMode);
            return ( newSecureMode != oldSecureMode );
        }


        void BuildEvent() throws DeviceException, RemoteException {
            // Skips building entirely when the new enclosure does not exist.
            if ( !newEnclosureInfo.GetExists() ) return;

            galCtrlInfo = newEnclosureInfo.getControllerInfo();
            severity = SEVERITY_MINOR_WARNING;
            // Example: old true and new false means secure mode was cleared, so the event is
            // positive.
            positiveEvent = !newSecureMode;
            fruLocation = galCtrlInfo[0].getFruLocation();
            eventCode = EVENT_SECURE_MODE;
            text = getLocalString( bundle, "EVENT_SECURE_MODE" );
            detail =  getLocalString( bundle, "DETAIL_SECURE_MODE" );
            causeAction =  getLocalString( bundle, "CA_SECURE_MODE" );
            addEvent();
        }
    }
