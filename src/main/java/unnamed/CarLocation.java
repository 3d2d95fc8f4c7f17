/*
 * Parses one car's number, position and status from JSON; a parse error stops reading and leaves
 * later fields at 0 or null, e.g. a missing "status" keeps number and position. Equality and
 * hashing use only the car number, so a newer reading equals an older one for the same car.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

public class CarLocation {

	private int carNumber;

	private LatLng position;

	private int status;
	
	public CarLocation(JSONObject json) {
		carNumber = 0;
		position = null;
		status = 0;
		
		try {
			carNumber = json.getInt("carnumber");
			double lat = json.getDouble("lat");
			double lng = json.getDouble("lng");
			
			position = new LatLng(lat, lng);
			status = json.getInt("status");
			
		} catch (JSONException e) {
			// Ignore parsing errors
		}
	}
	
	
	public int getCarNumber() {
		return carNumber;
	}

	public LatLng getPosition() {
		return position;
	}

	public int getStatus() {
		return status;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof CarLocation) {
			CarLocation l = (CarLocation) obj;
			
			return l.getCarNumber() == carNumber;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return carNumber;
	}
	
}
