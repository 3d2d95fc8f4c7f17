package com.zenrozo.ntaxi.ui;

import unnamed.AppDialog;
import unnamed.CancelListener2;

/**
 * Secondary-button handler that dismisses the dialog and closes the splash screen.
 */
class SplashExitCallback implements CancelListener2 {
    final SplashActivity activity;
    final AppDialog dialog;

    SplashExitCallback(SplashActivity activity , AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onSecondary() {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
