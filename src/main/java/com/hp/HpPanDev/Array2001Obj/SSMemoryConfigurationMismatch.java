/*
 * Tracks whether the subsystem state is the memory-configuration-mismatch value in the old and new
 * array status, and when that flag flips builds and posts a critical event located at the first
 * controller. EventOccurred must run first because BuildEvent reads the new flag it stores.
 */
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


        boolean EventOccurred() throws DeviceException, RemoteException {
            oldMemoryMismatch = oldArrayStatus.getSubsysState() == ArrayStatus.SSS_MEMORY_CONFIGURATION_MISMATCH;
            newMemoryMismatch = newArrayStatus.getSubsysState() == ArrayStatus.SSS_MEMORY_CONFIGURATION_MISMATCH;
            // Example: the state goes from mismatch to some other state, so old is true and new is
            // false, and the change is reported.
            return ( oldMemoryMismatch != newMemoryMismatch );
        }


        void BuildEvent() throws DeviceException, RemoteException {
            if ( !newEnclosureInfo.GetExists() ) return;

            galCtrlInfo = newEnclosureInfo.getControllerInfo();
            severity = SEVERITY_CRITICAL;
            positiveEvent = !newMemoryMismatch;
            // Indexes element 0, so at least one controller entry is expected.
            fruLocation = galCtrlInfo[0].getFruLocation();
            eventCode = EVENT_SS_MEMORY_CONFIG_MISMATCH;
            text = getLocalString( bundle, "EVENT_SS_MEMORY_CONFIG_MISMATCH" );
            detail =  getLocalString( bundle, "DETAIL_SS_MEMORY_CONFIG_MISMATCH" );
            causeAction =  getLocalString( bundle, "CA_SS_MEMORY_CONFIG_MISMATCH" );
            addEvent();
        }
    }
