/*
 * Forwards the clicked view id to the order screen's option handler.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class PayCardClickListener implements View.OnClickListener {

    final OrderActivity activity;

    PayCardClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onOptionClicked(view.getId());
    }

}
