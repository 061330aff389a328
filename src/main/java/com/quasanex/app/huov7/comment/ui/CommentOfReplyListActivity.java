package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The replies to a comment; it is handed the comment's id. */
public class CommentOfReplyListActivity extends ImmerseActivity {
    public static void start(Context context, String targetId) {
        Intent intent = new Intent(context, CommentOfReplyListActivity.class);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }
}
