/*
 * Callback that ReverseGeocoder invokes when it cannot build its request URL or connect.
 */
package com.zenrozo.ntaxi.util.map;

public interface GeocodeListener {
	public void onGeocodeFailed();
}
