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
        if (!activity.numberField.getText().toString().equals("")) {
            // Only empty input is handled here; text that is not an int, such as 12a, makes
            // Integer.valueOf throw NumberFormatException.
            int addressNumber = Integer.valueOf(activity.numberField.getText().toString());
            AppState.getInstance().place.setAddressNumber(addressNumber);
            AppState.getInstance().place.setComplement(activity.complementField.getText().toString());
            // Number and complement are stored on the shared place before the order starts.
            activity.startOrder();
        }
        else
            activity.showInvalidCabDialog();
    }

}
