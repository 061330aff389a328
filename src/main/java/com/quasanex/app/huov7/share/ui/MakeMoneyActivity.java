/*
 * Opens the earn-coin screen: start(context) launches it with an explicit intent, and the rest
 * comes from ImmerseActivity.
 */
package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The earn-coin screen. */
public class MakeMoneyActivity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, MakeMoneyActivity.class));
    }
}
