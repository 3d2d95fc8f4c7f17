/*
 * Reads the last known position and hands it to LocationService.sendPosition. It then reposts
 * itself on the service's handler, so it runs every 30 seconds until removed.
 */
package com.zenrozo.ntaxi;

import android.content.Intent;

import com.zenrozo.ntaxi.util.map.LocationHelper;

class LocationPoller implements Runnable {
    final LocationService service;

    LocationPoller(LocationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent();
            double[] latlong = LocationHelper.getLastKnownLatLng( service );
            intent.putExtra( "latitude", latlong[0] );
            intent.putExtra( "longitude", latlong[1] );
            service.sendPosition( intent );
            // The repost happens only after a successful send. Any exception above ends the
            // polling loop, because the catch block does not reschedule.
            service.handler.postDelayed( this, 30000 );
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }
}
