/*
 * Takes one pending cab location per run from MainActivity and puts it on the map, either moving
 * its existing marker or adding a new one. Nothing happens while pendingRequests is empty or the
 * radar toggle is unchecked, so the queue stays intact in those cases. After handling an entry it
 * removes it and calls onAvailabilityResponse.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.map.MarkerIconHelper;
import com.zenrozo.ntaxi.util.map.SphericalLatLngInterpolator;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.CarLocation;

/**
 * This class is responsible for updating the nearby taxis markers on the main screen map
 *
 *
 */
class CabMarkerUpdater implements Runnable {

	private final MainActivity activity;

	CabMarkerUpdater(final MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {

		// This default icon is kept for any status other than 2 or 99.
		int cabIconId = R.drawable.pin_cab_avaible;

		if (activity.pendingRequests.size() > 0) {

			if (activity.radarToggle.isChecked()) {

				final CarLocation request = (CarLocation) activity.pendingRequests.get(0);

				switch (request.getStatus()) {

					case 2:
						cabIconId = R.drawable.pin_cab_busy;
						break;
					case 99:
						cabIconId = R.drawable.pin_cab_normal;
						break;
				}

				if (activity.markersByKey.containsKey(request)) {

					// A known cab keeps its marker and its current icon; only its position is
					// animated, so a later status change does not swap the icon.
					MarkerIconHelper.animateMarker((Marker) activity.markersByKey.
							get(request), request.getPosition(), new SphericalLatLngInterpolator());

				} else {

					final MarkerOptions options = new MarkerOptions()
							.icon(BitmapDescriptorFactory.fromResource(cabIconId))
							.draggable(false)
							.position(request.getPosition());

					final Marker marker = activity.map.addMarker(options);
					activity.markersByKey.put(request, marker);
					activity.keptKeys.add(request);
				}

				// Only the first entry is consumed per run; remove(0) shifts the remaining entries
				// forward for the next run.
				activity.pendingRequests.remove(0);
				activity.mapPaddingTop++;

				activity.onAvailabilityResponse();

			}
		}
	}
}
