/*
 * Raises a minor warning event when the non-redundant access flag changes, naming the disks that
 * are reachable through only one back-end path. When the new flag is set, BuildEvent walks the
 * back ports of the controllers in the supported enclosure types and counts each disk's sightings
 * by WWN in a hashtable. The disks left in the table are turned into sorted slot names and
 * formatted into the event detail. EventOccurred must run first, because it sets the flag that
 * BuildEvent reads.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;

class NonRedundantAccessStatus extends CEventStatus {
   private boolean oldNonRedundantAccess, newNonRedundantAccess;
   private ControllerInfo[] galCtrlInfo = null;

   NonRedundantAccessStatus(CEvents cEvents) throws DeviceException, RemoteException {
        super(cEvents);
    }
   
   boolean EventOccurred() throws DeviceException, RemoteException {
       oldNonRedundantAccess = oldArrayStatus.getWarning(ArrayStatus.W_NonRedundantAccess);
       newNonRedundantAccess = newArrayStatus.getWarning(ArrayStatus.W_NonRedundantAccess);   
       return (!(newNonRedundantAccess == oldNonRedundantAccess));
   } 

   void BuildEvent() throws DeviceException, RemoteException {
      
      // Without a main enclosure no event is built, even when the flag changed.
      if (!newEnclosureInfo.GetExists()) return;
      
      Hashtable disklist = null;
      // When the flag has cleared, disklist stays null and the disk list passed to the detail is
      // the empty string.
      if(newNonRedundantAccess == true) {
         disklist = new Hashtable(256);
         Array array = newEnclosureInfo.getArray();
         for(int i = 0; i < array.getArrayEnclosureCount(); i++) {
            ArrayEnclosure ae = array.getArrayEnclosure(i);
            int aet = ae.getEnclosureType();
            
            // Only back ports of these two enclosure types are scanned; disks seen only through
            // other enclosures are never listed.
            if((aet == ArrayEnclosure.ETY_CASSINI) || (aet == ArrayEnclosure.ETY_CRONUS)) {
               for(int ii = 0; ii < ae.getControllerCount(); ii++ ){
                  ArrayController ac = ae.getController(ii);
                  for(int iii = 0; iii < ac.getBackPortCount(); iii++) {
                     ArrayPort ap = ac.getBackPort(iii);
                     for(int iiii = 0; iiii < ap.getAccessableComponentCount(); iiii++) {
                         ArrayComponent acomp = ap.getAccessableComponent(iiii);
                         if(acomp instanceof ArrayDiskMech) {
                            ArrayDiskMech adm = (ArrayDiskMech) acomp;
                            // a disk seen through two ports is dropped again; what remains has a single path
                            if(disklist.containsKey(adm.getWWN())){
                                  // Each sighting toggles the entry, so only a WWN seen an odd
                                  // number of times remains; one path keeps it and two paths drop
                                  // it.
                                  disklist.remove(adm.getWWN());
                            } else disklist.put(adm.getWWN(), adm);
                         }
                     }
                  }
               }
            }
         }
      }
      
      String nonRedundantDiskList = "";
      if( disklist != null && !disklist.isEmpty() ) {
         int disklistsize = disklist.size();
         String[] disknames = new String[disklistsize];
         Iterator disklisti = disklist.values().iterator();
         for(int j = 0; j < disklistsize; j++) {
            ArrayDiskMech adm = (ArrayDiskMech) disklisti.next();
            disknames[j] = adm.getSlot().getString();
         }
         // Sorting makes the list order independent of the hashtable's iteration order.
         Arrays.sort(disknames);
         
         for(int j = 0; j < disknames.length; j++) nonRedundantDiskList += disknames[j]+", ";
         // Strips the final ", " that the loop above appends after the last name.
         if(nonRedundantDiskList.length()>2) {
            nonRedundantDiskList = nonRedundantDiskList.substring(0, nonRedundantDiskList.length()-2);
         }
         else nonRedundantDiskList = getLocalString(bundle, "NO_NON_REDUNDANT_ACCESS_LIST");
      }         

      galCtrlInfo = newEnclosureInfo.getControllerInfo();
      severity = SEVERITY_MINOR_WARNING;
      positiveEvent = !(newNonRedundantAccess);
      // Controller 0 supplies the event location, so the controller info must be non-empty.
      fruLocation = galCtrlInfo[0].getFruLocation();
      eventCode = EVENT_NON_REDUNDANT_ACCESS;
      text = getLocalString(bundle, "EVENT_NON_REDUNDANT_ACCESS");
      Object[] args = { nonRedundantDiskList };
      // The sorted list fills the {0} placeholder of the localized detail pattern.
      detail = detail + MessageFormat.format(getLocalString(bundle, "DETAIL_NON_REDUNDANT_ACCESS"), args);
      causeAction = getLocalString(bundle, "CA_NON_REDUNDANT_ACCESS");

      addEvent();
    } // end buildEvent
} // end class
