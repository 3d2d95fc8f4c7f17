package com.zenrozo.ntaxi.ui;

import android.os.CountDownTimer;

/**
 * A simple countdown timer that plays the parent activity's horn on every tick
 * and when it finishes.
 * 
 */
class FollowOrderCountdownTimer extends CountDownTimer {
    final FollowOrderActivity activity;

    FollowOrderCountdownTimer(FollowOrderActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * The horn plays on every tick and once more at the end, so the interval sets how often.
     */
    public void onTick(long millisUntilFinished) {
        activity.playHorn();
    }

    public void onFinish() {
        activity.playHorn();
    }
}
