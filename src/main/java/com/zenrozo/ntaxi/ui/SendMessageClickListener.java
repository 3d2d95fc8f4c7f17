/*
 * Sends the typed chat message only when a ride id is set and the text is not blank.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class SendMessageClickListener implements View.OnClickListener {

    MessageActivity activity;

    SendMessageClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String message = activity.messageInput.getText().toString();
        // Whitespace-only input such as "   " is ignored; otherwise the untrimmed text is sent.
        if (activity.rideId != null && message != null && !message.trim().equals(""))
            activity.sendMessage(message);
    }

}
