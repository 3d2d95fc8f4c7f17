package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

/**
 * Retry handler for the splash communication dialog. It dismisses the dialog and then retries.
 */
class SplashNavigateCallback implements ConfirmListener {
    final SplashActivity activity;
    final AlertDialog dialog;
    final boolean flagHome;

    SplashNavigateCallback(SplashActivity activity,
                                   AlertDialog dialog,
                                   boolean flagHome) {
        this.activity = activity;
        this.dialog = dialog;
        this.flagHome = flagHome;
    }

    @Override
    public void onConfirm() {

        this.dialog.dismiss();
        // When flagHome is true the session is restarted. Otherwise only the config is loaded
        // again.
        if (flagHome) {

            this.activity.beginSession();
        } else {
            this.activity.loadConfig();
        }
    }
}
