/*
 * Confirm handler that only dismisses its dialog. The activation screen stays open, unlike the
 * completion handler, which also finishes the activity.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

class ActivationDismissDialogListener implements ConfirmListener {
  final ActivationActivity activity;
  final AlertDialog dialog;

  ActivationDismissDialogListener(ActivationActivity activationActivity, AlertDialog alertDialog) {
    this.activity = activationActivity;
    this.dialog = alertDialog;
  }

  @Override
  public void onConfirm() {
    this.dialog.dismiss();
  }
}
