/*
 * Confirm handler that dismisses its dialog and then calls FollowOrderActivity.confirmEnd with the
 * enabled flag fixed at construction.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

class RetryDialogListener implements ConfirmListener {

	private final FollowOrderActivity activity;
	private final AlertDialog dialog;
	private final boolean enabled;

	RetryDialogListener(FollowOrderActivity activity, AlertDialog dialog, boolean enabled){
		this.activity = activity;
		this.dialog = dialog;
		this.enabled = enabled;
	}

	@Override
	public void onConfirm() {

		dialog.dismiss();

		// Both branches pass the flag on unchanged, true or false.
		if (enabled) {
			activity.confirmEnd(true);
		} else {
			activity.confirmEnd(false);
		}
	}
}
