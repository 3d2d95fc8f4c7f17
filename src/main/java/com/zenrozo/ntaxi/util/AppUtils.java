/*
 * Small stateless helpers for UI code: a connectivity check, a yes/no quit dialog whose buttons
 * are wired to QuitConfirmListener and QuitCancelListener, and a whole-day difference between two
 * dd/MM/yyyy strings.
 */
package com.zenrozo.ntaxi.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenrozo.ntaxi.newtaxi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import unnamed.AlertDialog;

public final class AppUtils { 

    /**
     * Returns true only when there is an active network and it reports connected. When there is no
     * active network, the manager returns null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }

        return false;
    }
	
	public static void showQuitDialog(Activity activity) {
		final AlertDialog dialog = new AlertDialog(activity, R.drawable.ic_quit, R.string.menu_quit,
				R.string.dialog_quit_msg, R.string.dialog_yes_button, R.string.dialog_no_button,
				R.layout.choice_dialog_red_green);
		// Both listeners hold the dialog so that either one can close it. Confirming also finishes
		// the activity and stops the location service.
		dialog.setConfirmListener(new QuitConfirmListener(activity, dialog));
		dialog.setCancelListener(new QuitCancelListener(dialog));
		dialog.show();
	}

	/**
	 * Both strings are parsed as local midnight in the device time zone. If either string fails to
	 * parse, both millisecond values stay 0 and the result is 0. For example, the 1st and the 5th
	 * of the same month give 4, and swapping the arguments also gives 4 because of the absolute
	 * value.
	 */
	public static int dateDiffInDays(String start, String end) {
		GregorianCalendar startCal = new GregorianCalendar();
		GregorianCalendar endCal = new GregorianCalendar();

		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

		long startDate = 0;
		long endDate = 0;

		try {
			startCal.setTime(df.parse(start));
			endCal.setTime(df.parse(end));

			startDate = startCal.getTimeInMillis();
			endDate = endCal.getTimeInMillis();

		} catch (ParseException e) {
			e.printStackTrace();
		}catch (IllegalArgumentException ex){
			ex.printStackTrace();
		}

		long oneDay = 1000 * 60 * 60 * 24;
		// Rounded, since a local day across a daylight-saving change is an hour short or long.
		return Math.abs((int) Math.round((endDate - startDate) / (double) oneDay));
	}

}
