/*
 * Asks the activity to confirm the end of the ride, but only if the listener's shouldPrompt flag
 * is still set when this runs.
 */
package com.zenrozo.ntaxi.ui;

class FollowOrderDelayedEndPromptRunnable implements Runnable {

    final FollowOrderDelayedEndPromptListener parent;

    FollowOrderDelayedEndPromptRunnable(FollowOrderDelayedEndPromptListener parent) {
        this.parent = parent;
    }

    public void run() {
        if (parent.shouldPrompt) {
            parent.activity.confirmEnd(true);
        }
    }

}
