/*
 * Fetches route points between the car and the pickup place in the background, then draws them on
 * FollowOrderActivity's map on the main thread. loadRoute stores the pickup and car coordinates in
 * start and end, which drawRoute reads later, so both must run in that order on the same task.
 * Drawing replaces the previous polyline, fits the camera to the route and both ends, and may
 * finish the ride once the car is close.
 */
package com.zenrozo.ntaxi.ui;

import android.os.AsyncTask;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.map.DirectionsHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.maps.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Route fetch task
 *
 *
 */
class RouteFetchTask extends AsyncTask<Void, Void, List> {

	private final FollowOrderActivity activity;

	private LatLng start, end;

	RouteFetchTask(final FollowOrderActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	protected List doInBackground(Void... params) {
		return loadRoute(params);
	}

	@Override
	protected void onPostExecute(List result) {
		drawRoute(result);
	}

	protected List loadRoute(Void... params){

		final GeoPoint origin = activity.pickupPlace.toGeoPoint();
		final GeoPoint destiny = activity.carInfo.getLocation();

		start = new LatLng(activity.pickupPlace.getLat(), activity.pickupPlace.getLng());
		end = new LatLng(activity.carInfo.getLat(), activity.carInfo.getLng());

		// routePoints is reset to an empty list first, so when either GeoPoint is null the result
		// is empty and drawRoute draws nothing.
		activity.routePoints = new ArrayList<LatLng>();

		if (origin != null && destiny != null) {

			// The car location is passed as the first point and the pickup place as the second.
			activity.routePoints = DirectionsHelper.getDirectionsPoints(destiny, origin);
		}

		return activity.routePoints;
	}

	protected void drawRoute(List result){

		if (result != null) {

			final List<LatLng> pending = new ArrayList<LatLng>(result);
			final LatLngBounds.Builder builder = LatLngBounds.builder();
			final int size = pending.size();

			// With fewer than two points, the old polyline and the camera are left as they were.
			if (size >= 2) {

				if (activity.routeLine != null)
					activity.routeLine.remove();

				activity.routeOptions = new PolylineOptions();
				activity.routeOptions.color(activity.getResources().getColor(R.color.route_collor));
				activity.routeOptions.width(15.0F);

				builder.include(start);

				for (int i = 0; i < size; i++) {
					activity.routeOptions.add(pending.get(i));
					builder.include(pending.get(i));
				}

				builder.include(end);

				activity.routeLine = activity.map.addPolyline(activity.routeOptions);

				if (activity.endMarker != null) {
					activity.endMarker.setPosition(end);
				}

				activity.map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));

				// finishRide runs a single time once isWithinDistance(50) holds. rideFinished
				// blocks repeats.
				if (!activity.rideFinished) {

					if (activity.isWithinDistance(50)) {
						activity.finishRide(true);
						activity.rideFinished = true;
					}
				}
			}
		}
	}
}
