package com.zenrozo.ntaxi.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ServiceRequest;

/**
 * One polling round. Unless the ride is cancelled, it asks "rideInformation" by activation code,
 * and RideInfoCallback schedules the next round.
 */
class RidePoller implements Runnable {
	final AcceptRideActivity activity;
	
	RidePoller(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (!activity.cancelled) {
			try {
				JSONObject requestData2 = new JSONObject();
				requestData2.put("activationcode", activity.getIntent().getExtras().getString("activationCode"));
				ServiceRequest service2 = new ServiceRequest(activity, "rideInformation",
						requestData2, new RideInfoCallback(this));
				service2.execute(false);
			} catch (JSONException e) {
			}
		}
	}
}
