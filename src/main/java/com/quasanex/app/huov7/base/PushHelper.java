package com.quasanex.app.huov7.base;

import android.content.Context;

/** Push service set-up; the push service is a stand-in, so there is nothing to register. */
public class PushHelper {
    public static void init(Context context) {
    }
}
