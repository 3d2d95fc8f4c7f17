/*
 * Opens a share channel chosen by the clicked view's id: Twitter through a browser intent, or the
 * app's own e-mail or SMS screens; any other id does nothing.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrozo.ntaxi.newtaxi.R;

/**
 * A simple event listener to open the chosen way of sharing: Twitter, e-mail
 * or SMS.
 * 
 */
class FollowOrderShareClickListener implements View.OnClickListener {

    final FollowOrderActivity activity;

    FollowOrderShareClickListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
        case R.id.share_on_twitter:
            // The tweet text from resources is appended to the query string as is and handed to
            // whichever app handles ACTION_VIEW for that URL.
            String url = "https://twitter.com/intent/tweet?text=" + activity.getText(R.string.twitter_text);

            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            break;
        case R.id.share_on_email:
            activity.startActivity(new Intent(activity, SendEmailActivity.class));
            break;
        case R.id.share_on_sms:
            activity.startActivity(new Intent(activity, SendSMSActivity.class));
            break;
        default:
            break;
        }

    }
}
