package com.zenrozo.ntaxi.ui;

import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ServiceRequest;

import unnamed.ConfirmListener;

/**
 * A simple event listener to send the rpc to cancel the ride and close the
 * alert dialog.
 * 
 */
class FollowOrderCancelConfirmListener implements ConfirmListener {

    final FollowOrderActivity activity;

    FollowOrderCancelConfirmListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    public void onConfirm() {
        activity.busy = true;

        JSONObject params = new JSONObject();
        try {
            params.put("ride_id", activity.rideId);
            params.put("message", "");
            // An empty message is sent; build or send failures go straight to rideCancelCallback.
            new ServiceRequest(activity, "rideCancel", params, activity.rideCancelCallback).execute(true);
        } catch (Exception e) {
            activity.rideCancelCallback.onError(e);
        }

        // The dialog is dismissed whether or not the request could start.
        activity.actionDialog.dismiss();
    }
}
