/*
 * Login callback from OpenOrderListener: on success it starts the prepared FollowOrderActivity
 * intent from the owner's activity; on error it does nothing, so no screen opens.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;

import com.zenrozo.ntaxi.util.ResponseCallback;

class StartIntentCallback implements ResponseCallback {

	private final OpenOrderListener owner;
	private final Intent intent;

	StartIntentCallback(final OpenOrderListener owner, final Intent intent){
		this.owner = owner;
		this.intent = intent;
	}

	@Override
	public void onSuccess(String result) {
		owner.activity.startActivity(intent);
	}

	@Override
	public void onError(Exception e) {
	}
}
