/*
 * Discards both the reply and any error of a position upload, so nothing reaches the user.
 */
package com.zenrozo.ntaxi;

import com.zenrozo.ntaxi.util.ResponseCallback;

class SilentLocationCallback implements ResponseCallback {
    final LocationService service;

    SilentLocationCallback(LocationService service) {
        this.service = service;
    }

    @Override
    public void onSuccess( String responseString ) {
        // silent :)
    }

    @Override
    public void onError( Exception error ) {
        // also silent
    }

}
