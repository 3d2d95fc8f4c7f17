/*
 * Click handler that only opens the activity's cancel confirmation dialog through
 * showCancelDialog.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class CancelCallClickListener implements android.view.View.OnClickListener {
	final AcceptRideActivity activity;
	
	CancelCallClickListener(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showCancelDialog();
	}
}
