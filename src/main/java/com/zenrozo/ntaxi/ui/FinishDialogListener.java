/*
 * Confirm handler for a LoadActivity dialog: it dismisses that dialog and then calls finish on the
 * activity, with no other state change.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

class FinishDialogListener implements ConfirmListener {

	private final LoadActivity activity;
	private final AlertDialog dropDialog;

	FinishDialogListener(LoadActivity activity, AlertDialog dropDialog){
		this.activity = activity;
		this.dropDialog = dropDialog;
	}

	@Override
	public void onConfirm() {
		dropDialog.dismiss();
		activity.finish();
	}
}
