/*
 * Handles rideInformation replies only after dialogDismissed is set, the opposite guard to
 * RideStatusCallback. A canceled ride goes to handleRideStatus(null). Otherwise the message is
 * shown, and a completed or started ride schedules a refresh and finishes. A ride still pending
 * updates the car position when cardata is present, hides the connection layout, resets
 * pollAttempts and schedules the next refresh.
 */
package com.zenrozo.ntaxi.ui;

import android.util.Log;
import android.view.View;

import com.zenrozo.ntaxi.util.ResponseCallback;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Car;
import unnamed.SoapFault;

/**
 *
 * This callback handles the periodic ride status updates
 *
 *
 */
class RideTrackingCallback implements ResponseCallback {

	String lastMessage;
	private final FollowOrderActivity activity;

	RideTrackingCallback(final FollowOrderActivity activity) {
		super();
		this.activity = activity;
		this.lastMessage = "";
	}

	@Override
	public void onSuccess(String result) {

		if (activity.dialogDismissed) {

			try {

				final JSONObject resultJSON = new JSONObject(result);
				activity.handleDriverUpdate(resultJSON);

				// getBoolean and getString throw when a key is missing, so a reply lacking
				// canceled, message, completed or started is handled in onError.
				if (resultJSON.getBoolean("canceled")) {
					activity.handleRideStatus(null);
				} else{

					activity.showMessage(resultJSON.getString("message"));

					if (resultJSON.getBoolean("completed") ||
							resultJSON.getBoolean("started")) {

						activity.scheduleRefresh();
						activity.finishRide(true);

					} else{

						if (resultJSON.has("cardata")) {

							final Car car = new Car(resultJSON.getJSONObject("cardata"));
							activity.carInfo.setLocation(car.getLocation());
							activity.carInfo.setLat(car.getLat());
							activity.carInfo.setLng(car.getLng());

							activity.startDriverPolling();
						}

						activity.connectionLayout.setVisibility(View.INVISIBLE);
						activity.pollAttempts = 0;
						activity.scheduleRefresh();
					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
				this.onError(e);
			}
		}
	}

	@Override
	public void onError(Exception e) {

		if (activity.dialogDismissed) {

			Log.e("ServiceConsumer", "Server problems: " + activity.pollAttempts);

			final SoapFault response = new SoapFault();
			response.faultCode = "88";

			// Attempts 0 to 4 are counted and retried; at 5 a SoapFault with code 88 is reported
			// and the connection layout shown, and a refresh is still scheduled.
			if (activity.pollAttempts >= 5) {
				activity.handleRideStatus(response);
				activity.dialogDismissed = true;
				activity.scheduleRefresh();
				activity.connectionLayout.setVisibility(View.VISIBLE);
			} else {
				activity.pollAttempts++;
				activity.scheduleRefresh();
			}
		}
	}
}
