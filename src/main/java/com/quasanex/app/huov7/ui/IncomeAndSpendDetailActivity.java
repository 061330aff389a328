package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The user's recharge and spending records, opened on one type. */
public class IncomeAndSpendDetailActivity extends ImmerseActivity {
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, IncomeAndSpendDetailActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
