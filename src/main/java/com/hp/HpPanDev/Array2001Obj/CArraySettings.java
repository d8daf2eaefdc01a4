/*
 * Exposes an array's controller settings over RMI as a cached snapshot plus setters that write
 * through to the controller. updateSettings fills the cache by asking cArrayCmdExec for the scrub
 * policy, mode pages 8, 21 and 22, and the subsystem name, plus the per-port parameter table when
 * feature 13 is supported. The getters read those cached fields, so updateSettings has to run
 * before any of them. Most setters take the array's mode-select advisory lock, sense a fresh page
 * into a local object, change one field, mark the page savable and select it back, which leaves
 * the cached page stale until the next updateSettings. Port setters instead hold the
 * port-parameter lock, reload readPortData, edit the one entry that getPortIndex finds and write
 * that entry back; on a DeviceException, releaseLock or releasePortLock frees the lock and
 * rethrows.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;

public class CArraySettings extends UnicastRemoteObject implements ArraySettings, Cloneable
{	
	/**
	 * The array these settings belong to. It answers feature checks (isSupported), owns the
	 * advisory locks taken around every write except the alias, scrub and feature-13 default
	 * paths, and converts host-port behavior codes between client and bridge values.
	 */
	CArray gdo;
	CBridge cBridge;
	/**
	 * Every controller command in this class goes through this executor; cBridge comes from it and
	 * is needed only to create the bridge's inner data objects.
	 */
	CArrayCmdExec cArrayCmdExec;
	/**
	 * Cached results of the last updateSettings. They are null until it first runs, so any getter
	 * called before then fails with a NullPointerException.
	 */
	CBridge.ScrubData scrubData;
	CBridge.ModeSe8 modeSe8;
	CBridge.ModeSe21 modeSe21;
	CBridge.ModeSe22 modeSe22;
	CBridge.SubSysName subsysData;
	/**
	 * Per-port parameter table. updateSettings fills it only when feature 13 is supported, and
	 * every port setter reloads it before editing an entry, so the port getters see a setter's
	 * change at once.
	 */
	CBridge.ReadPortData[] readPortData;
	// seconds per scrub timer tic
	private double scrubTics;
	
      /**
       * Casts gal to CArray, so any other Array implementation fails here with a
       * ClassCastException. No controller data is read until updateSettings is called.
       */
      public CArraySettings(Array gal, CArrayCmdExec c) throws DeviceException, RemoteException
      {
         GTrace.trace(this, 4, "CArraySettings(" + gal + ", " + c + ")");
         gdo = (CArray)gal;
         cArrayCmdExec = c;
         cBridge = cArrayCmdExec.getCBridge();	
      }
     
      /**
       * Replaces each cached object with a new one before filling it, so a command failing part
       * way leaves the fields assigned so far holding new objects while later fields keep their
       * previous values or stay null.
       */
      public void updateSettings() throws DeviceException, RemoteException
      {
         GTrace.trace(this, 4, "updateSettings()");
		scrubData = cBridge.new ScrubData();
		modeSe8 = cBridge.new ModeSe8();
        	modeSe21 = cBridge.new ModeSe21();
        	modeSe22 = cBridge.new ModeSe22();
		// Fills scrubData with the current scrub policy; the scrub setters use the same call with
		// codes 1 to 4 and a time value, always into a scratch object.
		cArrayCmdExec.scrubPolicy(scrubData, 0, 0);
		cArrayCmdExec.modeSense(modeSe8);
		cArrayCmdExec.modeSense(modeSe21);			
		cArrayCmdExec.modeSense(modeSe22);
		// Seconds per scrub tic is (TSPer × 65536 × 100) / 1e9; for example TSPer = 1 gives
		// 6553600 / 1e9 = 0.0065536 s. The double cast comes first because in int arithmetic TSPer
		// × 6553600 would overflow once TSPer reaches 328.
		scrubTics = (((double) modeSe21.TSPer * 65536 * 100) / 1000000000);
		subsysData = cBridge.new SubSysName();
		subsysData.SubSystemName = new String();
		cArrayCmdExec.readSubSysName(subsysData);
				
		// Port data is read only when feature 13 is supported; otherwise readPortData keeps its
		// earlier contents, possibly null, and every port getter and getPortCount depend on it.
		if (gdo.isSupported(13))
		{
		  readPortData = cArrayCmdExec.readPortParameters();
		} 
      }
     
      /**
       * Returns the name cached by the last updateSettings, not one just written by setAliasName.
       */
      public String getAliasName() throws DeviceException, RemoteException
      {
         GTrace.trace(this, 4, "getAliasName()");
         return subsysData.SubSystemName;
      }
      
      public void setAliasName(String aliasName) throws DeviceException, RemoteException
      {
         GTrace.trace(this, 4, "setAliasName(" + aliasName + ")");
		// This local SubSysName shadows the field, so the cached alias is left unchanged, and no
		// advisory lock is taken for the rename.
		CBridge.SubSysName subsysData = cBridge.new SubSysName();
		subsysData.SubSystemName = aliasName;
                cArrayCmdExec.nameSubSystem(subsysData);
      }
      
      public int getScrubState() throws DeviceException, RemoteException
      {
         GTrace.trace(this, 4, "getScrubState()");
         int i;
		// Only states 0 to 8 are passed through unchanged; any other value from the controller is
		// reported as an error rather than returned.
		switch(scrubData.PolState)
		{
			case 0:
				i = SCRUB_STATE_IDLE;
				break;
			case 1:
				i = SCRUB_STATE_WARNING;
				break;
			case 2:
				i = SCRUB_STATE_NO_RESOURCE;
				break;
			case 3:
				i = SCRUB_STATE_RUNNING;
				break;
			case 4:
				i = SCRUB_STATE_STOPPED;
				break;
			case 5:
				i = SCRUB_STATE_HOST_ACTIVITY;
				break;
			case 6:
				i = SCRUB_STATE_PREEMPTED;
				break;
			case 7:
				i = SCRUB_STATE_PREEMPTED_BY_AUTO_FORMAT;
				break;
			case 8:
				i = SCRUB_STATE_COMPLETED;
				break;
			default:
				throw new DeviceException(2, 5, "Unknown Scrub State");
		}
         return i;
      }

      /**
       * Maps client commands to scrubPolicy codes: start sends 1, pause 3 and stop 4, each with a
       * zero time, and SCRUB_NOP sends nothing. The fresh ScrubData is only a scratch buffer, so
       * getScrubState keeps reporting the cached state until updateSettings runs again.
       */
      public void setScrubState(int cmd) throws DeviceException, RemoteException
      {
         GTrace.trace(this, 4, "setScrubState(" + cmd + ")");
        CBridge.ScrubData sData = cBridge.new ScrubData();
        switch (cmd)
        {
                case SCRUB_NOP:
                        break;
                case SCRUB_START:
                		cArrayCmdExec.scrubPolicy(sData, 1, 0);        		
                        break;
                case SCRUB_PAUSE:
                        cArrayCmdExec.scrubPolicy(sData, 3, 0);
                        break;
                case SCRUB_STOP:
                        cArrayCmdExec.scrubPolicy(sData, 4, 0);
                        break;
                default:
                        HandleException.throwException(
							2,
							1,
							null,"invalidScrubCmd");
        } // end of switch
      }

	/**
	 * Converts the remaining tics into wall-clock time. For example, NextTime − CTime = 1000 tics
	 * with scrubTics 0.0065536 gives 1000 × 0.0065536 × 1000 = 6553.6, truncated to 6553 ms, added
	 * to the current clock. The offset is applied from the moment of the call, not from when the
	 * snapshot was taken, so repeated calls on one snapshot return later and later times.
	 */
	public Date getScrubNextRunTime() throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "getScrubNextRunTime()");
		long timemsec = scrubData.NextTime - scrubData.CTime;
		double temp = timemsec * scrubTics * 1000;
		timemsec = (long)temp;
		timemsec = timemsec + System.currentTimeMillis();
		Date nextruntime = new Date(timemsec);
		return nextruntime;
	}

	/**
	 * A null start time sends code 1 with −1 as the time. Otherwise the gap from now is sent in
	 * whole seconds, truncated toward zero by the long division, so a time 2999 ms ahead sends 2
	 * and a past date sends zero or a negative count.
	 */
	public void setScrubNextRunTime(Date startTime) throws DeviceException, RemoteException
	{
		GTrace.trace(this, 4, "setScrubNextRunTime(" + startTime +")");
		CBridge.ScrubData sData = cBridge.new ScrubData();
		if(startTime == null)
		{
			cArrayCmdExec.scrubPolicy(sData, 1, -1);
		}
		else
		{
			long temp = startTime.getTime() - System.currentTimeMillis();
			long timetics = temp/1000;
			cArrayCmdExec.scrubPolicy(sData, 1, timetics);
		}
	}

        /**
         * Converts the cached restart period from seconds to whole minutes, truncating: 7200
         * returns 120 and 119 returns 1.
         */
        public int getScrubRestartPeriod() throws DeviceException, RemoteException
        {
              GTrace.trace(this, 4, "getScrubRestartPeriod()");
		int timemins = (int)(scrubData.RestartPeriod/60);
                return timemins;
        }

        public void setScrubRestartPeriod(int RestartPeriod) throws DeviceException, RemoteException
        {
              GTrace.trace(this, 4, "setScrubRestartPeriod(" + RestartPeriod +")");
		CBridge.ScrubData sData = cBridge.new ScrubData();
		// Minutes are multiplied by 60 in int arithmetic before widening to long, so 120 sends
		// 7200, while values above about 35.79 million minutes wrap around before being sent.
		long timetics = RestartPeriod*60;
		cArrayCmdExec.scrubPolicy(sData, 2, timetics);
        }
       
     public boolean getWriteCacheEnable() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getWriteCacheEnable()");
           return modeSe8.WCE;
     }
      
     /**
      * Turning write cache off is refused when page 22 reports LWCO. The check runs before the
      * lock is taken and uses the cached page 22, so it reflects the last updateSettings rather
      * than a fresh sense.
      */
     public void setWriteCacheEnable(boolean on) throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "setWriteCacheEnable(" + on + ")");
           CBridge.ModeSe8 mode8 = cBridge.new ModeSe8();
               if((!on) && (modeSe22.LWCO))
		{
		HandleException.throwException(
			2,
			4,
			null,"invalidSetting");
		}

		// The lock is held from the sense through the select, so the whole read-modify-write of
		// page 8 happens under the mode-select lock.
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		// Sensing into a fresh object first means every other page 8 field is written back with
		// its current controller value, and only WCE changes.
		cArrayCmdExec.modeSense(mode8);
		mode8.WCE = on;
		mode8.PageSavable = true;
		cArrayCmdExec.modeSelect(mode8);
		   }
	   catch(DeviceException d){
		      // releaseLock never returns normally, so the free call after this block runs only
		      // when the body succeeded; on failure the lock has already been freed inside
		      // releaseLock.
		      releaseLock(d);
                 }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
     }


     public boolean getReadCacheDisable() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getReadCacheDisable()");
           return modeSe8.RCD;
     }
      
     /**
      * Same read-modify-write as setWriteCacheEnable but on RCD, with no cross-check against page
      * 22.
      */
     public void setReadCacheDisable(boolean on) throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "setReadCacheDisable(" + on + ")");
           CBridge.ModeSe8 mode8 = cBridge.new ModeSe8();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		cArrayCmdExec.modeSense(mode8);
		mode8.RCD = on;
		mode8.PageSavable = true;
		cArrayCmdExec.modeSelect(mode8);
		   }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
     }

     public boolean getHotSpareDesired() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getHotSpareDesired()");
           return modeSe21.HSD;
     }


     /**
      * Page 21 setters follow one shape: sense the current page, change a single field, keep the
      * rest as read, then select the page back under the mode-select lock.
      */
     public void setHotSpareDesired(boolean on)  throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "setHotSpareDesired(" + on + ")");
           CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		cArrayCmdExec.modeSense(mode21);
		mode21.HSD = on;
		mode21.PageSavable = true;
		cArrayCmdExec.modeSelect(mode21);
		   }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
     }

    public int getHotSpareMode() throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "getHotSpareMode()");
           return modeSe21.HotSpareMode;
     }

     /**
      * The mode value is stored as given, with no range check on this side.
      */
     public void setHotSpareMode(int hotSpareMode) throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "setHotSpareMode()");
           CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		cArrayCmdExec.modeSense(mode21);
		mode21.HotSpareMode = hotSpareMode;
		mode21.PageSavable = true;
		cArrayCmdExec.modeSelect(mode21);
		   }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
		 gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);           	
     }
    
    public boolean getEnableHangDetector() throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "getEnableHangDetector()");
           return modeSe22.EHD;
    }

    public void setEnableHangDetector(boolean EHD) throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "setEnableHangDetector()");
           CBridge.ModeSe22 mode22 = cBridge.new ModeSe22();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		cArrayCmdExec.modeSense(mode22);
		mode22.EHD = EHD;
		mode22.PageSavable = true;
		cArrayCmdExec.modeSelect(mode22);
		   }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);           	
     }
 
    /**
     * setQueueFullThreshold does not compare its argument against this maximum.
     */
    public long getMaxQueueFullThreshold() throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "getMaxQueueFullThreshold()");
           return modeSe22.MaxQueueFullThreshold;
    }
    
    public long getQueueFullThreshold() throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "getQueueFullThreshold()");
           return modeSe22.QueueFullThreshold;
    }
 
    /**
     * Box-wide threshold kept in page 22; the overload taking an ArrayFruLocation writes a
     * per-port value into the port table instead.
     */
    public void setQueueFullThreshold(long QueueFullThreshold) throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "setQueueFullThreshold()");
           CBridge.ModeSe22 mode22 = cBridge.new ModeSe22();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		cArrayCmdExec.modeSense(mode22);
		mode22.QueueFullThreshold = QueueFullThreshold;
		mode22.PageSavable = true;
		cArrayCmdExec.modeSelect(mode22);
		   }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);           	
     }

    public int getBoxLevelRAID() throws DeviceException, RemoteException
    {
          GTrace.trace(this, 4, "getBoxLevelRAID()");
          return modeSe21.BoxLevelRAID;
     }

       /**
        * The RAID level is written as given, with no range check here.
        */
       public void setBoxLevelRAID(int raidLevel) throws DeviceException, RemoteException
       {
          GTrace.trace(this, 4, "setBoxLevelRAID()");
          CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {
	       cArrayCmdExec.modeSense(mode21);
	       mode21.BoxLevelRAID = raidLevel;
	       mode21.PageSavable = true;
	       cArrayCmdExec.modeSelect(mode21);
	      }
	   catch(DeviceException d){
		      releaseLock(d);
               }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);    
       }

       /**
        * Read-only flags such as this one, RIP, BIP and OIP have no setter; they change only
        * through the controller and show up after updateSettings.
        */
       public boolean getVSpart() throws DeviceException, RemoteException
       {
	   GTrace.trace(this, 4, "getVSpart()");
           return modeSe21.Part;
       }

	public boolean getRebuildInProgress() throws DeviceException, RemoteException
	{
	   GTrace.trace(this, 4, "getRebuildInProgress()");
           return modeSe21.RIP;
	}
       
	public boolean getAutoRebuild() throws DeviceException, RemoteException
	{
	   GTrace.trace(this, 4, "getAutoRebuild()");
           return modeSe21.AR;
	}
       
	public void setAutoRebuild(boolean on)  throws DeviceException, RemoteException
	{
                GTrace.trace(this, 4, "setAutoRebuild(" + on + ")");
		CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {
               cArrayCmdExec.modeSense(mode21);
               mode21.AR = on;
               mode21.PageSavable = true;
               cArrayCmdExec.modeSelect(mode21);
              }
           catch(DeviceException d){
                      releaseLock(d);
               }
                gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
	} 

	public boolean getBD() throws DeviceException, RemoteException
	{
	   GTrace.trace(this, 4, "getBD()");
           return modeSe21.BD;
	}

	public void setBD(boolean on)  throws DeviceException, RemoteException
	{
                GTrace.trace(this, 4, "setBD(" + on + ")");
		CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {
               cArrayCmdExec.modeSense(mode21);
               mode21.BD = on;
               mode21.PageSavable = true;
               cArrayCmdExec.modeSelect(mode21);
              }
           catch(DeviceException d){
                      releaseLock(d);
               }
                gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
	}
	
	public boolean getAutoInclude() throws DeviceException, RemoteException
	{
	   GTrace.trace(this, 4, "getAutoInclude()");
           return modeSe21.AI;
	}

	public void setAutoInclude(boolean on)  throws DeviceException, RemoteException
	{
                GTrace.trace(this, 4, "setAutoInclude(" + on + ")");
		CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {
               cArrayCmdExec.modeSense(mode21);
               mode21.AI = on;
               mode21.PageSavable = true;
               cArrayCmdExec.modeSelect(mode21);
              }
           catch(DeviceException d){
                      releaseLock(d);
               }
                gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
	}

	public boolean getBalanceInProgress() throws DeviceException, RemoteException
	{
	   GTrace.trace(this, 4, "getBalanceInProgress()");
           return modeSe21.BIP;
	}

	public boolean getMigratingWriteDest() throws DeviceException, RemoteException
	{
	   GTrace.trace(this, 4, "getMigratingWriteDest()");
           return modeSe21.MWD;
	}

	public boolean getOptimizationInProgress() throws DeviceException, RemoteException
	{
	   GTrace.trace(this, 4, "getOptimizationInProgress()");
           return modeSe21.OIP;
	}

	public boolean getEnableOptimizePolicy() throws DeviceException, RemoteException
	{
	   GTrace.trace(this, 4, "getEnbleOptimizePolicy()");
           return modeSe21.EOP;
	}

	public void setEnableOptimizePolicy(boolean optimizePolicy)  throws DeviceException, RemoteException
	{
                GTrace.trace(this, 4, "setEnableOptimizePolicy(" + optimizePolicy + ")");
		CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {
               cArrayCmdExec.modeSense(mode21);
               mode21.EOP = optimizePolicy;
               mode21.PageSavable = true;
               cArrayCmdExec.modeSelect(mode21);
              }
           catch(DeviceException d){
                      releaseLock(d);
               }
                gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
	}

	public boolean getRebuildPriority() throws DeviceException, RemoteException
	{
	   GTrace.trace(this, 4, "getRebuildPriority()");
           return modeSe21.RP;
	}

	public void setRebuildPriority(boolean on)  throws DeviceException, RemoteException
	{
                GTrace.trace(this, 4, "setRebuildPriority(" + on + ")");
		CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {
               cArrayCmdExec.modeSense(mode21);
               mode21.RP = on;
               mode21.PageSavable = true;
               cArrayCmdExec.modeSelect(mode21);
              }
           catch(DeviceException d){
                      releaseLock(d);
               }
                gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
	}

	public int getShutdownCompletion() throws DeviceException, RemoteException
	{
	   GTrace.trace(this, 4, "getShutdownCompletion()");
           return modeSe21.SCC;
	}

	public boolean getUnitAttn() throws DeviceException, RemoteException
	{
	   GTrace.trace(this, 4, "getUnitAttn()");
           return modeSe21.UA;
	}

    /**
     * Accepts only a location with loop id 255 and enclosure 0. For component 112, slot 0 returns
     * C0P0 and slot 1 returns C1P0. Component 113 is rejected through HandleException, and any
     * other slot or component raises a DeviceException naming the bad value. The value comes from
     * cached page 21, so a change made by setPortLoopId appears only after updateSettings.
     */
    public int getPortLoopId(ArrayFruLocation port) throws DeviceException, RemoteException
    {
          GTrace.trace(this, 4, "getPortLoopId(" + port + ")");

	  int pLoopId = port.getLoopId();
	  int pEnclId = port.getEnclosureId();
	  int pSlotId = port.getSlotId();
	  int pCompId = port.getComponentId();

	  int bLoopId = 0;

	  if (pLoopId != 255) {
		throw new DeviceException(2, 1,
			"Invalid Port Loop Id: "+ pLoopId);
	  }

	  if (pEnclId != 0) {
		throw new DeviceException(2, 1,
			"Invalid Port Enclosure Id: "+ pEnclId);
	  }

	switch (pSlotId) {
	  case 0:

	    switch (pCompId) {
	    case 112:
	      bLoopId = modeSe21.C0P0;
	      break;
	    case 113:
		HandleException.throwException(2,
			1, null,"invalidHostPort");
	      break;
	    default:
		throw new DeviceException(2,
			1, "Invalid Port Component Id: "
			+ pCompId);
		}
		break;

	  case 1:

	    switch (pCompId) {
	    case 112:
	      bLoopId = modeSe21.C1P0;
	      break;
	    case 113:
		HandleException.throwException(2,
			1, null,"invalidHostPort");
	      break;
	    default:
		throw new DeviceException(2,
			1, "Invalid Port Component Id: "
			+ pCompId);
	    }
	    break;

	  default:
	     throw new DeviceException(2,
			1, "Invalid Port Slot Id: "
			+ pSlotId);
	}

          return bLoopId;
     }

     /**
      * Loop and enclosure ids are checked before the lock is taken. Slot and component are checked
      * inside the try, after the sense, so their DeviceException is caught like a command failure,
      * and releaseLock frees the lock before rethrowing it.
      */
     public void setPortLoopId(ArrayFruLocation port, int loopID) throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "setPortLoopId(" + port + ", " + loopID + ")");
	   int pLoopId = port.getLoopId();
	   int pEnclId = port.getEnclosureId();
	   int pSlotId = port.getSlotId();
	   int pCompId = port.getComponentId();

	  if (pLoopId != 255) {
		throw new DeviceException(2, 1,
			"Invalid Port Loop Id: "+ pLoopId);
	  }
	  if (pEnclId != 0) {
		throw new DeviceException(2, 1,
			"Invalid Port Enclosure Id: "+ pEnclId);
	  }
           CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
	   gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {
	   	cArrayCmdExec.modeSense(mode21);
		switch (pSlotId) {
		  case 0:
		    
		    switch (pCompId) {
		    case 112:
		      // The byte cast keeps only the low 8 bits, so 300 stores 44, and a value such as 200
		      // comes back from getPortLoopId as −56 because the byte is sign-extended.
		      mode21.C0P0 = (byte) loopID;
		      break;
		    case 113:
	    		HandleException.throwException(2,
				1, null,"invalidHostPort");
		      break;
		    default:
		      throw new DeviceException(2, 1, 
			 "Invalid Port Component Id: "+ pCompId);
		    }
		    break;
			
		  case 1:
		    
		    switch (pCompId) {
		    case 112:
		      mode21.C1P0 = (byte) loopID;
		      break;
		    case 113:
	    		HandleException.throwException(2,
				1, null,"invalidHostPort");
		      break;
		    default:
		      throw new DeviceException(2, 1, 
			 "Invalid Port Component Id: "+ pCompId);
		    }
		    break;
			
		  default:
		    throw new DeviceException(2, 1, 
			"Invalid Port Slot Id: " + pSlotId);
		}
		mode21.PageSavable = true;
		cArrayCmdExec.modeSelect(mode21);
		   }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);            
		
     }


    /**
     * Reads the loop id from the cached port table, a separate source from the page 21 fields that
     * getPortLoopId returns.
     */
    public int getPortLoop(ArrayFruLocation fru) throws DeviceException, RemoteException 
    {
          GTrace.trace(this, 4, "getPortLoop(" + fru + ")");
          int index = getPortIndex(fru);
          int portLoopId = readPortData[index].loopID;
	  return portLoopId;
     }
  
      /**
       * Reloads the port table under the port-parameter lock so the index from getPortIndex
       * matches the controller's current list, changes one entry and writes only that entry back.
       * The reloaded and edited table stays in readPortData even if setPortParameters then fails.
       */
      public void setPortLoop(ArrayFruLocation fru, int loopID) throws DeviceException, RemoteException 
      {
           GTrace.trace(this, 4, "setPortLoop(" + fru + ", " + loopID + ")");
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_PORT_PARAMS, true);
           try {
		readPortData = cArrayCmdExec.readPortParameters();
		int index = getPortIndex(fru);
            	readPortData[index].loopID = loopID;
           	cArrayCmdExec.setPortParameters(readPortData[index]); 	
          }
	   catch(DeviceException d){
		      releasePortLock(d);
                 }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_PORT_PARAMS, true);
     } 
  
     /**
      * With feature 13 the defaults are applied by a single setPortParameters(true) call, and no
      * lock is taken on that path. Without it, fixed loop ids are written into both page 21 loop
      * id fields under the mode-select lock.
      */
     public void setDefaultFCSettings() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "setDefaultFCSettings()");
	   if (gdo.isSupported(13))
	   {
		cArrayCmdExec.setPortParameters(true);
		return;
           }
	   CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
		
		
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
	   	cArrayCmdExec.modeSense(mode21);
	   	mode21.C0P0 = 110;
	   	mode21.C1P0 = 108;
	   	mode21.PageSavable = true;
           	cArrayCmdExec.modeSelect(mode21);
		   }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
     }
 
      public boolean getEnableManualOverride() throws DeviceException, RemoteException
      {
           GTrace.trace(this, 4, "getEnableManualOverride()");
           return modeSe21.EMO;
      }

      public boolean getManualOverrideDest() throws DeviceException, RemoteException
      {
           GTrace.trace(this, 4, "getManualOverrideDest()");
           return modeSe21.MOD;
      } 

      public int getLanguage() throws DeviceException, RemoteException
      {
           GTrace.trace(this, 4, "getLanguage()");
           return modeSe21.Lang;
      }
       
      public int getCapDepleteThresh() throws DeviceException, RemoteException
      {
           GTrace.trace(this, 4, "getCapDepleteThresh()");
           return modeSe21.CapDepTh;
      }

       public void setCapDepleteThresh(int threshold) throws DeviceException, RemoteException
       {
           GTrace.trace(this, 4, "setCapDepleteThresh(" + threshold + ")");
	   CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {
	       		cArrayCmdExec.modeSense(mode21);
	       		mode21.CapDepTh = threshold;
	       		mode21.PageSavable = true;
	       		cArrayCmdExec.modeSelect(mode21);
		   }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
     }

     public int getRebuildProgress() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getRebuildProgress()");
           return modeSe21.RProg;
     }

     public int getWriteWorkSetInt() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getWriteWorkSetInt()");
           return modeSe21.WWSI;
     }

     public int getSubsysTypeId() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getSubsysTypeId()");
           return modeSe21.SSTI;
     }

     public long getTimestampPeriod() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getTimestampPeriod()");
           return (long) modeSe21.TSPer;
     }
     
     /**
      * The field holds an exponent: MLCL = 10 returns 2^10 = 1024. Exponents of 31 or more give at
      * least 2147483648.0, which the int cast saturates to Integer.MAX_VALUE.
      */
     public int getMaximumLunCreationLimit() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getMaximumLunCreationLimit()");
           return (int) Math.pow(2, modeSe22.MLCL);
     }
     
     public int getLunCreationLimit() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getLunCreationLimit()");
           return (int) Math.pow(2, modeSe22.LCL);
     }
     
     public void setLunCreationLimit(int lim) throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "setLunCreationLimit(" + lim + ")");
	   CBridge.ModeSe22 mode22 = cBridge.new ModeSe22();

	   // Zero is rejected before the lock is taken. A negative limit is not: its logarithm is NaN,
	   // the int cast of NaN gives 0 and the NaN comparison below is false, so the stored exponent
	   // becomes 0, a limit of 1.
	   if(lim == 0)
	   {
		      HandleException.throwException(
				2,
				1, null,"lunCreationLimit");
	   }

		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		cArrayCmdExec.modeSense(mode22);
		// the limit is stored as a power of two, rounded up
		mode22.LCL = (int)(Math.log(lim)/Math.log(2));
		// The fractional part is tested on a float copy of the same quotient, and any positive
		// remainder raises the exponent by one. For example, 1000 becomes exponent 10 (limit 1024)
		// and 3 becomes exponent 2 (limit 4).
		Float temp = new Float(Math.log(lim)/Math.log(2));
		if((temp - temp.intValue()) >0)
		{
			mode22.LCL = (mode22.LCL) + 1;
		}
		mode22.PageSavable = true;
		cArrayCmdExec.modeSelect(mode22);
		   }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
     } 

     public boolean getSingleControllerWarning() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getSingleControllerWarning()");
           return modeSe22.SCW;
     }

      public boolean getLockWriteCacheOn() throws DeviceException, RemoteException
      {
           GTrace.trace(this, 4, "getLockWriteCacheOn()");
           return modeSe22.LWCO;
      }
      
      public boolean getDisableNVRAMonWCEfalse() throws DeviceException, RemoteException
      {
           GTrace.trace(this, 4, "getDisableNVRAMonWCEfalse()");
           return modeSe22.DNW;
      }
      
      public boolean getEnableSecureMode() throws DeviceException, RemoteException
      {
           GTrace.trace(this, 4, "getEnableSecureMode()");
           return modeSe22.ESM;
      }
      
    /**
     * Here the free call sits in a finally block, so it runs after the try on every path,
     * including after releaseLock has already freed the lock and rethrown.
     */
    public void setEnableSecureMode(boolean value) throws DeviceException, RemoteException
    {
        GTrace.trace(this, 4, "setEnableSecureMode()");
        CBridge.ModeSe22 mode22 = cBridge.new ModeSe22();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
        try {	
		cArrayCmdExec.modeSense(mode22);
		mode22.ESM = value;
		mode22.PageSavable = true;
		cArrayCmdExec.modeSelect(mode22);
		}
	   	catch(DeviceException d){
		      releaseLock(d);
          }
		finally{
           gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);	
		}           	
    }
   
     public boolean getDisableNVRAMonUPSabsent() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getDisableNVRAMonUPSabsent()");
           return modeSe22.DNU;
     }

     public void setDisableNVRAMonUPSabsent(boolean on) throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "setDisableNVRAMonUPSabsent(" + on + ")");
	   CBridge.ModeSe22 mode22 = cBridge.new ModeSe22();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		cArrayCmdExec.modeSense(mode22);
		mode22.DNU = on;
		mode22.PageSavable = true;
		cArrayCmdExec.modeSelect(mode22);
		   }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
     }

     public int getForceUnitAccessResponse() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getForceUnitAccessResponse()");
           return modeSe22.FUR;
     }

     public boolean getDisableReadHits() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getDisableReadHits()");
           return modeSe22.DRW;
     }
    
    
     public boolean getRecoveryInProgress() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getRecoveryInProgress()");
           return modeSe22.RCVI;
     }
      
    public int getRecoveryProgress() throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "getRecoveryProgress()");
           return modeSe22.RecProg;
    }

    public int getResiliencyThreshold() throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "getResiliencyThreshold()");
           return modeSe22.ResThr;
    }

    /**
     * No range check is made on the threshold; setting it to a value outside 0, 1 and 4 makes
     * getPerfGoalConfig report PG_UNKNOWN once the cache is refreshed.
     */
    public void setResiliencyThreshold(int value) throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "setResiliencyThreshold(" + value + ")");
	   CBridge.ModeSe22 mode22 = cBridge.new ModeSe22();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		cArrayCmdExec.modeSense(mode22);
		mode22.ResThr = value;
		mode22.PageSavable = true;
		cArrayCmdExec.modeSelect(mode22);
		 }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
		finally {gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);}
    } 
      

     public boolean getScrubInProgress() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getScrubInProgress()");
           return modeSe22.SIP;
     }

     public int getMaxEnclosuresSubsystem() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getMaxEnclosuresSubsystem()");
           return modeSe22.MaxEncl;
     }

     public int getMaxDrivesSubsystem() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getMaxDrivesSubsystem()");
           return modeSe22.MaxDriv;
     }

     public int getMaxEnclosuresLoopPair() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getMaxEnclosuresLoopPair()");
           return modeSe22.MaxEnclLP;
     }

     public int getMaxDrivesLoopPair() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getMaxDrivesLoopPair()");
           return modeSe22.MaxDrivLP;
     }
     
     /**
      * Recognises exactly the four page 22 profiles that setResiliencyParameters writes. All four
      * need ESM on and DNU and DRW off; they differ in LWCO versus DNW, FUR and ResThr. SCW is not
      * examined, so the single-controller choice does not affect the result. Any other mix, such
      * as ResThr changed alone, yields PG_UNKNOWN. The check reads cached page 22, so a new
      * profile shows only after updateSettings.
      */
     public int getPerfGoalConfig() throws DeviceException, RemoteException
     {
     	     GTrace.trace(this, 4, "getPerfGoalConfig()");
	     if((modeSe22.LWCO) && !(modeSe22.DNW) && (modeSe22.ESM) && !(modeSe22.DNU) && !(modeSe22.DRW)
		&& (modeSe22.FUR == 0) && (modeSe22.ResThr == 0))
	     {
		return PG_HIGH;
	     }
	     else if((modeSe22.LWCO) && !(modeSe22.DNW) && (modeSe22.ESM) && !(modeSe22.DNU) && !(modeSe22.DRW)
		&& (modeSe22.FUR == 1) && (modeSe22.ResThr == 4))
	     {
		return PG_DEFAULT;
	     }
	     else if((modeSe22.LWCO) && !(modeSe22.DNW) && (modeSe22.ESM) && !(modeSe22.DNU) && !(modeSe22.DRW)
		&& (modeSe22.FUR == 2) && (modeSe22.ResThr == 4))
	     {
		return PG_RESTRICTED;
	     }
	     else if(!(modeSe22.LWCO) && (modeSe22.DNW) && (modeSe22.ESM) && !(modeSe22.DNU) && !(modeSe22.DRW)
		&& (modeSe22.FUR == 2) && (modeSe22.ResThr == 1))
	     {
		return PG_RECOVERABLE;
	     }
	     else
	     {
		return PG_UNKNOWN;
	     }
     }

     /**
      * Writes a whole page 22 profile for the chosen goal in one mode select. In every case SCW is
      * set to the opposite of singleController, and the eight fields set here are the same ones
      * getPerfGoalConfig matches, apart from SCW.
      */
     public void setResiliencyParameters(boolean singleController, int value) throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "setResiliencyParameters(" + singleController + ", " + value + ")");
	   CBridge.ModeSe22 mode22 = cBridge.new ModeSe22();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		cArrayCmdExec.modeSense(mode22);

		switch(value)
	     	{
			case PG_HIGH:
				mode22.SCW = !singleController;
 				mode22.LWCO = true;
				mode22.DNW = false;
				mode22.ESM = true;
				mode22.DNU = false;
				mode22.FUR = 0;
				mode22.DRW = false;
				mode22.ResThr = 0;
				break;
			case PG_DEFAULT:
				mode22.SCW = !singleController;
				mode22.LWCO = true;
				mode22.DNW = false;
				mode22.ESM = true; 
				mode22.DNU = false;
				mode22.FUR = 1;
				mode22.DRW = false;
				mode22.ResThr = 4;
				break;
			case PG_RECOVERABLE:
				mode22.SCW = !singleController;
				mode22.LWCO = false;
				mode22.DNW = true;
				mode22.ESM = true;
				mode22.DNU = false;
				mode22.FUR = 2;
				mode22.DRW = false;
				mode22.ResThr = 1;
				break;
			case PG_RESTRICTED:
				mode22.SCW = !singleController;
				mode22.LWCO = true;
				mode22.DNW = false;
				mode22.ESM = true;
				mode22.DNU = false;
				mode22.FUR = 2;
				mode22.DRW = false;
				mode22.ResThr = 4;
				break;
			default:
					HandleException.throwException(
						2,
						1,
						null,"invalidPerfGoal");
		}
		mode22.PageSavable = true;		
		cArrayCmdExec.modeSelect(mode22);
		 }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
		gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
     } 

      public boolean getSecurityEnabled() throws DeviceException, RemoteException
      {
           GTrace.trace(this, 4, "getSecurityEnabled()");
           return modeSe21.LSE;
      }
      
      public boolean getControllerDownloadInProgress() throws DeviceException, RemoteException
      {
           GTrace.trace(this, 4, "getControllerDownloadInProgress()");
           return modeSe21.CMDIP;
      }
     
     public boolean getProcessorDownloadInProgress() throws DeviceException, RemoteException
      {
           GTrace.trace(this, 4, "getProcessorDownloadInProgress()");
           return modeSe21.EMDIP;
      }
      
      public int getCodeDownloadProgress() throws DeviceException, RemoteException
      {
           GTrace.trace(this, 4, "getCodeDownloadProgress()");
           return modeSe21.MPP;
      }

      public boolean getOvercommitEnabled() throws DeviceException, RemoteException
      {
            GTrace.trace(this, 4, "getOvercommitEnabled()");
            return modeSe21.OE;
      }

      /**
       * The same value goes into both OE and DSPP before the page is selected, so a later getDSPP
       * also reflects it after updateSettings.
       */
      public void setOvercommitEnabled(boolean on) throws DeviceException, RemoteException
      {
            GTrace.trace(this, 4, "setOvercommitEnabled(" + on + ")");
	    CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
		gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
            try {	
		cArrayCmdExec.modeSense(mode21);
		mode21.OE = mode21.DSPP = on;	// one bit (page 21 byte 11 bit 7), sent from DSPP
		mode21.PageSavable = true;
		cArrayCmdExec.modeSelect(mode21);
		   }
	   catch(DeviceException d){
		      releaseLock(d);
                 }
	    gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
      }

     public boolean getDSPP() throws DeviceException, RemoteException
     {
           GTrace.trace(this, 4, "getDSPP()");
           return modeSe21.DSPP;
     }

    public void setDSPP(boolean DSPP) throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "setDSPP(" + DSPP + ")");
           CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
           gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		cArrayCmdExec.modeSense(mode21);
		mode21.DSPP = DSPP;
		mode21.PageSavable = true;
		cArrayCmdExec.modeSelect(mode21);
		}
	   	catch(DeviceException d){
		      releaseLock(d);
                }
	   	gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
    }

    public boolean getEnablePrefetch() throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "getEnablePrefetch()");
           return modeSe22.EP;
    }
    
    public void setEnablePrefetch(boolean EP) throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "setEnablePrefetch(" + EP + ")");
           CBridge.ModeSe22 mode22 = cBridge.new ModeSe22();
           gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		cArrayCmdExec.modeSense(mode22);
		mode22.EP = EP;
		mode22.PageSavable = true;
		cArrayCmdExec.modeSelect(mode22);
		}
	   	catch(DeviceException d){
		      releaseLock(d);
          }
	   	gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
    }
    
    public boolean getAutoFormatDrive() throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "getAutoFormatDrive()");
           return modeSe22.AFD;
    }
    
    public void setAutoFormatDrive(boolean on) throws DeviceException, RemoteException
    {
           GTrace.trace(this, 4, "setAutoFormatDrive(" + on + ")");
           CBridge.ModeSe22 mode22 = cBridge.new ModeSe22();
           gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
           try {	
		cArrayCmdExec.modeSense(mode22);
		mode22.AFD = on;
		mode22.PageSavable = true;
		cArrayCmdExec.modeSelect(mode22);
		}
	   	catch(DeviceException d){
		      releaseLock(d);
          }
	   	gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
    }

   /**
    * Only controllers 0 and 1 are accepted. The raw page 21 code for that controller is translated
    * by gdo into the client's behavior constant.
    */
   public int getHostPortBehavior(int ctrlr) throws DeviceException, RemoteException
   {
	GTrace.trace(this, 4, "getHostPortBehavior(" + ctrlr + ")" );
	int bc, returnValue;
	if ((ctrlr != 0) && (ctrlr != 1)) {
		HandleException.throwException(2,
		1, null,"invalidCtrlr");
		return -1;
	}
	if (ctrlr == 0) {
		bc = modeSe21.C0HostPortBehavior;
	}
	else  {
		bc = modeSe21.C1HostPortBehavior;
	}
	returnValue = gdo.convertHpbFromCBridgeToClient(bc);
   	return returnValue;
   }

   
   /**
    * The behavior is converted before the lock is taken. A converter result of −1 is rejected with
    * a DeviceException, so nothing is sensed or selected for an unmapped behavior.
    */
   public void setHostPortBehavior(int ctrlr, int behavior)  throws DeviceException, RemoteException
   {
	GTrace.trace(this, 4, "setHostPortBehavior(" + ctrlr + ", " + behavior+ ")");
	CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
        int bc;
        if ((ctrlr < 0)||(ctrlr > 1)) {
		HandleException.throwException(2,
		1, null,"invalidCtrlr");
	}
	bc = gdo.convertHpbFromClientToCBridge(behavior);
	if (bc == -1) {
		throw new DeviceException(2,
		  1,"Behavior Code "+bc+" out of valid range");
	}
	gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
        try {	
		cArrayCmdExec.modeSense(mode21);
		if (ctrlr == 0) {
		 mode21.C0HostPortBehavior = bc;
		}
		else if(ctrlr == 1) {
		 mode21.C1HostPortBehavior = bc;
		}
		mode21.PageSavable = true;
		cArrayCmdExec.modeSelect(mode21);
        }
	catch(DeviceException d) {
		releaseLock(d);
        }
	gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);           	
   }


   /**
    * Reads the cached port table entry for the fru and passes its behavior code through the same
    * gdo conversion as the page 21 value.
    */
   public int getPortBehavior(ArrayFruLocation fru) throws DeviceException, RemoteException
   {
	GTrace.trace(this, 4, "getPortBehavior(" + fru + ")");
      	int index = getPortIndex(fru);
	int returnValue = gdo.convertHpbFromCBridgeToClient(readPortData[index].portBehavior); 
   	return returnValue;  
   }
  
  
   /**
    * Reloads the table under the port-parameter lock, stores the converted code in the one
    * matching entry and writes only that entry back.
    */
   public void setPortBehavior(ArrayFruLocation fru, int behavior)  throws DeviceException, RemoteException
   {
  	GTrace.trace(this, 4, "setPortBehavior(" + fru + ", " + behavior + ")");
	gdo.internaladvLock(Array.LOP_SET, Array.LTY_PORT_PARAMS, true);
        try {			
        	readPortData = cArrayCmdExec.readPortParameters();
		int index = getPortIndex(fru);	
		readPortData[index].portBehavior = gdo.convertHpbFromClientToCBridge(behavior);
        	cArrayCmdExec.setPortParameters(readPortData[index]);  	
           }
	   catch(DeviceException d){
		   releasePortLock(d);
              }
	 gdo.internaladvLock(Array.LOP_FREE, Array.LTY_PORT_PARAMS, true);           
   } 

   /**
    * Page 21 codes 0 to 4 map to automatic, private loop, public loop, point-to-point and
    * fabricated point-to-point; any other code reports HPT_RESERVED rather than throwing.
    */
   public int getHostPortTopology(int ctrlr) throws DeviceException, RemoteException
   {
	GTrace.trace(this, 4, "getHostPortTopology(" + ctrlr + ")" );
	int hpt = -1;
	if ((ctrlr != 0) && (ctrlr != 1)) {
		HandleException.throwException(2,
		1, null,"invalidCtrlr");
		return -1;
	}
	if (ctrlr == 0) {
		hpt = modeSe21.C0HostPortTopology;
	}
	else if(ctrlr == 1) {
		hpt = modeSe21.C1HostPortTopology;
	}
	switch(hpt) {
	case 0:
		return HPT_AUTOMATIC;
	case 1:
		return HPT_PRIVATE_LOOP;
	case 2:
		return HPT_PUBLIC_LOOP;
	case 3:
		return HPT_POINT_TO_POINT;
	case 4:
		return HPT_POINT_TO_POINT_FABRICATED;
	default:
		return HPT_RESERVED;
	}
   }
  
  
     /**
      * Inverse of the getHostPortTopology table. Values outside the five known topologies throw
      * before the lock is taken, so nothing is sensed.
      */
     public void setHostPortTopology(int ctrlr, int topology) throws DeviceException, RemoteException
     {
     	GTrace.trace(this, 4, "setHostPortTopology(" + ctrlr + ", " + topology + ")");
     	CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
     	int i = 0;
     
        if ((ctrlr < 0)||(ctrlr > 1)) {
		HandleException.throwException(2,
		1, null,"invalidCtrlr");
	}
	switch(topology) {
	case HPT_AUTOMATIC:
		i = 0;
		break;
	case HPT_PRIVATE_LOOP:
		i = 1;
		 break;
	case HPT_PUBLIC_LOOP:
		i = 2;
		break;
	case HPT_POINT_TO_POINT:
		i = 3;
		break;
	case HPT_POINT_TO_POINT_FABRICATED:
		i = 4;
		break;
	default:
		throw new DeviceException(	2,
		1, "Topology should be between 0 & 4");
	}
	gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
        try {
		cArrayCmdExec.modeSense(mode21);	
		if (ctrlr == 0) {
			 mode21.C0HostPortTopology = i;
		}
		else if(ctrlr == 1) {
			 mode21.C1HostPortTopology = i;
		}
		mode21.PageSavable = true;
		cArrayCmdExec.modeSelect(mode21);
        }
	catch(DeviceException d) {
		releaseLock(d);
        }
	gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);           	
     }


   /**
    * Uses a different table from the page 21 topology: codes 0 and 3, and any code above 4, report
    * HPT_RESERVED, so only 1, 2 and 4 map to real topologies.
    */
   public int getPortTopology(ArrayFruLocation fru) throws DeviceException, RemoteException
   {
	GTrace.trace(this,4, "getPortTopology(" + fru + ")");
        int hpt;
     	int index = getPortIndex(fru); 
      	hpt = readPortData[index].linkTopology;
		switch(hpt) {
		case 0:
			return HPT_RESERVED;
		case 1:
			return HPT_PRIVATE_LOOP;
		case 2:
			return HPT_PUBLIC_LOOP;
		case 3:
			return HPT_RESERVED;
		case 4:
		return HPT_POINT_TO_POINT_FABRICATED;
		default:
			return HPT_RESERVED;
		}
	}  

   /**
    * Accepts only the three topologies that getPortTopology can report back: private loop as 1,
    * public loop as 2 and fabricated point-to-point as 4. HPT_AUTOMATIC and HPT_POINT_TO_POINT
    * throw before any lock is taken.
    */
   public void setPortTopology(ArrayFruLocation fru, int topology)  throws DeviceException, RemoteException
   {
	GTrace.trace(this,4, "setPortTopology(" + fru + ", " + topology + ")");
	int hpt = 0;
	switch(topology) {
	case HPT_PRIVATE_LOOP:
		hpt = 1;
		 break;
	case HPT_PUBLIC_LOOP:
		hpt = 2;
		break;
	case HPT_POINT_TO_POINT_FABRICATED:
		hpt = 4;
		break;
	default:
		throw new DeviceException(2,
		1, "Invalid Host Port Topology");
	}	
	gdo.internaladvLock(Array.LOP_SET, Array.LTY_PORT_PARAMS, true);
        try {			
        	readPortData = cArrayCmdExec.readPortParameters();
		int index = getPortIndex(fru);	
		readPortData[index].linkTopology = hpt;
           	cArrayCmdExec.setPortParameters(readPortData[index]);  	
           }
	   catch(DeviceException d) {
		   releasePortLock(d);
           }
	gdo.internaladvLock(Array.LOP_FREE, Array.LTY_PORT_PARAMS, true);           
   }  


    /**
     * Page 21 speed code 0 means automatic, 1 and 2 are the two fixed rates, and anything else
     * reports DR_RESERVED.
     */
    public int getHostPortDataRate(int ctrlr) throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getHostPortDataRate(" + ctrlr + ")" );
	int dr = -1;
	if ((ctrlr != 0) && (ctrlr != 1)) {
		HandleException.throwException(2,
		1, null,"invalidCtrlr");
		return -1;
	}
	if (ctrlr == 0) {
		dr = modeSe21.C0HostPortDataSpeed;
	}
	else if(ctrlr == 1) {
		dr = modeSe21.C1HostPortDataSpeed;
	}
	switch(dr) {
	case 0:
		return DR_AUTOMATIC;
	case 1:
		return DR_ONE_GBIT_SEC;
	case 2:
		return DR_TWO_GBIT_SEC;
	default:
		return DR_RESERVED;
	}
    } 


    /**
     * Controller 0 or 1 selects which page 21 speed field changes; an unknown rate throws before
     * the lock is taken.
     */
    public void setHostPortDataRate(int ctrlr, int dataRate)  throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "setHostPortDataRate(" + ctrlr + ", " + dataRate + ")");
	CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
	int i = 0;
        if ((ctrlr < 0)||(ctrlr > 1)) {
		HandleException.throwException(2,
		1, null,"invalidCtrlr");
	}
	switch(dataRate) {
	case DR_AUTOMATIC:
		i = 0;
		break;
	case DR_ONE_GBIT_SEC:
		 i = 1;
		 break;
	case DR_TWO_GBIT_SEC:
		i = 2;
		break;
	default:
		throw new DeviceException(	2,
		1, "Data Rate should be between 0 & 2");
	}
	gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
        try {	
		cArrayCmdExec.modeSense(mode21);
		if (ctrlr == 0) {
			 mode21.C0HostPortDataSpeed = i;
		}
		else if(ctrlr == 1) {
			 mode21.C1HostPortDataSpeed = i;
		}
		mode21.PageSavable = true;		
		cArrayCmdExec.modeSelect(mode21);
        }
	catch(DeviceException d) {
		releaseLock(d);
        }
	gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);           	
   }


   /**
    * Unlike the page 21 mapping, a port-table code of 0 reports DR_RESERVED, so only codes 1 and 2
    * give a real rate.
    */
   public int getPortDataRate(ArrayFruLocation fru) throws DeviceException, RemoteException
   {
	GTrace.trace(this, 4, "getPortDataRate(" + fru + ")");
	int dataRate = 0;
        int index = getPortIndex(fru); 
      	dataRate = readPortData[index].dataRate; 
	   switch(dataRate) {
		case 0:
			return DR_RESERVED;
		case 1:
			return DR_ONE_GBIT_SEC;
		case 2:
			return DR_TWO_GBIT_SEC;
		default:
			return DR_RESERVED;
		}
   } 

   /**
    * Only the two fixed rates are accepted, because the port table has no code that
    * getPortDataRate reads back as automatic.
    */
   public void setPortDataRate(ArrayFruLocation fru, int dataRate)  throws DeviceException, RemoteException
   {
	GTrace.trace(this, 4, "setPortDataRate(" + fru + ", " + dataRate +")");
	int dr = 0; 
	switch(dataRate) {
	case DR_ONE_GBIT_SEC:
		 dr = 1;
		 break;
	case DR_TWO_GBIT_SEC:
		dr = 2;
		break;
	default:
		throw new DeviceException(2,
		1, "Invalid Host Data Rate");
	}
	gdo.internaladvLock(Array.LOP_SET, Array.LTY_PORT_PARAMS, true);
        try {			
           	readPortData = cArrayCmdExec.readPortParameters();
           	int index = getPortIndex(fru); 
           	readPortData[index].dataRate = dr;
           	cArrayCmdExec.setPortParameters(readPortData[index]); 
         }
	   catch(DeviceException d){
		   releasePortLock(d);
              }
	gdo.internaladvLock(  2, 7, true);           	 	
   } 

    /**
     * Same mapping as the host-port data rate, applied to the single JBOD speed field in cached
     * page 21.
     */
    public int getJBODportDataRate() throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getJBODportDataRate()" );
	switch(modeSe21.JBODPortDataSpeed) {
	case 0:
		return DR_AUTOMATIC;
	case 1:
		return DR_ONE_GBIT_SEC;
	case 2:
		return DR_TWO_GBIT_SEC;
	default:
		return DR_RESERVED;
	}
    } 

    public void setJBODportDataRate(int dataRate)  throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "setJBODportDataRate(" + dataRate + ")");
	CBridge.ModeSe21 mode21 = cBridge.new ModeSe21();
	int i;
	switch(dataRate) {
	case DR_AUTOMATIC:
		i = 0;
		 break;
	case DR_ONE_GBIT_SEC:
		i = 1;
		 break;
	case DR_TWO_GBIT_SEC:
		i = 2;
		break;
	default:
		throw new DeviceException(	2,
		1, "Data Rate should be between 0 & 2");
	}
	gdo.internaladvLock(Array.LOP_SET, Array.LTY_MODE_SELECT, true);
        try {	
		cArrayCmdExec.modeSense(mode21);
		mode21.JBODPortDataSpeed = i;
		mode21.PageSavable = true;		
		cArrayCmdExec.modeSelect(mode21);
        }
	catch(DeviceException d) {
		releaseLock(d);
        }
	gdo.internaladvLock(  2, 3, true);        	
   }


   /**
    * Per-port threshold from the cached port table, separate from the box-wide page 22 value.
    */
   public long getQueueFullThreshold(ArrayFruLocation fru) throws DeviceException, RemoteException
   {
      	GTrace.trace(this, 4, "getQueueFullThreshold(" + fru + ")");
      	long queueFullThreshold;
      	int index = getPortIndex(fru); 
      	queueFullThreshold = readPortData[index].queueFullThreshold;      
   	return queueFullThreshold; 
   } 

   /**
    * Reloads the table under the port-parameter lock and writes back only the matching entry, with
    * no comparison against getMaxQueueFullThreshold.
    */
   public void setQueueFullThreshold(ArrayFruLocation fru, long queueFullThreshold) throws DeviceException, RemoteException
   {
      	GTrace.trace(this, 4, "setQueueFullThreshold(" + fru + ", " + queueFullThreshold + ")");
	gdo.internaladvLock(Array.LOP_SET, Array.LTY_PORT_PARAMS, true);
        
        try {			
           	readPortData = cArrayCmdExec.readPortParameters();
           	int index = getPortIndex(fru); 
           	readPortData[index].queueFullThreshold = queueFullThreshold;
           	cArrayCmdExec.setPortParameters(readPortData[index]); 
         }
	   catch(DeviceException d){
		   releasePortLock(d);
              }
	gdo.internaladvLock(  2, 7, true);           	       
   } 

    public String getPortWWN(ArrayFruLocation fru) throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getPortWWN(" + fru + ")");
	String portWWN;
        int index = getPortIndex(fru);
        portWWN = readPortData[index].portWWN;
          return portWWN;
    } 

    /**
     * Codes 0 to 3 map to the four baud-rate constants; unlike the rate and topology getters, any
     * other code throws a DeviceException instead of returning a reserved value.
     */
    public int getVfpBaudRate(ArrayFruLocation fru) throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getVfpBaudRate(" + fru + ")");
	int vfpBaudRate;
	int index = getPortIndex(fru);
	vfpBaudRate = readPortData[index].vfpBaudRate;

	   switch(vfpBaudRate) {
		case 0:
			return VFP_BAUD_RATE_9600;
		case 1:
			return VFP_BAUD_RATE_19200;
		case 2:
			return VFP_BAUD_RATE_38400;
		case 3:
			return VFP_BAUD_RATE_57600;
		default:
			throw new DeviceException(	2,
							1, 
							"Incorrect VFP Baud Rate");
		}
   } 

    public int getVfpPagingValue(ArrayFruLocation fru) throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "getVfpPagingValue(" + fru + ")");
   	int pagingValue;     
	int index = getPortIndex(fru); 
	pagingValue = readPortData[index].vfpPagingValue;
   	return pagingValue; 
   }  

    /**
     * The paging value is stored as given in the matching entry and written back under the
     * port-parameter lock.
     */
    public void setVfpPagingValue(ArrayFruLocation fru, int pagingValue) throws DeviceException, RemoteException
    {
	GTrace.trace(this, 4, "setVfpPagingValue(" + fru + ", " + pagingValue +")");
	gdo.internaladvLock(Array.LOP_SET, Array.LTY_PORT_PARAMS, true);
        
        try {			
           	readPortData = cArrayCmdExec.readPortParameters();
           	int index = getPortIndex(fru); 
           	readPortData[index].vfpPagingValue = pagingValue;
           	cArrayCmdExec.setPortParameters(readPortData[index]); 
         }
	   catch(DeviceException d){
		   releasePortLock(d);
              }
	  gdo.internaladvLock(  2, 7, true);           	
   }
          
  
  /**
   * Frees the mode-select lock and never returns normally. The inner throw of d lands in the
   * catch, which throws d again, and if the free call itself throws a DeviceException, that
   * exception is discarded in favour of d. Only a different exception type from the free call,
   * such as RemoteException, escapes in place of d.
   */
  private void releaseLock(DeviceException d) throws DeviceException, RemoteException
  {
	
      	GTrace.trace(this, 4, "releaseLock(" + d + ")");
        try
	{
	   gdo.internaladvLock(Array.LOP_FREE, Array.LTY_MODE_SELECT, true);
	   throw d;
	}
	catch(DeviceException d1)
	{
		throw d;
	}
  }

  /**
   * Same pattern as releaseLock, but frees the port-parameter lock that the port setters hold.
   */
  private void releasePortLock(DeviceException d) throws DeviceException, RemoteException
  {
      	GTrace.trace(this, 4, "releasePortLock(" + d + ")");
        try
	{
	   gdo.internaladvLock(Array.LOP_FREE, Array.LTY_PORT_PARAMS, true);
	   throw d;
	}
	catch(DeviceException d1)
	{
		throw d;
	}
  }

     /**
      * Needs readPortData loaded. It throws a NullPointerException if updateSettings ran without
      * feature 13 and no port setter has reloaded the table since.
      */
     public int getPortCount() throws DeviceException, RemoteException
     {
            int numPorts = readPortData.length;	
            GTrace.trace(this, 4, "getPortCount("+numPorts+")");
            return numPorts;
     }

          /**
           * Compares the loop pair, enclosure, slot and component of each table entry with the
           * fru. The loop has no early exit, so if two entries match, the later index wins. For
           * example, with four entries where only entry 2 matches, 2 is returned. An empty table
           * skips the loop and throws the same DeviceException as a table with no match.
           */
          private int getPortIndex(ArrayFruLocation fru) throws DeviceException, RemoteException
          {
              int pLoopId = fru.getLoopId();
              int pEnclId = fru.getEnclosureId();
              int pSlotId = fru.getSlotId();
              int pCompId = fru.getComponentId();

              int portCnt = getPortCount();
              int index = -1;
              int loopId = 0, enclId = 0, slotId = 0, compId = 0;

         for (int i = 0; i < portCnt; i++) {
                 if (pLoopId == readPortData[i].loopPair 
                        && pEnclId == readPortData[i].enclosureID &&
                        pSlotId == readPortData[i].slot && pCompId == readPortData[i].component) {
                        index = i;
                 }
             }
             if (index == -1) {
                 throw new DeviceException(2,
                                           1,
                                           "Unable to find port data for fru.");
             }
             return index;
         }	
 
     
}
