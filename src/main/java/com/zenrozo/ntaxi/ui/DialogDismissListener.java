/*
 * Confirm handler that MessageDialogRunnable attaches to its driver message dialog; confirming
 * does nothing except dismiss that same dialog.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

class DialogDismissListener implements ConfirmListener {

	private final MessageDialogRunnable owner;
	private final AlertDialog messageDialog;

	DialogDismissListener(MessageDialogRunnable owner, AlertDialog messageDialog){
		this.owner = owner;
		this.messageDialog = messageDialog;
	}

	@Override
	public void onConfirm() {
		messageDialog.dismiss();
	}
}
