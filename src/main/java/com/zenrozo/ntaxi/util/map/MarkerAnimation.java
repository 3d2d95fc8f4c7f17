/*
 * Runnable that reposts itself on a Handler to slide a Google Maps marker from one position to
 * another over 3000 ms. It eases time through an Android Interpolator and maps the eased fraction
 * to a position through a LatLngInterpolator. The elapsedTime and fraction fields are overwritten
 * on each frame.
 */
package com.zenrozo.ntaxi.util.map;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;

/**
 * Moves a map object step by step between two positions over three seconds.
 */
final class MarkerAnimation implements Runnable {
	/**
	 * Must come from the SystemClock.uptimeMillis clock, since run subtracts it from that clock's
	 * current value.
	 */
	final long startTime;
	final Interpolator interpolator;
	final com.google.android.gms.maps.model.Marker marker;
	final LatLng from;
	final LatLng to;
	final Handler handler;
	long elapsedTime;
	float fraction;
	float interpolatedFraction;
	final LatLngInterpolator latLngInterpolator;

	MarkerAnimation(long startTime, Interpolator interpolator, com.google.android.gms.maps.model.Marker marker,
			LatLngInterpolator latLngInterpolator, LatLng from, LatLng to, Handler handler) {

		this.startTime = startTime;
		this.interpolator = interpolator;
		this.marker = marker;
		this.latLngInterpolator = latLngInterpolator;
		this.from = from;
		this.to = to;
		this.handler = handler;
	}

	@Override
	public void run() {
		// At 1500 ms elapsed the fraction is 0.5. The position is set before the check, so the
		// last frame uses a fraction of at least 1.
		elapsedTime = SystemClock.uptimeMillis() - startTime;
		fraction = elapsedTime / 3000f;
		interpolatedFraction = interpolator.getInterpolation(fraction);
		marker.setPosition(latLngInterpolator.interpolate(interpolatedFraction, from, to));

		if (fraction < 1) {
			// Reposts about every 16 ms, roughly 60 frames a second, until the fraction reaches 1.
			handler.postDelayed(this, 16);
		}
	}
}
