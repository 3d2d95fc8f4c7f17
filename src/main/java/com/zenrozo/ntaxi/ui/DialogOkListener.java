/*
 * OK handler for the alert built by RideCanceledCallback: it dismisses the alert, marks the last
 * order done and finishes the activity it reaches through that callback.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.ConfirmListener;
import unnamed.DatabaseQueries;
import unnamed.AlertDialog;

class DialogOkListener implements ConfirmListener {
	final RideCanceledCallback parent;
	final AlertDialog dialog;
	
	DialogOkListener(RideCanceledCallback parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onConfirm() {
		dialog.dismiss();
		DatabaseQueries.markLastOrderDone(parent.activity);
		parent.activity.finish();
	}
}
