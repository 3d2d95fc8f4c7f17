/*
 * Flips the orders screen between normal and edit mode, with the top-bar button label changing
 * together with the adapter's mode.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;
import android.widget.Button;

import com.zenrozo.ntaxi.newtaxi.R;

class EditToggleClickListener implements View.OnClickListener {

    MyOrdersActivity activity;

    EditToggleClickListener(MyOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Button button = (Button) v;
        // The label is compared case-insensitively with the edit string; if it matches, the button
        // switches to the conclude label, otherwise back to edit.
        if (button.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.top_bar_button_edit)))
            button.setText(R.string.top_bar_button_conclude);
        else
            button.setText(R.string.top_bar_button_edit);
        activity.ordersAdapter.toggleEditMode();
    }

}
