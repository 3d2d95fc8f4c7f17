/*
 * Handles rideInformation replies until dialogDismissed becomes true, after which both methods
 * ignore further calls. A reply with started false, or with completed or started true, sets
 * dialogDismissed and shows the driver and car. A canceled reply or a parse failure goes to
 * onError, and any other reply counts an attempt and schedules another poll. onError turns the
 * exception into a handleRideStatus call or a retry.
 */
package com.zenrozo.ntaxi.ui;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import com.zenrozo.ntaxi.util.ResponseCallback;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SoapFault;

/**
 *
 * This is the first callback for periodically ride status requests
 *
 *
 */
class RideStatusCallback implements ResponseCallback {

	private final FollowOrderActivity activity;

	RideStatusCallback(final FollowOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {

		if (!activity.dialogDismissed) {

			try {

				final JSONObject resultJSON = new JSONObject(result);
				activity.handleDriverUpdate(resultJSON);

				// Each key is checked with has() first because getBoolean throws JSONException for
				// a missing key, which would send the reply to onError.
				if (resultJSON.has("started") && !resultJSON
						.getBoolean("started")) {

					activity.pollAttempts = 0;
					activity.dialogDismissed = true;
					activity.showDriverAndCar(resultJSON);

				} else if (resultJSON.has("canceled") && resultJSON
						.getBoolean("canceled")) {

					// A cancelled ride is routed through the ride status callback's error path.
					activity.rideStatusCallback.onError(new Exception());

				} else if ((resultJSON.has("completed") && resultJSON.getBoolean
						("completed")) || (resultJSON.has("started") &&
						resultJSON.getBoolean("started"))) {

					activity.dialogDismissed = true;
					activity.showDriverAndCar(resultJSON);
					activity.finishRide(true);

				} else {

					// An empty object matches no branch and is turned into a JSONException. With
					// pollAttempts below 5 that ends in handleRideStatus(null); from 5 on it
					// reports code 88.
					if (resultJSON.length() == 0) {
						throw new JSONException((String) null);
					}

					activity.pollAttempts++;
					activity.scheduleInitialPoll();
				}

			} catch (JSONException e) {

				onError(e);
			}
		}
	}

	@Override
	public void onError(Exception e) {

		if (!activity.dialogDismissed) {

			// Parse failures from five attempts on report code "88". Socket errors retry, a
			// SoapFault passes through, and anything else reports null.
			if (e instanceof JSONException && activity.pollAttempts >= 5) {

				final SoapFault response = new SoapFault();
				response.faultCode = "88";

				activity.handleRideStatus(response);

			} else if (e instanceof SocketException || e instanceof SocketTimeoutException) {

				activity.scheduleInitialPoll();

			} else if (e instanceof SoapFault) {

				activity.handleRideStatus((SoapFault) e);

			} else {

				activity.handleRideStatus(null);
			}
		}
	}
}
