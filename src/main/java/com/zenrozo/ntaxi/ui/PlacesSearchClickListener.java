/*
 * Starts a new places search through the activity.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class PlacesSearchClickListener implements View.OnClickListener {

    PlacesActivity activity;

    PlacesSearchClickListener(PlacesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadPlaces();
    }

}
