/*
 * Closes the order screen when the finish button is tapped.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class OrderFinishClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderFinishClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
