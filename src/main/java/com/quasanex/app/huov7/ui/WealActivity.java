package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The first-recharge welfare screen; it is handed the welfare video's address. */
public class WealActivity extends ImmerseActivity {
    public static void start(Context context, String videoUrl) {
        Intent intent = new Intent(context, WealActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }
}
