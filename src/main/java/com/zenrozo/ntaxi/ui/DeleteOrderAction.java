package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.newtaxi.R;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;
import unnamed.DatabaseQueries;
import unnamed.Order;

/**
 * Deletes the order at position from the myorder table, then updates the list and closes the
 * dialog.
 */
class DeleteOrderAction implements ConfirmListener {

    final MyOrdersActivity activity;
    final int position;
    final AlertDialog dialog;

    DeleteOrderAction(MyOrdersActivity activity, int position, AlertDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        try {
            DatabaseQueries.deleteRows("myorder", "id = " + ((Order) activity.orders.get(position)).getId(), activity);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // The list is updated and the dialog closed even when the delete failed
            activity.ordersAdapter.removeItem(position);
            // Once the last row is gone the top bar's edit button is hidden.
            if (activity.ordersAdapter.getCount() == 0)
                activity.topBar.hideTopBar(R.layout.top_bar_button);
            dialog.dismiss();
        }
    }

}
