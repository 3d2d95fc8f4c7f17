/*
 * Handles each poll reply on the accepted-cab screen. A true canceled flag sends the ride
 * cancellation and driverinfo updates the shown cab details; in every case that parses, the next
 * poll is then scheduled with 15 * 1000. A parse or cancel failure shows the error and closes the
 * screen.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;

import org.json.JSONObject;

class CabResponseListener implements ResponseCallback {
    final AcceptNewCabActivity activity;

    CabResponseListener(AcceptNewCabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject responseJson = new JSONObject(response);

            if (responseJson.has("canceled")
                    && responseJson.getBoolean("canceled")) {
                this.activity.sendCancelRide(true);

            } else if (responseJson.has("driverinfo")) {
                try {
                    // Errors while showing cab info are swallowed so that the next poll is still
                    // scheduled.
                    this.activity.showCabInfo(responseJson);
                } catch (Exception e) {

                }

            }
            this.activity.scheduleLoad(15 * 1000);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {

        this.activity.showError(e);
        this.activity.finish();
    }
}
