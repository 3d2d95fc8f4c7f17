/*
 * Handles a tap on an order in the orders list.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import unnamed.Order;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    MyOrdersActivity activity;

    OrderItemClickListener(MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In edit mode the tap asks to remove that row; otherwise it opens the order's detail
        // screen.
        if (activity.ordersAdapter.isEditMode())
            activity.confirmRemove(position);
        else {
            Intent orderIntent = new Intent(activity, DetailOrderActivity.class);
            // The list position indexes activity.orders, so that list must be in the same order as
            // the adapter rows.
            orderIntent.putExtra("order", ((Order) activity.orders.get(position)).getId());
            activity.startActivity(orderIntent);
        }
    }
}
