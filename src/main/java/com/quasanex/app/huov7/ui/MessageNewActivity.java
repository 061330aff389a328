package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The message centre. */
public class MessageNewActivity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageNewActivity.class));
    }
}
