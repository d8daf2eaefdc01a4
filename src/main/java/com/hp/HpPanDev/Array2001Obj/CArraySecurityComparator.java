/*
 * Orders CArraySecurityNew objects by WWN in natural String order, and treats a pair as equal when
 * either WWN is null.
 */
package com.hp.HpPanDev.Array2001Obj;

import java.util.Comparator;

class CArraySecurityComparator implements Comparator{
    public int  compare(Object _a, Object _b){
	ArraySecurityNew a = (CArraySecurityNew)_a;
	ArraySecurityNew b = (CArraySecurityNew)_b;
	try{
	    return ( a.getWWN ().compareTo (b.getWWN ()));
	}
	catch (Exception e){
            return 0;
	}
    }
}
