package com.zenrozo.ntaxi.ui;

import unnamed.CancelListener2;

class DismissDialogListener implements CancelListener2 {
	final AcceptRideActivity activity;
	
	DismissDialogListener(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel() {
		// Closes confirmDialog and leaves the ride state unchanged.
		activity.confirmDialog.cancel();
	}
}
