/*
 * Turns epoch milliseconds into text with SimpleDateFormat, in the device's default time zone and
 * with Chinese locale conventions.
 */
package com.quasanex.app.huov7.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats millisecond times for display. */
public class DateUtil {
    public static String formatDate(long millis, String pattern) {
        // A new formatter is made per call, since SimpleDateFormat instances must not be shared
        // across threads without locking.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Date and minute, e.g. "2023-11-14 22:13". */
    public static String formatDateTime(long millis) {
        return formatDate(millis, "yyyy-MM-dd HH:mm");
    }
}
