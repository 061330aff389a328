package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The page of one taken new-user gift, opened with its gift code. */
public class NewUserGetGiftActivity extends ImmerseActivity {
    public static void start(Context context, String giftCode) {
        Intent intent = new Intent(context, NewUserGetGiftActivity.class);
        intent.putExtra("giftCode", giftCode);
        context.startActivity(intent);
    }
}
