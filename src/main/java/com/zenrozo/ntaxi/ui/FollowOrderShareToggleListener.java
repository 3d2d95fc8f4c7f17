package com.zenrozo.ntaxi.ui;

import android.widget.CompoundButton;

/**
 * A simple event listener that shows the share detail (2) when checked and hides the
 * detail when unchecked.
 * 
 */
class FollowOrderShareToggleListener implements CompoundButton.OnCheckedChangeListener {

    final FollowOrderActivity activity;

    FollowOrderShareToggleListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Checked shows detail 2; unchecked calls the same index-free hideDetail as the other options.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.showDetail(2);
        } else {
            activity.hideDetail();
        }
    }
}
