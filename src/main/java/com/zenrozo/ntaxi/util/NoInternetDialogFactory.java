package com.zenrozo.ntaxi.util;

import android.content.Context;

import com.zenrozo.ntaxi.newtaxi.R;

import unnamed.AlertDialog;

/**
 * Simple factory class that creates alert dialogs to warn the user
 * when no internet connectivity is available.
 */
public final class NoInternetDialogFactory {
    /**
     * Creates the connectivity warning dialog.
     * @param context Application or activity context.
     * @return An AlertDialog associated with the provided context.
     */
	public static AlertDialog createNoInternetDialog(Context context) {
		AlertDialog alert = new AlertDialog(context, 
				R.drawable.ic_refresh,
				R.string.alert, R.string.alert_internet_out,
				R.string.dialog_ok_button, -1);
        // OK only dismisses the dialog and nothing retries the connection. The dialog is returned
        // unshown, so callers must show it.
        alert.setConfirmListener(new DialogDismissListener(alert));
        return alert;
	}
}
