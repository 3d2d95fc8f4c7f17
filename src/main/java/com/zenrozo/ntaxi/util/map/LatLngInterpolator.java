package com.zenrozo.ntaxi.util.map;

import com.google.android.gms.maps.model.LatLng;

/**
 * Computes a LatLng lying between two given points.
 */
public interface LatLngInterpolator {
    /**
     * In the implementation here, fraction 0 gives from and fraction 1 gives to.
     */
    public LatLng interpolate(float fraction, LatLng from, LatLng to);
}
