/*
 * Collects a ride request around an Address and serializes it as the address's JSON plus date,
 * time, features, details and the drivers to skip. Date and time both hold the moment of
 * construction, formatted separately as dd/MM/yyyy and HH:mm:ss.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import com.zenrozo.ntaxi.util.DateFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RideRequest {

	private Address address;

	private Date date;

	private Date time;

	private ArrayList features;

	private String details;

	private ArrayList ignoredDrivers;

	public RideRequest(Address address, String details) {
		super();
		this.features       = new ArrayList();
		this.address        = address;
		this.ignoredDrivers = new ArrayList();
		this.date           = new Date();
		this.time           = new Date();
		this.details        = details;
	}

	/**
	 * Extends the address object rather than nesting it, so address and request keys share one
	 * level; ignored drivers go under "ignoreddenied". A null address throws NullPointerException
	 * here.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = getAddress().toJson();
		json.put("date",          DateFormatter.formatDate("dd/MM/yyyy", getDate()));
		json.put("time",          DateFormatter.formatDate("HH:mm:ss", getTime()));
		json.put("features",      new JSONArray(getFeatures()));
		json.put("details",       getDetails());
		json.put("ignoreddenied", new JSONArray(getIgnoredDrivers()));

		return json;
	}

	/**
	 * Skips empty strings but keeps duplicates.
	 */
	public void addFeature(String feature) {
		if (!feature.equals("")) {
			getFeatures().add(feature);
		}
	}
	
	public void addFeatures(ArrayList features) {
		if ((!features.isEmpty())) {
			getFeatures().addAll(features);
		}
	}
	public Date getDate() {
		return date;
	}

	public Date getTime() {
		return time;
	}

	public Address getAddress() {
		return address;
	}

	public String getDetails() {
		return details;
	}

	/**
	 * A linear search keeps each driver code once, e.g. adding 7 twice leaves [7].
	 */
	public void addIgnoredDriver(int driverCode) {
		boolean found = false;

		for (Iterator iterator = getIgnoredDrivers().iterator(); iterator.hasNext();) {
			Integer id = (Integer) iterator.next();
			if (id.intValue() == driverCode) {
				found = true;
				break;
			}
		}

		if (!found) {
			getIgnoredDrivers().add(Integer.valueOf(driverCode));
		}
	}

	public ArrayList getIgnoredDrivers() {
		return ignoredDrivers;
	}

	public ArrayList getFeatures() {
		return features;
	}
}
