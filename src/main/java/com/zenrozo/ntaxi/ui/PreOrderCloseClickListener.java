/*
 * Closes the pre-order screen when the close button is tapped.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class PreOrderCloseClickListener implements View.OnClickListener {

    final PreOrderActivity activity;

    PreOrderCloseClickListener(PreOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
