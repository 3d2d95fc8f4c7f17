/*
 * When the dialog is cancelled, cancels it and loads the config again, but only if
 * checkPrerequisites passes.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.CancelListener;

class SplashCancelCallback implements CancelListener {
    final SplashActivity activity;
    final AlertDialog dialog;

    SplashCancelCallback(SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onCancel() {
        this.dialog.cancel();
        if (this.activity.checkPrerequisites()) {
            this.activity.loadConfig();
        }
    }
}
