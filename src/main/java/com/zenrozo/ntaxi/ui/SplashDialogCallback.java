/*
 * On cancel, dismisses the dialog and, when checkPrerequisites passes, loads the config again; it
 * differs from SplashCancelCallback only in dismissing rather than cancelling.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.CancelListener;

class SplashDialogCallback implements CancelListener {
    final SplashActivity activity;
    final AlertDialog dialog;

    SplashDialogCallback(SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
        if (this.activity.checkPrerequisites()) {
            this.activity.loadConfig();
        }
    }
}
