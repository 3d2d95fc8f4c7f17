/*
 * Handles the reply to a resend-activation request. When the JSON has a "success" key, its boolean
 * value goes to the activity's showResendDialog. Unparsable replies and request errors show the
 * resend-error toast.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

class ResendActivationResponseListener implements ResponseCallback {

    final ResendActivationClickListener resendListener;

    ResendActivationResponseListener(ResendActivationClickListener resendListener) {
        this.resendListener = resendListener;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A parsed reply without "success" shows nothing at all. A "success" value that is not
            // a boolean makes getBoolean throw, which leads to the error toast.
            if(json.has("success"))
                resendListener.activity.showResendDialog(json.getBoolean("success"));
        }
        catch(JSONException e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception exception) {
        ToastHelper.showToast(resendListener.activity, R.string.error_activation_resend);
    }
}
