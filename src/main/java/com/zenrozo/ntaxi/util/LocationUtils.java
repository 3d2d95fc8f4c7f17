package com.zenrozo.ntaxi.util;

import android.location.Location;

/**
 * Helper class to convert location data.
 */
public class LocationUtils {
    /**
     * Converts a Location to micro-degree representation.
     * @param location Location object with actual coordinates.
     * @return Array of ints representing, in order, microlatitude and microlongitude.
     */
	public static int[] toMicroDegrees(Location location) {
		int[] coords = {0, 0};
		if (location != null) {
			// Example: latitude -23.55 becomes -23550000. The cast truncates toward zero, and a
			// null location yields {0, 0}.
			coords[0] = (int) (location.getLatitude() * 1e6);
			coords[1] = (int) (location.getLongitude() * 1e6);
		}
		return coords;
	}
}
