/*
 * Parses a driver-information reply and steers the activity. A true "canceled" flag cancels the
 * ride, and a "driverinfo" key switches to the driver view. Anything else returns to the search
 * screen and polls again after 5000 ms. Malformed replies and request errors go to handleError and
 * finish the activity.
 */
package com.zenrozo.ntaxi.ui;

import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ResponseCallback;

class DriverInfoCallback implements ResponseCallback {
	final AcceptRideActivity activity;
	
	DriverInfoCallback(AcceptRideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject responseJson = new JSONObject(response);
			if (responseJson.has("canceled") && responseJson.getBoolean("canceled")) {
				// notified is set by RideAckCallback and OrderFailCallback, so once either has
				// succeeded, a cancel flag here is ignored.
				if (!activity.notified) {
					activity.cancelRide(true);
				}
			} else {
				if (responseJson.has("driverinfo")) {
					try {
						if (responseJson.has("ride_id")) {
							activity.rideId = responseJson.getString("ride_id");
						}
						activity.showSearchScreen(false);
						activity.showDriverInfo(responseJson);
					} catch (Exception ex) {
						// erro: ainda não pegou uma corrida, manter polling ligado
						activity.showSearchScreen(true);
						activity.searchDone = true;
						activity.scheduleLoad(5000);
					}
				} else {
					// erro: ainda não pegou uma corrida, manter polling ligado
					activity.showSearchScreen(true);
					activity.searchDone = true;
					activity.scheduleLoad(5000);
				}
			}
		} catch (Exception ex) {
			// Any exception from the outer parsing, such as a "canceled" value that is not a
			// boolean, ends here and finishes the activity, whereas the inner catch keeps polling.
			onError(ex);
		}
		
	}

	@Override
	public void onError(Exception e) {
		activity.handleError(e);
		activity.finish();
	}
}
