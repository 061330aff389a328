// Stand-in for the Tencent stats settings: nothing is reported.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    public static void setDebugEnable(boolean enable) {
    }

    public static void setInstallChannel(Context context, String channel) {
    }
}
