package com.zenrozo.ntaxi.ui;

import android.view.View;

/**
 * Sends the resend request through the activity's registerUser. The reply goes to
 * ResendActivationResponseListener.
 */
class ResendActivationClickListener implements View.OnClickListener {
  final ActivationActivity activity;

  ResendActivationClickListener(ActivationActivity activationActivity) {
    this.activity = activationActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.registerUser(new ResendActivationResponseListener(this));
  }
}
