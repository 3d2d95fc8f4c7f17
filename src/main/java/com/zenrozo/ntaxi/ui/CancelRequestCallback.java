/*
 * Handles the reply to a cancel request. Success marks the ride cancelled and finishes the
 * activity, while failure shows a connection error and polls again after 5000 ms.
 */
package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

class CancelRequestCallback implements ResponseCallback {
	final AcceptRideActivity activity;
	
	CancelRequestCallback(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String response) {
		activity.markCancelled();
		activity.finish();
	}

	@Override
	public void onError(Exception e) {
		// RidePoller.run sends nothing while cancelled is true, so the flag is cleared before the
		// retry is scheduled.
		activity.cancelled = false;
		ServiceRequest.showConnectionError(activity, null);
		activity.scheduleLoad(5000);
	}
}
