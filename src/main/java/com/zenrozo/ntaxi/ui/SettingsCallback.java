/*
 * On confirmation, opens the general system settings with request code 2; unlike
 * LocationSettingsCallback it closes no dialog itself.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.provider.Settings;

import unnamed.ConfirmListener;

class SettingsCallback implements ConfirmListener {
    final SplashActivity activity;

    SettingsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity
                .startActivityForResult(
                        new Intent(
                                Settings.ACTION_SETTINGS),
                        2);
    }

}
