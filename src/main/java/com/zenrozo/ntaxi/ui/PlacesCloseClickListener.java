/*
 * Closes the places screen when the close button is tapped.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class PlacesCloseClickListener implements View.OnClickListener {

    PlacesActivity activity;

    PlacesCloseClickListener(PlacesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
