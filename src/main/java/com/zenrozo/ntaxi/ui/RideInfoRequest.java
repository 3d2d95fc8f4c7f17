/*
 * Requests rideInformation for the activation code this accept-ride screen was started with,
 * sending the reply to the activity's driverInfoCallback.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

class RideInfoRequest implements Runnable {
    final AcceptRideActivity activity;

    RideInfoRequest(AcceptRideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("activationcode", this.activity.getIntent()
                    .getStringExtra("activationCode"));
            ServiceRequest request = new ServiceRequest(
                    this.activity, "rideInformation", requestMessage,
                    this.activity.driverInfoCallback);
            // If building the request JSON fails, the error is only printed; no request is sent
            // and the callback is not called.
            request.execute(false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
