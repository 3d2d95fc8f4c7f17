/*
 * Reads the typed activation code into the activity's activationCode field. An empty string shows
 * the invalid-code dialog without sending anything; any other value goes to activateUser, with an
 * AuthCodeResponseListener for the reply.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class ActivationCodeClickListener implements View.OnClickListener {
  final ActivationActivity activity;

  ActivationCodeClickListener(ActivationActivity activationActivity) {
    this.activity = activationActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.activationCode = this.activity.activationCodeField.getText().toString();
    if (!this.activity.activationCode.equals(""))
      this.activity.activateUser(new AuthCodeResponseListener(this));
    else
      this.activity.showInvalidCodeDialog();
  }
}
