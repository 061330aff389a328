/*
 * Opens the rebate screen: start(context) launches it with an explicit intent, and the rest of its
 * behaviour comes from ImmerseActivity.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The game rebates. */
public class RebateActivity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, RebateActivity.class));
    }
}
