package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

class ReloadDialogListener implements ConfirmListener {

	private final LoadActivity activity;
	private final AlertDialog dropDialog;

	ReloadDialogListener(LoadActivity activity, AlertDialog dropDialog){
		this.activity = activity;
		this.dropDialog = dropDialog;
	}

	/**
	 * Dismisses the dialog and resends the ride request with the same dispatch callback.
	 */
	@Override
	public void onConfirm() {
		dropDialog.dismiss();
		activity.sendRideRequest(activity.dispatchCallback);
	}
}
