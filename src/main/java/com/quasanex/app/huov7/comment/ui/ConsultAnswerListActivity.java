package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The answers to a question; it is handed the question's id. */
public class ConsultAnswerListActivity extends ImmerseActivity {
    public static void start(Context context, String targetId) {
        Intent intent = new Intent(context, ConsultAnswerListActivity.class);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }
}
