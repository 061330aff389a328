/*
 * Only provides the static start helper, which launches this screen with an empty intent.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The user's small accounts and their recycling. */
public class SmallAccountRecycleActivity extends ImmerseActivity {
    /**
     * The intent carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SmallAccountRecycleActivity.class));
    }
}
