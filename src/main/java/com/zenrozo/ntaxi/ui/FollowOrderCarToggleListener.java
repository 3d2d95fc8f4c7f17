package com.zenrozo.ntaxi.ui;

import android.widget.CompoundButton;

/**
 * A simple event listener that shows the car detail (1) when checked and hides the
 * detail when unchecked.
 * 
 */
class FollowOrderCarToggleListener implements CompoundButton.OnCheckedChangeListener {

    final FollowOrderActivity activity;

    FollowOrderCarToggleListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Checked shows detail 1; unchecked calls the same index-free hideDetail as the other options.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.showDetail(1);
        } else {
            activity.hideDetail();
        }

    }
}
