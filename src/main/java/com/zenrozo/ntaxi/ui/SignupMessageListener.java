/*
 * Passes the raw reply string to the signup screen's saveSessionKey; errors are ignored, so a
 * failed request saves nothing.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;

class SignupMessageListener implements ResponseCallback {
    final SignupActivity activity;

    SignupMessageListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String sessionKey) {
        this.activity.saveSessionKey(sessionKey);
    }

    @Override
    public void onError(Exception e) {
        // NOP.
    }
}
