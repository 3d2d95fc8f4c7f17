/*
 * Alert dialog for the splash whose back key behaves like SplashExitDialog's: it dismisses itself,
 * finishes the splash and then runs the parent back handling.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Context;

import unnamed.AlertDialog;

class SplashLocationOffDialog extends AlertDialog {
    final SplashActivity activity;

    SplashLocationOffDialog(SplashActivity activity, Context context, int iconResId,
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
