/*
 * Cancel listener that cancels the held dialog when the user backs out of a prompt on the orders
 * screen.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.CancelListener;

class CancelDialogAction implements CancelListener {

    final MyOrdersActivity activity;
    final AlertDialog dialog;

    CancelDialogAction(MyOrdersActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.cancel();
    }

}
