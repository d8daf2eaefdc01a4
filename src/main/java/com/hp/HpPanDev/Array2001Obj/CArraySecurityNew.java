/*
 * Tracks, for one WWN (null for the default principal), which LUN ids are used, writable or marked
 * for deletion, plus a config flag. The three bit sets are indexed by LUN id. Through the setters,
 * a writable or deleted LUN is always also used, and write and delete are never both set.
 * getNextArraySecurity walks the used LUNs in ascending order with the cursor cpos, and
 * resetIterator restarts the walk. BitSet rejects negative LUN ids, so setters ignore them and
 * getters read them as false.
 */
package com.hp.HpPanDev.Array2001Obj;

import java.rmi.server.UnicastRemoteObject;

public class CArraySecurityNew extends UnicastRemoteObject implements ArraySecurityNew {

    private String           wwn;
    /**
     * 1024 is only the initial size; a BitSet grows, so LUN ids above 1023 are kept too.
     */
    private java.util.BitSet used  = new java.util.BitSet( 1024 );
    private java.util.BitSet write = new java.util.BitSet( 1024 );
    private java.util.BitSet del   = new java.util.BitSet( 1024 );
    /**
     * Index of the LUN last returned by getNextArraySecurity; -1 means the walk has not started.
     */
    private int cpos   = -1;
    private boolean config = false;
    public  CArraySecurityNew(  String  _wwn  ) throws java.rmi.RemoteException {
	wwn = _wwn;
    }
    public  CArraySecurityNew(  String  _wwn, boolean _config  ) throws java.rmi.RemoteException {
	wwn = _wwn;
	config = _config;
    }

    public int hashCode(){
	return wwn == null ? 0 : wwn.hashCode();
    }

    public boolean equals( Object other ){
	if( other == null        ) return false;
	if( getClass() != other.getClass() ) return false;
	CArraySecurityNew otherObj = (CArraySecurityNew)other;

	return wwn == null ? otherObj.wwn == null : wwn.equals( otherObj.wwn );
    }

    public void setConfig(  ){
	config = true;
    }

    public  void setWrite(  int  lunID  ){
	try{
	    used.set(lunID);
	    write.set(lunID );
	    del.clear(lunID);
	}
	catch( java.lang.IndexOutOfBoundsException ioobe ){
	}
    }

    public  void setNotUsed(  int  lunID  ){
	try{
	    used.clear(  lunID );
	    del.clear(lunID);
	    write.clear(lunID);
	}
	catch( java.lang.IndexOutOfBoundsException ioobe ){
	}
    }

    public  void setUsed(  int  lunID  ){
	try{
	    used.set(  lunID );
	    del.clear(lunID);
	}
	catch( java.lang.IndexOutOfBoundsException ioobe ){
	}
    }

    public  void setDelete(  int  lunID  ){
	try{
	    del.set(lunID);
	    used.set(  lunID );
	    write.clear(lunID);
	}
	catch( java.lang.IndexOutOfBoundsException ioobe ){
	}
    }

    public String  getWWN(  ){
	return wwn;
    }

    public  boolean  isUsed(  int  lunID  ){
	try{
	    return used.get( lunID );
	}
	catch( java.lang.IndexOutOfBoundsException ioobe ){
	    return false;
	}
    }

    public boolean getConfig(  ){
	return config;
    }

    public  boolean  getWrite(  int  lunID  ){
	try{
	    return write.get( lunID );
	}
	catch( java.lang.IndexOutOfBoundsException ioobe ){
	    return false;
	}
    }

    /**
     * Only the LUN bits are dropped; config and the cursor cpos keep their values.
     */
    public  void  clearAll(  ){
	used  = new java.util.BitSet( 1024 );
	write = new java.util.BitSet( 1024 );
	del   = new java.util.BitSet( 1024 );
    }
    public  void  resetIterator(  ){
    	cpos = -1;
    }

    public  int  getHowManyUsed(  ){
	int howManyUsed = 0;
	// used.length() is the highest set bit plus one, so the loop visits every set bit.
	for( int i=0; i < used.length() ; i++ ) if ( used.get( i )) howManyUsed++;
	return howManyUsed;
    }

    // principal type: 5 DELETE, 1 DEFAULT (no WWN), 2 NODEWWN; permission: 3 WRITE, 0 OFF
    public  com.hp.HpPanDev.Array2001Obj.ArraySecurity getNextArraySecurity(  ){
    	int i;
	// Example: with used bits {2, 7} and cpos -1, the calls return LUN 2 and then LUN 7. The third
	// call stops at i = length() = 8 and returns null, and later calls keep returning null until
	// resetIterator is called.
	for( i=cpos+1; i < used.length(); i++ ) if( used.get(i))  break;
	cpos=i;
	
	if( cpos < used.length() ){
	    try{
		// A deleted LUN becomes a DELETE entry; any other becomes DEFAULT when wwn is null and
		// NODEWWN otherwise. A set write bit maps to level 3, otherwise 0, and any constructor
		// exception yields null.
		return new CArraySecurity(
		    del.get(cpos)?ArraySecurity.PRNC_DELETE:wwn==null?ArraySecurity.PRNC_DEFAULT:ArraySecurity.PRNC_NWWN,
		    wwn, cpos, 0, config, write.get(cpos)?3:0 );

	    }
	    catch( Exception e ){
		return null;
	    }
	}
	else
	   return null;
    }
    
    public String toString(){
        return "wwn = "+wwn+"   config = "+config+"\n" +
               "used  = "+"\n" +  used.toString()  +"\n" +
               "write = "+"\n" +  write.toString() +"\n" +
               "del   = "+"\n" +  del.toString();
    }
}
