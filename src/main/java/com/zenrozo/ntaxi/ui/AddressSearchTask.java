/*
 * Looks up a street address for the map's current camera centre and shows it in the main screen's
 * address label. onPreExecute runs on the UI thread, records the camera target in the activity and
 * marks a lookup as running. loadAddress then runs on a background thread, stores the
 * reverse-geocoded place in the shared AppState and turns it into display text. showAddress runs
 * back on the UI thread, writes that text to the label and clears the running flag.
 */
package com.zenrozo.ntaxi.ui;

import android.os.AsyncTask;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ToastHelper;
import com.zenrozo.ntaxi.util.map.ReverseGeocoder;

import unnamed.AppState;

class AddressSearchTask extends AsyncTask<Void, Void, String> {

    MainActivity activity;

    AddressSearchTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // addressLookupRunning stays true until showAddress, so the order button does nothing
        // meanwhile.
        activity.addressLookupRunning = true;
        activity.addressLabel.setText(R.string.address_searching);
        // The target is read here on the UI thread, before the background step, so loadAddress
        // works with a fixed position even if the map moves meanwhile.
        activity.currentLocation = activity.map.getCameraPosition().target;
    }

    @Override
    protected String doInBackground(Void... params) {
        return loadAddress(params);
    }

    @Override
    protected void onPostExecute(String address) {
        showAddress(address);
    }

    protected String loadAddress(Void... params) {
        // With no recorded location, the place already held in AppState is reused rather than
        // replaced.
        if (activity.currentLocation != null) {
            ReverseGeocoder geocoder = new ReverseGeocoder();
            geocoder.setListener(activity);
            AppState.getInstance().place = geocoder.reverseGeocode(activity.currentLocation.latitude, activity.currentLocation.longitude, activity.getText(R.string.maps_api_key).toString());
        }
        // An unselected place becomes the invalid-address message, not null, so the label still
        // shows text.
        return (!AppState.getInstance().place.isSelected()) ? activity.getText(R.string.invalid_address).toString() : AppState.getInstance().place.getStreet();
    }

    protected void showAddress(String address) {
        // A null address leaves the label unchanged and shows an error toast instead.
        if (address != null) {
            activity.addressLabel.setText(address);
            activity.addressLabel.requestFocus();
        }
        else
            ToastHelper.showToast(activity, R.string.error_get_address);

        activity.addressLookupRunning = false;
    }

}
