/*
 * Keeps the four destiny checkboxes acting as a single choice, with the checked box's view id held
 * in selectedDestinyId and 0 meaning none.
 */
package com.zenrozo.ntaxi.ui;

import android.widget.CompoundButton;

import com.zenrozo.ntaxi.newtaxi.R;

class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final OrderOptionsActivity activity;

    OptionCheckedListener(OrderOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uncheck the previously selected destiny
        if (buttonView.getId() != activity.selectedDestinyId)
            switch (activity.selectedDestinyId) {
                case R.id.destiny_around:
                    activity.aroundCheck.setChecked(false);
                    break;
                case R.id.destiny_airport:
                    activity.airportCheck.setChecked(false);
                    break;
                case R.id.destiny_neighborhood:
                    activity.neighborhoodCheck.setChecked(false);
                    break;
                case R.id.destiny_trip:
                    activity.tripCheck.setChecked(false);
                    break;
            }
        // Unchecking the selected box leaves no destiny selected.
        activity.selectedDestinyId = isChecked ? buttonView.getId() : 0;
    }

}
