// Stand-in for the liang530 base library's SharedPreferences wrapper: one preferences file of the
// application from BaseApplication.getInstance().
package com.liang530.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.liang530.application.BaseApplication;

public class SP {
    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /** Returns the editor holding the value; the caller commits it. */
    public static SharedPreferences.Editor putBoolean(String key, boolean value) {
        return sp().edit().putBoolean(key, value);
    }

    /** Saves the value at once. */
    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
