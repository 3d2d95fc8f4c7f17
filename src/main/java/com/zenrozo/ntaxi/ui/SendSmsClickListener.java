/*
 * Opens the device SMS app addressed to all added contacts with a preset text body, then closes
 * the invite screen.
 */
package com.zenrozo.ntaxi.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrozo.ntaxi.newtaxi.R;

import java.util.Iterator;

import unnamed.UserInfo;

class SendSmsClickListener implements View.OnClickListener {
    final SendSMSActivity activity;

    SendSmsClickListener(SendSMSActivity fromActivity) {
        this.activity = fromActivity;
    }

    @Override
    public void onClick(View v) {

        if (this.activity.contacts.size() > 0) {
            StringBuilder addressList = new StringBuilder();
            // Values are joined with commas and no trailing comma: two contacts whose getEmail
            // returns 111 and 222 give the URI sms:111,222.
            Iterator iterator = this.activity.contacts.iterator();
            while (iterator.hasNext()) {
                UserInfo contact = (UserInfo) iterator.next();
                addressList.append(contact.getEmail());
                if (iterator.hasNext())
                    addressList.append(",");
            }

            try {
                Uri smsUri = Uri.parse("sms:" + addressList.toString());
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
                smsIntent.putExtra("sms_body", this.activity.getText(
                        R.string.twitter_text));
                // If no app handles the SMS intent, nothing is shown and the screen still closes.
                this.activity.startActivity(smsIntent);
            } catch (ActivityNotFoundException e) {
            }
        }

        // Finishing also happens with an empty list, so a click with no contacts only closes the
        // screen.
        this.activity.finish();
    }
}
