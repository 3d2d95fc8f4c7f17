/*
 * Submit handler for the rating dialog: passes the bars' current ratings to the callback when one
 * is set, then dismisses the dialog in either case.
 */
package unnamed;

import android.view.View;
import android.widget.RatingBar;

class RatingSubmitListener implements View.OnClickListener {
	final RatingDialog dialog;
	final RatingCallback callback;
	final RatingBar driverBar;
	final RatingBar carBar;
	
	RatingSubmitListener(RatingDialog dialog, RatingCallback callback, RatingBar driverBar, RatingBar carBar) {
		this.dialog = dialog;
		this.callback = callback;
		this.driverBar = driverBar;
		this.carBar = carBar;
	}

	@Override
	public void onClick(View v) {
		if (callback != null) {
			callback.onRatingSubmitted(driverBar.getRating(), carBar.getRating());
		}
		dialog.dismiss();
	}
}
