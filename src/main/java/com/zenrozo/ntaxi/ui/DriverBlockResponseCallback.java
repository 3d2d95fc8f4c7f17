package com.zenrozo.ntaxi.ui;

import com.zenrozo.ntaxi.newtaxi.R;

import com.zenrozo.ntaxi.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlertDialog;
import unnamed.DatabaseQueries;

/**
 * A simple event listener to display the success/error block dialog after the
 * ws returns to us.
 * 
 */
class DriverBlockResponseCallback implements ResponseCallback {

    final DetailOrderActivity activity;

    DriverBlockResponseCallback(DetailOrderActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String response) {
        try {
            JSONObject result = new JSONObject(response);

            // Only an explicit true success stores the blocked flag locally; a missing or false
            // flag goes to onError.
            if (result.has("success") && result.getBoolean("success")) {
                DatabaseQueries.setBlocked(activity, activity.order.getDriver().getDriverNumber(),
                        activity.blockDriverToggle.isChecked());
                int body = activity.blockDriverToggle.isChecked() ? R.string.bloked_success : R.string.unblockd_dialog;
                AlertDialog d = new AlertDialog(activity, R.drawable.ic_cab, -1, body, R.string.dialog_ok_button);
                // Both result dialogs only dismiss themselves on OK; no further action follows.
                d.setConfirmListener(new BlockSuccessDismissListener(this, d));
                d.show();
            } else {
                onError(new Exception());
            }
        } catch (JSONException e) {
            onError(e);
        }
    }

    public void onError(Exception e) {
        // The wording follows the toggle, which still holds the attempted state; the toggle then
        // goes back to the state that stays.
        int body = activity.blockDriverToggle.isChecked() ? R.string.error_to_block : R.string.error_to_unblock;
        activity.blockDriverToggle.setChecked(!activity.blockDriverToggle.isChecked());

        AlertDialog d = new AlertDialog(activity, R.drawable.ic_cab, -1, body, R.string.dialog_ok_button);
        d.setConfirmListener(new BlockErrorDismissListener(this, d));
        d.show();
    }

}
