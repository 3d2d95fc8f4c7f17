package com.zenrozo.ntaxi.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates into Strings.
 */
public class DateFormatter {
    /**
     * Formats a Date object, based on a given pattern.
     * @param pattern The pattern to format the date. Can be anything accepted by SimpleDateFormat.
     * @param date The date to format.
     * @return The date as a String.
     */
	public static String formatDate(String pattern, Date date) {
		// A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. The
		// device's default locale picks month and day names.
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
	    return dateFormat.format(date);
	}
}
