/*
 * Submits the order with an empty string argument.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class OrderSubmitClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderSubmitClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitOrder("");
    }
}
