/*
 * Handles the reply to saving a new signup profile. On success it builds a new Profile from the
 * form values, inserts it into the local database and keeps the returned id. It then either opens
 * ActivationActivity with the country ISO code when SMS activation is enabled, or passes the
 * server's activation code straight to onActivationCodeEntered. A false success flag, a missing
 * field, an id of zero or below, or bad JSON shows the profile save error toast.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppState;
import unnamed.Profile;
import unnamed.DatabaseQueries;

class ProfileSaveListener implements ResponseCallback {
    final SignupActivity activity;

    ProfileSaveListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            JSONObject responseJson = new JSONObject(responseString);
            // getBoolean throws when success is missing, which ends in the same error toast as
            // success being false.
            boolean success = responseJson.getBoolean("success");
            String activationCode;
            if (success) {
                activationCode = responseJson
                        .getString("activationcode");
                // The current profile is replaced with a new Profile built from the form values
                // the submit listener copied onto the activity.
                AppState.getInstance().profile = new Profile();
                AppState.getInstance().profile
                        .setName(this.activity.firstName);
                AppState.getInstance().profile
                        .setLastName(this.activity.lastName);
                AppState.getInstance().profile.setPhone(this.activity.mobile);
                AppState.getInstance().profile
                        .setCountry(this.activity.selectedCountry.getCode());
                AppState.getInstance().profile
                        .setId(DatabaseQueries.insertProfile(this.activity,
                        AppState.getInstance().profile));

                // insertProfile's result is taken as the row id; zero or below counts as a failed
                // insert.
                if (AppState.getInstance().profile.getId() > 0) {
                    if (this.activity.smsActivationEnabled) {
                        Intent intent = new Intent(this.activity,
                                ActivationActivity.class);
                        intent.putExtra("isoCode",
                                this.activity.selectedCountry.getCode());

                        this.activity.startActivity(intent);
                        this.activity.finish();
                    } else {
                        // Without SMS activation the code from the reply is used directly, so no
                        // activation screen is opened.
                        this.activity.onActivationCodeEntered(activationCode);
                    }
                } else {
                    onError(new Exception());
                }
            } else {
                onError(new Exception());
            }
        } catch (JSONException e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {

        ToastHelper.showToast(this.activity, R.string.error_profile_save);
    }
}
