/*
 * Scheduled availability check that runs only while the radar toggle is on.
 */
package com.zenrozo.ntaxi.ui;

class MapCheckRunnable implements Runnable {

    MainActivity activity;

    MapCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.radarToggle.isChecked()) {
            // busy is cleared first so checkAvailability starts a new check.
            activity.busy = false;
            activity.checkAvailability();
        }
    }
}
