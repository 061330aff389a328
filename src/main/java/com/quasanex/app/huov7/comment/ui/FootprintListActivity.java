package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The games the user looked at; told the user centre's VIP flag. */
public class FootprintListActivity extends ImmerseActivity {
    public static void start(Context context, boolean vipExpired) {
        Intent intent = new Intent(context, FootprintListActivity.class);
        intent.putExtra("vipExpired", vipExpired);
        context.startActivity(intent);
    }
}
