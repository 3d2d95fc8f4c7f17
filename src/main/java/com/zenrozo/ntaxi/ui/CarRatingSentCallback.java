package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ResponseCallback;

/**
 * This class confirms the end of the ride when the request succeeds
 *
 *
 */
class CarRatingSentCallback implements ResponseCallback {

	private final FollowOrderActivity activity;

	CarRatingSentCallback(final FollowOrderActivity activity){
		super();
		this.activity = activity;
	}

	/**
	 * A successful reply confirms the end of the ride with true. Any error shows the server error
	 * dialog instead.
	 */
	@Override
	public void onSuccess(String result) {
		activity.confirmEnd(true);
	}

	@Override
	public void onError(Exception e) {
		activity.showCallDialog(R.string.server_error, false);
	}
}
