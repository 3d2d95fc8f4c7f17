package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DatabaseQueries;

/**
 * Handles the reply to accepting a new cab. Any reply with a "success" key counts, whatever its
 * value: the last order is marked done and the screen closes. Any other reply goes to the
 * activity's rideCancelCallback.
 */
class AcceptNewCabResponseListener implements ResponseCallback {

    final AcceptNewCabActivity activity;

    AcceptNewCabResponseListener(AcceptNewCabActivity acceptnewcabactivity) {
        activity = acceptnewcabactivity;
    }

    @Override
    public void onSuccess(String s) {
        try {
            JSONObject jsonobject = new JSONObject(s);
            if(jsonobject.has("success")) {
                DatabaseQueries.markLastOrderDone(activity);
                activity.finish();
            } else {
                activity.rideCancelCallback.onError(new Exception());
            }
        }
        catch(JSONException jsonexception) {
            onError(jsonexception);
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
