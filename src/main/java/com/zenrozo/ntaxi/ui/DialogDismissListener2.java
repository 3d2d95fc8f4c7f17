package com.zenrozo.ntaxi.ui;

import android.content.DialogInterface;

import unnamed.AppDialog;

/**
 * Closes the splash when the dialog goes away without being confirmed. The dialog must be an
 * AppDialog.
 */
class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    final SplashActivity activity;

    DialogDismissListener2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppDialog alert = (AppDialog) dialog;
        if (!alert.isConfirmed()) {
            this.activity.finish();
        }
    }
}
