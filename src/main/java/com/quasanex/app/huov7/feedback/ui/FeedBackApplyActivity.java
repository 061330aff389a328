/*
 * Opens the feedback form with an explicit intent. The three-argument start adds the extras
 * "gameName" and "gameId", which the screen must read under exactly those keys, while the
 * one-argument start sends none.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The form for new feedback, optionally about one game. */
public class FeedBackApplyActivity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackApplyActivity.class));
    }

    public static void start(Context context, String gameName, String gameId) {
        Intent intent = new Intent(context, FeedBackApplyActivity.class);
        intent.putExtra("gameName", gameName);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }
}
