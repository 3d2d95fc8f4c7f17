/*
 * Handles an acknowledgement reply. A "success" key, whatever its value, marks the activity
 * notified, clears cancelled and schedules the next poll after 5000 ms.
 */
package com.zenrozo.ntaxi.ui;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ResponseCallback;

class RideAckCallback implements ResponseCallback {
	final AcceptRideActivity activity;
	
	RideAckCallback(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String response) {
		try {
			JSONObject responseJson = new JSONObject(response);
			if (responseJson.has("success")) {
				activity.notified = true;
				activity.cancelled = false;
				activity.scheduleLoad(5000);
			} else {
				onError(new Exception());
			}
		} catch (JSONException ex) {
			onError(ex);
		}
	}

	@Override
	public void onError(Exception e) {
		// Errors, including a reply without "success", are only logged, and no further poll is
		// scheduled here.
		e.printStackTrace();
	}
}
