// Stand-in for the push messaging client library's registrar. The push service cannot be had
// here: register makes a registration id on the device, stores it and hands it to the app's push
// service (the service in this package that handles REGISTRATION) as a registration intent.
package com.zenrozo.ntaxi.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class GcmHelper {
	static final String PREFERENCES = "push";
	static final String REGISTRATION_ID = "registration_id";

	public static void checkDevice(Context context) {
	}

	public static void checkConfiguration(Context context) {
	}

	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(REGISTRATION_ID, "");
	}

	public static void register(Context context, String senderId) {
		Intent intent = new Intent(PushIntentService.ACTION_REGISTRATION);
		intent.setPackage(context.getPackageName());
		intent.putExtra(PushIntentService.EXTRA_REGISTRATION_ID, senderId + ":" + UUID.randomUUID());
		context.startService(intent);
	}

	public static void release(Context context) {
	}
}
