/*
 * Looks up a street address for a coordinate through the Google Geocoding JSON service and copies
 * parts of the first result into an Address. Only a failure to set up the connection is reported
 * to the optional GeocodeListener; errors while reading or parsing are swallowed. The returned
 * Address carries the requested lat and lng, and its selected flag is set from its street.
 */
package com.zenrozo.ntaxi.util.map;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Address;

public class ReverseGeocoder {
	/**
	 * Optional; while it is null, connection failures go unreported.
	 */
	private GeocodeListener listener;

	public void setListener(GeocodeListener listener) {
		this.listener = listener;
	}

	public Address reverseGeocode(double lat, double lng, String provider) {

		Address reversedGeocodedAddress = new Address();

		HttpURLConnection urlConnection;
		try {
			URL url = new URL(
					"https://maps.googleapis.com/maps/api/geocode/json?latlng="
							+ Double.toString(lat) + ","
							+ Double.toString(lng) + "&sensor=true");
			urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoOutput(true);
			urlConnection.setReadTimeout(10000);
			urlConnection.connect();
		} catch (Exception e) {
			if (listener != null) {
				listener.onGeocodeFailed();
			}

			reversedGeocodedAddress.setLat(lat);
			reversedGeocodedAddress.setLng(lng);

			reversedGeocodedAddress.setSelected(!reversedGeocodedAddress.getStreet()
					.equals(""));

			return reversedGeocodedAddress;
		}

		try {
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(urlConnection.getInputStream()));
			StringBuilder stringBuilder = new StringBuilder();
			String line = null;
			// Lines are joined without separators, which JSON parsing does not need.
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}
			JSONObject jsonObject = new JSONObject(stringBuilder.toString());

			String status = jsonObject.getString("status");
			// Any status other than OK leaves city, neighborhood and street unset.
			if (status.equals("OK")) {
				JSONArray addressComponents = jsonObject
						.getJSONArray("results").getJSONObject(0)
						.getJSONArray("address_components");
				// Each type string is checked, and later matches overwrite earlier ones. If a
				// locality component comes before an administrative_area_level_2 one, city ends
				// with the latter's short_name; neighborhood works the same way.
				for (int i = 0, componentCount = addressComponents.length(); i < componentCount; i++) {
					JSONObject jsonComponents = addressComponents
							.getJSONObject(i);
					JSONArray typesArray = jsonComponents
							.getJSONArray("types");
					for (int j = 0, typesLength = typesArray.length(); j < typesLength; j++) {
						if (typesArray.getString(j).equals("locality")) {
							reversedGeocodedAddress.setCity(jsonComponents
									.getString("short_name"));
						}

						if (typesArray.getString(j).equals(
								"administrative_area_level_2")) {
							reversedGeocodedAddress.setCity(jsonComponents
									.getString("short_name"));
						}

						if (typesArray.getString(j).equals("sublocality")) {
							reversedGeocodedAddress
									.setNeighborhood(jsonComponents
											.getString("short_name"));
						}

						if (typesArray.getString(j).equals("neighborhood")) {
							reversedGeocodedAddress
									.setNeighborhood(jsonComponents
											.getString("short_name"));
						}

						if (typesArray.getString(j).equals("route")) {
							reversedGeocodedAddress.setStreet(jsonComponents
									.getString("short_name"));
						}
					}
				}
			}
		} catch (Exception e) {
			// A failed read or parse keeps whatever fields were filled so far.
		} finally {
			// Runs both on success and after a swallowed read or parse error, releasing the
			// connection before the Address is completed.
			urlConnection.disconnect();
		}

		reversedGeocodedAddress.setLat(lat);
		reversedGeocodedAddress.setLng(lng);

		reversedGeocodedAddress.setSelected(!reversedGeocodedAddress.getStreet()
				.equals(""));

		return reversedGeocodedAddress;
	}
}
