// Stand-in for the Mob tools resource helper.
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {
    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
