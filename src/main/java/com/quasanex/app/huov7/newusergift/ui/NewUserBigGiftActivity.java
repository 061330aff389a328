/*
 * Adds only a start helper that opens this screen from any context; no lifecycle method is
 * overridden, so ImmerseActivity supplies the rest.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The new-user big-gift screen (a shortcut tile). */
public class NewUserBigGiftActivity extends ImmerseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, NewUserBigGiftActivity.class);
        context.startActivity(intent);
    }
}
