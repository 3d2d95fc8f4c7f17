/*
 * Handles the server reply to an activation request started by ActivationCodeClickListener. A
 * reply carrying "authenticationcode" makes it write the activated flag, the typed code and the
 * returned auth code to the profile row. It then updates the in-memory profile and AppState and
 * loads the country messages. Unparsable JSON, a reply without that key and request errors all
 * show the invalid-code dialog. An exception while saving shows the send error instead.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppState;
import unnamed.DatabaseQueries;

class AuthCodeResponseListener implements ResponseCallback {
  final ActivationCodeClickListener parentListener;

  AuthCodeResponseListener(ActivationCodeClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void onSuccess(String response) {
    try {
      JSONObject jsonObject = new JSONObject(response);
      if (jsonObject.has("authenticationcode")) {
        String authCode = jsonObject.getString("authenticationcode");
        try {
          List params = new ArrayList();
          params.add(new BasicNameValuePair("actived", "1"));
          params.add(new BasicNameValuePair("actcode", this.parentListener.activity.activationCode));
          params.add(new BasicNameValuePair("authcode", authCode));

          DatabaseQueries.updateFields(this.parentListener.activity, "profiles", params, this.parentListener.activity.profile.getId());
          // The profile is marked as activated only once the database holds it
          AppState.getInstance().profile.setActivated(1);
          AppState.getInstance().profile.setActivationCode(this.parentListener.activity.activationCode);
          AppState.getInstance().authenticationCode = authCode;
          // The country comes from the launching intent's "isoCode" extra. If reading it throws,
          // as with no extras bundle, the saved profile's country is used.
          try {
            this.parentListener.activity.loadMessages(this.parentListener.activity.getIntent().getExtras().getString("isoCode"));
            return;
          }
          catch (Exception exception1) {
            this.parentListener.activity.loadMessages(AppState.getInstance().profile.getCountry());
            return;
          }
        }
        catch (Exception exception) {
          exception.printStackTrace();
          this.parentListener.activity.showSendError();
          return;
        }
      }
      else {
        onError(new Exception());
      }
    }
    catch (JSONException e) {
      onError(e);
    }
  }

  @Override
  public void onError(Exception exception) {
    this.parentListener.activity.showInvalidCodeDialog();
  }
}
