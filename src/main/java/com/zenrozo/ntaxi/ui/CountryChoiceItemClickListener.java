package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the tapped position as "index" with result 989. SignupActivity uses it as an index into
 * AppState countries, so the list must be shown in that order.
 */
class CountryChoiceItemClickListener implements AdapterView.OnItemClickListener {
  final CountryChoiceActivity activity;

  CountryChoiceItemClickListener(CountryChoiceActivity countryChoiceActivity) {
    this.activity = countryChoiceActivity;
  }

  @Override
  public void onItemClick(AdapterView adapterView, View view, int position, long id) {
    Intent intent = new Intent();
    intent.putExtra("index", position);
    this.activity.setResult(989, intent);
    this.activity.finish();
  }
}
