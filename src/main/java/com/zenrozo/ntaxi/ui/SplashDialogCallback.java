package com.zenrozo.ntaxi.ui;

import unnamed.AppDialog;
import unnamed.CancelListener2;

/**
 * Secondary-button handler that dismisses the dialog. loadConfig runs only when checkPrerequisites
 * returns true.
 */
class SplashDialogCallback implements CancelListener2 {
    final SplashActivity activity;
    final AppDialog dialog;

    SplashDialogCallback(SplashActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSecondary() {
        this.dialog.dismiss();
        if (this.activity.checkPrerequisites()) {
            this.activity.loadConfig();
        }
    }
}
