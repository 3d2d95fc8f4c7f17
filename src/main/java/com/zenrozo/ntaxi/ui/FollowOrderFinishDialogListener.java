package com.zenrozo.ntaxi.ui;

import unnamed.ConfirmListener;

/**
 * A simple event listener to handle the display of the dialog asking the user
 * to rate the trip.
 * 
 */
class FollowOrderFinishDialogListener implements ConfirmListener {

    final FollowOrderActivity activity;

    FollowOrderFinishDialogListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    public void onConfirm() {
        // The rating dialog opens before the action dialog is dismissed.
        activity.showRatingDialog();
        activity.actionDialog.dismiss();
    }
}
