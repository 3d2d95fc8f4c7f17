package com.zenrozo.ntaxi.ui;

import android.view.View;

/**
 * Proxies the view onClick event into the parent activity showCancelDialog
 * method.
 * 
 */
class FollowOrderCancelClickListener implements View.OnClickListener {

    final FollowOrderActivity activity;

    FollowOrderCancelClickListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * A click only opens the activity's cancel dialog; the view is ignored.
     */
    public void onClick(View v) {
        activity.showCancelDialog();
    }
}
