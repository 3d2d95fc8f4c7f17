/*
 * Confirm handler for the activation-complete dialog. It closes the dialog, sets the activity's
 * top bar to state 0 and then finishes the activity, in that order.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

class ActivationCompleteDialogListener implements ConfirmListener {
  final ActivationActivity activity;
  final AlertDialog dialog;

  ActivationCompleteDialogListener(ActivationActivity activationActivity, AlertDialog alertDialog) {
    this.activity = activationActivity;
    this.dialog = alertDialog;
  }

  @Override
  public void onConfirm() {
    this.dialog.dismiss();
    this.activity.topBar.setState(0);
    this.activity.finish();
  }
}
