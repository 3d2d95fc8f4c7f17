/*
 * Asks the server for ride information for the activation code held in the activity's intent.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

class RideInfoRunnable implements Runnable {
    AcceptNewCabActivity activity;

    RideInfoRunnable(AcceptNewCabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            JSONObject request = new JSONObject();
            // The intent extra is named activationCode, while the JSON key is activationcode in
            // lower case.
            request.put("activationcode", activity.getIntent().getStringExtra("activationCode"));
            (new ServiceRequest(activity, "rideInformation", request, activity.driverCallback)).execute(false);
        }
        catch (JSONException e) {
            // A JSON build failure is only printed and no request is sent.
            e.printStackTrace();
        }
    }
}
