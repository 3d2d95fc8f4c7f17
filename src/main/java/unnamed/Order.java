/*
 * Builds one stored order from the row the given myorder cursor is on, so the caller must position
 * the cursor first. The address, driver and car columns hold URL-encoded JSON text: each is
 * decoded as UTF-8 and parsed into a JSONObject, a Driver or a Car. Empty driver or car text
 * leaves that field null, and malformed JSON in any of the three columns throws JSONException from
 * the constructor.
 */
package unnamed;

import android.database.Cursor;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Order {

	private int id = 0;

	private JSONObject address;

	private String number = "";

	private String complement = "";

	private String payment = "001";
	
	private String observation = "";

	private String carType = "";

	private String destiny = "";

	private String bring = "";

	private boolean favorite = false;

	private boolean completed = false;

	private String insertedTime;

	private int rideId = 0;

	private Driver driver = null;

	private Car car = null;

	private Date insertedDate = null;

	private double latitude;

	private double longitude;

	public Order(Cursor c) throws UnsupportedEncodingException, JSONException {
		this.id = c.getInt(c.getColumnIndex("id"));
		// Decoding turns text such as %7B%22a%22%3A1%7D into {"a":1} before it is parsed.
		this.address = new JSONObject(URLDecoder.decode(c.getString(c.getColumnIndex("address")), "UTF-8"));
		this.number = c.getString(c.getColumnIndex("number"));
		this.complement = c.getString(c.getColumnIndex("complement"));
		this.payment = c.getString(c.getColumnIndex("payment"));
		this.observation = c.getString(c.getColumnIndex("observation"));
		this.carType = c.getString(c.getColumnIndex("cartype"));
		this.destiny = c.getString(c.getColumnIndex("destiny"));
		this.bring = c.getString(c.getColumnIndex("bring"));
		// Any stored value of 1 or more counts as a favorite.
		this.favorite = (c.getInt(c.getColumnIndex("favorite")) >= 1);
        // Both the column default of 1 and the finished value of 2 read as true; only the pending
        // value 0 reads as false.
        this.completed = (c.getInt(c.getColumnIndex("completed")) >= 1);
        this.rideId = c.getInt(c.getColumnIndex("ride_id"));
        this.latitude = c.getDouble(c.getColumnIndex("latitude"));
        this.longitude = c.getDouble(c.getColumnIndex("longitude"));
        String driver = c.getString(c.getColumnIndex("driver"));
        if(driver != null && driver.length() > 0) {
        	this.driver = new Driver(new JSONObject(URLDecoder.decode(driver, "UTF-8")));
        }
        String car = c.getString(c.getColumnIndex("car"));
        if(car != null && car.length() > 0) {
        	this.car = new Car(new JSONObject(URLDecoder.decode(car, "UTF-8")));
        }
	}
	
	public int getId() {
		return id;
	}

	public JSONObject getAddress() {
		return address;
	}

	public String getNumber() {
		return number;
	}

	public String getPayment() {
		return payment;
	}
	
	public String getObservation() {
		return observation;
	}

	public String getCarType() {
		return carType;
	}

	public String getDestiny() {
		return destiny;
	}

	public String getBring() {
		return bring;
	}

	public int getRideId() {
		return rideId;
	}

	public Driver getDriver() {
		return driver;
	}

	public Car getCar() {
		return car;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * Not read from the cursor, so it stays null until setInsertedTime.
	 */
	public String getInsertedTime() {
		return insertedTime;
	}

	public void setInsertedTime(String insertedTime) {
		this.insertedTime = insertedTime;
	}
}
