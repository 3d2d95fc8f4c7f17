/*
 * Close button on the country list: finishes without setting a result, so SignupActivity gets null
 * data and keeps its selected country.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class CountryChoiceCloseClickListener implements View.OnClickListener {
  final CountryChoiceActivity activity;

  CountryChoiceCloseClickListener(CountryChoiceActivity countryChoiceActivity) {
    this.activity = countryChoiceActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.finish();
  }
}
