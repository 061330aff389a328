package com.quasanex.app.huov7.util;

import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import me.drakeet.multitype.Items;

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

    /**
     * Ends a load that brought no rows: page 1 shows one empty row with text, a later page ends
     * the paging.
     */
    public static void handleEmptyData(int page, Items items, String text, BaseRefreshLayout helper) {
        if (page == 1) {
            helper.resultLoadData(items, Collections.singletonList(new EmptyBean(text)), 1);
        } else {
            helper.resultLoadData(items, new ArrayList<>(), page - 1);
        }
    }

    /** Ends a failed load: page 1 shows the failure row, a later page is asked again next time. */
    public static void handleLoadFailure(int page, Items items, BaseRefreshLayout helper) {
        if (page == 1) {
            helper.resultLoadData(items, Collections.singletonList(new EmptyBean("加载失败，点击重试")), 1);
        } else {
            helper.resultLoadData(items, null, null);
        }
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
