package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.view.View;

/**
 * a simple event listener to proxy from the messageButton into and intent to
 * load the message activity
 * 
 */
class FollowOrderMessageClickListener implements View.OnClickListener {

    final FollowOrderActivity activity;

    FollowOrderMessageClickListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * MessageActivity receives the ride under the extra key rideId, which the receiving side must
     * read by that name.
     */
    public void onClick(View v) {
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra("rideId", activity.rideId);
        activity.startActivity(intent);
    }

}
