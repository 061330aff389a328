package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** A screen holding one list page, chosen by type (2: the activity centre). */
public class CommentFragmentActivity extends ImmerseActivity {
    public static void start(Context context, int type, String param) {
        Intent intent = new Intent(context, CommentFragmentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("param", param);
        context.startActivity(intent);
    }
}
