/*
 * Returns the chosen order options to the calling screen as intent extras and closes the options
 * screen.
 */
package com.zenrozo.ntaxi.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class OptionsConfirmClickListener implements View.OnClickListener {

    final OrderOptionsActivity activity;

    OptionsConfirmClickListener(OrderOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        // The checked radio id and the destiny id, which is 0 when none is chosen, are turned into
        // codes by the activity's helpers before being returned.
        data.putExtra("cartype", activity.carTypeToCode(activity.carTypeGroup.getCheckedRadioButtonId()));
        data.putExtra("destiny", activity.destinyToCode(activity.selectedDestinyId));
        data.putExtra("bring", activity.getBringOptions());

        // RESULT_OK together with the extras reaches the screen that opened this one with
        // startActivityForResult.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

}
