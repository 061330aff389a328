/*
 * start() opens the feedback list with an explicit intent that carries no extras.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The user's feedback list. */
public class FeedBackListActivity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackListActivity.class));
    }
}
