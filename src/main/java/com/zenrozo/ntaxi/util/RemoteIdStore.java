/*
 * Persists a single string under remote_id in the private cookies preferences. Both the session
 * key and the session cookie value are written here, so whichever write comes later replaces the
 * other.
 */
package com.zenrozo.ntaxi.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class RemoteIdStore {

	public static void saveRemoteId(Context context, String id) {
		SharedPreferences.Editor editor = context.getSharedPreferences("cookies", Context.MODE_PRIVATE).edit();
		editor.putString("remote_id", id);
		editor.commit();
	}
	
	public static String getRemoteId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
		// Returns an empty string when nothing has been saved.
		String id = preferences.getString("remote_id", "");
		return id;
	}
}
