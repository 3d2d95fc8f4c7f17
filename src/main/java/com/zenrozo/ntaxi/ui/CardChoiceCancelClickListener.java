/*
 * Cancel button: finishes the card-choice screen with result code 987 and no data, unlike a card
 * pick, which returns 988.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class CardChoiceCancelClickListener implements View.OnClickListener {
  final CardChoiceActivity activity;

  CardChoiceCancelClickListener(CardChoiceActivity cardChoiceActivity) {
    this.activity = cardChoiceActivity;
  }

  @Override
  public void onClick(View view) {
    this.activity.setResult(987);
    this.activity.finish();
  }
}
