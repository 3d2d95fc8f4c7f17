package com.zenrozo.ntaxi.ui;

import android.view.View;
import android.widget.Button;

import com.zenrozo.ntaxi.newtaxi.R;

/**
 * A simple event listener to switch the favorites list in and out of edit
 * mode and update the button label.
 * 
 */
class FavoriteEditToggleClickListener implements View.OnClickListener {
    final FavoriteActivity activity;

    FavoriteEditToggleClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Button b = (Button) v;

        // The label tracks the mode: text matching the edit string, ignoring case, means edit mode
        // is off.
        if (b.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.top_bar_button_edit))) {
            b.setText(R.string.top_bar_button_conclude);
        } else {
            b.setText(R.string.top_bar_button_edit);
        }

        // The adapter toggles regardless of the label, so label and mode must start in step.
        activity.adapter.toggleEditMode();
    }

}
