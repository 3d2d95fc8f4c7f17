/*
 * Dialog cancel listener that dismisses the held dialog.
 */
package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.CancelListener;

final class DismissAction implements CancelListener {

    final AlertDialog dialog;

    DismissAction(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

}
