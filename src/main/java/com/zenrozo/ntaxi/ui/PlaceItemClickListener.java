/*
 * Handles a tap on a nearby place by storing it as the trip address and starting PlaceConfirmTask.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;
import android.widget.AdapterView;

import unnamed.Address;

class PlaceItemClickListener implements AdapterView.OnItemClickListener {

    PlacesActivity activity;

    PlaceItemClickListener(PlacesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry must be stored first because PlaceConfirmTask reads activity.tripAddress in
        // the background.
        activity.tripAddress = (Address) activity.places.get(position);

        new PlaceConfirmTask(activity).execute();
    }

}
