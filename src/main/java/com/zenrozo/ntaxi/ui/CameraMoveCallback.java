package com.zenrozo.ntaxi.ui;

import com.google.android.gms.maps.GoogleMap;

/**
 *
 * Callback for a map camera animation in the main activity; starts the address search when it finishes
 *
 *
 */
class CameraMoveCallback implements GoogleMap.CancelableCallback {

	private final MainActivity activity;
	private final boolean autoStart;

	CameraMoveCallback(final MainActivity activity, final boolean autoStart){
		this.activity = activity;
		this.autoStart = autoStart;
	}

	/**
	 * Address search starts only when autoStart was requested and searching is not blocked. A
	 * cancelled animation starts nothing.
	 */
	@Override
	public void onFinish() {

		if (!activity.addressSearchBlocked && autoStart)
			new AddressSearchTask(activity).execute();
	}

	@Override
	public void onCancel() {
	}
}
