/*
 * Reads event log pages from a disk array controller through the Array object, then parses each
 * page with CLoggingEventPage. It serves entries by index, stamping each with device identity, a
 * running sequence number and a host date. readLogEntries comes in two forms: a date-based read
 * that binary-searches for the first wanted entry, and an incremental read that fetches only when
 * the controller's last event number has moved. The incremental read can also pass selected
 * entries to CEvents, using codes and severities taken from server configuration. Any
 * readLogEntries call must come before getLogEntry or getLogEntryCount, because it sets the shared
 * page, index offset and clock pair those methods use. The rest is byte-level helpers for walking
 * a raw page, building synthetic software entries and converting controller ticks to dates, plus a
 * main that runs self-tests on hand-built arrays.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CFruIdentifier;
import com.hp.HpPanDev.SanDevice.CPanLogEntry;
import com.hp.HpPanDev.SanDevice.Device;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.FruIdentifier;
import com.hp.HpPanDev.SanDevice.LogEntry;
import com.hp.HpPanDev.SanDevice.Logging;
import com.hp.HpPanDev.SanDevice.PanLogEntry;
import com.hp.PanDevice.DevObjFactory.DOLoaderIF;
import com.hp.PanUtils.GTrace;
import com.hp.PanUtils.JCoreLogon;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

public class CLogging implements Logging {

    /**
     * Device object that supplies settings, status, device identity and the raw log pages; it is
     * null when the no-argument constructor is used, so only methods that never touch it work on
     * such instances.
     */
    private Array gdo;
    /**
     * Sequence number that findBySequenceNumber looks for in the page; the entry after the one
     * carrying it is treated as the first new entry.
     */
    private long lastSequenceNumberReturned;
    /**
     * Controller's last event log number seen by the incremental readLogEntries; from the second
     * call on it is the seed passed to readControllerLog, and it is updated on every call whether
     * or not anything was read.
     */
    private long lastSequenceNumber;
    private long lastCorrelation;
    private long correlationSysTime;
    private long correlationTimeStamp;
    /**
     * Controller ticks per millisecond (the self-test sets 200 for 200 tics per ms); -1 means it
     * has not yet been derived from the array settings.
     */
    private long conversionFactor;
    /**
     * Set once getDeviceInfo has cached the type, name and unique name, so later reads skip that
     * lookup.
     */
    private boolean deviceFlag;
    /**
     * Byte offset of an entry within a raw page, starting at the first entry after the 20-byte
     * page header.
     */
    private int lastEntryPtr;
    private String deviceType;
    private String deviceName;
    private String deviceUniqueName;
    private long logSequenceNumber; /*New sequence number
                     that we set when a new log
                     is created.*/
    private boolean firstTimeReadLogEntriesDate = true;
    /**
     * Tells the incremental read whether to use the caller's seed values (first call) or the
     * stored lastSequenceNumber and prevTimeStamp (every later call).
     */
    private boolean firstTimeReadLogEntriesSeqnum = true;
    /**
     * Last host time handed out by the clamping calculateRealTimes, reused as the timestamp seed
     * on later incremental reads; -1 until that runs.
     */
    private long prevTimeStamp = -1;
    /**
     * Most recent entry returned by getLogEntry; getLogEntry overwrites it on each call, so it is
     * only valid until the next call.
     */
    private LogEntry le;
    private int offsetLogEntryIdx = 0;//so we don't have to unget old, old entries
    /**
     * Host wall-clock milliseconds captured just before a page is read; paired with cCtrlrTix to
     * anchor controller ticks to real time.
     */
    private long cWallClk;
    /**
     * Controller's current tick count as reported in the page just read; with cWallClk it forms
     * the reference point used by calculateTime.
     */
    private long cCtrlrTix;
  private Vector eventVector; // a collection of log entry objects
    /**
     * Parsed form of the most recent page; null after an incremental read finds nothing new, which
     * makes getLogEntryCount return 0.
     */
    private CLoggingEventPage loggingEventPage;
    
    /**
     * Size of the page header: the first entry starts here, and the header's length field at
     * GALARRAYLENOFFSET is counted from here.
     */
    private static final int FIRSTENTRYOFFSET = 20;
    private static final int SEQUENCEOFFSET = 1;
    private static final int TIMESTAMPOFFSET = 5;
    private static final int MODULEIDOFFSET = 11;
    private static final int CONTROLLERSEROFFSET = 13;
    private static final int PROCESSIDOFFSET = 29;
    private static final int EVENTLENGTHOFFSET = 34;
    /**
     * Page-header position of the 4-byte length field (bytes 16 to 19) whose value plus
     * FIRSTENTRYOFFSET gives the end of the last entry.
     */
    private static final int GALARRAYLENOFFSET = 16;
    /**
     * STARTBIT and ENDBIT are passed to CBitOps to read or write whole bytes, from bit 7 of the
     * first byte through bit 0 of the last.
     */
    private static final int STARTBIT = 7;
    private static final int ENDBIT = 0;
    /**
     * Fixed entry header size; the variable body length stored at EVENTLENGTHOFFSET is added to it
     * to get the entry size before padding.
     */
    private static final int HEADERLENGTH = 35;
    /**
     * Equal to FIRSTENTRYOFFSET and not read anywhere in the shown code.
     */
    private static final int HEADERLENFACTOR = 20;
    public static final int CONTROLLER_EVENT_PAGE = 1;
    /**
     * Maximum number of bytes requested from the controller per page read, 2 * 1024 * 1024.
     */
    public static final int MAX_LOG_LENGTH = 2097152; // 2 megs

    /**
     * Width of the controller timestamp counter; the literal 281474976710656L used for wrap
     * handling is 2 to the power 48.
     */
    private static final int NUM_OF_BITS_EVENTHEADER_TIMESTAMP = 48;
    // variable that holds the SEND_SEVERITY_EVENTS value from the server config.
    // The default value is false.
    private String sEventSev = null;
    // variable that holds the comma separated values for the EVENT_OCC_LIST 
    // read from the server config. The default value is 9999:1
    private String sEventOccList = null;
   // contains the vcode and count, used by genEventNotifications.
    private static Vector vCodeCount = new Vector();
    
    // Constructor
    CLogging(Array Gdo) throws DeviceException, RemoteException {
    // Keeps the device object for settings, status, log reads and the FRU fallback values used by
    // getLogEntry.
    gdo = Gdo;
    conversionFactor = -1; // initialize so we will try reading
    deviceFlag = false;  // device info has not been read yet

    logSequenceNumber = 1; // log entries are numbered 
          // from 1 based on the first GetLogs call.
        eventVector = new Vector();

    lastSequenceNumberReturned = 0;
    lastSequenceNumber = 0;
    // Both constructors set the same starting state; they differ only in whether gdo is set.
    lastEntryPtr = FIRSTENTRYOFFSET;
  
    }
    
    // Empty constructor
    CLogging() throws DeviceException, RemoteException {
    // Used by main and the self-tests, which work only on byte arrays and in-memory vectors, so no
    // device is needed.
    conversionFactor = -1; // initialize so we will try reading
    deviceFlag = false;  // device info has not been read yet

    logSequenceNumber = 1; // log entries are numbered 
          // from 1 based on the first GetLogs call.
        eventVector = new Vector();

    lastSequenceNumberReturned = 0;
    lastSequenceNumber = 0;
    lastEntryPtr = FIRSTENTRYOFFSET;

    }
    
    /**
     * Maps a caller index to a page index by adding offsetLogEntryIdx, so index 0 is the first
     * entry the last date-based read kept. For example, a 10-entry page with offset 4 is trimmed
     * to a count of 6. Index 0 then reads page entry 4, index 5 reads entry 9, and index 6 exceeds
     * the end index of 9 and throws. Each successful call also gives the entry the next value of
     * logSequenceNumber.
     */
    public LogEntry getLogEntry(int logIndex) throws DeviceException, RemoteException {
        CPanLogEntry cple;
        // The end index is the current page count plus the offset, minus one; once readLogEntries
        // has trimmed the count this is always the page's last raw index.
        int endIdx = loggingEventPage.getLogEntryCount() + offsetLogEntryIdx -1;
        int startIdx = offsetLogEntryIdx;
        int reallogIndex = logIndex + offsetLogEntryIdx;

        GTrace.trace(this, 2048,"calling CLogging.getLogEntry(" + logIndex + ") with  offsetLogEntryIdx = " + offsetLogEntryIdx);
        GTrace.trace(this, 2048,"checking to see if reallogIndex ("+reallogIndex +") is < " + startIdx + "  or > "+ endIdx);
        
        // Negative indexes and indexes past the trimmed count both fail here, before any page
        // access.
        if ((reallogIndex < startIdx) ||
               (reallogIndex > endIdx)) {
            
            throw new DeviceException
                (2,
         4099,
         "No such logEntry ");
        }
        else
        {
            /* Retrieve the eventLogEntry */
            GTrace.trace(this, 2048, "calling loggingEventPage.getLogEntry("+reallogIndex+")");
            // The page parses and returns the stored entry; the fields set below change that entry
            // object, so a later fetch of the same index sees them too.
            le = loggingEventPage.getLogEntry(reallogIndex);
            GTrace.trace(this, 2048, "done with call to loggingEventPage.getLogEntry");
     
            // The cast requires CLoggingEventPage to return CPanLogEntry objects; any other
            // LogEntry type would fail here with ClassCastException.
            cple = (CPanLogEntry) le;
            /* Add the deviceType, devicename, deviceUniqueName */
            cple.setDeviceType(deviceType);
            cple.setDeviceName(deviceName);
            cple.setDeviceUniqueName(deviceUniqueName);


            GTrace.trace(this, 2048, "finished updating the LogEntry");

            GTrace.trace(this, 2048, "checking the revision of the loggingEventPage");
            /* If the revision is 1 add the sysCtrlrClk_DateTime */
            if (loggingEventPage.getRevision() == 1) {
                GTrace.trace(this, 2048, "updating the time");
                // Only revision 1 pages get a host date computed here, from the entry's controller
                // ticks and the tick/clock pair captured at read time. For example, with 200 ticks
                // per ms, cCtrlrTix 9,000,000 and an entry at 7,000,000, the gap of 2,000,000
                // ticks is 10,000 ms, so the entry is dated 10 seconds before cWallClk.
                cple.setDateTime(new Date(calculateTime(cple.getControllerTimeStamp(), cCtrlrTix, cWallClk)));
                GTrace.trace(this, 2048, "done updating the time : " + cple.getDateTime());
            }

            /* Set the sequence number */
            cple.setSequence((int) logSequenceNumber);
            /* Increment the sequence number */
            logSequenceNumber++;

            /* Add the fruIdentifier from the device object if the entry has none */
            if (le.getFruIdentifier() == null) {
                GTrace.trace(this, 2048, "FRU Iden NULL. Adding DO Values");
                // Entries with no FRU identifier get one built from the device object's own
                // vendor, product, revision, serial and firmware values.
                FruIdentifier fruIdentifier = new CFruIdentifier(gdo.getVendorName(), gdo.getProductNumber(), 
                                                                 gdo.getProductRevision(), gdo.getSerialNumber(), 
                                                                 gdo.getFirmwareVersion());
                cple.setFruIdentifier(fruIdentifier);
            }
        }

        return le;
    }

  /**
   * Date-based read of the default controller event page.
   */
  public void readLogEntries(Date startDate)
             throws DeviceException, RemoteException {
        // CONTROLLER_EVENT_PAGE is page 1, the same page the incremental read always uses.
        this.readLogEntries(startDate, CONTROLLER_EVENT_PAGE);
  }

  // Reads the given log page and skips all entries dated before startDate.
  public void readLogEntries(Date startDate, int page)
             throws DeviceException, RemoteException {
    
    int logEntryCount = 0;
    PanLogEntry lastLE;
    PanLogEntry firstLE;
    Date dNow;
    // The offset is reset before the bounds checks below, so getLogEntry sees the full untrimmed
    // page during the search.
    offsetLogEntryIdx = 0;
    // Device identity is fetched only on the first read and cached for every later getLogEntry.
    if (!deviceFlag) {
      getDeviceInfo();
      deviceFlag = true;
    }

    // Derived once per instance: ticks per millisecond is 10000 divided by the timestamp period.
    // For example, a period of 50 gives 200, while any period over 10000 gives 0 under integer
    // division and is replaced by 200, so calculateTime never divides by zero.
    if (conversionFactor == -1) {
      gdo.readSettings();
      ArraySettings galSet = gdo.getArraySettings();
    long timestampPeriod = galSet.getTimestampPeriod();
      conversionFactor = 10000/timestampPeriod;
    if(conversionFactor == 0){
      GTrace.trace(this, 536872960, "conversionFactor = 0, changing to 200, timestampPeriod = "+timestampPeriod);
      conversionFactor=200;
    }
    }

    // setup current dateTime
    dNow = new Date();
    // The wall-clock time is captured before the page is read, and the page then supplies the
    // matching controller tick count.
    cWallClk = dNow.getTime();
    // get the controller logs
    byte[] galArray = gdo.readControllerLog(page,MAX_LOG_LENGTH);
    // now parse the log page
    GTrace.trace(this, 2048, "creating CLoggingEventPage");
    // Each read replaces the whole page, so entries from an earlier read are no longer reachable.
    loggingEventPage = new CLoggingEventPage(galArray);
    GTrace.trace(this, 2048, "getting CLoggingEventPage.getCurrentControllerTime()");
    cCtrlrTix = loggingEventPage.getCurrentControllerTime();
    GTrace.trace(this, 2048, "CLoggingEventPage.getCurrentControllerTime() = " + cCtrlrTix);
    GTrace.trace(this, 2048, "getting CLoggingEventPage.getLogEntryCount()");
    logEntryCount = loggingEventPage.getLogEntryCount();
    GTrace.trace(this, 2048, "CLoggingEventPage.getLogEntryCount() = " + logEntryCount);
    // An empty page leaves the offset at 0 and the count at 0, so callers see no entries.
    if (logEntryCount > 0) {
        GTrace.trace(this, 2048, "about to check dates");
        // Probing the last and first entries first handles the out-of-range cases without
        // searching; the comparisons rely on entries being in ascending date order.
        lastLE = (PanLogEntry) getLogEntry(logEntryCount-1);
        firstLE = (PanLogEntry) getLogEntry(0);

        // A start date later than every entry moves the offset to the entry count, so the trimmed
        // count becomes 0.
        if (startDate.after(lastLE.getDateTime())) { // bail
            GTrace.trace(this, 2048, "startDate("+startDate+") after last log entry date("+lastLE.getDateTime()+")");            
            this.offsetLogEntryIdx = logEntryCount;
        }
        else if ((startDate.before(firstLE.getDateTime())) || (startDate.equals(firstLE.getDateTime()))) {
            GTrace.trace(this, 2048,"startDate("+startDate+") before OR equals first log entry date("+firstLE.getDateTime()+")");
            /* all entries are wanted, start at the first one */
            this.offsetLogEntryIdx = 0;
        }
        else {
            GTrace.trace(this, 2048, "searching for first entry");
            /* search for the first log entry that has a date AFTER startDate */
            /* but IS BEFORE or IS EQUAL to the next log entry */
            boolean done = false;
            // Binary search over [first, last] for an adjacent pair where startDate is after the
            // earlier date and on or before the later one. For example, with five entries at t0 to
            // t4 and startDate between t2 and t3, middle is 2 and next is 3 on the first pass, so
            // the offset becomes 3. If the loop ends without a match, the offset stays 0.
            int first = 0; 
        /* binary search over array */
            int last = logEntryCount-1;
            int middle, next;
            PanLogEntry nextLE = null;
            Date firstDate, nextDate;
            // The loop stops either on a match or when the range has shrunk to a single index.
            while ( (first < last) && (!done) ) {
            middle = (first + last) / 2;        
                    next = middle + 1;
                    /* get the log entries at the middle & next index */
                    firstLE = (PanLogEntry) getLogEntry(middle);
                    nextLE = (PanLogEntry) getLogEntry(next);
                    /* get the date times of the two log entries */
                    firstDate = firstLE.getDateTime();
                    nextDate = nextLE.getDateTime();

                    /* if the startDate has a date AFTER firstDate */
                    if ( (startDate.after(firstDate)) &&
                     (startDate.before(nextDate) || startDate.equals(nextDate))) {
                                done = true;
                /* set the offsetLogEntryIdx to the index of the first good entry (next) */
                offsetLogEntryIdx = next;
                    } else if (startDate.before(firstDate) || startDate.equals(firstDate)) {
                            // startDate on or before the middle entry means the boundary lies at
                            // or before middle, so the upper bound moves down, keeping middle in
                            // range.
                            last = middle;
                    }
            else {
                    // Otherwise startDate is after both probed dates, so the boundary lies after
                    // middle.
                    first = middle;
                }
            }
            
            GTrace.trace(this, 2048, "offsetLogEntryIdx = " + this.offsetLogEntryIdx);
        }
        // Trimming the page count makes getLogEntry and getLogEntryCount see only the entries from
        // the offset onward.
        this.loggingEventPage.setLogEntryCount(logEntryCount-offsetLogEntryIdx);
    } // if logEntryCount > 0
  
  }
 
  /**
   * Incremental read. The first call is seeded with the caller's sequence number and timestamp;
   * every later call resumes from the controller sequence number seen last time. A page is read
   * only when the controller's last event number differs from that seed. Afterwards, the server
   * configuration decides whether genEventNotifications runs over the new entries.
   */
  public void readLogEntries(int firstTimeSeqNum, long firstTimeTimeStamp)
             throws DeviceException, RemoteException {
    
    long seqNum, currentSequenceNumber;
    long timeStamp = 0;
    ArrayStatus gs;
    Date dNow;
    GTrace.trace(this, 2048, "Starting readLogEntries("+firstTimeSeqNum+","+firstTimeTimeStamp+")");
    // The offset is cleared so the whole page returned for this sequence range is visible to
    // getLogEntry.
    offsetLogEntryIdx = 0;

    if (!deviceFlag) {
      getDeviceInfo();
      deviceFlag = true;
    }

    // Same one-time derivation of ticks per millisecond as the date-based read, with the same
    // replacement of 0 by 200.
    if (conversionFactor == -1) {
      gdo.readSettings();
      ArraySettings galSet = gdo.getArraySettings();
      long timestampPeriod = galSet.getTimestampPeriod();
      conversionFactor = 10000/timestampPeriod;
      if(conversionFactor == 0){
        GTrace.trace(this, 536872960, "conversionFactor = 0, changing to 200, timestampPeriod = "+timestampPeriod);
        conversionFactor=200;
      }
    }

    /***********************************************************
     * get sequence number from DO before getting the logs via
     * the DO.  Lets determine if there are any entries to
     * retrieve first.
     ***********************************************************/
    gdo.readStatus();
    // setup current dateTime
    dNow = new Date();
    // Status is read fresh from the device before comparing, so the comparison uses the
    // controller's current last event number.
    gs = gdo.getArrayStatus();
    currentSequenceNumber  = gs.getLastEventLogEntry();
    cWallClk = dNow.getTime();

    // On the first call the caller's sequence number is the seed,
    // afterwards the last sequence number we saw is used.
    if (firstTimeReadLogEntriesSeqnum) {
        // A firstTimeTimeStamp of -1 means none was given; timeStamp then keeps its initial 0.
        seqNum = firstTimeSeqNum;

        if (firstTimeTimeStamp != -1)
            timeStamp = firstTimeTimeStamp;

        // The flag is cleared on the first call, so the caller's seed values are never used again
        // by this instance.
        firstTimeReadLogEntriesSeqnum = false;
    } else {
        // Later calls continue from the controller number stored at the end of the previous call,
        // and from the last clamped host time.
        seqNum = lastSequenceNumber;
        timeStamp = prevTimeStamp;
    }

    GTrace.trace(this, 2048, "For Device :"+((Device)gdo).getWWNameNode()+" Controller Sequence number = "+ currentSequenceNumber+ " , My last sequence number = "+ seqNum);
    
    // Equal numbers mean no new entries since the seed, so no log read is made and the page is
    // cleared to null.
    if (currentSequenceNumber != seqNum) { // there are new entries
        // get the controller logs
        byte[] galArray = gdo.readControllerLog(CONTROLLER_EVENT_PAGE,MAX_LOG_LENGTH, seqNum);
        // now parse the log page
        loggingEventPage = new CLoggingEventPage(galArray);
        cCtrlrTix = loggingEventPage.getCurrentControllerTime();
        loggingEventPage.getLogEntryCount();
    } else
        loggingEventPage = null;
    
    // Stored even when nothing was read, so the next call compares against the latest controller
    // number.
    lastSequenceNumber = currentSequenceNumber;

    //check if event log entries need to be stored as detailed messages also
    //by reading the SEND_SEVERITY_EVENTS and EVENT_OCC_LIST entries from
    // the server config. If the entries are missing, then defaults
    // are assumed.The default value is false.
    GTrace.trace(this, 2048, "CLogging:within readLogEntries....");
    // Both values fall back to their defaults, "false" and "9999:1", when the loader is absent,
    // the lookup fails or any exception is thrown.
    try {
         sEventSev=getServerConfigValue("SEND_SEVERITY_EVENTS", 
                        "false"); 
         sEventOccList = getServerConfigValue("EVENT_OCC_LIST", 
                         "9999:1"); 
         // getServerConfigValue returns null when the loader is missing or the lookup throws, so
         // null is treated the same as a failed lookup.
         if (sEventSev == null)
         {
            GTrace.trace(this, 268437504, "CLogging:getServerConfigValue returning Exception");
            sEventSev = "false";
         }
         if (sEventOccList == null)
         {
            GTrace.trace(this, 268437504, "CLogging:getServerConfigValue returning Exception");
            sEventOccList = "9999:1";
         }
         GTrace.trace(this, 2048, "readLogEntries:sEventSev="+sEventSev);
         GTrace.trace(this, 2048, "readLogEntries:sEventOccList="+sEventOccList);
    }
    catch (Exception e) {
         GTrace.trace(this,2048,
           "Exception from panconfigparams.txt file .. resetting the values" + e);
         sEventSev="false"; 
         sEventOccList = "9999:1";
    }
    //genEventNotifications is called if we have non-default entries.
    //genEventNotifications reads the log entries through getLogEntry, which
    //advances the log sequence number, so it is saved in a temp variable
    //and restored after genEventNotifications is called.
    if ((sEventSev.compareTo("false") != 0) ||
        (sEventOccList.compareTo("9999:1") != 0))
    {
         // getLogEntry advances logSequenceNumber for every entry genEventNotifications visits, so
         // the value is saved here and restored afterwards.
         long tempLogSeqNum = logSequenceNumber;
         try {
             GTrace.trace(this,2048,"Calling genEventNotifications() from within readLogEntries....");
             genEventNotifications();
         }
         catch (Exception e) {
             GTrace.trace(this,2048,
                 "Exception from genEventNotification(). Verify EVENT_OCC_LIST entry." +e);
         }
         // Restored even when genEventNotifications throws, because the catch above swallows the
         // exception.
         logSequenceNumber = tempLogSeqNum;   
    }
  }

  //genEventNotifications(). The log entries are checked against the
  //configured codes and severity, and matching ones are passed on
  //as log events.

  public void genEventNotifications() throws Exception, DeviceException,
                                             RemoteException {
       GTrace.trace(this,2048,"clogging..inside genEventNotifications.");
       // Counts entries in the current page as trimmed; it is 0 when the last incremental read
       // found nothing new.
       int logCount = getLogEntryCount();
       //just exit the function if no entries are present.

       if (logCount ==  0)
       {
           GTrace.trace(this,2048,"genEventNotifications:logcount==0..returning");
           return;
       }
       
       //validate entries in sEventSev and sEventOccList,
       //assuming default values for incorrect entries.
        if (!valSendSevEntry(sEventSev))
        {
           GTrace.trace(this,2048,"clogging..invalid parameter in SEND_SEVERITY_EVENTS entry in PanConfigParams.txt");
           sEventSev ="false"; 
        }
        if (!valEventOccEntry(sEventOccList))
        {
           GTrace.trace(this,2048,"clogging..invalid parameter in EVENT_OCC_LIST entry in PanConfigParams.txt");
           sEventOccList = "9999:1";
        }
        // Only traces; "9999:1" is the default list and is still parsed below like any other
        // value.
        if (sEventOccList.compareToIgnoreCase("9999:1") == 0)
        {
           GTrace.trace(this,2048,"clogging..EVENT_OCC_LIST entry in PanConfigParams.txt not present.");
        }
       GTrace.trace(this,2048,"clogging..logCount="+logCount);
       GTrace.trace(this,2048,"clogging..sEventSev="+sEventSev);
       GTrace.trace(this,2048,"clogging..sEventOccList="+sEventOccList);

       // The cast requires gdo to be a CArray; matching entries are handed to its CEvents
       // collection.
       CEvents events = ((CArray) gdo).getCEvents();
      
       String sToken1 = null; 
       String sToken2 = null;
       
       //vCode and vCodeOcc stores the vcode and vCodeOcc for comparison.
       //vCodeCount stores the events seen of each vCode.
       Vector vCode = new Vector();
       // vCode and vCodeOcc are parallel lists built from "code:count" pairs; the same position in
       // each holds one pair.
       Vector vCodeOcc = new Vector();
      
       try
       {
           // Items are split on commas, and each item is then split on a colon. For example,
           // "12:3,40:1" gives codes 12 and 40 with counts 3 and 1.
           StringTokenizer token1 = new StringTokenizer(sEventOccList,",");
           
           while (token1.hasMoreTokens())
           {
               sToken1=token1.nextToken();
               StringTokenizer token2 = new StringTokenizer(sToken1,":");
               while (token2.hasMoreTokens())
               { 
                   sToken2=token2.nextToken();
                   vCode.addElement(sToken2);
                   // Each code token is assumed to be followed by a count; an item without one
                   // makes nextToken throw, which the catch below turns into a trace and an early
                   // return.
                   sToken2=token2.nextToken();
                   vCodeOcc.addElement(sToken2);
               }
               // vCodeCount is static, so counters are appended on every call and shared by all
               // instances; lookups use the first positions, so counts build up across calls.
               vCodeCount.addElement(new Integer(0));
           }
           if (vCodeOcc.size() != vCode.size())
           {
               GTrace.trace(this,2048,"clogging..pattern of EVENT_OCC_LIST entry in PanConfigParams.txt incorrent.");
               sEventOccList = "9999:1";
           }
           // Each entry either matches a configured code and is counted toward that code's
           // threshold, or, if its code is not configured, is checked against the severity
           // setting.
           for (int i=0; i < logCount; i++)
           {    
              CPanLogEntry cpanle = (CPanLogEntry) getLogEntry (i);
              // Codes are stored as strings, so the entry's numeric code is turned into its
              // decimal text before the lookup.
              int vIndex = vCode.indexOf(Integer.toString(cpanle.getLogCode()));
              if (vIndex != -1) //indicates, event has vCode
              {
                 int vCodeCountElement = ((Integer)(vCodeCount.get(vIndex))).intValue();
                 vCodeCountElement++;
                 int vCodeOccElement = Integer.parseInt((String)vCodeOcc.get(vIndex));
                 // The entry is sent when its counter reaches the configured count, and the
                 // counter then restarts. For example, with "12:3", the 3rd, 6th and 9th entries
                 // with code 12 are sent.
                 if (vCodeCountElement >= vCodeOccElement)
                 {
                    events.addLogEvents(cpanle);
                    vCodeCountElement = 0;
                 }
                 vCodeCount.setElementAt(new Integer(vCodeCountElement),vIndex);
              }
              // The severity filter applies only to entries whose code is not configured and only
              // when the setting is not "false". For example, with a setting of "3", entries of
              // severity 3 or 4 are sent, while severity 255 is never sent by this path.
              if ((vIndex ==  -1) && (sEventSev.compareTo("false") != 0))
              {
                //compare events severity
                if ((( cpanle.getSeverity() != 255) && 
                         (cpanle.getSeverity() >= (Integer.parseInt(sEventSev))))
                   )
                {
                  events.addLogEvents(cpanle);
                }
              }
            }
        }
        catch (Exception e)
        {    
             // A malformed list or a non-numeric count lands here and ends the pass, leaving
             // entries before the failure already sent.
             GTrace.trace(this, 2048,"format of EVENT_OCC_LIST entry in " +"PanConfigParams.txt incorrect. "+e);
             return;
        }
       GTrace.trace(this,2048,"genEventNotifications ends.");
  }

  //valEventOccEntry() validates the syntax of the EVENT_OCC_LIST
  //entry of PanConfigParams.txt.return value of false indicates
  //incorrect syntax.
  public boolean valEventOccEntry(String valStr) throws DeviceException, RemoteException
  {
       // Rejects empty separators at either end and lists with no colon. For example, "12:3,40:1"
       // passes, while ",12:3", "12:3:" and "12" fail. Inner faults such as "12:3,,40:1" are not
       // caught here.
       if (valStr.startsWith(",") || valStr.startsWith(":")||
           valStr.endsWith(",") || valStr.endsWith(":"))
           return(false);
       // A list must contain at least one colon; this also rejects an empty string.
       if (valStr.indexOf(":") == -1)
           return(false);
       return(true);
  }

  //valSendSevEntry() validates parameter of SEND_SEVERITY_EVENTS entry.
  //returns false for any value other than 1,2,3,4 or false.
  public boolean valSendSevEntry(String valStr)
  {
      // Case-sensitive exact match; for example, "False" or " 3" is rejected and
      // genEventNotifications replaces it with "false".
      if ((valStr.compareTo("1") == 0) || (valStr.compareTo("2") == 0)||
          (valStr.compareTo("3") == 0) || (valStr.compareTo("4") == 0)||
          (valStr.compareTo("false") == 0))
           return(true);
      return(false);
  }

  //used by readLogEntries to get entries from the server config.
  public String getServerConfigValue(String sConfStr, String sDefVal) {
      // The config lookup always goes to the loader component registered on the local host.
      String hostname = "localhost";
      String sConfigVal = null;
      // Returns null when no loader component is registered; the branch below then only traces.
      DOLoaderIF dvi = (DOLoaderIF)JCoreLogon.getJCoreComponent(hostname,"DOLoaderServer");
      // The array is not connected with any component, so the caller
      // lookup for trace statements fails; null is passed instead of 'this'.
      if(dvi == null) { 
        GTrace.trace(null,268437504,
                  "getPanEventSev: no DOLoader attempting direct to "+hostname);
      }else {
        // The loader applies sDefVal itself when it has no entry; any exception from the call is
        // traced and gives null.
        try {
          sConfigVal = dvi.getServerConfig(sConfStr, sDefVal); 
          return sConfigVal;
        } catch (Exception e) {
          GTrace.trace(null,268437504,"CLogging: Exception during getServerConfig()");
        }
      } 
      // Null reaches callers only when the loader is missing or the call failed, never as a
      // looked-up value.
      return null;
  }
 
  /**
   * Returns the page count as trimmed by the last read, or 0 when the last incremental read found
   * nothing new.
   */
  public int getLogEntryCount() throws DeviceException, RemoteException {
    if(loggingEventPage!=null){
      return loggingEventPage.getLogEntryCount();
    }else{
      return 0;
    }
  }


  /**
   * Writes a correlation record to the controller log, holding the tag characters and the host
   * time in milliseconds as decimal text. The controller can then place a known host time
   * alongside its own ticks.
   */
  private void writeTimeCorrelation() throws RemoteException, DeviceException {
      /* Create the time correlation array to be written to the controllers  to be added to logs */
      int timeLength;

      Date myDate = new Date();
      // The same time is kept in correlationSysTime so it can be matched with the ticks recorded
      // for this record.
      long currentSysTime = myDate.getTime();  //get the current system time

      String s1 = Long.toString(currentSysTime);
      timeLength = s1.length();

      correlationSysTime = currentSysTime;


      // Layout: byte 0 is zero, byte 1 is the length of the rest, bytes 2 to 5 hold the tag, and
      // the digits start at byte 6. For example, a 13-digit time gives a 19-byte array with byte 1
      // set to 17.
      byte[] correlationArray = new byte[timeLength+6];

      correlationArray[0] = 0;
      // The length counts the four tag bytes plus the digits, excluding the two leading bytes.
      correlationArray[1] = (byte) (timeLength+4); 
      correlationArray[2] = 'T'; 
      correlationArray[3] = 'I'; 
      correlationArray[4] = 'M'; 
      correlationArray[5] = 'E'; 
      // The end index is inclusive: 13 digits fill bytes 6 through 18.
      CBitOps.setString(s1, correlationArray, 6, timeLength+5);
      gdo.writeCtrlrLog(correlationArray);
  }


  /*
   *  The job of this function is to determine a controller timestamp that corresponds to a
   *  real date and time and then find the entry in the array that
   *  matches that timestamp.
   */
