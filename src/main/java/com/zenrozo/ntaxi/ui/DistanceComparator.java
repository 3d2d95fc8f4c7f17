/*
 * Sorts orders nearest first from the device's last known position, read once when the comparator
 * is built. compare turns both orders into distances by the spherical law of cosines and returns
 * -1, 0 or 1, with 0 for equal distances.
 */
package com.zenrozo.ntaxi.ui;

import java.util.Comparator;

import com.zenrozo.ntaxi.util.map.LocationHelper;

import unnamed.Order;

/**
 * A simple comparator to order the favorites by their distance from the last
 * known location.
 * 
 */
class DistanceComparator implements Comparator<Order> {

    final FavoriteActivity activity;
    double latitude, longitude;

    DistanceComparator(FavoriteActivity activity) {
        this.activity = activity;
        // The position is captured here, so a move made while a sort runs does not change its
        // order.
        latitude = LocationHelper.getLastKnownLatLng(activity)[0];
        longitude = LocationHelper.getLastKnownLatLng(activity)[1];
    }

    @Override
    public int compare(Order lhs, Order rhs) {
        return compareByDistance(lhs, rhs);
    }

    public int compareByDistance(Order o1, Order o2) {
        int result = 0;

        double d1 = distanceMiles(latitude, longitude, o1.getLatitude(), o1.getLongitude());
        double d2 = distanceMiles(latitude, longitude, o2.getLatitude(), o2.getLongitude());

        if (d1 > d2) {
            result = 1;
        } else if (d1 < d2) {
            result = -1;
        }

        return result;
    }

    private double distanceMiles(double lat1, double lon1, double lat2, double lon2) {
        double sinPart = (Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2)));
        double cosPart = (Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)));
        double dstc = (Math.cos(toRadians(lon1 - lon2)) * cosPart) + sinPart;
        // Worked: same longitude, latitudes 0 and 1 give dstc = cos(1°), acos gives 1 degree,
        // times 60 nautical miles per degree times 1.1515 is about 69.1 miles.
        double dist = (toDegrees(Math.acos(dstc)) * 60 * 1.1515);

        return dist;
    }

    private double toRadians(double degrees) {
        return (Math.PI * degrees) / 180.0;
    }

    private double toDegrees(double radians) {
        return (180.0 * radians) / Math.PI;
    }

}
