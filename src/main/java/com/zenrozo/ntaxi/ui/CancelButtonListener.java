/*
 * Handles the cancel button on the ride screen. With a network connection, it stops the timeout
 * timer and the chronometer, and zeroes the AppState timestamp that ElapsedTickListener keeps
 * updating. It then returns to the search screen marked as cancelled and posts the ride id to the
 * "otherTaxi" service, which answers to activity.retryCallback. Without a network it calls
 * handleError(null), and a JSON failure shows the order error toast.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;
import android.widget.Toast;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.AppUtils;
import com.zenrozo.ntaxi.util.ServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppState;

class CancelButtonListener implements View.OnClickListener {
	final AcceptRideActivity activity;
	
	CancelButtonListener(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				activity.timeoutTimer.cancel();
				activity.timerStarted = false;
				activity.chronometer.stop();
				AppState.getInstance().timestamp = 0;
				activity.driverShown = false;
				activity.showSearchScreen(true);
				activity.markCancelled();
				activity.findViewById(R.id.cancel_load).setVisibility(View.INVISIBLE);
				// When rideId is null, JSONObject.put removes the key, so the request body is sent
				// empty.
				JSONObject requestData = new JSONObject();
				// rideId holds the ride_id from the last status reply and may be null.
				requestData.put("rideid", activity.rideId);
				ServiceRequest service = new ServiceRequest(v.getContext(), "otherTaxi", requestData,
						activity.retryCallback);
				service.execute(true);
			} else {
				activity.handleError(null);
			}
		} catch (JSONException e) {
			Toast.makeText(v.getContext(), R.string.error_order_taxi, Toast.LENGTH_SHORT).show();
		}
	}
}
