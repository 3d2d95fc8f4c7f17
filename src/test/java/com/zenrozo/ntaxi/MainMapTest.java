/*
 * Robolectric tests of the main map screen. `startMain` prepares the app, records where the stub
 * server log ends in `from`, and may store an activated profile. It then launches `MainActivity`,
 * either directly or with the intent the splash starts, and keeps the `GoogleMap` from
 * `getMapAsync` in `map`. It waits until the address bar shows "Av. Paulista", so every test
 * begins with a ready map and a resolved street. From there the tests send fixes through
 * `AppHost`, advance the main looper's clock to fire the 30 s timers, and check markers through
 * `pins`, requests through `log`, and the screens the app opens.
 */
package com.zenrozo.ntaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.ui.FavoriteActivity;
import com.zenrozo.ntaxi.ui.HelpActivity;
import com.zenrozo.ntaxi.ui.InfoActivity;
import com.zenrozo.ntaxi.ui.InviteActivity;
import com.zenrozo.ntaxi.ui.MainActivity;
import com.zenrozo.ntaxi.ui.MyOrdersActivity;
import com.zenrozo.ntaxi.ui.PlacesActivity;
import com.zenrozo.ntaxi.ui.PreOrderActivity;
import com.zenrozo.ntaxi.ui.SignupActivity;
import com.zenrozo.ntaxi.ui.SplashActivity;
import com.zenrozo.ntaxi.ui.TermsActivity;
import com.zenrozo.ntaxi.util.map.MySupportMapFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;
import unnamed.Profile;
import unnamed.DatabaseQueries;

/** The main screen: map, cabs nearby, address of the map centre, places, side menu, quit, position reports. */
@RunWith(AppRunner.class)
public class MainMapTest {
	/**
	 * Latitude/longitude pairs. The tests expect the address bar to show "R. Augusta" for
	 * `AUGUSTA`, "Al. Santos" for `SANTOS` and `invalid_address` for `NOWHERE`.
	 */
	static final double[] AUGUSTA = { -23.5535, -46.6533 }, SANTOS = { -23.5663, -46.6559 }, NOWHERE = { -23.62, -46.72 };
	MainActivity main;
	/**
	 * Size of the server log when `startMain` began; `log` reads only the lines after it.
	 */
	int from;
	/**
	 * Set by the `getMapAsync` callback in `startMain`; null until that callback runs.
	 */
	GoogleMap map;

	/**
	 * The main screen as the splash opens it (or with the intent that the splash gives), centred on
	 * the fix with its street shown.
	 */
	MainActivity startMain(boolean fromSplash, boolean withProfile) throws Exception {
		AppHost.prepare(true);
		// Taken before the profile and launch, so the requests the launch triggers are counted.
		from = StubServers.log().size();
		if (withProfile) {
			Profile profile = new Profile();
			profile.setName("Ana");
			profile.setActivated(1);
			// An activated profile, so order and place picks proceed instead of asking for signup.
			DatabaseQueries.insertProfile(AppHost.app(), profile);
		}
		Intent intent = new Intent(AppHost.app(), MainActivity.class);
		if (fromSplash) {
			AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
			// Uses the intent the splash itself starts for `MainActivity`, waiting up to 30 s.
			intent = SplashTest.waitForActivity(MainActivity.class, 30000);
		}
		main = AppHost.launch(MainActivity.class, intent);
		fragment().getMapAsync(ready -> map = ready);
		// Fails the test if the street of the first fix is not shown within 20 s.
		assertTrue(AppHost.pumpUntil(() -> "Av. Paulista".equals(text(R.id.label_address)), 20000));
		return main;
	}

	/** What the servers were asked since the test began. */
	List<String> log(String prefix) {
		List<String> log = StubServers.log();
		return log.subList(from, log.size()).stream().filter(line -> line.startsWith(prefix)).collect(Collectors.toList());
	}

	MySupportMapFragment fragment() {
		return (MySupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.map_view);
	}

