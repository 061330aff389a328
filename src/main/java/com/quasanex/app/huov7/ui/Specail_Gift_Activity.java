package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The special gift page. */
public class Specail_Gift_Activity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, Specail_Gift_Activity.class));
    }
}
