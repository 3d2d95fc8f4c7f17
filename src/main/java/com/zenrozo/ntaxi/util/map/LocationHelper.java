/*
 * Reads the GPS provider's last cached fix as a {latitude, longitude} pair without requesting a
 * new one. Returns {0, 0} when there is none, so a caller cannot tell a missing fix from that
 * coordinate.
 */
package com.zenrozo.ntaxi.util.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LocationHelper {
	@SuppressWarnings("static-access")
	public static double[] getLastKnownLatLng(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(context.LOCATION_SERVICE);

		Location location = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);

		return (location != null) ? new double[] { location.getLatitude(),
				location.getLongitude() } : new double[] { 0.00, 0.00 };
	}
}
