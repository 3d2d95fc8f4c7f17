/*
 * On confirmation, dismisses the dialog, calls setState(0) on the activity's helper and then
 * finishes the signup screen, in that order.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

class SignupDismissFinishCallback implements ConfirmListener {
    final SignupActivity activity;
    final AlertDialog dialog;

    SignupDismissFinishCallback(SignupActivity activity,
                                AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        this.dialog.dismiss();
        this.activity.helper.setState(0);
        this.activity.finish();
    }
}
