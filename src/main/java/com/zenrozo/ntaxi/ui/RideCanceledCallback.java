package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ResponseCallback;

import unnamed.AlertDialog;

/**
 * On any successful reply, shows a ride-cancelled alert whose OK button marks the last order done
 * and finishes the activity; errors are ignored.
 */
class RideCanceledCallback implements ResponseCallback {
	final AcceptRideActivity activity;
	
	RideCanceledCallback(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String response) {
		final AlertDialog dialog = new AlertDialog(activity, R.drawable.ic_cab, R.string.button_call_taxi, R.string.ride_canceled, R.string.dialog_ok_button);
		// The listener gets this callback so it can reach activity through it.
		dialog.setConfirmListener(new DialogOkListener(this, dialog));
		dialog.show();
	}

	@Override
	public void onError(Exception e) {
	}
}
