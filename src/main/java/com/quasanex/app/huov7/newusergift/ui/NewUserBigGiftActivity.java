package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The new-user big gift page. */
public class NewUserBigGiftActivity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, NewUserBigGiftActivity.class));
    }
}
