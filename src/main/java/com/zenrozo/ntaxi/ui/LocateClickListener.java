/*
 * Handles the locate button depending on the radar toggle. When it is checked, the map zooms to
 * level 15 on its current centre and car availability is requested. When it is unchecked, the kept
 * keys and pending car list are emptied and markers are pruned.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class LocateClickListener implements View.OnClickListener {

    MainActivity activity;

    LocateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.radarToggle.isChecked()) {
            activity.animateOnFix = false;
            // Zoom in on the current camera target
            activity.map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(activity.map.getCameraPosition().target, 15.0F));
            activity.checkAvailability();
        }
        else {
            activity.animateOnFix = true;
            activity.keptKeys.clear();
            // Emptying pendingRequests also lets the next cars reply load again, since
            // CarsResponseCallback only fills an empty list.
            activity.pendingRequests.clear();
            activity.pruneMarkers();
        }
    }
}
