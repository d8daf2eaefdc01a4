/*
 * Compares the redundancy-loss warning in the old and new array status and, on any change, builds
 * and posts a major-warning event. BuildEvent relies on EventOccurred having stored the new flag
 * first.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

//////////////////////////////////////////////////////////////////////////////
    class RedundancyLossStatus extends CEventStatus {
        private boolean oldRedundancyLoss, newRedundancyLoss;
        private ControllerInfo[] galCtrlInfo = null;


        RedundancyLossStatus( CEvents cEvent ) throws DeviceException, RemoteException {
            super ( cEvent );
        }


        boolean EventOccurred() throws DeviceException, RemoteException {
            oldRedundancyLoss = oldArrayStatus.getWarning(ArrayStatus.W_RedundancyLoss);
            newRedundancyLoss = newArrayStatus.getWarning(ArrayStatus.W_RedundancyLoss);
            // Fires on either edge: the flag going from false to true or from true to false.
            return ( newRedundancyLoss != oldRedundancyLoss );
        }


        void BuildEvent() throws DeviceException, RemoteException {
            if ( !newEnclosureInfo.GetExists() ) return;

            galCtrlInfo = newEnclosureInfo.getControllerInfo();
            severity = SEVERITY_MAJOR_WARNING;
            // A cleared warning (new flag false) makes the event positive; a newly raised one
            // makes it negative.
            positiveEvent = !newRedundancyLoss;
            // Uses the first controller's location, so the controller array needs at least one
            // entry.
            fruLocation = galCtrlInfo[0].getFruLocation();
            eventCode = EVENT_REDUNDANCY_LOSS;
            text = getLocalString( bundle, "EVENT_REDUNDANCY_LOSS" );
            detail =  getLocalString( bundle, "DETAIL_REDUNDANCY_LOSS" );
            causeAction =  getLocalString( bundle, "CA_REDUNDANCY_LOSS" );
            addEvent();
        }
    }
