package com.zenrozo.ntaxi;

import unnamed.AppDialog;
import unnamed.ConfirmListener;

/**
 * Pressing the dialog's confirm button closes the dialog it was built for.
 */
class DialogDismissListener implements ConfirmListener {
    final AppDialog dialog;
    final MessageWatcherService service;

    DialogDismissListener(MessageWatcherService service, AppDialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        dialog.dismiss();
    }
}
