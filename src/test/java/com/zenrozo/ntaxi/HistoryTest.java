/*
 * Covers the screens built on stored orders: My orders, order detail, favourites, and the offer at
 * startup to resume a ride. store writes a myorder row through DatabaseQueries.insertOrder, with
 * the same columns the order and follow screens fill. order reads a row back, and ride obtains a
 * dispatched ride with a driver from the stub server. Tests that call ride must set profile
 * through AppHost.signUp first, because the dispatch sends it as the customer. Checks go through
 * list adapters, dialogs, the server log and the local table.
 */
package com.zenrozo.ntaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.ui.DetailOrderActivity;
import com.zenrozo.ntaxi.ui.FavoriteActivity;
import com.zenrozo.ntaxi.ui.FollowOrderActivity;
import com.zenrozo.ntaxi.ui.MainActivity;
import com.zenrozo.ntaxi.ui.MyOrdersActivity;
import com.zenrozo.ntaxi.ui.OrderActivity;
import com.zenrozo.ntaxi.util.AppUtils;
import com.zenrozo.ntaxi.util.DateFormatter;

import java.net.URLEncoder;
import java.util.Date;
import java.util.TimeZone;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServers;
import unnamed.Address;
import unnamed.Car;
import unnamed.Profile;
import unnamed.DatabaseQueries;
import unnamed.Driver;
import unnamed.RideRequest;

/** My orders, order detail (rating, blocking), favourites and resuming a ride at the start. */
@RunWith(AppRunner.class)
public class HistoryTest {
	/**
	 * 24 × 3600 × 1000 = 86,400,000 milliseconds; the L suffix makes the product a long.
	 */
	static final long DAY = 24 * 3600 * 1000L;
	/**
	 * Set from AppHost.signUp, because ride sends it as customeruser.
	 */
	Profile profile;

	static Address place(String street, int number, double lat, double lng) throws Exception {
		return new Address(new JSONObject().put("street", street).put("addressnumber", number).put("neighborhood", "Centro")
				.put("city", "São Paulo").put("complement", "").put("lat", lat).put("lng", lng));
	}

	/** A ride dispatched as the order screen asks for it, polled until a driver takes it. */
	JSONObject ride(Address place) throws Exception {
		// The dispatch answer carries cars_near; the driver comes later, through rideInformation.
		JSONObject answer = SessionTest.call("dispatch", new JSONObject()
				.put("request", new RideRequest(place, "").toJson()).put("customeruser", profile.toJson()));
		JSONObject info = SessionTest.call("rideInformation", new JSONObject());
		// At most three polls follow the first call, four calls in all, stopping once driverinfo
		// is present.
		for (int poll = 0; poll < 3 && !info.has("driverinfo"); poll++)
			info = SessionTest.call("rideInformation", new JSONObject());
		// cars_near is copied into the ride info so the blocking test can compare two dispatches.
		return info.put("cars_near", answer.getInt("cars_near"));
	}

	/**
	 * An order stored as the order screen stores it (DatabaseQueries.insertOrder), with the
	 * driver and car that the follow screen adds and the given completed state.
	 */
	static int store(Address place, JSONObject ride, int completed) throws Exception {
		ContentValues values = new ContentValues();
		// The address is stored as URL-encoded JSON, which the screens decode when they read the
		// row.
		values.put("address", URLEncoder.encode(place.toJson().toString(), "UTF-8"));
		values.put("number", place.getAddressNumber());
		values.put("complement", "");
		values.put("payment", "001");
		values.put("observation", "");
		values.put("favorite", 1);
		values.put("completed", completed);
		// A null ride gives ride_id 0 and empty driver and car columns, as for an order that never
		// got a driver.
		values.put("ride_id", ride == null ? 0 : ride.getInt("ride_id"));
		values.put("driver", ride == null ? "" : URLEncoder.encode(ride.getJSONObject("driverinfo").toString(), "UTF-8"));
		values.put("car", ride == null ? "" : URLEncoder.encode(ride.getJSONObject("cardata").toString(), "UTF-8"));
		// The insertion date uses the format the detail screen reads to count days elapsed.
		values.put("inserted", DateFormatter.formatDate("E dd/MM/yyyy - HH:mm", new Date()));
		values.put("latitude", place.getLat());
		values.put("longitude", place.getLng());
		values.put("street", place.getStreet());
		// The returned row id is what the detail screen takes as its "order" extra.
		return DatabaseQueries.insertOrder(AppHost.app(), values, "myorder", place.getStreet(),
				Integer.toString(place.getAddressNumber()), "");
	}

