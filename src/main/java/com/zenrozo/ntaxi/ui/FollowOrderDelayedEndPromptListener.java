package com.zenrozo.ntaxi.ui;

import android.os.Handler;

import unnamed.CancelListener;

/**
 * A simple event listener to schedule another end confirmation in fifty
 * seconds and cancel the action dialog.
 * 
 */
class FollowOrderDelayedEndPromptListener implements CancelListener {

    final FollowOrderActivity activity;
    final boolean shouldPrompt;

    FollowOrderDelayedEndPromptListener(FollowOrderActivity activity, boolean shouldPrompt) {
        this.activity = activity;
        this.shouldPrompt = shouldPrompt;
    }

    public void onCancel() {
        Handler handler = new Handler();
        // 50000 ms is fifty seconds; the runnable then asks to confirm the end again only if
        // shouldPrompt is true.
        handler.postDelayed(new FollowOrderDelayedEndPromptRunnable(this), 50000);

        activity.actionDialog.cancel();
    }
}
