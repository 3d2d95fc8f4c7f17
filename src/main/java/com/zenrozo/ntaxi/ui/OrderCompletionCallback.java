package com.zenrozo.ntaxi.ui;

import java.net.URLEncoder;

import org.apache.http.message.BasicNameValuePair;

import com.zenrozo.ntaxi.util.ResponseCallback;

import unnamed.DatabaseManager;
import unnamed.DatabaseQueries;

/**
 * A simple event listener that marks the order as completed and stores the
 * updated driver and car data locally, whether the request succeeded or not.
 * 
 */
class OrderCompletionCallback implements ResponseCallback {

    final DetailOrderActivity activity;

    OrderCompletionCallback(DetailOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * onError runs this same update with null, so the response must never be read here.
     */
    public void onSuccess(String response) {
        try {
            // The order's row is marked done (2) first, so a later failure still leaves it done.
            DatabaseQueries.updateField(activity, "myorder", new BasicNameValuePair("completed", "2"),
                    activity.order.getId());

            // Update the car and driver ratings of the stored order
            activity.order.getCar().setRating(activity.carRatingValue);
            activity.order.getDriver().setRating(activity.driverRatingValue);

            // URL-encoding turns any double quote into %22, so the JSON cannot end the quoted SQL
            // literal.
            String driverJson = URLEncoder.encode(activity.order.getDriver().toJson().toString(), "UTF-8");
            String carJson = URLEncoder.encode(activity.order.getCar().toJson().toString(), "UTF-8");

            String qry = "UPDATE myorder SET driver = \"" + driverJson + "\", car = \"" + carJson
                    + "\" WHERE ride_id = " + activity.order.getRideId();

            DatabaseManager.getInstance(activity).execSQL(qry);
        } catch (Exception e) {
            // Failures here are ignored
        }
    }

    public void onError(Exception e) {
        onSuccess(null);
    }

}
