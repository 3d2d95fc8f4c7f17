/*
 * Forwards the clicked view id to the order screen's option handler.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class PayVoucherClickListener implements View.OnClickListener {

    final OrderActivity activity;

    PayVoucherClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onOptionClicked(view.getId());
    }

}
