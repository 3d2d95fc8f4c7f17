package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ServiceRequest;
import org.json.JSONObject;

/**
 *
 * This task loads the ride information by activation code
 *
 *
 */
class RideTrackingPoller implements Runnable {

	private final FollowOrderActivity activity;

	RideTrackingPoller(final FollowOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		// A request is sent only when a ride id exists and the activity is resumed and not busy.
		// Otherwise the run does nothing.
		if (activity.rideId != null) {

			if (activity.resumed){

				try {

					final JSONObject requestDataJSON = new JSONObject();
					requestDataJSON.put("activationcode", activity.activationCode);

					if (!activity.busy) {
						new ServiceRequest(activity, "rideInformation", requestDataJSON,
								activity.rideTrackingCallback).execute(false);
					}

				} catch (Exception e) {
					// Failures go to rideTrackingCallback, the same callback that receives the reply.
					activity.rideTrackingCallback.onError(e);
				}
			}
		}
	}
}
