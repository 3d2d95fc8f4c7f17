/*
 * Yes handler for a connection error dialog: dismisses the dialog, then, when a callback was
 * given, reports a new empty Exception through its onError.
 */
package com.zenrozo.ntaxi.util;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

final class ConnectionErrorConfirmListener implements ConfirmListener {
	final AlertDialog dialog;
	final ResponseCallback callback;
	
	ConnectionErrorConfirmListener(AlertDialog dialog, ResponseCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}
	
	public void onConfirm() {
		dialog.dismiss();
		if(callback != null) callback.onError(new Exception());
	}
}
