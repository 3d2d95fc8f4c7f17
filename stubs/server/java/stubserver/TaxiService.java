// Stands in for the taxi web service, https://app.example/ws/services/Service: SOAP 1.1 with the
// request JSON in arg0 and the reply JSON as the text of return, faults as soap:<number>.
// Sessions, users, countries (stubs/data/countries.json), cars with drivers
// (stubs/data/cars.json), rides, ratings, blocked drivers, messages and invites live in memory.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TaxiService {
	/** Fault codes, as the app reads them after "soap:". */
	static final int BAD_REQUEST = 10, RIDE_NOT_FOUND = 11, UNKNOWN_SESSION = 12,
			WRONG_ACTIVATION_CODE = 13, UNKNOWN_AUTHENTICATION_CODE = 14, UNKNOWN_USER = 15;
	/** Cars this close to the pick-up are offered; none within the city radius: no partner there. */
	static final double NEAR_METRES = 5000, CITY_METRES = 50000;
	/** A ride moves one step per poll of rideInformation, or per TICK_MS, whichever is ahead. */
	static final long TICK_MS = 5000;
	static final int ARRIVE_STEP = 5, START_STEP = 8, COMPLETE_STEP = 11;
	static final String IMAGES = "http://flags.example/ws/images/";

	private static final String NS = "http://ws-namespace.example/";
	private static final Pattern METHOD = Pattern.compile("<soap:Body>\\s*<(?:\\w+:)?(\\w+)");
	private static final Pattern ARG0 = Pattern.compile("<arg0>(.*?)</arg0>", Pattern.DOTALL);

	static final class Fault extends Exception {
		private static final long serialVersionUID = 1L;
		final int code;

		Fault(int code, String text) {
			super(text);
			this.code = code;
		}
	}

	static final class Session {
		JSONObject device;
		User user;
		double lat, lng;
	}

	static final class User {
		String firstName, lastName, activationCode, authenticationCode, email = "";
		long mobile;
		int areaCode;
		boolean activated;
		double lat, lng;
		final Set<Integer> blockedDrivers = new HashSet<Integer>();
	}

	static final class Car {
		int number, driverNumber;
		String brand, model, year, driverName, driverDetail;
		long driverPhone;
		double lat, lng, carRatingSum, driverRatingSum;
		int carRatings = 1, driverRatings = 1;
		Ride ride;
	}

	static final class Ride {
		int id, carsNear, steps;
		User user;
		JSONObject request;
		double lat, lng, fromLat, fromLng;
		Car car;
		boolean assigned, arrived, started, completed, canceled;
		long since = System.currentTimeMillis();
		String cancelMessage;
		final Set<Integer> refused = new HashSet<Integer>();
		final List<String> fromUser = new ArrayList<String>();
		final Deque<String> toUser = new ArrayDeque<String>();

		boolean ended() {
			return completed || canceled;
		}
	}

	private final JSONArray countries;
	private final List<Car> cars = new ArrayList<Car>();
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	private final List<User> users = new ArrayList<User>();
	private final Map<Integer, Ride> rides = new LinkedHashMap<Integer, Ride>();
	private final List<JSONObject> invites = new ArrayList<JSONObject>();
	private final SecureRandom random = new SecureRandom();
	private int nextRideId = 1001;

	TaxiService() throws IOException, JSONException {
		countries = new JSONObject(StubServers.readData("countries.json")).getJSONArray("countries");
		JSONArray list = new JSONObject(StubServers.readData("cars.json")).getJSONArray("cars");
		for (int i = 0; i < list.length(); i++) {
			JSONObject o = list.getJSONObject(i);
			Car car = new Car();
			car.number = o.getInt("carnumber");
			car.brand = o.getString("brand");
			car.model = o.getString("model");
			car.year = o.getString("year");
			car.carRatingSum = o.getDouble("rating");
			car.driverNumber = o.getInt("drivernumber");
			car.driverName = o.getString("drivername");
			car.driverPhone = o.getLong("driverphone");
			car.driverDetail = o.getString("driverdetail");
			car.driverRatingSum = o.getDouble("driverrating");
			car.lat = o.getDouble("lat");
			car.lng = o.getDouble("lng");
			cars.add(car);
		}
	}

	void handle(HttpExchange exchange) throws IOException {
		String body = StubServers.readBody(exchange);
		// The method and argument are found by text patterns, not by an XML parser. The body
		// element must be written exactly as "<soap:Body>" and the argument as "<arg0>", with no
		// other prefix and no attributes. A SOAP 1.1 server reads the envelope as XML, where any
		// prefix bound to the envelope namespace, and attributes on these elements, would be
		// accepted.
		Matcher method = METHOD.matcher(body), arg = ARG0.matcher(body);
		String name = method.find() ? method.group(1) : "?";
		String json = arg.find() ? unescape(arg.group(1)) : "";
		StubServers.log(name + " " + json);
		String content;
		int status = 200;
		try {
			JSONObject result;
			synchronized (this) {
				result = call(name, json.isEmpty() ? new JSONObject() : new JSONObject(json),
						exchange.getRequestHeaders().getFirst("cookie"), exchange);
			}
			content = "<ns:" + name + "Response xmlns:ns=\"" + NS + "\"><return>" + escape(result.toString())
					+ "</return></ns:" + name + "Response>";
		} catch (Fault | JSONException e) {
			status = 500;
			int code = e instanceof Fault ? ((Fault) e).code : BAD_REQUEST;
			content = "<soap:Fault><faultcode>soap:" + code + "</faultcode><faultstring>"
					+ escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>";
		}
		String xml = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ content + "</soap:Body></soap:Envelope>";
		StubServers.reply(exchange, status, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private JSONObject call(String method, JSONObject in, String cookie, HttpExchange exchange)
			throws Fault, JSONException {
		if (method.equals("firstPacket") || method.equals("login")) {
			Session session = new Session();
			if (method.equals("login")) {
				String code = in.optString("authenticationcode");
				session.user = find(user -> user.authenticationCode.equals(code));
				if (session.user == null)
					throw new Fault(UNKNOWN_AUTHENTICATION_CODE, "unknown authentication code");
			} else {
				session.device = in;
			}
			String key = newKey();
			sessions.put(key, session);
			exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + key + "; Path=/ws");
			return new JSONObject().put("sessionkey", key);
		}
		Session session = sessions.get(sessionKey(cookie));
		if (session == null)
			throw new Fault(UNKNOWN_SESSION, "unknown session");
		switch (method) {
		case "countryInformation": return countryInformation();
		case "messageInformation": return new JSONObject().put("messages", country("isoCode", in.getString("isocode")).getJSONArray("messages"));
		case "addUser": return addUser(session, in);
		case "activeUser": return activeUser(session, in.getString("activationcode"));
		case "addInfo": user(session).email = in.getString("email"); return success(true);
		case "availability": return availability(session, in.getDouble("customer_lat"), in.getDouble("customer_lng"));
		case "sendClientPosition": return sendClientPosition(session, in.getDouble("lat"), in.getDouble("long"));
		case "dispatch": return dispatch(session, in);
		case "rideInformation": return rideInformation(session, in);
		case "otherTaxi": return otherTaxi(ride(in.opt("rideid")));
		case "rideCancel": return rideCancel(ride(in.opt("ride_id")), in.optString("message"));
		case "rideConclude": return rideConclude(ride(in.opt("ride_id")));
		case "driverRating": return rate(ride(in.opt("ride_id")), in.getDouble("rating"), true);
		case "carRating": return rate(ride(in.opt("ride_id")), in.getDouble("rating"), false);
		case "messageSend": ride(in.opt("ride_id")).fromUser.add(in.getString("message")); return success(true);
		case "driverDenied": return driverDenied(user(session), in.getInt("drivernumber"), in.getBoolean("active"));
		case "inviteMailFriend": return inviteMailFriend(session, in);
		default: throw new Fault(BAD_REQUEST, "unknown method " + method);
		}
	}

	private JSONObject countryInformation() throws JSONException {
		JSONArray list = new JSONArray();
		for (int i = 0; i < countries.length(); i++) {
			JSONObject country = countries.getJSONObject(i);
			JSONArray masks = new JSONArray();
			for (int m = 0; m < country.getJSONArray("masks").length(); m++)
				masks.put(new JSONObject().put("mask", country.getJSONArray("masks").getString(m)));
			list.put(new JSONObject().put("areaCode", country.getInt("areaCode")).put("name", country.getString("name"))
					.put("isoCode", country.getString("isoCode")).put("masks", masks));
		}
		return new JSONObject().put("countries", list);
	}

	/** A new user, or one already known by country and mobile, gets a fresh activation code by "SMS". */
	private JSONObject addUser(Session session, JSONObject in) throws Fault, JSONException {
		JSONObject country = country("areaCode", in.getString("countrycode"));
		long mobile = in.getLong("mobile");
		boolean fits = false;
		for (int m = 0; m < country.getJSONArray("masks").length(); m++)
			fits |= country.getJSONArray("masks").getString(m).replaceAll("[^_]", "").length() == Long.toString(mobile).length();
		if (!fits)
			return success(false);
		int areaCode = country.getInt("areaCode");
		User user = find(known -> known.areaCode == areaCode && known.mobile == mobile);
		if (user == null) {
			user = new User();
			user.areaCode = areaCode;
			user.mobile = mobile;
			user.authenticationCode = newKey();
			users.add(user);
		}
		user.firstName = in.getString("firstname");
		user.lastName = in.getString("lastname");
		String code;
		do {
			code = String.format("%06d", random.nextInt(1000000));
		} while (find(userWithCode(code)) != null);
		user.activationCode = code;
		session.user = user;
		StubServers.log("sms +" + areaCode + " " + mobile + " activation code " + code);
		return success(true).put("activationcode", code);
	}

	private JSONObject activeUser(Session session, String code) throws Fault, JSONException {
		User user = find(userWithCode(code));
		if (user == null)
			throw new Fault(WRONG_ACTIVATION_CODE, "wrong activation code");
		user.activated = true;
		session.user = user;
		return new JSONObject().put("authenticationcode", user.authenticationCode);
	}

	/** Status 2: on a ride; 99: a driver this user blocked; 1: free. */
	private JSONObject availability(Session session, double lat, double lng) throws JSONException {
		for (Ride ride : rides.values())
			advance(ride, false);
		JSONArray list = new JSONArray();
		for (Car car : cars)
			if (StubServers.metres(lat, lng, car.lat, car.lng) <= NEAR_METRES)
				list.put(new JSONObject().put("carnumber", car.number).put("lat", car.lat).put("lng", car.lng)
						.put("status", car.ride != null ? 2 : session.user != null
								&& session.user.blockedDrivers.contains(car.driverNumber) ? 99 : 1));
		return new JSONObject().put("cars", list);
	}

	private JSONObject sendClientPosition(Session session, double lat, double lng) throws JSONException {
		session.lat = lat;
		session.lng = lng;
		if (session.user != null) {
			session.user.lat = lat;
			session.user.lng = lng;
		}
		return success(true);
	}

	/** Offers the ride to the nearest free car; fail_reason 2: no car in the city, 3: none free near. */
	private JSONObject dispatch(Session session, JSONObject in) throws Fault, JSONException {
		User user = session.user;
		if (user == null && in.has("customeruser")) {
			long phones = in.getJSONObject("customeruser").optLong("phones");
			user = find(known -> known.mobile == phones);
		}
		if (user == null)
			throw new Fault(UNKNOWN_USER, "no user for this session");
		Ride previous = latestRide(user);
		if (previous != null && !previous.ended()) {
			previous.canceled = true;
			release(previous);
		}
		Ride ride = new Ride();
		ride.user = user;
		ride.request = in.getJSONObject("request");
		ride.lat = ride.request.getDouble("lat");
		ride.lng = ride.request.getDouble("lng");
		JSONArray ignored = ride.request.optJSONArray("ignoreddenied");
		for (int i = 0; ignored != null && i < ignored.length(); i++)
			ride.refused.add(ignored.getInt(i));
		if (!offer(ride)) {
			boolean partner = false;
			for (Car car : cars)
				partner |= StubServers.metres(ride.lat, ride.lng, car.lat, car.lng) <= CITY_METRES;
			return success(false).put("fail_reason", partner ? 3 : 2);
		}
		ride.id = nextRideId++;
		rides.put(ride.id, ride);
		return success(true).put("ride_id", ride.id).put("cars_near", ride.carsNear);
	}

	/** Reserves the nearest free car that neither the request nor the user leaves out. */
	private boolean offer(Ride ride) {
		Car best = null;
		ride.carsNear = 0;
		for (Car car : cars) {
			double distance = StubServers.metres(ride.lat, ride.lng, car.lat, car.lng);
			if (car.ride != null || distance > NEAR_METRES || ride.refused.contains(car.driverNumber)
					|| ride.user.blockedDrivers.contains(car.driverNumber))
				continue;
			ride.carsNear++;
			if (best == null || distance < StubServers.metres(ride.lat, ride.lng, best.lat, best.lng))
				best = car;
		}
		if (best == null)
			return false;
		best.ride = ride;
		ride.car = best;
		ride.assigned = false;
		ride.steps = 0;
		ride.since = System.currentTimeMillis();
		return true;
	}

	private JSONObject rideInformation(Session session, JSONObject in) throws Fault, JSONException {
		User user = session.user;
		if (in.has("activationcode"))
			user = find(userWithCode(in.getString("activationcode")));
		else if (in.has("authenticationcode"))
			user = find(known -> known.authenticationCode.equals(in.optString("authenticationcode")));
		if (user == null)
			throw new Fault(UNKNOWN_USER, "unknown user");
		Ride ride = latestRide(user);
		if (ride == null)
			throw new Fault(RIDE_NOT_FOUND, "no ride for this user");
		advance(ride, true);
		JSONObject reply = new JSONObject().put("ride_id", ride.id).put("canceled", ride.canceled)
				.put("completed", ride.completed).put("message", ride.toUser.isEmpty() ? "" : ride.toUser.poll());
		if (ride.car != null && ride.assigned) {
			Car car = ride.car;
			// A canceled ride leaves "started" out: the follow screen reads started=false as a live ride.
			if (!ride.canceled)
				reply.put("started", ride.started);
			reply.put("driverinfo", new JSONObject().put("drivernumber", car.driverNumber).put("drivername", car.driverName)
					.put("rating", Math.round(car.driverRatingSum / car.driverRatings)).put("phone", car.driverPhone)
					.put("detail", car.driverDetail).put("driverpictureurl", IMAGES + "driver/" + car.driverNumber + ".png"));
			reply.put("cardata", new JSONObject().put("carnumber", car.number).put("brand", car.brand).put("model", car.model)
					.put("year", car.year).put("rating", Math.round(car.carRatingSum / car.carRatings))
					.put("carpictureurl", IMAGES + "car/" + car.number + ".png").put("lat", car.lat).put("lng", car.lng));
		} else if (!ride.ended()) {
			reply.put("cars_near", ride.carsNear);
		}
		return reply;
	}

	/**
	 * Searching until the first poll has answered (or a tick has passed); then the car drives
	 * from where it was to the pick-up in ARRIVE_STEP steps, tells the user it arrived, starts and
	 * completes the ride.
	 */
	private void advance(Ride ride, boolean poll) {
		if (ride.ended() || ride.car == null)
			return;
		long now = System.currentTimeMillis();
		if (!ride.assigned) {
			if (ride.steps < 1 && now - ride.since < TICK_MS) {
				if (poll)
					ride.steps++;
				return;
			}
			ride.assigned = true;
			ride.steps = 0;
			ride.since = now;
			ride.fromLat = ride.car.lat;
			ride.fromLng = ride.car.lng;
		} else if (poll) {
			ride.steps++;
		}
		long step = Math.max(ride.steps, (now - ride.since) / TICK_MS);
		double part = Math.min(1.0, step / (double) ARRIVE_STEP);
		ride.car.lat = Math.round((ride.fromLat + (ride.lat - ride.fromLat) * part) * 1e6) / 1e6;
		ride.car.lng = Math.round((ride.fromLng + (ride.lng - ride.fromLng) * part) * 1e6) / 1e6;
		if (step >= ARRIVE_STEP && !ride.arrived) {
			ride.arrived = true;
			ride.toUser.add(ride.car.driverName + " chegou com o " + ride.car.brand + " " + ride.car.model
					+ " (carro " + ride.car.number + ") e está à sua espera.");
		}
		ride.started |= step >= START_STEP;
		if (step >= COMPLETE_STEP) {
			ride.completed = true;
			release(ride);
		}
	}

	/** The refused driver is left out; with no other car the ride is canceled. */
	private JSONObject otherTaxi(Ride ride) throws JSONException {
		if (ride.ended())
			return success(false);
		if (ride.car != null) {
			ride.refused.add(ride.car.driverNumber);
			release(ride);
			ride.car = null;
		}
		if (offer(ride))
			return success(true);
		ride.canceled = true;
		return success(false);
	}

	private JSONObject rideCancel(Ride ride, String message) throws JSONException {
		if (!ride.ended()) {
			ride.canceled = true;
			ride.cancelMessage = message;
			release(ride);
		}
		return success(true);
	}

	private JSONObject rideConclude(Ride ride) throws JSONException {
		if (!ride.ended()) {
			ride.completed = true;
			release(ride);
		}
		return success(true);
	}

	private JSONObject driverDenied(User user, int driverNumber, boolean active) throws Fault, JSONException {
		boolean known = false;
		for (Car car : cars)
			known |= car.driverNumber == driverNumber;
		if (!known)
			throw new Fault(BAD_REQUEST, "unknown driver " + driverNumber);
		if (active)
			user.blockedDrivers.add(driverNumber);
		else
			user.blockedDrivers.remove(driverNumber);
		return success(true);
	}

	private JSONObject inviteMailFriend(Session session, JSONObject in) throws JSONException {
		JSONObject friend = in.getJSONObject("friendmail");
		invites.add(new JSONObject().put("name", friend.optString("name")).put("email", friend.getString("email"))
				.put("messagetype", in.optInt("messagetype"))
				.put("from", session.user == null ? null : session.user.firstName + " " + session.user.lastName));
		return success(true);
	}

	/** Ratings are kept on the ride's driver and car; the replies give the rounded mean. */
	private JSONObject rate(Ride ride, double rating, boolean driver) throws Fault, JSONException {
		if (ride.car == null || !ride.assigned)
			throw new Fault(BAD_REQUEST, "ride " + ride.id + " has no driver");
		if (driver) {
			ride.car.driverRatingSum += rating;
			ride.car.driverRatings++;
		} else {
			ride.car.carRatingSum += rating;
			ride.car.carRatings++;
		}
		return success(true);
	}

	private void release(Ride ride) {
		if (ride.car != null && ride.car.ride == ride)
			ride.car.ride = null;
	}

	private Ride ride(Object id) throws Fault {
		try {
			Ride ride = rides.get(Integer.valueOf(String.valueOf(id).trim()));
			if (ride != null)
				return ride;
		} catch (NumberFormatException e) {
			// not a ride id
		}
		throw new Fault(RIDE_NOT_FOUND, "ride " + id + " not found");
	}

	private Ride latestRide(User user) {
		Ride latest = null;
		for (Ride ride : rides.values())
			if (ride.user == user)
				latest = ride;
		return latest;
	}

	private User user(Session session) throws Fault {
		if (session.user == null)
			throw new Fault(UNKNOWN_USER, "no user for this session");
		return session.user;
	}

	private User find(Predicate<User> test) {
		for (User user : users)
			if (test.test(user))
				return user;
		return null;
	}

	private static Predicate<User> userWithCode(String code) {
		return user -> code.equals(user.activationCode);
	}

	private JSONObject country(String field, String value) throws Fault, JSONException {
		for (int i = 0; i < countries.length(); i++)
			if (countries.getJSONObject(i).getString(field).equalsIgnoreCase(value))
				return countries.getJSONObject(i);
		throw new Fault(BAD_REQUEST, "unknown country " + value);
	}

	private String newKey() {
		return String.format("%016X%016X", random.nextLong(), random.nextLong());
	}

	/** The cookie comes as the whole Set-Cookie value or as the bare key. */
	private static String sessionKey(String cookie) {
		if (cookie == null)
			return "";
		String first = cookie.split(";")[0].trim();
		return first.substring(first.indexOf('=') + 1).trim();
	}

	private static JSONObject success(boolean success) throws JSONException {
		return new JSONObject().put("success", success);
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * Only the five named entities are decoded. Numeric character references and CDATA sections
	 * stay as written, where an XML parser would decode them. "&amp;" goes last so that "&amp;lt;"
	 * becomes "&lt;" and is not decoded a second time.
	 */
	static String unescape(String text) {
		return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
				.replace("&amp;", "&");
	}
}
