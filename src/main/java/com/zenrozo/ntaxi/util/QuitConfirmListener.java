/*
 * Handles a confirmed quit: finishes the calling activity, starts MainActivity with an EXIT extra
 * set to true, stops LocationService, and then dismisses the dialog.
 */
package com.zenrozo.ntaxi.util;

import android.app.Activity;
import android.content.Intent;

import com.zenrozo.ntaxi.LocationService;
import com.zenrozo.ntaxi.ui.MainActivity;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

final class QuitConfirmListener implements ConfirmListener {
	final Activity activity;
	final AlertDialog dialog;
	
	QuitConfirmListener(Activity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	public void onConfirm() {
		// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in the
		// task, so the intent reaches that instance.
		Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("EXIT", true);
        activity.finish();
		activity.startActivity(intent);
		activity.stopService(new Intent(activity, LocationService.class));
		dialog.dismiss();
	}
}
