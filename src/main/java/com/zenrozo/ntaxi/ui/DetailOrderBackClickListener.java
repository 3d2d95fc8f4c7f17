package com.zenrozo.ntaxi.ui;

import android.view.View;

/**
 * A simple event listener to proxy the onBackPressed into the host activity.
 * 
 */
class DetailOrderBackClickListener implements View.OnClickListener {

    final DetailOrderActivity activity;

    DetailOrderBackClickListener(DetailOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Routes the click through onBackPressed, so any back handling the activity overrides applies.
     */
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
