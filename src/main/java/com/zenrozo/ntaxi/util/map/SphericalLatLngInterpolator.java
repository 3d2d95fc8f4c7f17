/*
 * Finds the point a given fraction of the way along the great circle between two coordinates, for
 * use as a LatLngInterpolator. It converts both points to unit vectors and measures the central
 * angle with the haversine formula in computeAngleBetween. It then blends the vectors with
 * spherical linear interpolation weights and converts the result back to degrees.
 */
package com.zenrozo.ntaxi.util.map;

import com.google.android.gms.maps.model.LatLng;

/**
 * Spherical interpolation between two locations.
 */
public class SphericalLatLngInterpolator implements LatLngInterpolator {

	@Override
	public LatLng interpolate(float fraction, LatLng a, LatLng b) {
		double fromLatitude = Math.toRadians(a.latitude);
		double fromLongitude = Math.toRadians(a.longitude);
		double toLatitude = Math.toRadians(b.latitude);
		double toLongitude = Math.toRadians(b.longitude);

		// Compute spherical
		double caLatitude = Math.cos(fromLatitude);
		double cbLatitude = Math.cos(toLatitude);
		double caLongitude = Math.cos(fromLongitude);
		double cbLongitude = Math.cos(toLongitude);
		double saLatitude = Math.sin(fromLatitude);
		double sbLatitude = Math.sin(toLatitude);
		double saLongitude = Math.sin(fromLongitude);
		double sbLongitude = Math.sin(toLongitude);

		double angle = computeAngleBetween(fromLatitude, fromLongitude, toLatitude, toLongitude);
		double sinAngle = Math.sin(angle);

		// A sine under 1e-6 means the points coincide or are antipodal, where the weights would
		// divide by nearly zero, so the start point is returned unchanged.
		if (sinAngle < 1E-6)
			return a;

		// At fraction 0, ca is 1 and cb is 0, giving point a. At 0.5, both weights equal
		// sin(angle/2)/sin(angle).
		double ca = Math.sin((1 - fraction) * angle) / sinAngle;
		double cb = Math.sin(fraction * angle) / sinAngle;

		double c3 = ca * caLatitude;
		double c2 = cb * cbLatitude;
		double cx = c3 * caLongitude + c2 * cbLongitude;
		double cy = c3 * saLongitude + c2 * sbLongitude;
		double cz = (ca * saLatitude) + (cb * sbLatitude);
		// Latitude comes from the vector's height over its horizontal length, and longitude from
		// its x and y parts.
		double latitude = Math.atan2(cz, Math.sqrt(cx * cx + cy * cy));
		double longitude = Math.atan2(cy, cx);

		return new LatLng(Math.toDegrees(latitude), Math.toDegrees(longitude));
	}

	/**
	 * Returns the haversine central angle in radians between two points given in radians: 0 for
	 * identical points, pi for antipodal ones.
	 */
	private double computeAngleBetween(double fromLatitude, double fromLongitude, double toLatitude,
			double toLongitude) {
		double dLat = fromLatitude - toLatitude;
		double dLong = fromLongitude - toLongitude;
		return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2) + Math.cos(fromLatitude) * Math.cos(toLatitude)
				* Math.pow(Math.sin(dLong / 2), 2)));
	}
}
