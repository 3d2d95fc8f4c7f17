/*
 * Restarts the poller chain on the service's handler.
 */
package com.zenrozo.ntaxi;

import android.util.Log;

class LocationStarter implements Runnable {
    final LocationService service;

    LocationStarter(LocationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Removing before posting keeps a single poller chain, even if this runs twice.
        service.handler.removeCallbacks( service.poller );
        service.handler.post( service.poller );
        Log.i("[Location Service]", "Start Location Service");
    }
}
