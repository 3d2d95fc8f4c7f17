/*
 * Holds one address as street, neighborhood, number, city, complement and latitude/longitude in
 * degrees, plus a selection flag and a place reference. It can be built empty, built from a JSON
 * object with the same seven keys that toJson writes, or filled in place from a nearby-place
 * result through fillFromNearby. toGeoPoint turns the coordinates into the integer microdegree
 * point used by the older maps API.
 */
package unnamed;

import com.google.android.maps.GeoPoint;

import org.json.JSONException;
import org.json.JSONObject;

public class Address {

	private String street;

	private String neighborhood;

	private int addressNumber;

	private String city;

	private String complement;

	private double lat;

	private double lng;
	
	private boolean selected;
	
	private String reference;

	private boolean fromAddress;

	private String rawAddress;

	private int status;

	/**
	 * Starts with empty strings and zero coordinates, so the getters return non-null text until a
	 * setter stores null; reference stays null here.
	 */
	public Address() {
		this.street       = "";
		this.neighborhood = "";
		this.addressNumber = 0;
		this.city          = "";
		this.complement    = "";
		this.lat           = 0d;
		this.lng           = 0d;
		this.selected      = false;
	}

	/**
	 * Each of the seven keys must be present, including the lowercase "addressnumber"; a missing
	 * key or wrong type makes the getter throw JSONException. This calls super() rather than
	 * this(), so reference and selected keep their field defaults.
	 */
	public Address(JSONObject json) throws JSONException {
		super();
		this.street        = json.getString("street");
		this.neighborhood  = json.getString("neighborhood");
		this.addressNumber = json.getInt("addressnumber");
		this.city          = json.getString("city");
		this.complement    = json.getString("complement");
		this.lat           = json.getDouble("lat");
		this.lng           = json.getDouble("lng");
	}
	
	/**
	 * Reads a nearby-search result: "vicinity" becomes street, "name" becomes neighborhood, and
	 * geometry.location gives lat and lng. Returns false and changes nothing when "name" or
	 * "geometry" is absent. A missing key after street is written throws partway, leaving the
	 * fields assigned before it changed.
	 */
	public boolean fillFromNearby(JSONObject json) throws JSONException {
		if (json.has("name") && json.has("geometry")) {
			JSONObject geometry = json.getJSONObject("geometry");
			JSONObject location = geometry.getJSONObject("location");
			this.street = json.getString("vicinity");
			this.lat = location.getDouble("lat");
			this.lng = location.getDouble("lng");
			this.neighborhood = json.getString("name");
			this.reference = json.getString("reference");
			return true;
		}
		return false;
	}

	/**
	 * Writes the same keys the JSON constructor reads, so the result round-trips; reference and
	 * selected are not included.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("street",        getStreet());
		json.put("neighborhood",  getNeighborhood());
		json.put("addressnumber", getAddressNumber());
		json.put("city",          getCity());
		json.put("complement",    getComplement());
		json.put("lat",           getLat());
		json.put("lng",           getLng());

		return json;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getNeighborhood() {
		return neighborhood;
	}

	public void setNeighborhood(String neighborhood) {
		this.neighborhood = neighborhood;
	}

	public int getAddressNumber() {
		return addressNumber;
	}

	public void setAddressNumber(int addressNumber) {
		this.addressNumber = addressNumber;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getComplement() {
		return complement;
	}

	public void setComplement(String complement) {
		this.complement = complement;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public String getReference() {
		return reference;
	}

	public void setFromAddress(boolean fromAddress) {
		this.fromAddress = fromAddress;
	}

	public void setRawAddress(String rawAddress) {
		this.rawAddress = rawAddress;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	/**
	 * Scales degrees to microdegrees and the cast drops the fraction, e.g. 12.5 gives 12500000 and
	 * 0.0000019 gives 1.
	 */
	public GeoPoint toGeoPoint() {
		return new GeoPoint((int) (getLat() * 1E6), (int) (getLng() * 1E6));
	}
}
