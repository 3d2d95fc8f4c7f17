/*
 * On confirmation, stops the timeout timer, calls cancelRide(false) and then dismisses the
 * activity's confirm dialog.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.ConfirmListener;

class ConfirmCancelListener implements ConfirmListener {
	final AcceptRideActivity activity;
	
	ConfirmCancelListener(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm() {
		activity.timerStarted = false;
		activity.timeoutTimer.cancel();
		activity.cancelRide(false);
		activity.confirmDialog.dismiss();
	}
}
