/*
 * Parses the countries reply on a background thread into AppState.countries, sorts it with
 * CountryNameComparator and loads the flags. Then, on the UI thread, it decides whether the splash
 * goes to the main screen. The background half can set the activity's started flag, and the UI
 * half only navigates or reports an error while that flag is still false.
 */
package com.zenrozo.ntaxi.ui;

import android.os.AsyncTask;

import com.zenrozo.ntaxi.util.CountryLoader;
import com.zenrozo.ntaxi.util.CountryNameComparator;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppState;
import unnamed.DatabaseQueries;

class ParseCountriesTask extends AsyncTask<String, Void, Void> {
    final CountriesResponseListener listener;
    final String json;

    ParseCountriesTask(CountriesResponseListener listener, String json) {
        super();
        this.listener = listener;
        this.json = json;
    }

    @Override
    protected Void doInBackground(String... params) {
        return parseCountries(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onCountriesLoaded(result);
    }

    protected Void parseCountries(String... param) {
        try {
            // A JSONException here is reported through the listener from the background thread and
            // leaves countries unchanged.
            AppState.getInstance().countries = CountryLoader
                    .parseCountries(new JSONObject(this.json));
            Collections.sort(AppState.getInstance().countries,
                    new CountryNameComparator());
            CountryLoader.loadFlags(AppState.getInstance().countries,
                    this.listener.activity);

            String profileCountry = DatabaseQueries.getProfileCountry(this.listener.activity);

            // A stored profile country means the user already exists. Its preset messages are
            // requested and started is set, which stops onCountriesLoaded from going to main.
            if (profileCountry != null) {
                this.listener.activity.loadCountryMessages(profileCountry);
                this.listener.activity.started = true;
            }
        } catch (JSONException e) {
            this.listener.onError(e);
        }

        return null;
    }

    protected void onCountriesLoaded(Void result) {

        if (!this.listener.activity.started) {
            if (AppState.getInstance().countries != null) {
                this.listener.activity.goToMain();
            } else {
                // Reached only when countries was never set, for example when the first parse
                // failed.
                this.listener.onError(new Exception());
            }
        }
        super.onPostExecute(result);
    }
}
