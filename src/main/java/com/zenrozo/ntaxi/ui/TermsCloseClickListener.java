/*
 * Finishes the terms screen on any click, returning to the screen that opened it.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class TermsCloseClickListener implements View.OnClickListener {
    final TermsActivity activity;

    TermsCloseClickListener(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
