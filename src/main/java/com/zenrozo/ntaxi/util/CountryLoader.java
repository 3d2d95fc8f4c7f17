/*
 * Fetches country data from the "countryInformation" service, turns the reply into Country objects
 * with their phone masks, and downloads each country's flag image. fetchCountries only starts the
 * request and leaves the reply to the caller's callback. That reply can go to parseCountries, and
 * the resulting list can go to loadFlags.
 */
package com.zenrozo.ntaxi.util;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Country;

public class CountryLoader {
	public static void fetchCountries(Context context, ResponseCallback callback) {
		JSONObject noneObj = new JSONObject();
		try {
			// The request needs a JSON body, and this one carries only a "none" placeholder entry.
			noneObj.put("none", "none");
			ServiceRequest sr = new ServiceRequest(context, "countryInformation",
					noneObj, callback);
			sr.execute(false);
		} catch (Exception ex) {
			// Failing to build or start the request reports to the same callback's onError.
			callback.onError(ex);
		}
    }
	
	public static ArrayList parseCountries(JSONObject countryInfo) {
		ArrayList<Country> countries = new ArrayList<Country>();
		try {
			// Any missing key or wrong type stops parsing silently, and the entries parsed so far
			// are still returned; a bad third entry yields a two-item list.
			JSONArray array = countryInfo.getJSONArray("countries");
			int count = array.length();
			for (int i = 0; i < count; i++) {
				JSONObject currentObj = array.getJSONObject(i);
				Country country = new Country();
				// The int code is stored as text, so 55 becomes "55".
				country.setAreaCode(Integer.toString(currentObj.getInt("areaCode")));
				country.setName(currentObj.getString("name"));
				country.setCode(currentObj.getString("isoCode"));
				JSONArray masksArray = currentObj.getJSONArray("masks");
				int maskCount = masksArray.length();
				ArrayList<String> masks = new ArrayList<String>();
				for (int maskIndex = 0; maskIndex < maskCount; maskIndex++) {
					JSONObject mask = masksArray.getJSONObject(maskIndex);
					String maskStr = mask.getString("mask");
					// Underscores become "#" before trimming, so "(__) ____" turns into "(##)
					// ####", 9 characters long.
					maskStr = maskStr.replace("_", "#").trim();
					masks.add(maskStr);
					// Mask length and sort order are overwritten for each mask, so they end up as
					// the last mask's length.
					country.setMaskLength(maskStr.length());
					country.setSortOrder(maskStr.length());
				}
				country.setMasks(masks);
				countries.add(country);
			}
		} catch (Exception ex) {
			
		}
		return countries;
	}
	
	public static void loadFlags(ArrayList countries, Context context) {
		try {
			// The first failing download ends the loop, so flags for the remaining countries are
			// skipped.
			for (Country country : (ArrayList<Country>) countries) {
				String imageName = country.getImageFileName();
				ImageFileUtil.downloadFile("http://flags.example:80/ws/images/flag/" +
						imageName, imageName, context);
			}
		} catch (Exception ex) {

		}
	}
}
