/*
 * Holds driver data parsed from JSON, keeping each field's default when its key is missing, and
 * writes it back with the same keys in toJson. showCallAlert builds an AlertDialog whose message
 * includes the phone, attaches CallConfirmListener (which dials and then dismisses) and
 * CallCancelListener, and shows the dialog. Order builds Driver instances from the URL-encoded
 * JSON stored in the myorder table.
 */
package unnamed;

import android.content.Context;

import com.zenrozo.ntaxi.newtaxi.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Driver {

    private int driverNumber = 0;
    private String name = "";
    private float rating = 5;
    /**
     * Stays 0 when the JSON has no phone key, and the call prompt then shows and dials 0.
     */
    private long phone = 0;
    private String detail = "";

    /**
     * URL to picture.
     */
    private String pictureUrl;

    /**
     * Any exception stops the parsing after its stack trace is printed; fields read before the
     * failure keep their values and the rest keep their defaults.
     */
    public Driver(JSONObject json) {
        try {
            if (json.has("drivernumber")) {
                driverNumber = json.getInt("drivernumber");
            }
            if (json.has("drivername")) {
                name = json.getString("drivername");
            }
            if (json.has("rating")) {
                rating = (float) json.getDouble("rating");
            }
            if (json.has("phone")) {
                phone = json.getLong("phone");
            }
            if (json.has("detail")) {
                detail = json.getString("detail");
            }
            if (json.has("driverpictureurl")) {
                pictureUrl = json.getString("driverpictureurl");
            }
        }
        catch(Exception ex) {
        	ex.printStackTrace();
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("drivernumber", driverNumber);
        json.put("drivername", name);
        json.put("rating", rating);
        json.put("phone", phone);
        json.put("detail", detail);
        // When pictureUrl is null, org.json leaves driverpictureurl out of the output instead of
        // storing a null.
        json.put("driverpictureurl", pictureUrl);
        return json;
    }

    public void showCallAlert(Context context) {
        String message = context.getResources()
                .getString(R.string.driver_call_alert, getPhone());
        final AlertDialog dialog = new AlertDialog(context, R.drawable.ic_refresh, -1,
                message, R.string.dialog_yes_button, R.string.dialog_no_button,
                R.layout.choice_dialog_red_green);
        // Both listeners hold the dialog so they can dismiss it themselves.
        dialog.setConfirmListener(new CallConfirmListener(this, context, dialog));
        dialog.setCancelListener(new CallCancelListener(this, dialog));
        dialog.show();
    }

    public int getDriverNumber() {
        return driverNumber;
    }

    public String getName() {
        return name;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public long getPhone() {
        return phone;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
