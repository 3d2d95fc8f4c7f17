package com.zenrozo.ntaxi.ui;

import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ServiceRequest;

import unnamed.ConfirmListener;

/**
 * A simple event listener to close the action dialog and send the rpc to
 * conclude the ride.
 * 
 */
class FollowOrderConcludeConfirmListener implements ConfirmListener {

    final FollowOrderActivity activity;

    FollowOrderConcludeConfirmListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    public void onConfirm() {
        // The dialog is dismissed first, so it is gone even if building the request fails.
        activity.actionDialog.dismiss();

        JSONObject params = new JSONObject();
        try {
            params.put("ride_id", activity.rideId);
            params.put("message", "");
            // Failures go to concludeCallback, the same target as the server reply.
            new ServiceRequest(activity, "rideConclude", params, activity.concludeCallback).execute(true);
        } catch (Exception e) {
            activity.concludeCallback.onError(e);
        }
    }
}
