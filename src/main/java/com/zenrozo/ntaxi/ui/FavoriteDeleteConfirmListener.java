package com.zenrozo.ntaxi.ui;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

/**
 * A simple event listener to proxy the complete deletion of an item from the
 * favorites list and remove the confirmation dialg.
 * 
 */
class FavoriteDeleteConfirmListener implements ConfirmListener {

    final FavoriteActivity activity;
    final int position;
    final AlertDialog dialog;

    FavoriteDeleteConfirmListener(FavoriteActivity activity, int position, AlertDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Removes the favorite at the position captured when the dialog was built, then dismisses the
     * dialog.
     */
    public void onConfirm() {
        activity.removeFavorite(position);
        dialog.dismiss();
    }
}
