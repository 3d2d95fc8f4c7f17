/*
 * Opens CountryChoiceActivity for a result with request code 989, which the signup screen's result
 * handling must match to recognise this return.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.view.View;

class OpenCountryClickListener implements View.OnClickListener {
    final SignupActivity activity;

    OpenCountryClickListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, CountryChoiceActivity.class);
        this.activity.startActivityForResult(intent, 989);
    }
}
