/*
 * Runs on the Handler that RouteUpdater posts it to and draws the pickup and driver markers on
 * FollowOrderActivity's map. The first run adds the user marker and a driver marker labelled with
 * RouteUpdater's distance and duration; later runs only move the driver marker. It then takes the
 * bounding box of the route points plus both ends, centres the camera once, and starts a
 * RouteFetchTask to redraw the route.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.map.MarkerIconHelper;
import com.zenrozo.ntaxi.util.map.TaxiOverlayView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * This task updates the markers of the user and the driver
 *
 *
 */
class MarkerUpdater implements Runnable {

	private final LatLng start, end;
	private final ArrayList<LatLng> points;
	private final RouteUpdater routeUpdater;

	MarkerUpdater(final RouteUpdater routeUpdater, final LatLng start, final LatLng end, final ArrayList<LatLng> points) {
		this.routeUpdater = routeUpdater;
		this.start = start;
		this.end = end;
		this.points = points;
	}

	@Override
	public void run() {

		if (routeUpdater.activity.startMarker == null) {

			routeUpdater.activity.startMarker = routeUpdater.activity.map.addMarker(
					new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_user)));
		}

		if (routeUpdater.activity.endMarker == null) {

			// The label text is fixed when the marker is created, so later distance and duration
			// values from RouteUpdater do not change it.
			final TaxiOverlayView v = new TaxiOverlayView(routeUpdater.activity, routeUpdater.distance + "KM",
					routeUpdater.duration + "min");
			routeUpdater.activity.endMarker = routeUpdater.activity.map.addMarker(
					new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromBitmap(
							MarkerIconHelper.createBitmapFromView(routeUpdater.activity, v))));

		} else {

			routeUpdater.activity.endMarker.setPosition(end);
		}

		// Adding both ends makes points non-empty, so the minimum and maximum below always come
		// from real coordinates.
		points.add(start);
		points.add(end);

		// Integer bounds serve as starting extremes; every valid latitude and longitude lies
		// inside them, so the first point replaces each one.
		double minLat = Integer.MAX_VALUE, minLng = Integer.MAX_VALUE, maxLat = Integer.MIN_VALUE,
				maxLng = Integer.MIN_VALUE;

		for (final LatLng point : points) {

			minLat = Math.min(point.latitude, minLat);
			minLng = Math.min(point.longitude, minLng);
			maxLat = Math.max(point.latitude, maxLat);
			maxLng = Math.max(point.longitude, maxLng);
		}

		// The camera is centred only once, while resumed, and cameraCentered then blocks any
		// recentring. For example, latitudes 10 and 12 give a centre latitude of 11.
		if (routeUpdater.activity.resumed && !routeUpdater.activity.cameraCentered) {

			final LatLng center = new LatLng((maxLat + minLat) / 2, (maxLng + minLng) / 2);
			routeUpdater.activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15.0F));

			routeUpdater.activity.cameraCentered = true;
		}

		if (routeUpdater.activity.endMarker != null)
			routeUpdater.activity.endMarker.setPosition(end);

		new RouteFetchTask(routeUpdater.activity).execute();
	}
}
