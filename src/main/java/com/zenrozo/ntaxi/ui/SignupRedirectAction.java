/*
 * On confirmation, clears stored profiles and reopens signup in edit mode.
 */
package com.zenrozo.ntaxi.ui;

import android.app.Activity;
import android.content.Intent;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ToastHelper;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

final class SignupRedirectAction implements ConfirmListener {

    final AlertDialog dialog;
    final Activity activity;

    SignupRedirectAction(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The dialog closes before the profiles are cleared, whatever the outcome.
        dialog.dismiss();
        // Only when clearing succeeds does the app open signup with "edit" set to true and close
        // this screen; otherwise it shows the activation_resend toast and stays.
        if (ProfileActivity.clearProfiles(activity)) {
            Intent intent = new Intent(activity, SignupActivity.class);
            intent.putExtra("edit", true);
            activity.startActivity(intent);
            activity.finish();
        }
        else
            ToastHelper.showToast(activity, R.string.activation_resend);
    }

}
