/*
 * Handles the money payment option.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class PayMoneyClickListener implements View.OnClickListener {

    final OrderActivity activity;

    PayMoneyClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onOptionClicked(view.getId());
        // Unlike the card and voucher listeners, this one also stores the view id and the fixed
        // code "001" as the selected payment.
        activity.selectedViewId = view.getId();
        activity.selectedCode = "001";
    }

}
