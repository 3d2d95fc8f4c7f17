/*
 * Holds a user profile read from a database row or built empty, with getters and setters for each
 * field. toJson sends only the name and the phone as a number. showProfileRequiredDialog asks the
 * user for a profile and opens the profile screen through the side menu on yes.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.SideMenu;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile {

	private int id;
	
	private String name;
	
	private String lastName;
	
	private String phone;

	private String country;
	
	private String email;

	private int activated;
	
	private String activationCode;
	
	/**
	 * Empty strings and zeros; with phone "" getPhoneNumber and toJson throw NumberFormatException
	 * until a phone is set.
	 */
	public Profile() {
		this.id      = 0;
		this.name    = "";
		this.lastName = "";
		this.phone   = "";
		this.email   = "";
		this.country = "";
		this.activated = 0;
		this.activationCode = "";
	}
	
	/**
	 * The column order is fixed: id, name, lastname, phone, email, country, actived, actcode. The
	 * query must select them in exactly this order.
	 */
	public Profile(Cursor cursor) {
		this.id    = cursor.getInt(0);
		this.name  = cursor.getString(1);
		this.lastName = cursor.getString(2);
		this.phone  = cursor.getString(3);
		this.email = cursor.getString(4);
		this.country = cursor.getString(5);
		this.activated = cursor.getInt(6);
		this.activationCode = cursor.getString(7);
	}
	
	/**
	 * Keys are "name" and "phones"; the phone goes through getPhoneNumber, so a phone that does
	 * not parse makes this throw NumberFormatException.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("name",   getName());
		json.put("phones", getPhoneNumber());
		
		return json;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * Strips whitespace, hyphens and parentheses before parsing, e.g. "(11) 9876-5432" becomes
	 * 1198765432; leading zeros are lost and any other character, such as a dot, throws
	 * NumberFormatException.
	 */
	public long getPhoneNumber() {
		return Long.valueOf(this.phone.replaceAll("[\\s\\-()]", ""));
	}
	
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}

	public String getCountry() {
		return country;
	}
	
	public void setCountry(String country) {
		this.country = country;
	}
	
	public int getActivated() {
		return activated;
	}
	
	public void setActivated(int activated) {
		this.activated = activated;
	}
	
	public String getActivationCode() {
		return activationCode;
	}
	
	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}
	
	/**
	 * Uses the two-button constructor, so sound and vibration play; yes dismisses the dialog and
	 * opens the profile screen, no cancels the dialog.
	 */
	public static void showProfileRequiredDialog(Context context, SideMenu callback) {
		AlertDialog dialog = new AlertDialog(context, R.drawable.ic_refresh, R.string.screen_title_profile, Integer.valueOf(R.string.need_profile), R.string.dialog_yes_button, R.string.dialog_no_button, R.layout.choice_dialog_red_green);
				
		dialog.setConfirmListener(new DialogConfirmAction(dialog, callback));
		dialog.setCancelListener(new DialogCancelAction(dialog));
		
        dialog.show();
	}
}
