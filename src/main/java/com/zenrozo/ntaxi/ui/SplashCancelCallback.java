package com.zenrozo.ntaxi.ui;

import unnamed.AppDialog;
import unnamed.CancelListener2;

/**
 * Same as SplashDialogCallback, except that it uses cancel() instead of dismiss().
 */
class SplashCancelCallback implements CancelListener2 {
    final SplashActivity activity;
    final AppDialog dialog;

    SplashCancelCallback(SplashActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onSecondary() {
        this.dialog.cancel();
        if (this.activity.checkPrerequisites()) {
            this.activity.loadConfig();
        }
    }
}
