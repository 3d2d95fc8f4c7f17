/*
 * On each chronometer tick, copies the chronometer's base into the shared AppState timestamp and
 * asks the activity to update its phrase, using an interval read from a string resource.
 */
package com.zenrozo.ntaxi.ui;

import android.widget.Chronometer;

import com.zenrozo.ntaxi.newtaxi.R;

import unnamed.AppState;

class ElapsedTickListener implements Chronometer.OnChronometerTickListener {
	final AcceptRideActivity activity;
	
	ElapsedTickListener(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChronometerTick(Chronometer chrono) {
		AppState.getInstance().timestamp = chrono.getBase();
		int interval;
		try {
			interval = Integer.parseInt(activity.getString(R.string.time_random_phrases));
		} catch (NumberFormatException e) {
			e.printStackTrace();
			// A resource value that is not an integer falls back to an interval of 10.
			interval = 10;
		}
		activity.updatePhrase(interval);
	}
}
