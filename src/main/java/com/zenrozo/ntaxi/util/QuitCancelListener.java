package com.zenrozo.ntaxi.util;

import unnamed.AlertDialog;
import unnamed.CancelListener2;

final class QuitCancelListener implements CancelListener2 {
	final AlertDialog dialog;
	
	QuitCancelListener(AlertDialog dialog) {
		this.dialog = dialog;
	}
	
	public void onCancel() {
		dialog.cancel();
	}
}
