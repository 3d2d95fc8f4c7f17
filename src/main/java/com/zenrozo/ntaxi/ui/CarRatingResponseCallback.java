package com.zenrozo.ntaxi.ui;

import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

/**
 * A simple event listener that sends the car rating to the server once the
 * driver rating request has succeeded.
 * 
 */
class CarRatingResponseCallback implements ResponseCallback {

    final DetailOrderActivity activity;

    CarRatingResponseCallback(DetailOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends carRatingValue for the same ride; the response body is ignored and the reply goes to
     * carRatingCallback.
     */
    public void onSuccess(String response) {
        JSONObject params = new JSONObject();
        try {
            params.put("ride_id", activity.order.getRideId());
            params.put("rating", activity.carRatingValue);
            new ServiceRequest(activity, "carRating", params, activity.carRatingCallback).execute(true);
        } catch (Exception e) {
            activity.driverRatingCallback.onError(new Exception());
        }
    }

    /**
     * Failures are swallowed here, so the car rating is not sent.
     */
    public void onError(Exception e) {
    }

}
