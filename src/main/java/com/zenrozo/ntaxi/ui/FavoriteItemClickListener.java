/*
 * Handles a tap on a favorite: in edit mode it asks to remove that row, otherwise it copies the
 * stored order's fields into an intent for OrderActivity and replaces this screen with it, but
 * only when a profile with a positive id exists.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import unnamed.AppState;
import unnamed.Profile;
import unnamed.Order;

/**
 * A simple event listener to handle both the removal of a favorite or the
 * delivery of its information into the order activity.
 * 
 */
class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

    final FavoriteActivity activity;

    FavoriteItemClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        if (activity.adapter.isEditMode()) {
            activity.confirmRemove(position);
        } else {
            Order o = (Order) activity.orders.get(position);

            Intent intent = new Intent(activity, OrderActivity.class);

            intent.putExtra("place", o.getAddress().toString());
            intent.putExtra("payment", o.getPayment());
            intent.putExtra("observations", o.getObservation());
            intent.putExtra("cartype", o.getCarType());
            intent.putExtra("destiny", o.getDestiny());
            intent.putExtra("bring", o.getBring());

            // The profile check runs after the intent is built; without a profile, the
            // profile-required dialog shows and the intent is dropped, leaving this screen open.
            if (AppState.getInstance().profile == null || !(AppState.getInstance().profile.getId() > 0)) {
                Profile.showProfileRequiredDialog(activity, activity.topBar);
                return;
            }

            activity.startActivity(intent);
            activity.finish();
        }
    }
}
