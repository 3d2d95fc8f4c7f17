package com.zenrozo.ntaxi.ui;

import android.view.View;

/**
 * Proxies the view onClick event into the parent activity confirmEnd
 * method.
 * 
 */
class FollowOrderEndRideClickListener implements View.OnClickListener {

    final FollowOrderActivity activity;

    FollowOrderEndRideClickListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * A manual click passes false; the delayed end-prompt runnable passes true.
     */
    public void onClick(View v) {
        activity.confirmEnd(false);
    }

}
