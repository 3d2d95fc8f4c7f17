/*
 * Calls onSignupDone on the signup screen when the user confirms the dialog it is attached to.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.ConfirmListener;

class SignupSmsConfirmCallback implements ConfirmListener {
    final SignupActivity activity;

    SignupSmsConfirmCallback(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.onSignupDone();
    }
}
