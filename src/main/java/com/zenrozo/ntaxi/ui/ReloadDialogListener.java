/*
 * Confirm handler that dismisses the dialog and resends LoadActivity's ride request with the
 * activity's dispatchCallback, so the retry's reply is handled like the first request.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

class ReloadDialogListener implements ConfirmListener {

	private final LoadActivity activity;
	private final AlertDialog dialog;

	ReloadDialogListener(LoadActivity activity, AlertDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		dialog.dismiss();
		activity.sendRideRequest(activity.dispatchCallback);
	}
}
