/*
 * Routes clicks on InviteActivity's share buttons by view id. Email, Facebook and Twitter first
 * check network availability and show the no-internet dialog when there is none, while SMS opens
 * SendSMSActivity without any check. Any other id is ignored.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.AppUtils;
import com.zenrozo.ntaxi.util.NoInternetDialogFactory;

/**
 *
 * This is the listener for when some of the share buttons are clicked
 *
 *
 */
class ShareClickListener implements View.OnClickListener {

	private final InviteActivity activity;

	ShareClickListener(final InviteActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.share_on_email:
				// The check runs on each click, so a connection lost since the screen opened is
				// caught when the button is tapped.
				if(AppUtils.isNetworkAvailable(activity)){
					final Intent intent = new Intent(activity, SendEmailActivity.class);
					activity.startActivity(intent);
				}else{
					NoInternetDialogFactory.createNoInternetDialog(activity).show();
				}
				break;
			case R.id.share_on_facebook:
				if(AppUtils.isNetworkAvailable(activity)){
					activity.resetShareState();
				}else{
					NoInternetDialogFactory.createNoInternetDialog(activity).show();
				}
				break;
			case R.id.share_on_twitter:
				if(AppUtils.isNetworkAvailable(activity)){
					// The text resource is joined into the tweet query string unchanged and opened
					// with a VIEW intent, which lets the system pick the app or browser that
					// handles it.
					final String url = "https://twitter.com/intent/tweet?text=" + activity.getText(R.string.twitter_text);
					final Intent tweetIntent = new Intent("android.intent.action.VIEW",
							Uri.parse(url));
					activity.startActivity(tweetIntent);
				}else{
					NoInternetDialogFactory.createNoInternetDialog(activity).show();
				}
				break;
			case R.id.share_on_sms:
				final Intent intent = new Intent(activity, SendSMSActivity.class);
				activity.startActivity(intent);
				break;
		}
	}
}
