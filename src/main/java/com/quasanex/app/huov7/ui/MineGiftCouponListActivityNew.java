package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The user's gift codes, opened on one type with its title. */
public class MineGiftCouponListActivityNew extends ImmerseActivity {
    public static void start(Context context, int type, String title) {
        Intent intent = new Intent(context, MineGiftCouponListActivityNew.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
