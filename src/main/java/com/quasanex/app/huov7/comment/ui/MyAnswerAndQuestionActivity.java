/*
 * Opens the screen of the user's questions and answers; start needs no extras, only a context that
 * can start an activity.
 */
package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The user's questions and answers. */
public class MyAnswerAndQuestionActivity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAnswerAndQuestionActivity.class));
    }
}
