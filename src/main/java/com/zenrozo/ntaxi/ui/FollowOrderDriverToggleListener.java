package com.zenrozo.ntaxi.ui;

import android.widget.CompoundButton;

/**
 * A simple event listener that shows the driver detail (0) when checked and hides the
 * detail when unchecked.
 * 
 */
class FollowOrderDriverToggleListener implements CompoundButton.OnCheckedChangeListener {

    final FollowOrderActivity activity;

    FollowOrderDriverToggleListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Checked shows detail 0; unchecked calls hideDetail, which takes no index and is shared by
     * all options.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            activity.showDetail(0);
        } else {
            activity.hideDetail();
        }
    }
}
