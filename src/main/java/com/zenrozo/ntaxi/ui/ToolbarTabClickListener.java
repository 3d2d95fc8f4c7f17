/*
 * Selects side menu entry 2 when the toolbar tab is tapped.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class ToolbarTabClickListener implements View.OnClickListener {

    MainActivity activity;

    ToolbarTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sideMenu.onItemSelected(2);
    }

}
