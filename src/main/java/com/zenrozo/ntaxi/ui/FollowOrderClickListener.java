/*
 * Moves from the accept-ride screen to FollowOrderActivity. It cancels the timeout timer, calls
 * markCancelled, and then fills the intent extras from one of two sources: when retrieveDispatch
 * is set, from the stored profile and the activity's ride fields, otherwise by copying the extras
 * this activity was started with.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.view.View;

import org.json.JSONException;

import unnamed.AppState;

class FollowOrderClickListener implements View.OnClickListener {
    final AcceptRideActivity activity;

    FollowOrderClickListener(AcceptRideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Deactivate abort timer and load status screen.
        this.activity.timeoutTimer.cancel();
        this.activity.markCancelled();

        Intent intent = new Intent(v.getContext(), FollowOrderActivity.class);

        // A JSONException from rideRequest.toJson only drops the extras not yet added; the next
        // screen still starts.
        try {
            if (this.activity.retrieveDispatch) {
                // The profile holds the activation code that ActivationCodeListener stored
                // there.
                intent.putExtra("activationCode", AppState.getInstance().profile.getActivationCode());
                intent.putExtra("rideId", this.activity
                        .rideId);
                intent.putExtra("place", this.activity.rideRequest
                        .toJson().toString());
                // Both branches read the incoming extra named observations and pass it on under
                // the singular key observation.
                intent.putExtra("observation", this.activity.getIntent()
                        .getStringExtra("observations"));
            } else {
                intent.putExtra("activationCode", this.activity
                        .getIntent()
                        .getStringExtra(
                                "activationCode"));
                intent.putExtra("rideId", this.activity
                        .getIntent()
                        .getStringExtra(
                                "rideId"));
                intent.putExtra(
                        "place",
                        this.activity
                                .getIntent()
                                .getStringExtra(
                                        "place"));
                intent.putExtra("observation", this.activity
                        .getIntent()
                        .getStringExtra("observations"));

            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        // Finishing after the start removes the accept screen, so back from the follow screen does
        // not return to it.
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
