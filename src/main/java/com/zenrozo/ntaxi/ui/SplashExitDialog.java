/*
 * Alert dialog for the splash whose back key dismisses the dialog and finishes the splash before
 * the parent back handling runs, so back ends the splash rather than only closing the dialog.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Context;

import unnamed.AlertDialog;

class SplashExitDialog extends AlertDialog {
    final SplashActivity activity;

    SplashExitDialog(SplashActivity activity, Context context, int iconResId,
                     int titleResId, Object text, int yesButtonId, int noButtonId,
                     int contentView) {
        super(context, iconResId, titleResId, text, yesButtonId, noButtonId,
                contentView);
        this.activity = activity;
    }

    @Override
    public void onBackPressed() {
        dismiss();
        this.activity.finish();
        super.onBackPressed();
    }

}