	/** The first stored order with the given value, or null. */
	static ContentValues order(String column, Object value) {
		// Each value is compared as a string; for example, order("completed", 0) looks for
		// completed "0".
		Cursor cursor = DatabaseQueries.queryByPair(AppHost.app(), new BasicNameValuePair(column, "" + value), "myorder", null);
		// The result is null when no row matches, which tests use to prove a row is gone.
		ContentValues row = cursor.moveToFirst() ? new ContentValues() : null;
		if (row != null)
			DatabaseUtils.cursorRowToContentValues(cursor, row);
		cursor.close();
		return row;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String row(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row view, whose title is read
		// directly.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.favorite_item_title)).getText().toString();
	}

	static int count(String prefix) {
		// Counts the server log lines that start with the prefix.
		return (int) SplashTest.count(StubServers.log(), prefix);
	}

	@Test
	public void myOrdersListsUnratedNewestFirstDeletesAndOpensDetail() throws Exception {
		AppHost.prepare(true);
		int older = store(place("Rua Augusta", 100, -23.55, -46.65), null, 0);
		int newer = store(place("Avenida Paulista", 900, -23.56, -46.66), null, 0);
		// Only orders with completed 0 are listed, so this row with 2 stays out.
		store(place("Rua Oscar Freire", 10, -23.56, -46.67), null, 2);
		MyOrdersActivity orders = AppHost.launch(MyOrdersActivity.class, new Intent());
		ListView list = orders.findViewById(R.id.my_orders_list);
		assertEquals(2, list.getAdapter().getCount());
		// The later insert comes first in the list.
		assertEquals("Avenida Paulista, 900", row(list, 0));
		assertEquals("Rua Augusta, 100", row(list, 1));

		// Position 1 is the older order, and its row id goes into the detail intent.
		shadowOf(list).performItemClick(1);
		Intent detail = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(DetailOrderActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(older, detail.getIntExtra("order", -1));

		// Edit mode: a tap asks, yes deletes the row.
		orders.findViewById(R.id.add_target).performClick();
		// add_target turns on edit mode, so this tap asks to delete the order at position 0, the
		// newer one.
		shadowOf(list).performItemClick(0);
		assertEquals(AppHost.app().getString(R.string.confirm_remove), AppHost.dialogText());
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		assertEquals(1, list.getAdapter().getCount());
		// The deleted row is gone from the table, not only from the list.
		assertNull(order("id", newer));
	}

	@Test
	public void detailShowsDaysAndRatingSendsBothRatingsAndLeavesMyOrders() throws Exception {
		profile = AppHost.signUp();
		JSONObject ride = ride(place("Rua Augusta", 100, AppHost.LATITUDE, AppHost.LONGITUDE));
		int id = store(place("Rua Augusta", 100, AppHost.LATITUDE, AppHost.LONGITUDE), ride, 0);
		DetailOrderActivity detail = AppHost.launch(DetailOrderActivity.class, new Intent().putExtra("order", id));
		AppHost.pump();
		// The order was stored just now, so its label starts with today's word.
		assertTrue(text(detail, R.id.label_dayselapsed).startsWith(AppHost.app().getString(R.string.today) + " - "));
		// The address label is built as street, space, number, comma, neighbourhood.
		assertEquals("Rua Augusta 100,Centro", text(detail, R.id.label_address));
		String yesterday = DateFormatter.formatDate("E dd/MM/yyyy - HH:mm", new Date(System.currentTimeMillis() - DAY));
		// formatDateLabel is called directly with a date string one day back.
		assertTrue(detail.formatDateLabel(yesterday).startsWith(AppHost.app().getString(R.string.yesterday) + " - "));
		String earlier = DateFormatter.formatDate("E dd/MM/yyyy - HH:mm", new Date(System.currentTimeMillis() - 3 * DAY));
		// Three days back gives the count, then the days_ago word.
		assertTrue(detail.formatDateLabel(earlier).startsWith("3 " + AppHost.app().getString(R.string.days_ago) + " - "));
		// The day that summer time starts has 23 hours, and still counts as one.
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Lisbon"));
		try {
			assertEquals(1, AppUtils.dateDiffInDays("29/03/2026", "30/03/2026"));
		} finally {
			TimeZone.setDefault(zone);
		}
		// The stored driver and car keep the fractions of their ratings.
		assertEquals(4.5f, new Driver(new Driver(new JSONObject().put("rating", 4.5)).toJson()).getRating(), 0);
		assertEquals(3.5f, new Car(new Car(new JSONObject().put("rating", 3.5)).toJson()).getRating(), 0);

		// This is a baseline, because the log also holds earlier calls.
		int carRatings = count("carRating ");
		detail.findViewById(R.id.btn_rate).performClick();
		((RatingBar) AppHost.latestDialog().findViewById(R.id.driver_rating)).setRating(2);
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		assertTrue(AppHost.pumpUntil(() -> count("carRating ") == carRatings + 1, 20000));
		assertTrue(StubServers.log().contains("driverRating {\"ride_id\":" + ride.getInt("ride_id") + ",\"rating\":2}"));
		// After rating, no row with completed 0 is left, so My orders empties.
		assertTrue(AppHost.pumpUntil(() -> order("completed", 0) == null, 10000));
		MyOrdersActivity orders = AppHost.launch(MyOrdersActivity.class, new Intent());
		assertEquals(0, ((ListView) orders.findViewById(R.id.my_orders_list)).getAdapter().getCount());
	}

	@Test
	public void blockingTheDriverKeepsHimOutOfTheNextDispatch() throws Exception {
		profile = AppHost.signUp();
		Address here = place("Rua Augusta", 100, AppHost.LATITUDE, AppHost.LONGITUDE);
		JSONObject ride = ride(here);
		// The number of the driver the first dispatch assigned.
		int driver = ride.getJSONObject("driverinfo").getInt("drivernumber");
		DetailOrderActivity detail = AppHost.launch(DetailOrderActivity.class, new Intent().putExtra("order", store(here, ride, 0)));
		AppHost.pump();
		detail.findViewById(R.id.btn_follow_driver).performClick();
		detail.findViewById(R.id.btn_block_driver).performClick();
		assertEquals(AppHost.app().getString(R.string.bloked_dialog), AppHost.dialogText());
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		// The local flag is set once the server call is done, so this waits up to 20 s.
		assertTrue(AppHost.pumpUntil(() -> DatabaseQueries.isBlocked(AppHost.app(), driver), 20000));
		assertTrue(StubServers.log().contains("driverDenied {\"drivernumber\":" + driver + ",\"active\":true}"));
		assertEquals(AppHost.app().getString(R.string.bloked_success), AppHost.dialogText());

		JSONObject next = ride(here);
		// The next dispatch gets another driver, and cars_near drops by exactly one, the blocked
		// driver's car.
		assertNotEquals(driver, next.getJSONObject("driverinfo").getInt("drivernumber"));
		assertEquals(ride.getInt("cars_near") - 1, next.getInt("cars_near"));

		// Unblocking sends active false and clears the local flag.
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		detail.findViewById(R.id.btn_block_driver).performClick();
		assertEquals(AppHost.app().getString(R.string.unblock_dialog), AppHost.dialogText());
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		assertTrue(AppHost.pumpUntil(() -> !DatabaseQueries.isBlocked(AppHost.app(), driver), 20000));
		assertTrue(StubServers.log().contains("driverDenied {\"drivernumber\":" + driver + ",\"active\":false}"));
	}

	@Test
	public void favouritesSortByDistanceRemoveAndOpenTheOrderScreen() throws Exception {
		AppHost.prepare(true);
		// Orders with completed 2 still have favorite 1, so they appear as favourites.
		store(place("Rua Augusta", 100, AppHost.LATITUDE, AppHost.LONGITUDE), null, 2);
		int far = store(place("Avenida Paulista", 900, -23.60, -46.70), null, 2);
		FavoriteActivity favourites = AppHost.launch(FavoriteActivity.class, new Intent());
		ListView list = favourites.findViewById(R.id.favorite_list);
		// At LATITUDE, LONGITUDE, Rua Augusta is zero metres away and comes first.
		assertEquals("Rua Augusta, 100", row(list, 0));

		// Near the other address, it comes first; without a profile a tap asks for one.
		AppHost.setLocation(true, -23.60, -46.70);
		// The screen is launched again to rebuild its list with the new fix.
		favourites = AppHost.launch(FavoriteActivity.class, new Intent());
		list = favourites.findViewById(R.id.favorite_list);
		assertEquals("Avenida Paulista, 900", row(list, 0));
		shadowOf(list).performItemClick(0);
		// AppHost.prepare cleared the shared state, and no profile row is stored yet.
		assertEquals(AppHost.app().getString(R.string.need_profile), AppHost.dialogText());

		// Storing a profile row lets the next tap go through.
		AppHost.profile();
		favourites = AppHost.launch(FavoriteActivity.class, new Intent());
		list = favourites.findViewById(R.id.favorite_list);
		shadowOf(list).performItemClick(0);
		Intent order = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
		// The place extra is the address as JSON.
		assertEquals("Avenida Paulista", new JSONObject(order.getStringExtra("place")).getString("street"));
		// The order screen shows the address as street, comma, space, number.
		assertEquals("Avenida Paulista, 900", text(AppHost.launch(OrderActivity.class, order), R.id.current_address));

		// Edit mode: yes clears the favourite flag.
		favourites = AppHost.launch(FavoriteActivity.class, new Intent());
		list = favourites.findViewById(R.id.favorite_list);
		favourites.findViewById(R.id.add_target).performClick();
		shadowOf(list).performItemClick(0);
		// Position 0 is still Avenida Paulista, because the fix stays at that address.
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		assertEquals(1, list.getAdapter().getCount());
		// The row remains in the table; only its favorite column becomes 0.
		assertEquals("0", order("id", far).getAsString("favorite"));
	}

	@Test
	public void aRideLeftInProgressIsOfferedAgainAtTheStart() throws Exception {
		profile = AppHost.signUp();
		Address here = place("Rua Augusta", 100, AppHost.LATITUDE, AppHost.LONGITUDE);
		JSONObject ride = ride(here);
		// Completed 1 marks a ride left in progress, which MainActivity offers to resume.
		store(here, ride, 1);
		AppHost.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
		assertEquals(AppHost.app().getString(R.string.pending_ride2), AppHost.dialogText());
		// A baseline, so the next check counts only the login that resuming makes.
		int logins = count("login ");
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		Intent follow = SplashTest.waitForActivity(FollowOrderActivity.class, 20000);
		assertNotNull(follow);
		// Resuming makes exactly one login call.
		assertEquals(logins + 1, count("login "));
		// The ride id is passed as a string extra.
		assertEquals("" + ride.getInt("ride_id"), follow.getStringExtra("rideId"));
		FollowOrderActivity screen = AppHost.launch(FollowOrderActivity.class, follow);
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.btn_follow_address).performClick();
		// This label has no space after the comma, unlike the order screen's address.
		assertEquals("Rua Augusta,100", text(screen, R.id.address_detail));
	}
}
