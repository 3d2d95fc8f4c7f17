/*
 * On confirmation, dismisses the dialog and retries the splash step chosen when the callback was
 * built.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

class SplashNavigateCallback implements ConfirmListener {
    final SplashActivity activity;
    final AlertDialog dialog;
    /**
     * Set once in the constructor, so a given callback always retries the same step.
     */
    final boolean restartSession;

    SplashNavigateCallback(SplashActivity activity,
                                   AlertDialog dialog,
                                   boolean restartSession) {
        this.activity = activity;
        this.dialog = dialog;
        this.restartSession = restartSession;
    }

    @Override
    public void onConfirm() {

        this.dialog.dismiss();
        // When restartSession is true the session is restarted. Otherwise only the config is
        // loaded again.
        if (restartSession) {

            this.activity.beginSession();
        } else {
            this.activity.loadConfig();
        }
    }
}
