package com.zenrozo.ntaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.ui.AcceptNewCabActivity;
import com.zenrozo.ntaxi.ui.AcceptRideActivity;
import com.zenrozo.ntaxi.ui.FollowOrderActivity;
import com.zenrozo.ntaxi.ui.MainActivity;
import com.zenrozo.ntaxi.ui.OrderActivity;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServers;
import unnamed.AppState;
import unnamed.PhraseRing;

/** Ordering: pre-order, options, payment card, dispatch, accept ride, another taxi, cancel, new cab. */
@RunWith(AppRunner.class)
public class OrderTest {

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The app's dialog with the given text is showing. */
	static boolean shows(int text) {
		Dialog dialog = AppHost.latestDialog();
		TextView view = dialog == null ? null : (TextView) dialog.findViewById(R.id.dialog_text);
		return view != null && view.getText().toString().equals(AppHost.app().getString(text));
	}

	static boolean checked(Activity activity, int id) {
		return ((CompoundButton) activity.findViewById(id)).isChecked();
	}

	/** The caller receives the result that the finished screen set. */
	static void giveResult(Activity caller, Activity called) {
		assertTrue(called.isFinishing());
		shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
	}

	/** Picks a card in the list of the card screen that the order screen opened; the order screen gets it back. */
	static void pickCard(Activity order, int payment, int list, int row) {
		order.findViewById(payment).performClick();
		Activity cards = AppHost.followNext();
		((ListView) cards.findViewById(list)).performItemClick(null, row, row);
		assertEquals(988, shadowOf(cards).getResultCode());
		giveResult(order, cards);
	}

	/** From the main screen at the given spot through pre-order, options and payment to the waiting screen. */
	static void order(double latitude, double longitude, int payment, int list, int... options) throws Exception {
		AppHost.setLocation(true, latitude, longitude);
		MainActivity main = AppHost.launch(MainActivity.class, new Intent());
		assertTrue(AppHost.pumpUntil(() -> AppState.getInstance().place.getLat() == latitude
				&& text(main, R.id.label_address).equals(AppState.getInstance().place.getStreet()), 20000));
		main.findViewById(R.id.btn_call_taxi).performClick();
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		Activity preOrder = AppHost.followNext();
		// The number is required, and a whole number: the code's dialog, then the order screen once it is filled.
		for (String number : new String[] { "", "99999999999" }) {
			((EditText) preOrder.findViewById(R.id.order_number)).setText(number);
			preOrder.findViewById(R.id.btn_confirm_call_taxi).performClick();
			assertTrue(shows(R.string.dialog_text_invalid_cab));
			AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		}
		((EditText) preOrder.findViewById(R.id.order_number)).setText("100");
		preOrder.findViewById(R.id.btn_confirm_call_taxi).performClick();
		Activity screen = AppHost.followNext();
		assertEquals(AppState.getInstance().place.getStreet() + ", 100", text(screen, R.id.current_address));
		screen.findViewById(R.id.btn_order_options).performClick();
		Activity optionScreen = AppHost.followNext();
		for (int option : options)
			optionScreen.findViewById(option).performClick();
		optionScreen.findViewById(R.id.btn_back).performClick();
		giveResult(screen, optionScreen);
		pickCard(screen, payment, list, 0);
		assertTrue(checked(screen, payment));
		screen.findViewById(R.id.btn_confirm_call_taxi).performClick();
		AppHost.followNext();
	}

	/** The order screen as a favourite opens it, for a place at the given spot, confirmed. */
	static void orderAt(double latitude, double longitude) throws Exception {
		Activity screen = AppHost.launch(OrderActivity.class, new Intent().putExtra("place", new JSONObject()
				.put("street", "R. Augusta").put("neighborhood", "Consolação").put("addressnumber", 900).put("city", "São Paulo")
				.put("complement", "").put("lat", latitude).put("lng", longitude).toString()));
		screen.findViewById(R.id.btn_confirm_call_taxi).performClick();
		AppHost.followNext();
	}

	/** The waiting screen that the dispatch opened, polled until it shows a driver. */
	static AcceptRideActivity accepted() throws Exception {
		Intent intent = SplashTest.waitForActivity(AcceptRideActivity.class, 20000);
		assertNotNull(intent);
		AcceptRideActivity accept = AppHost.launch(AcceptRideActivity.class, intent);
		assertTrue(AppHost.pumpUntil(() -> accept.findViewById(R.id.driver_name) != null
				&& text(accept, R.id.driver_name).length() > 0, 20000));
		assertAssigned(accept);
		return accept;
	}

