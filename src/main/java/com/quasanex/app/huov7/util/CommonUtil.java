package com.quasanex.app.huov7.util;

import java.util.Locale;

/** Click debouncing and text / number formatting. */
public class CommonUtil {
    /** Taps closer together than this count as one. */
    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /** True when the previous tap was less than 500 ms ago; each call counts as a tap. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static int getTextLength(String text) {
        return text == null ? 0 : text.length();
    }

    /** The first maxLength characters of text. */
    public static String truncate(String text, int maxLength) {
        return text.substring(0, maxLength);
    }

    /** Counts of ten thousand or more in 万 with one decimal, e.g. 12345 -> "1.2万"; smaller ones as is. */
    public static String formatCount(int count) {
        if (count >= 10000) {
            return String.format(Locale.US, "%.1f万", count / 10000f);
        }
        return String.valueOf(count);
    }

    public static String longToString(long value) {
        return String.valueOf(value);
    }
}
