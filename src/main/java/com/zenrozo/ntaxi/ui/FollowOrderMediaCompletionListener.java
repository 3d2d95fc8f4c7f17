package com.zenrozo.ntaxi.ui;

import android.media.MediaPlayer;

/**
 * A simple event listener to release the media player once playback has
 * completed.
 * 
 */
class FollowOrderMediaCompletionListener implements MediaPlayer.OnCompletionListener {
    final FollowOrderActivity activity;

    FollowOrderMediaCompletionListener(FollowOrderActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mp) {
        // Releases the player when playback ends, so it cannot be started again afterwards.
        mp.release();
    }

}
