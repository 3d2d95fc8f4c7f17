/*
 * Shows the rating_dialog layout dimmed at 0.8 with the driver and car bars preset to the given
 * values. The submit button hands both bars to RatingSubmitListener, which reads them at click
 * time, so the user's changes are what gets reported.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;

import com.zenrozo.ntaxi.newtaxi.R;

public class RatingDialog extends Dialog {

	public RatingDialog(Context context, RatingCallback callback, float driverRating, float carRating) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);

		getWindow().getAttributes().dimAmount = 0.8f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.rating_dialog);
		setTitle(null);
		
		final RatingBar driverBar = (RatingBar) findViewById(R.id.driver_rating);
		final RatingBar carBar    = (RatingBar) findViewById(R.id.car_rating);
		
		driverBar.setRating(driverRating);
		carBar.setRating(carRating);
		
		Button submitButton = (Button) findViewById(R.id.btn_dialog_yes);
		
		submitButton.setOnClickListener(new RatingSubmitListener(this, callback, driverBar, carBar));
	}
}
