/*
 * The background step does nothing and returns null; the task exists so that startCountdown is
 * called from onPostExecute, which runs on the main thread.
 */
package com.zenrozo.ntaxi.ui;

import android.os.AsyncTask;

/**
 *
 * This task starts a countdown of 60 seconds that ticks every 20 seconds
 *
 *
 */
class HornCountdownTask extends AsyncTask<Void, Void, Void> {

	private final FollowOrderActivity activity;

	HornCountdownTask(final FollowOrderActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return runInBackground(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		startHornCountdown(result);
	}

	/**
	 * Returns null, so onPostExecute always receives null.
	 */
	protected Void runInBackground(Void... params){
		return null;
	}

	protected void startHornCountdown(Void result){

		super.onPostExecute(result);
		activity.startCountdown(60000L, 20000L, 1);
	}
}
