// Stand-in for the game SDK's toast helper.
package com.game.sdk.log;

import android.content.Context;
import android.widget.Toast;

public class T {
    public static void show(Context context, CharSequence msg) {
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, CharSequence msg) {
        show(context, msg);
    }
}
