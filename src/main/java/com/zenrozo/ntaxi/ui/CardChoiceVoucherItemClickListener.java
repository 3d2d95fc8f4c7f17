/*
 * Handles a tap on a voucher row. The chosen entry's id is stored as the activity's int method and
 * sent back as the "card" extra, with the same 988 result the card lists use.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import unnamed.PaymentCard;

class CardChoiceVoucherItemClickListener implements AdapterView.OnItemClickListener {
   final CardChoiceActivity activity;
   final ArrayList cards;

   CardChoiceVoucherItemClickListener(CardChoiceActivity cardChoiceActivity, ArrayList list) {
      this.activity = cardChoiceActivity;
      this.cards = list;
   }

   @Override
   public void onItemClick(AdapterView adapterview, View view, int position, long id) {
      // The id must be a decimal integer string; otherwise NumberFormatException is thrown before
      // setResult and finish.
      this.activity.method = Integer.parseInt(((PaymentCard) this.cards.get(position)).getId());
      // Reusing the launching intent means its original extras are returned too, next to the new
      // "card" value.
      Intent intent = this.activity.getIntent();
      intent.putExtra("card", ((PaymentCard) this.cards.get(position)).getId());
      this.activity.setResult(988, intent);
      this.activity.finish();
   }
}
