/*
 * Opens the order-options screen with the current choices so it can show them, and waits for its
 * result.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.view.View;

class OrderOptionsClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderOptionsClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, OrderOptionsActivity.class);
        intent.putExtra("observations", activity.observations);
        intent.putExtra("cartype", activity.carType);
        intent.putExtra("destiny", activity.destiny);
        intent.putExtra("bring", activity.bring);
        // The chosen options come back to this activity with request code 1.
        activity.startActivityForResult(intent, 1);
    }

}
