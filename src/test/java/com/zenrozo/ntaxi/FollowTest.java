/*
 * Drives a ride from ordering to its end through the app's real screens, against the stub servers
 * that SessionTest.call also reaches. signUp must run first. It resets the server data, signs a
 * user up, and sets the preset messages and the pickup place. follow() builds on it: LoadActivity
 * starts AcceptRideActivity, confirming starts FollowOrderActivity, and it returns once a route is
 * drawn. tick pushes the main looper's clock ahead so the app's delayed polls run at once, and
 * started catches the activities the app starts. The shadow records marker labels and the media
 * info provider records played sounds, both in static lists that signUp clears.
 */
package com.zenrozo.ntaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.ui.AcceptRideActivity;
import com.zenrozo.ntaxi.ui.FollowOrderActivity;
import com.zenrozo.ntaxi.ui.LoadActivity;
import com.zenrozo.ntaxi.ui.SendEmailActivity;
import com.zenrozo.ntaxi.ui.SendSMSActivity;
import com.zenrozo.ntaxi.util.MessageHelper;
import com.zenrozo.ntaxi.util.map.TaxiOverlayView;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.StubServers;
import unnamed.Address;
import unnamed.AppState;
import unnamed.DatabaseManager;
import unnamed.DatabaseQueries;
import unnamed.StringPair;

/** Following a ride: status and route, the driver, messages, share, cancel, end and rating, push messages. */
@RunWith(AppRunner.class)
@Config(shadows = FollowTest.LabelShadow.class)
public class FollowTest {
	/** About 2 km from the nearest car's stand in the stand-in's data. */
	static final double PICKUP_LAT = -23.5750, PICKUP_LNG = -46.6750;
	/**
	 * Each data source the media player is asked to load, in order. It is filled by the provider
	 * that signUp installs and cleared there.
	 */
	static final List<DataSource> sounds = new ArrayList<DataSource>();

	/** Keeps the "x KM / y min" label that each taxi marker is drawn with. */
	@Implements(TaxiOverlayView.class)
	public static class LabelShadow extends ShadowViewGroup {
		/**
		 * This list is static and shared by every marker built during a test, so signUp clears it
		 * before each ride.
		 */
		static final List<String> labels = new ArrayList<String>();
		@RealObject TaxiOverlayView real;

		@Implementation
		protected void __constructor__(Context context, String distance, String duration) {
			// The label is recorded first, then the real constructor runs, so the marker view is
			// still built as normal.
			labels.add(distance + " / " + duration);
			Shadow.invokeConstructor(TaxiOverlayView.class, real, ClassParameter.from(Context.class, context),
					ClassParameter.from(String.class, distance), ClassParameter.from(String.class, duration));
		}
	}

	/** Runs at once what the main looper holds for the coming seconds (polls, retries). */
	static void tick(int seconds) {
		// Unlike AppHost.pump, which moves the looper by real elapsed time capped at one second,
		// this runs everything due within the given seconds straight away.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** The next activity of this type that the app starts, while the main looper's clock runs ahead. */
	static Intent started(Class<?> type) {
		// A one-element array lets the lambda hand back the intent it found.
		Intent[] found = new Intent[1];
		assertTrue(type.getSimpleName(), AppHost.pumpUntil(() -> {
			tick(1);
			// Each call takes one intent off the queue, so started activities of other types are
			// consumed and lost.
			Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
			if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()))
				found[0] = next;
			// Each round of the 20 s real-time wait moves the looper 1 s ahead first.
			return found[0] != null;
		}, 20000));
		return found[0];
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Waits for the dialog with this text, then presses one of its buttons. */
	static void answer(int button, int textId, Object... args) {
		// The args fill the string's placeholders; for example, callTheDriver passes the driver's
		// number into driver_call_alert.
		String text = AppHost.app().getString(textId, args);
		// The dialog's text must equal the expected text exactly, so an earlier dialog that is
		// still showing does not count.
		assertTrue(text, AppHost.pumpUntil(() -> AppHost.latestDialog() != null
				&& AppHost.latestDialog().findViewById(R.id.dialog_text) != null && text.equals(text(AppHost.latestDialog(), R.id.dialog_text)), 10000));
		// The dialog's own layout is searched for the button id, so the press lands on this
		// dialog.
		AppHost.latestDialog().findViewById(button).performClick();
	}

