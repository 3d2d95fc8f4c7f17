package com.zenrozo.ntaxi.ui;

import android.widget.CompoundButton;

/**
 * A simple event listener that shows detail 2 when checked and hides the
 * detail when unchecked.
 * 
 */
class FollowOrderOption2ToggleListener implements CompoundButton.OnCheckedChangeListener {

    final FollowOrderActivity activity;

    FollowOrderOption2ToggleListener(FollowOrderActivity activity) {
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
