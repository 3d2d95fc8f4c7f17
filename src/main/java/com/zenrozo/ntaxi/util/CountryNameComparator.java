package com.zenrozo.ntaxi.util;

import java.util.Comparator;

import unnamed.Country;

/**
 * Orders Country objects by name, ignoring case. Passing objects that are not Country throws
 * ClassCastException.
 */
public class CountryNameComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        return this.compareCountryNames((Country) obj1, (Country) obj2);
    }

    public int compareCountryNames(Country country1, Country country2) {
        return country1.getName().compareToIgnoreCase(country2.getName());
    }
}
