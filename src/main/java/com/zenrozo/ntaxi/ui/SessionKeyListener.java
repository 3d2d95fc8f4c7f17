/*
 * A reply with sessionkey sets the shared key, while a missing key or invalid JSON shows the
 * communication dialog with true.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppState;

/**
 * Stores the session key from the splash request in AppState.sessionKey.
 */
class SessionKeyListener implements ResponseCallback {
    final SplashActivity activity;

    SessionKeyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            JSONObject data = new JSONObject(responseString);

            if (data.has("sessionkey")) {
                AppState.getInstance().sessionKey = data
                        .getString("sessionkey");
            } else {
                // A missing key is handled the same as unparsable JSON, so both end in one dialog.
                onError(new Exception());
            }
        } catch (JSONException e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        this.activity.showCommunicationDialog(true);
    }
}
