package com.zenrozo.ntaxi.ui;

import android.os.Handler;

import com.zenrozo.ntaxi.util.map.DirectionsHelper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.maps.GeoPoint;

import java.util.ArrayList;

/**
 * This computes the distance and duration to the driver and posts the marker update
 *
 *
 */
class RouteUpdater implements Runnable {

	/**
	 * These are set by run() and read by MarkerUpdater for the driver label. If either point is
	 * missing, they keep their earlier values, which are null at first.
	 */
	String duration, distance;

	final FollowOrderActivity activity;
	private final Handler handler;

	RouteUpdater(final FollowOrderActivity activity, final Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {

		final ArrayList<LatLng> route = new ArrayList<LatLng>();

		final GeoPoint origin = activity.pickupPlace.toGeoPoint();
		final GeoPoint destiny = activity.carInfo.getLocation();

		final LatLng or = new LatLng(activity.pickupPlace.getLat(), activity.pickupPlace.getLng());
		final LatLng dest = new LatLng(activity.carInfo.getLat(), activity.carInfo.getLng());

		// Directions are queried only when both GeoPoints exist. Otherwise only the pickup point
		// is put into the route list.
		if (origin != null && destiny != null){

			duration = DirectionsHelper.getDurationText(destiny, origin);
			distance = DirectionsHelper.getDistanceText(destiny, origin);

		}else{
			route.add(new LatLng(activity.pickupPlace.getLat(), activity.pickupPlace.getLng()));
		}

		// countdownStarted is set before the task starts, so later runs do not start a second
		// HornCountdownTask.
		if (activity.isDistanceValid(distance) && activity.endMarker != null &&
				!activity.countdownStarted){

			activity.countdownStarted = true;
			new HornCountdownTask(activity).execute();
		}

		// Marker changes are posted to the handler rather than made on this thread.
		handler.post(new MarkerUpdater(this, or, dest, route));
	}
}
