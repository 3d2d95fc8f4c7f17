/*
 * Polls rideInformation with the stored authentication code and sends the reply to
 * rideStatusCallback, unless FollowOrderActivity is busy.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ServiceRequest;
import org.json.JSONObject;

import unnamed.AppState;
import unnamed.SoapFault;

/**
 * A task that requests the updated ride information, or reports a server error after too many attempts
 *
 *
 */
class RideInfoPoller implements Runnable {

	private final FollowOrderActivity activity;

	RideInfoPoller(final FollowOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		// Once pollAttempts reaches 6 or more, no request is sent and a SoapFault with code 11
		// goes to handleRideStatus instead.
		if (activity.pollAttempts > 5) {

			final SoapFault response = new SoapFault();
			response.faultCode = "11";

			activity.handleRideStatus(response);

		} else {

			// A busy activity skips the request without changing pollAttempts.
			if (!activity.busy) {

				try {

					final JSONObject requestDataJSON = new JSONObject();
					requestDataJSON.put("authenticationcode", AppState.getInstance().authenticationCode);

					new ServiceRequest(activity, "rideInformation", requestDataJSON,
							activity.rideStatusCallback).execute(false);

				} catch (Exception e) {

					activity.rideStatusCallback.onError(e);
				}
			}
		}
	}
}
