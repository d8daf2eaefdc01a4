package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.util.BitSet;

// Implements the ArrayStatus interface
// @see ArrayStatus

public class CArrayStatus extends java.rmi.server.UnicastRemoteObject implements Cloneable, ArrayStatus {

  // Constructor

			  /**
			  * Constructs a CArrayStatus object.
			  *
			  * @param cExec The command executor used to query the array
			  *
			  * @exception DeviceException - A low level device error occurred
			  * while constructing this object
			  *
			  * @exception RemoteException - A low level error occurred in the RMI layer
			  * while setting up this object
			  */
  			public CArrayStatus(CArrayCmdExec cExec)
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "CArrayStatus("+cExec+")");

  			  // The command executor is kept here because updateStatus sends its query through it.
  			  cArrayCmdExec = cExec;
  			  // Every ChkSubSysState this object creates is an inner instance of this bridge.
  			  cBridge = cArrayCmdExec.getCBridge();
                          }
  // Attributes

		     /** The ChkSubSysState type attribute object
		     * @see CBridge.ChkSubSysState
		     */
		     CBridge.ChkSubSysState cSubSysState;

		     /** The InquiryE0 type attribute object
		     * @see CBridge.InquiryE0
		     */
		     CBridge.InquiryE0 cInqE0;

		     /** The cBridge attribute object
		     * @see CBridge.ChkSubSysState
		     */
		     CBridge cBridge;

		     /** The cArrayCmdExec attribute object
		     * @see CArrayCmdExec#chkSubSys
		     */
 		     CArrayCmdExec cArrayCmdExec;

		/** Highest bit index of the warning bitfield; warning numbers count down from it */
  private final static int START_BIT = 63;

	// Operations

	/** Updates the ChkSubSysState attribute objects
	 *
	 * @exception DeviceException - A low level device error occurred
	 * while updating the status of this object
	 *
	 * @exception RemoteException - A low level error occurred in the RMI layer
	 * while setting up this object.
	 */
		public void updateStatus()
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "updateStatus()");
			// A new state object is made on every update, so no values from the previous query are
			// carried over.
			cSubSysState = cBridge. new ChkSubSysState();
			// Preset value, kept if chkSubSys does not overwrite the field.
			cSubSysState.SubSysState = 0x01;
			// The warning bits start empty; only bits that chkSubSys sets will read as true.
			cSubSysState.WarnIndic = new java.util.BitSet();
			// Fills cSubSysState. Until updateStatus has run once, cSubSysState is null and every
			// getter below throws NullPointerException.
			cArrayCmdExec.chkSubSys(cSubSysState);
		}

		/** Queries the state of the subsystem
		 *
		 * @return state of the subsystem
		 *
		 * @exception DeviceException - A low level device error occurred
		 * while updating the status of this object
		 *
		 * @exception RemoteException - A low level error occurred in the RMI layer
		 * while setting up this obj
		 */
		public int getSubsysState()
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "getSubsysState()");
			// Returns the value from the last updateStatus and does not query the array again; the
			// same holds for all the getters below.
			return (cSubSysState.SubSysState);
		}

		/** accessor for comparing bit value to condition in question
		 *
		 * @param p Number of the warning, counted down from START_BIT
		 *
		 * @return true if the bit for the given warning is set
		 *
		 * @exception DeviceException - A low level device error occurred
		 * while updating the status of this object
		 *
		 * @exception RemoteException - A low level error occurred in the RMI layer while setting up this object
		 */
		public boolean getWarning(int p)
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "getWarning("+p+")");
				BitSet b = cSubSysState.WarnIndic;
				// Warning numbers count down from bit 63: warning 0 reads bit 63 and warning 5
				// reads bit 58. A p greater than 63 gives a negative index, which BitSet.get
				// rejects with IndexOutOfBoundsException.
				return (b.get( CArrayStatus.START_BIT - p ));
		}

		/** Queries the subsystem configCode
		 *
		 * @return subsystem configCode
		 */
	public long getConfigurationCode()
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "getConfigurationCode()");
		return (cSubSysState.SubSysCode);
	}

	/** Queries the Last Event Log Entry
	 *
	 * @return the Last Event Log Entry
	 */
	public int getLastEventLogEntry()
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "getLastEventLogEntry()");
		// The cast keeps only the low 32 bits if the field is wider than int.
		return ((int) cSubSysState.LastLogEntry );
	}

	/** Queries the current time of the responding controller's clock
	 *
	 * @return current controller time
	 */
	public long getCurrCtrlrTix()
  			  throws DeviceException, RemoteException {
			    GTrace.trace(this, 4, "getCurrCtrlrTix()");
		return ( cSubSysState.CurrentTime );
	}


	/** Queries the subsystemCapabilityLevel
	 *
	 * @return subsystem capability level
	 */
	public int getCapabilityLevel()
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "getCapabilityLevel()");
		return (cSubSysState.SubSysCap);
	}


	/** Queries whether the subsystem resources are over-committed
	 *
	 * @return true if the subsystem is over-committed
	 */
	public boolean getOverCommitted()
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "getOverCommitted()");
		return ( cSubSysState.OverCommit );
	}


	/** Queries the subsystem configurationRedundancyLevel
	 *
	 * @return subsystem redundancy level
	 */
	public int getRedundancyLevel()
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "getRedundancyLevel()");
		return (cSubSysState.RedundancyLevel);
	}


	/** Queries the Local Controller product revision level string
	 *
	 * @return product revision level in String format
	 */
	public String getLocalCntrlProductRev()
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "getLocalCntrlProductRev()");
		return ( cSubSysState.LocalCntrlProductRev );
	}

   /** Queries the Remote Controller product revision level string
	 *
	 * @return product revision level in String format
	 */
	public String getRemoteCntrlProductRev()
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "getRemoteCntrlProductRev()");
		return ( cSubSysState.RemoteCntrlProductRev );
	}

   /** Queries the last Event Log Entry of page 2
	 *
	 * @return the Last Event Log Entry of page 2
	 */
	public long getLastEventLogEntryPage2()
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "getLastEventLogEntryPage2()");
		return ( cSubSysState.LastEventLogEntryPage2 );
	}

   /** Queries the last Event Log Entry of page 5
	 *
	 * @return the Last Event Log Entry of page 5
	 */
	public long getLastEventLogEntryPage5()
  			  throws DeviceException, RemoteException {
  			    GTrace.trace(this, 4, "getLastEventLogEntryPage5()");
		return ( cSubSysState.LastEventLogEntryPage5 );
	}

}
// end CArrayStatus