	/** The screen shows the ride, driver and car that the service gives the user now, with their photos. */
	static void assertAssigned(Activity screen) throws Exception {
		JSONObject ride = SessionTest.call("rideInformation", new JSONObject().put("activationcode",
				AppState.getInstance().profile.getActivationCode())), car = ride.getJSONObject("cardata");
		assertEquals(ride.getString("ride_id"), rideId(screen));
		assertEquals(ride.getJSONObject("driverinfo").getString("drivername"), text(screen, R.id.driver_name));
		assertEquals(car.getString("brand") + " " + car.getString("model") + " " + car.getString("year"),
				text(screen, R.id.car_name) + " " + text(screen, R.id.car_model) + " " + text(screen, R.id.car_year));
		assertTrue(AppHost.pumpUntil(() -> photo(screen, R.id.driver_image) && photo(screen, R.id.car_image), 10000));
	}

	static String rideId(Activity screen) {
		return screen.getIntent().getStringExtra("rideId");
	}

	/** A photo from the image server, not the layout's placeholder. */
	static boolean photo(Activity activity, int id) {
		Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
		return drawable instanceof BitmapDrawable && shadowOf(drawable).getCreatedFromResId() == -1;
	}

	/** The request of the first call of the method that the server logs from the given line on. */
	static JSONObject awaitCall(String method, int from) throws Exception {
		String[] line = new String[1];
		assertTrue(method, AppHost.pumpUntil(() -> {
			List<String> log = StubServers.log();
			for (int i = from; i < log.size() && line[0] == null; i++)
				if (log.get(i).startsWith(method + " "))
					line[0] = log.get(i).substring(method.length() + 1);
			return line[0] != null;
		}, 20000));
		return new JSONObject(line[0]);
	}

