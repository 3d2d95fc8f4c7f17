/*
 * Closes the order screen when the close button is tapped.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class OrderCloseClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderCloseClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
