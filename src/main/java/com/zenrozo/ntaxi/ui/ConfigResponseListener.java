/*
 * Parses the preset messages from the splash config reply into AppState. It goes to the main
 * screen only when the country list is already loaded and at least one message was parsed;
 * otherwise, or on any exception, it shows the communication dialog with false.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.MessageHelper;
import com.zenrozo.ntaxi.util.ResponseCallback;

import org.json.JSONObject;

import unnamed.AppState;

class ConfigResponseListener implements ResponseCallback {
    final SplashActivity activity;

    ConfigResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            AppState.getInstance().presetMessages = MessageHelper
                    .parseMessages(new JSONObject(response));

            // countries is filled by ParseCountriesTask; if it is still null when this reply
            // arrives, the error dialog is shown.
            if (AppState.getInstance().countries != null &&
                    AppState.getInstance().presetMessages.size() != 0) {
                this.activity.goToMain();
            } else {
                onError(new Exception());
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        this.activity.showCommunicationDialog(false);
    }
}