	/** Lets the requests in flight end within the test, so that none reaches a screen of the next one. */
	@After
	public void settle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		AppHost.pumpUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty(), 10000);
	}

	@Test
	public void ordersFromTwoAddressesWithOptionsReachTheAcceptScreenAndTheFollowScreen() throws Exception {
		AppHost.signUp();
		int mark = StubServers.log().size();
		order(AppHost.LATITUDE, AppHost.LONGITUDE, R.id.pay_card, R.id.credit_cards_list,
				R.id.car_better, R.id.destiny_airport, R.id.bring_bag);
		JSONObject request = awaitCall("dispatch", mark).getJSONObject("request");
		assertEquals("[\"101\",\"301\",\"401\",\"502\"]", request.getJSONArray("features").toString());
		assertEquals(AppHost.LATITUDE, request.getDouble("lat"), 1e-9);
		AcceptRideActivity accept = accepted();
		// The horn with a vibration tells that a taxi accepted.
		assertEquals(1000, shadowOf((Vibrator) AppHost.app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		accept.findViewById(R.id.btn_confirm_call_taxi).performClick();
		Intent follow = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(FollowOrderActivity.class.getName(), follow.getComponent().getClassName());
		assertEquals(rideId(accept), follow.getStringExtra("rideId"));

		// Another address, other options (a destiny ticked and unticked again: none) and a voucher.
		mark = StubServers.log().size();
		order(-23.5845, -46.6582, R.id.pay_voucher, R.id.cards_list, R.id.car_big, R.id.destiny_trip, R.id.destiny_trip,
				R.id.bring_animal, R.id.bring_shop);
		request = awaitCall("dispatch", mark).getJSONObject("request");
		assertEquals("[\"104\",\"302\",\"403\",\"402\"]", request.getJSONArray("features").toString());
		assertEquals("Av. Pedro Álvares Cabral", request.getString("street"));
		accepted();
	}

	@Test
	public void cardScreenBackKeepsThePaymentAndADebitCardIsSent() throws Exception {
		AppHost.prepare(true);
		Activity screen = AppHost.launch(OrderActivity.class, new Intent());
		screen.findViewById(R.id.pay_card).performClick();
		Activity cards = AppHost.followNext();
		cards.findViewById(R.id.btn_back).performClick();
		assertEquals(987, shadowOf(cards).getResultCode());
		giveResult(screen, cards);
		assertTrue(checked(screen, R.id.pay_money));
		assertFalse(checked(screen, R.id.pay_card));
		pickCard(screen, R.id.pay_card, R.id.debit_cards_list, 2);
		screen.findViewById(R.id.btn_confirm_call_taxi).performClick();
		assertEquals("204", shadowOf(AppHost.app()).getNextStartedActivity().getStringExtra("method"));
	}

	@Test
	public void failedDispatchShowsItsReason() throws Exception {
		AppHost.signUp();
		// No car within 50 km of Rio de Janeiro.
		int mark = StubServers.log().size();
		orderAt(-22.9068, -43.1729);
		assertEquals(-22.9068, awaitCall("dispatch", mark).getJSONObject("request").getDouble("lat"), 1e-9);
		assertTrue(AppHost.pumpUntil(() -> shows(R.string.fail_reason_2), 20000));
	}

	@Test
	public void theWaitingScreensTaxiCountPhraseStaysNextWhenPhrasesAreAdded() {
		// The ring's current phrase is shared by all rings.
		PhraseRing ring = new PhraseRing();
		ring.clear();
		try {
			ring.addNode("first", "");
			ring.addNode("second", "");
			ring.advance();
			ring.insertAfterCurrent("taxis", "");
			ring.addNode("third", "");
			assertEquals("taxis", ring.advance().getTitle());
		} finally {
			ring.clear();
		}
	}

	@Test
	public void anotherTaxiGivesAnotherDriverAndCancelsEndTheRide() throws Exception {
		AppHost.signUp();
		orderAt(AppHost.LATITUDE, AppHost.LONGITUDE);
		AcceptRideActivity accept = accepted();
		String first = text(accept, R.id.driver_name);
		int mark = StubServers.log().size();
		accept.findViewById(R.id.btn_cancel_c_all).performClick();
		assertEquals(rideId(accept), awaitCall("otherTaxi", mark).getString("rideid"));
		assertTrue(AppHost.pumpUntil(() -> accept.findViewById(R.id.driver_name) != null
				&& !text(accept, R.id.driver_name).matches("|" + first), 30000));
		assertAssigned(accept);
		mark = StubServers.log().size();
		accept.findViewById(R.id.btn_cancel_call).performClick();
		assertTrue(shows(R.string.confirm_cancel_ride));
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		assertEquals(rideId(accept), awaitCall("rideCancel", mark).getString("ride_id"));
		assertTrue(AppHost.pumpUntil(accept::isFinishing, 10000));

		// A ride that the service cancels shows "ride canceled".
		orderAt(AppHost.LATITUDE, AppHost.LONGITUDE);
		AcceptRideActivity next = accepted();
		SessionTest.call("rideCancel", new JSONObject().put("ride_id", rideId(next)).put("message", ""));
		assertTrue(AppHost.pumpUntil(() -> shows(R.string.ride_canceled), 20000));
	}

	@Test
	public void newCabShowsTheNewDriverToConfirmOrCancel() throws Exception {
		AppHost.signUp();
		orderAt(AppHost.LATITUDE, AppHost.LONGITUDE);
		AcceptRideActivity accept = accepted();
		int mark = StubServers.log().size();
		accept.findViewById(R.id.btn_confirm_call_taxi).performClick();
		AppHost.followNext();
		// The service gives the ride to another car once the follow screen has seen the first driver.
		awaitCall("rideInformation", mark);
		SessionTest.call("otherTaxi", new JSONObject().put("rideid", rideId(accept)));
		Intent newCab = SplashTest.waitForActivity(AcceptNewCabActivity.class, 40000);
		Activity screen = AppHost.launch(AcceptNewCabActivity.class, newCab);
		assertFalse(text(screen, R.id.driver_name).equals(text(accept, R.id.driver_name)));
		assertAssigned(screen);
		screen.findViewById(R.id.btn_confirm_call_taxi).performClick();
		Intent follow = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(FollowOrderActivity.class.getName(), follow.getComponent().getClassName());
		assertEquals(rideId(accept), follow.getStringExtra("rideId"));
		screen = AppHost.launch(AcceptNewCabActivity.class, newCab);
		mark = StubServers.log().size();
		screen.findViewById(R.id.btn_cancel_c_all).performClick();
		assertEquals(rideId(accept), awaitCall("rideCancel", mark).getString("ride_id"));
		assertTrue(AppHost.pumpUntil(screen::isFinishing, 10000));
	}
}