private int findByDateTime(byte[] galArray, long startTime, long currentSysTime, long currentCtrlrTimeStamp) throws RemoteException, DeviceException {
    // Returns the byte offset of the first entry at or after startTime, or -1 if none. The start
    // time is turned into a controller tick value by scaling the host-time gap by conversionFactor
    // and subtracting it from the current ticks. For example, with 200 ticks per ms, current ticks
    // 5,000,000 and a start 10 s ago, the target is 5,000,000 - 10,000 * 200 = 3,000,000 ticks.
    // The scan then walks entries in order.
    int entryPtr;
    int timestampPtr;
    int eventlenPtr;
    int len, pad;
        long startControllerTics = 0;
    long entryTimeStamp;
    int firstInterestingEntry = -1;
    int galArrayLen;

    /* The GAL array length field spans bytes 16 to 19 */
    galArrayLen = CBitOps.getInt(galArray,GALARRAYLENOFFSET,STARTBIT,GALARRAYLENOFFSET+3,ENDBIT) + FIRSTENTRYOFFSET;

    // All three pointers move together, so each loop pass reads the timestamp and length of the
    // same entry.
    entryPtr = FIRSTENTRYOFFSET;
    timestampPtr = entryPtr + TIMESTAMPOFFSET;
    eventlenPtr = entryPtr + EVENTLENGTHOFFSET;
    
        /*
         *  Need to compute the proper controller timestamp that corresponds to the passed in date and time.
     */
    if (startTime > currentSysTime) {  
        // the request should not fail, but will return nothing
        entryPtr = galArrayLen + 1; 
    } else {
        // A start in the future skips this, leaving entryPtr past the end so the loop never runs
        // and -1 is returned.
        startControllerTics = currentCtrlrTimeStamp - ( (currentSysTime - startTime) * conversionFactor);
    }

        // Stops at the first match, or when entryPtr reaches the end given by the header length
        // field.
        while ((firstInterestingEntry == -1) && (entryPtr < galArrayLen)) {
            // Timestamps are 6-byte fields, TIMESTAMPOFFSET through TIMESTAMPOFFSET + 5 within
            // each entry.
            entryTimeStamp = CBitOps.getLong(galArray,timestampPtr,timestampPtr+5);
            
            // A negative target means the start time falls before the counter's last wrap to zero.
            // Entries from 0 up to the current ticks, and entries at or above 2^48 plus the
            // negative target, both count as after the start.
            if (startControllerTics < 0) {
                // the 48 bit controller timestamp has wrapped around
                if ( ((entryTimeStamp >= 0) && (entryTimeStamp <= currentCtrlrTimeStamp)) || (entryTimeStamp >= (281474976710656L - (-1 * startControllerTics))) ) {
                    // Recorded before the pointer advances, so the returned offset is the start of
                    // the matching entry itself.
                    firstInterestingEntry = entryPtr;
                }
            } else {
                // Without a wrap, a plain comparison against the target tick value is enough.
                if (entryTimeStamp >= startControllerTics) {
                    firstInterestingEntry = entryPtr;
                }
            }
        /* Add padding */
        len=CBitOps.getInt(galArray,eventlenPtr,STARTBIT,eventlenPtr,ENDBIT)+HEADERLENGTH;
        // Entries are aligned to 4 bytes. For example, a body length of 13 gives 13 + 35 = 48 with
        // no pad, and a body length of 14 gives 49 plus a 3-byte pad, 52 in all.
        pad = calculatePad(len);
        entryPtr +=(len+pad);
        
        timestampPtr = entryPtr + TIMESTAMPOFFSET;
            eventlenPtr = entryPtr + EVENTLENGTHOFFSET;
                
    }
        // Either an entry offset inside the page or -1; it is never a value past the page end.
        return(firstInterestingEntry);
    }


  

  /*
   *  We already have a sequence number for the controller to begin processing entries.  We only need to ensure that
   *  the first interesting entry is the one with the matching sequence number.
   */
