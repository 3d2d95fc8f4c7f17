/*
 * Frees the player that AlertDialog.playAlert started as soon as its sound finishes.
 */
package unnamed;

import android.media.MediaPlayer;

class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
	final AlertDialog dialog;

	ReleasePlayerListener(AlertDialog alertDialog) {
		this.dialog = alertDialog;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}
}
