/*
 * Handles the server reply to an activation code the user entered on the signup screen. A reply
 * with authenticationcode has the activated flag, the activation code and the authentication code
 * written to the local profiles table and copied into the shared AppState profile, and then the
 * activity is asked to load country messages. A reply without that field, or one that is not JSON,
 * goes to onError, which shows the invalid dialog. A failure while storing shows the send error
 * instead.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppState;
import unnamed.DatabaseQueries;

class ActivationCodeListener implements ResponseCallback {
    final SignupActivity activity;
    /**
     * The code the user typed, written both to the database row and to the in-memory profile.
     */
    final String activationCode;

    ActivationCodeListener(SignupActivity activity, String activationCode) {
        this.activity = activity;
        this.activationCode = activationCode;
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            JSONObject data = new JSONObject(responseString);

            if (data.has("authenticationcode")) {

                String authCode = data.getString("authenticationcode");

                try {
                    List<NameValuePair> clauses = new ArrayList<>();
                    clauses.add(new BasicNameValuePair("actived", "1"));
                    clauses.add(new BasicNameValuePair("actcode", activationCode));
                    clauses.add(new BasicNameValuePair("authcode", authCode));

                    // The update targets the row of the profile held in AppState, so a profile
                    // with its id set must already be loaded there.
                    DatabaseQueries.updateFields(this.activity, "profiles",
                            clauses, AppState.getInstance().profile.getId());
                    // Only a stored activation marks the profile in memory too.
                    AppState.getInstance().profile.setActivated(1);
                    AppState.getInstance().profile.setActivationCode(activationCode);
                    AppState.getInstance().authenticationCode = authCode;

                    // If reading the selected country throws, the profile's stored country is used
                    // instead.
                    try {
                        this.activity.loadCountryMessages(this.activity.selectedCountry
                                .getCode());
                    } catch (Exception e) {
                        this.activity.loadCountryMessages(AppState.getInstance()
                                .profile.getCountry());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    this.activity.showSendError();
                }
            } else {
                // A reply without authenticationcode is handled like a parse failure, so both end
                // in the same invalid-code dialog.
                onError(new Exception());
            }
        } catch (JSONException e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {

        this.activity.showInvalidDialog();
    }
}
