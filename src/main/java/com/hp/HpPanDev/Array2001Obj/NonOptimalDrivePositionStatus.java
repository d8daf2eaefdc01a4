/*
 * Raises a minor warning event when the array's non-optimal drive position flag changes between
 * the old and new status snapshots. EventOccurred compares the two flags and stores them, and
 * BuildEvent then reads the new flag, so EventOccurred must run first on the same instance.
 * BuildEvent checks each disk of the main enclosure and of every JBOD against a slot parity rule
 * and lists the locations that break it in the event detail. If none are found, the detail says
 * the positions are unknown.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;

import java.rmi.RemoteException;
import java.util.Vector;

class NonOptimalDrivePositionStatus extends CEventStatus {
   private boolean oldNonOptimalDrivePosition, newNonOptimalDrivePosition;
   private DiskInfo[] newArrayDiskInfo, newJbodDiskInfo;
   /**
    * Collects the FRU locations of misplaced disks; BuildEvent only adds to it, so entries stay
    * across repeated calls on the same instance.
    */
   Vector misplacedDisk = new Vector(10, 5);

   NonOptimalDrivePositionStatus(CEvents cEvents) throws DeviceException, RemoteException {
        super(cEvents);
    }
   
   /**
    * True only when the flag differs between the snapshots, so the warning being raised and being
    * cleared both count.
    */
   boolean EventOccurred() throws DeviceException, RemoteException {
       oldNonOptimalDrivePosition = oldArrayStatus.getWarning(ArrayStatus.W_NonOptimalDrivePosition);
       newNonOptimalDrivePosition = newArrayStatus.getWarning(ArrayStatus.W_NonOptimalDrivePosition);   
       return (!(newNonOptimalDrivePosition == oldNonOptimalDrivePosition));
   } 

   void BuildEvent() throws DeviceException, RemoteException {
      
      int i, j;
       
       // Redundancy group 1 belongs in even slots, group 2 in odd slots; anything else is misplaced
       if (newEnclosureInfo.GetExists()) {
           newArrayDiskInfo = newEnclosureInfo.getDiskInfo();
           for(i =0; i < newArrayDiskInfo.length; i++){
               // Example: a group 1 disk in slot 3 gives 3 % 2 = 1, which is not 0, so its
               // location is listed.
               if(newArrayDiskInfo[i].getRG() == 1 && newArrayDiskInfo[i].getFruLocation().getSlotId() % 2 != 0){
                   misplacedDisk.add(newArrayDiskInfo[i].getFruLocation());
               } else if (newArrayDiskInfo[i].getRG() == 2 && newArrayDiskInfo[i].getFruLocation().getSlotId() % 2 != 1){
                   misplacedDisk.add(newArrayDiskInfo[i].getFruLocation());
               } else if (newArrayDiskInfo[i].getRG() != 1 && newArrayDiskInfo[i].getRG() != 2){
                   misplacedDisk.add(newArrayDiskInfo[i].getFruLocation());
               }
           }
       }
       
       // Every index below MAX_JBODS is read, so newJbodEnclosureInfo must hold that many non-null
       // entries; absent JBODs are skipped by GetExists.
       for(i =0; i < ArrayArrayInfo.MAX_JBODS; i++){
           
           if(newJbodEnclosureInfo[i].GetExists()){
               newJbodDiskInfo = newJbodEnclosureInfo[i].getDiskInfo();
               for(j =0; j < newJbodDiskInfo.length; j++){
                   if(newJbodDiskInfo[j].getRG() == 1 && newJbodDiskInfo[j].getFruLocation().getSlotId() % 2 != 0){
                       misplacedDisk.add(newJbodDiskInfo[j].getFruLocation());
                   } else if (newJbodDiskInfo[j].getRG() == 2 && newJbodDiskInfo[j].getFruLocation().getSlotId() % 2 != 1){
                       misplacedDisk.add(newJbodDiskInfo[j].getFruLocation());
                   } else if (newJbodDiskInfo[j].getRG() != 1 && newJbodDiskInfo[j].getRG() != 2){
                       misplacedDisk.add(newJbodDiskInfo[j].getFruLocation());
                   }
               }
           }
       }

       severity = SEVERITY_MINOR_WARNING;
       // A cleared flag makes the event positive, reporting that the condition has gone away.
       positiveEvent = !(newNonOptimalDrivePosition);
       eventCode = EVENT_NON_OPTIMAL_DRIVE_POSITION;
       text = getLocalString(bundle, "EVENT_NON_OPTIMAL_DRIVE_POSITION");
       detail = getLocalString(bundle, "DETAIL_NON_OPTIMAL_DRIVE_POSITION");
       if(misplacedDisk.size() > 0){
           detail += " " + getLocalString(bundle, "DETAIL_NON_OPTIMAL_DRIVE_POSITION_KNOWN");
           // The loop stops one short and leaves i at size - 1, so the next line appends the last
           // location without a trailing comma; three locations give "A, B, C".
           for(i =0; i < (misplacedDisk.size() - 1); i++){
               detail += ((ArrayFruLocation)misplacedDisk.get(i)).getString() + ", ";
           }
           detail += ((ArrayFruLocation)misplacedDisk.get(i)).getString();
       } else {
           detail += " " + getLocalString(bundle, "DETAIL_NON_OPTIMAL_DRIVE_POSITION_UNKNOWN");
       }
       causeAction = getLocalString(bundle, "CA_NON_OPTIMAL_DRIVE_POSITION");
       addEvent();

    } // end buildEvent
} // end class
