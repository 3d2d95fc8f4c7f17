/*
 * Runnable for a single poll. Unless the activity is cancelled, it sends the intent's
 * "activationCode" to "rideInformation" and hands the reply to a new RideInfoCallback, which
 * schedules the next run on its retry paths.
 */
package com.zenrozo.ntaxi.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ServiceRequest;

class RidePoller implements Runnable {
	final AcceptRideActivity activity;
	
	RidePoller(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// While cancelled is true, nothing is sent and no callback is made, so the polling chain
		// stops.
		if (!activity.cancelled) {
			try {
				JSONObject requestData = new JSONObject();
				requestData.put("activationcode", activity.getIntent().getExtras().getString("activationCode"));
				ServiceRequest service = new ServiceRequest(activity, "rideInformation",
						requestData, new RideInfoCallback(this));
				service.execute(false);
			} catch (JSONException e) {
			}
		}
	}
}
