/*
 * Takes each invite reply: successes are ignored and failures only printed, so one failed invite
 * does not stop the others.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;

class InviteResponseListener implements ResponseCallback {
    final InviteEmailTask parent;

    InviteResponseListener(InviteEmailTask parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String responseString) {
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }
}
