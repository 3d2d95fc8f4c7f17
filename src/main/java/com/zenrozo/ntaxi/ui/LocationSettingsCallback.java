/*
 * On confirmation, dismisses the dialog and opens the system location source settings with request
 * code 1. The code differs from the 2 used by SettingsCallback, so the two returns to the splash
 * can be told apart.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.provider.Settings;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

class LocationSettingsCallback implements ConfirmListener {
    final SplashActivity activity;
    final AlertDialog dialog;

    LocationSettingsCallback(SplashActivity activity,
                                    AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {

        this.dialog.dismiss();

        this.activity
                .startActivityForResult(
                        new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        1);
    }
}
