package com.quasanex.app.huov7.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

/** Screen sizes, dp conversion, clipboard, channel and network helpers. */
public class BaseAppUtil {
    /** The install channel; the manifest names none, so every build reports this one. */
    private static final String CHANNEL = "official";

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String getChannel(Context context) {
        return CHANNEL;
    }

    /** The media channel the app reports installs under (the install channel). */
    public static MediaInfo getMediaInfo(Context context) {
        return new MediaInfo(getChannel(context));
    }

    /** True when the active network is a connected Wi-Fi one. */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static class MediaInfo {
        private String mediaName;

        public MediaInfo(String mediaName) {
            this.mediaName = mediaName;
        }

        public String getMediaName() {
            return mediaName;
        }
    }
}
