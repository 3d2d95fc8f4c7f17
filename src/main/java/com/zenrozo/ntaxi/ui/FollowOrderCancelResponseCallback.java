package com.zenrozo.ntaxi.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

import unnamed.DatabaseQueries;
import unnamed.SoapFault;

/**
 * A simple event listener that marks the last order as done and finishes the
 * ride when the server answers with success.
 * 
 */
class FollowOrderCancelResponseCallback implements ResponseCallback {

    final FollowOrderActivity activity;

    FollowOrderCancelResponseCallback(FollowOrderActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String response) {
        activity.dialogDismissed = false;

        // busy stays set on success; only the non-11 error path clears it and schedules a refresh.
        activity.busy = true;

        try {
            JSONObject results = new JSONObject(response);

            // Presence of success marks the last stored order done before finishing the ride with
            // false.
            if (results.has("success")) {
                DatabaseQueries.markLastOrderDone(activity);
                activity.finishRide(false);
            } else {
                // A reply without success goes to the activity's rideCancelCallback, which is this handler.
                activity.rideCancelCallback.onError(new Exception());
            }
        } catch (JSONException e) {
            onError(e);
        }
    }

    public void onError(Exception e) {
        e.printStackTrace();
        if (e instanceof SoapFault && ((SoapFault) e).faultCode.equals("11")) {
            activity.handleRideStatus((SoapFault) e);
        } else {
            activity.busy = false;
            activity.scheduleRefresh();
            ServiceRequest.showConnectionError(activity, null);
        }
    }

}
