package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.CFruIdentifier;
import com.hp.HpPanDev.SanDevice.CPanEvent;
import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.HpPanDev.SanDevice.FruIdentifier;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

// Abstract class for all event status changes
abstract class CEventStatus 
{  
  // Event severities
  final static int        SEVERITY_NORMAL        = 0;
  /**
   * Severities ascend from 0 (normal) to 5 (critical); addEvent forces positive events down to
   * SEVERITY_INFORMATIONAL whatever the subclass set.
   */
  final static int        SEVERITY_INFORMATIONAL = 1;
  final static int        SEVERITY_MINOR_WARNING = 2;
  final static int        SEVERITY_MAJOR_WARNING = 3;
  final static int        SEVERITY_SERIOUS       = 4;
  final static int        SEVERITY_CRITICAL      = 5;
      
  // Event codes
  final static int        EVENT_NONE                          = 0x0;
  /**
   * Codes are grouped in numeric blocks with gaps between them; a new code must not reuse a value
   * already taken in any block.
   */
  final static int        EVENT_NO_QUORUM                     = 0x12f;
  final static int        EVENT_NO_ADDRESS_TABLE              = 0x130;
  final static int        EVENT_NO_CODE                       = 0x134;
  final static int        EVENT_FIRMWARE_NEEDED               = 0x138;
  final static int        EVENT_SS_CONTROLLER_MISMATCH        = 0x139;
  final static int        EVENT_DISK_FORMAT_MISMATCH          = 0x13a;
  final static int        EVENT_SS_MEMORY_CONFIG_MISMATCH     = 0x13b;
  final static int        EVENT_SS_MEMORY_IMAGE_MISMATCH      = 0x13c;
  final static int        EVENT_MIDPLANE_AUTO_REPAIR_FAILURE  = 0x13d;
  final static int        EVENT_IMAGE_REPAIR_NEEDED           = 0x13e;
  final static int        EVENT_NV_IDENTITY_STORAGE_FAILURE   = 0x13f;
  final static int        EVENT_DUAL_CTRLR_COMMUNICATION_FAILURE= 0x140;
	
  /**
   * This block starts at 0xc8 (200) and runs to 0xe3 (227), below the 0x12f block declared above
   * it.
   */
  final static int        EVENT_DATA_UNAVAILABLE              = 0xc8;
  final static int        EVENT_REDUNDANCY_LOSS               = 0xc9;
  final static int        EVENT_BATTERY_DEPLETION             = 0xca;
  final static int        EVENT_ACTIVE_SPARE_WARNING          = 0xcb;
  final static int        EVENT_DISK_FAILED                   = 0xcc;
  final static int        EVENT_CAPACITY_DEPLETION            = 0xcd;
  final static int        EVENT_REBUILD_FAILED                = 0xce;
  final static int        EVENT_DIMM_PROBLEM                  = 0xcf;
  final static int        EVENT_CONTROLLER_FAILED             = 0xd0;
  final static int        EVENT_DEGRADED_ENCLOSURE_MONITORING = 0xd1;
  final static int        EVENT_NON_OPTIMAL_DRIVE_POSITION    = 0xd2;
  final static int        EVENT_POWER_SUPPLY_FAILED           = 0xd3;
  final static int        EVENT_EXCESSIVE_MISSING_DRIVES      = 0xd4;
  final static int        EVENT_MISSING_DRIVE                 = 0xd5;
  final static int        EVENT_MEMORY_CONFIG_MISMATCH        = 0xd6;
  final static int        EVENT_JBOD_PORT_SPEED_MISMATCH      = 0xd7;
  final static int        EVENT_RAM_UNMIRRORED                = 0xd8;
  final static int        EVENT_STATE_CHANGING                = 0xd9;
  final static int        EVENT_CODE_MISMATCH                 = 0xda;
  final static int        EVENT_CONTROLLER_MISMATCH           = 0xdb;
  final static int        EVENT_RECOVERY_FAILED               = 0xdc;
  final static int        EVENT_BATTERY_DOWNLOAD_INT          = 0xdd;
  final static int        EVENT_SINGLE_CONTROLLER             = 0xde;
  final static int        EVENT_SECURE_MODE                   = 0xdf;
  final static int        EVENT_BATTERY_FAILED                = 0xe0;
  final static int        EVENT_GBIC_FAILURE                  = 0xe1;
  final static int        EVENT_RTC_BATTERY_FAILED            = 0xe2;
  final static int        EVENT_IDENTITY_STORAGE_PROBLEM      = 0xe3;
	
