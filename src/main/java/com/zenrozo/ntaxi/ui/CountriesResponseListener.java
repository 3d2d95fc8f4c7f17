/*
 * Hands the countries reply to a ParseCountriesTask; a request failure shows the communication
 * dialog with false.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;

class CountriesResponseListener implements ResponseCallback {
    final SplashActivity activity;

    CountriesResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        ParseCountriesTask task = new ParseCountriesTask(this, response);
        // The string argument is not read; the task parses the JSON given to its constructor.
        task.execute("");
    }

    @Override
    public void onError(Exception e) {
        this.activity.showCommunicationDialog(false);
    }
}
