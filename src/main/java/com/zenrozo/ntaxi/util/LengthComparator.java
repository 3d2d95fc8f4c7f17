/*
 * Orders strings from shortest to longest by subtracting their lengths, so "abc" against "a" gives
 * 2.
 */
package com.zenrozo.ntaxi.util;

import java.util.Comparator;

/**
 * Utility class to compare strings by length.
 */
public class LengthComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        return this.compareLength((String) obj1, (String) obj2);
    }

    public int compareLength(String first, String second) {
        return first.length() - second.length();
    }
}
