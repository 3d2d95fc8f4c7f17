package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.MessageHelper;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

import org.json.JSONObject;

import unnamed.AppState;

/**
 * Loads the place list after signup. Only a fully parsed list leads to the thanks dialog; a failed
 * request or reply shows the communication dialog.
 */
class SignupConfigResponseListener implements ResponseCallback {
    final SignupActivity activity;

    SignupConfigResponseListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            AppState.getInstance().presetMessages = MessageHelper
                    .parseMessages(new JSONObject(response));

            this.activity.showThanksDialog();
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        ServiceRequest.showConnectionError(this.activity, null);
    }
}
