package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.CancelListener;

/**
 * A simple event listener to proxy the cancellation of a delete dialog.
 * 
 */
class FavoriteDeleteCancelListener implements CancelListener {
    final FavoriteActivity activity;
    final AlertDialog dialog;

    FavoriteDeleteCancelListener(FavoriteActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onCancel() {
        // Only closes the dialog; the favorite and edit mode are left as they are.
        dialog.cancel();
    }

}
