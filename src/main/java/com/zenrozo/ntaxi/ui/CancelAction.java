/*
 * Dialog cancel listener that cancels the dialog it was built with.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.CancelListener;

final class CancelAction implements CancelListener {

    final AlertDialog dialog;

    CancelAction(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.cancel();
    }

}
