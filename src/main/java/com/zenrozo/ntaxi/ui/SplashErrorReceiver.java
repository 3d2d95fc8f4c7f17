/*
 * Reacts to broadcast results on the splash screen. With no error it begins the session, and
 * PHONE_REGISTRATION_ERROR clears loggedIn and begins the session again. ACCOUNT_MISSING and
 * AUTHENTICATION_FAILED are ignored, and any other error unregisters GCM and closes the splash.
 */
package com.zenrozo.ntaxi.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppState;

class SplashErrorReceiver extends BroadcastReceiver {
    final SplashActivity activity;

    SplashErrorReceiver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without extras are ignored entirely.
        if (intent.getExtras() != null) {

            boolean error = intent.getExtras().getBoolean("error");

            if (error) {
                // errId must be present whenever error is true, since it is compared without a
                // null check.
                String errorId = intent.getExtras().getString("errId");

                // Check for service error types.
                if (errorId.equals("ACCOUNT_MISSING") ||
                        errorId.equals("AUTHENTICATION_FAILED")) {
                    // Account errors are ignored here.
                } else if (errorId.equals("PHONE_REGISTRATION_ERROR")) {
                    // loggedIn is cleared before beginSession, so the new session starts from a
                    // logged-out state.
                    AppState.getInstance().loggedIn = false;

                    this.activity.beginSession();
                } else {
                    this.activity.unregisterGcm();
                    this.activity.finish();
                }

            } else {
                this.activity.beginSession();
            }
        }
    }
}
