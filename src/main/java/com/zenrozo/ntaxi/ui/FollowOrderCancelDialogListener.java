package com.zenrozo.ntaxi.ui;

import unnamed.CancelListener;

/**
 * A simple event listener to cancel the action dialog of the parent activity.
 * 
 */
class FollowOrderCancelDialogListener implements CancelListener {
    final FollowOrderActivity activity;

    FollowOrderCancelDialogListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Only cancels the action dialog; the ride itself is left untouched.
     */
    public void onCancel() {
        activity.actionDialog.cancel();
    }
}
