/*
 * No handler: sets confirmed to true, then runs the cancel listener if one is set, otherwise
 * dismisses.
 */
package unnamed;

import android.view.View;

class NoListener implements View.OnClickListener {
	final AlertDialog dialog;

	NoListener(AlertDialog alertDialog) {
		this.dialog = alertDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.confirmed = true;

		if (dialog.getCancelListener() != null) {
			dialog.getCancelListener().onCancel();
		} else {
			dialog.dismiss();
		}
	}
}
