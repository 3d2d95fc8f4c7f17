/*
 * Opens TermsActivity over the signup screen on click; it is started without a result, so nothing
 * is reported back to signup.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.view.View;

class OpenTermsClickListener implements View.OnClickListener {
    final SignupActivity activity;

    OpenTermsClickListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, TermsActivity.class);
        this.activity.startActivity(intent);
    }
}
