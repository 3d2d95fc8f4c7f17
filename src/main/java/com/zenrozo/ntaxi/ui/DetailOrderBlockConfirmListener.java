package com.zenrozo.ntaxi.ui;

import org.json.JSONObject;

import com.zenrozo.ntaxi.util.ServiceRequest;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

/**
 * A simple event listener to remove the dialog on confirm and send the
 * driver's block state to the server.
 * 
 */
class DetailOrderBlockConfirmListener implements ConfirmListener {

    final DetailOrderBlockClickListener parent;
    final AlertDialog dialog;

    DetailOrderBlockConfirmListener(DetailOrderBlockClickListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onConfirm() {
        try {
            JSONObject params = new JSONObject();
            // Sends the driver id, and the toggle's checked state as active, to driverDenied; the
            // reply goes to blockCallback.
            params.put("drivernumber", this.parent.activity.order.getDriver().getDriverNumber());
            params.put("active", this.parent.activity.blockDriverToggle.isChecked());
            // Dismissal comes after both puts, so a failure while filling params leaves the dialog
            // open.
            dialog.dismiss();
            new ServiceRequest(this.parent.activity, "driverDenied", params, this.parent.activity.blockCallback)
                    .execute(true);
        } catch (Exception e) {
            this.parent.activity.blockCallback.onError(new Exception());
        }
    }
}
