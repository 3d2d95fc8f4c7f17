package com.zenrozo.ntaxi.util;

import unnamed.ConfirmListener;
import unnamed.AlertDialog;

/**
 * Dismisses the dialog when the user clicks the OK button.
 */
final class DialogDismissListener implements ConfirmListener {
	final AlertDialog dialog;

	/**
	 * Creates an instance of this listener.
	 * @param dialog The dialog to dismiss.
	 */
	DialogDismissListener(AlertDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onConfirm() {
		// Dismisses only. OK changes no other state.
		dialog.dismiss();
	}
}
