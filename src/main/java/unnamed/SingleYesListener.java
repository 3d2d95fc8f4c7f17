/*
 * Yes handler for single-button dialogs: marks confirmed, then runs the confirm listener if one is
 * set, otherwise dismisses.
 */
package unnamed;

import android.view.View;

class SingleYesListener implements View.OnClickListener {
	final AlertDialog dialog;

	SingleYesListener(AlertDialog alertDialog) {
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
