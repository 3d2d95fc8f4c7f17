/*
 * Handles the server reply listing nearby cars for the main map. The JSON's "cars" array is
 * wrapped into CarLocation objects and added to the activity's pendingRequests list. The activity
 * is then told the availability answer arrived. A parse failure goes through onError, which
 * switches the radar toggle and clears the busy flag.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CarLocation;

class CarsResponseCallback implements ResponseCallback {

    MainActivity activity;

    CarsResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String response) {
        try {
            // Cars are only loaded into an empty list
            if (activity.pendingRequests.size() == 0) {
                JSONObject responseData = new JSONObject(response);
                JSONArray cars = responseData.getJSONArray("cars");

                int length = cars.length();

                if (length > 0) {
                    // mapPaddingLeft is set to the number of cars, for example 3 when the array
                    // holds three entries.
                    activity.mapPaddingLeft = length;
                    for (int i = 0; i < length; i++)
                        activity.pendingRequests.add(new CarLocation(cars.getJSONObject(i)));
                }

                // Called even when the array is empty, so the activity handles zero cars as well.
                activity.onAvailabilityResponse();
            }
        }
        catch (JSONException e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        // performClick flips the toggle as a user tap would and runs its click listener.
        activity.radarToggle.performClick();
        activity.busy = false;
    }

}
