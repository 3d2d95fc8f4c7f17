package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

import org.json.JSONObject;

/**
 * This class handles requests for quality rating of car
 *
 *
 */
class DriverRatingSentCallback implements ResponseCallback {

	private final FollowOrderActivity activity;

	DriverRatingSentCallback(final FollowOrderActivity activity){
		super();
		this.activity = activity;
	}

	/**
	 * Once the earlier request succeeds, this sends the car rating for the current ride. The
	 * carRating reply goes to the activity's carRatingCallback.
	 */
	@Override
	public void onSuccess(String result) {

		JSONObject requestDataJSON = new JSONObject();

		try {
			requestDataJSON.put("ride_id", activity.rideId);
			requestDataJSON.put("rating", activity.carRatingValue);

			new ServiceRequest(activity, "carRating", requestDataJSON,
					activity.carRatingCallback).execute(true);

		} catch (Exception e) {
			// A failure while building or sending the request reaches driverRatingCallback as a new
			// exception, so the original cause is not passed on.
			activity.driverRatingCallback.onError(new Exception());
		}
	}

	@Override
	public void onError(Exception e) {
		activity.showCallDialog(R.string.server_error, false);
	}
}
