/*
 * Checks how the app recovers a session that the stub server does not recognise. `call` drives one
 * ServiceRequest to completion by pumping until its callback stores a result, and `since` trims
 * the server log to the session lines logged after a mark. The test signs up through addUser and
 * activeUser to get an authentication code. It then twice swaps in a cookie the server never
 * issued. With the code set, the log must read the call, a login carrying the code, and the call
 * again; with the code cleared, the middle line must be a first packet instead.
 */
package com.zenrozo.ntaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenrozo.ntaxi.ui.MainActivity;
import com.zenrozo.ntaxi.ui.SplashActivity;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServers;
import unnamed.AppState;
import unnamed.HttpHeader;

/** A call whose session the server no longer knows (fault 12) logs in again and is replayed. */
@RunWith(AppRunner.class)
public class SessionTest {

	/** Sends one request as the app does and waits for its answer. */
	static JSONObject call(String method, JSONObject params) throws Exception {
		// A one-element array lets the anonymous callback, which may only capture effectively
		// final locals, hand back either the response text or the exception.
		Object[] result = new Object[1];
		new ServiceRequest(AppHost.app(), method, params, new ResponseCallback() {
			public void onSuccess(String response) {
				result[0] = response;
			}

			public void onError(Exception e) {
				result[0] = e;
			}
		}).execute(false);
		assertTrue(method + " answered", AppHost.pumpUntil(() -> result[0] != null, 30000));
		// An error from the callback is rethrown as it is, so a failing call fails the test with
		// the app's own exception rather than a JSON parse error.
		if (result[0] instanceof Exception)
			throw (Exception) result[0];
		return new JSONObject((String) result[0]);
	}

	/** The session calls that the server logged since the given line. */
	static List<String> since(int from) {
		List<String> log = StubServers.log();
		// Only lines that start with one of the three method names and a space are kept, so other
		// methods logged meanwhile don't count toward the sizes asserted below.
		return log.subList(from, log.size()).stream()
				.filter(line -> line.matches("(countryInformation|login|firstPacket) .*")).collect(Collectors.toList());
	}

	@Test
	public void unknownSessionLogsInAgainAndReplaysTheCall() throws Exception {
		AppHost.prepare(true);
		AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		assertNotNull(SplashTest.waitForActivity(MainActivity.class, 30000));
		JSONObject user = call("addUser", new JSONObject().put("firstname", "Ana").put("lastname", "Lima")
				.put("mobile", 11987654321L).put("countrycode", "55"));
		String authentication = call("activeUser", new JSONObject().put("activationcode", user.getString("activationcode")))
				.getString("authenticationcode");

		// With an authentication code the session comes back through login.
		AppState.getInstance().authenticationCode = authentication;
		AppState.getInstance().sessionCookie = new HttpHeader("cookie", "JSESSIONID=forgotten");
		int from = StubServers.log().size();
		JSONObject countries = call("countryInformation", new JSONObject().put("none", "none"));
		assertTrue(countries.getJSONArray("countries").length() > 0);
		List<String> log = since(from);
		assertEquals(3, log.size());
		assertTrue(log.get(0).startsWith("countryInformation "));
		assertTrue(log.get(1).startsWith("login ") && log.get(1).contains(authentication));
		assertTrue(log.get(2).startsWith("countryInformation "));

		// Without one, a first packet opens a new session.
		AppState.getInstance().authenticationCode = null;
		AppState.getInstance().sessionCookie = new HttpHeader("cookie", "JSESSIONID=forgotten");
		from = StubServers.log().size();
		call("countryInformation", new JSONObject().put("none", "none"));
		log = since(from);
		assertEquals(3, log.size());
		assertTrue(log.get(1).startsWith("firstPacket "));
	}
}