  final static int        EVENT_LCC_FAILURE                   = 0xe7;
  final static int        EVENT_LINK_DOWN                     = 0xe8;
  final static int        EVENT_TOO_MANY_DRIVES               = 0xe9;
  final static int        EVENT_TOO_MANY_DRIVES_LOOP          = 0xea;
  final static int        EVENT_TOO_MANY_JBOD                 = 0xeb;
  final static int        EVENT_TOO_MANY_JBOD_LOOP            = 0xec;
  final static int        EVENT_LOOP_PAIR_UNBALANCED          = 0xed;
  final static int        EVENT_NON_REDUNDANT_ACCESS          = 0xee;
  final static int        EVENT_ADDRESSING_CONFLICT           = 0xef;
  final static int        EVENT_OVER_TEMPERATURE              = 0xf0;
  final static int        EVENT_FRU_MONITOR_FAILURE           = 0xf1;
  final static int        EVENT_LCC_FIRMWARE_MISMATCH         = 0xf2;
  final static int        EVENT_HOST_PORT_ADR_CONFLICT        = 0xf3;
  final static int        EVENT_JBOD_PORT_ADR_CONFLICT        = 0xf4;
  final static int        EVENT_OFFLINE_HOST_FC_PORT          = 0xf5;
	
  final static int        EVENT_MAP_DISK_REDUNDANCY_LOSS      = 0xf9;
  final static int        EVENT_UNSUPPORTED_ENCLOSURE_ID      = 0xfa;
  final static int        EVENT_INSUFFICIENT_MAP_DISKS        = 0xfb;
  final static int        EVENT_NO_MAP_DISKS                  = 0xfc;
  final static int        EVENT_ENCLOSURE_ID_SWITCH_MISMATCH  = 0xfd;
	
  final static int        EVENT_MEMORY_IMAGE_MISMATCH         = 0xff;
  final static int        EVENT_IDENTITY_CRISIS               = 0x100;
  final static int        EVENT_POWER_SWITCH_SENSE_FAILURE    = 0x101;
  final static int        EVENT_MIDPLANE_FAILURE              = 0x102;
	
  final static int        EVENT_DISK_PREVIOUSLY_USED          = 0x109;
  final static int        EVENT_METADATA_BACKUP_FAILURE       = 0x10a;
  final static int        EVENT_RAID6_PART_REDUNDANCY         = 0x10b;
  final static int        EVENT_SUBSYSTEM_METADATA            = 0x10c;
	
	
  /**
   * The constructor fills every field below from this object, so it must not be null when a
   * subclass is built.
   */
  protected  CEvents      events;                             // Events object that we report the event to
  protected  EnclosureInfo  oldEnclosureInfo,                 // Previous info about enclosure FRUs
	newEnclosureInfo;                   // New info about enclosure FRUs
  protected  JbodEnclosureInfo [] oldJbodEnclosureInfo,       // Previous info about JBOD FRUs
	newJbodEnclosureInfo;               // New info about JBOD FRUs
  protected  ArrayStatus             oldArrayStatus,          // Old array status
	newArrayStatus;                     // New array status
  protected  ResourceBundle          bundle;                  // Resource Bundle
  protected  Date                    date;                    // Supplied by CEvents - date the event occurred
  protected  CLogging                logging;                 // Logging object for logging the event
  /**
   * Subclasses must set severity, text, detail, causeAction, fruLocation, positiveEvent and
   * eventCode before addEvent runs, since addEvent copies them as they stand.
   */
  protected  int                     severity;                // Set by subclass - see above - SEVERITY_CRITICAL, etc.
  protected  String                  text;                    // Set by subclass - event message
  protected  String                  detail;                  // Set by subclass - longer explanation
  protected  String                  causeAction;             // Set by subclass - cause or action
  /**
   * A null location makes addEvent build the identifier from the array's own vendor, product,
   * revision, serial and firmware fields.
   */
  protected  ArrayFruLocation        fruLocation;             // Set by subclass - FRU location, or null for the array itself
  protected  boolean                 positiveEvent;           // Set by subclass - positive event flag
  protected  int                     eventCode;               // Set by subclass - numerical event code


