// Stands in for Google's web APIs at https://maps.googleapis.com: reverse geocoding, place search,
// place details and directions, answered from the streets and places of stubs/data/places.json.
// Directions are a straight line between the two points, as an encoded polyline with its
// distance and a duration at city speed.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GoogleApis {
	/** A point this close to a street is on it. */
	static final double STREET_METRES = 150;
	/** Cars in town average 25 km/h. */
	static final double METRES_PER_SECOND = 25 / 3.6;

	private final JSONArray streets, places;

	GoogleApis() throws IOException, JSONException {
		JSONObject data = new JSONObject(StubServers.readData("places.json"));
		streets = data.getJSONArray("streets");
		places = data.getJSONArray("places");
	}

	void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath(), query = exchange.getRequestURI().getRawQuery();
		StubServers.log(path + " " + query);
		// Only the parameters each endpoint reads are used, and key and the rest are ignored, so a
		// request without an API key is answered here, where Google replies REQUEST_DENIED.
		Map<String, String> params = new HashMap<String, String>();
		if (query != null)
			for (String pair : query.split("&"))
				if (pair.contains("="))
					params.put(pair.substring(0, pair.indexOf('=')),
							URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
		try {
			JSONObject reply;
			if (path.equals("/maps/api/geocode/json"))
				reply = geocode(point(params.get("latlng")));
			else if (path.equals("/maps/api/place/search/json"))
				reply = placeSearch(point(params.get("location")), Double.parseDouble(params.getOrDefault("radius", "500")));
			else if (path.equals("/maps/api/place/details/json"))
				reply = placeDetails(String.valueOf(params.get("reference")));
			else if (path.equals("/maps/api/directions/json"))
				reply = directions(point(params.get("origin")), point(params.get("destination")));
			else {
				StubServers.reply(exchange, 404, "text/plain", ("no API " + path).getBytes());
				return;
			}
			send(exchange, reply);
		} catch (RuntimeException | JSONException e) {
			try {
				send(exchange, new JSONObject().put("status", "INVALID_REQUEST").put("error_message", String.valueOf(e)));
			} catch (JSONException never) {
				throw new IOException(never);
			}
		}
	}

	private static void send(HttpExchange exchange, JSONObject reply) throws IOException {
		StubServers.reply(exchange, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** "LAT,LNG" */
	private static double[] point(String text) {
		String[] parts = text.split(",");
		return new double[] { Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()) };
	}

	/** The nearest street within STREET_METRES, with the house number at that point of it. */
	private JSONObject geocode(double[] at) throws JSONException {
		JSONObject best = null;
		double bestDistance = STREET_METRES, bestPart = 0;
		for (int i = 0; i < streets.length(); i++) {
			JSONObject street = streets.getJSONObject(i);
			JSONArray from = street.getJSONArray("from"), to = street.getJSONArray("to");
			// Projects onto the segment in a flat local frame, good enough across a few km.
			double scale = Math.cos(Math.toRadians(at[0]));
			double ax = from.getDouble(1) * scale, ay = from.getDouble(0), bx = to.getDouble(1) * scale, by = to.getDouble(0);
			double part = ((at[1] * scale - ax) * (bx - ax) + (at[0] - ay) * (by - ay)) / ((bx - ax) * (bx - ax) + (by - ay) * (by - ay));
			part = Math.max(0, Math.min(1, part));
			double lat = ay + (by - ay) * part, lng = (ax + (bx - ax) * part) / scale;
			double distance = StubServers.metres(at[0], at[1], lat, lng);
			if (distance <= bestDistance) {
				best = street;
				bestDistance = distance;
				bestPart = part;
			}
		}
		// At most one result comes back, the nearest street within 150 m, whereas Google's reverse
		// geocoding usually returns several results for a point, such as the route, neighbourhood
		// and city as well.
		if (best == null)
			return new JSONObject().put("status", "ZERO_RESULTS").put("results", new JSONArray());
		JSONArray numbers = best.getJSONArray("numbers");
		long number = Math.round(numbers.getInt(0) + (numbers.getInt(1) - numbers.getInt(0)) * bestPart);
		JSONObject result = new JSONObject().put("address_components", components(best, Long.toString(number)))
				.put("formatted_address", best.getString("route") + ", " + number + " - " + best.getString("neighbourhood")
						+ ", " + best.getString("city"))
				.put("geometry", new JSONObject().put("location", location(at[0], at[1])))
				.put("types", new JSONArray().put("street_address"));
		return new JSONObject().put("status", "OK").put("results", new JSONArray().put(result));
	}

	private JSONObject placeSearch(double[] at, double radius) throws JSONException {
		JSONArray results = new JSONArray();
		// Every place within the radius is returned in file order, with no ranking or paging,
		// while Google's Nearby Search gives at most 20 results per page and a next_page_token for
		// more.
		for (int i = 0; i < places.length(); i++) {
			JSONObject place = places.getJSONObject(i);
			if (StubServers.metres(at[0], at[1], place.getDouble("lat"), place.getDouble("lng")) <= radius)
				results.put(new JSONObject().put("name", place.getString("name")).put("vicinity", vicinity(place))
						.put("reference", place.getString("reference"))
						.put("geometry", new JSONObject().put("location", location(place.getDouble("lat"), place.getDouble("lng")))));
		}
		return new JSONObject().put("status", results.length() == 0 ? "ZERO_RESULTS" : "OK").put("results", results);
	}

	private JSONObject placeDetails(String reference) throws JSONException {
		for (int i = 0; i < places.length(); i++) {
			JSONObject place = places.getJSONObject(i);
			if (place.getString("reference").equals(reference))
				return new JSONObject().put("status", "OK").put("result", new JSONObject().put("name", place.getString("name"))
						.put("vicinity", vicinity(place)).put("address_components", components(street(place), place.getString("number")))
						.put("geometry", new JSONObject().put("location", location(place.getDouble("lat"), place.getDouble("lng")))));
		}
		return new JSONObject().put("status", "NOT_FOUND");
	}

	private JSONObject directions(double[] from, double[] to) throws JSONException {
		double metres = StubServers.metres(from[0], from[1], to[0], to[1]);
		long seconds = Math.round(metres / METRES_PER_SECOND);
		int pieces = (int) Math.max(1, Math.ceil(metres / 100));
		double[][] line = new double[pieces + 1][];
		for (int i = 0; i <= pieces; i++)
			line[i] = new double[] { from[0] + (to[0] - from[0]) * i / pieces, from[1] + (to[1] - from[1]) * i / pieces };
		JSONObject leg = new JSONObject()
				.put("distance", new JSONObject().put("value", Math.round(metres))
						.put("text", metres < 1000 ? Math.round(metres) + " m" : String.format(Locale.ROOT, "%.1f km", metres / 1000)))
				.put("duration", new JSONObject().put("value", seconds).put("text", Math.max(1, Math.round(seconds / 60.0)) + " min"))
				.put("start_location", location(from[0], from[1])).put("end_location", location(to[0], to[1]));
		JSONObject route = new JSONObject().put("summary", "").put("legs", new JSONArray().put(leg))
				.put("overview_polyline", new JSONObject().put("points", encodePolyline(line)));
		return new JSONObject().put("status", "OK").put("routes", new JSONArray().put(route));
	}

	/** Google's polyline encoding: deltas of 1e-5 degrees, zig-zag signed, in 5-bit chunks + 63. */
	static String encodePolyline(double[][] points) {
		StringBuilder out = new StringBuilder();
		long lastLat = 0, lastLng = 0;
		for (double[] point : points) {
			long lat = Math.round(point[0] * 1e5), lng = Math.round(point[1] * 1e5);
			encodeValue(lat - lastLat, out);
			encodeValue(lng - lastLng, out);
			lastLat = lat;
			lastLng = lng;
		}
		return out.toString();
	}

	private static void encodeValue(long value, StringBuilder out) {
		long bits = value < 0 ? ~(value << 1) : value << 1;
		while (bits >= 0x20) {
			out.append((char) ((0x20 | (bits & 0x1f)) + 63));
			bits >>= 5;
		}
		out.append((char) (bits + 63));
	}

	private JSONObject street(JSONObject place) throws JSONException {
		for (int i = 0; i < streets.length(); i++)
			if (streets.getJSONObject(i).getString("route").equals(place.getString("street")))
				return streets.getJSONObject(i);
		throw new JSONException("no street " + place.getString("street"));
	}

	private String vicinity(JSONObject place) throws JSONException {
		JSONObject street = street(place);
		return street.getString("route") + ", " + place.getString("number") + " - " + street.getString("neighbourhood")
				+ ", " + street.getString("city");
	}

	private static JSONArray components(JSONObject street, String number) throws JSONException {
		return new JSONArray()
				.put(component(number, number, "street_number"))
				.put(component(street.getString("route"), street.getString("shortRoute"), "route"))
				.put(component(street.getString("neighbourhood"), street.getString("neighbourhood"), "sublocality", "political"))
				.put(component(street.getString("city"), street.getString("city"), "locality", "political"))
				.put(component(street.getString("state"), street.getString("stateCode"), "administrative_area_level_1", "political"))
				.put(component(street.getString("country"), street.getString("countryCode"), "country", "political"));
	}

	private static JSONObject component(String longName, String shortName, String... types) throws JSONException {
		JSONArray list = new JSONArray();
		for (String type : types)
			list.put(type);
		return new JSONObject().put("long_name", longName).put("short_name", shortName).put("types", list);
	}

	private static JSONObject location(double lat, double lng) throws JSONException {
		return new JSONObject().put("lat", lat).put("lng", lng);
	}
}
