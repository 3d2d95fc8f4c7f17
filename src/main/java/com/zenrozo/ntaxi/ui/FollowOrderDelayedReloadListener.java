package com.zenrozo.ntaxi.ui;

import android.os.Handler;

import unnamed.CancelListener;

/**
 * A simple event listener to schedule another end confirmation in fifty
 * seconds and cancel the action dialog.
 * 
 */
class FollowOrderDelayedReloadListener implements CancelListener {

    final FollowOrderActivity activity;
    final boolean shouldReload;

    FollowOrderDelayedReloadListener(FollowOrderActivity activity, boolean shouldReload) {
        this.activity = activity;
        this.shouldReload = shouldReload;
    }

    public void onCancel() {
        Handler handler = new Handler();
        // 50000 ms is fifty seconds; the runnable then asks to confirm the end again only if
        // shouldReload is true.
        handler.postDelayed(new FollowOrderDelayedReloadRunnable(this), 50000);

        activity.actionDialog.cancel();
    }
}
