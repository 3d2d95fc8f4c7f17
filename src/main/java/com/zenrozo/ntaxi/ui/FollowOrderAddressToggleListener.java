package com.zenrozo.ntaxi.ui;

import android.widget.CompoundButton;

/**
 * A simple event listener that shows the address detail (3) when checked and hides the
 * detail when unchecked.
 * 
 */
class FollowOrderAddressToggleListener implements CompoundButton.OnCheckedChangeListener {

    final FollowOrderActivity activity;

    FollowOrderAddressToggleListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Checked shows detail 3; unchecked calls the same index-free hideDetail as the other options.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.showDetail(3);
        } else {
            activity.hideDetail();
        }
    }
}
