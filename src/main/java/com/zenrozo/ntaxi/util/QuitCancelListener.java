/*
 * Closes the quit dialog by cancelling it when the dialog reports cancel, and leaves the activity
 * running.
 */
package com.zenrozo.ntaxi.util;

import unnamed.AlertDialog;
import unnamed.CancelListener;

final class QuitCancelListener implements CancelListener {
	final AlertDialog dialog;
	
	QuitCancelListener(AlertDialog dialog) {
		this.dialog = dialog;
	}
	
	public void onCancel() {
		dialog.cancel();
	}
}
