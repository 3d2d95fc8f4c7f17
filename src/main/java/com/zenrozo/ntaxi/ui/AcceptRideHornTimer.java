package com.zenrozo.ntaxi.ui;

import android.os.CountDownTimer;

/**
 * Plays the horn and vibrates on every tick and when finished.
 */
class AcceptRideHornTimer extends CountDownTimer {
	final AcceptRideActivity activity;

	/**
	 * countDownInterval sets how often the horn plays. onFinish plays it once more.
	 */
	AcceptRideHornTimer(AcceptRideActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		activity.playHornAndVibrate();
	}

	@Override
	public void onFinish() {
		activity.playHornAndVibrate();
	}
}