  // Save input arguments
  CEventStatus (CEvents cEvents) throws DeviceException, RemoteException
  {
    // Save the events object
    events = cEvents; 
		
    // Get information about enclosures & JBODs
    ArrayArrayInfo oldAAI = (ArrayArrayInfo) events.getOldArrayInfo();
    // Both snapshots are cast to ArrayArrayInfo; any other Events info type fails here with a
    // ClassCastException.
    ArrayArrayInfo newAAI = (ArrayArrayInfo) events.getNewArrayInfo();
    oldEnclosureInfo = oldAAI.GetEnclosureInfo();
    newEnclosureInfo = newAAI.GetEnclosureInfo();  
    oldJbodEnclosureInfo = oldAAI.GetJbodEnclosureInfo();
    newJbodEnclosureInfo = newAAI.GetJbodEnclosureInfo();
			
    // Save array status
    oldArrayStatus = events.getOldArrayStatus();
    newArrayStatus = events.getNewArrayStatus();
    bundle         = events.getBundle();
    logging = events.getLogging();
    date = events.getCurrentDateTime();
  }  // CEventStatus


  // Has the event actually occurred
  abstract boolean  EventOccurred () throws DeviceException, RemoteException;


  // Build the desired event
  abstract void  BuildEvent () throws DeviceException, RemoteException;


  // Add the event to the list of events
  void  addEvent () throws DeviceException, RemoteException
  {
    // Create new event object
    CPanEvent e = new CPanEvent ();

    // Set up members of event object
    e.setDateTime         (events.getCurrentDateTime());
    // The sequence number comes from the shared events object, not from this instance.
    e.setSequence         (events.getSequenceCounter());
    e.setDeviceSequence   (0);
    e.setDeviceType       (events.getDeviceType());
    e.setDeviceName       (events.getDeviceName());
    e.setDeviceUniqueName (events.getDeviceUniqueName());
    e.setSeverity         (severity);
    e.setText             (text);
    e.setDetail           (detail);
    e.setCauseAction      (causeAction);
    e.setFruLocation      (fruLocation);
    FruIdentifier fruID;
    // Null means the event concerns the whole array, so no per-FRU lookup is made.
    if (fruLocation == null)
      fruID = new CFruIdentifier (events.getArray().getVendorName(),
						  events.getArray().getProductNumber(),
						  events.getArray().getProductRevision(),
						  events.getArray().getSerialNumber(),
						  events.getArray().getFirmwareVersion());
    else                
      fruID = events.getArray().getFRUIdentifier (fruLocation);
    e.setFruIdentifier    (fruID);
    e.setPositiveEvent    (positiveEvent);

    // A positive event reports that a condition has cleared: the text gets the localized CORRECTED
    // prefix plus two spaces, e.g. "Battery failed" becomes "<CORRECTED>  Battery failed".
    if (positiveEvent)
    {
      String msg = getLocalString(bundle, "CORRECTED");
      // This also overwrites the field, so calling addEvent twice on one positive event prefixes
      // the text twice.
      text = msg + "  " + text;
      e.setText(text);
      e.setSeverity(SEVERITY_INFORMATIONAL);
    }
		
    // The event code is set last but does not depend on the positive-event rewrite above.
    e.setEventCode        (eventCode);
		
    // Add the event to the list
    events.addEvent (e);

    return;

  }  // addEvent
	
	
	
  /**
   * Retrieves the local string corresponding to the given tag
   *
   * @param myRB the resource bundle to use
   * @param strTag string tag to use to lookup the local string
   * @param strAlt alternate string to use if not found
   * @return the local string
   */
  public String getLocalString(ResourceBundle myRB, String strTag, String strAlt)
  {
    try
    {
      // Only MissingResourceException is caught; a null bundle or tag still throws.
      return myRB.getString(strTag);
    }
    catch (MissingResourceException mre)
    {
      //Use alternate
      return strAlt;
    }
  }


  /**
   *  Retrieves the local string corresponding to the given tag
   *
   * @param myRB the resource bundle to use
   * @param strTag string tag to use to lookup the local string
   * @return the local string, or the tag itself if not found
   */
  public String getLocalString(ResourceBundle myRB, String strTag)
  {
    try
    {
      // Falling back to the tag keeps a readable key in the message when the bundle lacks the
      // entry.
      return myRB.getString(strTag);
    }
    catch (MissingResourceException mre)
    {
      //Use the tag itself
      return strTag;
    }
  }
 
}
