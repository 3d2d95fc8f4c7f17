package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.MessageHelper;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

import org.json.JSONObject;

import unnamed.AppState;

/**
 * Stores the parsed list in AppState presetMessages, then shows the thanks dialog. Parse failures
 * and request errors show the communication dialog.
 */
class ActivationConfigResponseListener implements ResponseCallback {

    final ActivationActivity activity;

    ActivationConfigResponseListener(ActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            AppState.getInstance().presetMessages = MessageHelper.parseMessages(new JSONObject(response));
            activity.showThanksDialog();
        }
        catch(Exception exception) {
            onError(exception);
        }
    }

    @Override
    public void onError(Exception exception) {
        ServiceRequest.showConnectionError(activity, null);
    }
}
