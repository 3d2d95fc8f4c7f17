/*
 * Reports the result of sending a chat message and closes the message screen.
 */
package com.zenrozo.ntaxi.ui;

import android.widget.Toast;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ResponseCallback;

class MessageSentCallback implements ResponseCallback {

    MessageActivity activity;

    MessageSentCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String response) {
        Toast.makeText(activity, activity.getString(R.string.sent_message), Toast.LENGTH_LONG).show();
        // The screen closes on success and on error alike, so the user only gets a toast naming
        // the outcome.
        activity.finish();
    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(activity, R.string.message_send_error, Toast.LENGTH_LONG).show();
        activity.finish();
    }

}
