/*
 * On each chronometer tick it stores the chronometer's base in AppState and passes LoadActivity an
 * interval read from the time_random_phrases string resource.
 */
package com.zenrozo.ntaxi.ui;

import android.widget.Chronometer;

import com.zenrozo.ntaxi.newtaxi.R;

import unnamed.AppState;

class ChronometerListener implements Chronometer.OnChronometerTickListener {

	private final LoadActivity activity;

	ChronometerListener(final LoadActivity activity){
		this.activity = activity;
	}

	@Override
	public void onChronometerTick(Chronometer chronometer) {
		AppState.getInstance().timestamp = chronometer.getBase();
		int interval;

		try{
			interval = Integer.parseInt(activity.getString(R.string.time_random_phrases));
		}catch(NumberFormatException e) {
			e.printStackTrace();
			// Falls back to 10 when the resource text is not an integer.
			interval = 10;
		}

		activity.onTimerTick(interval);
	}
}
