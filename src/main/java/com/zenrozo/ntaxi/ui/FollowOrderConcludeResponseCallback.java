package com.zenrozo.ntaxi.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

import unnamed.AppState;
import unnamed.SoapFault;

/**
 * A simple event listener that shows the rate dialog when the server answers
 * with success, and hands ride status errors over to the activity.
 * 
 */
class FollowOrderConcludeResponseCallback implements ResponseCallback {

    final FollowOrderActivity activity;

    FollowOrderConcludeResponseCallback(FollowOrderActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String response) {
        // State is reset before parsing, so it happens even when the reply is bad.
        AppState.getInstance().place.setStatus(0);
        activity.dialogDismissed = false;

        try {
            JSONObject result = new JSONObject(response);

            // Only the presence of success is checked; without it the error goes to
            // concludeCallback.
            if (result.has("success")) {
                activity.showRateDialog();
            } else {
                activity.concludeCallback.onError(new Exception());
            }
        } catch (JSONException e) {
            onError(e);
        }
    }

    public void onError(Exception e) {
        // Code 11 is handed to the activity; every other error shows the connection message.
        if (e instanceof SoapFault && ((SoapFault) e).faultCode.equals("11")) {
            activity.handleRideStatus((SoapFault) e);
        } else {
            ServiceRequest.showConnectionError(activity, null);
        }
    }

}
