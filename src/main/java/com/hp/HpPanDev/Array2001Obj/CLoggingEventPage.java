package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CPanLogEntry;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.LogEntry;
import com.hp.PanUtils.GTrace;
import com.hp.PanUtils.Message.Message;

import java.rmi.RemoteException;

/**
 * GA eStoreArrayLoggingEventPage structure.  
 *
 */
public class CLoggingEventPage {

    private byte[] buffer;              
    private int pageCode;               
    private int revision;               
    private long ctrlTix;               
    private long timeBasis;             
    private int pageLength;         
    private CLoggingTimeEntry eventPageControllerTime = null;   
    private CLoggingTimeEntry eventPageTimeBasis = null;
    /**
     * Byte offset of each log entry in buffer, in page order. The capacity of 48000 caps how many
     * entries one page may hold; the parse loop throws before exceeding it.
     */
    private int[] logEntryIdx = new int[48000];
    private int logEntryCount = 0;
    /**
     * Count reported by getLogEntryCount. It starts equal to logEntryCount but setLogEntryCount
     * can change it, while getLogEntry still bounds-checks against logEntryCount.
     */
    private int offsetlogEntryCount = 0;
    private int eventPageHeaderLength;
    private int eventHeaderLength;
    private int eventLengthOffset;
    private Message msg_sev;

    /** This is the revision 1 for the eStoreArrayLoggingEventPage structure */
    private static final int EVENT_PAGE_REV_1 = 1;
    /** This is the revision 2 for the eStoreArrayLoggingEventPage structure */
    private static final int EVENT_PAGE_REV_2 = 2;

    /** This is the header length for revision 1 which also includes the constants. */
    public static final int EVENT_PAGE_HEADER_LENGTH_REV_1 = 20;
    /** This is the header length for revision 2 which also includes the constants. */
    public static final int EVENT_PAGE_HEADER_LENGTH_REV_2 = 32;
    /** This is the default event header length for revision 1 */
    public static final int EVENT_HEADER_LENGTH_REV_1 = 35;
    /** This is the default event header length for revision 2 */
    public static final int EVENT_HEADER_LENGTH_REV_2 = 41;
    /** This is the event length offset for revision 1 */
    public static final int EVENT_LENGTH_OFFSET_REV_1 = 34;
    /** This is the event length offset for revision 2 */
    public static final int EVENT_LENGTH_OFFSET_REV_2 = 40;

    /**
     * Constructor for CLoggingEventPage.  This is an empty constructor which 
     * initiates the defalt values.
     */
    CLoggingEventPage() { } 

