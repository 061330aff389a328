package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The three-gift pack screen (opened from the home gift icon). */
public class Specail_Gift_Activity extends ImmerseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, Specail_Gift_Activity.class);
        context.startActivity(intent);
    }
}
