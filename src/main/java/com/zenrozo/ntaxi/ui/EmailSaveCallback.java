/*
 * Finishes saving a profile e-mail after the server accepts it. onSuccess writes the address to
 * the local profiles table, locks the e-mail field, hides the save button and updates the
 * in-memory profile. Any exception in those steps is routed to onError, which logs it and shows a
 * save-error toast.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ToastHelper;

import org.apache.http.message.BasicNameValuePair;

import unnamed.AppState;
import unnamed.DatabaseQueries;

class EmailSaveCallback implements ResponseCallback {

    final EmailSaveClickListener clickListener;
    final String email;

    EmailSaveCallback(EmailSaveClickListener clickListener, String email) {
        this.clickListener = clickListener;
        this.email = email;
    }

    @Override
    public void onSuccess(final String response) {
        try {
            DatabaseQueries.updateField(clickListener.activity, "profiles", new BasicNameValuePair("email", email), AppState.getInstance().profile.getId());
            clickListener.activity.lockEmailField();
            clickListener.activity.saveEmailButton.setVisibility(View.GONE);
            // The in-memory profile is updated last, so a failure in an earlier step leaves its
            // e-mail unchanged.
            AppState.getInstance().profile.setEmail(email);
        }
        catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
        ToastHelper.showToast(clickListener.activity, R.string.error_save_email);
    }

}