	String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/** Where the map stand-in holds a marker. */
	@SuppressWarnings("unchecked")
	List<String> pins() {
		List<String> pins = new ArrayList<>();
		try {
			// Reads the private `markers` list of `GoogleMap` by reflection; a reflection failure
			// becomes an `IllegalStateException`.
			Field field = GoogleMap.class.getDeclaredField("markers");
			field.setAccessible(true);
			for (Marker marker : (List<Marker>) field.get(map))
				pins.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Sorted "lat,lng" strings, so marker order does not matter when compared with the sorted
		// expected list.
		Collections.sort(pins);
		return pins;
	}

	boolean showsAddress(double[] fix, String address, boolean locateMe) {
		// With `locateMe`, taps the button before the fix, so the camera follows fixes after the
		// first.
		if (locateMe)
			main.findViewById(R.id.btn_set_address).performClick();
		// Returns whether the label shows the address within 15 s.
		AppHost.setLocation(true, fix[0], fix[1]);
		return AppHost.pumpUntil(() -> address.equals(text(R.id.label_address)), 15000);
	}

	@Test
	public void radarShowsTheCabsTheServiceReportsNearTheCentreAndOffClearsThem() throws Exception {
		startMain(false, false);
		ToggleButton radar = (ToggleButton) main.findViewById(R.id.btn_bottom_radar);
		assertTrue(radar.isChecked());
		// Asks the service directly for the cabs near the default fix, to build the expected pins.
		JSONArray cars = SessionTest.call("availability", new JSONObject().put("customer_lat", AppHost.LATITUDE)
				.put("customer_lng", AppHost.LONGITUDE)).getJSONArray("cars");
		List<String> near = new ArrayList<>();
		for (int i = 0; i < cars.length(); i++)
			near.add(cars.getJSONObject(i).getDouble("lat") + "," + cars.getJSONObject(i).getDouble("lng"));
		Collections.sort(near);
		// The first availability request carries the default fix.
		assertEquals("availability {\"customer_lat\":" + AppHost.LATITUDE + ",\"customer_lng\":" + AppHost.LONGITUDE + "}", log("availability ").get(0));
		assertTrue(AppHost.pumpUntil(() -> pins().equals(near), 15000));
		// Every 30 s the cabs are asked for again; a known cab keeps its one pin.
		int checks = log("availability ").size();
		// Advancing the looper's clock by 30 s fires the next availability check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(AppHost.pumpUntil(() -> log("availability ").size() > checks, 10000));
		// Pumps a further second, so a duplicate pin would have time to appear before the equality
		// check.
		AppHost.pumpUntil(() -> false, 1000);
		assertEquals(near, pins());

		radar.performClick();
		assertFalse(radar.isChecked());
		// Turning the radar off removes the markers at once.
		assertTrue(pins().isEmpty());
		// With the radar off the 30 s check asks nothing more.
		int calls = log("availability ").size();
		// Past one 30 s period, in case a timer is still pending.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		AppHost.pumpUntil(() -> false, 300);
		assertEquals(calls, log("availability ").size());
		// On again, the pins come back.
		radar.performClick();
		assertTrue(AppHost.pumpUntil(() -> pins().equals(near), 15000));
	}

	@Test
	public void cameraMovesAndPansShowTheStreetOfTheMapCentre() throws Exception {
		startMain(false, false);
		// The camera starts on the default fix.
		assertEquals(AppHost.LATITUDE, map.getCameraPosition().target.latitude, 1e-9);
		// The first fix moves the camera; later ones only after locate me.
		assertTrue(showsAddress(AUGUSTA, "R. Augusta", false));
		// A second fix without locate me leaves both the camera and the address on `AUGUSTA`.
		AppHost.setLocation(true, NOWHERE[0], NOWHERE[1]);
		AppHost.pumpUntil(() -> false, 1000);
		assertEquals(AUGUSTA[0], map.getCameraPosition().target.latitude, 1e-9);
		assertEquals("R. Augusta", text(R.id.label_address));
		assertTrue(showsAddress(NOWHERE, main.getString(R.string.invalid_address), true));
		assertEquals(NOWHERE[0], map.getCameraPosition().target.latitude, 1e-9);

		// A pan: the map moves under the finger, and on release the bar looks up the new centre.
		View wrapper = fragment().touchableWrapper;
		// Touch down hides the address bar while the finger pans the map.
		wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
		assertFalse(main.findViewById(R.id.label_address).isShown());
		map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(SANTOS[0], SANTOS[1])));
		AppHost.pumpUntil(() -> false, 100);
		// Touch up, with the camera now at `SANTOS`, starts the lookup of the new centre and shows
		// the bar again.
		wrapper.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 200, 300, 0));
		assertTrue(AppHost.pumpUntil(() -> "Al. Santos".equals(text(R.id.label_address)), 15000));
		assertTrue(main.findViewById(R.id.label_address).isShown());

		// Away from the screen it takes no fixes; back on it, it does again.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
		ShadowLocationManager locations = shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE));
		screen.pause();
		assertFalse(locations.getLocationUpdateListeners().contains(screen.get()));
		screen.resume();
		assertTrue(locations.getLocationUpdateListeners().contains(screen.get()));
	}

	@Test
	public void placesNearMeListsTheDataPlacesAndAPickOpensPreOrderWithItsStreet() throws Exception {
		startMain(false, true);
		main.findViewById(R.id.btn_places).performClick();
		Activity places = AppHost.followNext();
		assertTrue(places instanceof PlacesActivity);
		ListView list = (ListView) places.findViewById(R.id.places_list);
		assertTrue(AppHost.pumpUntil(() -> list.getAdapter() != null, 15000));
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.simple_item_title)).getText()).append(';');
		// The four places, in the order the list shows them.
		assertEquals("MASP;Parque Trianon;Shopping Cidade São Paulo;Hotel Alameda Santos;", names.toString());

		// A pick whose details can't be had says so and opens no order screen.
		StubServers.start().stop();
		try {
			list.performItemClick(null, 0, 0);
			assertTrue(AppHost.pumpUntil(() -> ShadowToast.getLatestToast() != null, 15000));
		} finally {
			StubServers.start();
		}
		// The failure is a toast with `error_get_address`, and the places screen stays open.
		assertEquals(main.getString(R.string.error_get_address),
				((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
		assertFalse(places.isFinishing());

		// Row 3 is "Hotel Alameda Santos". Its details fill the order screen's street, number and
		// reference, and the places screen finishes.
		list.performItemClick(null, 3, 3);
		Activity screen = AppHost.launch(PreOrderActivity.class, SplashTest.waitForActivity(PreOrderActivity.class, 15000));
		assertTrue(places.isFinishing());
		assertEquals("Alameda Santos", ((TextView) screen.findViewById(R.id.current_address)).getText().toString());
		assertEquals("1800", ((TextView) screen.findViewById(R.id.order_number)).getText().toString());
		assertEquals("Reference Hotel Alameda Santos", ((TextView) screen.findViewById(R.id.order_reference)).getText().toString());
	}

	@Test
	public void withoutAProfileOrderingAndAPlacePickAskForOne() throws Exception {
		startMain(false, false);
		main.findViewById(R.id.btn_call_taxi).performClick();
		// Without a profile, ordering asks for one; No just closes the dialog.
		assertEquals(main.getString(R.string.need_profile), AppHost.dialogText());
		AppHost.latestDialog().findViewById(R.id.btn_dialog_no).performClick();

		main.findViewById(R.id.btn_places).performClick();
		Activity places = AppHost.followNext();
		ListView list = (ListView) places.findViewById(R.id.places_list);
		assertTrue(AppHost.pumpUntil(() -> list.getAdapter() != null, 15000));
		list.performItemClick(null, 0, 0);
		assertEquals(main.getString(R.string.need_profile), AppHost.dialogText());
		// Yes on the same question from a place pick opens signup.
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		assertNotNull(SplashTest.waitForActivity(SignupActivity.class, 5000));
	}

	@Test
	public void starOpensFavouritesAndTheSideMenuItsScreens() throws Exception {
		startMain(false, false);
		main.findViewById(R.id.btn_bottom_star).performClick();
		assertNotNull(SplashTest.waitForActivity(FavoriteActivity.class, 5000));

		main.findViewById(R.id.btn_top_menu).performClick();
		assertTrue(main.findViewById(R.id.list_menu).isShown());
		ListView menu = (ListView) main.findViewById(R.id.list_menu);
		// Menu row 3 opens `MyOrdersActivity`, closes the menu and leaves the main screen running.
		menu.performItemClick(null, 3, 3);
		assertNotNull(SplashTest.waitForActivity(MyOrdersActivity.class, 5000));
		assertFalse(main.findViewById(R.id.list_menu).isShown());
		assertFalse(main.isFinishing());

		// The other screens with the menu: its rows and its header read on its background.
		for (Class<? extends Activity> type : Arrays.asList(FavoriteActivity.class, MyOrdersActivity.class, InviteActivity.class,
				InfoActivity.class, HelpActivity.class)) {
			Activity screen = AppHost.launch(type, new Intent());
			screen.findViewById(R.id.btn_top_menu).performClick();
			ListView list = screen.findViewById(R.id.list_menu);
			assertTrue(list.isShown());
			// Luminance runs from 0 to 1, and the header and first row must differ from the
			// background by more than 0.5. For example, text at 1.0 on a background at 0.2 gives
			// 0.8 and passes. The cast expects a `ColorDrawable` background.
			float background = Color.luminance(((ColorDrawable) screen.findViewById(R.id.wrapper_list_menu).getBackground()).getColor());
			for (TextView text : new TextView[] { screen.findViewById(R.id.menu_profile_name), (TextView) list.getAdapter().getView(0, null, list) })
				assertTrue(type.getSimpleName(), Math.abs(Color.luminance(text.getCurrentTextColor()) - background) > 0.5);
		}
	}

	@Test
	public void backAsksToQuitAndYesStopsLocationServiceAndExits() throws Exception {
		startMain(false, false);
		main.onBackPressed();
		// No keeps the screen.
		AppHost.latestDialog().findViewById(R.id.btn_dialog_no).performClick();
		assertFalse(main.isFinishing());

		main.onBackPressed();
		assertEquals(main.getString(R.string.dialog_quit_msg), AppHost.dialogText());
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		assertTrue(main.isFinishing());
		// Yes stops `LocationService`, then starts `MainActivity` with `EXIT` true, which finishes
		// during create.
		assertEquals(LocationService.class.getName(), shadowOf(AppHost.app()).getNextStoppedService().getComponent().getClassName());
		Intent exit = SplashTest.waitForActivity(MainActivity.class, 5000);
		assertTrue(exit.getBooleanExtra("EXIT", false));
		assertTrue(Robolectric.buildActivity(MainActivity.class, exit).create().get().isFinishing());
	}

	@Test
	public void locationServiceReportsTheFixEvery30Seconds() throws Exception {
		// Started through the splash, so the location reports begin.
		startMain(true, false);
		// A screen that Android destroys is let go, and the reports go on without it.
		Robolectric.buildActivity(TermsActivity.class).setup().destroy();
		assertNull(MessageWatcherService.currentContext);
		assertEquals("[sendClientPosition {\"lat\":" + AppHost.LATITUDE + ",\"long\":" + AppHost.LONGITUDE + "}]",
				log("sendClientPosition ").toString());
		AppHost.setLocation(true, AUGUSTA[0], AUGUSTA[1]);
		AppHost.pumpUntil(() -> false, 500);
		// A new fix is not sent at once; only the start-up report is logged.
		assertEquals(1, log("sendClientPosition ").size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		// The 30 s tick sends the second report, which carries the latest fix, `AUGUSTA`.
		assertTrue(AppHost.pumpUntil(() -> log("sendClientPosition ").size() == 2, 10000));
		assertEquals("sendClientPosition {\"lat\":" + AUGUSTA[0] + ",\"long\":" + AUGUSTA[1] + "}", log("sendClientPosition ").get(1));
	}
}
