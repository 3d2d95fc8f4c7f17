package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.newtaxi.R;

import unnamed.AlertDialog;

/**
 * This runnable shows a dialog with a message that have arrived from the driver
 *
 *
 */
class MessageDialogRunnable implements Runnable {

	private final FollowOrderActivity activity;
	private final String message;

	MessageDialogRunnable(final FollowOrderActivity activity, final String message){
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {

		// Any exception while building or showing the dialog is swallowed, so that message is
		// dropped without retry.
		try{

			final AlertDialog messageDialog = new AlertDialog(activity, R.drawable.ic_refresh, R.string.driver_message,
					message, R.string.dialog_ok_button);

			// The OK button only dismisses this dialog.
			messageDialog.setConfirmListener(new DialogDismissListener(this, messageDialog));
			messageDialog.show();

		}catch (Exception e) {
			//The dialog could not be shown, ignore it
		}
	}
}
