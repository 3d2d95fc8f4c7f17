package com.zenrozo.ntaxi.ui;

import unnamed.CancelListener;

/**
 * Cancel handler that cancels activity.confirmDialog, which is the same dialog
 * ConfirmCancelListener dismisses.
 */
class DismissDialogListener implements CancelListener {
	final AcceptRideActivity activity;
	
	DismissDialogListener(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel() {
		activity.confirmDialog.cancel();
	}
}
