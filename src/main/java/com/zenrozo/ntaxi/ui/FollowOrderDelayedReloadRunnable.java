package com.zenrozo.ntaxi.ui;

class FollowOrderDelayedReloadRunnable implements Runnable {

    final FollowOrderDelayedReloadListener parent;

    FollowOrderDelayedReloadRunnable(FollowOrderDelayedReloadListener parent) {
        this.parent = parent;
    }

    public void run() {
        // When false, the posted delay passes with no effect.
        if (parent.shouldReload) {
            parent.activity.confirmEnd(true);
        }
    }

}
