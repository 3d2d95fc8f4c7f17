/*
 * Sends the invites through InviteEmailTask when at least one contact is chosen, and otherwise
 * closes the screen.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class SendEmailClickListener implements View.OnClickListener {
    final SendEmailActivity activity;

    SendEmailClickListener(SendEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (this.activity.contacts.size() >= 1) {

            new InviteEmailTask(this).execute();
        } else {
            this.activity.finish();
        }
    }
}
