package com.zenrozo.ntaxi.ui;

import android.view.View;

/**
 * A simple event listener to pass the click on to the driver info of the
 * parent activity.
 * 
 */
class FollowOrderCallDriverClickListener implements View.OnClickListener {

    final FollowOrderActivity activity;

    FollowOrderCallDriverClickListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the driver info using the activity; the clicked view is not used.
     */
    public void onClick(View v) {
        activity.driverInfo.showCallAlert(activity);
    }
};