    /**
     * Constructor for CLoggingEventPage.  This class parses the EventPage field of the 
     * RAID controller.
     *
     * @param buf EventPage 
     * @exception DeviceException if data is invalid
     */
    CLoggingEventPage(byte[] buf) throws DeviceException 
    {
        int idx;
        int thisLogLength;

        GTrace.trace(this, 2048, "creating CLogggingEventPage");
        buffer = buf;
        msg_sev = new Message("com/hp/HpPanDev/Array2001Obj/severityMap");

        // Byte 0 is the page code. Only 1, 2 and 5 are accepted; anything else fails construction.
        pageCode = CBitOps.getInt(buf, 0);  
        if(pageCode != 1 && pageCode != 2 && pageCode != 5)    
            throw new DeviceException(
                    2,        // exception type
                    5,          // API code
                    "Expecting a pagecode of 1, 2, or 5, got pageCode = " + pageCode);  // msg

        // check revision
        revision = CBitOps.getInt(buf, 1);      
        // The revision selects the header layout. Revision 2 holds time entries at offsets 2 and
        // 14 and a 4-byte page length at 28..31. Revision 1 holds 6-byte tick counts at 2..7 and
        // 8..13 and the page length at 16..19.
        if(revision == EVENT_PAGE_REV_2) {
            eventPageControllerTime = new CLoggingTimeEntry(buf,2);
            ctrlTix = eventPageControllerTime.getTimeCounter();
            eventPageTimeBasis = new CLoggingTimeEntry(buf,14);
            timeBasis = eventPageTimeBasis.getTimeCounter();
            pageLength = CBitOps.getInt(buf, 28, 31);   
            // These three values drive the entry walk below, so they must be set for every
            // accepted revision before it runs.
            eventPageHeaderLength = EVENT_PAGE_HEADER_LENGTH_REV_2;
            eventHeaderLength = EVENT_HEADER_LENGTH_REV_2;
            eventLengthOffset = EVENT_LENGTH_OFFSET_REV_2;
        }
        else if(revision == EVENT_PAGE_REV_1) {
            ctrlTix = CBitOps.getLong(buf, 2, 7);           // controller tix
            timeBasis = CBitOps.getLong(buf, 8, 13);            // timeBasis
            pageLength = CBitOps.getInt(buf, 16, 19);   
            eventPageHeaderLength = EVENT_PAGE_HEADER_LENGTH_REV_1;
            eventHeaderLength = EVENT_HEADER_LENGTH_REV_1;
            eventLengthOffset = EVENT_LENGTH_OFFSET_REV_1;
        }
        else {
            throw new DeviceException(
                    2,        // exception type
                    5,          // API code
                    "Expecting a revision of 1 or 2, got revision = " + revision);  // msg
        }

        // In order to hold the LogEntry objects that make up this EventPage we need to know how many are there.
        // for an empty EventPage, pageLength is 0 . 

        logEntryCount = 0;      // initialize value
        thisLogLength = 0;
        // A pageLength of 0 marks an empty page, and no entries are indexed.
        if (pageLength > 0) {
            // The first entry starts right after the page header, so pageLength is measured from
            // the start of the page, header included.
            idx = eventPageHeaderLength;
            while (idx < pageLength) {
                // Stop before overrunning either the index table or the buffer, since the length
                // byte at idx + eventLengthOffset must lie inside buf.
                if (logEntryCount >= logEntryIdx.length || idx + eventLengthOffset >= buf.length)
                    throw new DeviceException(
                            2,        // exception type
                            5,          // API code
                            "Event page length " + pageLength + " exceeds the event page buffer of " + buf.length + " bytes");  // msg
                logEntryIdx[logEntryCount] = idx;
                // The stored length covers only the event body, so the fixed event header is
                // added. For revision 2, a stored 10 gives 10 + 41 = 51 bytes.
                thisLogLength = CBitOps.getInt(buf, idx + eventLengthOffset) + eventHeaderLength;
                // Entries start on 4-byte boundaries. A 51-byte entry gets a pad of 1, so the next
                // one starts 52 bytes later.
                idx = idx + thisLogLength + calculatePad(thisLogLength);
                logEntryCount++;
            }   // end while (idx < pageLength)
        }   // end if pageLength > 0  

        // Until setLogEntryCount is called, the reported count matches the number of entries
        // parsed.
        offsetlogEntryCount = logEntryCount;
        GTrace.trace(this, 2048, "done creating CLogggingEventPage");
    }   // end CLoggingEventPage()

    /**
     * get the current controller tick count
     * @return time of the controller
     */
    public long getCurrentControllerTime() {   
        return ctrlTix;
    }

    /**
     * get revision number
     * @return revision number
     */
    public int getRevision() {
        return revision;
    }


    /**
     * gets a String of this object
     * @return String representation of the object
     */
    public String toString() {
        String rv = new String();
        rv = "\n\nCLoggingEventPage Class "
            + "\nPageCode   = " + pageCode
            + "\nRevision   = " + revision;
        // Time entry objects exist only for revision 2. For revision 1 they stay null, so they
        // must not be dereferenced.
        if(revision == EVENT_PAGE_REV_2)
            rv += "\nController Time = " + eventPageControllerTime.toString();
        rv += "\nCtrl Tix   = " + ctrlTix;
        if(revision == EVENT_PAGE_REV_2)
            rv += "\nTimeBasis Time = " + eventPageTimeBasis.toString();
        rv += "\nTimeBasis  = " + timeBasis 
            + "\nPageLength = " + pageLength
            + "\n";
        return rv;
    }


    /**
     * get the number of LogEntry objects this EventPage contains.
     * @return log Entry Count
     */
    public int getLogEntryCount() {
        return offsetlogEntryCount;
    }

    /**
     * set the number of LogEntry objects this EventPage contains.
     */
    public void setLogEntryCount(int c) {
        offsetlogEntryCount = c;
    }

