package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

/**
 * A simple event listener to remove the info alert dialog after the error
 * dialog is fired
 * 
 */
class BlockErrorDismissListener implements ConfirmListener {

    final DriverBlockResponseCallback parent;
    final AlertDialog dialog;

    BlockErrorDismissListener(DriverBlockResponseCallback parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    /**
     * OK only dismisses the error dialog; nothing is retried and the parent is not used.
     */
    public void onConfirm() {
        this.dialog.dismiss();
    }

}
