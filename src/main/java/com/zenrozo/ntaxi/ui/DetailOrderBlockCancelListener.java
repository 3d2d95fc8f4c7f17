package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.CancelListener;

/**
 * A simple event listener to remove the dialog on cancel and revert the check
 * state of the activation toggle.
 * 
 */
class DetailOrderBlockCancelListener implements CancelListener {

    final DetailOrderBlockClickListener parent;
    final AlertDialog dialog;

    DetailOrderBlockCancelListener(DetailOrderBlockClickListener parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onCancel() {
        // Inverting the toggle undoes the choice, since the block dialog's wording and request
        // both read its state.
        this.parent.activity.blockDriverToggle.setChecked(!this.parent.activity.blockDriverToggle.isChecked());
        dialog.dismiss();
    }
}