    /** 
     * get the LogEntry object in the EventPage structure at index idx.
     * @param idx       zero-based, order in which the loggingEvent was received (not sequence #)
     * @return LogEntry
     */
    public LogEntry getLogEntry(int idx) throws DeviceException, RemoteException {

        GTrace.trace(this, 2048, "starting loggingEventPage.getLogEntry(" + idx + ")");

        LogEntry le = null;

        // The range check uses the parsed count, not the value set through setLogEntryCount.
        if(idx <= logEntryCount-1) {

            // An offset of -1 marks an entry to be built from its neighbours instead of parsed
            // from the buffer.
            if (logEntryIdx[idx] == -1)     // a missing logEntry
                return buildMissingLogEntry(logEntryIdx[idx-1], logEntryIdx[idx+1]);

            if(revision == EVENT_PAGE_REV_2) {
                GTrace.trace(this, 2048, "creating CLoggingEventHeaderRev2(" + logEntryIdx[idx] + ")");
                CLoggingEventHeader ehr2 = new CLoggingEventHeaderRev2(buffer, logEntryIdx[idx]);
                GTrace.trace(this, 2048, "getting CLoggingEventHeaderRev2.getLogEntry()");
                le = ehr2.getLogEntry();
            }   // end revision = EVENT_PAGE_REV_2
            else if(revision == EVENT_PAGE_REV_1) {
                GTrace.trace(this, 2048, "creating CLoggingEventHeaderRev1(" + logEntryIdx[idx] + ")");
                CLoggingEventHeader ehr1 = new CLoggingEventHeaderRev1(buffer, logEntryIdx[idx]);
                GTrace.trace(this, 2048, "getting CLoggingEventHeaderRev1.getLogEntry()");
                le = ehr1.getLogEntry();

                // Only revision 1 entries get their severity from the severity map. Revision 2
                // entries keep whatever their header produced.
                GTrace.trace(this, 2048, "CLoggingEventPage, setting the severity");
                ((CPanLogEntry)le).setSeverity(getSoftwareSeverity(((CPanLogEntry)le).getLogCode()));
                GTrace.trace(this, 2048, "severity = " + ((CPanLogEntry)le).getSeverity());
            }   // end revision = EVENT_PAGE_REV_1
            else
            {
                throw new DeviceException(
                        2,        // exception type
                        5,          // API code
                        "Expecting a revision of 1 or 2, got revision = " + revision);  // msg
            }
            GTrace.trace(this, 2048, "done loggingEventPage.getLogEntry(" + idx + ")");
        }   // end if idx is okay
        else                    // the idx passed in is out of range
        {
                // API code 4099 separates a bad index from the parse errors, which use code 5.
                throw new DeviceException(
                        2,        // exception type
                        4099,          // API code
                        "No such logEntry for index = " + idx);  // msg
        }   // end 

        return(le);

    }   // end getLogEntry()

    /**
     * This method returns a LogEntry object that is created by using the preceding and
     * following LogEntries sequence numbers. 
     *
     * @param prevLogEntry
     * @param nextLogEntry
     * @return LogEntry
     */
    private LogEntry buildMissingLogEntry(int prevLogEntry, int nextLogEntry) throws DeviceException, RemoteException {

        int prevSeq = 0;
        int nextSeq = 0;
        LogEntry le;
        int numMissingEntries = 0;

        if(revision == EVENT_PAGE_REV_2) {
            prevSeq=new CLoggingEventHeaderRev2(buffer, logEntryIdx[prevLogEntry]).getLogEntry().getDeviceSequence();
            nextSeq=new CLoggingEventHeaderRev2(buffer, logEntryIdx[nextLogEntry]).getLogEntry().getDeviceSequence();
        }   // end revision = EVENT_PAGE_REV_2
        else {      // revision = EVENT_PAGE_REV_1, should never be anything else here
            prevSeq=new CLoggingEventHeaderRev1(buffer, logEntryIdx[prevLogEntry]).getLogEntry().getDeviceSequence();
            nextSeq=new CLoggingEventHeaderRev1(buffer, logEntryIdx[nextLogEntry]).getLogEntry().getDeviceSequence();
        }   // end revision = EVENT_PAGE_REV_1

        le = new CPanLogEntry();
        String msg = null;
        // A lower previous sequence means the gap lies inside this page; for example, 10 and 14
        // give 4. Any other ordering is treated as a counter reset or rollover.
        if (prevSeq < nextSeq) {
            // nice case, the missing seq are all in this event page
            numMissingEntries = (nextSeq - prevSeq);
            msg = new String(numMissingEntries + " MISSING ENTRIES");
        } else {
            msg = new String("MAY HAVE MISSING ENTRIES - The sequence number was reset or rolled over");
        }

        return(le);
    }   // end buildMissingLogEntry()

    /** 
     * calculate the pad
     * @param len
     * @return pad
     */
    private int calculatePad (int len) {
        int pad;
        // Rounds up to the next multiple of 4. A len of 35 gives 1, and a len of 36 gives 0.
        if (len % 4 == 0)
            pad = 0;
        else
            pad = 4 - len % 4;

        return pad;
    }   // end calculatePad()

    /** 
     * get Software Severity
     * @param logCode
     * @return severity
     */
    private int getSoftwareSeverity(int logCode) 
    {
        try {
            // The lookup key is "EventCode_" plus the code. A missing key, or a value that is not
            // a number, gives severity 4.
            return Integer.parseInt(msg_sev.getStrWithDefault("EventCode_" + Integer.toString(logCode), "4"));
        }
        catch (Exception e) {
            return 4;
        }
    }

}   // end class CLoggingEventPage
