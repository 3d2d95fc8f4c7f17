package com.zenrozo.ntaxi.ui;

import android.view.View;

import com.zenrozo.ntaxi.newtaxi.R;

import unnamed.AlertDialog;

/**
 * A simple event listener to launch the driver's block/unblock confirmation
 * dialog.
 * 
 */
class DetailOrderBlockClickListener implements View.OnClickListener {

    final DetailOrderActivity activity;

    DetailOrderBlockClickListener(DetailOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        AlertDialog dialog;
        try {
            // The toggle's checked state selects block or unblock wording; cancelling the dialog
            // inverts the toggle.
            int title = activity.blockDriverToggle.isChecked() ? R.string.bloked_dialog : R.string.unblock_dialog;
            int text = activity.blockDriverToggle.isChecked() ? R.string.bloked_opt : R.string.bloked_opt_;

            dialog = new AlertDialog(v.getContext(), R.drawable.ic_cab, -1, title, text, R.string.alert_cancel,
                    R.layout.choice_dialog_red_green);
            dialog.setConfirmListener(new DetailOrderBlockConfirmListener(this, dialog));
            dialog.setCancelListener(new DetailOrderBlockCancelListener(this, dialog));

            dialog.show();
        } catch (Exception e) {
            // Any failure is reported through blockCallback with a fresh Exception, so the original
            // cause is dropped.
            activity.blockCallback.onError(new Exception());
        }
    }

}
