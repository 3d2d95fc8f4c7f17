/*
 * On confirm it dismisses the dialog, marks the last stored order done in the database, then
 * finishes the activity reached through the AcceptNewCabDialogCallback owner.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;
import unnamed.DatabaseQueries;

class ExitDialogListener implements ConfirmListener {

	private final AcceptNewCabDialogCallback owner;
	private final AlertDialog dialog;

	ExitDialogListener(final AcceptNewCabDialogCallback owner, final AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {
		dialog.dismiss();
		DatabaseQueries.markLastOrderDone(owner.activity);
		owner.activity.finish();
	}
}
