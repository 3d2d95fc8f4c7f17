/*
 * Holds app-wide device, session, ride, profile and country data in public fields on one shared
 * instance, and reads a text stream into a single string. The first call to getInstance creates
 * the instance and every later call returns that same object, so any value a caller assigns to a
 * field is seen by all other callers.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

// singleton holding data shared across the app
public class AppState {

    /*------------------------------------
     * Properties
     -------------------------------------*/
    public String deviceBrand;
    public long timestamp;
    public HttpHeader sessionCookie;

    public String rideId, deviceId, macAddress;
    public ImageLoader imageLoader;
    public String authenticationCode;
    public String sessionKey;
    public String deviceModel;
    public RideRequest ride;
    public String osVersion;
    public Address place = new Address();
    public ArrayList presetMessages = new ArrayList();
    public Profile profile;
    public boolean loggedIn = true;
    public String registrationId = "";

    public ArrayList countries;

    /**
     * Concatenates the lines with no separator, so a stream holding "a\nb" gives "ab".
     */
    public String readStream(InputStream data) throws IOException {

        BufferedReader br = new BufferedReader(new InputStreamReader(data));
        StringBuilder response = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) {
            response.append(line);
        }
        return response.toString();
    }

    /*----------------------------------------------------
     * static instance pattern
     ----------------------------------------------------*/
    private static AppState instance;

    /**
     * Creates the instance lazily on the first call; after that, each call returns the same
     * object.
     */
    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

}
