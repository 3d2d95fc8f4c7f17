// Stand-in for the push messaging client library's intent service. It passes registration,
// message and error intents to onRegistered, onMessage and onError.
package com.zenrozo.ntaxi.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class PushIntentService extends IntentService {
	public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	public static final String EXTRA_REGISTRATION_ID = "registration_id";
	public static final String EXTRA_ERROR = "error";

	protected PushIntentService(String senderId) {
		super(senderId);
	}

	/**
	 * This stub never calls onUnregistered, because a registration intent is not checked for an
	 * unregistration; the client library's service calls it when such a reply arrives.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		Context context = getApplicationContext();
		if (intent.getStringExtra(EXTRA_ERROR) != null) {
			onError(context, intent.getStringExtra(EXTRA_ERROR));
		} else if (ACTION_REGISTRATION.equals(intent.getAction())) {
			String registrationId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
			context.getSharedPreferences(GcmHelper.PREFERENCES, Context.MODE_PRIVATE).edit()
					.putString(GcmHelper.REGISTRATION_ID, registrationId).commit();
			onRegistered(context, registrationId);
		} else if (ACTION_RECEIVE.equals(intent.getAction())) {
			onMessage(context, intent);
		}
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);
}
