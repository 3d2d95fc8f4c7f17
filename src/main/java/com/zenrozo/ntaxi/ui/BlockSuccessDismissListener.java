package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

/**
 * A simple event listener to remove the info alert dialog after the success
 * dialog is fired
 * 
 */
class BlockSuccessDismissListener implements ConfirmListener {

    final DriverBlockResponseCallback parent;
    final AlertDialog dialog;

    BlockSuccessDismissListener(DriverBlockResponseCallback parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    /**
     * OK only dismisses the dialog; the parent callback is held but not used here.
     */
    public void onConfirm() {
        this.dialog.dismiss();
    }

}
