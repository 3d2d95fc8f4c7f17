/*
 * Search-screen cancel button: marks the last order done in the database, then calls
 * cancelRide(false).
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

import unnamed.DatabaseQueries;

class SearchCancelClickListener implements View.OnClickListener {
	final AcceptRideActivity activity;
	
	SearchCancelClickListener(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DatabaseQueries.markLastOrderDone(activity);
		activity.cancelRide(false);
	}
}
