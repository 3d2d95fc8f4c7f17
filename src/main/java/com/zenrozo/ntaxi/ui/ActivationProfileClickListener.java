/*
 * Click handler on the activation screen that opens ProfileActivity's static change-number dialog,
 * passing the activation activity to it.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class ActivationProfileClickListener implements View.OnClickListener {
  final ActivationActivity activity;

  ActivationProfileClickListener(ActivationActivity activationActivity) {
    this.activity = activationActivity;
  }

  @Override
  public void onClick(View view) {
    ProfileActivity.showChangeNumberDialog(this.activity);
  }
}
