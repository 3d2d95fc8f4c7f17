/*
 * Turns two map points into trip figures for display: a straight-line distance computed on the
 * device, and a driving time and route path fetched from the Google Directions JSON service. The
 * two network methods build the same request URL from the points' microdegree coordinates, read
 * the body through AppState's readStream, and use only the first route. That route's encoded
 * polyline becomes LatLng points through decodePolyline. Neither network method throws: failures
 * print a stack trace and yield null or an empty list.
 */
package com.zenrozo.ntaxi.util.map;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.maps.GeoPoint;

import java.net.URI;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import unnamed.AppState;

public class DirectionsHelper {
	/**
	 * Converts microdegree integers to degrees (40416775 becomes 40.416775) and measures in meters
	 * with Location.distanceTo. Dividing by 1000 gives kilometers to two places: 1234 m becomes
	 * 1.234 and prints as 1.23, with the locale's decimal separator.
	 */
	public static String getDistanceText(GeoPoint start, GeoPoint end) {

		double lat1 = start.getLatitudeE6() / 1e6;
		double lng1 = start.getLongitudeE6() / 1e6;
		Location locationA = new Location("start");
		locationA.setLatitude(lat1);
		locationA.setLongitude(lng1);

		double lat2 = end.getLatitudeE6() / 1e6;
		double lng2 = end.getLongitudeE6() / 1e6;
		Location locationB = new Location("end");
		locationB.setLatitude(lat2);
		locationB.setLongitude(lng2);

		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		float distance = locationA.distanceTo(locationB) / 1000;
		return decimalFormat.format(distance);
	}

	/**
	 * Reads the first leg of the first route, whose duration value is in seconds. Integer division
	 * by 60 truncates to whole minutes, so 150 seconds gives 2. Returns null when the response has
	 * no routes key or any step throws, including on an empty routes array.
	 */
	public static String getDurationText(GeoPoint start, GeoPoint end) {
		try {
			URI uri = new URI("https://maps.googleapis.com/maps/api/directions/json?" + "&origin="
					+ Double.toString(start.getLatitudeE6() / 1.0E6) + ","
					+ Double.toString(start.getLongitudeE6() / 1.0E6) + "&destination="
					+ Double.toString(end.getLatitudeE6() / 1.0E6) + ","
					+ Double.toString(end.getLongitudeE6() / 1.0E6) + "&sensor=false");
			HttpGet getRequest = new HttpGet(uri);
			// Executes synchronously, so the caller's thread waits for the whole network round
			// trip.
			HttpResponse getResponse = new DefaultHttpClient().execute(getRequest);

			String readStream = AppState.getInstance().readStream(getResponse.getEntity().getContent());

			JSONObject responseObject = new JSONObject(readStream);
			if (responseObject.has("routes")) {
				return Integer
						.toString(responseObject.getJSONArray("routes").getJSONObject(0).getJSONArray("legs")
								.getJSONObject(0).getJSONObject("duration").getInt("value") / 60);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Starts from an empty list, so callers get an empty path rather than null when the request
	 * fails, the JSON lacks routes or overview_polyline, or decoding throws partway.
	 */
	public static List getDirectionsPoints(GeoPoint start, GeoPoint end) {
		List points = new ArrayList();
		try {
			URI uri = new URI("https://maps.googleapis.com/maps/api/directions/json?" + "&origin="
					+ Double.toString(start.getLatitudeE6() / 1.0E6) + ","
					+ Double.toString(start.getLongitudeE6() / 1.0E6) + "&destination="
					+ Double.toString(end.getLatitudeE6() / 1.0E6) + ","
					+ Double.toString(end.getLongitudeE6() / 1.0E6) + "&sensor=false");
			HttpGet getRequest = new HttpGet(uri);
			HttpResponse getResponse = new DefaultHttpClient().execute(getRequest);

			String readStream = AppState.getInstance().readStream(
					getResponse.getEntity().getContent());

			JSONObject responseObject = new JSONObject(readStream);
			if (responseObject.has("routes")) {
				JSONObject route = responseObject.getJSONArray("routes").getJSONObject(0);

				if (route.has("overview_polyline")) {
					points = decodePolyline(route
							.getJSONObject("overview_polyline").getString("points"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return points;
	}

	/**
	 * Decodes the standard encoded polyline format. Each point is a latitude delta then a
	 * longitude delta; both are added to running totals and scaled by 1e5 to degrees.
	 */
	private static List decodePolyline(String encodedPoints) {
		List path = new ArrayList();
		int len = encodedPoints.length();
		int index = 0;
		int lat = 0;
		int lng = 0;

		while (index < len) {
			int result = 0;
			int shift = 0;

			int c;

			while (true) {
				// Each character minus 63 is a 6-bit chunk. Its low 5 bits are data, placed least
				// significant first, and bit 0x20 set means another chunk follows. For 'A' (65), c
				// is 2, so the value ends at once with result 2.
				c = encodedPoints.charAt(index++) - 63;
				result |= (c & 0x1f) << shift;
				shift += 5;

				if (c < 0x20) {
					break;
				}
			}

			// The low bit holds the sign: result 2 gives +1, while result 1 gives ~0, which is -1.
			// Each unit is 0.00001 degrees.
			lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

			result = 0;
			shift = 0;

			while (true) {
				c = encodedPoints.charAt(index++) - 63;
				result |= (c & 0x1f) << shift;
				shift += 5;

				if (c < 0x20) {
					break;
				}
			}

			lng += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

			// A string that ends mid-value makes charAt throw, and that exception reaches the
			// caller's catch.
			path.add(new LatLng(lat / 100000.0d, lng / 100000.0d));
		}
		return path;
	}
}
