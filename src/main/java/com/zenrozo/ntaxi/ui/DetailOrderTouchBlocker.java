/*
 * Swallows every touch on the view it is set on: onTouch always returns true, marking the event
 * handled so nothing else gets it.
 */
package com.zenrozo.ntaxi.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * A simple event listener to block touches events.
 * 
 */
class DetailOrderTouchBlocker implements View.OnTouchListener {

    final DetailOrderActivity activity;

    DetailOrderTouchBlocker(DetailOrderActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
