/*
 * Consumes search and menu keys by returning true; every other key returns false and gets the
 * default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
	final AlertDialog dialog;

	BackKeyListener(AlertDialog alertDialog) {
		this.dialog = alertDialog;
	}

	@Override
	public boolean onKey(DialogInterface dInterface, int keyCode, KeyEvent event) {
		// Ignore menu/search buttons
		if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}

		return false;
	}
}
