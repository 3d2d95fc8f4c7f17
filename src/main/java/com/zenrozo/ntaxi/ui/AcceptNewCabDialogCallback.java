package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.newtaxi.R;

import com.zenrozo.ntaxi.util.ResponseCallback;

import unnamed.AlertDialog;

/**
 * A simple event listener to show a dialog telling the user that the ride was
 * canceled.
 * 
 */
class AcceptNewCabDialogCallback implements ResponseCallback {

    final AcceptNewCabActivity activity;

    AcceptNewCabDialogCallback(AcceptNewCabActivity activity) {
        this.activity = activity;
    }

    /**
     * The response is not read; any success shows the ride-cancelled dialog, whose OK goes to
     * ExitDialogListener.
     */
    public void onSuccess(String response) {
        AlertDialog dialog = new AlertDialog(activity, R.drawable.ic_cab, R.string.button_call_taxi,
                R.string.ride_canceled, R.string.dialog_ok_button);
        dialog.setConfirmListener(new ExitDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Errors show nothing.
     */
    public void onError(Exception e) {
    }

}
