package com.zenrozo.ntaxi;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

/**
 * Pressing the dialog's confirm button closes the dialog it was built for and stops the service.
 */
class DismissAndStopListener implements ConfirmListener {
    final AlertDialog dialog;
    final MessageWatcherService service;

    DismissAndStopListener(MessageWatcherService service, AlertDialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        service.stopSelf();
    }
}
