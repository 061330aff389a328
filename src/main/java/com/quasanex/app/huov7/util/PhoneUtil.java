package com.quasanex.app.huov7.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

/** The device id reported with events: the system's ANDROID_ID, read once and kept. */
public class PhoneUtil {
    private static String deviceId;

    public static void init(Activity activity) {
        getDeviceId(activity);
    }

    public static String getDeviceId(Context context) {
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }
}
