package com.zenrozo.ntaxi.ui;

import android.os.CountDownTimer;

/**
 * This is a countdown timer that plays the horn on every tick and when it finishes
 *
 *
 */
class CabHornTimer extends CountDownTimer {

	private final FollowOrderActivity activity;

	CabHornTimer(final FollowOrderActivity activity, long time, long freq) {
		super(time, freq);
		this.activity = activity;
	}

	/**
	 * The horn sounds on each tick and once more on finish, so freq sets the spacing between
	 * sounds.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		activity.playHorn();
	}

	@Override
	public void onFinish() {
		activity.playHorn();
	}
}
