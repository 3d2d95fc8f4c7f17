package com.zenrozo.ntaxi.ui;

import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ServiceRequest;

import unnamed.RatingCallback;

/**
 * A simple event listener to store the submitted driver and car ratings in the
 * parent activity and send the driver rating to the server.
 * 
 */
class DriverRatingListener implements RatingCallback {
    final DetailOrderActivity activity;

    DriverRatingListener(DetailOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingSubmitted(float driverRating, float carRating) {
        // Both ratings are kept on the activity so later callbacks can send the car rating and
        // store both.
        activity.driverRatingValue = driverRating;
        activity.carRatingValue = carRating;

        JSONObject params = new JSONObject();
        try {
            params.put("ride_id", activity.order.getRideId());
            params.put("rating", activity.driverRatingValue);
            // Only the driver rating is sent here; the reply goes to driverRatingCallback.
            new ServiceRequest(activity, "driverRating", params, activity.driverRatingCallback).execute(true);
        } catch (Exception e) {
            activity.driverRatingCallback.onError(new Exception());
        }
    }

}
