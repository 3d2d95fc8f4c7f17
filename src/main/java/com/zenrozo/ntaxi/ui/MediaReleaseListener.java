package com.zenrozo.ntaxi.ui;

import android.media.MediaPlayer;

/**
 * Releases each MediaPlayer when its playback completes, so a finished player cannot be started
 * again.
 */
class MediaReleaseListener implements MediaPlayer.OnCompletionListener {
	final AcceptRideActivity activity;
	
	MediaReleaseListener(AcceptRideActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}
}
