/*
 * On confirmation, dismisses the given dialog and then finishes the email screen, so the dialog
 * closes before its activity goes away.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

class DismissAndFinishCallback implements ConfirmListener {
    final SendEmailActivity activity;
    final AlertDialog dialog;

    DismissAndFinishCallback(SendEmailActivity activity,
                             AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {

        this.dialog.dismiss();
        this.activity.finish();
    }
}
