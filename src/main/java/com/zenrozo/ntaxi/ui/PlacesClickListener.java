/*
 * Opens the nearby places screen, with request code 10012, only when a place is selected.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.view.View;

import unnamed.AppState;

class PlacesClickListener implements View.OnClickListener {

    PlacesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    MainActivity activity;

    @Override
    public void onClick(View v) {
        // The places search uses the selected place's coordinates, so nothing opens without one.
        if (AppState.getInstance().place.isSelected())
            activity.startActivityForResult(new Intent(activity, PlacesActivity.class), 10012);
    }
}
