/*
 * When the open-order dialog is confirmed, it rebuilds a FollowOrderActivity intent from the last
 * stored order, stores the order's auth code in AppState and logs in with it. The intent is
 * started only by StartIntentCallback after the login succeeds. The dialog is dismissed once the
 * login call returns.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.os.Bundle;

import com.zenrozo.ntaxi.util.ServiceRequest;

import unnamed.AlertDialog;
import unnamed.AppState;
import unnamed.ConfirmListener;
import unnamed.DatabaseQueries;

class OpenOrderListener implements ConfirmListener {

	final MainActivity activity;
	private final AlertDialog dialog;

	OpenOrderListener(final MainActivity activity, AlertDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm() {

		final Bundle rides = DatabaseQueries.getLastOrderBundle(activity);
		final Intent intent = new Intent(activity, FollowOrderActivity.class);
		intent.putExtra("activationCode", rides.getString("activationCode"));
		intent.putExtra("address", rides.getString("address"));
		// rideId is stored as an int but passed on as a string; for example, 42 becomes "42".
		intent.putExtra("rideId", Integer.toString(rides.getInt("rideId")));
		intent.putExtra("observation", rides.getString("observation"));
		intent.putExtra("payment", rides.getString("payment"));
		intent.putExtra("complement", rides.getString("complement"));

		try{
			// If lat fails to parse, neither extra is added; if only lng fails, lat has already
			// been added.
			intent.putExtra("lat", Double.valueOf(rides.getString("lat"))).putExtra("lng", Double.valueOf(rides.getString("lng")));
		}catch (Exception e){
			//No LatLng data, move on.
		}

		AppState.getInstance().authenticationCode = rides.getString("authcode");

		ServiceRequest.login(activity, AppState.getInstance().authenticationCode, new StartIntentCallback(this, intent));

		dialog.dismiss();
	}
}
