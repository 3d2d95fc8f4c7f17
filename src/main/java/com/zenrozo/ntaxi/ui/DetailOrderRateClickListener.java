package com.zenrozo.ntaxi.ui;

import android.view.View;

/**
 * A simple event listener to proxy the onClick event into the host activity.
 * 
 */
class DetailOrderRateClickListener implements View.OnClickListener {

    final DetailOrderActivity activity;

    DetailOrderRateClickListener(DetailOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; every click opens the activity's rating dialog.
     */
    public void onClick(View v) {
        activity.showRatingDialog();
    }

}
