/*
 * After a successful reload request, marks the last stored order as pending in the local database;
 * errors are ignored, leaving it unchanged.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;

import unnamed.DatabaseQueries;

class ReloadCallback implements ResponseCallback {

    MainActivity activity;

    ReloadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String response) {
        DatabaseQueries.markLastOrderPending(activity);
    }

    @Override
    public void onError(Exception e) {
    }

}
