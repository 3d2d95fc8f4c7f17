package com.zenrozo.ntaxi.ui;

import unnamed.AppDialog;
import unnamed.ConfirmListener;

/**
 * Confirm handler that dismisses the dialog first, so it is not left attached, and then closes
 * SendEmailActivity.
 */
class DismissAndFinishCallback implements ConfirmListener {
    final SendEmailActivity activity;
    final AppDialog dialog;

    DismissAndFinishCallback(SendEmailActivity activity,
                             AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPrimary() {

        this.dialog.dismiss();
        this.activity.finish();
    }
}
