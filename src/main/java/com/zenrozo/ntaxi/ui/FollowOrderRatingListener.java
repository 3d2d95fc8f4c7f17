package com.zenrozo.ntaxi.ui;

import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ServiceRequest;

import unnamed.RatingCallback;

/**
 * A simple event listener to pass the user rating of the driver into the
 * request that must be made to the server.
 * 
 */
class FollowOrderRatingListener implements RatingCallback {

    final FollowOrderActivity activity;

    FollowOrderRatingListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    public void onRatingSubmitted(float driverRating, float carRating) {
        // Both ratings are stored on the activity, but only the driver rating is sent here.
        activity.driverRatingValue = driverRating;
        activity.carRatingValue = carRating;
        JSONObject params = new JSONObject();
        try {
            params.put("ride_id", activity.rideId);
            params.put("rating", activity.driverRatingValue);
            // The reply and any failure to start the request go to driverRatingCallback.
            new ServiceRequest(activity, "driverRating", params, activity.driverRatingCallback).execute(true);
        } catch (Exception e) {
            activity.driverRatingCallback.onError(new Exception());
        }
    }

}
