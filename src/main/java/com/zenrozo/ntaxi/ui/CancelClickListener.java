/*
 * Finishes the SendEmailActivity it was built with on any click of the view it is attached to.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SendEmailActivity activity;

    CancelClickListener(SendEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
