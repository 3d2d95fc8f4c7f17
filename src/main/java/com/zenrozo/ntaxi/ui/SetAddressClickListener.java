/*
 * Asks the main screen to fetch the device location for the address.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class SetAddressClickListener implements View.OnClickListener {

    MainActivity activity;

    SetAddressClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before registering, so it is already true when a location update
        // arrives.
        activity.waitingForLocation = true;
        activity.registerLocationUpdates();
    }
}
