/*
 * Confirm action that dismisses the held dialog and then starts the activity described by the
 * prepared intent.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Context;
import android.content.Intent;

import unnamed.AlertDialog;
import unnamed.ConfirmListener;

final class DismissAndStartActivity implements ConfirmListener {

    final AlertDialog dialog;
    final Context context;
    final Intent intent;

    DismissAndStartActivity(AlertDialog dialog, Context context, Intent intent) {
        this.dialog = dialog;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onConfirm() {
        // The dialog is closed first, so it is not left showing behind the newly started screen.
        dialog.dismiss();
        context.startActivity(intent);
    }

}
