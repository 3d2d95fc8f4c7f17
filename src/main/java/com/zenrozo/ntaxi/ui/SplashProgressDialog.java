package com.zenrozo.ntaxi.ui;

import android.content.Context;

import unnamed.AlertDialog;

/**
 * Dialog shown on the splash screen. Pressing back closes both the dialog and SplashActivity.
 */
class SplashProgressDialog extends AlertDialog {
    final SplashActivity activity;

    SplashProgressDialog(SplashActivity activity, Context context, int titleId,
                         int messageId, Object target, int buttonText1, int color1,
                         int buttonText2) {
        super(context, titleId, messageId, target, buttonText1, color1,
                buttonText2);
        this.activity = activity;
    }

    @Override
    public void onBackPressed() {

        // The dialog is dismissed before the activity finishes, and the default back handling
        // still runs afterwards.
        dismiss();
        this.activity.finish();
        super.onBackPressed();
    }
}
