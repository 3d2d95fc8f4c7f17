/*
 * Runs after the retry delay to restore the session for a request. It logs in with the stored
 * authentication code if there is one, and otherwise sends the first packet. Either way, the reply
 * goes to the request's session callback.
 */
package com.zenrozo.ntaxi.util;

import android.util.Log;

import com.zenrozo.ntaxi.ui.SplashActivity;

import unnamed.AppState;

class RetryRunnable implements Runnable{
	final ServiceRequest request;

	RetryRunnable(ServiceRequest request) {
		this.request = request;
	}

	public void run() {
		// The count rises on every run. Restores are tried for counts 0 to 4, and the sixth run
		// shows the connection error.
		if(request.retryCount < 5) {
			Log.i("ServiceConsumer", "Try session restaure: " + request.retryCount);
			String state = AppState.getInstance().authenticationCode;
			if(state != null) {
				ServiceRequest.login(request.context, state, request.sessionCallback);
			} else {
				SplashActivity.sendFirstPacket(request.context, request.sessionCallback, false);
			}
		} else {
			ServiceRequest.showConnectionError(request.getContext(), request.callback);
		}
		request.retryCount++;
	}
}
