package com.zenrozo.ntaxi.util;

import java.util.Comparator;

import unnamed.CarCategory;

public class CountryNameComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        return this.compareCountryNames((CarCategory) obj1, (CarCategory) obj2);
    }

    public int compareCountryNames(CarCategory country1, CarCategory country2) {
        // Orders by name ignoring case. A null name throws NullPointerException.
        return country1.getName().compareToIgnoreCase(country2.getName());
    }
}
