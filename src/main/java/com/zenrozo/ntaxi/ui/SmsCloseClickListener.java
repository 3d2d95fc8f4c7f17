/*
 * Finishes the SendSMSActivity on click without opening the SMS app.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class SmsCloseClickListener implements View.OnClickListener {
    final SendSMSActivity activity;

    SmsCloseClickListener(SendSMSActivity fromActivity) {
        this.activity = fromActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
