/*
 * Only provides the start helper, which launches this screen and passes the caller's boolean under
 * the extra key flag.
 */
package com.quasanex.app.huov7.task.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The new-player task page. */
public class NewTaskActivity extends ImmerseActivity {
    public static void start(Context context, boolean flag) {
        Intent intent = new Intent(context, NewTaskActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }
}
