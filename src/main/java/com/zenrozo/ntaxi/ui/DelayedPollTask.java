package com.zenrozo.ntaxi.ui;

import android.os.AsyncTask;

/**
 *
 * This task starts a countdown of 60 seconds that ticks every 20 seconds
 *
 *
 */
class DelayedPollTask extends AsyncTask<Void, Void, Void> {

	private final FollowOrderActivity activity;

	DelayedPollTask(final FollowOrderActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return waitBeforePoll(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		startPolling(result);
	}

	protected Void waitBeforePoll(Void... params){
		return null;
	}

	/**
	 * The background step does no work, so the countdown starts right after execute, on the UI
	 * thread: 60 s, ticking every 20 s.
	 */
	protected void startPolling(Void result){

		super.onPostExecute(result);
		activity.startCountdown(60000L, 20000L, 1);
	}
}
