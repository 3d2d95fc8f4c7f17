/*
 * Loads nearby places for the current AppState place on a background thread, then on the UI thread
 * closes the activity's progress dialog and shows either the list or an address error.
 */
package com.zenrozo.ntaxi.ui;

import android.os.AsyncTask;

import unnamed.AppState;
import unnamed.PlacesClient;

class PlacesLoadTask extends AsyncTask<String, Void, Void> {

    PlacesActivity activity;

    PlacesLoadTask(PlacesActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... URLs) {
        return loadPlaces(URLs);
    }

    protected Void loadPlaces(String... URLs) {
        PlacesClient client = new PlacesClient();
        client.setListener(activity);

        // The result is stored straight on the activity; a null here leads to the address error in
        // finishLoading.
        activity.places = client.searchNearby(AppState.getInstance().place.getLat(), AppState.getInstance().place.getLng());

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        finishLoading(result);
    }

    protected void finishLoading(Void result) {
        // progressDialog must already exist before the task runs, since it is dismissed before
        // anything else.
        activity.progressDialog.dismiss();

        if (activity.places != null)
            activity.showPlaces();
        else
            activity.showAddressError();

        super.onPostExecute(result);
    }

}
