package com.zenrozo.ntaxi.ui;

import android.content.Context;

import unnamed.AlertDialog;

/**
 * Splash dialog variant where pressing back dismisses the dialog and also finishes SplashActivity.
 */
class SplashExitDialog extends AlertDialog {
    final SplashActivity activity;

    SplashExitDialog(SplashActivity activity, Context context, int titleId,
                     int messageId, Object target, int buttonText1, int color1,
                     int buttonText2) {
        super(context, titleId, messageId, target, buttonText1, color1,
                buttonText2);
        this.activity = activity;
    }

    @Override
    public void onBackPressed() {
        // The dialog is dismissed before the activity finishes.
        dismiss();
        this.activity.finish();
        super.onBackPressed();
    }

}
