package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.view.View;

import unnamed.AppState;
import unnamed.Profile;

class OrderButtonClickListener implements View.OnClickListener {

    MainActivity activity;

    OrderButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No profile, or an activated value of zero or less, asks for a profile first; otherwise
        // ordering needs a selected place and no address lookup in progress.
        if ((AppState.getInstance().profile == null) || (AppState.getInstance().profile.getActivated() <= 0))
            Profile.showProfileRequiredDialog(activity, activity.sideMenu);
        else if (AppState.getInstance().place.isSelected() && !activity.addressLookupRunning)
            MainActivity.showCallTaxiConfirm(activity, new Intent(activity, PreOrderActivity.class));
    }

}
