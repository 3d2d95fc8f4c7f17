/*
 * On cancel, dismisses the dialog and closes the splash, so cancelling this dialog exits instead
 * of retrying as SplashCancelCallback does.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.CancelListener;

class SplashExitCallback implements CancelListener {
    final SplashActivity activity;
    final AlertDialog dialog;

    SplashExitCallback(SplashActivity activity , AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
