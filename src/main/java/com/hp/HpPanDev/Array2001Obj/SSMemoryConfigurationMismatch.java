package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;

//////////////////////////////////////////////////////////////////////////////
    class SSMemoryConfigurationMismatch extends CEventStatus {
        private boolean oldMemoryMismatch, newMemoryMismatch;
        private ControllerInfo[] galCtrlInfo = null;


        SSMemoryConfigurationMismatch( CEvents cEvent ) throws DeviceException, RemoteException {
            super ( cEvent );
        }


        /**
         * Only subsystem state 15 counts; a change from 15 to any other state fires, as does the
         * reverse.
         */
        boolean EventOccurred() throws DeviceException, RemoteException {
            oldMemoryMismatch = oldArrayStatus.getSubsysState() == 15;
            newMemoryMismatch = newArrayStatus.getSubsysState() == 15;
            return ( oldMemoryMismatch != newMemoryMismatch );
        }


        void BuildEvent() throws DeviceException, RemoteException {
            // Skips building when the enclosure is absent; the controller array below is then
            // never read.
            if ( !newEnclosureInfo.GetExists() ) return;

            galCtrlInfo = newEnclosureInfo.getControllerInfo();
            severity = 5;
            // Leaving state 15 is reported as a positive event.
            positiveEvent = !newMemoryMismatch;
            // Always reports the first controller's location, so the controller array must hold at
            // least one entry.
            fruLocation = galCtrlInfo[0].getFruLocation();
            eventCode = 315;
            text = getLocalString( bundle, "EVENT_SS_MEMORY_CONFIG_MISMATCH" );
            detail =  getLocalString( bundle, "DETAIL_SS_MEMORY_CONFIG_MISMATCH" );
            causeAction =  getLocalString( bundle, "CA_SS_MEMORY_CONFIG_MISMATCH" );
            addEvent();
        }
    }