private int findBySequenceNumber(byte[] galArray) {
    int entryPtr;
    // FIRSTENTRYOFFSET doubles as the "not found" value and as the loop flag. A match always
    // yields a later offset, so staying at 20 means no entry carried lastSequenceNumberReturned.
    int firstInterestingEntry = FIRSTENTRYOFFSET;
        int len;
    int pad;
        int seqNum;
    int seqPtr;
        int eventLenPtr;
        int galArrayLen;

    // The page end is computed the same way as in findByDateTime: the header length field plus the
    // 20-byte header.
    galArrayLen = CBitOps.getInt(galArray,GALARRAYLENOFFSET,STARTBIT,GALARRAYLENOFFSET+3,ENDBIT) + FIRSTENTRYOFFSET;

        entryPtr = FIRSTENTRYOFFSET;

        while((firstInterestingEntry == FIRSTENTRYOFFSET) && (entryPtr < galArrayLen)) {
            seqPtr = entryPtr + SEQUENCEOFFSET;
            eventLenPtr = entryPtr + EVENTLENGTHOFFSET;
            seqNum = CBitOps.getInt(galArray,seqPtr,STARTBIT,seqPtr+3,ENDBIT);
            len = CBitOps.getInt(galArray,eventLenPtr,STARTBIT,eventLenPtr,ENDBIT)+HEADERLENGTH;
            pad = calculatePad(len);
            // The pointer advances before the comparison, so a match returns the offset of the
            // entry after it. For example, if the 48-byte entry at offset 20 carries the wanted
            // number, 68 is returned.
            entryPtr += (len + pad);
            // The sequence field is 4 bytes, read starting one byte into the entry.
            if(seqNum == lastSequenceNumberReturned) {
                firstInterestingEntry = entryPtr;
            }
        }
        // When nothing matches, 20 comes back, pointing at the first entry in the page.
        return(firstInterestingEntry);
    }

    /**
     * Adds a synthetic host software entry to eventVector when entries between seqNum and the
     * page's first entry are not available. It copies the first entry's serial field and takes its
     * sequence number and timestamp minus one, so the entry orders just before the first real one.
     */
    private void lostEntriesProcessor(byte[] galArray, int seqNum) {
        // Each field offset is relative to an entry, so adding FIRSTENTRYOFFSET addresses the
        // page's first entry.
        int offset = FIRSTENTRYOFFSET + SEQUENCEOFFSET; // sequence number of the first entry
        long firstSequenceNumber = CBitOps.getLong(galArray,offset,offset+3);
        offset = FIRSTENTRYOFFSET + TIMESTAMPOFFSET; // time stamp of the first entry
        long firstTimeStamp = CBitOps.getLong(galArray,offset,offset+5);
        offset = FIRSTENTRYOFFSET + CONTROLLERSEROFFSET; // controller serial number of the first entry
        String firstCtrlrSerialNumber = CBitOps.getString(galArray,offset,offset+15);
        long numMissingEntries;
        String msg = null;

        
        /* If the firstSequenceNumber > seqNum, then log a software event saying
         * how many entries are missing. Otherwise the sequence number was reset
         * or rolled over, and the event says that entries may be missing.
         *
         * The software event holds: event type, sequence number, time stamp,
         * module ID, controller serial number, process ID, message length
         * and the message string.
         */
        if(firstSequenceNumber > seqNum) {
            // For example, a first entry numbered 10 and a seqNum of 7 give "3 MISSING ENTRIES"; a
            // first number at or below seqNum gives the reset or rollover message instead.
            numMissingEntries = firstSequenceNumber - seqNum;
            msg = new String(new StringBuffer().append(numMissingEntries).append(" MISSING ENTRIES").toString());
        }else {
            msg = new String("MAY HAVE MISSING ENTRIES - The sequence number was reset or rolled over");
        }

    /* Build the software entry */
        int msgLen = msg.length();
        // The entry is just a header plus the message text, with no padding added.
        int totalLength = HEADERLENGTH + msgLen;
        byte[] lostEntryArray = new byte[totalLength];
        lostEntryArray[0] = CLoggingEventHeader.HOST; 
        // One less than the first real entry's number, so the synthetic entry sorts ahead of it.
        long ourSeqNum = firstSequenceNumber - 1;
        CBitOps.setLong(ourSeqNum, lostEntryArray, SEQUENCEOFFSET, SEQUENCEOFFSET+3);
        // The timestamp is likewise one tick earlier than the first real entry.
        long ourTimeStamp = firstTimeStamp - 1;
        
        CBitOps.setLong(ourTimeStamp,lostEntryArray, TIMESTAMPOFFSET, TIMESTAMPOFFSET+5);
        CBitOps.setInt(0, lostEntryArray, MODULEIDOFFSET, STARTBIT, MODULEIDOFFSET + 1, ENDBIT);
        CBitOps.setString(firstCtrlrSerialNumber,lostEntryArray, CONTROLLERSEROFFSET, CONTROLLERSEROFFSET + 15);  
        CBitOps.setLong(0,lostEntryArray,PROCESSIDOFFSET,PROCESSIDOFFSET + 3);
        // The length is stored in the single byte at EVENTLENGTHOFFSET with a zero byte before it,
        // so only message lengths that fit one byte are stored as given.
        lostEntryArray[EVENTLENGTHOFFSET - 1] = 0; 
        lostEntryArray[EVENTLENGTHOFFSET] = (byte)msgLen;
        CBitOps.setString(msg,lostEntryArray,HEADERLENGTH,HEADERLENGTH + msgLen - 1);

        try {
            // The body range is given with an inclusive end index; a DeviceException from
            // construction is traced and no entry is added.
            CLoggingSoftwareEvent se = new CLoggingSoftwareEvent(lostEntryArray,HEADERLENGTH,HEADERLENGTH + msgLen - 1);
            eventVector.addElement(se);
        }catch(DeviceException de) {
            GTrace.trace(this, 2048,"unable to create lost entries log entry");
        }
    }

    /**
     * Adds a synthetic host software entry after the last collected event, naming the sequence
     * range from lastGoodSeqNum + 1 through lastKnownSeqNum. eventVector must not be empty, since
     * its last element supplies the timestamp; Vector.lastElement throws NoSuchElementException
     * otherwise.
     */
    private void corruptedEntriesProcessor(byte[] galArray,long lastGoodSeqNum, long lastKnownSeqNum) {
        /* This method will log a software event saying which sequence numbers
         * could not be extracted. The software event holds: event type,
         * sequence number, time stamp, module ID, controller serial number,
         * process ID, message length and the message string.
         */

        long lastTimeStamp = ((CLoggingEventHeader)eventVector.lastElement()).getHeaderTimeStamp();
        // The serial field is copied from the page's first entry, not from the corrupted range.
        int offset = FIRSTENTRYOFFSET + CONTROLLERSEROFFSET; // controller serial number of the first entry
        String firstCtrlrSerialNumber = CBitOps.getString(galArray,offset,offset+15);
        
        String msg = null;

        // For example, lastGoodSeqNum 41 and lastKnownSeqNum 45 give a message naming 42 through
        // 45.
        msg = new String(new StringBuffer().append("CORRUPTED ENTRIES : Unable to extract logs from Sequence Number ").append(lastGoodSeqNum + 1).append(" to Sequence Number ").append(lastKnownSeqNum).toString()); 
    
        /* Build the software entry */
        int msgLen = msg.length();
        int totalLength = HEADERLENGTH + msgLen;
        byte[] lostEntryArray = new byte[totalLength];
        lostEntryArray[0] = CLoggingEventHeader.HOST; 
        // Numbered as the first missing entry and timed one tick after the last collected event,
        // so it sorts after everything already in eventVector.
        long ourSeqNum = lastGoodSeqNum + 1;
        CBitOps.setLong(ourSeqNum, lostEntryArray, SEQUENCEOFFSET, SEQUENCEOFFSET+3);
        long ourTimeStamp = lastTimeStamp + 1;
        CBitOps.setLong(ourTimeStamp,lostEntryArray, TIMESTAMPOFFSET, TIMESTAMPOFFSET+5);
        CBitOps.setInt(0, lostEntryArray, MODULEIDOFFSET, STARTBIT, MODULEIDOFFSET + 1, ENDBIT);
        CBitOps.setString(firstCtrlrSerialNumber,lostEntryArray, CONTROLLERSEROFFSET, CONTROLLERSEROFFSET + 15);  
        CBitOps.setLong(0,lostEntryArray,PROCESSIDOFFSET,PROCESSIDOFFSET + 3);
        lostEntryArray[EVENTLENGTHOFFSET - 1] = 0; 
        lostEntryArray[EVENTLENGTHOFFSET] = (byte)msgLen;
        CBitOps.setString(msg,lostEntryArray,HEADERLENGTH,HEADERLENGTH + msgLen - 1);

        try {
            // The body end passed here is HEADERLENGTH + msgLen, one more than the inclusive end
            // used in lostEntriesProcessor.
            CLoggingSoftwareEvent se = new CLoggingSoftwareEvent(lostEntryArray,HEADERLENGTH,HEADERLENGTH + msgLen);
            eventVector.addElement(se);
        }catch(DeviceException de) {
            GTrace.trace(this, 2048,"unable to create lost entries log entry");
        }
    }

    // Does no processing; the log page is parsed by CLoggingEventPage.
    private void processLogArray(byte[] galArray, int firstInterestingEntry) throws DeviceException{ 
  }

    /**
     * Gives each collected event a host date from its controller ticks, measured against the given
     * tick/clock pair, with no ordering applied.
     */
    private void calculateRealTimes(long ctrlTix, long now) {

        long thisTime;
        
        // Each element must be a CLoggingEventHeader or the cast throws.
        for(int i=0;i<eventVector.size();i++) {
            thisTime = calculateTime(((CLoggingEventHeader)eventVector.elementAt(i)).getHeaderTimeStamp(),ctrlTix, now);
            ((CLoggingEventHeader)eventVector.elementAt(i)).setHeaderDate(new Date(thisTime));
        }
    }

    /**
     * Like the overload above, but dates never go backward: an event that computes earlier than
     * its predecessor gets the predecessor's date. For example, computed times 100, 160 and 130
     * become 100, 160 and 160. The starting floor is lastTimeStamp.
     */
    private void calculateRealTimes(long ctrlTix, long now, long lastTimeStamp) {

        long lastTime = lastTimeStamp;
        long thisTime;

        for(int i=0;i<eventVector.size();i++) {
            thisTime = calculateTime(((CLoggingEventHeader)eventVector.elementAt(i)).getHeaderTimeStamp(),ctrlTix, now);
            // Equal times count as in order, so they are kept as computed and do not trigger the
            // trace.
            if(thisTime >= lastTime) {
                ((CLoggingEventHeader)eventVector.elementAt(i)).setHeaderDate(new Date(thisTime));
                lastTime = thisTime;
            }else {
                ((CLoggingEventHeader)eventVector.elementAt(i)).setHeaderDate(new Date(lastTime));
                // Traced so held-back dates, such as those caused by a controller tick reset, can
                // be seen in the trace output.
                GTrace.trace(this, 2048,"LogEntry Controller Tic = "+((CLoggingEventHeader)eventVector.elementAt(i)).getHeaderTimeStamp()+ "thisTime      = "+thisTime+"LastTimeStamp = "+lastTime);
            }
        }
        // The last date given out becomes the floor for the next incremental read.
        prevTimeStamp = lastTime;
    }

    /**
     * Converts controller ticks to host milliseconds by dividing the tick gap by conversionFactor
     * and subtracting the result from the reference host time. For example, with 200 ticks per ms,
     * entry ticks 1,000,000 and reference ticks 6,000,000, the gap is 5,000,000 ticks, or 25,000
     * ms, so the result is 25 seconds before the reference.
     */
    long calculateTime (long entryTimeStamp, long correlatTimeStamp, long correlatSysTime) {
        GTrace.trace(this, 2048,"entryTic : "+entryTimeStamp+"\n"+"currentTic : "+correlatTimeStamp+"\n"+"currentTime : "+correlatSysTime);
        long longTime;
        long numTics;
        long milliSecs;

        // A reference tick below the entry tick is read as the 48-bit counter having wrapped
        // between the two. For example, an entry at 2^48 - 1000 and a reference at 1000 give 2000
        // ticks, or 10 ms at 200 ticks per ms.
        if(correlatTimeStamp < entryTimeStamp) {
            // the 48 bit controller timestamp has wrapped around
            numTics = 281474976710656L - entryTimeStamp + correlatTimeStamp;
            // Integer division drops sub-millisecond remainders.
            milliSecs = numTics / conversionFactor;
            longTime = correlatSysTime - milliSecs;

        }else {
            // In the normal case the gap is simply reference minus entry, so later entries give
            // results closer to the reference time.
            numTics = (correlatTimeStamp - entryTimeStamp);
            milliSecs = (numTics) / conversionFactor;
            longTime = correlatSysTime - milliSecs;
        }
        GTrace.trace(this,2048,"returning time "+new Date(longTime));

        return longTime;
    }
    
    /**
     * Always returns false, whatever the event contains.
     */
    private boolean isCorrelation(CLoggingEvent eh) {
        return false;
    }


    /**
     * Returns the cached type, which stays null until a readLogEntries call has run getDeviceInfo.
     */
    public String getdeviceType() {
    return deviceType;
    }
    
    public String getdeviceName() {
    return deviceName;
    }
    
    public String getdeviceUniqueName() {
    return deviceUniqueName;
    }
    
    /**
     * Caches the device identity copied into every entry by getLogEntry; it is called once, on the
     * first read of either kind.
     */
    private void getDeviceInfo() throws DeviceException, RemoteException {
    deviceType = gdo.getType();
    deviceName = gdo.getName();
    deviceUniqueName = gdo.getWWNameNode();
    }

    /**
     * Returns the bytes needed to reach the next multiple of 4. For example, 48 gives 0, 49 gives
     * 3 and 51 gives 1.
     */
    private int calculatePad(int len) {
  int pad;
  if( (len % 4) == 0 )
      pad = 0;
  else
      pad = 4 - (len % 4);
    return pad;
    }
    
    /**
     * Runs each self-test on instances built with the no-argument constructor; results are printed
     * for manual checking rather than asserted.
     */
    public static void main(String[] args) throws DeviceException, RemoteException {
        CLogging tlog = new CLogging();

        tlog.TestMethodProcessLogArray();
        tlog.TestMethodCalculateTime();
        // The reset test runs three times, with 0, 1 and 2 controller tick resets placed among its
        // events.
        for(int numResets = 0; numResets <=2;numResets++) {
            tlog.TestTimeCorrelationAlgorithm(numResets);
        }
        tlog.TestMethodIsCorrelation();
        tlog.TestMethodFindByDateTime();
        tlog.TestMethodFindBySequenceNumber();
        tlog.TestMethodLostEntriesProcessor();
    }
    

    /**
     * Checks calculateTime with 200 ticks per ms against the current time; each step of 5,000,000
     * ticks is 25 seconds.
     */
    private void TestMethodCalculateTime() throws DeviceException, RemoteException {
        long d; 
        CLogging slog = new CLogging();
        // Set directly because no device is attached to read the timestamp period from.
        slog.conversionFactor = 200;  // 200 tics per millisecond
    
        long d2 = new Date().getTime();
        System.out.println("\n The current system time is - \n"+new Date(d2));
        // Gap of 5,000,000 ticks gives 25,000 ms; the next two calls double and triple it to 50 s
        // and 75 s.
        d = slog.calculateTime(1000000,6000000,d2);
        System.out.println(new Date(d)+" should be 25 seconds less ") ;
        d = slog.calculateTime(1000000,11000000,d2);
        System.out.println(new Date(d)+" should be 50 seconds less ") ;
        d = slog.calculateTime(1000000,16000000,d2);
        System.out.println(new Date(d)+" should be 1 minute 15 seconds less ") ;

        // Here the reference ticks are below the entry ticks, so these three calls take the
        // wrap-around branch of calculateTime.
        d = slog.calculateTime(6000000,1000000,d2);
        System.out.println(new Date(d)+" should be 25 seconds more ") ;
        d = slog.calculateTime(11000000,1000000,d2);
        System.out.println(new Date(d)+" should be 50 seconds more ") ;
        d = slog.calculateTime(16000000,1000000,d2);
        System.out.println(new Date(d)+" should be 1 minute 15 seconds more ") ;
    }


    /**
     * Builds a vector with a correlation software event at the start and end and six abterm events
     * between them. Controller ticks advance one minute per event, with one or two ticks reset to
     * small values when numResets is 1 or 2. The events are then printed.
     */
    private void TestTimeCorrelationAlgorithm(int numResets) throws DeviceException, RemoteException{
        
        System.out.println("\nTesting the algorithm that handles controller ");
        System.out.println("time stamp resets.");
        System.out.println("\nEach entrys time should increment by one minute.");
        if(numResets==2) {
            System.out.println("The 2 center times should be set to null.");
        }
        System.out.println(""+"\n");
    int i;
    CLogging slog = new CLogging();
    long ctrTime, sysTime;

    byte[] testTimeCorrEventArray;
    // Fields follow the entry offsets marked inline: type at byte 0, sequence at 1 to 4, timestamp
    // at 5 to 10, and event length at 34; the tag begins at byte 36.
    testTimeCorrEventArray = new byte[52];
    testTimeCorrEventArray[ 0] =            4;
    testTimeCorrEventArray[ 1] =            0;
    testTimeCorrEventArray[ 2] =            0;
    testTimeCorrEventArray[ 3] =            0;
    testTimeCorrEventArray[ 4] =            10;
    testTimeCorrEventArray[ 5] =            0/*TIMESTAMPOFFSET*/;
    testTimeCorrEventArray[ 6] =            0;
    testTimeCorrEventArray[ 7] =            0;
    testTimeCorrEventArray[ 8] =            0;
    testTimeCorrEventArray[ 9] =            0;
    testTimeCorrEventArray[10] =            0;
    testTimeCorrEventArray[11] =            0/*MODULEIDOFFSET*/;
    testTimeCorrEventArray[12] =            0;
    testTimeCorrEventArray[13] =            0/*CONTROLLERSEROFFSET*/;
    testTimeCorrEventArray[14] =            0;
    testTimeCorrEventArray[15] =            0;
    testTimeCorrEventArray[16] =            0;
    testTimeCorrEventArray[17] =            0;
    testTimeCorrEventArray[18] =            0;
    testTimeCorrEventArray[19] =            0;
    testTimeCorrEventArray[20] =            0;
    testTimeCorrEventArray[21] =            0;
    testTimeCorrEventArray[22] =            0;
    testTimeCorrEventArray[23] =            0;
    testTimeCorrEventArray[24] =            0;
    testTimeCorrEventArray[25] =            0;
    testTimeCorrEventArray[26] =            0;
    testTimeCorrEventArray[27] =            0;
    testTimeCorrEventArray[28] =            0;
    testTimeCorrEventArray[29] =            0/*PROCESSIDOFFSET*/;
    testTimeCorrEventArray[30] =            0;
    testTimeCorrEventArray[31] =            0;
    testTimeCorrEventArray[32] =            0;
    testTimeCorrEventArray[33] =            0;
    testTimeCorrEventArray[34] =            0/*EVENTLENGTHOFFSET*/;
    // Byte 35 is the first byte after the fixed header; the tag and time digits follow in the
    // body.
    testTimeCorrEventArray[35] =            52;
    testTimeCorrEventArray[36] =            'T';
    testTimeCorrEventArray[37] =            'I';
    testTimeCorrEventArray[38] =            'M';
    testTimeCorrEventArray[39] =            'E';

// Second template for the abterm events; it is reused for each of the six, and only its timestamp
// is rewritten on each pass.
byte testTimeAbtermEventArray[] = new byte[56];
    testTimeAbtermEventArray[ 0] =            3;
    testTimeAbtermEventArray[ 1] =            0;
    testTimeAbtermEventArray[ 2] =            0;
    testTimeAbtermEventArray[ 3] =            0;
    testTimeAbtermEventArray[ 4] =            20;
    testTimeAbtermEventArray[ 5] =            0;
    testTimeAbtermEventArray[ 6] =            0;
    testTimeAbtermEventArray[ 7] =            0;
    testTimeAbtermEventArray[ 8] =            0;
    testTimeAbtermEventArray[ 9] =            0;
    testTimeAbtermEventArray[10] =            0;
    testTimeAbtermEventArray[11] =            0;
    testTimeAbtermEventArray[12] =            0;
    testTimeAbtermEventArray[13] =            67;
    testTimeAbtermEventArray[14] =            111;
    testTimeAbtermEventArray[15] =            110;
    testTimeAbtermEventArray[16] =            116;
    testTimeAbtermEventArray[17] =            114;
    testTimeAbtermEventArray[18] =            111;
    testTimeAbtermEventArray[19] =            108;
    testTimeAbtermEventArray[20] =            108;
    testTimeAbtermEventArray[21] =            101;
    testTimeAbtermEventArray[22] =            114;
    testTimeAbtermEventArray[23] =            83;
    testTimeAbtermEventArray[24] =            101;
    testTimeAbtermEventArray[25] =            114;
    testTimeAbtermEventArray[26] =            105;
    testTimeAbtermEventArray[27] =            97;
    testTimeAbtermEventArray[28] =            108;
    testTimeAbtermEventArray[29] =            0;
    testTimeAbtermEventArray[30] =            0;
    testTimeAbtermEventArray[31] =            0;
    testTimeAbtermEventArray[32] =            0;
    testTimeAbtermEventArray[33] =            0;
    testTimeAbtermEventArray[34] =            0;
    testTimeAbtermEventArray[35] =            54;
    testTimeAbtermEventArray[36] =            0;
    testTimeAbtermEventArray[37] =            0;
    testTimeAbtermEventArray[38] =            0;
    testTimeAbtermEventArray[39] =            0;
    testTimeAbtermEventArray[40] =            0;
    testTimeAbtermEventArray[41] =            0;
    testTimeAbtermEventArray[42] =            0;
    testTimeAbtermEventArray[43] =            0;
    testTimeAbtermEventArray[44] =            85;
    testTimeAbtermEventArray[45] =            78;
    testTimeAbtermEventArray[46] =            73;
    testTimeAbtermEventArray[47] =            81;
    testTimeAbtermEventArray[48] =            85;
    testTimeAbtermEventArray[49] =            69;
    testTimeAbtermEventArray[50] =            73;
    testTimeAbtermEventArray[51] =            78;
    testTimeAbtermEventArray[52] =            70;
    testTimeAbtermEventArray[53] =            79;
    testTimeAbtermEventArray[54] =            0;
    testTimeAbtermEventArray[55] =            0;
    
    

    Date d = new Date(); // gets the current system time 
    sysTime = d.getTime();

    // Starting tick value of the first correlation event; each later event adds 12,000,000 ticks,
    // which is 60,000 ms at 200 ticks per ms.
    ctrTime = 1000000;  // controller tic  time stamp

    String s = Long.toString(sysTime);
// The host time's decimal digits are written from byte 40 onward, after the tag.
CBitOps.setString(s,testTimeCorrEventArray, 40, 39+s.length()-1);
CBitOps.setLong(ctrTime, testTimeCorrEventArray, TIMESTAMPOFFSET, TIMESTAMPOFFSET+5);
// A body range of 0 to 0 is passed; the event keeps the whole array.
CLoggingSoftwareEvent se = new CLoggingSoftwareEvent(testTimeCorrEventArray,0,0);
slog.eventVector.addElement(se);

// Six events at one-minute steps; ticks end at 73,000,000 with no resets.
for (i=0;i<6;i++){
        ctrTime +=12000000;  //add 1 minute to controller tic time stamp

        // The add happens first, so event i == 2 gets 100 and event i == 3 gets 12,000,100,
        // showing a reset followed by normal progress.
        if((numResets>0) && (i==2))
            ctrTime = 100;
        // With two resets, event i == 4 also drops to 50, and event i == 5 becomes 12,000,050.
        if( (numResets==2) && (i==4))
            ctrTime = 50;

    CBitOps.setLong(ctrTime, testTimeAbtermEventArray, TIMESTAMPOFFSET, TIMESTAMPOFFSET+5);
        // Constructed from the template after each timestamp write; the body spans HEADERLENGTH to
        // the last array index.
        CLoggingAbtermEvent ae = new CLoggingAbtermEvent(testTimeAbtermEventArray,HEADERLENGTH,testTimeAbtermEventArray.length-1);
        slog.eventVector.addElement(ae);
    }

    // Without resets this makes the closing correlation tick 85,000,000, which is 84,000,000
    // ticks, or seven minutes, after the opening one.
    ctrTime +=12000000;  //add 1 minute to controller tic time

    // The host time is advanced by the same seven minutes, 420,000 ms, so both correlation events
    // agree at 200 ticks per ms.
    sysTime = sysTime+420000; // add 7 * 60 * 1000  (7 minutes to match the correct time)

    // Stored on the test instance as the closing correlation pair.
    slog.correlationSysTime = sysTime;
    slog.correlationTimeStamp = ctrTime;

    /* Create the second time correlation time stamp */
    s = Long.toString(sysTime);
CBitOps.setString(s,testTimeCorrEventArray, 40, 39+s.length()-1);
CBitOps.setLong(ctrTime, testTimeCorrEventArray, TIMESTAMPOFFSET, TIMESTAMPOFFSET+5);

// The same template array is rewritten and reused, so the closing event is built from the updated
// time digits and ticks.
se = new CLoggingSoftwareEvent(testTimeCorrEventArray,0,0);
slog.eventVector.addElement(se);

// Set here because the test instance has no device to derive it from.
slog.conversionFactor = 200;
System.out.println("Found "+slog.eventVector.size()+" entries, Time stamps are:\n");
for(int x=0; x < slog.eventVector.size();x++) {
    System.out.println(slog.eventVector.elementAt(x));
}
}

    /**
     * Builds two 48-byte software events that differ only in bytes 36 to 39, the second having the
     * tag characters, and prints isCorrelation's verdict for each. Since isCorrelation returns
     * false, both are reported as not being correlation entries.
     */
    private void TestMethodIsCorrelation() 
                                        throws DeviceException, RemoteException{
    int i;
    CLogging klog=new CLogging();
  
    Date d2 = new Date();
    long currSysTime = d2.getTime();
    
// Forty bytes of header and tag, plus eight bytes for the host time written at 40 to 47.
byte[] CorrelationArray = new byte[40 + 8];
    CorrelationArray[ 0] =            4;
    CorrelationArray[ 4] =            2;
    CorrelationArray[10] =            3;
    CorrelationArray[11] =            4;
    CorrelationArray[12] =            5;
    CorrelationArray[13] =            67;
    CorrelationArray[14] =            111;
    CorrelationArray[15] =            110;
    CorrelationArray[16] =            116;
    CorrelationArray[17] =            114;
    CorrelationArray[18] =            111;
    CorrelationArray[19] =            108;
    CorrelationArray[20] =            108;
    CorrelationArray[21] =            101;
    CorrelationArray[22] =            114;
    CorrelationArray[23] =            83;
    CorrelationArray[24] =            101;
    CorrelationArray[25] =            114;
    CorrelationArray[26] =            105;
    CorrelationArray[27] =            97;
    CorrelationArray[28] =            108;
    CorrelationArray[29] =            5;
    CorrelationArray[30] =            5;
    CorrelationArray[31] =            5;
    CorrelationArray[32] =            6;
    CorrelationArray[33] =            0;
    CorrelationArray[34] =            0;
    CorrelationArray[35] =            48;
    CorrelationArray[36] =            79;
    CorrelationArray[37] =            104;
    CorrelationArray[38] =            78;
    CorrelationArray[39] =            111;
    
// Writes the current host milliseconds as an 8-byte field at bytes 40 to 47.
CBitOps.setLong(currSysTime, CorrelationArray, 40, 47);
CLoggingSoftwareEvent se = new CLoggingSoftwareEvent(CorrelationArray,0,0);
Vector testEventVector=new Vector();

testEventVector.addElement(se);
// The first event was already built from the array, so overwriting these bytes affects only the
// second event.
CorrelationArray[36] = 'T';
CorrelationArray[37] = 'I';
CorrelationArray[38] = 'M';
CorrelationArray[39] = 'E';
se = new CLoggingSoftwareEvent(CorrelationArray,0,0);
testEventVector.addElement(se);

    System.out.println("\n");
    // Both events are passed to isCorrelation, and a line is printed for each.
    for(i=0; i<testEventVector.size();i++) {
        if(klog.isCorrelation((CLoggingEvent)(testEventVector.elementAt(i)))) {
            System.out.println("Entry "+i+" is a correlation entry");
        }else {
      System.out.println("Entry "+i+" is not a correlation entry");
        }
    }
    }


    /**
     * Builds a 336-byte page and passes it to processLogArray with the first entry offset, then
     * prints eventVector. processLogArray adds nothing, so the vector printed is the empty one
     * from the constructor.
     */
    private void TestMethodProcessLogArray() throws DeviceException, RemoteException { 
        CLogging klog = new CLogging();
    
    // Entries in this page start at offsets 20, 60, 116, 172, 228 and 288, following the 20-byte
    // header.
    byte [] testArray = new byte[336];
        testArray[0] = 1;
        testArray[1] = 0;
        // Writes 330 into bytes 2 to 5 of the page header, from bit 7 of byte 2 to bit 0 of byte
        // 5.
        CBitOps.setInt(330, testArray, 2, 7, 5, 0);
        testArray[6] = 0;
        testArray[7] = 0;
        testArray[8] = 0;
        testArray[9] = 0;
        testArray[10] = 0;
        testArray[11] = 0;
        testArray[12] = 4;
        testArray[13] = 0;
        testArray[14] = 0;
        testArray[15] = 0;
        testArray[16] = 10;
        testArray[17] = 0;
        testArray[18] = 0;
        testArray[19] = 0;
        testArray[20] = 0;
        testArray[21] = 0;
        testArray[22] = 20;
        testArray[23] = 0;
        testArray[24] = 0;
        testArray[25] = 67;
        testArray[26] = 111;
        testArray[27] = 110;
        testArray[28] = 116;
        testArray[29] = 114;
        testArray[30] = 111;
        testArray[31] = 108;
        testArray[32] = 108;
        testArray[33] = 101;
        testArray[34] = 114;
        testArray[35] = 83;
        testArray[36] = 101;
        testArray[37] = 114;
        testArray[38] = 105;
        testArray[39] = 97;
        testArray[40] = 108;
        testArray[41] = 0;
        testArray[42] = 0;
        testArray[43] = 0;
        testArray[44] = 0;
        testArray[45] = 0;
        testArray[46] = 0;
        testArray[47] = 48;
        testArray[48] = 84;
        testArray[49] = 73;
        testArray[50] = 77;
        testArray[51] = 69;
        testArray[52] = 0;
        testArray[53] = 0;
        testArray[54] = 0;
        testArray[55] = 0;
        testArray[56] = 0;
        testArray[57] = 0;
        testArray[58] = 0;
        testArray[59] = 98;
        testArray[60] = 3;
        testArray[61] = 0;
        testArray[62] = 0;
        testArray[63] = 0;
        testArray[64] = 11;
        testArray[65] = 0;
        testArray[66] = 0;
        testArray[67] = 0;
        testArray[68] = 0;
        testArray[69] = 0;
        testArray[70] = 21;
        testArray[71] = 0;
        testArray[72] = 0;
        testArray[73] = 67;
        testArray[74] = 111;
        testArray[75] = 110;
        testArray[76] = 116;
        testArray[77] = 114;
        testArray[78] = 111;
        testArray[79] = 108;
        testArray[80] = 108;
        testArray[81] = 101;
        testArray[82] = 114;
        testArray[83] = 83;
        testArray[84] = 101;
        testArray[85] = 114;
        testArray[86] = 105;
        testArray[87] = 97;
        testArray[88] = 108;
        testArray[89] = 0;
        testArray[90] = 0;
        testArray[91] = 0;
        testArray[92] = 0;
        testArray[93] = 0;
        testArray[94] = 0;
        testArray[95] = 54;
        testArray[96] = 0;
        testArray[97] = 0;
        testArray[98] = 0;
        testArray[99] = 0;
        testArray[100] = 0;
        testArray[101] = 0;
        testArray[102] = 0;
        testArray[103] = 0;
        testArray[104] = 85;
        testArray[105] = 78;
        testArray[106] = 73;
        testArray[107] = 81;
        testArray[108] = 85;
        testArray[109] = 69;
        testArray[110] = 73;
        testArray[111] = 78;
        testArray[112] = 70;
        testArray[113] = 79;
        testArray[114] = 0;
        testArray[115] = 0;
        testArray[116] = 1;
        testArray[117] = 0;
        testArray[118] = 0;
        testArray[119] = 0;
        testArray[120] = 12;
        testArray[121] = 0;
        testArray[122] = 0;
        testArray[123] = 0;
        testArray[124] = 0;
        testArray[125] = 0;
        testArray[126] = 22;
        testArray[127] = 0;
        testArray[128] = 0;
        testArray[129] = 67;
        testArray[130] = 111;
        testArray[131] = 110;
        testArray[132] = 116;
        testArray[133] = 114;
        testArray[134] = 111;
        testArray[135] = 108;
        testArray[136] = 108;
        testArray[137] = 101;
        testArray[138] = 114;
        testArray[139] = 83;
        testArray[140] = 101;
        testArray[141] = 114;
        testArray[142] = 105;
        testArray[143] = 97;
        testArray[144] = 108;
        testArray[145] = 0;
        testArray[146] = 0;
        testArray[147] = 0;
        testArray[148] = 0;
        testArray[149] = 0;
        testArray[150] = 0;
        testArray[151] = 53;
        testArray[152] = 0;
        testArray[153] = 0;
        testArray[154] = 0;
        testArray[155] = 0;
        testArray[156] = 0;
        testArray[157] = 0;
        testArray[158] = 0;
        testArray[159] = 85;
        testArray[160] = 78;
        testArray[161] = 73;
        testArray[162] = 81;
        testArray[163] = 85;
        testArray[164] = 69;
        testArray[165] = 73;
        testArray[166] = 78;
        testArray[167] = 70;
        testArray[168] = 79;
        testArray[169] = 0;
        testArray[170] = 0;
        testArray[171] = 0;
        testArray[172] = 2;
        testArray[173] = 0;
        testArray[174] = 0;
        testArray[175] = 0;
        testArray[176] = 13;
        testArray[177] = 0;
        testArray[178] = 0;
        testArray[179] = 0;
        testArray[180] = 0;
        testArray[181] = 0;
        testArray[182] = 23;
        testArray[183] = 0;
        testArray[184] = 0;
        testArray[185] = 67;
        testArray[186] = 111;
        testArray[187] = 110;
        testArray[188] = 116;
        testArray[189] = 114;
        testArray[190] = 111;
        testArray[191] = 108;
        testArray[192] = 108;
        testArray[193] = 101;
        testArray[194] = 114;
        testArray[195] = 83;
        testArray[196] = 101;
        testArray[197] = 114;
        testArray[198] = 105;
        testArray[199] = 97;
        testArray[200] = 108;
        testArray[201] = 0;
        testArray[202] = 0;
        testArray[203] = 0;
        testArray[204] = 0;
        testArray[205] = 0;
        testArray[206] = 0;
        testArray[207] = 52;
        testArray[208] = 0;
        testArray[209] = 0;
        testArray[210] = 0;
        testArray[211] = 0;
        testArray[212] = 0;
        testArray[213] = 0;
        testArray[214] = 85;
        testArray[215] = 78;
        testArray[216] = 73;
        testArray[217] = 81;
        testArray[218] = 85;
        testArray[219] = 69;
        testArray[220] = 73;
        testArray[221] = 78;
        testArray[222] = 70;
        testArray[223] = 79;
        testArray[224] = 0;
        testArray[225] = 0;
        testArray[226] = 0;
        testArray[227] = 0;
        testArray[228] = 14;
        testArray[229] = 0;
        testArray[230] = 0;
        testArray[231] = 0;
        testArray[232] = 0;
        testArray[233] = 0;
        testArray[234] = 24;
        testArray[235] = 0;
        testArray[236] = 0;
        testArray[237] = 67;
        testArray[238] = 111;
        testArray[239] = 110;
        testArray[240] = 116;
        testArray[241] = 114;
        testArray[242] = 111;
        testArray[243] = 108;
        testArray[244] = 108;
        testArray[245] = 101;
        testArray[246] = 114;
        testArray[247] = 83;
        testArray[248] = 101;
        testArray[249] = 114;
        testArray[250] = 105;
        testArray[251] = 97;
        testArray[252] = 108;
        testArray[253] = 0;
        testArray[254] = 0;
        testArray[255] = 0;
        testArray[256] = 0;
        testArray[257] = 0;
        testArray[258] = 0;
        testArray[259] = 61;
        testArray[260] = 0;
        testArray[261] = 0;
        testArray[262] = 0;
        testArray[263] = 0;
        testArray[264] = 0;
        testArray[265] = 0;
        testArray[266] = 0;
        testArray[267] = 0;
        testArray[268] = 0;
        testArray[269] = 0;
        testArray[270] = 0;
        testArray[271] = 0;
        testArray[272] = 0;
        testArray[273] = 0;
        testArray[274] = 0;
        testArray[275] = 0;
        testArray[276] = 0;
        testArray[277] = 0;
        testArray[278] = 0;
        testArray[279] = 0;
        testArray[280] = 0;
        testArray[281] = 0;
        testArray[282] = 0;
        testArray[283] = 0;
        testArray[284] = 0;
        testArray[285] = 0;
        testArray[286] = 0;
        testArray[287] = 0;
        testArray[288] = 4;
        testArray[289] = 0;
        testArray[290] = 0;
        testArray[291] = 0;
        testArray[292] = 15;
        testArray[293] = 0;
        testArray[294] = 0;
        testArray[295] = 0;
        testArray[296] = 0;
        testArray[297] = 0;
        testArray[298] = 25;
        testArray[299] = 0;
        testArray[300] = 0;
        testArray[301] = 67;
        testArray[302] = 111;
        testArray[303] = 110;
        testArray[304] = 116;
        testArray[305] = 114;
        testArray[306] = 111;
        testArray[307] = 108;
        testArray[308] = 108;
        testArray[309] = 101;
        testArray[310] = 114;
        testArray[311] = 83;
        testArray[312] = 101;
        testArray[313] = 114;
        testArray[314] = 105;
        testArray[315] = 97;
        testArray[316] = 108;
        testArray[317] = 0;
        testArray[318] = 0;
        testArray[319] = 0;
        testArray[320] = 0;
        testArray[321] = 0;
        testArray[322] = 0;
        testArray[323] = 48;
        testArray[324] = 84;
        testArray[325] = 73;
        testArray[326] = 77;
        testArray[327] = 69;
        testArray[328] = 0;
        testArray[329] = 0;
        testArray[330] = 0;
        testArray[331] = 0;
        testArray[332] = 0;
        testArray[333] = 0;
        testArray[334] = 0;
        testArray[335] = 98;
      
        // processLogArray has an empty body, so this call has no effect on klog.
        klog.processLogArray(testArray, FIRSTENTRYOFFSET);
               
        System.out.println("The vector is "+klog.eventVector);
    }  

    /**
     * Builds a 116-byte page with two entries, at offsets 20 and 68. It writes times ten seconds
     * before and after now, then calls findByDateTime with now as the start time and zero for both
     * the current host time and the current controller ticks.
     */
    private void TestMethodFindByDateTime() 
                                throws RemoteException, DeviceException {
  
        System.out.println("\nThe entry of interest starts at element 68 in the array\n ");
        
    CLogging klog=new CLogging();
    // Same page layout as the sequence-number test: a 20-byte header, then one entry at 20 and one
    // at 68.
    byte[] testArray = new byte[116];
  
    testArray[0] = 1;
    testArray[1] = 0;
    testArray[2] = 0;
    testArray[3] = 0;
    testArray[4] = 0;
    testArray[5] = 110;
    testArray[6] = 0;
    testArray[7] = 0;
    testArray[8] = 0;
    testArray[9] = 0;
    testArray[10] = 0;
    testArray[11] = 0;
    testArray[12] = 1;
    testArray[13] = 0;
    testArray[14] = 0;
    testArray[15] = 0;
    testArray[16] = 10;
    testArray[17] = 0;
    testArray[18] = 0;
    testArray[19] = 0;
    testArray[20] = 0;
    testArray[21] = 0;
    testArray[22] = 0;
    testArray[23] = 0;
    testArray[24] = 0;
    testArray[25] = 0;
    testArray[26] = 0;
    testArray[27] = 0;
    testArray[28] = 0;
    testArray[29] = 0;
    testArray[30] = 0;
    testArray[31] = 0;
    testArray[32] = 0;
    testArray[33] = 0;
    testArray[34] = 0;
    testArray[35] = 0;
    testArray[36] = 0;
    testArray[37] = 0;
    testArray[38] = 0;
    testArray[39] = 0;
    testArray[40] = 0;
    testArray[41] = 0;
    testArray[42] = 0;
    testArray[43] = 0;
    testArray[44] = 0;
    testArray[45] = 0;
    testArray[46] = 0;
    testArray[47] = 54;
    testArray[48] = 0;
    testArray[49] = 7;
    testArray[50] = 8;
    testArray[51] = 9;
    testArray[52] = 10;
    testArray[53] = 11;
    testArray[54] = 12;
    testArray[55] = 85;
    testArray[56] = 78;
    testArray[57] = 73;
    testArray[58] = 81;
    testArray[59] = 85;
    testArray[60] = 69;
    testArray[61] = 32;
    testArray[62] = 73;
    testArray[63] = 78;
    testArray[64] = 70;
    testArray[65] = 79;
    testArray[66] = 0;
    testArray[67] = 0;
    testArray[68] = 4;
    testArray[69] = 0;
    testArray[70] = 0;
    testArray[71] = 0;
    testArray[72] = 10;
    testArray[73] = 0;
    testArray[74] = 0;
    testArray[75] = 0;
    testArray[76] = 0;
    testArray[77] = 0;
    testArray[78] = 0;
    testArray[79] = 0;
    testArray[80] = 0;
    testArray[81] = 67;
    testArray[82] = 111;
    testArray[83] = 110;
    testArray[84] = 116;
    testArray[85] = 114;
    testArray[86] = 111;
    testArray[87] = 108;
    testArray[88] = 108;
    testArray[89] = 101;
    testArray[90] = 114;
    testArray[91] = 83;
    testArray[92] = 101;
    testArray[93] = 114;
    testArray[94] = 105;
    testArray[95] = 97;
    testArray[96] = 108;
    testArray[97] = 0;
    testArray[98] = 0;
    testArray[99] = 0;
    testArray[100] = 0;
    testArray[101] = 0;
    testArray[102] = 0;
    testArray[103] = 48;
    testArray[104] = 84;
    testArray[105] = 73;
    testArray[106] = 77;
    testArray[107] = 69;
    testArray[108] = 0;
    testArray[109] = 0;
    testArray[110] = 0;
    testArray[111] = 0;
    testArray[112] = 0;
    testArray[113] = 0;
    testArray[114] = 0;
    testArray[115] = 98;
    
    Date d = new Date();
    long myTime = d.getTime();
    long earlyTime = myTime - 10000; /* 10 seconds ago - entry 1*/
    // The earlier time goes in bytes 17 to 22; the later time goes in bytes 71 to 76 below.
    CBitOps.setLong(earlyTime, testArray, 17, 22);

    long lateTime = myTime + 10000;  /* 10 seconds from now - entry 2*/
    CBitOps.setLong(lateTime, testArray, 71, 76);
    // The result is printed rather than checked, and -1 means no entry qualified.
    int test = klog.findByDateTime(testArray, myTime,0,0);

    System.out.println("Value returned by findByDate() is: "+test);
    }

    /**
     * Builds a two-entry page and prints the offset findBySequenceNumber returns. klog's
     * lastSequenceNumberReturned is 0 from the constructor, so the entry carrying 0 decides the
     * result, and 20 means no match.
     */
    private void TestMethodFindBySequenceNumber() 
                                    throws DeviceException, RemoteException{
    System.out.println("\nThe entry of interest starts at element 68 in the array\n ");
    
    CLogging klog=new CLogging();
    byte[] testArray;
    testArray = new byte[116];
    testArray[0] = 1;
    testArray[1] = 0;
    testArray[2] = 0;
    testArray[3] = 0;
    testArray[4] = 0;
    testArray[5] = 110;
    testArray[6] = 0;
    testArray[7] = 0;
    testArray[8] = 0;
    testArray[9] = 0;
    testArray[10] = 0;
    testArray[11] = 0;
    testArray[12] = 1;
    testArray[13] = 0;
    testArray[14] = 0;
    testArray[15] = 0;
    testArray[16] = 10;
    testArray[17] = 0;
    testArray[18] = 0;
    testArray[19] = 0;
    testArray[20] = 0;
    testArray[21] = 0;
    testArray[22] = 0;
    testArray[23] = 0;
    testArray[24] = 0;
    testArray[25] = 0;
    testArray[26] = 0;
    testArray[27] = 0;
    testArray[28] = 0;
    testArray[29] = 0;
    testArray[30] = 0;
    testArray[31] = 0;
    testArray[32] = 0;
    testArray[33] = 0;
    testArray[34] = 0;
    testArray[35] = 0;
    testArray[36] = 0;
    testArray[37] = 0;
    testArray[38] = 0;
    testArray[39] = 0;
    testArray[40] = 0;
    testArray[41] = 0;
    testArray[42] = 0;
    testArray[43] = 0;
    testArray[44] = 0;
    testArray[45] = 0;
    testArray[46] = 0;
    testArray[47] = 54;
    testArray[48] = 0;
    testArray[49] = 7;
    testArray[50] = 8;
    testArray[51] = 9;
    testArray[52] = 10;
    testArray[53] = 11;
    testArray[54] = 12;
    testArray[55] = 85;
    testArray[56] = 78;
    testArray[57] = 73;
    testArray[58] = 81;
    testArray[59] = 85;
    testArray[60] = 69;
    testArray[61] = 32;
    testArray[62] = 73;
    testArray[63] = 78;
    testArray[64] = 70;
    testArray[65] = 79;
    testArray[66] = 0;
    testArray[67] = 0;
    testArray[68] = 4;
    testArray[69] = 0;
    testArray[70] = 0;
    testArray[71] = 0;
    testArray[72] = 20;
    testArray[73] = 0;
    testArray[74] = 0;
    testArray[75] = 0;
    testArray[76] = 0;
    testArray[77] = 0;
    testArray[78] = 0;
    testArray[79] = 0;
    testArray[80] = 0;
    testArray[81] = 0;
    testArray[82] = 0;
    testArray[83] = 0;
    testArray[84] = 0;
    testArray[85] = 0;
    testArray[86] = 0;
    testArray[87] = 0;
    testArray[88] = 0;
    testArray[89] = 0;
    testArray[90] = 0;
    testArray[91] = 0;
    testArray[92] = 0;
    testArray[93] = 0;
    testArray[94] = 0;
    testArray[95] = 0;
    testArray[96] = 0;
    testArray[97] = 0;
    testArray[98] = 0;
    testArray[99] = 0;
    testArray[100] = 0;
    testArray[101] = 0;
    testArray[102] = 0;
    testArray[103] = 48;
    testArray[104] = 84;
    testArray[105] = 73;
    testArray[106] = 77;
    testArray[107] = 69;
    testArray[108] = 0;
    testArray[109] = 0;
    testArray[110] = 0;
    testArray[111] = 0;
    testArray[112] = 0;
    testArray[113] = 0;
    testArray[114] = 0;
    testArray[115] = 98;

    // A match returns the offset of the entry after the matching one, so a match in the entry at
    // 20 returns 68.
    int test = klog.findBySequenceNumber(testArray);
    System.out.println("value returned by findBySequenceNumber() is:  "+ test);
    }

  /**
   * Builds a two-entry page, then calls lostEntriesProcessor with a last-known sequence number of
   * 0 and prints the software event it added to eventVector.
   */
  private void TestMethodLostEntriesProcessor() throws DeviceException,RemoteException { 
        System.out.println("\nThis method will build a software entry and return  ");
    System.out.println("the first element of the first entry in the array.  ");
    CLogging klog=new CLogging();
    byte[] testArray;
    testArray = new byte[116];
    testArray[0] = 1;
    testArray[1] = 0;
    testArray[2] = 0;
    testArray[3] = 0;
    testArray[4] = 0;
    testArray[5] = 110;
    testArray[6] = 0;
    testArray[7] = 0;
    testArray[8] = 0;
    testArray[9] = 0;
    testArray[10] = 0;
    testArray[11] = 0;
    testArray[12] = 1;
    testArray[13] = 0;
    testArray[14] = 0;
    testArray[15] = 0;
    testArray[16] = 99;
    testArray[17] = 0;
    testArray[18] = 0;
    testArray[19] = 0;
    testArray[20] = 0;
    testArray[21] = 0;
    testArray[22] = 98;
    testArray[23] = 0;
    testArray[24] = 0;
    testArray[25] = 67;
    testArray[26] = 111;
    testArray[27] = 110;
    testArray[28] = 116;
    testArray[29] = 114;
    testArray[30] = 111;
    testArray[31] = 108;
    testArray[32] = 108;
    testArray[33] = 101;
    testArray[34] = 114;
    testArray[35] = 83;
    testArray[36] = 101;
    testArray[37] = 114;
    testArray[38] = 105;
    testArray[39] = 97;
    testArray[40] = 108;
    testArray[41] = 0;
    testArray[42] = 0;
    testArray[43] = 0;
    testArray[44] = 0;
    testArray[45] = 0;
    testArray[46] = 0;
    testArray[47] = 54;
    testArray[48] = 0;
    testArray[49] = 7;
    testArray[50] = 8;
    testArray[51] = 9;
    testArray[52] = 10;
    testArray[53] = 11;
    testArray[54] = 12;
    testArray[55] = 85;
    testArray[56] = 78;
    testArray[57] = 73;
    testArray[58] = 81;
    testArray[59] = 85;
    testArray[60] = 69;
    testArray[61] = 32;
    testArray[62] = 73;
    testArray[63] = 78;
    testArray[64] = 70;
    testArray[65] = 79;
    testArray[66] = 0;
    testArray[67] = 0;
    testArray[68] = 4;
    testArray[69] = 0;
    testArray[70] = 0;
    testArray[71] = 0;
    testArray[72] = 20;
    testArray[73] = 0;
    testArray[74] = 0;
    testArray[75] = 0;
    testArray[76] = 0;
    testArray[77] = 0;
    testArray[78] = 0;
    testArray[79] = 0;
    testArray[80] = 0;
    testArray[81] = 0;
    testArray[82] = 0;
    testArray[83] = 0;
    testArray[84] = 0;
    testArray[85] = 0;
    testArray[86] = 0;
    testArray[87] = 0;
    testArray[88] = 0;
    testArray[89] = 0;
    testArray[90] = 0;
    testArray[91] = 0;
    testArray[92] = 0;
    testArray[93] = 0;
    testArray[94] = 0;
    testArray[95] = 0;
    testArray[96] = 0;
    testArray[97] = 0;
    testArray[98] = 0;
    testArray[99] = 0;
    testArray[100] = 0;
    testArray[101] = 0;
    testArray[102] = 0;
    testArray[103] = 48;
    testArray[104] = 84;
    testArray[105] = 73;
    testArray[106] = 77;
    testArray[107] = 69;
    testArray[108] = 0;
    testArray[109] = 0;
    testArray[110] = 0;
    testArray[111] = 0;
    testArray[112] = 0;
    testArray[113] = 0;
    testArray[114] = 0;
    testArray[115] = 98;
    
    // With seqNum 0, any first-entry number above zero gives the numbered missing-entries message;
    // otherwise the reset message is used.
    klog.lostEntriesProcessor(testArray, 0); 
    System.out.println("\nThe entry is "+klog.eventVector);

    }

  /* 
   *  This method is only used for testing the infrastructure without
   *  the presence of an array.
   */
    public byte[] READControllerLogs(int page,int len) {
        // Builds a fixed 336-byte page, the same bytes as the array in TestMethodProcessLogArray,
        // and ignores both page and len.
        byte[] testArray = new byte[336];
        testArray[0] = 1;
        testArray[1] = 0;
        CBitOps.setInt(330, testArray, 2, 7, 5, 0);
        testArray[6] = 0;
        testArray[7] = 0;
        testArray[8] = 0;
        testArray[9] = 0;
        testArray[10] = 0;
        testArray[11] = 0;
        testArray[12] = 4;
        testArray[13] = 0;
        testArray[14] = 0;
        testArray[15] = 0;
        testArray[16] = 10;
        testArray[17] = 0;
        testArray[18] = 0;
        testArray[19] = 0;
        testArray[20] = 0;
        testArray[21] = 0;
        testArray[22] = 20;
        testArray[23] = 0;
        testArray[24] = 0;
        testArray[25] = 67;
        testArray[26] = 111;
        testArray[27] = 110;
        testArray[28] = 116;
        testArray[29] = 114;
        testArray[30] = 111;
        testArray[31] = 108;
        testArray[32] = 108;
        testArray[33] = 101;
        testArray[34] = 114;
        testArray[35] = 83;
        testArray[36] = 101;
        testArray[37] = 114;
        testArray[38] = 105;
        testArray[39] = 97;
        testArray[40] = 108;
        testArray[41] = 0;
        testArray[42] = 0;
        testArray[43] = 0;
        testArray[44] = 0;
        testArray[45] = 0;
        testArray[46] = 0;
        testArray[47] = 48;
        testArray[48] = 84;
        testArray[49] = 73;
        testArray[50] = 77;
        testArray[51] = 69;
        testArray[52] = 0;
        testArray[53] = 0;
        testArray[54] = 0;
        testArray[55] = 0;
        testArray[56] = 0;
        testArray[57] = 0;
        testArray[58] = 0;
        testArray[59] = 98;
        testArray[60] = 3;
        testArray[61] = 0;
        testArray[62] = 0;
        testArray[63] = 0;
        testArray[64] = 11;
        testArray[65] = 0;
        testArray[66] = 0;
        testArray[67] = 0;
        testArray[68] = 0;
        testArray[69] = 0;
        testArray[70] = 21;
        testArray[71] = 0;
        testArray[72] = 0;
        testArray[73] = 67;
        testArray[74] = 111;
        testArray[75] = 110;
        testArray[76] = 116;
        testArray[77] = 114;
        testArray[78] = 111;
        testArray[79] = 108;
        testArray[80] = 108;
        testArray[81] = 101;
        testArray[82] = 114;
        testArray[83] = 83;
        testArray[84] = 101;
        testArray[85] = 114;
        testArray[86] = 105;
        testArray[87] = 97;
        testArray[88] = 108;
        testArray[89] = 0;
        testArray[90] = 0;
        testArray[91] = 0;
        testArray[92] = 0;
        testArray[93] = 0;
        testArray[94] = 0;
        testArray[95] = 54;
        testArray[96] = 0;
        testArray[97] = 0;
        testArray[98] = 0;
        testArray[99] = 0;
        testArray[100] = 0;
        testArray[101] = 0;
        testArray[102] = 0;
        testArray[103] = 0;
        testArray[104] = 85;
        testArray[105] = 78;
        testArray[106] = 73;
        testArray[107] = 81;
        testArray[108] = 85;
        testArray[109] = 69;
        testArray[110] = 73;
        testArray[111] = 78;
        testArray[112] = 70;
        testArray[113] = 79;
        testArray[114] = 0;
        testArray[115] = 0;
        testArray[116] = 1;
        testArray[117] = 0;
        testArray[118] = 0;
        testArray[119] = 0;
        testArray[120] = 12;
        testArray[121] = 0;
        testArray[122] = 0;
        testArray[123] = 0;
        testArray[124] = 0;
        testArray[125] = 0;
        testArray[126] = 22;
        testArray[127] = 0;
        testArray[128] = 0;
        testArray[129] = 67;
        testArray[130] = 111;
        testArray[131] = 110;
        testArray[132] = 116;
        testArray[133] = 114;
        testArray[134] = 111;
        testArray[135] = 108;
        testArray[136] = 108;
        testArray[137] = 101;
        testArray[138] = 114;
        testArray[139] = 83;
        testArray[140] = 101;
        testArray[141] = 114;
        testArray[142] = 105;
        testArray[143] = 97;
        testArray[144] = 108;
        testArray[145] = 0;
        testArray[146] = 0;
        testArray[147] = 0;
        testArray[148] = 0;
        testArray[149] = 0;
        testArray[150] = 0;
        testArray[151] = 53;
        testArray[152] = 0;
        testArray[153] = 0;
        testArray[154] = 0;
        testArray[155] = 0;
        testArray[156] = 0;
        testArray[157] = 0;
        testArray[158] = 0;
        testArray[159] = 85;
        testArray[160] = 78;
        testArray[161] = 73;
        testArray[162] = 81;
        testArray[163] = 85;
        testArray[164] = 69;
        testArray[165] = 73;
        testArray[166] = 78;
        testArray[167] = 70;
        testArray[168] = 79;
        testArray[169] = 0;
        testArray[170] = 0;
        testArray[171] = 0;
        testArray[172] = 2;
        testArray[173] = 0;
        testArray[174] = 0;
        testArray[175] = 0;
        testArray[176] = 13;
        testArray[177] = 0;
        testArray[178] = 0;
        testArray[179] = 0;
        testArray[180] = 0;
        testArray[181] = 0;
        testArray[182] = 23;
        testArray[183] = 0;
        testArray[184] = 0;
        testArray[185] = 67;
        testArray[186] = 111;
        testArray[187] = 110;
        testArray[188] = 116;
        testArray[189] = 114;
        testArray[190] = 111;
        testArray[191] = 108;
        testArray[192] = 108;
        testArray[193] = 101;
        testArray[194] = 114;
        testArray[195] = 83;
        testArray[196] = 101;
        testArray[197] = 114;
        testArray[198] = 105;
        testArray[199] = 97;
        testArray[200] = 108;
        testArray[201] = 0;
        testArray[202] = 0;
        testArray[203] = 0;
        testArray[204] = 0;
        testArray[205] = 0;
        testArray[206] = 0;
        testArray[207] = 52;
        testArray[208] = 0;
        testArray[209] = 0;
        testArray[210] = 0;
        testArray[211] = 0;
        testArray[212] = 0;
        testArray[213] = 0;
        testArray[214] = 85;
        testArray[215] = 78;
        testArray[216] = 73;
        testArray[217] = 81;
        testArray[218] = 85;
        testArray[219] = 69;
        testArray[220] = 73;
        testArray[221] = 78;
        testArray[222] = 70;
        testArray[223] = 79;
        testArray[224] = 0;
        testArray[225] = 0;
        testArray[226] = 0;
        testArray[227] = 0;
        testArray[228] = 14;
        testArray[229] = 0;
        testArray[230] = 0;
        testArray[231] = 0;
        testArray[232] = 0;
        testArray[233] = 0;
        testArray[234] = 24;
        testArray[235] = 0;
        testArray[236] = 0;
        testArray[237] = 67;
        testArray[238] = 111;
        testArray[239] = 110;
        testArray[240] = 116;
        testArray[241] = 114;
        testArray[242] = 111;
        testArray[243] = 108;
        testArray[244] = 108;
        testArray[245] = 101;
        testArray[246] = 114;
        testArray[247] = 83;
        testArray[248] = 101;
        testArray[249] = 114;
        testArray[250] = 105;
        testArray[251] = 97;
        testArray[252] = 108;
        testArray[253] = 0;
        testArray[254] = 0;
        testArray[255] = 0;
        testArray[256] = 0;
        testArray[257] = 0;
        testArray[258] = 0;
        testArray[259] = 61;
        testArray[260] = 0;
        testArray[261] = 0;
        testArray[262] = 0;
        testArray[263] = 0;
        testArray[264] = 0;
        testArray[265] = 0;
        testArray[266] = 0;
        testArray[267] = 0;
        testArray[268] = 0;
        testArray[269] = 0;
        testArray[270] = 0;
        testArray[271] = 0;
        testArray[272] = 0;
        testArray[273] = 0;
        testArray[274] = 0;
        testArray[275] = 0;
        testArray[276] = 0;
        testArray[277] = 0;
        testArray[278] = 0;
        testArray[279] = 0;
        testArray[280] = 0;
        testArray[281] = 0;
        testArray[282] = 0;
        testArray[283] = 0;
        testArray[284] = 0;
        testArray[285] = 0;
        testArray[286] = 0;
        testArray[287] = 0;
        testArray[288] = 4;
        testArray[289] = 0;
        testArray[290] = 0;
        testArray[291] = 0;
        testArray[292] = 15;
        testArray[293] = 0;
        testArray[294] = 0;
        testArray[295] = 0;
        testArray[296] = 0;
        testArray[297] = 0;
        testArray[298] = 25;
        testArray[299] = 0;
        testArray[300] = 0;
        testArray[301] = 67;
        testArray[302] = 111;
        testArray[303] = 110;
        testArray[304] = 116;
        testArray[305] = 114;
        testArray[306] = 111;
        testArray[307] = 108;
        testArray[308] = 108;
        testArray[309] = 101;
        testArray[310] = 114;
        testArray[311] = 83;
        testArray[312] = 101;
        testArray[313] = 114;
        testArray[314] = 105;
        testArray[315] = 97;
        testArray[316] = 108;
        testArray[317] = 0;
        testArray[318] = 0;
        testArray[319] = 0;
        testArray[320] = 0;
        testArray[321] = 0;
        testArray[322] = 0;
        testArray[323] = 48;
        testArray[324] = 84;
        testArray[325] = 73;
        testArray[326] = 77;
        testArray[327] = 69;
        testArray[328] = 0;
        testArray[329] = 0;
        testArray[330] = 0;
        testArray[331] = 0;
        testArray[332] = 0;
        testArray[333] = 0;
        testArray[334] = 0;
        testArray[335] = 98;

    // A new array is built and returned on every call, so callers may change it freely.
    return testArray;
  }
}
