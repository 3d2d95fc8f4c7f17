/*
 * Builds and shows the no-internet dialog for the given activity when run.
 */
package com.zenrozo.ntaxi.ui;

import android.app.Activity;

import com.zenrozo.ntaxi.util.NoInternetDialogFactory;

class ShowDialogRunnable implements Runnable {
    Activity activity;

    ShowDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NoInternetDialogFactory.createNoInternetDialog(activity).show();
    }
}
