/*
 * Closes the host activity once the server call finishes, on success and on error alike, so the
 * screen does not wait for the outcome.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;

/**
 * A simple event listener to finish the activity
 * 
 */
class AcceptNewCabResponseCallback implements ResponseCallback {

    final AcceptNewCabActivity activity;

    AcceptNewCabResponseCallback(AcceptNewCabActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String response) {
        activity.finish();
    }

    public void onError(Exception e) {
        activity.finish();
    }

}
