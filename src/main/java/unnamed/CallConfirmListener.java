/*
 * Handles the "yes" choice of the driver-call dialog: dials the driver's phone with an ACTION_CALL
 * intent, shows an error toast when no activity can handle the intent, and then closes the dialog.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ToastHelper;

class CallConfirmListener implements ConfirmListener {

	final Driver driver;
	final Context context;
	final AlertDialog dialog;

    CallConfirmListener(Driver driver, Context context, AlertDialog dialog) {
    	this.driver = driver;
    	this.context = context;
    	this.dialog = dialog;
    }

	@Override
	public void onConfirm() {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The phone is a long, so a phone of 5551234 builds the URI tel:5551234.
            intent.setData(Uri.parse("tel:" + driver.getPhone()));
            context.startActivity(intent);
        }
        catch(ActivityNotFoundException ex) {
            ToastHelper.showToast(context, R.string.error_call);
        }
        // Runs after both the success path and the catch path, so the dialog closes even when the
        // call fails.
        dialog.dismiss();
	}
}
