/*
 * Orders StringPair objects by name using String.compareTo, so message codes sort
 * lexicographically. Passing any other object type makes compare throw ClassCastException.
 */
package com.zenrozo.ntaxi.util;

import java.util.Comparator;

import unnamed.StringPair;

public class MessageCodeComparator implements Comparator{

	@Override
	public int compare(Object obj0, Object obj1) {
		return compareByCode((StringPair)obj0, (StringPair)obj1);
	}
	
	public int compareByCode(StringPair pair0, StringPair pair1){
		return pair0.getName().compareTo(pair1.getName());
	}
}
