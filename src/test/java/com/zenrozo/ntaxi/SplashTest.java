/*
 * Exercises the splash screen's start-up against the stub server. waitForActivity pumps the app
 * while consuming the shadow application's queue of started activities, and count tallies log
 * lines by prefix. Each test marks the log size before launching and inspects only what followed.
 * The tests cover four cases: a first start that opens a session and loads the countries and a
 * flag; a second start that reuses the stored session; a location-off dialog whose retry succeeds;
 * and a server outage whose two communication dialogs recover when retried.
 */
package com.zenrozo.ntaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.ui.MainActivity;
import com.zenrozo.ntaxi.ui.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServers;
import unnamed.AppState;
import unnamed.Profile;
import unnamed.DatabaseQueries;

/** The start: splash screen, its checks and dialogs, the session and the country list. */
@RunWith(AppRunner.class)
public class SplashTest {

	/**
	 * Returns the intent of the first started activity of the given type, or null if none appears
	 * within the timeout; every intent ahead of it in the queue is consumed and lost to later
	 * checks.
	 */
	static Intent waitForActivity(Class<?> type, long timeoutMs) {
		Intent[] found = new Intent[1];
		AppHost.pumpUntil(() -> {
			// Peeking leaves a matching intent in the queue until it is known to match; the get in
			// either branch then removes it, so each pump moves past one intent of another type,
			// including one without a component.
			Intent next = shadowOf(AppHost.app()).peekNextStartedActivity();
			if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()))
				found[0] = shadowOf(AppHost.app()).getNextStartedActivity();
			else if (next != null)
				shadowOf(AppHost.app()).getNextStartedActivity();
			return found[0] != null;
		}, timeoutMs);
		return found[0];
	}

	static long count(List<String> log, String prefix) {
		return log.stream().filter(line -> line.startsWith(prefix)).count();
	}

	@Test
	public void startGoesFromSplashToMainWithSessionCountriesAndFlags() throws Exception {
		AppHost.prepare(true);
		int before = StubServers.log().size();
		SplashActivity splash = AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		assertNotNull(waitForActivity(MainActivity.class, 30000));
		assertTrue(splash.isFinishing());
		List<String> log = StubServers.log().subList(before, StubServers.log().size());
		assertTrue(count(log, "firstPacket ") >= 1);
		assertTrue(count(log, "countryInformation ") >= 1);
		assertEquals(1, count(log, "/ws/images/flag/Brasil.png"));

		// A second launch keeps the stored session: no new first packet. With a stored profile the
		// preset messages of its country are loaded too.
		Profile profile = new Profile();
		profile.setCountry("BR");
		DatabaseQueries.insertProfile(AppHost.app(), profile);
		int second = StubServers.log().size();
		AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		assertNotNull(waitForActivity(MainActivity.class, 30000));
		log = StubServers.log().subList(second, StubServers.log().size());
		// Zero first packets shows that the session stored by the first launch was reused.
		assertEquals(0, count(log, "firstPacket "));
		assertEquals(1, count(log, "countryInformation "));
		assertTrue(log.contains("messageInformation {\"isocode\":\"BR\"}"));
		assertTrue(AppState.getInstance().presetMessages.size() > 0);
	}

	@Test
	public void locationOffShowsTheLocationDialog() throws Exception {
		AppHost.prepare(false);
		AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		Dialog dialog = AppHost.latestDialog();
		assertNotNull(dialog);
		assertEquals(AppHost.app().getString(R.string.alert_location_off),
				((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
		// Try again with the GPS still off shows the dialog again; with it on the checks pass.
		AppHost.setLocation(true, AppHost.LATITUDE, AppHost.LONGITUDE);
		dialog.findViewById(R.id.btn_dialog_no).performClick();
		assertFalse(dialog.isShowing());
		assertNotNull(waitForActivity(MainActivity.class, 30000));
	}

	@Test
	public void withNoServerTheCommunicationDialogShows() throws Exception {
		AppHost.prepare(true);
		// start().stop() leaves no server listening, so the launch's requests fail.
		StubServers.start().stop();
		try {
			AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
			// The session and the country list each fail and show one.
			assertTrue(AppHost.pumpUntil(() -> ShadowDialog.getShownDialogs().size() == 2, 20000));
			Dialog dialog = AppHost.latestDialog();
			assertEquals(AppHost.app().getString(R.string.alert_communication_out),
					((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
			// Retry on each with the server back reaches the main screen.
			StubServers.start();
			// Every shown dialog is visited and only those still showing are retried, so both
			// failed requests are sent again whichever failed first.
			for (Dialog shown : ShadowDialog.getShownDialogs())
				if (shown.isShowing())
					shown.findViewById(R.id.btn_dialog_yes).performClick();
			assertNotNull(waitForActivity(MainActivity.class, 30000));
		} finally {
			// Restarting in finally keeps the server up for later tests even when an assertion
			// above fails.
			StubServers.start();
		}
	}
}
