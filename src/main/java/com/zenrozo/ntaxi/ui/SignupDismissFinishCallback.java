package com.zenrozo.ntaxi.ui;

import unnamed.AppDialog;
import unnamed.ConfirmListener;

/**
 * Confirm handler that dismisses the dialog, resets the helper state to 0 and then closes signup.
 */
class SignupDismissFinishCallback implements ConfirmListener {
    final SignupActivity activity;
    final AppDialog dialog;

    SignupDismissFinishCallback(SignupActivity activity,
                                AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPrimary() {
        this.dialog.dismiss();
        this.activity.helper.setState(0);
        this.activity.finish();
    }
}
