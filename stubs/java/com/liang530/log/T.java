// Stand-in for the liang530 base library's toast helper.
package com.liang530.log;

import android.content.Context;
import android.widget.Toast;

public class T {
    public static void show(Context context, String msg) {
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
