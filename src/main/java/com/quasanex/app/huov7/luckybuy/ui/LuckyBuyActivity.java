/*
 * start() opens the lucky-buy screen with an explicit intent that has no extras.
 */
package com.quasanex.app.huov7.luckybuy.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The lucky-buy screen. */
public class LuckyBuyActivity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, LuckyBuyActivity.class));
    }
}
