package com.zenrozo.ntaxi.ui;

import android.widget.CompoundButton;

/**
 * A simple event listener that shows the car view when checked and
 * hides it when unchecked.
 * 
 */
class DetailOrderCarToggleListener implements CompoundButton.OnCheckedChangeListener {

    final DetailOrderActivity activity;

    DetailOrderCarToggleListener(DetailOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Checked shows follow view 1; unchecked calls the same index-free hideFollowView as the first
     * toggle.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (isChecked) {
                activity.showFollowView(1);
            } else {
                activity.hideFollowView();
            }

    }

}
