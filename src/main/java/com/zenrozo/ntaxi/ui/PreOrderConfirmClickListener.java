/*
 * Checks the door number typed on the pre-order screen and, if it is a valid int, stores it with
 * the complement in the shared place and starts the order.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

import unnamed.AppState;

class PreOrderConfirmClickListener implements View.OnClickListener {

    final PreOrderActivity activity;

    PreOrderConfirmClickListener(PreOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Example: "12" is stored as 12, while an empty field shows the invalid-number dialog.
        if (!activity.numberField.getText().toString().equals("")) {
            // Text that is not an int, such as 12a or too many digits, is invalid too.
            int addressNumber;
            try {
                addressNumber = Integer.valueOf(activity.numberField.getText().toString());
            } catch (NumberFormatException e) {
                activity.showInvalidCabDialog();
                return;
            }
            // Both values are written to the shared place before startOrder runs.
            AppState.getInstance().place.setAddressNumber(addressNumber);
            AppState.getInstance().place.setComplement(activity.complementField.getText().toString());
            activity.startOrder();
        }
        else
            activity.showInvalidCabDialog();
    }

}