	static DataSource horn() {
		// An android.resource URI to the raw horn resource, compared by equals with the sources
		// recorded in sounds.
		return DataSource.toDataSource("android.resource://" + AppHost.app().getPackageName() + "/" + R.raw.horn);
	}

	/** A fresh stand-in (cars at their stands), the start, and a user signed up as the sign-up keeps him. */
	static void signUp() throws Exception {
		// The servers are stopped so that the start inside AppHost.signUp brings them up again
		// with their initial data.
		StubServers.start().stop();
		AppHost.signUp();
		sounds.clear();
		LabelShadow.labels.clear();
		// This replaces the provider that AppHost.prepare set, keeping the same 300 ms media info
		// but also recording each source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds.add(source);
			return new ShadowMediaPlayer.MediaInfo(300, 0);
		});
		// The app's own parser turns the server's answer into the preset messages, as the app
		// would hold them.
		AppState.getInstance().presetMessages = MessageHelper.parseMessages(SessionTest.call("messageInformation", new JSONObject().put("isocode", "BR")));
		// The pickup address sits at PICKUP_LAT, PICKUP_LNG, so later checks can measure how far
		// the taxi is from it.
		AppState.getInstance().place = new Address(new JSONObject().put("street", "Rua Tabapuã").put("neighborhood", "Itaim")
				.put("addressnumber", 100).put("city", "São Paulo").put("complement", "").put("lat", PICKUP_LAT).put("lng", PICKUP_LNG));
	}

	/** A ride ordered and its driver confirmed; the follow screen once it shows him and the route. */
	static FollowOrderActivity follow() throws Exception {
		signUp();
		AppHost.launch(LoadActivity.class, new Intent());
		AcceptRideActivity accept = AppHost.launch(AcceptRideActivity.class, started(AcceptRideActivity.class));
		// The confirm button only appears after the accept screen's polls run, so each round
		// pushes the looper 5 s ahead.
		assertTrue(AppHost.pumpUntil(() -> {
			tick(5);
			return accept.findViewById(R.id.btn_confirm_call_taxi) != null;
		}, 20000));
		accept.findViewById(R.id.btn_confirm_call_taxi).performClick();
		FollowOrderActivity follow = AppHost.launch(FollowOrderActivity.class, started(FollowOrderActivity.class));
		// These 3 s let the follow screen's first requests run before the wait for its route.
		tick(3);
		// The private routeLine field is read by reflection, because its being non-null is the
		// sign the route was drawn.
		assertTrue(AppHost.pumpUntil(() -> ReflectionHelpers.getField(follow, "routeLine") != null, 20000));
		return follow;
	}

	static double metresToPickUp(Marker taxi) {
		float[] metres = new float[1];
		// distanceBetween writes its result, in metres, into the array's first element.
		Location.distanceBetween(taxi.getPosition().latitude, taxi.getPosition().longitude, PICKUP_LAT, PICKUP_LNG, metres);
		return metres[0];
	}

	static String rideId(FollowOrderActivity follow) {
		return ReflectionHelpers.getField(follow, "rideId");
	}

	/** What the server now says of the user's ride. */
	static JSONObject ride() throws Exception {
		// The server is asked for the ride that belongs to this session's authentication code.
		return SessionTest.call("rideInformation", new JSONObject().put("authenticationcode", AppState.getInstance().authenticationCode));
	}

	/** Ends the ride and answers whether to rate it now. */
	static FollowOrderActivity endRide(int rateNowOrLater) throws Exception {
		FollowOrderActivity follow = follow();
		follow.findViewById(R.id.btn_end_ride).performClick();
		// The end button asks for confirmation first, and only after yes comes the question
		// whether to rate.
		answer(R.id.btn_dialog_yes, R.string.confirm_end_ride);
		answer(rateNowOrLater, R.string.want_to_rate);
		return follow;
	}

	@Test
	public void taxiComesToThePickUpWithItsRouteThenTheDriversMessageAndTheHorn() throws Exception {
		FollowOrderActivity follow = follow();
		// The regular expression accepts a label such as "2,05KM / 7min": a decimal point or
		// comma, two decimals, then whole minutes.
		assertTrue(LabelShadow.labels.get(0), LabelShadow.labels.get(0).matches("\\d+[.,]\\d\\dKM / \\d+min"));
		// The last directions request routes the taxi to the pickup point.
		assertTrue(AppHost.last("/maps/api/directions/json").contains("&destination=" + PICKUP_LAT + "," + PICKUP_LNG));
		Marker taxi = (Marker) ReflectionHelpers.getField(follow, "endMarker");
		double metres = metresToPickUp(taxi);
		// 15 s of looper time lets the next position poll move the marker.
		tick(15);
		assertTrue(AppHost.pumpUntil(() -> metresToPickUp(taxi) < metres, 10000));
		// Within reach the screen closes, the ride awaiting its rating.
		for (int poll = 0; poll < 8 && !follow.isFinishing(); poll++) {
			tick(15);
			AppHost.pumpUntil(follow::isFinishing, 3000);
		}
		assertTrue(follow.isFinishing());
		assertTrue(sounds.contains(horn()));
		Dialog message = AppHost.latestDialog();
		assertEquals(AppHost.app().getString(R.string.driver_message), text(message, R.id.dialog_title));
		assertTrue(text(message, R.id.dialog_text).startsWith("Carlos Lima chegou"));
		// Status 0 is the state that My orders lists as unrated, as HistoryTest shows.
		assertEquals(0, DatabaseQueries.getLastOrderStatus(follow));
	}

	@Test
	public void rideUnknownToTheServerShowsRideNotFound() throws Exception {
		signUp();
		// Ride id 1001 is one the server does not know.
		AppHost.launch(FollowOrderActivity.class, new Intent().putExtra("activationCode", AppState.getInstance().profile.getActivationCode())
				.putExtra("rideId", "1001").putExtra("place", AppState.getInstance().place.toJson().toString()));
		tick(3);
		answer(R.id.btn_dialog_yes, R.string.ride_not_found);
	}

	@Test
	public void rideCanceledByTheServerGoesBackToTheAcceptScreen() throws Exception {
		FollowOrderActivity follow = follow();
		// The cancel happens on the server side; the app only learns of it on a later poll.
		SessionTest.call("rideCancel", new JSONObject().put("ride_id", rideId(follow)).put("message", ""));
		Intent accept = started(AcceptRideActivity.class);
		// The accept screen is reopened to fetch the same ride again rather than order a new one.
		assertTrue(accept.getBooleanExtra("retrieveDispatch", false));
		assertEquals(rideId(follow), accept.getStringExtra("rideId"));
		Activity again = AppHost.launch(AcceptRideActivity.class, accept);
		// The reopened screen keeps the original pickup street.
		assertEquals("Rua Tabapuã", ((Address) ReflectionHelpers.getField(again, "rideRequest")).getStreet());
	}

	@Test
	public void callTheDriver() throws Exception {
		FollowOrderActivity follow = follow();
		follow.findViewById(R.id.btn_call_driver).performClick();
		// The number is the placeholder value in the alert's text.
		answer(R.id.btn_dialog_yes, R.string.driver_call_alert, 5511987650103L);
		// Saying yes starts an ACTION_CALL intent directly.
		Intent call = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5511987650103", call.getDataString());
	}

	@Test
	public void messageTheDriverWithAPresetMessage() throws Exception {
		FollowOrderActivity follow = follow();
		follow.findViewById(R.id.btn_message_driver).performClick();
		Activity screen = AppHost.followNext();
		ListView presets = screen.findViewById(R.id.list_messages);
		// Tapping position 0 copies that preset into the edit field, which the next lines compare.
		presets.performItemClick(null, 0, 0);
		String message = ((StringPair) presets.getItemAtPosition(0)).getValue();
		assertEquals(message, ((EditText) screen.findViewById(R.id.edt_message)).getText().toString());
		screen.findViewById(R.id.layout_btn_send).performClick();
		assertTrue(AppHost.pumpUntil(screen::isFinishing, 10000));
		// The server logs each call as its name, a space and the JSON it received; message_id is
		// the string "0" here.
		assertEquals("messageSend " + new JSONObject().put("ride_id", rideId(follow)).put("message", message).put("message_id", "0"),
				AppHost.last("messageSend "));
	}

	@Test
	public void shareOnTwitterByEmailAndBySms() throws Exception {
		FollowOrderActivity follow = follow();
		follow.findViewById(R.id.btn_follow_share).performClick();
		follow.findViewById(R.id.share_on_twitter).performClick();
		Intent tweet = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tweet.getAction());
		// The share text comes straight from the twitter_text string resource.
		assertEquals("https://twitter.com/intent/tweet?text=" + AppHost.app().getString(R.string.twitter_text), tweet.getDataString());
		follow.findViewById(R.id.share_on_email).performClick();
		assertTrue(AppHost.followNext() instanceof SendEmailActivity);
		follow.findViewById(R.id.share_on_sms).performClick();
		assertTrue(AppHost.followNext() instanceof SendSMSActivity);
	}

	@Test
	public void cancelTheRide() throws Exception {
		FollowOrderActivity follow = follow();
		follow.findViewById(R.id.btn_cancel_call).performClick();
		answer(R.id.btn_dialog_yes, R.string.confirm_cancel_ride);
		assertTrue(AppHost.pumpUntil(follow::isFinishing, 10000));
		assertEquals("rideCancel " + new JSONObject().put("ride_id", rideId(follow)).put("message", ""), AppHost.last("rideCancel "));
		// Status 2 is what a canceled order keeps in the local table.
		assertEquals(2, DatabaseQueries.getLastOrderStatus(follow));
		assertTrue(ride().getBoolean("canceled"));
	}

	@Test
	public void endTheRideAndRateNow() throws Exception {
		FollowOrderActivity follow = endRide(R.id.btn_dialog_yes);
		Dialog rating = AppHost.latestDialog();
		((RatingBar) rating.findViewById(R.id.driver_rating)).setRating(4);
		((RatingBar) rating.findViewById(R.id.car_rating)).setRating(3);
		rating.findViewById(R.id.btn_dialog_yes).performClick();
		// The car rating is logged last, so waiting for it means both ratings have arrived.
		assertTrue(AppHost.pumpUntil(() -> AppHost.last("carRating ") != null, 10000));
		String ride = "{\"ride_id\":\"" + rideId(follow) + "\",\"rating\":";
		List<String> log = StubServers.log();
		int driver = log.indexOf("driverRating " + ride + "4}");
		// indexOf returns -1 when a line is missing, so driver >= 0 checks that the driver line is
		// there and that it came before the car line.
		assertTrue(driver >= 0 && driver < log.indexOf("carRating " + ride + "3}"));
		assertTrue(ride().getBoolean("completed"));
	}

	@Test
	public void endTheRideAndRateLater() throws Exception {
		FollowOrderActivity follow = endRide(R.id.btn_dialog_no);
		// Choosing to rate later closes the screen at once.
		assertTrue(follow.isFinishing());
		assertEquals(0, DatabaseQueries.getLastOrderStatus(follow));
		// The last myorder row holds the driver and the car as URL-encoded JSON.
		Cursor order = DatabaseManager.getInstance(follow).rawQuery("SELECT driver, car FROM myorder");
		order.moveToLast();
		assertTrue(URLDecoder.decode(order.getString(0), "UTF-8").contains("\"drivername\":\"Carlos Lima\""));
		assertTrue(URLDecoder.decode(order.getString(1), "UTF-8").contains("\"model\":\"Voyage\""));
		order.close();
	}

	@Test
	public void pushMessageShowsItsNotificationAndTheDialogWithTheHorn() throws Exception {
		signUp();
		// The intent names a package but no component, so runService resolves it through the
		// package manager to the app's receiving service.
		AppHost.runService(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(AppHost.app().getPackageName())
				.putExtra("title", "NTaxi").putExtra("message", "Seu táxi chegou"));
		// The main looper must run before the dialog and the horn show.
		AppHost.pump();
		// The notification is read back by id 0.
		Notification notification = shadowOf((NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals("NTaxi", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Seu táxi chegou", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Seu táxi chegou", text(AppHost.latestDialog(), R.id.dialog_text));
		assertTrue(sounds.contains(horn()));
	}
}
