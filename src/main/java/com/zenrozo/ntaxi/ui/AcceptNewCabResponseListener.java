package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DatabaseQueries;

/**
 * Handles the rideCancel reply sent when the new cab is declined. Any reply with a "success" key
 * counts, whatever its value: the last order is marked done and the screen closes. Any other
 * reply goes to the activity's rideCancelCallback.
 */
class AcceptNewCabResponseListener implements ResponseCallback {

    final AcceptNewCabActivity activity;

    AcceptNewCabResponseListener(AcceptNewCabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if(json.has("success")) {
                DatabaseQueries.markLastOrderDone(activity);
                activity.finish();
            } else {
                activity.rideCancelCallback.onError(new Exception());
            }
        }
        catch(JSONException e) {
            onError(e);
        }
    }

    /**
     * Parse and request errors both show the connection error.
     */
    @Override
    public void onError(Exception exception) {
        exception.printStackTrace();
        ServiceRequest.showConnectionError(activity, null);
    }
}
