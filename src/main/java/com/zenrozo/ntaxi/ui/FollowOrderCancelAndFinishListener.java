package com.zenrozo.ntaxi.ui;

import unnamed.CancelListener;

/**
 * A simple event listener to cancel the action dialog and finish the ride.
 * 
 */
class FollowOrderCancelAndFinishListener implements CancelListener {
    final FollowOrderActivity activity;

    FollowOrderCancelAndFinishListener(FollowOrderActivity activity) {
        this.activity = activity;
    }
    
    public void onCancel() {
        activity.actionDialog.cancel();
        // Cancelling still finishes the ride, passing true where the cancel reply passes false.
        activity.finishRide(true);
    }
    
}
