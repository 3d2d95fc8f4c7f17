/*
 * Yes handler for two-button dialogs: marks confirmed, then runs the confirm listener if one is
 * set, otherwise dismisses.
 */
package unnamed;

import android.view.View;

class DualYesListener implements View.OnClickListener {
	final AlertDialog dialog;

	DualYesListener(AlertDialog alertDialog) {
		this.dialog = alertDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.confirmed = true;

		if (dialog.getConfirmListener() != null) {
			dialog.getConfirmListener().onConfirm();
		} else {
			dialog.dismiss();
		}
	}
}
