/*
 * Handles a reply that must contain a "success" key. With the key, it marks the activity notified,
 * clears cancelled and polls again after 5000 ms. Without it, or on malformed JSON, it shows the
 * order error toast and finishes the activity.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

class OrderFailCallback implements ResponseCallback {
	final AcceptRideActivity activity;
	
	OrderFailCallback(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String response) {
		try {
			JSONObject responseJson = new JSONObject(response);
			// Only the key's presence is checked, so its value is never read.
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
		ToastHelper.showToast(activity, R.string.error_order_taxi);
		activity.finish();
	}
}
