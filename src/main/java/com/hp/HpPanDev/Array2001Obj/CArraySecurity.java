/*
 * Holds one LUN access entry as a remote object: a principal type, a node WWN, a LUN id, one
 * access level and a separate config flag. The levels exclude each other, since lunPermissions
 * holds a single value from 0 to 3. So getRight asks whether that exact level is set, setRight
 * replaces it, and clrRight resets it to 0 only when it matches. toString reads the state back
 * through the same getters.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.HpPanDev.SanDevice.DeviceException;
import com.hp.PanUtils.GTrace;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

//##################################################################
public class CArraySecurity extends UnicastRemoteObject implements ArraySecurity
{
   private int    principalType;  // 1: DEFAULT, 2: NODEWWN, 5: DELETE
   private String nodeWWN;        // WWN or null(Dft)
   private int    lunID;
   private byte   pClass;
   /**
    * The CONFIG right is kept apart from lunPermissions, so it can be held together with any
    * access level.
    */
   private boolean config;
   private byte   lunPermissions; //(0: OFF, 1:V, 2:R, 3:W)

   /**
    * Fields other than pClass keep their Java defaults: principal type 0, a null WWN, LUN 0, level
    * 0 and config off.
    */
   public CArraySecurity() throws DeviceException, RemoteException
   {
      GTrace.trace(this, 4, "CArraySecurity()");
      pClass = 0;
   }

   /**
    * permit is narrowed to byte, so a value outside -128..127 wraps before it is stored.
    */
   public CArraySecurity (int sType, String nWWN, int lunID, int pClass, boolean config, int permit) throws DeviceException, RemoteException
   {
      GTrace.trace(this, 4, "CArraySecurity(" + nWWN + ")");
      this.principalType=sType;
      this.nodeWWN=nWWN;
      this.lunID=lunID;
      this.pClass=(byte)pClass;
      this.config=config;
      this.lunPermissions=(byte)permit;
      this.pClass=0;
   }

   // equals()
   // input: arraySecurity object
   // return: true, if same; else false
   public boolean equals(Object other)
   {
      // Any exception ends in false instead of propagating. This covers a null argument, whose
      // getClass call fails, and a null WWN on this side for a non-default principal.
      try
        {
           if (getClass() != other.getClass()) return false;
           ArraySecurity b = (ArraySecurity) other;
           if ((getLunID() != b.getLunID()) ||
               (getPrincipalType() != b.getPrincipalType())) return false;
           // Default entries match on LUN id and principal type alone. For example, two NODEWWN
           // entries for LUN 4 match only if their WWN strings are also equal.
           if (getPrincipalType() == PRNC_DEFAULT) return true;
           return getNodeWWN().equals(b.getNodeWWN());
        }
      catch (Exception e)
        {
           return false;
        }
   }


 //--------------------- Methods -----------------------------------------------------------
 public int getPrincipalType() throws DeviceException, RemoteException
 {
   GTrace.trace(this ,4, "getPrincipalType()");
   return (principalType);
}
 public void setPrincipalType(int pType) throws DeviceException, RemoteException
 {
   GTrace.trace(this, 4, "setPrincipalType(" + pType + ")");
   principalType=pType;
 }
 public String getNodeWWN() throws DeviceException, RemoteException
 {
   GTrace.trace(this, 4, "getNodeWWN()");
   return (nodeWWN);
 }
 public void setNodeWWN(String name) throws DeviceException, RemoteException
 {
   GTrace.trace(this, 4, "setNodeWWN(" + name + ")");
   nodeWWN=name;
 }

 public int getLunID() throws DeviceException, RemoteException
 {
   GTrace.trace(this, 4, "getLunID()");
   return (lunID);
 }

 public void setLunID(int lunID) throws DeviceException, RemoteException
 {
   GTrace.trace(this, 4, "setLunID(" + lunID + ")");
   this.lunID=lunID;
 }

 // rights: 0 OFF, 1 VISIBLE, 2 READ, 3 WRITE, 8 CONFIG, 255 NONE
 public  boolean getRight(int right) throws DeviceException, RemoteException
 {
   GTrace.trace(this, 4, "getRight(" + right + ")");
   // Each level case tests for exactly its own value, so an entry at level 3 reports false for
   // SRT_READ and SRT_VISIBLE. SRT_ALL is rejected like any unlisted value.
   boolean lperm=false;
  switch(right){
  case SRT_NONE: {  if(lunPermissions==0) lperm=true;  break;}
  case SRT_VISIBLE: {if(lunPermissions==1) lperm=true; break;}
  case SRT_READ: { if(lunPermissions==2) lperm=true;  break;}
  case SRT_WRITE: {if(lunPermissions==3) lperm=true;  break;}
  case SRT_CONFIG: { if(config==true) lperm=true;    break;}
  case SRT_ALL:
    throw new DeviceException(2,1,"Invalid permission");
  default:
    throw new DeviceException(2,1,"Invalid permission");
  }
  return lperm;
 }
  public void setRight(int right) throws DeviceException, RemoteException
 {
   GTrace.trace(this, 4, "setRight(" + right + ")");
  // Setting a level overwrites the previous one, so SRT_WRITE after SRT_READ leaves level 3 alone.
  // SRT_CONFIG only raises the flag and keeps the level.
  switch(right){
  case SRT_NONE: {  lunPermissions=0;  break;}
  case SRT_VISIBLE: { lunPermissions=1; break;}
  case SRT_READ: {  lunPermissions=2;  break;}
  case SRT_WRITE: { lunPermissions=3;  break;}
  case SRT_CONFIG: {  config=true;    break;}
  // SRT_ALL falls through into default, so both go to the same HandleException call.
  case SRT_ALL:   HandleException.throwException(2,1,null,"invalidLunPermission");
  default: HandleException.throwException(2,1,null,"invalidLunPermission");
  }
 }
  public void clrRight(int right) throws DeviceException, RemoteException
 {
   GTrace.trace(this, 4, "clrRight(" + right + ")");
  // A level is reset only when it equals the one named, so clrRight(SRT_READ) on an entry at level
  // 3 leaves it at 3. SRT_ALL is the one case that clears both the level and the flag.
  switch(right){
  case SRT_NONE:      {break;}
  case SRT_VISIBLE:  { if(lunPermissions==1) lunPermissions=0; break;}
  case SRT_READ:     { if(lunPermissions==2)  lunPermissions=0;  break;}
  case SRT_WRITE:    { if(lunPermissions==3)  lunPermissions=0;  break;}
  case SRT_CONFIG:   { if(config==true)  config=false;    break;}
  case SRT_ALL:
    {
      config=false; lunPermissions=0; break;
    }
  default:
    throw new DeviceException(2,1,"Invalid permission");
  }
 }
  public String toString()
  {
    // Builds text such as "NODEWWN abc 5 RC" for a NODEWWN entry on LUN 5 at level 2 with config
    // set. Levels 0 to 3 add exactly one of V, R, W or 0, and any other level adds none.
    String str=new String();
    try {
    switch (getPrincipalType ()) {
      case PRNC_DEFAULT: str =  str.concat("DEFAULT "); break;
      case PRNC_NWWN: str =  str.concat("NODEWWN "); break;
      case PRNC_DELETE:  str =  str.concat("DELETE ");  break;
      default: str =  str.concat("UNKNOWN ");
      }
      if(getNodeWWN() != null)
        str =  str.concat(getNodeWWN());
      else
        str =  str.concat("null");
      str =  str.concat (" " + getLunID() + " ");
      if (getRight (SRT_VISIBLE))  str =  str.concat ("V");
      if (getRight (SRT_READ))     str =  str.concat ("R");
      if (getRight (SRT_WRITE))    str =  str.concat ("W");
      if (getRight (SRT_NONE))      str =  str.concat ("0");
      if (getRight (SRT_CONFIG))   str =  str.concat ("C");
    }
    catch (DeviceException d)
    {
      // On failure the error is printed to standard output, and the text built so far is returned.
      System.out.println ("Error Type : " + d.getType ());
      System.out.println ("Error Code : " + d.getErrCode ());
      System.out.println ("Error Message : " + d.getMessage ());
    }
    catch (RemoteException r)
    {
      System.out.println ("Error Message : " + r.getMessage ());
    }
    return (str);
  }

}
