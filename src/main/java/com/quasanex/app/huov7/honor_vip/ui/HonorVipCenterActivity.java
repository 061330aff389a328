/*
 * start() opens the VIP centre with an explicit intent that carries no extras.
 */
package com.quasanex.app.huov7.honor_vip.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The honour VIP centre. */
public class HonorVipCenterActivity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, HonorVipCenterActivity.class));
    }
}
