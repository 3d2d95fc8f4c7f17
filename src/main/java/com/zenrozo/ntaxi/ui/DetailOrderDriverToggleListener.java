package com.zenrozo.ntaxi.ui;

import android.widget.CompoundButton;

/**
 * A simple event listener that shows the driver view when checked and
 * hides it when unchecked.
 * 
 */
class DetailOrderDriverToggleListener implements CompoundButton.OnCheckedChangeListener {

    final DetailOrderActivity activity;

    DetailOrderDriverToggleListener(DetailOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Checked shows follow view 0; unchecked calls hideFollowView, which takes no index.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.showFollowView(0);
        } else {
            activity.hideFollowView();
        }
    }
}
