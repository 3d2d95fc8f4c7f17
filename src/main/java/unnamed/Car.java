/*
 * Builds car data from a JSON object, keeping each field's default when its key is missing, and
 * writes the data back out with the same keys in toJson. When both lat and lng are present, it
 * also makes a GeoPoint in microdegrees. toJson writes lat and lng only when that point exists.
 */
package unnamed;

import com.google.android.maps.GeoPoint;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper for car data, as read from JSON.
 */
public class Car {

    /*------------------------
     * Properties
     -------------------------*/
	private int carNumber = 0;
    private String brand = "";
    private String model = "";
    private String year = "";
    private double lat = 0;
    private double lng = 0;
    /**
     * Stays 5 when the JSON has no rating key.
     */
    private float rating = 5;
    private GeoPoint location = null;

    /**
     * URL to picture.
     */
    private String pictureUrl;

    /**
     * Any exception stops the parsing after its stack trace is printed, so fields read before the
     * failure keep their values and the rest keep their defaults.
     */
    public Car(JSONObject json) {
        try {
            if (json.has("carnumber")) {
                carNumber = json.getInt("carnumber");
            }
            if (json.has("brand")) {
                brand = json.getString("brand");
            }
            if (json.has("year")) {
                year = json.getString("year");
            }
            if (json.has("model")) {
                model = json.getString("model");
            }
            if (json.has("rating")) {
                rating = (float) json.getDouble("rating");
            }
            if (json.has("carpictureurl")) {
                pictureUrl = json.getString("carpictureurl");
            }
            if (json.has("lat") && json.has("lng")) {
                //Extract lat and lng from json data
                setLat(json.getDouble("lat"));
                setLng(json.getDouble("lng"));
                //Microdegrees are integers
                int latMic = (int) (getLat() * 1000000);
                int lngMic = (int) (getLng() * 1000000);
                //Create a geopoint for the car's position
                location = new GeoPoint(latMic, lngMic);
            }
        }
        catch(Exception ex) {
        	ex.printStackTrace();
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("carnumber", carNumber);
        json.put("brand", brand);
        json.put("year", year);
        json.put("model", model);
        json.put("rating", rating);
        // When pictureUrl is null, org.json removes the key instead of storing a null, so the
        // output has no carpictureurl entry.
        json.put("carpictureurl", pictureUrl);
        // location is set only when both coordinates were parsed, or through setLocation, so lat
        // and lng set through their setters alone are not written.
        if (location != null) {
            json.put("lat", getLat());
            json.put("lng", getLng());
        }
        return json;
    }

    public String getDescription() {
        // Puts brand, model and year on separate lines; a missing field shows up as an empty line.
        return getBrand() + "\n" + getModel() + "\n" + getYear() ;
    }
    
    /*----------------------------------------------------
     * getters pattern
     ----------------------------------------------------*/
    public String getBrand() {
		return brand;
	}

	public String getModel() {
		return model;
	}

	public String getYear() {
		return year;
	}

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

	public String getPictureUrl() {
		return pictureUrl;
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

    public GeoPoint getLocation() {
        return location;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

}
