package com.zenrozo.ntaxi.ui;

import android.content.DialogInterface;

import unnamed.AlertDialog;

/**
 * Closes the splash when the dialog goes away without being confirmed. The dialog must be an
 * AlertDialog.
 */
class SplashDialogDismissListener implements DialogInterface.OnDismissListener {
    final SplashActivity activity;

    SplashDialogDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AlertDialog alert = (AlertDialog) dialog;
        if (!alert.isConfirmed()) {
            this.activity.finish();
        }
    }
}
