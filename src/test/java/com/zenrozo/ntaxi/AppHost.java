package com.zenrozo.ntaxi;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.ui.MainActivity;
import com.zenrozo.ntaxi.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import org.apache.http.message.BasicNameValuePair;

import stubserver.StubServers;
import unnamed.AppState;
import unnamed.Profile;
import unnamed.DatabaseManager;
import unnamed.DatabaseQueries;

/**
 * What the phone and its user give the app under Robolectric: the stand-in servers reached by
 * their host names, the GPS provider on with a fix, the permissions, a device id and media info
 * for the app's sounds. It launches activities and runs the services that the app starts.
 */
public final class AppHost {
	public static final double LATITUDE = -23.5614, LONGITUDE = -46.6559;
	private static long lastPump;

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static void prepare(boolean gpsOn) throws Exception {
		StubServers.start();
		// The app keeps its shared state and its database in singletons, which outlive a test in Robolectric.
		for (Class<?> type : new Class<?>[] { AppState.class, DatabaseManager.class }) {
			java.lang.reflect.Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			if (instance.get(null) instanceof DatabaseManager)
				((DatabaseManager) instance.get(null)).database.close();
			instance.set(null, null);
		}
		Application app = app();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		setLocation(gpsOn, LATITUDE, LONGITUDE);
	}

	public static void setLocation(boolean gpsOn, double latitude, double longitude) {
		LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf(manager).simulateLocation(fix);
	}

	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper and the services that the app started until the condition holds. */
	public static boolean pumpUntil(BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		do {
			pump();
			if (condition.getAsBoolean())
				return true;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} while (System.currentTimeMillis() < end);
		pump();
		return condition.getAsBoolean();
	}

	/**
	 * The main looper's clock follows the real one, and it runs what is due; each service that
	 * the app started runs its command.
	 */
	public static void pump() {
		long now = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lastPump == 0 ? 0 : Math.min(now - lastPump, 1000)));
		lastPump = now;
		Intent service;
		while ((service = shadowOf(app()).getNextStartedService()) != null)
			runService(service);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	static void runService(Intent intent) {
		ComponentName component = intent.getComponent();
		if (component == null) {
			ResolveInfo info = app().getPackageManager().resolveService(intent, 0);
			component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
		}
		try {
			Class<?> type = Class.forName(component.getClassName());
			if (IntentService.class.isAssignableFrom(type))
				Robolectric.buildIntentService((Class<IntentService>) type, intent).create().handleIntent();
			else
				Robolectric.buildService((Class<android.app.Service>) type, intent).create().startCommand(0, 1);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The next activity that the app started, launched from its intent; null when there is none. */
	public static Activity followNext() {
		Intent next = shadowOf(app()).getNextStartedActivity();
		if (next == null || next.getComponent() == null)
			return null;
		try {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			return launch(type, next);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static Dialog latestDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The text of the alert that shows, waiting for one while a call is under way; null when none shows. */
	public static String dialogText() {
		pumpUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.dialog_text) != null, 30000);
		Dialog dialog = latestDialog();
		return dialog == null ? null : ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString();
	}

	/** The last line of the server log that starts with the prefix. */
	public static String last(String prefix) {
		List<String> log = StubServers.log();
		for (int i = log.size() - 1; i >= 0; i--)
			if (log.get(i).startsWith(prefix))
				return log.get(i);
		return null;
	}

	/** Draws a window's views to a PNG file. */
	public static void screenshot(View view, File file) throws Exception {
		if (view.getWidth() == 0 || view.getHeight() == 0)
			return;
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** A session from the splash screen, and a user activated on the server and stored as the sign-up does. */
	public static Profile signUp() throws Exception {
		prepare(true);
		launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		assertNotNull(SplashTest.waitForActivity(MainActivity.class, 30000));
		String code = SessionTest.call("addUser", new JSONObject().put("firstname", "Ana").put("lastname", "Lima")
				.put("mobile", 11987654321L).put("countrycode", "55")).getString("activationcode");
		String authentication = SessionTest.call("activeUser", new JSONObject().put("activationcode", code))
				.getString("authenticationcode");
		Profile profile = profile();
		DatabaseQueries.updateFields(app(), "profiles", Arrays.asList(new BasicNameValuePair("actived", "1"),
				new BasicNameValuePair("actcode", code), new BasicNameValuePair("authcode", authentication)), profile.getId());
		profile.setActivated(1);
		profile.setActivationCode(code);
		AppState.getInstance().profile = profile;
		AppState.getInstance().authenticationCode = authentication;
		return profile;
	}

	/** The profile row that sign-up stores. */
	public static Profile profile() {
		Profile profile = new Profile();
		profile.setName("Ana");
		profile.setLastName("Lima");
		profile.setPhone("11987654321");
		profile.setCountry("BR");
		profile.setId(DatabaseQueries.insertProfile(app(), profile));
		return profile;
	}
}
